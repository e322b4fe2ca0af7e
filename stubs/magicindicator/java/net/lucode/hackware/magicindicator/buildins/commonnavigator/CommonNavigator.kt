// Stand-in for the tab-indicator library's CommonNavigator: titles from the adapter in a row that
// scrolls sideways, with the adapter's indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    /** Supplies titles and indicator; views are built when the navigator joins its MagicIndicator. */
    var adapter: CommonNavigatorAdapter? = null

    private val titleContainer = LinearLayout(context)
    private val content = FrameLayout(context)
    private val scrollView = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
    }
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    override fun onAttachToMagicIndicator() {
        removeAllViews()
        scrollView.removeAllViews()
        content.removeAllViews()
        titleContainer.removeAllViews()
        // Unlike the library's CommonNavigator, which rebuilds its views when its adapter changes,
        // an adapter set later shows here only after the navigator is attached again.
        val navigatorAdapter = adapter ?: return
        val count = navigatorAdapter.getCount()
        for (i in 0 until count) {
            val title = navigatorAdapter.getTitleView(context, i)
            if (i == selected) title.onSelected(i, count) else title.onDeselected(i, count)
            titleContainer.addView(title as View, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        content.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        indicator = navigatorAdapter.getIndicator(context)?.also {
            content.addView(it as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            it.onPageSelected(selected)
        }
        scrollView.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onDetachFromMagicIndicator() {}

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val bounds = (0 until titleContainer.childCount).map { i ->
            titleContainer.getChildAt(i).let { Rect(it.left, it.top, it.right, it.bottom) }
        }
        indicator?.onPositionDataProvide(bounds)
    }

    /**
     * Only the indicator follows a swipe here; the library's CommonNavigator also scrolls the
     * strip with the finger and reports enter and leave progress to the titles.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
        // The selected title is brought to the middle of the strip, as far as the strip scrolls.
        titleContainer.getChildAt(position)?.let { scrollView.smoothScrollTo(it.left + (it.width - scrollView.width) / 2, 0) }
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
