/*
 * Shows the account settings screen: it attaches an AccountSettingViewModel to the layout as its
 * accountSet variable, then fills in the title, app version and current cache size once at
 * startup.
 */
package com.zalsabex.bidding.person.ui.page

import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityAccountSettingBinding
import com.zalsabex.bidding.person.viewmodel.AccountSettingViewModel
import com.zalsabex.bidding.webview.utils.PhoneModelUtils
import com.rmy.baselib.common.utils.CacheUtil

class AccountSettingActivity : BaseProjectActivity<ActivityAccountSettingBinding>() {

    override fun initView() {
        super.initView()
        binding.accountSet = AccountSettingViewModel(this)
        initData()
    }

    override fun getViewBinding(): ActivityAccountSettingBinding = ActivityAccountSettingBinding.inflate(layoutInflater)

    private fun initData(){
        binding.include.normalTitle.text = "账号设置"
        binding.tvVersion.text = PhoneModelUtils.getVersion(activity)
        // The cache size text is computed once here and does not update by itself while the screen
        // stays open.
        binding.tvClearCatch.text = CacheUtil.getTotalCacheSize(activity)
    }
}
