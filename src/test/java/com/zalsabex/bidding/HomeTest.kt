/*
 * Checks the home screen against the test server's bid list: paging, search by the Enter key, the
 * three filters, the login event, the double back press, and the gates in front of a bid's detail.
 * Filters and search are checked by counting matching bids in server.bids and waiting for that
 * many rows. Where the row model has the field, every shown model is checked too. The gate tests
 * change user or enterprise records on the server and pull to refresh, so the values in MMKVUtils
 * follow before the next tap.
 */
package com.zalsabex.bidding

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.utils.TagEvent
import com.zalsabex.bidding.constant.AppConstant
import com.zalsabex.bidding.login.ui.LoginActivity
import com.zalsabex.bidding.main.BidDetailActivity
import com.zalsabex.bidding.main.MainActivity
import com.zalsabex.bidding.vip.CertActivity
import com.zalsabex.bidding.vip.VipCenterActivity
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The home list, its search and filters, and opening a bid from it. */
class HomeTest : ScreenSupport() {
    /**
     * The first page holds 20 rows; later waits use that count to spot an unfiltered reload.
     */
    private fun home(): MainActivity = open(MainActivity::class.java).also { m ->
        waitUntil("first page") { rows(m.binding.rvBidding) == 20 }
    }

    private fun search(main: MainActivity, text: String) {
        main.binding.etSearch.setText(text)
        // Only the Enter key submits; text set without it is not used as a query, as the paging
        // check below shows.
        main.binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * Returns the models behind the shown rows, cast to BiddingListModel, so checks can read
     * title, location, status and id.
     */
    private fun shownIds(main: MainActivity) = (0 until rows(main.binding.rvBidding)).map {
        (main.binding.rvBidding.adapter as com.drake.brv.BindingAdapter).models!![it] as com.zalsabex.bidding.main.holder.BiddingListModel
    }

    @Test
    fun homeLoadsPagesSearchesAndShowsEmpty() {
        user("13800000001")
        val main = home()
        val b = main.binding
        // The general data arrives apart from the list, so the test waits for six provinces and
        // for the member and certification values in MMKV.
        waitUntil("provinces and general data") { b.filter.locationList.size == 6 && MMKVUtils.getString("memberTypeId") == "1" &&
            MMKVUtils.getBool("isMember") && MMKVUtils.getString("identifyStatus") == "ACCEPTED" }
        val first = server.bids["b001"]!!
        val row = row(b.rvBidding, 0)
        assertEquals("招标" + first.getString("title"), text(row, R.id.tv_title))
        assertEquals(first.getString("location"), text(row, R.id.tv_location))
        assertEquals(first.getString("issueDate"), text(row, R.id.tv_date))
        b.etSearch.setText("工程")
        pullUp(b.page)
        // The text was typed but not submitted, so loading more continues the unfiltered list: 20
        // rows plus 5, after which the footer reports no more data.
        waitUntil("second page of the list shown, not of the text typed without Enter") { rows(b.rvBidding) == 25 }
        assertTrue(noMoreData(b.page))

        search(main, "工程")
        val matching = server.bids.values.count { it.getString("title").contains("工程") }
        // The first page of results holds at most 20 rows: 23 matching titles would show 20, while
        // 4 would show 4.
        waitUntil("search by title") { rows(b.rvBidding) == minOf(20, matching) }
        assertTrue(shownIds(main).all { it.title.contains("工程") })
        // After the search's first page, the screen's page counter reads 2.
        assertEquals(2, main.mPage)

        search(main, "没有这个项目")
        // A query with no match replaces the list with the state layout's empty view.
        waitUntil("empty layout") { b.state.findViewById<View>(R.id.iv_data)?.isShown == true }
        assertFalse(b.rvBidding.isShown)
    }

    @Test
    fun filterTabsMarkTheChoiceAndQueryAgain() {
        val main = home()
        val b = main.binding
        waitUntil("provinces") { b.filter.locationList.size == 6 }
        val checked = ContextCompat.getColor(main, R.color.main_color)
        // Opening a tab again marks the current choice; its first entry clears the filter.
        fun clear(tab: TextView, current: String, all: String, label: String) {
            tab.performClick()
            waitUntil("drop-down") { findText(main, all) != null }
            assertEquals(checked, (findText(main, current) as TextView).currentTextColor)
            clickText(main, all)
            waitUntil("$label cleared") { rows(b.rvBidding) == 20 }
            assertEquals(label, tab.text.toString())
        }

        b.filter.binding.tvLocation.performClick()
        clickText(main, "浙江省")
        // The count is the number of bids carrying the locationCode the test pairs with 浙江省, and
        // every shown row must name that province.
        val inProvince = server.bids.values.count { it.getString("locationCode") == "330000" }
        waitUntil("province filter") { rows(b.rvBidding) == inProvince && shownIds(main).all { it.location == "浙江省" } }
        assertEquals("浙江省", b.filter.binding.tvLocation.text.toString())
        clear(b.filter.binding.tvLocation, "浙江省", "全国", "省份")

        val weekAgo = LocalDate.now().minusDays(7).toString()
        b.filter.binding.tvDate.performClick()
        clickText(main, "最近七天")
        // Dates are compared as strings against the day seven days back; this follows date order
        // when issueDate starts in the same year-month-day form LocalDate.toString gives.
        val recent = server.bids.values.count { it.getString("issueDate").take(10) >= weekAgo }
        waitUntil("date filter") { rows(b.rvBidding) == recent && b.filter.binding.tvDate.text.toString() == "最近七天" }
        b.filter.binding.tvDate.performClick()
        clickText(main, "不限")
        waitUntil("no start date") { rows(b.rvBidding) == 20 }
        // 不限 clears the filter's start time and restores the 日期 label.
        assertEquals("", b.filter.startTime)
        assertEquals("日期", b.filter.binding.tvDate.text.toString())

        b.filter.binding.tvType.performClick()
        clickText(main, "公示")
        // 公示 selects the bids in status candidateAnnouncing.
        val announced = server.bids.values.count { it.getString("status") == "candidateAnnouncing" }
        waitUntil("type filter") { rows(b.rvBidding) == announced && shownIds(main).all { it.status == "candidateAnnouncing" } }
        assertEquals("公示", b.filter.binding.tvType.text.toString())
        clear(b.filter.binding.tvType, "公示", "全部", "类型")
    }

    @Test
    fun loginEventClearsTheSearchAndBackTwiceCloses() {
        val main = home()
        search(main, "工程")
        waitUntil("search") { shownIds(main).all { it.title.contains("工程") } }
        // A login event clears the search box and reloads the unfiltered list: 20 rows, some of
        // them without the term.
        EventBus.getDefault().post(TagEvent(AppConstant.LOGIN_SUCCESS))
        waitUntil("refreshed") { rows(main.binding.rvBidding) == 20 && shownIds(main).any { !it.title.contains("工程") } }
        assertEquals("", main.binding.etSearch.text.toString())

        // Sends a full press of the back key, down then up.
        val back = { main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)) }
        back()
        // The first press only shows the exit hint; the second, made right after, finishes the
        // screen.
        assertEquals("再按一次退出程序~", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun openingABidNeedsLoginAndCertification() {
        val main = home()
        row(main.binding.rvBidding, 0).performClick()
        // With nobody logged in, a row opens the login screen instead of the detail.
        val login = nextStarted(main)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        user("13800000002", status = "SUBMITTED")
        // The refresh brings the new certification status into MMKV, and the test waits for it
        // before tapping.
        pull(main.binding.page)
        waitUntil("certification status") { MMKVUtils.getString("identifyStatus") == "SUBMITTED" }
        row(main.binding.rvBidding, 0).performClick()
        // While certification is SUBMITTED a tap only shows a review toast; once it is REJECTED,
        // the tap offers 去认证, which opens CertActivity.
        waitForToast("认证信息，平台审核中...")

        server.enterprises[MMKVUtils.getString("enterpriseId")]!!["identifyStatus"] = "REJECTED"
        pull(main.binding.page)
        waitUntil("certification status") { MMKVUtils.getString("identifyStatus") == "REJECTED" }
        row(main.binding.rvBidding, 0).performClick()
        clickText(main, "去认证")
        assertEquals(CertActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun openingABidNeedsAMembershipInForce() {
        // Without a membership a tap offers 立即开通, which leads to VipCenterActivity; a past expiry
        // sets memberOutOfDate and brings the same dialog.
        user("13800000003", expire = null)
        val main = home()
        waitUntil("certified") { MMKVUtils.getString("identifyStatus") == "ACCEPTED" }
        row(main.binding.rvBidding, 0).performClick()
        clickText(main, "立即开通")
        assertEquals(VipCenterActivity::class.java.name, nextStarted(main).component!!.className)

        user("13800000004", expire = "2020-01-01 00:00:00")
        pull(main.binding.page)
        waitUntil("expired membership") { MMKVUtils.getBool("memberOutOfDate") && MMKVUtils.getString("identifyStatus") == "ACCEPTED" }
        row(main.binding.rvBidding, 0).performClick()
        waitUntil("buy dialog") { findText(main, "立即开通") != null }

        server.users["13800000004"]!!.getJSONObject("member")["expireTime"] = "2099-12-31 23:59:59"
        pull(main.binding.page)
        waitUntil("membership") { !MMKVUtils.getBool("memberOutOfDate") }
        // Once the expiry lies ahead, the tap opens the detail, with the tapped row's model id as
        // the id extra.
        row(main.binding.rvBidding, 1).performClick()
        val detail = nextStarted(main)
        assertEquals(BidDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(shownIds(main)[1].id, detail.getStringExtra("id"))
    }
}
