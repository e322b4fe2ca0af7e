/*
 * Receives WeChat open SDK callbacks for this app and shows the share result. onCreate and
 * onNewIntent hand the launching intent to the IWXAPI, which calls back onReq or onResp. Each
 * callback finishes the activity, so it stays open only for one request or response.
 */
package com.zalsabex.bidding.wxapi

import android.content.Intent
import android.os.Bundle
import com.zalsabex.bidding.wxapi.config.Constants
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // api must be created here before any handleIntent call, because onNewIntent uses this
        // lateinit field without a check.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false)
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent before that intent is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // No request type gets special handling; every request just closes the activity.
        when (req.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
            }
        }
        finish()
    }

    override fun onResp(resp: BaseResp) {
        var result: String

        when (resp.errCode) {
            // Success and cancel get readable text, the listed error codes show fixed code
            // strings, and any unlisted code shows errcode_unknown.
            BaseResp.ErrCode.ERR_OK -> result = "分享成功~"
            BaseResp.ErrCode.ERR_USER_CANCEL -> result = "取消分享"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> result = "errcode_deny"
            BaseResp.ErrCode.ERR_UNSUPPORT -> result = "errcode_unsupported"
            else -> result = "errcode_unknown"
        }
        ToastUtils.showShortToast(result)
        finish()
    }
}
