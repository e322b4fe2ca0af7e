/*
 * Downloads a URL into a named file and tells the user the path. download picks the target file,
 * fetches the body through the app's API interface, and has save write it. save posts each new
 * progress percentage to the UI thread, and the path it returns is shown in a success dialog.
 */
package com.zalsabex.bidding.webview.utils

import com.zalsabex.bidding.BiddingHttpClientApi
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager
import java.io.File
import okhttp3.ResponseBody

object DownloadFileUtils {

    /**
     * 下载文件: saves the file under the app's own files and tells the user where, showing the
     * progress while it is written.
     */
    fun download(activity: BaseActivity, url: String, fileName: String) {
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // are used then. An existing file of that name is overwritten.
        val file = File(activity.getExternalFilesDir(null) ?: activity.filesDir, fileName)
        HttpManager.getInstance().getApi(BiddingHttpClientApi::class.java).downloadFile(url)
            .map { body -> save(activity, body, file) }
            .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    CommonConfirmDialog.showSuccessDialog("已保存至$t")
                }
            })
    }

    private fun save(activity: BaseActivity, body: ResponseBody, file: File): String {
        val total = body.contentLength()
        var written = 0L
        // Starting at -1 makes the first chunk show a dialog even at 0%.
        var shown = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var count = input.read(buffer)
                while (count != -1) {
                    output.write(buffer, 0, count)
                    written += count
                    // Percent of the known length, e.g. 4096 of 16384 bytes gives 25. With an
                    // unknown length (contentLength gives -1) it stays 0, so one progress dialog
                    // appears.
                    val progress = if (total > 0) (written * 100 / total).toInt() else 0
                    if (progress != shown) {
                        shown = progress
                        activity.runOnUiThread { CommonConfirmDialog.showProgressDialog(progress) }
                    }
                    count = input.read(buffer)
                }
            }
        }
        return file.path
    }
}
