// Stand-in for the popup library's PartShadowPopupView: a full-width popup under its anchor.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

/** Subclasses give getImplLayoutId() and fill that layout in onCreate(). */
open class PartShadowPopupView(context: Context) : BasePopupView(context) {
    override val matchWidth: Boolean get() = true
}
