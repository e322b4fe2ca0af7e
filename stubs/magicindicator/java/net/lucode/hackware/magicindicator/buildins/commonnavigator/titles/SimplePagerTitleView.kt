// Stand-in for the tab-indicator library's text title: switches colour with selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {

    private var normalColor = 0
    private var selectedColor = 0

    /**
     * Unlike the library's view, no horizontal padding or end ellipsis is set here.
     */
    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    fun setNormalColor(color: Int) {
        normalColor = color
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
}
