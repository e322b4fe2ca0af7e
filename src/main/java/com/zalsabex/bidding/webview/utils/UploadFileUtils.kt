/*
 * Uploads one file as a multipart form and reports the URL the server returns. uploadFile shows
 * the activity's loading indicator, wraps the file in a "file" form part and sends it with the
 * extra map through MainHttpClientApi. The request is bound to the activity's lifecycle and
 * schedulers. On a reply the subscriber hides the loading indicator and reads the JSON, then
 * either passes data.url to onSuccess or toasts the server message.
 */
package com.zalsabex.bidding.webview.utils

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.main.MainHttpClientApi
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object UploadFileUtils {

    fun uploadFile(
        activity: BaseActivity,
        file: File,//上传的文件
        map: MutableMap<String, String>,
        onSuccess: OnSuccess //操作成功后的回调
    ) {
        activity.showLoading()
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        val body = RequestBody.create(MediaType.parse("application/*"), file)
        builder.addFormDataPart(
            "file",
            file.name,
            body
        )
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java)
        .uploadFile(builder.build(), map)
        .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    Log.i("sales", "upload==file$t")
                    activity.hideLoading()
                    // The cast throws ClassCastException if the reply's top-level JSON is not an
                    // object.
                    val jsonObj = JSON.parse(t) as JSONObject
                    val code: Int? = jsonObj.getInteger("code")

                    // Only a code of exactly 0 counts as success; a missing code or any other
                    // value shows the message field as a toast, and onSuccess is not called.
                    if (code != null && code == 0) {
                        val url = jsonObj.getJSONObject("data").getString("url")
                        onSuccess.onSuccess(url)
                    } else {
                        ToastUtils.showShortToast(jsonObj.getString("message"))
                    }
                }
            })
    }

}
