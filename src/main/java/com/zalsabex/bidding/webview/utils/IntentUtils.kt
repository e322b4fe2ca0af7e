/*
 * Builds explicit intents for the app's screens and starts them from the given context. Each
 * target reads its inputs from the string-keyed extras set here, so a key changed on one side must
 * change on the other. Most helpers only add extras and launch. startActivity instead closes every
 * activity tracked by AppManager first, which makes it a full restart onto a single screen.
 */
package com.zalsabex.bidding.webview.utils

import android.content.Context
import android.content.Intent
import com.zalsabex.bidding.login.ui.LoginActivity
import com.zalsabex.bidding.login.ui.RegisterActivity
import com.zalsabex.bidding.main.BidDetailActivity
import com.zalsabex.bidding.main.MainActivity
import com.zalsabex.bidding.pay.PayCenterActivity
import com.zalsabex.bidding.pay.bean.OrderMsgBean
import com.zalsabex.bidding.person.ui.page.MyOrderActivity
import com.zalsabex.bidding.vip.CertActivity
import com.zalsabex.bidding.vip.VipCenterActivity
import com.zalsabex.bidding.webview.WebViewActivity
import com.rmy.baselib.base.AppManager
import com.rmy.baselib.base.BaseFragment
import java.util.ArrayList
import kotlin.jvm.JvmStatic

object IntentUtils {

    @JvmStatic
    fun startWebView(context: Context, url: String?, title: String?) {
        // WebViewActivity receives "url" and "title"; either may be null, and setTextLink passes
        // an empty title.
        val mIntent = Intent(context, WebViewActivity::class.java)
        mIntent.putExtra("url", url)
        mIntent.putExtra("title", title)
        context.startActivity(mIntent)
    }

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>?) {
        val intent = Intent()
        // A null class throws a NullPointerException here, before any activity has been finished.
        intent.setClass(context, cls!!)
        // NEW_TASK allows the launch from a non-activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Finishing all tracked activities before the launch leaves the new screen as the only one
        // open.
        AppManager.getInstance().finishAllActivity()
        context.startActivity(intent)
    }

    fun startRegister(context: Context, isInPage: Boolean) {
        val mIntent = Intent(context, RegisterActivity::class.java)
        mIntent.putExtra("isInPage",isInPage)
        context.startActivity(mIntent)
    }

    fun startLogin(context: Context, isInPage: Boolean) {
        val mIntent = Intent(context, LoginActivity::class.java)
        mIntent.putExtra("isInPage",isInPage)
        context.startActivity(mIntent)
    }

    fun startMain(context: Context, content: String) {
        val mIntent = Intent(context, MainActivity::class.java)
        mIntent.putExtra("content", content)
        context.startActivity(mIntent)
    }

    fun startCert(context: Context) {
        val mIntent = Intent(context, CertActivity::class.java)
        context.startActivity(mIntent)
    }

    fun startVipCenterActivity(context: Context) {
        val mIntent = Intent(context, VipCenterActivity::class.java)
        context.startActivity(mIntent)
    }

    fun startPayCenterActivity(context: Context, bean: OrderMsgBean) {
        val mIntent = Intent(context, PayCenterActivity::class.java)
        mIntent.putExtra("bean", bean)
        context.startActivity(mIntent)
    }

    fun startBidDetail(context: Context, id: String) {
        val mIntent = Intent(context, BidDetailActivity::class.java)
        // BidDetailActivity reads the record id under the "id" key.
        mIntent.putExtra("id", id)
        context.startActivity(mIntent)
    }

    fun startOrderListActivity(context: Context, titles: Array<String>, fragList: ArrayList<out BaseFragment<*>>) {
        val mIntent = Intent(context, MyOrderActivity::class.java)
        mIntent.putExtra("titles", titles)
        // ArrayList implements Serializable, so the fragment list travels through that putExtra
        // overload next to the titles string array.
        mIntent.putExtra("fragList", fragList)
        context.startActivity(mIntent)
    }

}
