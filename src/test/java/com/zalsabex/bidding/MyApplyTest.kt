/*
 * Checks the personal centre's application list, reached through the centre's button and shown as
 * seven tabs. The first tab holds every application, and each of the others holds one state. The
 * fragments come from the fragList extra of the Intent that opened the page. The tests read them
 * as the same instances the pager shows. The tests cover loading on a tab's first show, paging
 * with a membership gate on rows, a tab view rebuilt after the pager dropped it, and a tap on the
 * last title after the strip has scrolled.
 */
package com.zalsabex.bidding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import com.zalsabex.bidding.main.BidDetailActivity
import com.zalsabex.bidding.main.bean.BidDetailBean
import com.zalsabex.bidding.person.PersonalCenterActivity
import com.zalsabex.bidding.person.ui.fragment.MyApplyFragment
import com.zalsabex.bidding.person.ui.page.MyOrderActivity
import com.zalsabex.bidding.vip.VipCenterActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** My applications in the personal centre, one tab a state. */
class MyApplyTest : ScreenSupport() {
    /**
     * Pairs each title with the status it lists, in tab order, so tabs[i] goes with the fragment
     * at index i.
     */
    private val tabs = listOf("全部" to "", "报名中" to "applied", "审批未通过" to "rejected", "报名成功" to "accepted",
        "中标候选公示" to "selected", "已中标" to "succeed", "未中标" to "failed")

    /** Opens 我的报名 from the personal centre, as the user does. */
    private fun myApplications(): Pair<MyOrderActivity, List<MyApplyFragment>> {
        val centre = open(PersonalCenterActivity::class.java)
        centre.binding.tvReport.performClick()
        val intent = nextStarted(centre)
        val page = open(MyOrderActivity::class.java, intent)
        @Suppress("UNCHECKED_CAST")
        return page to (intent.getSerializableExtra("fragList") as List<MyApplyFragment>)
    }

