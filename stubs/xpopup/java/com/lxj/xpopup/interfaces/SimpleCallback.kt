// Stand-in for the popup library's lifecycle callback with empty defaults.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback {
    /** The popup has opened. */
    open fun onShow(popupView: BasePopupView) {}

    /** The popup has closed. */
    open fun onDismiss(popupView: BasePopupView) {}
}
