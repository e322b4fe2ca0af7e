/*
 * Calls the app's utility helpers and TagTextView directly and checks what they produce: time and
 * number strings, an input filter, links that become intents, a shape's corners and colour, upload
 * progress and the notification-permission flow. SafeCenterActivity is launched only as a real
 * activity, giving views a context and recording the intents and permission requests the helpers
 * make.
 */
package com.zalsabex.bidding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalsabex.bidding.main.view.TagTextView
import com.zalsabex.bidding.person.ui.page.SafeCenterActivity
import com.zalsabex.bidding.webview.WebViewActivity
import com.zalsabex.bidding.webview.utils.InputLimitUtils
import com.zalsabex.bidding.webview.utils.PermissionGrantedManager
import com.zalsabex.bidding.webview.utils.PhoneModelUtils
import com.zalsabex.bidding.webview.utils.ProgressRequestBody
import com.zalsabex.bidding.webview.utils.ShapeCornerUtils
import com.zalsabex.bidding.webview.utils.SimpleDateFormatUtils
import com.zalsabex.bidding.webview.utils.TimeUtil
import com.zalsabex.bidding.webview.utils.UploadProgressListener
import java.text.ParseException
import java.util.GregorianCalendar
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The public utility calls, through their real code. */
class UtilsTest : AppTest() {

    @Test
    fun timesAndNumbersAreFormatted() {
        // 3725 s is 3600 + 120 + 5, so 1 hour, 2 minutes and 5 seconds, with no zero padding.
        assertEquals("1时2分5秒", TimeUtil.StringSecondToTime(3725))
        val stamp = TimeUtil.changeStringTimeToTimeStamp("2024-03-05 14:07:09")
        // GregorianCalendar counts months from 0, so 2 is March; both sides use the default time
        // zone.
        assertEquals(GregorianCalendar(2024, 2, 5, 14, 7, 9).timeInMillis, stamp)
        // A date without its time part does not parse, and the ParseException reaches the caller.
        assertThrows(ParseException::class.java) { TimeUtil.changeStringTimeToTimeStamp("2024-03-05") }
        with(SimpleDateFormatUtils) {
            assertEquals(listOf("2024-03-05 14:07:09", "2024-03-05 14:07", "2024-03", "2024-03-05", "14:07", "14:07:09"),
                listOf(ymdhmsFormat(stamp), ymdhmFormat(stamp), ymFormat(stamp), ymdFormat(stamp), hmFormat(stamp), hmsFormat(stamp)))
            // Two decimals are always kept: "2.345" gives "2.34", and "5" is padded to "5.00".
            assertEquals("2.34", keepDecimals("2.345"))
            assertEquals("5.00", keepDecimals("5"))
        }
    }

    @Test
    fun inputFilterRejectsLettersDigitsAndSpaces() {
        // The activity only provides a context for the EditText.
        val edit = EditText(launch(SafeCenterActivity::class.java).get())
        edit.filters = arrayOf(InputLimitUtils.filter)
        // Each append passes through the filter; even "中a" is refused as a whole, so one letter
        // rejects the entire piece that was typed.
        for (typed in listOf("abc", "123", " ", "中a")) edit.text.append(typed)
        assertEquals("", edit.text.toString())
        edit.text.append("中文")
        assertEquals("中文", edit.text.toString())
    }

