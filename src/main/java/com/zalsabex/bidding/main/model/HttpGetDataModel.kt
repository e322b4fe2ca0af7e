/*
 * Fetches account data over HTTP and stores it locally, and starts the payment flow for an order.
 * Each request parses the response string with fastjson and acts only when the integer "code" is
 * 0. getGeneralData subscribes three requests one after another without waiting on any of them, so
 * their responses can arrive in any order. VIP data and enterprise data go through UserDataHelper,
 * and the package id goes to MMKV. createOrder binds its request to the activity's lifecycle and
 * error handler, which the getGeneralData requests do not.
 */
package com.zalsabex.bidding.main.model

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.main.MainHttpClientApi
import com.zalsabex.bidding.pay.bean.OrderMsgBean
import com.zalsabex.bidding.vip.VIPHttpClientApi
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

/**
 * 数据获取
 */
object HttpGetDataModel {
    /**
     * 获取通用数据
     */
    fun getGeneralData(activity: BaseActivity, onSuccess: OnSuccess?) {

        //个人vip信息
        memberInfo(activity, onSuccess)

        //获取用户信息
        userInfo(activity)

        // This request takes no activity or callback; its only effect is the memberTypeId value it
        // may store.
        memberInfoList()
    }

    /**
     * 个人vip信息
     */
    private fun memberInfo(activity: BaseActivity, onSuccess: OnSuccess?) {
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java).memberInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(object : BaseDataSubscriber<String>() {
                    override fun onDataNext(t: String) {
                        Log.i("main", "memberInfo==$t")
                        val jsonObject = JSON.parse(t) as JSONObject
                        val code = jsonObject.getInteger("code")
                        // A missing code reads as null and is treated like any nonzero code:
                        // nothing is saved and onSuccess is not called.
                        if (code != null && code == 0) {
                            val data: JSONObject = jsonObject.getJSONObject("data")
                            UserDataHelper.saveVIPMsg(data)
                            // onSuccess runs only after the VIP data has been saved, and a null
                            // callback is simply skipped.
                            onSuccess?.onSuccess(data)
                        }
                    }
                })

    }

    /**
     * 套餐列表信息
     */
    private fun memberInfoList() {
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java).memberInfoList()
                .compose(RxUtil.applySchedulers())
                .subscribe(object : BaseDataSubscriber<String>() {
                    override fun onDataNext(t: String) {
                        Log.i("main", "memberInfoList==$t")
                        val jsonObject = JSON.parse(t) as JSONObject
                        val code = jsonObject.getInteger("code")
                        if (code != null && code == 0) {
                            val data: JSONObject = jsonObject.getJSONObject("data")
                            val rows: JSONArray = data.getJSONArray("rows")
                            // The first row whose memberType equals "VIP会员" wins, and break stops
                            // later matches from overwriting it. If no row matches, any
                            // memberTypeId stored earlier is left unchanged.
                            for (row in rows) {
                                val rowsMsg = row as JSONObject
                                if (rowsMsg.getString("memberType") == "VIP会员") {
                                    MMKVUtils.save("memberTypeId", rowsMsg.getString("memberTypeId"))
                                    break
                                }
                            }
                        }
                    }
                })
    }

    /**
     * 企业信息
     */
    private fun userInfo(activity: BaseActivity) {
        val enterpriseId = MMKVUtils.getString("enterpriseId")
        // Without a stored enterpriseId no request is made, so the enterprise data saved by
        // UserDataHelper stays as it was.
        if (enterpriseId.isNullOrEmpty()) {
            return
        }
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java).enterpriseMsg(enterpriseId)
            .compose(RxUtil.applySchedulers())
            .subscribe(object : BaseDataSubscriber<String>() {
                override fun onDataNext(t: String) {
                    // hideLoading runs for every delivered response, before the code is checked.
                    activity.hideLoading()
                    Log.i("main", "enterpriseMsg==$t")
                    val jsonObject = JSON.parse(t) as JSONObject
                    val code = jsonObject.getInteger("code")
                    if (code != null && code == 0) {
                        val dataMsg = jsonObject.getJSONObject("data")
                        UserDataHelper.saveUserMsg(dataMsg)
                    }
                }
            })
    }

    /**
     * 下单
     */
    fun createOrder(activity: BaseActivity, type: String, id: String) {
        // The loading indicator is hidden in onDataNext on both the success and the failure
        // branch.
        activity.showLoading()
        val params = HashMap<String, Any>()
        params["type"] = type
        params["targetId"] = id
        HttpManager.getInstance().getApi(VIPHttpClientApi::class.java).payment(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(object : BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    override fun onDataNext(t: String) {
                        activity.hideLoading()
                        Log.i("pay", "createOrder==$t")
                        val jsonObject = JSON.parse(t) as JSONObject
                        val code = jsonObject.getInteger("code")
                        if (code != null && code == 0) {
                            // The order code is read from data.Payment.orderCode. For example,
                            // {"code":0,"data":{"Payment":{"orderCode":"A1"}}} gives "A1".
                            val orderCode = jsonObject.getJSONObject("data").getJSONObject("Payment")
                                    .getString("orderCode")
                            val msgBean = OrderMsgBean()
                            msgBean.type = type //订单类型
                            msgBean.orderCode = orderCode //订单id
                            // The pay screen gets the original type together with the code the
                            // server returned.
                            IntentUtils.startPayCenterActivity(activity, msgBean)
                        } else {
                            // Any nonzero or missing code shows the server's message field as a
                            // short toast.
                            ToastUtils.showShortToast(jsonObject.getString("message"))
                        }
                    }
                })
    }

}
