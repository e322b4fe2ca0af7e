// Stand-in for the list library's PageRefreshLayout: the served refresh layout with
// block-style refresh and load-more listeners.
package com.drake.brv

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null

    /** Without a header and footer the layout can neither refresh nor load more: give the classic ones. */
    override fun onAttachedToWindow() {
        if (refreshHeader == null) setRefreshHeader(ClassicsHeader(context))
        if (refreshFooter == null) setRefreshFooter(ClassicsFooter(context))
        super.onAttachedToWindow()
    }

    /** [block] runs on every refresh: a user pull, autoRefresh() or refresh(). */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { block() }
        return this
    }

    /** [block] runs whenever the layout loads more (a user pull up or autoLoadMore()). */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block() }
        return this
    }

    /** Runs the refresh block again now, as a user pull would. */
    fun refresh() {
        refreshBlock?.invoke(this)
    }

    /**
     * Opens the header and runs the refresh block once on the next main-loop turn. The real
     * auto refresh of a view not yet attached waits 400 ms and then animation frames before it
     * calls its listener, which a headless test may never run; so the header plays its
     * animation alone and the block is posted here instead.
     */
    override fun autoRefresh(): Boolean {
        val block = refreshBlock ?: return super.autoRefresh()
        if (!autoRefreshAnimationOnly()) return false
        mainHandler.post { block() }
        return true
    }
}
