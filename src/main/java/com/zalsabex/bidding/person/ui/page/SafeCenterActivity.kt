/*
 * Safety center screen that reuses the account settings layout, shows only its safety section, and
 * lets the user delete the account after confirming in a dialog. The logout button opens the
 * dialog. Its confirm callback calls closeAccount, whose request is tied to this activity's
 * lifecycle. The JSON reply then decides between logging out and showing the server's message.
 */
package com.zalsabex.bidding.person.ui.page

import android.view.View
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityAccountSettingBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.main.MainHttpClientApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

/**
 * 安全中心
 */

class SafeCenterActivity : BaseProjectActivity<ActivityAccountSettingBinding>() {

    override fun getViewBinding(): ActivityAccountSettingBinding = ActivityAccountSettingBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.include.normalTitle.text = "安全中心"
        initData()
    }

    private fun initData() {
        // This screen uses the same binding as the account settings screen, so the settings and
        // lost-password rows are hidden and the safety block is shown.
        binding.rlSet.visibility = View.GONE
        binding.llSafeCenter.visibility = View.VISIBLE
        binding.rlLostPas.visibility = View.GONE

        binding.btLogoutAccount.setOnClickListener { showConfirmDialog() }
    }

    private fun showConfirmDialog() {
        CommonConfirmDialog.showConfirmDialog("提示", "确认注销账号吗？",
            "确认注销", "取消", object : OnSuccess {
                // The content argument is unused.
                override fun onSuccess(content: Any) {
                    closeAccount()
                }
            }
        )
    }

    /**
     * Deletes the account on the server. On code 0 the toast is shown before logOut runs.
     */
    private fun closeAccount() {
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java)
            .closeAccount()
            .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    // The cast throws if the reply body parses to anything other than a JSON
                    // object.
                    val jsonObject = JSON.parse(t) as JSONObject
                    // A missing code reads as null, which is not equal to 0, so it takes the error
                    // branch.
                    if (jsonObject.getInteger("code") == 0) {
                        ToastUtils.showShortToast("您的账户已注销~")
                        UserDataHelper.logOut()
                    } else {
                        ToastUtils.showShortToast(jsonObject.getString("message"))
                    }
                }
            })
    }
}
