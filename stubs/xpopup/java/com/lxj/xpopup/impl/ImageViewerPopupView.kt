// Stand-in for the popup library's image viewer: one picture, full screen; a tap closes it.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader

internal class ImageViewerPopupView(
    context: Context,
    private val srcView: ImageView?,
    private val url: Any,
    private val position: Int,
    private val imageLoader: XPopupImageLoader
) : BasePopupView(context) {

    override val fullScreen: Boolean get() = true

    override fun onCreate() {
        setBackgroundColor(Color.BLACK)
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The tapped thumbnail stands in until the loader delivers the picture.
            srcView?.drawable?.let { setImageDrawable(it.constantState?.newDrawable() ?: it) }
            setOnClickListener { dismiss() }
        }
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageLoader.loadImage(position, url, image)
    }
}
