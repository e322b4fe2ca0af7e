// Stand-in for the tab-indicator library's navigator adapter: supplies the titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    /** The title view of tab [index]; it must be a View. */
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /** The indicator drawn over the titles (it must be a View), or null for none. */
    abstract fun getIndicator(context: Context): IPagerIndicator?
}
