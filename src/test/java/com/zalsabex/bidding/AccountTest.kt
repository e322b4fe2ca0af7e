/*
 * Robolectric tests of the account screens, run against the backend server that AppTest starts.
 * Before each test a new user with a new phone number is registered and logged in, the privacy
 * flag is stored and a 2 KB file is put in the cache. assertLoggedOut then checks what logging out
 * must undo. The tests find views by their shown text and run the main looper by hand, so clicks
 * and dialogs take effect before the asserts.
 */
package com.zalsabex.bidding

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.rmy.baselib.common.utils.MMKVUtils
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.login.ui.LoginActivity
import com.zalsabex.bidding.person.ui.page.AccountSettingActivity
import com.zalsabex.bidding.person.ui.page.FeedBackActivity
import com.zalsabex.bidding.person.ui.page.SafeCenterActivity
import com.zalsabex.bidding.person.ui.page.UserInfoActivity
import com.zalsabex.bidding.webview.WebViewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account screens opened from the personal centre: user info, settings, safe centre, feedback. */
class AccountTest : AppTest() {

    private lateinit var cached: File
    /**
     * count lives in the companion while JUnit makes a new instance for each test, so each test
     * gets its own number, e.g. 13900000001 for the first and 13900000002 for the second.
     */
    private val phone = "1390000000${++count}"

    companion object {
        var count = 0
    }

    /** A logged-in user who agreed to the privacy terms, with 2 KB in the cache. */
    @Before
    fun loggedIn() {
        MMKVUtils.save("first_protocol", true)
        loginAs(phone, "账户企业")
        // 2048 bytes, which the settings screen must show as 2.0KB.
        cached = File(RuntimeEnvironment.getApplication().cacheDir, "img.bin").apply { writeBytes(ByteArray(2048)) }
    }

    /** Logout cleared the stored data and the cache, kept the privacy flag and showed login. */
    private fun assertLoggedOut() {
        assertFalse(UserDataHelper.isLogin())
        assertEquals("", MMKVUtils.getStringEmpty("account"))
        // The privacy flag must outlive logout, unlike the stored account.
        assertTrue(MMKVUtils.getBool("first_protocol"))
        assertFalse(cached.exists())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    /** Taps a row by its label, as a touch on the label reaches the clickable row around it. */
    private fun tapRow(from: AccountSettingActivity, label: String) {
        var view = findText(from, label)!!
        // Climbs from the label to the first clickable ancestor, e.g. from the 清除缓存 text to its
        // row.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        // Runs the work the click posted on the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(from: AccountSettingActivity, row: String): Intent {
        tapRow(from, row)
        // Robolectric only records a started activity without launching it, so the recorded intent
        // is returned for checking.
        return nextStarted(from)
    }

    @Test
    fun userInfoShowsAccountDialsCustomerServiceAndLogsOut() {
        val info = launch(UserInfoActivity::class.java).get()
        assertEquals("账户企业", info.binding.tvEnterprise.text.toString())
        assertEquals(phone, info.binding.tvPhone.text.toString())
        // The number shown must equal Constants.customer, and tapping it must start a dial intent.
        clickText(info, "400-000-0000")
        val dial = nextStarted(info)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:400-000-0000"), dial.data)
        clickText(info, "退出登录")
        assertTrue(info.isFinishing)
        assertLoggedOut()
    }

    @Test
    fun settingsShowVersionClearCacheOpenPagesAndLogOut() {
        val settings = launch(AccountSettingActivity::class.java).get()
        assertEquals("1.0.0", settings.binding.tvVersion.text.toString())
        assertEquals("2.0KB", settings.binding.tvClearCatch.text.toString())
        tapRow(settings, "清除缓存")
        waitUntil("confirmation") { findText(settings, "确定清除缓存吗？") != null }
        // The file must survive until the user confirms, so showing the dialog clears nothing.
        assertTrue(cached.exists())
        clickText(settings, "确定")
        waitForToast("清除缓存成功")
        // After clearing, the size text is empty, not 0KB.
        assertEquals("", settings.binding.tvClearCatch.text.toString())
        assertFalse(cached.exists())

        assertEquals(SafeCenterActivity::class.java.name, started(settings, "安全中心").component!!.className)
        assertEquals(FeedBackActivity::class.java.name, started(settings, "意见反馈").component!!.className)
        for ((row, url) in listOf("用户协议" to "https://app.example/user-agreement.html",
                "隐私政策" to "https://app.example/privacy-policy.html")) {
            // The recorded intent is launched for real to check the page title and the URL the
            // WebView loaded.
            val web = launch(WebViewActivity::class.java, started(settings, row)).get()
            assertEquals(row, web.findViewById<android.widget.TextView>(R.id.normal_title).text.toString())
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }

        // A new cache file shows that logout clears the cache itself, not only the earlier clear.
        cached.writeBytes(ByteArray(10))
        clickText(settings, "退出登录")
        assertLoggedOut()
    }

    @Test
    fun safeCentreShowsOnlyItsBlockAndDeletesAccountAfterConfirming() {
        val safe = launch(SafeCenterActivity::class.java).get()
        assertEquals("安全中心", safe.binding.include.normalTitle.text.toString())
        // The safe centre reuses the settings layout and shows only its middle block.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(safe.binding.rlSet, safe.binding.llSafeCenter, safe.binding.rlLostPas).map { it.visibility })
        clickText(safe, "注销账号")
        waitUntil("confirmation") { findText(safe, "确认注销账号吗？") != null }
        // While only the confirmation shows, the user is still logged in.
        assertTrue(UserDataHelper.isLogin())
        // The token is kept before logout clears it, so the server can be asked afterwards.
        val token = MMKVUtils.getString("token")
        clickText(safe, "确认注销")
        waitForToast("您的账户已注销~")
        assertLoggedOut()
        // 401 shows the server dropped the session; the login below shows the number is no longer
        // registered.
        assertEquals(401, call("GET", "member/info", token = token).getInteger("code"))
        val again = call("POST", "user/login", mapOf("phone" to phone, "password" to "secret1"))
        assertEquals("该手机号未注册", again.getString("message"))
    }

    @Test
    fun feedbackNeedsTextThenThanksAndCloses() {
        val feedback = launch(FeedBackActivity::class.java).get()
        // An empty submit only toasts and leaves the screen open.
        clickText(feedback, "提交")
        waitForToast("请输入反馈内容")
        assertFalse(feedback.isFinishing)
        feedback.binding.etContent.setText("列表加载慢")
        clickText(feedback, "提交")
        waitForToast("反馈成功~")
        assertTrue(feedback.isFinishing)
    }
}
