/*
 * Renders a line of text preceded by tag badges. The tags and the content are joined into one
 * string, and each tag's characters are then covered by an ImageSpan holding a bitmap drawn from
 * an inflated badge layout. setContentAndTag does all of this and sets the text, using
 * getLastLength to place each span and convertViewToBitmap to snapshot the layout.
 */
package com.zalsabex.bidding.main.view

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zalsabex.bidding.R
import com.zalsabex.bidding.databinding.ItemTextLeftBinding

class TagTextView : AppCompatTextView {
    private var content_buffer: StringBuffer? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    fun setContentAndTag(content: String, tags: List<String>) {
        // One inflated layout is reused for every tag and restyled before each snapshot.
        val holder =
            ItemTextLeftBinding.inflate(LayoutInflater.from(context))
        content_buffer = StringBuffer()
        for (tag in tags) {
            if (content_buffer != null) {
                content_buffer!!.append(tag)
            }
        }
        if (content_buffer != null) {
            content_buffer!!.append(content)
        }
        // Spans index into this combined string, in which the tags fill the leading characters in
        // list order.
        val sp = SpannableString(content_buffer)
        // Each tag's text is replaced by a bitmap of the tag layout
        for (i in tags.indices) {
            val tag = tags[i]
            holder.tvContent.text = tag
            // The background is chosen by exact tag text; any other tag gets the bidding
            // background.
            if (tag == "公示") {
                holder.tvContent.setBackgroundResource(R.drawable.text_publicity_bg)
            } else if (tag == "中标") {
                holder.tvContent.setBackgroundResource(R.drawable.text_win_bid_bg)
            } else {
                holder.tvContent.setBackgroundResource(R.drawable.text_bidding_bg)
            }
            val view: View = holder.root
            val bitmap = convertViewToBitmap(view)
            // Clears the cache so that the next tag's snapshot is rebuilt from its new text.
            view.destroyDrawingCache()
            val span = ImageSpan(context, bitmap, ImageSpan.ALIGN_CENTER)
            // Example: for two tags of length 2, the second tag starts at 2 and its span covers
            // offsets 2 to 4.
            var start = getLastLength(tags, i)
            var length = start + tag.length
            sp.setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = sp
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Sums the lengths of the tags before index maxLength, which gives that tag's start offset;
     * this is 0 for the first tag.
     */
    private fun getLastLength(list: List<String>, maxLength: Int): Int {
        var lastLength = 0
        for (i in 0 until maxLength) {
            lastLength += list[i].length
        }
        return lastLength
    }

    /**
     * The view is never attached, so it is measured unconstrained and laid out at that natural
     * size before its drawing cache can be built. The cache is copied, as the view reuses it.
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache.copy(Bitmap.Config.ARGB_8888, false)
    }
}
