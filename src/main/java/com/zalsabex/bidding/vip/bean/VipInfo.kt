/*
 * Mutable membership state whose defaults describe a non-member whose membership already counts as
 * expired, with empty id and time strings.
 */
package com.zalsabex.bidding.vip.bean

/**
 * vip信息
 */
class VipInfo {
    var isMember : Boolean = false//是否是Vip
    var member = Member()
    var memberOutOfDate = true//是否过期

    class Member {
        var memberId = ""
        var startTime = ""//开始时间
        var expireTime = ""//到期时间
    }

}
