package com.zalsabex.bidding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rmy.baselib.base.AppManager
import com.rmy.baselib.common.utils.MMKVUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zalsabex.backend.BackendServer
import com.zalsabex.bidding.login.helper.UserDataHelper
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: each test class runs against its own backend stand-in on a free local
 * port, and the setting bidding.server points the app at it before the app starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer(0)
            server.start()
            System.setProperty("bidding.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** Runs the main looper until the condition holds, while requests finish on their threads. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** A load more that the server refuses, as its session has ended there, ends as failed; then the session is back. */
    fun loadMoreFailsThenEnds(layout: SmartRefreshLayout) {
        val token = MMKVUtils.getString("token")
        val phone = server.tokens.remove(token)!!
        assertTrue(layout.autoLoadMore())
        waitUntil("failed load more ends") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            layout.state == RefreshState.None
        }
        server.tokens[token] = phone
    }

    fun waitForToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The activity the app started last, or fails. */
    fun nextStarted(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: throw AssertionError("no activity started")

    /** Every window on screen (activities, dialogs, pop-ups), the newest first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.reversed()
    }

    /** Finds a view showing the text on any window (the activity argument only names the caller). */
    fun findText(activity: Activity?, text: String): View? = windows().firstNotNullOfOrNull { root ->
        find(root) { it is TextView && it.text.toString() == text && it.isShown }
    }

    fun clickText(activity: Activity?, text: String) {
        waitUntil("text $text") { findText(activity, text) != null }
        findText(activity, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Calls the backend directly, as another program would. */
    fun call(method: String, path: String, body: Any? = null, token: String? = null): JSONObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(JSON.toJSONString(body).toByteArray()) }
        }
        return JSON.parseObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }

    /** Registers a user on the server and stores the login the way the app does. */
    fun loginAs(phone: String, enterprise: String = "测试企业"): JSONObject {
        call("POST", "user/vertifyCode", mapOf("mobile" to phone, "msgType" to ""))
        val reply = call("POST", "user", mapOf("userType" to "bidder", "enterpriseName" to enterprise,
            "phone" to phone, "password" to "secret1", "vertifyCode" to server.codes[phone]))
        val user = reply.getJSONObject("data")
        UserDataHelper.saveUserData(user, phone)
        return user
    }
}
