/*
 * Opens dialogs through the DialogX and XPopup libraries, and from some of them starts the picture
 * picker, the file manager, WeChat sharing or a clipboard copy. Each call builds and shows a new
 * dialog, and no state outlives a call. Most methods report the user's choice through OnSuccess,
 * with a value whose type depends on the method: the clicked View, an Int index, an IntArray of
 * selected indexes, or an empty string.
 */
package com.zalsabex.bidding.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.zalsabex.bidding.R
import com.zalsabex.bidding.main.bean.NormalBean
import com.zalsabex.bidding.webview.utils.GlideEngine
import com.zalsabex.bidding.webview.utils.PhoneModelUtils
import com.zalsabex.bidding.wxapi.config.WxManager
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import com.kongzue.dialogx.util.TextInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.FileUtils

object CommonConfirmDialog {
    /**
     * 选择提示弹窗
     *
     * @param title    标题
     * @param content  内容
     * @param ok       确认提示
     * @param cancel   取消提示
     * @param onSuccess 回调
     */
    fun showConfirmDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        onSuccess: OnSuccess
    ) {
       // The four strings go to MessageDialog.show in order: title, message, OK text, cancel text.
       // Only the OK button calls onSuccess, and it passes the clicked button View.
       MessageDialog.show(title, content, ok, cancel)
            .setOkButton { _: MessageDialog, v: View ->
                onSuccess.onSuccess(v)
                // Returning false lets DialogX close the dialog after the click; returning true
                // would keep it open.
                false
            }.setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#232324")))
    }

    /**
     * 底部弹窗
     */
    fun showBottomDialog(title: String,array: MutableList<String>, onSuccess: OnSuccess){
        // Menu rows follow the list order, so the index given to onSuccess is the item's position
        // in array: tapping the third entry reports 2.
        BottomMenu.show(array.toTypedArray())
            .setMessage(title)
            .setCancelButton("取消") { _, _ -> false }
            .setOnMenuItemClickListener { _: BottomMenu?, _: CharSequence?, index: Int ->
                onSuccess.onSuccess(index)
                // Returning false lets the menu close after an item is chosen.
                false
            }
            .setMenuTextInfo(TextInfo().setFontColor(Color.parseColor("#232324")))
            .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#232324")))
    }

    /**
     * 依附列表弹窗
     *
     * @param builder
     * @param data
     * @param iconIds
     * @param onSuccess
     */
    @SuppressLint("NonConstantResourceId")
    fun showAttachDialog(
        builder: XPopup.Builder,
        data: Array<String>,
        iconIds: IntArray?,
        onSuccess: OnSuccess
    ) {
        // iconIds may be null for a list with no icons; onSuccess gets the tapped position and the
        // item text is dropped.
        builder.asAttachList(
            data, iconIds
        ) { position: Int, _: String? -> onSuccess.onSuccess(position) }
            .show()
    }
    //部分阴影
    fun showPartShadow(
        context: Context,
        v: View,
        list: ArrayList<NormalBean>,
        onSuccess: OnSuccess
    ) {
        // The popup instance is kept in a local so that the same object receives the listener and
        // the data after show() returns.
        val customPartShadowPopupView = CustomPartShadowPopupView(context)
        XPopup.Builder(context)
            .atView(v)
            .setPopupCallback(object : SimpleCallback() {
                // Both lifecycle callbacks are empty, so showing and dismissing trigger nothing
                // here.
                override fun onShow(popupView: BasePopupView) {

                }

                override fun onDismiss(popupView: BasePopupView) {

                }
            })
            .asCustom(customPartShadowPopupView)
            .show()
        // The click listener and list data are set only after show(), so the view must accept them
        // while already displayed.
        customPartShadowPopupView.setTabClickListener(onSuccess)
        customPartShadowPopupView.setListData(list)

    }
    /**
     * 查看大图
     *
     * @param view
     * @param position
     * @param urlList
     */
    fun showBigImage(view: View, position: Int, urlList: MutableList<String>) {
        // The URLs are copied into a MutableList<Any> because the image viewer takes a list of
        // Any.
        val data: MutableList<Any> = ArrayList()
        data.addAll(urlList)
        // If view is not an ImageView, the safe cast passes null as the source view. position
        // picks the first image shown: 2 opens the third URL.
        XPopup.Builder(view.context)
            .asImageViewer(view as? ImageView, position, data, null, SmartGlideImageLoader())
            .show()
    }


    /**
     * 底部多选弹窗
     */
    fun showBottomMultiDialog(
        title: String, array: MutableList<String>,
        selectArray: IntArray, onSuccess: OnSuccess
    ) {
        // This starts as the caller's selection and is replaced on every multi-select change. The
        // confirm button reports the latest indexArray.
        var selectedArray: IntArray? = selectArray
        var multiSelectMenuResultCache = ""
        // The listener only records the latest multi-selection. The button set by setCancelButton,
        // labelled "确定", is the only one that reports it. setSelection runs before any change, so
        // it pre-checks the caller's selectArray.
        BottomMenu.show(array.toTypedArray()).setOnMenuItemClickListener(object : OnMenuItemSelectListener<BottomMenu?>() {
            override fun onMultiItemSelect(
                dialog: BottomMenu?,
                text: Array<CharSequence>,
                indexArray: IntArray?
            ) {
                // The cache is rebuilt on each change: selected texts A and B give "A,B," with a
                // trailing comma.
                multiSelectMenuResultCache = ""
                for (s: CharSequence in text) {
                    multiSelectMenuResultCache += "$s,"
                }
                // If the menu reports a null array here, the !! in the button handler throws when
                // the user confirms.
                selectedArray = indexArray
            }
        })
            .setMessage(title)
            .setCancelButton("确定") { _, _ ->
                onSuccess.onSuccess(selectedArray!!)
                false
            }
            .setSelection(selectedArray)
    }
    /**
     * 居中自定义弹窗
     */
    @SuppressLint("NonConstantResourceId")
    fun showCenterCustomDialog(
        activity: Context,
        @LayoutRes layout: Int,
        onSuccess: OnSuccess
    ) {
        // The layout must contain iv_close and tv_sure. Because setCancelable(false) is set, those
        // two views are the intended way to close the dialog, and the mask is tinted with
        // R.color.black40.
        CustomDialog
            .show(object : OnBindView<CustomDialog?>(layout) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                        dialog!!.dismiss()
                    }
                    v.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                        dialog!!.dismiss()
                        // The dialog is dismissed before onSuccess runs, and the callback only
                        // receives an empty string as a signal.
                        onSuccess.onSuccess("")
                    }
                }
            })
            .setCancelable(false)
            .setMaskColor(ContextCompat.getColor(activity, R.color.black40))

    }
    /**
     * 自定义底部弹窗
     */
    fun showCustomDialog(
        activity:BaseActivity,
        onSuccess: OnSuccess?
    ) {
        // Shows a bottom sheet with an empty title and message; dialog_choose_file supplies the
        // cancel, camera, gallery and file buttons. onSuccess is not called in this method.
        BottomDialog
            .show("", "", object : OnBindView<BottomDialog?>(R.layout.dialog_choose_file) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog!!.dismiss()
                    }
                    val tvCamera = v.findViewById<TextView>(R.id.tv_camera)
                    tvCamera.setOnClickListener {
                        dialog!!.dismiss()
                        // Camera and gallery both return to the activity with request code
                        // CHOOSE_REQUEST, so the result handler cannot tell them apart by code.
                        PictureSelector.create(activity)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    }
                    // The gallery picker allows one image only, uses the WeChat-style UI and
                    // compresses the result.
                    val tvPic = v.findViewById<TextView>(R.id.tv_pic)
                    tvPic.setOnClickListener {
                        dialog!!.dismiss()
                        PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .isCompress(true)
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    }
                    val tvFile = v.findViewById<TextView>(R.id.tv_file)
                    tvFile.setOnClickListener {
                        dialog!!.dismiss()
                       // Each button dismisses the sheet before starting its action, so the sheet
                       // is gone when the other screen opens.
                       FileUtils.openFileManager(activity)
                    }
                }
            })
    }
    /*分享*/
    fun showCustomDialogShare(
        activity:BaseActivity,
        title: String,
        content: String,
        url: String,
        onSuccess: OnSuccess?
    ) {
        // The share layout reuses the tv_camera, tv_pic and tv_file ids; here they stand for two
        // WeChat share actions and a copy action.
        BottomDialog
            .show("", "", object : OnBindView<BottomDialog?>(R.layout.dialog_share) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog!!.dismiss()
                    }
                    val tvCamera = v.findViewById<TextView>(R.id.tv_camera)
                    tvCamera.setOnClickListener {
                        dialog!!.dismiss()
                        // The two share buttons pass the same title, content and url and differ
                        // only in the last argument given to WxManager.shareWX, 0 here and 1
                        // below.
                        WxManager.shareWX(activity,title, content, url,0)
                    }
                    val tvPic = v.findViewById<TextView>(R.id.tv_pic)
                    tvPic.setOnClickListener {
                        dialog!!.dismiss()
                        WxManager.shareWX(activity,title, content, url,1)
                    }
                    val tvFile = v.findViewById<TextView>(R.id.tv_file)
                    tvFile.setOnClickListener {
                        dialog!!.dismiss()
                        // Only the url is copied; title and content are not included.
                        PhoneModelUtils.copyContentToClipboard(activity, url)
                    }
                }
            })
    }

    /**
     * 成功提示
     *
     * @param content
     */
    fun showSuccessDialog(content: String) {
        // TYPE.SUCCESS shows the success icon with the text; TYPE.ERROR in the next method shows
        // the error icon.
        TipDialog.show(content, WaitDialog.TYPE.SUCCESS)
    }

    /**
     * 提示
     *
     * @param content
     */
    fun showErrorDialog(content: String) {
        TipDialog.show(content, WaitDialog.TYPE.ERROR)
    }

    /**
     * 显示进度
     *
     * @param progress
     */
    fun showProgressDialog(progress: Int) {
        // progress is a whole percent. For example, 45 shows "加载中45%" with 45 / 100f = 0.45 as the
        // fill fraction.
        WaitDialog.show("加载中" + progress + "%", progress / 100f)
    }
}
