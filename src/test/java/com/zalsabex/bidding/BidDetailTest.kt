/*
 * Drives the bid detail screen against the test server's bid records and checks what it shows and
 * does. It covers the header and detail fields, the action button, the candidate ranking of
 * announced bids, and the share menu. The button's label and enabled state follow the user's
 * application and order. Each test seeds a user and, where needed, an application, then opens the
 * screen and waits for its data. Later steps change server records and pull to refresh, so the
 * same screen reloads them.
 */
package com.zalsabex.bidding

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.zalsabex.bidding.main.BidDetailActivity
import com.zalsabex.bidding.pay.PayCenterActivity
import com.zalsabex.bidding.pay.bean.OrderMsgBean
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A bid's detail page, its button by state and dates, and its share entries. */
class BidDetailTest : ScreenSupport() {
    /**
     * Waits until the owner field has text, the sign that the detail has been bound; assertions
     * made earlier would read the empty layout.
     */
    private fun detail(id: String): BidDetailActivity = open(BidDetailActivity::class.java, detailIntent(id)).also { d ->
        waitUntil("detail of $id") { d.binding.includeDetail.tvOwner.text.isNotEmpty() }
    }

    private fun button(d: BidDetailActivity) = d.binding.btnSure

    @Test
    fun detailShowsTheBidAndApplies() {
        val user = user("13800000011")
        val d = detail("b001")
        val bid = server.bids["b001"]!!
        with(d.binding.includeEnterpriseMsg) {
            // The header puts 招标 before the title and a label before the budget, while the detail
            // block shows the same budget bare, as 150万元.
            assertEquals("招标" + bid.getString("title"), tvTitle.text.toString())
            assertEquals("预算金额：150万元", tvBudget.text.toString())
            assertEquals(bid.getString("location"), tvLocation.text.toString())
            assertEquals(bid.getString("issueDate"), tvDate.text.toString())
            assertEquals(bid.getString("owner"), tvCompany.text.toString())
        }
        with(d.binding.includeDetail) {
            assertEquals("150万元", tvBudget.text.toString())
            assertEquals(bid.getString("projectLocation"), tvLocation.text.toString())
            assertEquals(bid.getString("applyClosingDate"), tvBmDate.text.toString())
            assertEquals(bid.getString("closingDate"), tvTbDate.text.toString())
        }
        assertTrue(d.binding.tvContent.text.contains("一、项目概况"))
        assertEquals("立即报名", button(d).text.toString())

        // Applying takes the button and then the dialog's 确定; afterwards the button shows 报名中,
        // disabled, and the header shows the same state.
        button(d).performClick()
        waitUntil("confirm") { findText(d, "确认报名该项目吗？") != null }
        clickText(d, "确定")
        waitUntil("applied") { button(d).text.toString() == "报名中" }
        assertFalse(button(d).isEnabled)
        assertEquals("报名中", d.binding.includeEnterpriseMsg.tvState.text.toString())
        assertTrue(d.binding.includeEnterpriseMsg.tvState.isShown)
        // single fails on zero matches or on more than one, so one tap must have made exactly one
        // application for this user, in status applied.
        assertEquals("applied", server.applications.values.single { it.getString("userId") == user.getString("id") }.getString("status"))
    }

    @Test
    fun acceptedApplicationBuysPaysThenDownloads() {
        val user = user("13800000012")
        val applicationId = application(user, "b001", "accepted")
        val d = detail("b001")
        assertEquals("报名成功", d.binding.includeEnterpriseMsg.tvState.text.toString())
        assertEquals("购买标书", button(d).text.toString())
        button(d).performClick()
        // A peek leaves the Intent in place for nextStarted to take below.
        waitUntil("pay centre") { shadowOf(d).peekNextStartedActivity() != null }
        // The order is linked to the application through targetId, and the pay screen must receive
        // that order's code in its bean extra.
        val order = server.orders.values.single { it.getString("targetId") == applicationId }
        val pay = nextStarted(d)
        assertEquals(PayCenterActivity::class.java.name, pay.component!!.className)
        assertEquals(order.getString("orderCode"), pay.getParcelableExtra<OrderMsgBean>("bean")!!.orderCode)

        // With the order unpaid, a refresh turns the button into 去支付, which opens the pay screen
        // with the same order code.
        pull(d.binding.smartLayout)
        waitUntil("order to pay") { button(d).text.toString() == "去支付" }
        button(d).performClick()
        assertEquals(order.getString("orderCode"), nextStarted(d).getParcelableExtra<OrderMsgBean>("bean")!!.orderCode)

        // The order is marked paid directly on the server; only the next refresh lets the screen
        // see it and offer 下载标书.
        order["paymentStatus"] = "paySuccess"
        pull(d.binding.smartLayout)
        waitUntil("paid") { button(d).text.toString() == "下载标书" }
        button(d).performClick()
        // The file goes in the external files directory, or in filesDir when that is null, and is
        // named after the bid id: tender-b001.pdf for b001.
        val file = File(d.getExternalFilesDir(null) ?: d.filesDir, "tender-b001.pdf")
        waitUntil("saved") { findText(d, "已保存至" + file.path) != null }
        assertTrue(file.readText().contains(server.bids["b001"]!!.getString("title")))

        // An accepted application on b002 offers the download at once, enabled, with no purchase
        // step.
        application(user, "b002", "accepted")
        val free = detail("b002")
        assertEquals("下载标书", button(free).text.toString())
        assertTrue(button(free).isEnabled)
    }

