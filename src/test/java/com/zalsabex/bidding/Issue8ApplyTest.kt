package com.zalsabex.bidding

import androidx.core.content.ContextCompat
import com.zalsabex.bidding.main.BidDetailActivity
import com.zalsabex.bidding.main.bean.BidDetailBean
import com.zalsabex.bidding.person.PersonalCenterActivity
import com.zalsabex.bidding.person.ui.fragment.MyApplyFragment
import com.zalsabex.bidding.person.ui.page.MyOrderActivity
import com.zalsabex.bidding.vip.VipCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Issue 8: my applications in the personal centre, one tab a state. */
class Issue8ApplyTest : Issue8Support() {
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
        tabs.drop(1).forEachIndexed { i, (_, status) -> application(user, bids[i], status, if (status == "rejected") "资质不符" else "") }
        val (page, pages) = myApplications()
        assertEquals("我的报名", page.binding.include.normalTitle.text.toString())
        val all = pages[0].binding.rvList
        waitUntil("all applications") { rows(all) == 6 }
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
            assertEquals(colours[status], row.findViewById<android.widget.TextView>(R.id.tv_state).currentTextColor)
        }
        row(pages[3].binding.rvList, 0).performClick()
        val detail = nextStarted(page)
        assertEquals(BidDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("b002", detail.getStringExtra("id"))
    }

    @Test
    fun pagesLoadMoreAndRowsNeedAMembership() {
        val user = user("13800000022", expire = null)
        server.bids.keys.sorted().forEach { application(user, it, "applied") }
        val (page, pages) = myApplications()
        val all = pages[0].binding
        waitUntil("first page") { rows(all.rvList) == 20 }
        pullUp(all.page)
        waitUntil("next page") { rows(all.rvList) == 25 }
        assertTrue(noMoreData(all.page))

        row(all.rvList, 0).performClick()
        clickText(page, "立即开通")
        assertEquals(VipCenterActivity::class.java.name, nextStarted(page).component!!.className)
    }
}
