// Stand-in for the popup library's image-viewer source-view listener.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

/** Would move the source view when the viewer pages; the viewer here shows one picture and never pages. */
fun interface OnSrcViewUpdateListener {
    fun onSrcViewUpdate(popupView: BasePopupView, position: Int)
}
