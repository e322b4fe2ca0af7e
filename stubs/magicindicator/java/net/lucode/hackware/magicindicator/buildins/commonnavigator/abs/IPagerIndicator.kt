// Stand-in for the tab-indicator library's indicator contract.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.Rect

interface IPagerIndicator {
    /** Bounds of every title view, in the indicator's coordinates. */
    fun onPositionDataProvide(titleBounds: List<Rect>)
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
}
