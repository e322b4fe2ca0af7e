/*
 * Shared values: the WeChat app id WxManager uses, and the service phone number.
 */
package com.zalsabex.bidding.wxapi.config

object Constants {
    //微信开放平台应用ID
    const val APP_ID = "wx0000000000000000"

    //客服电话
    const val customer = "400-000-0000"
}
