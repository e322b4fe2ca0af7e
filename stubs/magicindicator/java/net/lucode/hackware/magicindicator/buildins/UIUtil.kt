// Stand-in for the tab-indicator library's unit helper.
package net.lucode.hackware.magicindicator.buildins

import android.content.Context

object UIUtil {
    /** [dpValue] density-independent pixels in screen pixels, rounded. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Double): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5).toInt()
}
