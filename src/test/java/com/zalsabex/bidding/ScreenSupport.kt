package com.zalsabex.bidding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.time.Duration
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers for the screen tests: server-side roles (certification, membership, applications) and list gestures. */
abstract class ScreenSupport : AppTest() {
    private val opened = ArrayList<ActivityController<*>>()
    private var seq = 1000L

    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A = launch(cls, intent).also { opened += it }.get()

    /** The system makes the screen again (a rotation, or a return after the process was ended); the new screen. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(screen: A): A = (opened.first { it.get() === screen } as ActivityController<A>).recreate().get()

    fun detailIntent(id: String): Intent =
        Intent(RuntimeEnvironment.getApplication(), com.zalsabex.bidding.main.BidDetailActivity::class.java).putExtra("id", id)

    /** Closes this test's screens, so none stays registered for app events in the next test. */
    @After
    fun closeScreens() = opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    /** Logs in a user whose company has the certification status (by the platform) and membership (bought). */
    fun user(phone: String, status: String = "ACCEPTED", expire: String? = "2099-12-31 23:59:59"): JSONObject {
        val user = loginAs(phone)
        server.enterprises[user.getString("enterpriseId")]!!["identifyStatus"] = status
        if (expire != null) server.users[phone]!!.apply {
            put("isMember", true)
            put("member", JSONObject(mapOf("memberId" to "m$phone", "startTime" to "2020-01-01 00:00:00", "expireTime" to expire)))
        }
        return user
    }

    /** An application of the user to the bid, as the bid owner has decided it. */
    fun application(user: JSONObject, bidId: String, status: String, reason: String = ""): String {
        val id = "ap${++seq}"
        server.applications[id] = JSONObject(mapOf("id" to id, "bidId" to bidId, "userId" to user.getString("id"),
            "status" to status, "rejectReason" to reason, "createTime" to "2026-01-01 00:00:00", "seq" to seq))
        return id
    }

    /** A user's pull down or pull up on a refresh layout. */
    fun pull(layout: SmartRefreshLayout) = (field(layout, "mRefreshListener") as OnRefreshListener).onRefresh(layout)
    fun pullUp(layout: SmartRefreshLayout) = (field(layout, "mLoadMoreListener") as OnLoadMoreListener).onLoadMore(layout)
    fun noMoreData(layout: SmartRefreshLayout) = field(layout, "mFooterNoMoreData") as Boolean
    private fun field(layout: SmartRefreshLayout, name: String) =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(layout)

    fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** The shown view of a list row, after the frames that lay it out. */
    fun row(list: RecyclerView, position: Int): View {
        waitUntil("row $position") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun textIn(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textIn(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
