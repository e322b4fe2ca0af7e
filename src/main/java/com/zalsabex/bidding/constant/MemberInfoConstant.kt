/*
 * Member status string names, read as MemberInfoConstant.NAME through the companion object.
 */
package com.zalsabex.bidding.constant

interface MemberInfoConstant {
    companion object {

        const val isMember = "isMember"

        const val memberTypeId = "memberTypeId"

        const val expireTime = "expireTime"

        //是否过期
        const val memberOutOfDate = "memberOutOfDate"
    }
}
