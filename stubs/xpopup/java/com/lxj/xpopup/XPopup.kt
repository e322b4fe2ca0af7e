// Stand-in for the popup library's XPopup entry point: a builder that configures and creates
// popups.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

object XPopup {

    class Builder(private val context: Context) {
        private var anchor: View? = null
        private var callback: SimpleCallback? = null

        /** Popups built after this open under [view]. */
        fun atView(view: View): Builder = apply { anchor = view }

        fun setPopupCallback(callback: SimpleCallback): Builder = apply { this.callback = callback }

        /** Applies this builder's anchor and callback to [popupView]. */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.anchor = anchor
            popupView.callback = callback
            return popupView
        }

        /** A list of [data] (with [iconIds] beside them when given); a tap reports its row. */
        fun asAttachList(data: Array<String>, iconIds: IntArray?, listener: OnSelectListener): BasePopupView =
            asCustom(AttachListPopupView(context, data, iconIds, listener))

        /** A full-screen view of urls[position]; the image is loaded by [imageLoader]. */
        fun asImageViewer(
            srcView: ImageView?,
            position: Int,
            urls: List<Any>,
            srcViewUpdateListener: OnSrcViewUpdateListener?,
            imageLoader: XPopupImageLoader
        ): BasePopupView = asCustom(ImageViewerPopupView(context, srcView, urls[position], position, imageLoader))
    }
}
