/*
 * Turns a second count into an hour-minute-second string and parses date-time strings into epoch
 * milliseconds.
 */
package com.zalsabex.bidding.webview.utils

object TimeUtil {

    fun StringSecondToTime(second: Long): String {

        // Hours are not capped at 24: 3725 seconds gives 1时2分5秒.
        val hour = second / 3600
        val minute = second % 3600 / 60
        val second2 = second % 3600 % 60

        return hour.toString() + "时" + minute + "分" + second2 + "秒"
    }

    fun changeStringTimeToTimeStamp(strTime: String):Long{
        // parse throws ParseException unless strTime begins with yyyy-MM-dd HH:mm:ss text.
        val date = SimpleDateFormatUtils.sd_ymdhms.parse(strTime)
        return date.time
    }

}
