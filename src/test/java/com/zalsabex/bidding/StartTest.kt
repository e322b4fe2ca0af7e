/*
 * Launches SplashActivity against the test backend and checks the privacy dialog: its two links,
 * what agreeing stores and starts, and what declining leaves behind. The dialog's views are
 * searched over every window, and activities that the app starts are only recorded, so the tests
 * read them with nextStarted and launch MainActivity themselves.
 */
package com.zalsabex.bidding

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.rmy.baselib.common.utils.MMKVUtils
import com.zalsabex.bidding.login.ui.SplashActivity
import com.zalsabex.bidding.main.MainActivity
import com.zalsabex.bidding.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The app's start: the privacy dialog on first launch, then the home screen. */
class StartTest : AppTest() {

    @Test
    fun firstLaunchAgreesToPrivacyThenLaterLaunchGoesStraightHome() {
        val splash = launch(SplashActivity::class.java).get()
        waitUntil("privacy dialog") { findText(splash, "隐私政策") != null }
        // The dialog is a separate window, so its content view is found among all windows, newest
        // first, rather than in the splash's own tree.
        val content = windows().firstNotNullOf { it.findViewById<TextView>(R.id.tv_content) }
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Exactly two clickable spans, in this order, so links[1] below is the privacy link.
        assertEquals(listOf("《用户协议》", "《隐私政策》"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // The span opens WebViewActivity inside the app instead of a browser.
        links[1].onClick(content)
        val page = nextStarted(splash)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://app.example/privacy-policy.html", page.getStringExtra("url"))

        // Agreeing stores first_protocol, starts MainActivity and finishes the splash.
        clickText(splash, "我同意")
        assertTrue(MMKVUtils.getBool("first_protocol"))
        val home = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(splash.isFinishing)
        // The started intent is launched by hand; waiting for 20 rows makes the test wait until
        // the home list's request to the backend has finished.
        val main = launch(MainActivity::class.java, home).get()
        waitUntil("rows") { main.binding.rvBidding.adapter?.itemCount == 20 }

        // A second launch in the same test sees the stored flag: no dialog is shown, and
        // MainActivity is started at once.
        val again = launch(SplashActivity::class.java).get()
        assertNull(findText(again, "我同意"))
        assertEquals(MainActivity::class.java.name, nextStarted(again).component!!.className)
    }

    @Test
    fun declineClosesTheAppAndKeepsAsking() {
        val splash = launch(SplashActivity::class.java).get()
        // Declining finishes the splash, starts nothing and leaves the flag false, so the next
        // launch asks again.
        clickText(splash, "不同意")
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(MMKVUtils.getBool("first_protocol"))
        val again = launch(SplashActivity::class.java).get()
        waitUntil("privacy dialog again") { findText(again, "我同意") != null }
    }
}
