package com.zalsabex.bidding.pay

import com.zalsabex.bidding.databinding.LayoutNoDataBinding

/**
 * Receives the payment app's return (scheme zalsabexbidding://payresult).
 */
class PayResultActivity : AlipayMiniProgramCallbackActivity<LayoutNoDataBinding>() {
    override fun getViewBinding(): LayoutNoDataBinding = LayoutNoDataBinding.inflate(layoutInflater)
}
