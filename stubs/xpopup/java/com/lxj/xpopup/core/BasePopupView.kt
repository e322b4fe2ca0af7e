// Stand-in for the popup library's BasePopupView: a view whose content is built on first show
// and which opens in a PopupWindow under its anchor, or in a Dialog.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.lxj.xpopup.interfaces.SimpleCallback

open class BasePopupView(context: Context) : FrameLayout(context) {

    internal var anchor: View? = null
    internal var callback: SimpleCallback? = null

    /** Under an anchor, the window spans the screen width instead of wrapping the content. */
    internal open val matchWidth: Boolean get() = false

    /** Always a full-screen Dialog, anchor or not. */
    internal open val fullScreen: Boolean get() = false

    private val mainHandler = Handler(Looper.getMainLooper())
    private var created = false
    private var wanted = false
    private var popupWindow: PopupWindow? = null
    private var popupDialog: Dialog? = null

    /** Layout inflated into this view before onCreate; 0 for none. */
    open fun getImplLayoutId(): Int = 0

    /** Builds the content; runs once, on the first show, after the layout is inflated. */
    protected open fun onCreate() {}

    /**
     * Opens the popup on the next main-loop turn, so that setters called right after show()
     * are applied before onCreate runs.
     */
    fun show(): BasePopupView {
        wanted = true
        mainHandler.post {
            if (!wanted || popupWindow != null || popupDialog != null) return@post
            if (!created) {
                created = true
                if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
                onCreate()
            }
            open()
            callback?.onShow(this)
        }
        return this
    }

    /** Closes the popup (or cancels a pending show); the callback hears onDismiss once closed. */
    fun dismiss() {
        wanted = false
        popupWindow?.dismiss() ?: popupDialog?.dismiss()
    }

    private fun open() {
        val anchorView = anchor
        if (anchorView != null && !fullScreen) {
            val width = if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow = PopupWindow(this, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                setOnDismissListener { closed() }
                showAsDropDown(anchorView)
            }
        } else {
            val theme = if (fullScreen) android.R.style.Theme_Black_NoTitleBar_Fullscreen else 0
            popupDialog = Dialog(context, theme).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(this@BasePopupView)
                setOnDismissListener { closed() }
                show()
            }
        }
    }

    private fun closed() {
        wanted = false
        popupWindow = null
        popupDialog = null
        (parent as? ViewGroup)?.removeView(this)
        callback?.onDismiss(this)
    }
}
