// Stand-in for the popup library's attach list: rows of text (and icons) under the anchor.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * Builds one row per item, with the icon at the same index in iconIds if there is one; a tap
 * dismisses the popup, then reports the row's position and text.
 */
internal class AttachListPopupView(
    context: Context,
    private val data: Array<String>,
    private val iconIds: IntArray?,
    private val listener: OnSelectListener
) : BasePopupView(context) {

    override fun onCreate() {
        val pad = (16 * resources.displayMetrics.density).toInt()
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        data.forEachIndexed { position, text ->
            rows.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER_VERTICAL
                setPadding(pad, pad / 2, pad, pad / 2)
                iconIds?.getOrNull(position)?.let {
                    setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
                    compoundDrawablePadding = pad / 2
                }
                setOnClickListener {
                    dismiss()
                    listener.onSelect(position, text)
                }
            })
        }
        addView(rows)
    }
}
