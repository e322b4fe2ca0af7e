/*
 * Shows a privacy-policy consent dialog until the user accepts, and otherwise goes straight to
 * MainActivity. Consent is stored under the MMKV key "first_protocol". Accepting saves true and
 * opens the main page, so later launches skip the dialog. Declining finishes every activity
 * AppManager tracks, plus this one. Tapping outside does not close the dialog
 * (setOutCancel(false)), so the user must press one of its two buttons.
 */
package com.zalsabex.bidding.login.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.TextView
import com.zalsabex.bidding.R
import com.zalsabex.bidding.main.MainActivity
import com.zalsabex.bidding.webview.utils.PhoneModelUtils
import com.rmy.baselib.base.AppManager
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.widget.dialogfragment.CommonDialog

/**
 * 描述  欢迎界面
 */
class SplashActivity : BaseActivity() {
    /**
     * Built lazily on first access, so launches that already have consent never create the dialog.
     */
    private val mDialog: CommonDialog by lazy { CommonDialog.newInstance() }

    override fun initView() {
        super.initView()
        // The dialog shows whenever the stored flag is not true.
        if(!MMKVUtils.getBool("first_protocol")){
            showProtocolDialog()
        }else{
            openNextPage()
        }
    }

    /**
     * 用户协议
     */
    @SuppressLint("SetTextI18n")
    private fun showProtocolDialog() {
        mDialog.setLayoutId(R.layout.dialog_confirm)
            .setConvertListener { holder, dialog ->
                val tv_left = holder.getView<TextView>(R.id.tv_left)
                val tv_title = holder.getView<TextView>(R.id.tv_title)
                val tv_content = holder.getView<TextView>(R.id.tv_content)
                val tv_right = holder.getView<TextView>(R.id.tv_right)
                tv_left.text = "不同意"
                tv_right.text = "我同意"
                tv_title.text = "隐私政策"
                tv_content.text = getString(R.string.protocol_msg)
                PhoneModelUtils.urlChangeColor(
                    activity,
                    tv_content,
                    getString(R.string.protocol_msg),
                    getString(R.string.user_agreement),
                    getString(R.string.privatezc)
                )
                tv_right.setOnClickListener {
                    dialog.dismiss()
                    // The flag is saved before navigating, so the consent persists even though
                    // this activity then finishes.
                    MMKVUtils.save("first_protocol", true)
                    openNextPage()
                }
                tv_left.setOnClickListener {
                    dialog.dismiss()
                    AppManager.getInstance().finishAllActivity()
                    finish()
                }
            }
            .setDimAmout(0.3f)
            .setAnimStyle(R.style.PopupWindow)
            .setMargin(35)
            .setShowBottom(false)
            .setOutCancel(false)
            .show(supportFragmentManager)
    }

    /**
     * 进入下个页面
     */
    private fun openNextPage() {
        val openPage = Intent(
            this,
            MainActivity::class.java
        )
        startActivity(openPage)
        // Finishing the splash removes it from the back stack, so pressing back in MainActivity
        // does not return here.
        finish()
    }
}
