/*
 * Calls the static dialog helpers of CommonConfirmDialog over a launched screen. Each dialog is
 * judged by what appears in the windows and by what reaches its callback or the started Intents.
 * Taps go through tap or tapId: both wait for the view, click it, then let the animations settle,
 * so the checks after a tap see the dialog already gone. The local got holds the latest callback
 * value and is overwritten by each dialog in turn.
 */
package com.zalsabex.bidding

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lxj.xpopup.XPopup
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.person.ui.page.SafeCenterActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The dialog helpers of CommonConfirmDialog, called on a screen of the app. */
class DialogsTest : AppTest() {

    /**
     * Launched first in each test so the dialogs have a screen to show over.
     */
    private fun host(): SafeCenterActivity = launch(SafeCenterActivity::class.java).get()

    /** Lets the dialogs' animations run to their end. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Searches every window depth first and returns the first match that is shown; a hidden match
     * is skipped, but its children are still searched.
     */
    private fun findView(match: (View) -> Boolean): View? {
        fun walk(v: View): View? = if (match(v) && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return windows().firstNotNullOfOrNull { walk(it) }
    }

    /** Taps the view showing the text, as a row of a list when it is one. */
    private fun tap(text: String) {
        waitUntil("text $text") { findText(null, text) != null }
        val view = findText(null, text)!!
        var row: View = view
        // Climbs until the parent is a list or no longer a view, so row ends as the list's direct
        // child or as the window's root.
        while (row.parent is View && row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as? AdapterView<*>
        if (list != null) {
            // A finger first touches the list (the menu notes where it was), then the row is clicked.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.x + 1, row.y + 1, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, row.x + 1, row.y + 1, 0))
            list.performItemClick(row, list.getPositionForView(row), 0)
        } else view.performClick()
        settle()
    }

    private fun tapId(id: Int) {
        waitUntil("view $id") { findView { it.id == id } != null }
        findView { it.id == id }!!.performClick()
        settle()
    }

    @Test
    fun confirmAndMenusReportTheChoice() {
        host()
        var got: Any? = null
        // Confirming passes the clicked button's View to the callback, and the dialog is gone
        // after the settle.
        CommonConfirmDialog.showConfirmDialog("提示", "确认删除吗？", "删除", "取消") { got = it }
        tap("删除")
        assertTrue(got is View)
        assertNull(findText(null, "确认删除吗？"))

        CommonConfirmDialog.showBottomDialog("选择类型", mutableListOf("甲", "乙", "丙")) { got = it }
        tap("乙")
        // The single choice list reports the tapped row's index, 1 for 乙, and closes.
        assertEquals(1, got)
        assertNull(findText(null, "选择类型"))

        // Index 0 starts checked; tapping 西 adds index 2, and only 确定 reports the result, [0, 2].
        CommonConfirmDialog.showBottomMultiDialog("选择地区", mutableListOf("东", "南", "西"), intArrayOf(0)) { got = it }
        tap("西")
        tap("确定")
        assertArrayEquals(intArrayOf(0, 2), got as IntArray)
        assertNull(findText(null, "选择地区"))
    }

    @Test
    fun attachListReportsThePositionAndImageViewerOpensThePicked() {
        val activity = host()
        var got: Any? = null
        // The attach list reports the tapped position, 1 for 删除, and closes.
        CommonConfirmDialog.showAttachDialog(XPopup.Builder(activity).atView(activity.binding.root),
            arrayOf("编辑", "删除"), null) { got = it }
        tap("删除")
        assertEquals(1, got)
        assertNull(findText(null, "编辑"))

        val thumb = ImageView(activity)
        // With position 1 the viewer loads the second path; the viewer is any shown ImageView
        // other than the thumbnail, and Glide's target tag names its model.
        CommonConfirmDialog.showBigImage(thumb, 1, mutableListOf("first.png", "second.png"))
        waitUntil("viewer") { findView { it is ImageView && it !== thumb } != null }
        val viewer = findView { it is ImageView && it !== thumb }!!
        assertTrue(viewer.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("model=second.png"))
    }

    @Test
    fun centerDialogClosesOrConfirms() {
        val activity = host()
        var got: Any? = null
        CommonConfirmDialog.showCenterCustomDialog(activity, R.layout.dialog_identify) { got = it }
        // Closing reports nothing, so got stays null, while 去认证 does call back.
        tapId(R.id.iv_close)
        assertNull(got)
        assertNull(findText(null, "去认证"))

        CommonConfirmDialog.showCenterCustomDialog(activity, R.layout.dialog_identify) { got = it }
        tap("去认证")
        assertEquals("", got)
        assertNull(findText(null, "去认证"))
    }

    @Test
    fun fileSourceAndShareSheets() {
        val activity = host()
        val started = shadowOf(activity)
        // The picker ignores an opening within 800 ms (real time) of the last, as a double tap.
        Thread.sleep(850)
        // 拍照 and 从相册选择 open the picker for result with request code 188. 选择文件 starts a chooser
        // with ACTION_GET_CONTENT right after the camera, without a wait.
        CommonConfirmDialog.showCustomDialog(activity, null)
        tap("拍照")
        started.nextStartedActivityForResult.let {
            assertEquals(PictureSelectorCameraEmptyActivity::class.java.name, it.intent.component!!.className)
            assertEquals(188, it.requestCode)
        }
        CommonConfirmDialog.showCustomDialog(activity, null)
        tap("选择文件")
        assertEquals(Intent.ACTION_GET_CONTENT, started.nextStartedActivity.action)
        Thread.sleep(850)
        CommonConfirmDialog.showCustomDialog(activity, null)
        tap("从相册选择")
        started.nextStartedActivityForResult.let {
            assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, it.intent.component!!.className)
            assertEquals(188, it.requestCode)
        }

        CommonConfirmDialog.showCustomDialogShare(activity, "项目", "详情", "https://app.example/bid/7", null)
        // Copying puts the link on the clipboard with a 复制成功 toast; here sending to a friend only
        // has to close the sheet.
        tap("复制链接")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://app.example/bid/7", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        CommonConfirmDialog.showCustomDialogShare(activity, "项目", "详情", "https://app.example/bid/7", null)
        tap("发送给好友")
        assertNull(findText(null, "复制链接"))
    }

    @Test
    fun tipAndProgressDialogsShowTheirText() {
        host()
        CommonConfirmDialog.showSuccessDialog("保存成功")
        waitUntil("success tip") { findText(null, "保存成功") != null }
        CommonConfirmDialog.showErrorDialog("保存失败")
        waitUntil("error tip") { findText(null, "保存失败") != null }
        // The helper takes a percentage: 45 shows as 加载中45% and sets WaitDialog's progress to
        // 0.45.
        CommonConfirmDialog.showProgressDialog(45)
        waitUntil("progress") { findText(null, "加载中45%") != null }
        assertEquals(0.45f, WaitDialog.getInstance().progress, 0.001f)
    }
}
