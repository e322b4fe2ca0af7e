/*
 * Pairs each identity verification state's type string with its display label.
 */
package com.zalsabex.bidding.main.view

enum class IdentifyStatusEnum(val type : String, val value : String) {
    PENDING("PENDING","未认证"),
    SUBMITTED("SUBMITTED","审批中"),
    REJECTED("REJECTED","审批失败"),
    ACCEPTED("ACCEPTED","已认证")
}
