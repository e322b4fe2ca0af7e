// Stand-in for the state-layout library's StateLayout: switches between its content child and
// the empty layout from StateConfig.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var emptyView: View? = null

    /** Hides the content and shows the empty layout, inflated on first use. */
    fun showEmpty() {
        val empty = emptyView ?: run {
            check(StateConfig.emptyLayoutId != 0) { "Call StateConfig.setEmptyLayout first" }
            LayoutInflater.from(context).inflate(StateConfig.emptyLayoutId, this, false)
                .also { emptyView = it; addView(it) }
        }
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it === empty) VISIBLE else GONE }
    }

    /** Shows the content and hides the empty layout. */
    fun showContent() {
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it === emptyView) GONE else VISIBLE }
    }
}
