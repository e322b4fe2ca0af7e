/*
 * Robolectric tests that drive the personal centre, certification, VIP centre, pay centre, order
 * list, payment-return and share-callback screens, then check both the views and the records kept
 * in the `server` maps. Each test logs in a user and edits those maps (enterprises, users, orders,
 * applications) to play the platform's decisions. It then launches screens through
 * ActivityController and waits for the asynchronous replies before asserting. The private helpers
 * build the shared pieces: comeBack replays the lifecycle after which a screen reloads, member
 * writes a membership, memberOrder creates a member order through call, and payRequests reads the
 * pay plugin's log. Started-activity and toast queues are read in order, so each check consumes
 * only what its own click produced.
 */
package com.zalsabex.bidding

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.luck.picture.lib.entity.LocalMedia
import com.rmy.baselib.common.utils.MMKVUtils
import com.zalsabex.bidding.main.MainActivity
import com.zalsabex.bidding.pay.PayCenterActivity
import com.zalsabex.bidding.pay.PayResultActivity
import com.zalsabex.bidding.pay.bean.OrderMsgBean
import com.zalsabex.bidding.person.PersonalCenterActivity
import com.zalsabex.bidding.person.ui.fragment.OrderFragment
import com.zalsabex.bidding.person.ui.page.AccountSettingActivity
import com.zalsabex.bidding.person.ui.page.MyOrderActivity
import com.zalsabex.bidding.person.ui.page.UserInfoActivity
import com.zalsabex.bidding.vip.CertActivity
import com.zalsabex.bidding.vip.VipCenterActivity
import com.zalsabex.bidding.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class PersonalCentreTest : AppTest() {

    /**
     * A getter, so every read asks RuntimeEnvironment for the current application instead of
     * keeping one from an earlier test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Finds the user's company by the enterpriseId in the login reply; the !! makes the test fail
     * at once if server.enterprises has no such company.
     */
    private fun enterprise(user: com.alibaba.fastjson.JSONObject) = server.enterprises[user.getString("enterpriseId")]!!

    /** Leaves the screen and comes back to it, as after another app or screen. */
    private fun <A : Activity> comeBack(c: ActivityController<A>) = c.pause().stop().restart().start().resume()

    /**
     * Searches windows() in order, dialogs included, and returns the first view with this id that
     * is shown, so a hidden view with the same id never wins.
     */
    private fun viewById(id: Int): View? = windows().firstNotNullOfOrNull { w -> w.findViewById<View>(id)?.takeIf { it.isShown } }

    /**
     * Marks the user as a member and sets the expiry; the start time is fixed, so tests change
     * only expire to switch between an expired and an in-date membership.
     */
    private fun member(phone: String, expire: String) {
        server.users[phone]!!.put("isMember", true)
        server.users[phone]!!.put("member", mapOf("memberId" to "m1", "startTime" to "2026-01-01 00:00:00", "expireTime" to expire))
    }

    /**
     * The pay centre gets only the order code and type inside the "bean" OrderMsgBean; the tests
     * then wait for the rest (time, name, amount) to appear on screen.
     */
    private fun payIntent(code: String, type: String) = Intent(context, PayCenterActivity::class.java)
        .putExtra("bean", OrderMsgBean().apply { orderCode = code; this.type = type })

    /**
     * Creates a member order through the payment endpoint with the user's token and targetId "1",
     * and reads the code from data.Payment.orderCode; pay tests then find the order under that
     * code in server.orders.
     */
    private fun memberOrder(user: com.alibaba.fastjson.JSONObject): String = call("POST", "payment",
        mapOf("type" to "member", "targetId" to "1"), user.getString("token")).getJSONObject("data")
        .getJSONObject("Payment").getString("orderCode")

    /**
     * The messages logged under the UnifyPayPlugin tag; a message containing the order code is how
     * the tests know that the pay button sent a payment request.
     */
    private fun payRequests() = ShadowLog.getLogsForTag("UnifyPayPlugin").map { it.msg }

    // ------------------------------------------------------------------ personal centre

    @Test
    fun personalCentreShowsTheAccountAndOpensVipCentreOnlyOnceCertified() {
        val user = loginAs("13900000001", "星辰建设")
        val c = launch(PersonalCenterActivity::class.java)
        val a = c.get()
        // The header fills only after the reply arrives, so the name is waited for before the
        // other fields are read.
        waitUntil("header") { a.binding.tvName.text == "星辰建设" }
        // The phone is masked, keeping the first three and last four digits: 13900000001 shows as
        // 139****0001.
        assertEquals("139****0001", a.binding.tvPhone.text.toString())
        assertEquals("未认证", a.binding.tvState.text.toString())
        assertEquals("去认证", a.binding.tvGoCert.text.toString())
        assertEquals(View.GONE, a.binding.tvBuyVip.visibility)

        // Before certification, the VIP tap must only show the prompt; a null peek proves that no
        // screen was started.
        a.binding.ivBuyVip.performClick()
        waitUntil("certification prompt") { findText(a, "您还未完成企业认证") != null }
        assertNull(shadowOf(a).peekNextStartedActivity())
        // tv_sure is looked up across all windows because it sits in the prompt dialog, not in the
        // activity's own layout.
        viewById(R.id.tv_sure)!!.performClick()
        assertEquals(CertActivity::class.java.name, nextStarted(a).component!!.className)

        // The platform approves: coming back reloads the company data. Then the user becomes a member: a pull reloads.
        enterprise(user).put("identifyStatus", "ACCEPTED")
        // The pause-to-resume round trip is what makes the screen fetch the company again; the new
        // status is then seen in MMKV storage.
        comeBack(c)
        waitUntil("company data") { MMKVUtils.getString("identifyStatus") == "ACCEPTED" }
        member("13900000001", "2031-06-30 00:00:00")
        // Membership is picked up only by a pull; each check idles the main looper 500 ms so that
        // the refresh animation and the reply can finish.
        a.binding.smartLayout.autoRefresh()
        waitUntil("VIP mark") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            a.binding.tvBuyVip.visibility == View.VISIBLE
        }
        // Once the user is a member, both certification labels are hidden and the VIP mark is
        // shown instead.
        assertEquals(View.GONE, a.binding.tvState.visibility)
        assertEquals(View.GONE, a.binding.tvGoCert.visibility)
        a.binding.ivBuyVip.performClick()
        // The same entry that showed the prompt before now opens the VIP centre.
        assertEquals(VipCenterActivity::class.java.name, nextStarted(a).component!!.className)
    }

    @Test
    fun personalCentreLabelsSubmittedAndRejectedCertification() {
        val user = loginAs("13900000002")
        // Each triple is a status, its label and its text colour: SUBMITTED uses the color_fa8c15
        // resource, REJECTED the fixed #E62412.
        for ((state, label, colour) in listOf(
            Triple("SUBMITTED", "审批中", ContextCompat.getColor(context, R.color.color_fa8c15)),
            Triple("REJECTED", "审批失败", Color.parseColor("#E62412")))) {
            // The status is set both on the server and in local storage, so the label matches
            // whichever source the screen reads.
            enterprise(user).put("identifyStatus", state)
            MMKVUtils.save("identifyStatus", state)
            val a = launch(PersonalCenterActivity::class.java).get()
            // A pull reloads the data, in case the previous screen's company reply landed late.
            waitUntil("label $label") {
                // Pulls again only while the label is still wrong, then idles 200 ms so that the
                // reply can land before the next check.
                if (a.binding.tvState.text != label) a.binding.smartLayout.autoRefresh()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                a.binding.tvState.text == label
            }
            assertEquals(colour, a.binding.tvState.currentTextColor)
            // A company under review has nothing to resubmit, so the link is hidden; a rejected
            // one is offered a second attempt.
            if (state == "SUBMITTED") assertEquals(View.GONE, a.binding.tvGoCert.visibility)
            else assertEquals("再次认证", a.binding.tvGoCert.text.toString())
        }
    }

    @Test
    fun personalCentreEntriesOpenTheirScreens() {
        loginAs("13900000003")
        val a = launch(PersonalCenterActivity::class.java).get()
        // Clicks the entry and returns the intent it started; nextStarted consumes it, so each
        // call sees only its own click's intent.
        fun open(v: View): Intent { v.performClick(); return nextStarted(a) }
        assertEquals(UserInfoActivity::class.java.name, open(a.binding.tvName).component!!.className)
        assertEquals(CertActivity::class.java.name, open(a.binding.tvGoCert).component!!.className)
        assertEquals(AccountSettingActivity::class.java.name, open(a.binding.tvSet).component!!.className)
        val orders = open(a.binding.tvOrder)
        assertEquals(MyOrderActivity::class.java.name, orders.component!!.className)
        // The orders entry passes the tab titles and one fragment per tab in the extras; the two
        // lists must be equal in length.
        assertEquals(listOf("标书订单", "会员订单"), orders.getStringArrayExtra("titles")!!.toList())
        assertEquals(2, (orders.getSerializableExtra("fragList") as List<*>).size)
        val applications = open(a.binding.tvReport)
        // The report entry uses the same titles and fragments extras with seven of each; only the
        // counts are checked here.
        assertEquals(7, applications.getStringArrayExtra("titles")!!.size)
        assertEquals(7, (applications.getSerializableExtra("fragList") as List<*>).size)
    }

    // ------------------------------------------------------------------ certification

    @Test
    fun certificationUploadsThePickedLicenceAndSubmits() {
        val user = loginAs("13900000011", "远山科技")
        val centre = launch(PersonalCenterActivity::class.java).get()
        centre.binding.tvGoCert.performClick()
        // The certification screen is opened with the exact intent the centre started, so any
        // extras the centre passes reach it.
        val a = launch(CertActivity::class.java, nextStarted(centre)).get()
        assertEquals("远山科技", a.binding.tvCompany.text.toString())
        a.binding.tvTax.setText("91330100MA2B3C4D5E")
        a.binding.tvLegalName.setText("张三")
        a.binding.tvLegalId.setText("330102199001011234")
        a.binding.tvLegalPhone.setText("13900000011")
        // Asking for a code makes the server store it in server.codes under the phone, and the
        // test types that stored code back in.
        a.binding.tvGainCode.performClick()
        waitUntil("code sent") { server.codes["13900000011"] != null }
        a.binding.tvCode.setText(server.codes["13900000011"])

        a.binding.ivLicenseBg.performClick()
        // The licence tap opens a chooser; the file entry starts an ACTION_GET_CONTENT request
        // with request code 106.
        clickText(a, "选择文件")
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals(106, pick.requestCode)
        // A three-byte file is enough, because after the upload only the file's name is checked,
        // at the end of fileUrl.
        val licence = File(context.cacheDir, "licence.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(licence)))
        waitUntil("upload") { a.fileUrl.endsWith("/licence.png") }

        a.binding.btSubmit.performClick()
        // A successful submit shows this toast, closes the screen and stores SUBMITTED both
        // locally and on the company, together with the uploaded URL and the legal person.
        waitForToast("认证信息提交成功，请等待审核~")
        assertTrue(a.isFinishing)
        assertEquals("SUBMITTED", MMKVUtils.getString("identifyStatus"))
        val e = enterprise(user)
        assertEquals("SUBMITTED", e.getString("identifyStatus"))
        assertEquals(a.fileUrl, e.getString("licenseUrl"))
        assertEquals("张三", e.getJSONObject("legalPerson").getString("name"))
    }

    @Test
    fun certificationChecksEachFieldInOrder() {
        loginAs("13900000012")
        val a = launch(CertActivity::class.java).get()
        val b = a.binding
        // Clicks submit and compares the latest toast; fields are filled one at a time, so the
        // messages come in the screen's order: tax code, legal name, ID number, phone, code,
        // licence.
        fun submitSays(text: String) { b.btSubmit.performClick(); assertEquals(text, ShadowToast.getTextOfLatestToast()) }
        submitSays("请输入正确的统一社会信用代码~")
        b.tvTax.setText("91330100MA2B3C4D5E")
        submitSays("请输入法人姓名~")
        b.tvLegalName.setText("张三")
        submitSays("请输入正确法人身份证号~")
        b.tvLegalId.setText("330102199001011234")
        submitSays("请输入正确手机号~")
        // A seven-digit phone is refused both at submit and when a code is requested; the reset
        // clears the earlier toast, so the next check sees only the code button's toast.
        b.tvLegalPhone.setText("1390000")
        ShadowToast.reset()
        b.tvGainCode.performClick()
        assertEquals("请输入正确手机号~", ShadowToast.getTextOfLatestToast())
        b.tvLegalPhone.setText("13900000012")
        submitSays("请输入验证码~")
        b.tvCode.setText("123456")
        submitSays("请上传营业执照~")
    }

    @Test
    fun certificationPrefillsFromStorageAndTakesAPickedImageButNotAnOversizedFile() {
        loginAs("13900000013")
        // The values saved under these keys are read back into the form when the screen opens,
        // including a licence URL under the server's files path.
        for ((k, v) in mapOf("taxNo" to "91330100MA2B3C4D5E", "name" to "李四", "idNo" to "330102199001011234",
            "mobile" to "13900000013", "licenseUrl" to "${server.baseUrl()}files/0/old.png")) MMKVUtils.save(k, v)
        val a = launch(CertActivity::class.java).get()
        assertEquals("91330100MA2B3C4D5E", a.binding.tvTax.text.toString())
        assertEquals("李四", a.binding.tvLegalName.text.toString())
        assertEquals("330102199001011234", a.binding.tvLegalId.text.toString())
        assertEquals("13900000013", a.binding.tvLegalPhone.text.toString())
        assertEquals("${server.baseUrl()}files/0/old.png", a.fileUrl)

        // Each chooser entry starts its own request: camera and album both use code 188, and file
        // choice uses 106.
        val picks = listOf("拍照", "从相册选择", "选择文件").map { entry ->
            Thread.sleep(850) // the picker ignores a tap within 0.8 s (wall clock) of the last one
            a.binding.ivLicenseBg.performClick()
            clickText(a, entry)
            shadowOf(a).nextStartedActivityForResult
        }
        assertEquals(listOf(188, 188, 106), picks.map { it.requestCode })
        val photo = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // Marked as compressed, with compressPath set to the photo, and handed back under
        // extra_result_media as the reply to the album request.
        val media = LocalMedia().apply { path = photo.path; compressPath = photo.path; isCompressed = true }
        shadowOf(a).receiveResult(picks[1].intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media)))
        waitUntil("image upload") { a.fileUrl.endsWith("/photo.jpg") }
        assertTrue(server.files.keys.any { it.endsWith("/photo.jpg") })
        // After uploading, the picked image is also loaded into the licence view.
        waitUntil("image shown") { a.binding.ivLicenseBg.drawable != null }

        val uploaded = a.fileUrl
        val big = File(context.cacheDir, "big.pdf")
        // setLength creates a file of 104857601 bytes, one byte over 100 MiB, without writing
        // data; the screen refuses it with a toast and keeps the previous fileUrl.
        RandomAccessFile(big, "rw").use { it.setLength(100L * 1024 * 1024 + 1) }
        shadowOf(a).receiveResult(picks[2].intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(big)))
        assertEquals("文件不能超过100M~", ShadowToast.getTextOfLatestToast())
        assertEquals(uploaded, a.fileUrl)
        // Removed so the large file does not remain in the cache directory for later tests.
        big.delete()
    }

    // ------------------------------------------------------------------ VIP centre

    @Test
    fun vipCentreCreatesAMemberOrderAndOpensThePayCentre() {
        val user = loginAs("13900000021")
        val a = launch(VipCenterActivity::class.java).get()
        // The test waits for the member type id to be stored before tapping buy, so that the order
        // is created with a loaded type.
        waitUntil("member type") { MMKVUtils.getString("memberTypeId") == "1" }
        assertEquals("您还未开通VIP会员", a.binding.tvState.text.toString())
        a.binding.tvSure.performClick()
        // The order is created asynchronously, so the test waits for a started activity before
        // taking it.
        waitUntil("pay centre") { shadowOf(a).peekNextStartedActivity() != null }
        val pay = nextStarted(a)
        assertEquals(PayCenterActivity::class.java.name, pay.component!!.className)
        val bean = pay.getParcelableExtra<OrderMsgBean>("bean")!!
        assertEquals("member", bean.type)
        // The code in the bean must name a stored order that belongs to this user and is still
        // toPay.
        val order = server.orders[bean.orderCode]!!
        assertEquals(user.getString("id"), order.getString("userId"))
        assertEquals("toPay", order.getString("paymentStatus"))
    }

    @Test
    fun vipCentreShowsTheExpiryOnlyForAMemberInDate() {
        loginAs("13900000022")
        // An expired membership sets memberOutOfDate, and the screen shows the same text as for a
        // non-member.
        member("13900000022", "2020-01-01 00:00:00")
        val c = launch(VipCenterActivity::class.java)
        waitUntil("member info") { MMKVUtils.getBool("memberOutOfDate") }
        assertEquals("您还未开通VIP会员", c.get().binding.tvState.text.toString())
        member("13900000022", "2031-06-30 00:00:00")
        comeBack(c)
        // Only the date part of the expiry is shown: "2031-06-30 00:00:00" becomes
        // 到期时间：2031-06-30.
        waitUntil("expiry") { c.get().binding.tvState.text == "到期时间：2031-06-30" }
    }

    // ------------------------------------------------------------------ pay centre

    @Test
    fun payCentrePaysAMemberOrderAndClosesOnlyOncePaid() {
        val user = loginAs("13900000031")
        val code = memberOrder(user)
        val c = launch(PayCenterActivity::class.java, payIntent(code, "member"))
        val a = c.get()
        val b = a.binding
        waitUntil("order") { b.tvOrderNum.text == code }
        assertEquals("会员信息", b.tvTypeTitle.text.toString())
        assertEquals("招投标VIP", b.tvTypeName.text.toString())
        assertEquals("1年", b.tvTypeContent.text.toString())
        assertEquals(server.orders[code]!!.getString("createTime"), b.tvOrderTime.text.toString())
        // The button shows the member price of 1000 before the pay label.
        assertEquals("¥1000/立即支付", b.btPay.text.toString())
        // The countdown runs 30 minutes from createTime; depending on timing, the first value is
        // either exactly 0时30分0秒 or already within 0时29分.
        waitUntil("countdown") { b.tvCountTime.text.startsWith("0时29分") || b.tvCountTime.text == "0时30分0秒" }

        b.btPay.performClick()
        waitUntil("pay request") { payRequests().any { it.contains("orderCode=$code") } }
        // Coming back from the payment app while the server still has toPay gives a failure toast,
        // keeps the screen open, and the countdown keeps ticking.
        comeBack(c)
        waitForToast("支付失败")
        assertFalse(a.isFinishing)
        val shown = b.tvCountTime.text.toString()
        waitUntil("countdown after the payment app") { b.tvCountTime.text.toString() != shown }

        // After the server marks the order paySuccess, the next return shows the success toast and
        // closes the screen.
        server.orders[code]!!.put("paymentStatus", "paySuccess")
        comeBack(c)
        waitForToast("支付成功")
        assertTrue(a.isFinishing)
    }

    @Test
    fun payCentreShowsABidOrderAndPaysItByItsApplication() {
        val user = loginAs("13900000032")
        val token = user.getString("token")
        // A bid order needs an application: it is made through the applicant endpoint, then set to
        // accepted directly on the server before the payment is created.
        val app = call("POST", "bidder/bid/b001/applicant", null, token).getJSONObject("data").getString("id")
        server.applications[app]!!.put("status", "accepted")
        val code = call("POST", "payment", mapOf("type" to "bid", "targetId" to app), token)
            .getJSONObject("data").getJSONObject("Payment").getString("orderCode")
        val b = launch(PayCenterActivity::class.java, payIntent(code, "bid")).get().binding
        waitUntil("order") { b.tvOrderNum.text == code }
        assertEquals("标书信息", b.tvTypeTitle.text.toString())
        // For a bid, the left label reads 招标人, the name is the bid title and the content is the
        // bid's owner.
        assertEquals("招标人", b.tvTypeContentLeft.text.toString())
        assertEquals(server.bids["b001"]!!.getString("title"), b.tvTypeName.text.toString())
        assertEquals(server.bids["b001"]!!.getString("owner"), b.tvTypeContent.text.toString())
        assertEquals("¥200/立即支付", b.btPay.text.toString())
        b.btPay.performClick()
        // The request carries orderCode, amount and type in that order, with the bid amount 200.
        waitUntil("pay request") { payRequests().any { it.contains("orderCode=$code&amount=200&type=bid") } }
    }

    @Test
    fun payCentreTimesOutAfterThirtyMinutesAndAsksBeforeLeaving() {
        val user = loginAs("13900000033")
        val code = memberOrder(user)
        // createTime is moved 31 minutes back, using BackendServer.TIME as the format, which puts
        // it past the 30-minute window, so the button shows the timeout and is disabled.
        server.orders[code]!!.put("createTime", LocalDateTime.now().minusMinutes(31).format(com.zalsabex.backend.BackendServer.TIME))
        val a = launch(PayCenterActivity::class.java, payIntent(code, "member")).get()
        waitUntil("order") { a.binding.tvOrderNum.text == code }
        assertEquals("支付超时", a.binding.btPay.text.toString())
        assertFalse(a.binding.btPay.isEnabled)

        // Both the back key and the title's back arrow ask first; 取消 keeps the screen, and 确定
        // closes it.
        @Suppress("DEPRECATION") a.onBackPressed()
        clickText(a, "取消")
        assertFalse(a.isFinishing)
        a.binding.include.normalTitleBack.performClick()
        waitUntil("question") { findText(a, "确定退出订单支付吗？") != null }
        clickText(a, "确定")
        assertTrue(a.isFinishing)
    }

    // ------------------------------------------------------------------ my orders

    /** Home, then 我的, then 我的订单, as a user gets there. */
    private fun myOrders(): ActivityController<MyOrderActivity> {
        // Opens each screen with the intent started by the one before, so every extra passed along
        // the way is kept.
        val main = launch(MainActivity::class.java).get()
        main.binding.tvPerson.performClick()
        val centre = launch(PersonalCenterActivity::class.java, nextStarted(main)).get()
        centre.binding.tvOrder.performClick()
        return launch(MyOrderActivity::class.java, nextStarted(centre))
    }

    /**
     * userVisibleHint marks the selected tab's fragment; first throws NoSuchElementException when
     * no OrderFragment is visible.
     */
    @Suppress("DEPRECATION")
    private fun shownPage(a: MyOrderActivity) = a.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first { it.userVisibleHint }

    @Test
    fun myOrdersPaysOrCancelsAnOpenVipOrder() {
        val user = loginAs("13900000041")
        val code = memberOrder(user)
        val c = myOrders()
        val a = c.get()
        assertEquals("我的订单", a.binding.include.normalTitle.text.toString())
        assertTrue(findText(a, "标书订单") != null && findText(a, "会员订单") != null)
        // The bid tab is shown first, and this user has no bid orders, so it shows the empty text.
        waitUntil("no bid orders") { findText(a, "暂无数据") != null }
        clickText(a, "会员订单")
        waitUntil("vip row") { findText(a, "订单编号：$code") != null }
        assertTrue(findText(a, "招投标VIP") != null && findText(a, "待支付") != null)

        clickText(a, "去支付")
        // 去支付 passes the same order code with type member to the pay centre.
        val pay = nextStarted(a).getParcelableExtra<OrderMsgBean>("bean")!!
        assertEquals(code to "member", pay.orderCode to pay.type)

        // Cancelling asks first; after 确定 the server holds payCancel, and the row shows 已取消 with
        // neither button.
        clickText(a, "取消订单")
        waitUntil("question") { findText(a, "确定取消订单吗？") != null }
        clickText(a, "确定")
        waitUntil("cancelled") { findText(a, "已取消") != null }
        assertEquals("payCancel", server.orders[code]!!.getString("paymentStatus"))
        assertNull(findText(a, "去支付"))
        assertNull(findText(a, "取消订单"))

        // recreate() builds a new activity from the same controller; the row must reload from the
        // server and still show the cancelled state.
        val again = c.recreate().get()
        waitUntil("vip row after the screen is made again") { findText(again, "订单编号：$code") != null && findText(again, "已取消") != null }
    }

    @Test
    fun myOrdersPagesBidOrdersAndLabelsEachState() {
        val user = loginAs("13900000042")
        // Indexed by i % 5, so i = 1 gives paySuccess and i = 5 gives toPay.
        val states = listOf("toPay", "paySuccess", "payFailed", "payTimeout", "payCancel")
        for (i in 1..21) {
            // Codes T000001 to T000021: one more order than a page of 20.
            val code = "T%06d".format(i)
            server.orders[code] = com.alibaba.fastjson.JSONObject(mapOf("orderCode" to code, "paymentId" to "p$i", "type" to "bid",
                "userId" to user.getString("id"), "targetId" to "x", "bidId" to "b001", "createTime" to "2026-12-01 10:00:00",
                "paymentAmount" to "200", "paymentStatus" to states[i % 5], "seq" to 100000L - i))
        }
        val a = myOrders().get()
        val rv = shownPage(a).binding.rvList
        // 21 orders fill the first page with 20 rows.
        waitUntil("first page") { rv.adapter?.itemCount == 20 }
        loadMoreFailsThenEnds(shownPage(a).binding.page)
        // After loadMoreFailsThenEnds, a further load on the same page layout brings in the 21st
        // row; the looper is idled 500 ms per check.
        shownPage(a).binding.page.autoLoadMore()
        waitUntil("second page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            rv.adapter?.itemCount == 21
        }
        // Rows 0 to 4 are created and bound straight through the adapter rather than waiting for
        // layout, and each gives its state text and whether 去支付 is visible.
        val labels = (0 until 5).map { i ->
            val holder = rv.adapter!!.createViewHolder(rv, rv.adapter!!.getItemViewType(i))
            @Suppress("UNCHECKED_CAST") (rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            val v = holder.itemView
            listOf(v.findViewById<TextView>(R.id.tv_order_state).text.toString(), v.findViewById<View>(R.id.tv_go_pay).visibility == View.VISIBLE)
        }
        // Rows for i = 1 to 5 have the statuses paySuccess, payFailed, payTimeout, payCancel and
        // toPay; only toPay shows the pay button.
        assertEquals(listOf(listOf("支付成功", false), listOf("支付失败", false), listOf("订单超时", false),
            listOf("已取消", false), listOf("待支付", true)), labels)
    }

    // ------------------------------------------------------------------ payment return and share callback

    @Test
    fun paymentReturnReadsTheUriAndShowsTheErrorOfOneItCannotRead() {
        val ok = launch(PayResultActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("zalsabexbidding://payresult?errCode=0000&errStr=success"))).get()
        // A readable return URI closes the screen without showing any 提示 dialog.
        assertTrue(ok.isFinishing)
        assertNull(findText(ok, "提示"))
        // Without // this URI is opaque, so reading its query fails with Uri's "This isn't a
        // hierarchical URI." message, which the screen shows before closing.
        val bad = launch(PayResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zalsabexbidding:payresult"))).get()
        waitUntil("error") { findText(bad, "This isn't a hierarchical URI.") != null }
        assertTrue(bad.isFinishing)
    }

    /** The callback intent as the sharing app sends it: the SDK's token and a checksum over content, version and sender. */
    private fun fromShareApp(fill: (android.os.Bundle) -> Unit): Intent {
        // fill writes the SDK object into the bundle first; the fixed extras are put afterwards,
        // so they win over any key of the same name.
        val extras = android.os.Bundle().also(fill)
        val pkg = "com.example.share"
        return Intent(context, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", "").putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a("", 1, pkg))
    }

    @Test
    fun shareCallbackToastsTheResultAndClosesAlsoOnARequest() {
        for ((code, text) in listOf(BaseResp.ErrCode.ERR_OK to "分享成功~", BaseResp.ErrCode.ERR_USER_CANCEL to "取消分享",
            BaseResp.ErrCode.ERR_AUTH_DENIED to "errcode_deny", BaseResp.ErrCode.ERR_UNSUPPORT to "errcode_unsupported",
            BaseResp.ErrCode.ERR_SENT_FAILED to "errcode_unknown")) {
            // Each response code gives exactly one toast, and the screen closes whatever the code.
            val a = launch(WXEntryActivity::class.java, fromShareApp { SendMessageToWX.Resp().apply { errCode = code }.toBundle(it) }).get()
            assertEquals(text, ShadowToast.getTextOfLatestToast())
            assertTrue(a.isFinishing)
        }
        // Reset first, so the null check below proves that the request raised no toast of its own.
        ShadowToast.reset()
        // A request from the sharing app rather than a response: the screen closes without any
        // toast.
        val req = ShowMessageFromWX.Req().apply { message = WXMediaMessage() }
        val a = launch(WXEntryActivity::class.java, fromShareApp { req.toBundle(it) }).get()
        assertTrue(a.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
