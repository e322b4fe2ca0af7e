/*
 * Shared behaviour for login-style screens: a password visibility toggle, SMS code requests with a
 * 60-second resend countdown, enabling a button while a field has text, and uploading a picked
 * file, plus the steps that finish a login. getPhoneCode starts countDown only after the server
 * answers with code 0. The timer field belongs to countDown and is cancelled in onDestroy. For
 * uploads, onAddFileClick stores the target ImageView and opens the chooser, and onActivityResult
 * later uploads the picked file, keeps the returned value in fileUrl and previews the local file
 * in that view.
 */
package com.zalsabex.bidding.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.zalsabex.bidding.R
import com.zalsabex.bidding.constant.AppConstant
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.login.ui.LoginActivity
import com.zalsabex.bidding.main.MainActivity
import com.zalsabex.bidding.main.MainHttpClientApi
import com.zalsabex.bidding.webview.utils.UploadFileUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.rmy.baselib.base.AppManager
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.FilePickResultUtils
import com.rmy.baselib.common.utils.RegexUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.TagEvent
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager
import java.io.File
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

abstract class BaseLoginActivity<T : ViewBinding> : BaseProjectActivity<T>() {

    /**
     * One flag for the whole activity, so every field passed to switchPasswordVisible shares the
     * same toggle state.
     */
    var is_pas_visible = false
    /**
     * Stays empty until an upload succeeds, and each later successful upload overwrites it.
     */
    var fileUrl: String = ""

    /**
     * Holds a timer only while a countdown runs, and onFinish sets it back to null.
     */
    internal var timer: CountDownTimer? = null


    // 登录成功保存token，及需要存储的信息
    fun loginSuccess(data: JSONObject, account: String, isInPage: Boolean) {
        // User data is saved before the event is posted, so listeners reacting to LOGIN_SUCCESS
        // already see the logged-in state.
        UserDataHelper.saveUserData(data, account)
        // When isInPage is true no new screen is started, so finishing this one reveals whatever
        // activity lies beneath it.
        if (!isInPage) {
            startActivity(Intent(activity, MainActivity::class.java))
        }
        EventBus.getDefault().post(TagEvent(AppConstant.LOGIN_SUCCESS))
        // Finishes LoginActivity through AppManager and then finishes this activity as well.
        AppManager.getInstance().finishActivity(LoginActivity::class.java)
        finish()
    }


    //是否可见
    protected open fun switchPasswordVisible(etVerificationCode: EditText, ivPasVisible: ImageView) {
        // Each call flips the state: a null transformation method shows plain text, and
        // PasswordTransformationMethod masks it again.
        if (!is_pas_visible) {
            //密码可见
            etVerificationCode.transformationMethod = null
            ivPasVisible.setImageResource(R.mipmap.pas_visible)
            is_pas_visible = true
        } else {
            //密码不可见
            etVerificationCode.transformationMethod = PasswordTransformationMethod()
            ivPasVisible.setImageResource(R.mipmap.pas_invisible)
            is_pas_visible = false
        }
    }


    /**
     * 获取验证码
     */
    @SuppressLint("SetTextI18n")
    open fun getPhoneCode(tvGainCode: TextView, phone: String, msgType: String) {
        // An invalid number returns before the loading indicator appears, so no request is sent.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShortToast("请输入正确手机号~")
            return
        }
        // The cast fails if the text view's context is not a BaseActivity.
        val activity = tvGainCode.context as BaseActivity
        activity.showLoading()

        val map: MutableMap<String, String> = HashMap()
        map["mobile"] = phone
        map["msgType"] = msgType

        val api = HttpManager.getInstance().getApi(MainHttpClientApi::class.java).getPhoneCode(map)
        api.compose(RxUtil.bindLifecycleAndApplySchedulers(this@BaseLoginActivity))
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    Log.i("login", "loginCode===$t")
                    activity.hideLoading()
                    val resultJson = JSON.parse(t) as JSONObject
                    val code = resultJson.getInteger("code")
                    val message = resultJson.getString("message")
                    // A reply of {"code":0} starts the countdown, while a missing or non-zero code
                    // shows the server's message as a toast instead.
                    if (code != null && code == 0) {
                        countDown(tvGainCode)
                    } else {
                        ToastUtils.showShortToast(message)
                    }
                }
            })
    }


    @SuppressLint("SetTextI18n")
    open fun countDown(tvGainCode: TextView) {
        // Runs for 60 000 ms with a tick every 1000 ms. For example, 45 300 ms remaining becomes
        // 45 by integer division and shows "45s重新获取".
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                tvGainCode.text = seconds.toString() + "s重新获取"
                // The control is disabled again on every tick, so it cannot be tapped during the
                // countdown.
                setGainCodeEnable(false, tvGainCode)
            }

            override fun onFinish() {
                // When the countdown ends, the text resets and the control is enabled again so a
                // new code can be requested.
                timer!!.cancel()
                timer = null
                tvGainCode.text = "获取验证码"
                setGainCodeEnable(true, tvGainCode)
            }
        }
        (timer as CountDownTimer).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any remaining ticks from writing to the text view after the activity is
        // gone.
        timer?.cancel()
    }


    internal fun setGainCodeEnable(enable: Boolean, tvGainCode: TextView) {
        // Blue means the control can be tapped, and grey means it is disabled.
        val colorStr = if (enable) "#3370FF" else "#CACBCC"
        tvGainCode.setTextColor(Color.parseColor(colorStr))
        tvGainCode.isEnabled = enable
    }

    /**
     * 编辑框变化监听
     * @param editText
     * @param btn
     */
    protected open fun editChangeListen(editText: EditText, btn: Button) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button is enabled only while the field holds at least one character. Each
                // call adds another watcher.
                btn.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }



    fun onAddFileClick(view: View) {
        // Kept for the preview in onActivityResult, and the cast fails for any view that is not an
        // ImageView.
        ivFile = view as ImageView
        startChooseFile()
    }

    private fun startChooseFile() {
        CommonConfirmDialog.showCustomDialog(this.activity, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var mFilePath: String
        // Request CHOOSE_REQUEST uses the first picked image's compressed path, and 106 resolves a
        // picked document's path. Any other request or a cancelled result does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Only the first picked image is used, through its compressed file path.
            mFilePath = PictureSelector.obtainMultipleResult(data)[0].compressPath
        } else if (requestCode == 106 && resultCode == RESULT_OK) {
            val uri = data?.data
            mFilePath = FilePickResultUtils.getPath(activity, uri)
        } else return

        //上传文件
        val file = File(mFilePath)
        // The limit is 100·1024·1024 = 104 857 600 bytes. A larger file shows a toast and is not
        // uploaded.
        if(file.length() > 100*1024*1024){
            ToastUtils.showShortToast("文件不能超过100M~")
            return
        }
        val map: MutableMap<String, String> = HashMap()
        // These are the upload parameters: a generic application content type, type "other", the
        // local path and the file name.
        map["contentType"] = "application/*"
        map["type"] = "other"
        map["file"] = mFilePath
        map["fileName"] = file.name

        UploadFileUtils.uploadFile(activity, file, map, object : OnSuccess {
            override fun onSuccess(content: Any) {
                // The server's result is stored in fileUrl, while the preview loads the local
                // file. onAddFileClick must have run first or ivFile is uninitialized.
                fileUrl = content as String
                Glide.with(activity).load(mFilePath).into(ivFile)
            }
        })
    }


    /**
     * Set only by onAddFileClick and read in the upload callback.
     */
    private lateinit var ivFile: ImageView


}
