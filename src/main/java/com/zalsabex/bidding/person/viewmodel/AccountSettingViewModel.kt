/*
 * Turns taps on the account settings screen into actions. A single click handler, wired to the
 * layout's rows and logout button, matches the tapped view's id. Depending on the id it logs out,
 * opens another screen or an agreement web page, or asks before clearing the cache. The activity
 * passed in is used both to start screens and to reach its binding once the cache has been
 * cleared.
 */
package com.zalsabex.bidding.person.viewmodel

import android.content.Intent
import android.view.View
import com.zalsabex.bidding.R
import com.zalsabex.bidding.constant.AppConstant
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.person.ui.page.AccountSettingActivity
import com.zalsabex.bidding.person.ui.page.FeedBackActivity
import com.zalsabex.bidding.person.ui.page.SafeCenterActivity
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.hjq.toast.ToastUtils
import com.rmy.baselib.common.utils.CacheUtil

class AccountSettingViewModel(private val activity: AccountSettingActivity) {

    fun click(view: View) {
        // Ids with no branch fall through and do nothing.
        when (view.id) {
            R.id.bt_logout -> UserDataHelper.logOut()
            R.id.rl_clear_catch -> clearConfirm()
            R.id.rl_safe_center -> {
                activity.startActivity(Intent(activity,SafeCenterActivity::class.java))
            }
            R.id.rl_feed_back -> {
                activity.startActivity(Intent(activity,FeedBackActivity::class.java))
            }
            R.id.rl_user_protocol -> {
                IntentUtils.startWebView(
                    activity,
                    AppConstant.USER_AGREEMENT,
                    "用户协议"
                )
            }
            R.id.rl_user_privacy -> {
                IntentUtils.startWebView(
                    activity,
                    AppConstant.PRIVACY_AGREEMENT,
                    "隐私政策"
                )
            }
        }
    }

    private fun clearConfirm() {
        // Nothing is cleared until the user confirms; only the success callback is given, so
        // cancelling runs none of this code.
        CommonConfirmDialog.showConfirmDialog(
            "提示",
            "确定清除缓存吗？",
            "确定",
            "取消",
            object : OnSuccess {
                override fun onSuccess(content: Any) {
                    CacheUtil.clearAllCache(activity)
                    ToastUtils.show("清除缓存成功")
                    // The label is blanked so the screen stops showing the old cache value.
                    activity.binding.tvClearCatch.text=""
                }
            }
        )
    }

}
