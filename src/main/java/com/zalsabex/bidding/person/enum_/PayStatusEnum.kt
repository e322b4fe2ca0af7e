/*
 * Pairs each payment status key sent as `type` with the label shown to the user.
 */
package com.zalsabex.bidding.person.enum_

enum class PayStatusEnum(val type: String, val value: String) {

	paySuccess("paySuccess", "支付成功"),

	payCancel("payCancel", "已取消"),

	payFailed("payFailed", "支付失败"),

	payTimeout("payTimeout", "订单超时"),

	toPay("toPay", "待支付"),;
}
