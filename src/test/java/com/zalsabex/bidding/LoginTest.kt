/*
 * Exercises login by code and by password, registration and password reset through their screens,
 * against the test server. The server keeps every code it sent in server.codes, where the tests
 * read them back. An EventBus subscriber records each TagEvent, so a test can require exactly one
 * LOGIN_SUCCESS or none. Screens are opened directly or through the Intent the app starts, and the
 * two ways end differently. Opened directly, login starts MainActivity; reached from the home
 * screen, it only finishes. Stored session values are read back through MMKVUtils and
 * UserDataHelper.
 */
package com.zalsabex.bidding

import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.utils.TagEvent
import com.zalsabex.bidding.constant.AppConstant
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.login.ui.LoginActivity
import com.zalsabex.bidding.login.ui.LostPasswordActivity
import com.zalsabex.bidding.login.ui.RegisterActivity
import com.zalsabex.bidding.main.MainActivity
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Login, registration and lost password, each opened the way the app opens it. */
class LoginTest : AppTest() {

    /**
     * Collects the data code of every TagEvent posted while it is registered.
     */
    class Events {
        val codes = mutableListOf<Int>()
        @Subscribe fun on(event: TagEvent) { codes += event.data }
    }

    private val events = Events()

    /**
     * It is registered before each test and unregistered after it, so codes holds only the current
     * test's events.
     */
    @Before fun listen() = EventBus.getDefault().register(events)

    @After fun stopListening() = EventBus.getDefault().unregister(events)

    /** An account made on the server by another program; nothing is stored in the app. */
    private fun signUp(phone: String) {
        // Requests a code and registers with the one the server stored for that phone, so the
        // account exists before any screen is used.
        call("POST", "user/vertifyCode", mapOf("mobile" to phone, "msgType" to ""))
        call("POST", "user", mapOf("enterpriseName" to "测试企业", "phone" to phone, "password" to "secret1",
            "vertifyCode" to server.codes[phone]))
    }

    /** Login as the home screen's 我的 opens it when nobody is logged in. */
    private fun loginFromHome(): LoginActivity {
        val main = launch(MainActivity::class.java).get()
        main.binding.tvPerson.performClick()
        // Launched with the Intent that tapping tvPerson started, so the screen gets whatever
        // extras that Intent carries.
        return launch(LoginActivity::class.java, nextStarted(main)).get()
    }

    /** The screen that the login screen's text opens. */
    private fun opened(login: LoginActivity, text: String): Intent {
        clickText(login, text)
        return nextStarted(login)
    }

    /** The session token that the reply carried reaches no log. */
    private fun assertTokenNotLogged() = MMKVUtils.getString("token").let { token ->
        assertTrue(ShadowLog.getLogs().none { token in it.msg })
    }

    private fun requestCode(button: View) {
        button.performClick()
        // The countdown text, ending in s重新获取, shows the request was accepted; the button stays
        // disabled while the countdown runs.
        waitUntil("countdown") { (button as TextView).text.endsWith("s重新获取") }
        assertFalse(button.isEnabled)
    }

