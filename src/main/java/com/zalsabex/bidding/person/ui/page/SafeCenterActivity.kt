package com.zalsabex.bidding.person.ui.page

import android.view.View
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityAccountSettingBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.rmy.baselib.common.utils.ToastUtils

/**
 * 安全中心
 */

class SafeCenterActivity : BaseProjectActivity<ActivityAccountSettingBinding>() {

    /**
     * Reuses the account-setting layout. initData hides the rows that do not belong on this
     * screen.
     */
    override fun getViewBinding(): ActivityAccountSettingBinding = ActivityAccountSettingBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.include.normalTitle.text = "安全中心"
        initData()
    }

    private fun initData() {
        // Only the safety block stays visible; the settings and lost-password rows are hidden.
        binding.rlSet.visibility = View.GONE
        binding.llSafeCenter.visibility = View.VISIBLE
        binding.rlLostPas.visibility = View.GONE

        binding.btLogoutAccount.setOnClickListener { showConfirmDialog() }
    }

    private fun showConfirmDialog() {
        CommonConfirmDialog.showConfirmDialog("提示", "确认注销账号吗？",
            "确认注销", "取消", object : OnSuccess {
                // The content argument is unused. The toast is shown before logOut runs.
                override fun onSuccess(content: Any) {
                    ToastUtils.showShortToast("您的账户已注销~")
                    UserDataHelper.logOut()
                }
            }
        )
    }
}
