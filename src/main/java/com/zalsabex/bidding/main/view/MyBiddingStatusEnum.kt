/*
 * Pairs each of six bid-application states' type string with the label shown for it.
 */
package com.zalsabex.bidding.main.view

enum class MyBiddingStatusEnum(val type : String, val value : String) {
    applied("applied","报名中"),
    rejected("rejected","审批未通过"),
    accepted("accepted","报名成功"),
    failed("failed","未中标"),
    succeed("succeed","已中标"),
    selected("selected","中标候选公示")
}