    /**
     * Finds the one clickable span over the part and checks that it ends where the part ends, so
     * the link covers exactly that text; then it fires the span as a tap would.
     */
    private fun click(activity: Activity, text: CharSequence, part: String) {
        val spanned = text as Spanned
        val start = spanned.toString().indexOf(part)
        val spans = spanned.getSpans(start, start + part.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(start + part.length, spanned.getSpanEnd(spans[0]))
        spans[0].onClick(View(activity))
    }

    @Test
    fun linksOpenInAppWebPagesAndPhoneCallsAreDialled() {
        val activity = launch(SafeCenterActivity::class.java).get()
        val started = shadowOf(activity)

        // The anchor tag is removed from the text and no URLSpan is left, so a tap does not go to
        // a browser; a clickable span in its place opens the href in WebViewActivity.
        val answer = PhoneModelUtils.setTextLink(activity, "详见<a href=\"https://app.example/notice/3\">公告</a>。")
        assertEquals("详见公告。", answer.toString())
        assertEquals(0, answer.getSpans(0, answer.length, URLSpan::class.java).size)
        click(activity, answer, "公告")
        started.nextStartedActivity.let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://app.example/notice/3", it.getStringExtra("url"))
        }

        val agreement = TextView(activity)
        // Each bracketed part becomes its own link, and the title extra has the 《》 removed.
        PhoneModelUtils.urlChangeColor(activity, agreement, "我已阅读并同意《用户协议》和《隐私政策》", "《用户协议》", "《隐私政策》")
        click(activity, agreement.text, "《用户协议》")
        assertEquals("用户协议", started.nextStartedActivity.getStringExtra("title"))
        click(activity, agreement.text, "《隐私政策》")
        started.nextStartedActivity.let {
            assertEquals("隐私政策", it.getStringExtra("title"))
            assertEquals("https://app.example/privacy-policy.html", it.getStringExtra("url"))
        }

        // ACTION_DIAL only fills in the number in the dialler, so no call permission is needed.
        PhoneModelUtils.callPhone(activity, "4001234567")
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:4001234567", it.dataString)
        }
        // getVersion reads the app's version name.
        assertEquals("1.0.0", PhoneModelUtils.getVersion(activity))
    }

    @Test
    fun shapeGetsItsCornersAndColours() {
        val activity = launch(SafeCenterActivity::class.java).get()
        val view = View(activity)
        // The radii come in pairs per corner: top-left, top-right, bottom-right, bottom-left. The
        // third value goes to bottom-left and the fourth to bottom-right, so at density 1 the
        // pairs read 1, 2, 4, 3.
        ShapeCornerUtils.setShapeColor(view, 1.0, 1f, 2f, 3f, 4f, R.color.white, R.color.main_color)
        val shape = view.background as GradientDrawable
        val d = activity.resources.displayMetrics.density
        // The dp values are rounded to whole pixels: 3 dp at density 2.625 is 7.875 + 0.5, which
        // gives 8.
        val px = { dp: Int -> (dp * d + 0.5f).toInt().toFloat() }
        assertArrayEquals(floatArrayOf(px(1), px(1), px(2), px(2), px(4), px(4), px(3), px(3)), shape.cornerRadii, 0f)
        assertEquals(ContextCompat.getColor(activity, R.color.white), shape.color!!.defaultColor)

        val title = TagTextView(activity, Robolectric.buildAttributeSet().build())
        // Each tag becomes an ImageSpan in front of the content, so the two two-character tags
        // fill positions 0 to 4.
        title.setContentAndTag("X", listOf("招标", "公示"))
        val tags = (title.text as Spanned).getSpans(0, 4, ImageSpan::class.java).map { (it.drawable as BitmapDrawable).bitmap }
        assertEquals("招标公示X", title.text.toString())
        // Each tag has its own bitmap, and neither has been recycled after drawing.
        assertTrue(tags.size == 2 && tags[0] !== tags[1] && tags.none { it.isRecycled })
    }

    @Test
    fun uploadReportsTotalAndWrittenBytes() {
        // 20,000 bytes is enough that the body is written in more than one chunk, which the check
        // on the number of reports below needs.
        val file = RequestBody.create(MediaType.parse("application/octet-stream"), ByteArray(20_000) { it.toByte() })
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "bid.pdf", file).build()
        val reports = mutableListOf<Pair<Long, Long>>()
        val body = ProgressRequestBody(multipart, object : UploadProgressListener {
            override fun onProgress(total: Long, currentLength: Long) { reports += total to currentLength }
        })
        val sink = Buffer()
        // Writing the body reports progress as it goes; nothing is sent over a network here.
        body.writeTo(sink)
        val total = multipart.contentLength()
        assertEquals(total, sink.size())
        assertTrue(reports.size > 1)
        // Every report gives the full multipart length as the total. The written counts never go
        // down, and the last one equals the total, which is also the number of bytes in the sink.
        assertTrue(reports.all { it.first == total })
        assertEquals(reports.map { it.second }.sorted(), reports.map { it.second })
        assertEquals(total, reports.last().second)
    }

    @Test
    fun notificationPermissionIsAskedForAndExplainedAfterADenial() {
        val activity = launch(SafeCenterActivity::class.java).get()
        PermissionGrantedManager.grantNotificationPermission(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The first call asks for POST_NOTIFICATIONS straight away.
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        // The platform's notification permission group, which the explanation dialog lists.
        shadowOf(activity.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.NOTIFICATIONS"
            labelRes = activity.resources.getIdentifier("permgrouplab_notifications", "string", "android")
            icon = activity.resources.getIdentifier("perm_group_notifications", "drawable", "android")
        })
        // With the rationale flag set, the denial below leads to the explanation dialog, which
        // lists the group registered above.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // The answer to the request is given by hand, with every permission denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(findText(activity, "需要同意以下权限才能正常使用推送"))
        clickText(activity, "同意")
        // Tapping agree sends a new request, not the first one again.
        assertNotSame(request, shadowOf(activity).lastRequestedPermission)
    }
}
