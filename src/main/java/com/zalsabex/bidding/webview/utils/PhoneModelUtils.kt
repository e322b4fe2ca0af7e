/*
 * Collects small device and UI helpers. They read build and package info, copy text to the
 * clipboard, open the dialer, and build request parameter maps seeded with the stored user id.
 * They also turn text into clickable spans. Every link they create opens WebViewActivity through
 * IntentUtils.startWebView, so link handling depends on that screen and its "url" and "title"
 * extras.
 */
package com.zalsabex.bidding.webview.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalsabex.bidding.R
import com.zalsabex.bidding.constant.AppConstant
import com.hjq.toast.ToastUtils
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.MMKVUtils
import java.util.HashMap

object PhoneModelUtils {
    /**
     *
     * @return String
     * 系统版本号
     */
    val systemVersion: String
        get() = Build.VERSION.RELEASE

    /**
     *
     * @return String
     * 系统型号
     */
    val systemModel: String
        get() = Build.MODEL

    /**
     *
     * @return String
     * 系统厂商
     */
    val deviceBrand: String
        get() = Build.BRAND

    fun getVersion(context : Context)  : String {
        try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            // Reads the installed package's versionName. Any lookup failure is caught, and a fixed
            // Chinese message is returned in place of a version.
            return info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            return "找不到版本号"
        }
    }

    /** 复制内容到剪贴板。  */
    fun copyContentToClipboard(context: Context, content: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is stored as plain text under a fixed label, and a toast confirms the copy on
        // every call.
        val data = ClipData.newPlainText("Label", content)
        manager.setPrimaryClip(data)
        ToastUtils.show("复制成功")
    }

    fun setTextLink(
        context: Context,
        answerstring: String
    ): SpannableStringBuilder {
        var answer: Spanned
        // Only non-empty input is parsed as HTML; an empty string becomes an empty builder without
        // parsing.
        answer = if (!TextUtils.isEmpty(answerstring)) {
            Html.fromHtml(answerstring)
        } else {
            SpannableStringBuilder(answerstring)
        }
        // If the parsed text is not a SpannableStringBuilder, the method returns the raw string
        // with its markup and no links.
        if (answer is SpannableStringBuilder) {
            val spans: Array<URLSpan>? = answer.getSpans(0, answer.length, URLSpan::class.java)
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val start: Int = answer.getSpanStart(span)
                    val end: Int = answer.getSpanEnd(span)
                    val url = span.url
                    // Each URLSpan is removed and replaced by a ClickableSpan over the same start
                    // and end. A tap then opens the in-app WebView with the span's URL and an
                    // empty title. The TextView still needs LinkMovementMethod for taps to
                    // register, and this method does not set it.
                    answer.removeSpan(span)
                    answer.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            IntentUtils.startWebView(context, url, "")
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return answer
        }
        return SpannableStringBuilder(answerstring)
    }

    fun getMap(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        // Every parameter map starts with the user id stored in MMKV under "useId", sent as
        // "memberId".
        map["memberId"] = MMKVUtils.getStringEmpty("useId")
        return map
    }

    fun getSearchGoodsMap(): MutableMap<String, Any> {
        // Adds the first page, the shared page size, the channel under the key "channl" as
        // spelled, and orderType 4 to the base map.
        return getMap().apply {
            put("pageIndex", 1)
            put("pageSize", AppConstant.PAGE_SIZE)
            put("channl", "APP")
            put("orderType", 4)
        }
    }

    fun callPhone(activity: BaseActivity, phoneNum : String){
        val intentPhone = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still place
        // the call.
        intentPhone.data = Uri.parse("tel:$phoneNum")
        activity.startActivity(intentPhone)
    }

    /**
     * Links the first occurrence of changeString to the user agreement and the first occurrence of
     * otherString to the privacy policy. Each link uses the main color with no underline. For
     * example, with "Read Terms and Privacy" and changeString "Terms", index1 is 5 and end1 is 10.
     * If the substring is absent, index1 is -1 and setSpan rejects the range.
     */
    fun urlChangeColor(context: Activity?, textView: TextView, allString : String, changeString : String, otherString : String?) {
        val index1 = allString.indexOf(changeString)
        val end1 = index1 + changeString.length
        // Without this movement method, ClickableSpan taps are not delivered to the TextView.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val span1 = SpannableStringBuilder(allString)
        // The target URL is fixed to the user agreement whatever changeString says. The context
        // must be non-null both when the link is drawn and when it is tapped.
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentUtils.startWebView(context!!, AppConstant.USER_AGREEMENT, "用户协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context!!, R.color.main_color)
                ds.isUnderlineText = false
            }
        }
        span1.setSpan(
            clickableSpan1,
            index1,
            end1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The second link is added only for a non-null, non-empty otherString; passing null or ""
        // yields a single link.
        if (otherString != "" && otherString != null) {
            val index2 = allString.indexOf(otherString)
            val end2 = index2 + otherString.length

            val clickableSpan2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentUtils.startWebView(context!!, AppConstant.PRIVACY_AGREEMENT, "隐私政策")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context!!, R.color.main_color)
                    ds.isUnderlineText = false
                }
            }
            span1.setSpan(
                clickableSpan2,
                index2,
                end2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        textView.text = span1
    }

}