    @Test
    fun ownStateShowsItsLabelAndReason() {
        // A rejected application with a reason shows its label in a fixed colour and the reason
        // after 原因：. The button repeats the label and is disabled.
        application(user("13800000013"), "b005", "rejected", "资质不符")
        val d = detail("b005")
        with(d.binding.includeEnterpriseMsg) {
            assertEquals("审批未通过", tvState.text.toString())
            assertEquals(0xFFE62412.toInt(), tvState.currentTextColor)
            assertEquals("原因：资质不符", tvReason.text.toString())
            assertTrue(tvReason.isShown)
        }
        assertEquals("审批未通过", button(d).text.toString())
        assertFalse(button(d).isEnabled)
    }

    @Test
    fun deadlinesHideOrKeepTheButton() {
        val user = user("13800000014")
        // The application closing time is past and the user has no application, so the button is
        // hidden entirely.
        server.bids["b003"]!!["applyClosingDate"] = "2020-01-01 17:00"
        assertEquals(View.GONE, button(detail("b003")).visibility)

        // With an application in place, the button stays as its disabled state label, although
        // both closing times set here are past.
        server.bids["b004"]!!.apply { put("applyClosingDate", "2020-01-01 17:00"); put("closingDate", "2020-01-10 09:00") }
        application(user, "b004", "applied")
        val applied = detail("b004")
        assertTrue(button(applied).isShown)
        assertEquals("报名中", button(applied).text.toString())
        assertFalse(button(applied).isEnabled)
    }

    @Test
    fun announcedBidsRankBiddersAndOfferOnlyFreeDocuments() {
        user("13800000015")
        val d = detail("b013")
        val rank = d.binding.includeRank
        assertEquals("候选人排名", rank.tvTitle.text.toString())
        // The names come from the bid's selectedBidder array in order, so row i must show the i-th
        // name.
        val names = server.bids["b013"]!!.getJSONArray("selectedBidder").map { (it as com.alibaba.fastjson.JSONObject).getString("name") }
        val medals = listOf(R.mipmap.rank1, R.mipmap.rank2, R.mipmap.rank3)
        names.forEachIndexed { i, name ->
            val r = row(rank.rvList, i)
            assertEquals(name, text(r, R.id.tv_rank_content))
            val badge = r.findViewById<TextView>(R.id.iv_rank)
            // The first three places show a medal drawable, checked by resource id; from the
            // fourth place on, the badge shows its number as text, e.g. index 3 shows "4".
            if (i < 3) assertEquals(medals[i], shadowOf(badge.background).createdFromResId)
            else assertEquals("${i + 1}", badge.text.toString())
        }
        assertEquals(View.GONE, button(d).visibility)

        // b013 offers no button, while b021 shows the 中标人排名 title over one row and a visible 下载标书
        // button.
        val won = detail("b021")
        assertEquals("中标人排名", won.binding.includeRank.tvTitle.text.toString())
        assertEquals(1, rows(won.binding.includeRank.rvList))
        assertEquals("下载标书", button(won).text.toString())
        assertTrue(button(won).isShown)
    }

    /**
     * The chat app is a host program. WxManager turns the SDK's signature check off, so the SDK's own code
     * builds the request and starts the app's entry screen; the test stands in for the app by reading that
     * Intent. Nothing answers it, so no reply reaches WXEntryActivity.
     */
    @Test
    fun shareEntriesSendToTheChatAppOrCopyTheLink() {
        user("13800000016")
        val d = detail("b001")
        // Each entry is reached by opening the menu from the toolbar's right action anew.
        d.binding.include.normalRight.performClick()
        clickText(d, "发送给好友")
        val chat = nextStarted(d)
        assertEquals(MMessageActV2.MM_ENTRY_PACKAGE_NAME, chat.component!!.packageName)
        val url = chat.getStringExtra("_wxwebpageobject_webpageUrl")!!
        assertEquals(server.bids["b001"]!!.getString("title"), chat.getStringExtra("_wxobject_title"))
        // Sending to a friend carries scene 0 and sharing to the feed carries scene 1; the title
        // extra is the bid title.
        assertEquals(0, chat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))

        d.binding.include.normalRight.performClick()
        clickText(d, "分享到动态")
        assertEquals(1, nextStarted(d).getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))

        d.binding.include.normalRight.performClick()
        clickText(d, "复制链接")
        // Copying puts on the clipboard the same page URL that the chat request carried.
        val clip = (d.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(url, clip.getItemAt(0).text.toString())
    }
}
