package com.zalsabex.bidding

import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.rmy.baselib.base.BaseApplication
import com.rmy.baselib.net.HttpManager

/**
 * Makes the app's parts ready: the dialog and toast libraries and the server address, which is the
 * setting server_url unless the system property bidding.server gives another.
 */
class BiddingApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        DialogX.init(this)
        ToastUtils.init(this)
        HttpManager.getInstance().setBaseUrl(System.getProperty("bidding.server", getString(R.string.server_url)))
    }
}
