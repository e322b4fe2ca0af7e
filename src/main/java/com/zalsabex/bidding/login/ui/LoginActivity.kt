/*
 * Lets a user sign in with a phone number plus either a verification code or a password, both
 * typed into one shared field. initView reconfigures that field whenever the login-way radio group
 * changes, sends every clickable view to onClick, and uses two text watchers to enable the login
 * button while both fields hold text. Tapping login requires the agreement checkbox. login() then
 * copies the inputs into account and phone_code_str and posts them through
 * MainHttpClientApi.login. When the response code is 0, it hands the parsed data object to the
 * inherited loginSuccess.
 */
package com.zalsabex.bidding.login.ui

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.zalsabex.bidding.R
import com.zalsabex.bidding.base.BaseLoginActivity
import com.zalsabex.bidding.databinding.ActivityLoginBinding
import com.zalsabex.bidding.main.MainHttpClientApi
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import com.rmy.baselib.common.utils.KeyboardUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

open class LoginActivity : BaseLoginActivity<ActivityLoginBinding>() {

    private var account = ""
    private var phone_code_str = ""
    /**
     * Read from the launching intent on first access, defaulting to false when the extra is
     * absent; it is passed on unchanged to the register screen and to loginSuccess.
     */
    private val isInPage by lazy{
        intent.getBooleanExtra("isInPage",false)
    }
    override fun getViewBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)


    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()

        // Clearing the shared field first keeps a code typed in one mode from being submitted as a
        // password in the other. The clear also fires the field's text watcher, which disables the
        // login button until something is typed again.
        binding.rgLoginWay.setOnCheckedChangeListener { _, checkId ->
            binding.etVerificationCode.setText("")
            when (checkId) {
                R.id.rb_code_login -> {
                    binding.tvGainCode.visibility = View.VISIBLE
                    binding.ivPasVisible.visibility = View.GONE
                    binding.etVerificationCode.hint = "验证码"
                    binding.etVerificationCode.inputType = InputType.TYPE_CLASS_NUMBER
                    // Code mode accepts digits only, capped at 6 characters; the filter array is
                    // replaced as a whole, so no earlier filter remains.
                    binding.etVerificationCode.filters= arrayOf(InputFilter.LengthFilter(6))
                }
                R.id.rb_password_login -> {
                    binding.tvGainCode.visibility = View.GONE
                    binding.ivPasVisible.visibility = View.VISIBLE
                    binding.etVerificationCode.hint = "密码"

                    // The input type follows the inherited is_pas_visible flag, so returning to
                    // password mode keeps whichever visibility was last chosen; length is capped
                    // at 20.
                    binding.etVerificationCode.inputType =
                            if (is_pas_visible) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etVerificationCode.filters= arrayOf(InputFilter.LengthFilter(20))
                }
            }

        }
        binding.run {
            ivPasVisible.setOnClickListener(this@LoginActivity)
            tvGainCode.setOnClickListener(this@LoginActivity)
            tvPrivacyProtol.setOnClickListener(this@LoginActivity)
            tvRegisterProtol.setOnClickListener(this@LoginActivity)
            btnLogin.setOnClickListener(this@LoginActivity)
            tvRegister.setOnClickListener(this@LoginActivity)
            tvLostPas.setOnClickListener(this@LoginActivity)
        }
        binding.etPhoneNum.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A non-empty phone enables the button only if the code field already has
                    // text; with an empty code field the button state is left unchanged. Clearing
                    // the phone disables it.
                    if (s.isNotEmpty()) {
                        if (binding.etVerificationCode.text.isNotEmpty()){
                            binding.btnLogin.isEnabled = true
                        }
                    } else {
                        binding.btnLogin.isEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            }
        )
        binding.etVerificationCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                   // Recomputed from both fields on every edit of the shared field. For example,
                   // code "12" with phone "" gives false.
                   binding.btnLogin.isEnabled = (s.isNotEmpty() && binding.etPhoneNum.text.toString().isNotEmpty())

                }

                override fun afterTextChanged(s: Editable) {

                }
            }
        )
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_register -> {
                IntentUtils.startRegister(this,isInPage)
            }
            // The keyboard is hidden before the checkbox test, so it closes whether or not the
            // request is sent.
            R.id.btn_login -> {
                KeyboardUtils.hideKeyboard(v)
                if (!binding.cbLoginProtocolTv.isChecked){
                    ToastUtils.showShortToast("请勾选协议")
                    return
                }
                login()
            }
            R.id.tv_gain_code -> {
                //获取验证码
                getPhoneCode(
                    binding.tvGainCode,
                    binding.etPhoneNum.text.toString(),
                    ""
                )
            }
            R.id.tv_lost_pas -> {
                val intent = Intent(this, LostPasswordActivity::class.java)
                startActivity(intent)
            }
            R.id.iv_pas_visible -> {
                //密码是否可见按钮
                switchPasswordVisible(binding.etVerificationCode, binding.ivPasVisible)
            }
            R.id.tv_register_protol -> {
                //用户协议
                IntentUtils.startWebView(this,
                    "https://portal.example/user-agreement.html","用户协议")
            }
            R.id.tv_privacy_protol -> {
                //隐私政策
                IntentUtils.startWebView(this,
                    "https://portal.example/privacy-policy.html","隐私政策")
            }
        }
    }

    /*
     * 登录请求
     * */
    private fun login() {
        // Both inputs are copied at send time, so the callback passes loginSuccess the number that
        // was submitted even if the field is edited while the request is pending.
        account = binding.etPhoneNum.text.toString()
        phone_code_str = binding.etVerificationCode.text.toString()
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["phone"] = account
        // The radio button picks the key: password mode sends the shared field as password, and
        // any other state sends it as vertifyCode.
        if (binding.rbPasswordLogin.isChecked){
            params["password"] = phone_code_str
        }else{
            params["vertifyCode"] = phone_code_str
        }

        HttpManager.getInstance().getApi(MainHttpClientApi::class.java)
            .login(params)
            .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    hideLoading()
                    val find = JSON.parse(t) as JSONObject
                    Log.i("login","login=="+find.getString("message"))
                    // Success needs a non-null code equal to 0; a missing code or any other value
                    // shows the server's message instead. For example, {"code":0,"data":{...}}
                    // calls loginSuccess with the data object.
                    if (find.getInteger("code")!=null&&find.getInteger("code")==0){
                        val jsonObject = find.getJSONObject("data")
                        loginSuccess(jsonObject,account,isInPage)
                    }else{
                        ToastUtils.showShortToast(find.getString("message"))
                    }
                }
            })
    }
}
