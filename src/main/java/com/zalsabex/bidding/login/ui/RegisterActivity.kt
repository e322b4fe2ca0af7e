/*
 * Collects the enterprise name, phone, password and verification code from the registration form,
 * validates them, and posts them to the register endpoint. The code button stores the typed phone
 * in `phone` before calling the inherited getPhoneCode. The register button runs checkInput, which
 * refreshes all four fields from the inputs and calls register only when every check passes.
 * register parses the reply as JSON. When code is 0 it passes the data object, phone and isInPage
 * to loginSuccess; otherwise it toasts the server message.
 */
package com.zalsabex.bidding.login.ui

import android.text.InputFilter
import android.util.Log
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.base.BaseLoginActivity
import com.zalsabex.bidding.databinding.ActivityRegisterBinding
import com.zalsabex.bidding.main.MainHttpClientApi
import com.zalsabex.bidding.webview.utils.InputLimitUtils
import com.rmy.baselib.common.utils.RegexUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

/**
 * 功能:注册
 */
class RegisterActivity : BaseLoginActivity<ActivityRegisterBinding>() {

    private var enterprise = ""
    var phone = ""
    private var password = ""
    private var code = ""
    /**
     * Read once from the launching intent's "isInPage" extra, defaulting to false, and forwarded
     * to loginSuccess after a successful registration.
     */
    val isInPage by lazy {
        intent.getBooleanExtra("isInPage",false)
    }

    override fun initView() {
        super.initView()
        binding.tvGainCode.setOnClickListener {
            phone = binding.etPhoneNum.text.toString()
            getPhoneCode(it as TextView,phone,"")
        }
        binding.btnRegister.setOnClickListener {
            checkInput()
        }
        // The enterprise name must pass InputLimitUtils.filter and is capped at 40 characters.
        binding.etEnterpriseName.filters = arrayOf(InputLimitUtils.filter, InputFilter.LengthFilter(40))
    }

    private fun checkInput(){
        enterprise = binding.etEnterpriseName.text.toString()
        phone = binding.etPhoneNum.text.toString()
        password = binding.etPas.text.toString()
        code = binding.etCode.text.toString()
        // Checks run in order and only the first failure is toasted. For example, an empty
        // enterprise with a bad phone shows only the enterprise message. An empty phone fails at
        // the isMobileSimple check.
        if(enterprise.isEmpty()){
            ToastUtils.showShortToast("请输入企业~")
        }else if(!RegexUtils.isMobileSimple(phone)){
            ToastUtils.showShortToast("请输入正确手机号~")
        }else if(password.isEmpty()){
            ToastUtils.showShortToast("请输入密码~")
        }else if(code.isEmpty()){
            ToastUtils.showShortToast("请输入验证码~")
        }else{
            register()
        }
    }

    private fun register(){
        // Shows loading here; only the success callback below hides it.
        showLoading()
        val map = HashMap<String,String>()
        // The key names, including "vertifyCode", are sent exactly as written.
        map["userType"] = "bidder"
        map["enterpriseName"] = enterprise
        map["phone"] = phone
        map["password"] = password
        map["vertifyCode"] = code
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java)
            .register(map)
            .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    hideLoading()
                    val res:JSONObject = JSON.parse(t) as JSONObject
                    Log.i("register","register=="+res.getString("message"))
                    // This local `code` shadows the field. getInteger yields null when the key is
                    // absent, so the null check comes before the comparison. A missing or non-zero
                    // code falls to the message toast.
                    val code = res.getInteger("code")
                    if(code!=null && code==0){
                        val result:JSONObject = res.getJSONObject("data")
                        loginSuccess(result,phone,isInPage)
                    }else{
                        val msg = res.getString("message")
                        ToastUtils.showShortToast(msg)
                    }
                }
            }

            )
    }

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

}
