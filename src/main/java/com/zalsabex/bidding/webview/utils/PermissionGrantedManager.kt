/*
 * Requests the POST_NOTIFICATIONS permission through PermissionX and shows a reason dialog listing
 * the denied permissions when the library asks for one. The request callback ignores the final
 * result, so callers are never told the outcome.
 */
package com.zalsabex.bidding.webview.utils

import android.Manifest
import com.permissionx.guolindev.PermissionX
import com.rmy.baselib.base.BaseActivity

object PermissionGrantedManager {
    //申请通知权限
    fun grantNotificationPermission(activity: BaseActivity) {
        PermissionX.init(activity)
            .permissions(Manifest.permission.POST_NOTIFICATIONS)
            .onExplainRequestReason { scope, deniedList -> //被拒绝后再次申请列出原因
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要同意以下权限才能正常使用推送",
                    "同意",
                    "拒绝"
                )
            }
            .request { _, _, _ -> }
    }
}
