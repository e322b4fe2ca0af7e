/*
 * Supplies an InputFilter that discards an entire insertion whenever any inserted character is an
 * ASCII letter, digit, space or caret. Any other insertion is accepted unchanged.
 */
package com.zalsabex.bidding.webview.utils

import android.text.InputFilter
import java.util.regex.Pattern

object InputLimitUtils {

    private fun isLetterOrDigit(str: CharSequence): Boolean {
        //汉字过滤
        var SPECIAL_SYMBOLS_REGEX = "^[A-Za-z0-9^ ]*$" //只允许字母和数字
        val pattern: Pattern = Pattern.compile(SPECIAL_SYMBOLS_REGEX)
        var matcher = pattern.matcher(str)
        if (matcher.find()) {
            return true
        }
        return false
    }

    //在方法里 进行字符串的截取操作:
    var filter = InputFilter { source, start, end, dest, dstart, dend ->
        //source 输入框新增字符串
        //重写该方法来限制输入形式
        // 返回null意为接受新增字符串，所以要限制输入，也就是返回空字符串
        for (i in start until end) {
            // Each character is tested on its own against the anchored class. Returning an empty
            // string drops the whole inserted range, so pasting "中a" inserts nothing, while "中文"
            // passes through.
            if (isLetterOrDigit(source[i].toString())) return@InputFilter ""
        }
        null
    }
}
