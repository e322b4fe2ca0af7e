package com.zalsabex.bidding.vip.bean

/**
 * 订单类型: type is sent to the server as the order type.
 */
enum class PayOrderTypeEnum(val type : String) {
    bid("bid"),
    member("member")
}
