/*
 * Shows the stored enterprise name and account from MMKV, plus a customer service number that
 * dials on tap, and offers a logout button that hands off to UserDataHelper.
 */
package com.zalsabex.bidding.person.ui.page

import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityUserinfoBinding
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.webview.utils.PhoneModelUtils
import com.zalsabex.bidding.wxapi.config.Constants
import com.rmy.baselib.common.utils.MMKVUtils

class UserInfoActivity : BaseProjectActivity<ActivityUserinfoBinding>() {

    override fun initView() {
        super.initView()
        binding.include.normalTitle.text = "帐号信息"
        // These values come from MMKV storage under these keys, so they show whatever was last
        // saved there.
        binding.tvEnterprise.text = MMKVUtils.getStringEmpty("enterpriseName")
        binding.tvPhone.text = MMKVUtils.getStringEmpty("account")
        binding.tvCustomer.text = Constants.customer
        binding.tvCustomer.setOnClickListener { PhoneModelUtils.callPhone(activity, Constants.customer) }

        binding.tvLogout.setOnClickListener { UserDataHelper.logOut() }
    }

    override fun getViewBinding(): ActivityUserinfoBinding = ActivityUserinfoBinding.inflate(layoutInflater)
}
