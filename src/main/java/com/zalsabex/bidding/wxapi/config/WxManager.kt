/*
 * Shares a web page link to WeChat through its open SDK, making and registering an API object with
 * the app id on each call before sending.
 */
package com.zalsabex.bidding.wxapi.config

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxManager {
    /**
     * 分享网页: scene 0 shares to a chat, 1 to the moments. The result comes back to WXEntryActivity.
     */
    fun shareWX(activity: Activity, title: String, content: String, url: String, scene: Int) {
        val api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID, false)
        api.registerApp(Constants.APP_ID)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        val req = SendMessageToWX.Req()
        // The timestamp gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // Any scene other than 0 goes to the timeline, e.g. 2 also shares to moments.
        req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
    }
}
