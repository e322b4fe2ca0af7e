/*
 * Base activity for screens opened from a payment app's return link. In onCreate it first fills a
 * table that maps result codes to messages, then reads errCode and errStr from the launching
 * intent's data URI, and then always closes itself. If reading the URI throws, the exception's
 * message is shown in a confirm dialog just before the activity finishes.
 */
package com.zalsabex.bidding.pay

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess

abstract class AlipayMiniProgramCallbackActivity<T : ViewBinding> : BaseProjectActivity<T>() {

    /**
     * 出错信息映射关系
     */
    private val payResultCode = HashMap<Any?, Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPayResultCode()
        showMsg()
    }

    private fun initPayResultCode() {
        payResultCode["0000"] = "支付成功"
        payResultCode["1000"] = "用户取消支付"
        payResultCode["1001"] = "参数错误"
        payResultCode["1002"] = "网络连接错误"
        payResultCode["1003"] = "支付客户端未安装"
        payResultCode["2001"] = "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态"
        payResultCode["2002"] = "订单号重复"
        payResultCode["2003"] = "订单支付失败"
        payResultCode["9999"] = "其他支付错误"
    }

    /**
     * The lookup is cast to String?, and a null or empty result becomes the fallback text. For
     * example, "1000" gives "用户取消支付", while an unlisted code such as "5555" gives "状态不存在".
     */
    private fun getResultMsg(code: String?): String {
        return (payResultCode[code] as String?).let { result ->
            if (result.isNullOrEmpty()) "状态不存在" else result
        }
    }

    private fun showMsg() {
        if (intent != null) {
            try {
                val data = intent.data
                // With no data URI on the intent, the !! throws NullPointerException, which the
                // catch below turns into a dialog.
                val errcode = data!!.getQueryParameter("errCode")
                val errstr = data.getQueryParameter("errStr")
                if (errcode == "0000") {
                }
            } catch (e: Exception) {
                e.stackTrace
                e.message?.let {
                    showMsgDialog(it)
                }
            }
        }
        // Runs whether or not the URI was read, so the activity never stays open after handling
        // the callback.
        finish()
    }

    private fun showMsgDialog(msg: String) {
        // Posted to the UI thread so the dialog can be shown from any caller's thread.
        runOnUiThread {
            CommonConfirmDialog.showConfirmDialog(
                "提示",
                msg,
                "确定",
                "取消",
                object : OnSuccess {
                    override fun onSuccess(content: Any) {
                    }
                })
        }
    }
}
