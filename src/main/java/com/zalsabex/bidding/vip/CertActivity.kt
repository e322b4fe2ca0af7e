/*
 * Collects an enterprise's real-name certification details, checks them locally and posts them to
 * the server. The form opens prefilled from values stored in MMKV, including the license image URL
 * held in fileUrl, and the code button checks the phone number before calling getPhoneCode. Submit
 * runs checkInput, which copies the trimmed fields into the properties and stops at the first
 * failing rule with a toast. Only when every rule passes does submitCertMsg build the request from
 * those properties. A success response records the submitted status and closes the screen.
 */
package com.zalsabex.bidding.vip

import android.text.InputFilter
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.zalsabex.bidding.base.BaseLoginActivity
import com.zalsabex.bidding.databinding.ActivityCertBinding
import com.zalsabex.bidding.main.view.IdentifyStatusEnum
import com.zalsabex.bidding.vip.bean.LegalPerson
import com.zalsabex.bidding.webview.utils.InputLimitUtils
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.utils.RegexUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

class CertActivity : BaseLoginActivity<ActivityCertBinding>() {
    /**
     * Read from MMKV on first use and sent unchanged as the enterprise name; it is shown but not
     * edited on this screen.
     */
    private val enterpriseName by lazy {
        MMKVUtils.getString("enterpriseName")
    }

    /**
     * These hold the trimmed form values that checkInput sets and submitCertMsg reads, so they
     * must be filled in that order.
     */
    private var taxNo = ""
    private var name = ""
    private var idNo = ""
    private var mobile = ""
    private var vertifyCode = ""

    override fun getViewBinding(): ActivityCertBinding {
        return ActivityCertBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.include.normalTitle.text = "实名认证"
        binding.tvCompany.text = enterpriseName
        initData()

        binding.tvGainCode.setOnClickListener {
            // Here the number is taken untrimmed, unlike in checkInput.
            mobile = binding.tvLegalPhone.text.toString()
            if (!RegexUtils.isMobileSimple(mobile)) {
                ToastUtils.showShortToast("请输入正确手机号~")
                return@setOnClickListener
            }
            getPhoneCode(binding.tvGainCode, mobile, "")
        }

        binding.btSubmit.setOnClickListener {
            checkInput()
        }
    }

    private fun initData() {
        binding.tvTax.setText(MMKVUtils.getStringEmpty("taxNo"))
        binding.tvLegalName.setText(MMKVUtils.getStringEmpty("name"))
        binding.tvLegalId.setText(MMKVUtils.getStringEmpty("idNo"))
        binding.tvLegalPhone.setText(MMKVUtils.getStringEmpty("mobile"))
        // fileUrl starts from the stored license URL; if none is stored it stays empty and
        // checkInput rejects the form.
        fileUrl = MMKVUtils.getStringEmpty("licenseUrl")
        Glide.with(activity).load(fileUrl).into(binding.ivLicenseBg)
        binding.tvLegalName.filters = arrayOf(
            InputLimitUtils.filter, InputFilter.LengthFilter(40)
        )
    }

    private fun checkInput() {
        taxNo = binding.tvTax.text.toString().trim()
        name = binding.tvLegalName.text.toString().trim()
        idNo = binding.tvLegalId.text.toString().trim()
        mobile = binding.tvLegalPhone.text.toString().trim()
        vertifyCode = binding.tvCode.text.toString().trim()
        // Both the credit code and the ID number must be exactly 18 characters after trimming. For
        // example, a 17-character code stops here with a toast and no request is sent. Only the
        // length is checked, not the content.
        if (taxNo.length != 18) {
            ToastUtils.showShortToast("请输入正确的统一社会信用代码~")
            return
        }
        if (name.isEmpty()) {
            ToastUtils.showShortToast("请输入法人姓名~")
            return
        }
        if (idNo.length != 18) {
            ToastUtils.showShortToast("请输入正确法人身份证号~")
            return
        }

        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShortToast("请输入正确手机号~")
            return
        }
        if (vertifyCode.isEmpty()) {
            ToastUtils.showShortToast("请输入验证码~")
            return
        }

        if (fileUrl.isEmpty()) {
            ToastUtils.showShortToast("请上传营业执照~")
            return
        }
        submitCertMsg()
    }

    private fun submitCertMsg() {
        showLoading()
        var licensePerson = LegalPerson()
        licensePerson.name=name
        licensePerson.idNo=idNo
        licensePerson.mobile=mobile
        licensePerson.vertifyCode=vertifyCode
        // legalPerson is nested as an object in the body, beside the enterprise name, tax number
        // and license URL.
        var params = HashMap<String, Any>()
        params["enterpriseName"]=enterpriseName
        params["taxNo"]=taxNo
        params["licenseUrl"]=fileUrl
        params["legalPerson"]=licensePerson

        HttpManager.getInstance().getApi(VIPHttpClientApi::class.java)
            .submitCertMsg(MMKVUtils.getString("enterpriseId"),params)
            .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(result: String) {
                    hideLoading()
                    Log.i("cert","submitCertMsg=="+result)
                    // The body comes back as a raw string. A code of 0 means accepted; any other
                    // code shows the server's message and leaves the form open for another try.
                    var data = JSON.parse(result) as JSONObject
                    if (data.getInteger("code") == 0) {
                        ToastUtils.showShortToast( "认证信息提交成功，请等待审核~")
                        // The status is saved before finish so it persists after this screen
                        // closes.
                        MMKVUtils.save("identifyStatus",IdentifyStatusEnum.SUBMITTED.type)
                        finish()
                    } else {
                        ToastUtils.showShortToast(data.getString("message"))
                    }
                }

            })
    }


}
