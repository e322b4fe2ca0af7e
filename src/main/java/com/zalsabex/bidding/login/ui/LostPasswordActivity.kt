/*
 * Resets a password from a phone number, a new password and a verification code, and can request a
 * code through the inherited getPhoneCode. On submit, checkInput reads and validates all three
 * inputs before lostPassword posts them through MainHttpClientApi.lostPassword. The three fields
 * are shared state that checkInput fills and lostPassword reads, so the request must follow
 * checkInput. A response code of 0 shows a success toast and closes the screen; anything else
 * shows the server's message.
 */
package com.zalsabex.bidding.login.ui

import android.util.Log
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.base.BaseLoginActivity
import com.zalsabex.bidding.databinding.ActivityLostPasswordBinding
import com.zalsabex.bidding.main.MainHttpClientApi
import com.rmy.baselib.common.utils.RegexUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

class LostPasswordActivity : BaseLoginActivity<ActivityLostPasswordBinding>() {
    private var phone = ""
    private var password = ""
    private var code = ""
    override fun getViewBinding(): ActivityLostPasswordBinding =
        ActivityLostPasswordBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.include.normalTitle.text = "忘记密码"
        // The phone stored here is read again by checkInput on submit, so the request uses the
        // field's text at that later moment.
        binding.tvGainCode.setOnClickListener { view ->
            phone = binding.etPhoneNum.text.toString()
            getPhoneCode((view as TextView),phone,"")
        }

        binding.btnRegister.setOnClickListener {
            checkInput()

        }
    }

    private fun checkInput() {
        phone = binding.etPhoneNum.text.toString()
        password = binding.etPas.text.toString()
        code = binding.etCode.text.toString()
        // Checks run in order and only the first failure is reported. For example, a valid phone
        // with an empty password and an empty code shows the password message alone.
        when {
            !RegexUtils.isMobileSimple(phone) -> {
                ToastUtils.showShortToast("请输入正确手机号~")
            }
            password.isEmpty() -> {
                ToastUtils.showShortToast("请输入密码~")
            }
            code.isEmpty() -> {
                ToastUtils.showShortToast("请输入验证码~")
            }else->{
            lostPassword()
        }
        }

    }

    /**
     * Relies on phone, password and code having just been set by checkInput; hideLoading is called
     * only in the data callback below.
     */
    private fun lostPassword() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["phone"] = phone
        params["newPassword"] = password
        params["vertifyCode"] = code
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java)
            .lostPassword(params)
            .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    hideLoading()
                    Log.i("login","lostPassword=="+t)
                    val find = JSON.parse(t) as JSONObject
                    // A null or non-zero code keeps the screen open so the input can be corrected
                    // and submitted again.
                    if (find.getInteger("code")!=null&&find.getInteger("code")==0){
                        ToastUtils.showShortToast("密码找回成功~")
                        finish()
                    }else{
                        ToastUtils.showShortToast(find.getString("message"))
                    }
                }
            })
    }


}