    @Test
    fun tabsLoadByStateWhenFirstShownAndOpenTheDetail() {
        val user = user("13800000021")
        val bids = listOf("b001", "b003", "b002", "b012", "b019", "b020")
        // Each state gets one bid in tab order: applied b001, rejected b003 with a reason,
        // accepted b002, selected b012, succeed b019, failed b020.
        tabs.drop(1).forEachIndexed { i, (_, status) -> application(user, bids[i], status, if (status == "rejected") "资质不符" else "") }
        val (page, pages) = myApplications()
        assertEquals("我的报名", page.binding.include.normalTitle.text.toString())
        val all = pages[0].binding.rvList
        waitUntil("all applications") { rows(all) == 6 }
        // Tabs not yet shown still have mPage 0, so only the first tab has loaded.
        assertTrue(pages.drop(1).all { it.mPage == 0 })
        val colours = mapOf("applied" to ContextCompat.getColor(page, R.color.color_fa8c15), "rejected" to 0xFFE62412.toInt(),
            "accepted" to ContextCompat.getColor(page, R.color.main_color), "failed" to ContextCompat.getColor(page, R.color.color_999999),
            "succeed" to ContextCompat.getColor(page, R.color.color_15ad31), "selected" to ContextCompat.getColor(page, R.color.color_15ad31))
        for (i in 1 until tabs.size) {
            val (title, status) = tabs[i]
            textIn(page.binding.magicIndicator, title)!!.performClick()
            val list = pages[i].binding.rvList
            waitUntil("tab $title") { rows(list) == 1 }
            val model = (list.adapter as com.drake.brv.BindingAdapter).models!![0] as BidDetailBean
            assertEquals(status, model.myBidsStatus.status)
            val row = row(list, 0)
            assertEquals(server.bids[model.id]!!.getString("title"), text(row, R.id.tv_title))
            assertEquals(title, text(row, R.id.tv_state))
            // Each state's label has its own colour; rejected uses a fixed value rather than a
            // resource.
            assertEquals(colours[status], row.findViewById<android.widget.TextView>(R.id.tv_state).currentTextColor)
        }
        // Tab 3, 报名成功, holds the accepted application on b002, whose id the detail Intent must
        // carry.
        row(pages[3].binding.rvList, 0).performClick()
        val detail = nextStarted(page)
        assertEquals(BidDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("b002", detail.getStringExtra("id"))

        // After recreate, the visible fragment is the last tab chosen, 未中标, and it reloads its one
        // failed row.
        val again = recreate(page)
        @Suppress("DEPRECATION")
        val shown = again.supportFragmentManager.fragments.filterIsInstance<MyApplyFragment>().first { it.userVisibleHint }
        waitUntil("the failed tab again") { rows(shown.binding.rvList) == 1 }
        assertEquals("failed", ((shown.binding.rvList.adapter as com.drake.brv.BindingAdapter).models!![0] as BidDetailBean).myBidsStatus.status)
    }

    @Test
    fun pagesLoadMoreAndRowsNeedAMembership() {
        val user = user("13800000022", expire = null)
        // Applying for every bid fills two pages: 20 rows, then, after a failed load, 5 more up to
        // 25 and the footer saying there is no more data.
        server.bids.keys.sorted().forEach { application(user, it, "applied") }
        val (page, pages) = myApplications()
        val all = pages[0].binding
        waitUntil("first page") { rows(all.rvList) == 20 }
        loadMoreFailsThenEnds(all.page)
        pullUp(all.page)
        waitUntil("next page") { rows(all.rvList) == 25 }
        assertTrue(noMoreData(all.page))

        // This user has no membership, so a row offers 立即开通, which leads to VipCenterActivity.
        row(all.rvList, 0).performClick()
        clickText(page, "立即开通")
        assertEquals(VipCenterActivity::class.java.name, nextStarted(page).component!!.className)
    }

    /** Draws frames until the pager's smooth scroll to the new page has ended, as a device does. */
    private fun settle(page: MyOrderActivity) {
        val canvas = Canvas(Bitmap.createBitmap(page.window.decorView.width, page.window.decorView.height, Bitmap.Config.ARGB_8888))
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.window.decorView.draw(canvas)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabLeftThreePagesAwayComesBackWithItsRows() {
        val user = user("13800000023")
        listOf("b001", "b002", "b003").forEach { application(user, it, "applied") }
        val (page, pages) = myApplications()
        waitUntil("all applications") { rows(pages[0].binding.rvList) == 3 }
        textIn(page.binding.magicIndicator, "报名成功")!!.performClick()
        settle(page)
        // Moving to tab 3 leaves tab 0 with no view while tab 3 is resumed, so going back must
        // rebuild the list with its 3 rows.
        waitUntil("page three") { pages[3].isResumed && pages[0].view == null }
        textIn(page.binding.magicIndicator, "全部")!!.performClick()
        settle(page)
        waitUntil("all applications again") { pages[0].binding.rvList.isShown && rows(pages[0].binding.rvList) == 3 }
    }

    @Test
    fun lastOfTheSevenTitlesCanBeScrolledToAndTapped() {
        application(user("13800000024"), "b001", "failed")
        val (page, pages) = myApplications()
        val last = textIn(page.binding.magicIndicator, "未中标")!!
        var strip = last.parent as View
        while (strip !is HorizontalScrollView) strip = strip.parent as View
        // Scrolling by the content's full width takes the strip to its end; the check then
        // requires the last title to be wholly visible.
        strip.scrollTo(strip.getChildAt(0).width, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        assertTrue(last.getGlobalVisibleRect(shown) && shown.width() == last.width)

        val time = SystemClock.uptimeMillis()
        // Down and up at the title's centre, with one timestamp, pass through the window's touch
        // dispatch as a single tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        // The tap must select the pager's last item, index 6, and show its one failed row.
        waitUntil("last tab") { page.binding.viewPager.currentItem == 6 && rows(pages[6].binding.rvList) == 1 }
    }
}
