// Stand-in for the tab-indicator library's line indicator: a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    /** MODE_MATCH_EDGE: the line spans the title; MODE_EXACTLY: it is lineWidth wide, centred. */
    var mode = MODE_MATCH_EDGE
    var lineHeight = 3 * context.resources.displayMetrics.density
    var lineWidth = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors = intArrayOf()
    private var titleBounds: List<Rect> = emptyList()
    private var position = 0
    private var offset = 0f

    /** Line colour for each page in turn (page i takes colors[i % count]). */
    fun setColors(vararg colors: Int) {
        this.colors = colors
        invalidate()
    }

    override fun onPositionDataProvide(titleBounds: List<Rect>) {
        this.titleBounds = titleBounds
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        val current = titleBounds.getOrNull(position) ?: return
        val next = titleBounds.getOrNull(position + 1) ?: current
        val (left, right) = lineEdges(current).let { (l, r) ->
            val (nl, nr) = lineEdges(next)
            (l + (nl - l) * offset) to (r + (nr - r) * offset)
        }
        // One colour is picked per page; the library's LinePagerIndicator blends the colours of
        // the two pages while a swipe is under way.
        if (colors.isNotEmpty()) paint.color = colors[position % colors.size]
        canvas.drawRect(left, height - lineHeight, right, height.toFloat(), paint)
    }

    private fun lineEdges(title: Rect): Pair<Float, Float> =
        if (mode == MODE_EXACTLY) (title.exactCenterX() - lineWidth / 2) to (title.exactCenterX() + lineWidth / 2)
        else title.left.toFloat() to title.right.toFloat()

    /**
     * Unlike the library, which also has MODE_WRAP_CONTENT, this stub knows only these two modes.
     */
    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_EXACTLY = 2
    }
}
