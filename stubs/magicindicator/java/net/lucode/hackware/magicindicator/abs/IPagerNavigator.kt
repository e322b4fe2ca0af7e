// Stand-in for the tab-indicator library's navigator contract.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
}
