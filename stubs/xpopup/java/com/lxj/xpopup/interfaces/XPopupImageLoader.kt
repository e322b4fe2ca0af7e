// Stand-in for the popup library's image loader contract.
package com.lxj.xpopup.interfaces

import android.widget.ImageView

interface XPopupImageLoader {
    /** Puts [uri] (the viewer's item at [position]) into [imageView]. */
    fun loadImage(position: Int, uri: Any, imageView: ImageView)
}
