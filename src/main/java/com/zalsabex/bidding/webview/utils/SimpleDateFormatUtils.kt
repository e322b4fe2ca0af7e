/*
 * Holds shared SimpleDateFormat patterns and helpers for formatting dates and money amounts. Each
 * format function delegates to one of the var formatters, so reassigning a var changes every
 * caller, including TimeUtil's parsing through sd_ymdhms.
 */
package com.zalsabex.bidding.webview.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat

object SimpleDateFormatUtils{
    var sd_ym = SimpleDateFormat("yyyy-MM")

    var sd_ymd = SimpleDateFormat("yyyy-MM-dd")

    var sd_ymdhms = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    var sd_ymdhm = SimpleDateFormat("yyyy-MM-dd HH:mm")

    var sd_hm = SimpleDateFormat("HH:mm")

    var sd_hms = SimpleDateFormat("HH:mm:ss")

    /**
     * obj must be something SimpleDateFormat can format, such as a Date or a Number of epoch
     * milliseconds; anything else makes format throw IllegalArgumentException.
     */
    fun ymdhmsFormat(obj: Any): String {
        return sd_ymdhms.format(obj)
    }

    fun ymdhmFormat(obj: Any): String {
        return sd_ymdhm.format(obj)
    }


    fun ymFormat(obj: Any): String {
        return sd_ym.format(obj)
    }


    fun ymdFormat(obj: Any): String {
        return sd_ymd.format(obj)
    }

    fun hmFormat(obj: Any): String {
        return sd_hm.format(obj)
    }

    fun hmsFormat(obj: Any): String {
        return sd_hms.format(obj)
    }

    /**
     * content is parsed as a BigDecimal, which throws NumberFormatException on non-numeric text,
     * and is then printed with exactly two decimals, e.g. "3" gives "3.00" and "2.5" gives "2.50".
     */
    fun keepDecimals(content: String): String {
        return DecimalFormat("0.00").format(
            BigDecimal(
                content
            )
        )
    }
}