    /** Clicks the button and expects exactly one toast, with this text. */
    private fun submit(button: View, expected: String) {
        // Counting toasts before and after proves the click showed exactly one message, so a
        // failed check cannot also show the next check's message.
        val before = ShadowToast.shownToastCount()
        button.performClick()
        assertEquals(1, ShadowToast.shownToastCount() - before)
        assertEquals(expected, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun codeLoginStoresUserOpensHomeAndPostsEvent() {
        signUp("13800000001")
        val login = launch(LoginActivity::class.java).get()
        login.binding.etPhoneNum.setText("13800000001")
        requestCode(login.binding.tvGainCode)
        login.binding.etVerificationCode.setText(server.codes["13800000001"])
        login.binding.cbLoginProtocolTv.isChecked = true
        login.binding.btnLogin.performClick()
        waitUntil("login") { login.isFinishing }
        assertEquals("13800000001", MMKVUtils.getString("account"))
        assertEquals("测试企业", MMKVUtils.getString("enterpriseName"))
        assertTrue(UserDataHelper.isLogin())
        assertTokenNotLogged()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
        // Exactly one LOGIN_SUCCESS must have been posted by this login.
        assertEquals(listOf(AppConstant.LOGIN_SUCCESS), events.codes)
    }

    @Test
    fun passwordLoginFromInsidePageShowsServerErrorThenStaysOnPage() {
        signUp("13800000002")
        val login = loginFromHome()
        val b = login.binding
        b.rbPasswordLogin.performClick()
        // Password mode hides the code button and reuses the code field for the password. The eye
        // icon toggles between no transformation and PasswordTransformationMethod.
        assertEquals(View.GONE, b.tvGainCode.visibility)
        b.ivPasVisible.performClick()
        assertNull(b.etVerificationCode.transformationMethod)
        b.ivPasVisible.performClick()
        assertTrue(b.etVerificationCode.transformationMethod is PasswordTransformationMethod)

        b.etPhoneNum.setText("13800000002")
        b.etVerificationCode.setText("wrong1")
        b.cbLoginProtocolTv.isChecked = true
        b.btnLogin.performClick()
        // A wrong password shows the server's message, keeps the screen open and the user logged
        // out, and leaves no loading dialog behind.
        waitForToast("账号或密码错误")
        assertFalse(login.isFinishing || UserDataHelper.isLogin())
        assertNull(findText(login, "加载中..."))

        b.etVerificationCode.setText("secret1")
        b.btnLogin.performClick()
        waitUntil("login") { login.isFinishing }
        assertTrue(UserDataHelper.isLogin())
        // Reached from the home screen, a successful login only finishes the screen and starts
        // nothing.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(listOf(AppConstant.LOGIN_SUCCESS), events.codes)
    }

    @Test
    fun loginRequestsNeedAgreementAndValidPhoneAndCountdownEnds() {
        signUp("13800000003")
        val login = loginFromHome()
        val b = login.binding
        b.etPhoneNum.setText("1380000")
        // A seven-digit number is refused locally: the toast appears, the server stores no code,
        // and the button stays enabled.
        submit(b.tvGainCode, "请输入正确手机号~")
        assertNull(server.codes["1380000"])
        assertTrue(b.tvGainCode.isEnabled)

        b.etPhoneNum.setText("13800000003")
        requestCode(b.tvGainCode)
        // Advancing the main looper 61 seconds runs the countdown out, so the label returns and
        // the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", b.tvGainCode.text.toString())
        assertTrue(b.tvGainCode.isEnabled)

        b.etVerificationCode.setText(server.codes["13800000003"])
        submit(b.btnLogin, "请勾选协议")
        // Without the agreement, login stops at a toast. The sleep and idle give any delayed work
        // a chance to run before the test checks that nobody is logged in and the server still
        // holds the code.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.isFinishing || UserDataHelper.isLogin())
        assertTrue(server.codes.containsKey("13800000003"))
    }

    @Test
    fun registerFromLoginInPageLogsInAndClosesBoth() {
        val login = loginFromHome()
        // Registration is opened from the login screen's 注册; on success both screens finish,
        // nothing is started, and the new user is logged in.
        val register = launch(RegisterActivity::class.java, opened(login, "注册")).get()
        val b = register.binding
        b.etEnterpriseName.setText("新企业")
        b.etPhoneNum.setText("13800000004")
        requestCode(b.tvGainCode)
        b.etPas.setText("secret1")
        b.etCode.setText(server.codes["13800000004"])
        b.btnRegister.performClick()
        waitUntil("register") { register.isFinishing }
        assertTrue(login.isFinishing)
        assertNull(shadowOf(register).nextStartedActivity)
        assertEquals("新企业", MMKVUtils.getString("enterpriseName"))
        assertTrue(UserDataHelper.isLogin())
        assertTokenNotLogged()
        assertEquals(listOf(AppConstant.LOGIN_SUCCESS), events.codes)
        // The enterprise name is stored in the app and on the enterprise record linked through the
        // user's enterpriseId.
        assertEquals("新企业", server.enterprises[server.users["13800000004"]!!.getString("enterpriseId")]!!
            .getString("enterpriseName"))
    }

    @Test
    fun registerChecksInOrderOneToastEachThenServerMessage() {
        val register = launch(RegisterActivity::class.java).get()
        val b = register.binding
        b.etPhoneNum.setText("123")
        // Checks run in order: enterprise name, phone, password, code, each stopping at its own
        // toast. The wrong code 000000 then passes them all and gets the server's message.
        submit(b.btnRegister, "请输入企业~")
        b.etEnterpriseName.setText("新企业")
        submit(b.btnRegister, "请输入正确手机号~")
        b.etPhoneNum.setText("13800000005")
        submit(b.btnRegister, "请输入密码~")
        b.etPas.setText("secret1")
        submit(b.btnRegister, "请输入验证码~")
        b.etCode.setText("000000")
        b.btnRegister.performClick()
        waitForToast("验证码错误")
        assertFalse(register.isFinishing || UserDataHelper.isLogin())
    }

    @Test
    fun lostPasswordResetsAndCloses() {
        signUp("13800000006")
        // Opened through 忘记密码 on the login screen; a reset stores the new password on the server,
        // shows a toast and finishes.
        val lost = launch(LostPasswordActivity::class.java, opened(launch(LoginActivity::class.java).get(), "忘记密码")).get()
        val b = lost.binding
        assertEquals("忘记密码", b.include.normalTitle.text.toString())
        b.etPhoneNum.setText("13800000006")
        requestCode(b.tvGainCode)
        b.etPas.setText("newpass1")
        b.etCode.setText(server.codes["13800000006"])
        b.btnRegister.performClick()
        waitForToast("密码找回成功~")
        assertTrue(lost.isFinishing)
        assertEquals("newpass1", server.users["13800000006"]!!.getString("password"))
    }

    @Test
    fun lostPasswordChecksInOrderThenServerMessage() {
        val lost = launch(LostPasswordActivity::class.java).get()
        val b = lost.binding
        // There is no enterprise field, so checks start at the phone; the server refuses an
        // unregistered phone, and the screen stays open.
        submit(b.btnRegister, "请输入正确手机号~")
        b.etPhoneNum.setText("13800000007")
        submit(b.btnRegister, "请输入密码~")
        b.etPas.setText("newpass1")
        submit(b.btnRegister, "请输入验证码~")
        b.etCode.setText("123456")
        b.btnRegister.performClick()
        waitForToast("该手机号未注册")
        assertFalse(lost.isFinishing)
    }
}
