package com.zalsabex.bidding.main.view

/**
 * States of a bid project. type repeats the constant name and value is the tag text. FiltrateView
 * indexes values() by the tapped row, so the order follows its bidTitleList; "all" shows 类型.
 */
enum class BiddingStatusEnum(val type : String, val value : String) {
    all("all","类型"),
    processing("processing","招标"),
    candidateAnnouncing("candidateAnnouncing","公示"),
    winnerAnnouncing("winnerAnnouncing","中标")
}
