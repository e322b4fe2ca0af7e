// Stand-in for the state-layout library's global configuration.
package com.drake.statelayout

import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    internal var emptyLayoutId = 0

    /** Layout that every StateLayout shows on showEmpty(). */
    @JvmStatic
    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayoutId = layout
    }
}
