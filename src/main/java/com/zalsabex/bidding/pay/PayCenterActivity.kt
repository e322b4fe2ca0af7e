/*
 * Shows one order, either a bid document or a membership depending on the bean's type, and lets
 * the user pay for it. initView labels the screen, loads the order detail from the server, fills
 * the fields, reveals the pay button and starts a 30-minute payment countdown from the order's
 * createTime. The pay button asks the server for a payment URL and hands it to UnifyPayPlugin,
 * which sets payStarted. When the activity restarts after that, it asks the server for the order
 * status and closes on success. Both the title back arrow and the back key ask for confirmation
 * before leaving.
 */
package com.zalsabex.bidding.pay

import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityPayCenterBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.pay.bean.OrderMsgBean
import com.zalsabex.bidding.vip.VIPHttpClientApi
import com.zalsabex.bidding.vip.bean.PayOrderTypeEnum
import com.zalsabex.bidding.webview.utils.TimeUtil
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataObserver
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

class PayCenterActivity : BaseProjectActivity<ActivityPayCenterBinding>() {

    /**
     * Set only by the bid detail response. pay() sends it for bid orders, so it stays "" until
     * orderDetailMsg has succeeded.
     */
    var tenderRecordId: String = ""
    /**
     * Set by the membership detail response and only displayed. vipPay uses orderMsgBean.orderCode
     * instead.
     */
    var orderCode: String = ""
    /**
     * Becomes true once a payment request is sent and is never reset here, so every later
     * onRestart queries the status again.
     */
    private var payStarted = false
    /**
     * First read in initData. If the "bean" extra is missing, the !! throws on that first access.
     */
    private val orderMsgBean: OrderMsgBean by lazy {
        intent.getParcelableExtra<OrderMsgBean>("bean")!!
    }

    override fun getViewBinding(): ActivityPayCenterBinding {
        return ActivityPayCenterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.include.normalTitle.text = "订单"
        initData()
    }

    private fun initData() {
        // Any type other than the bid type is treated as a membership order, both here and in the
        // detail and pay branches.
        if (orderMsgBean.type == PayOrderTypeEnum.bid.type) {
            binding.tvTypeTitle.text = "标书信息"
            binding.tvTypeNameLeft.text = "标书名称"
            binding.tvTypeContentLeft.text = "招标人"
        } else {
            binding.tvTypeTitle.text = "会员信息"
            binding.tvTypeNameLeft.text = "会员名称"
            binding.tvTypeContentLeft.text = "会员时长"
        }

        // Sends the title back arrow through the same confirmation as the back key.
        binding.include.normalTitleBack.setOnClickListener {
            showConfirmDialog()
        }

        if (orderMsgBean.type == PayOrderTypeEnum.bid.type) {
            orderDetailMsg()
        } else {
            vipOrderDetailMsg()
        }

        binding.btPay.setOnClickListener {
            pay()
        }
    }

    /**
     * 下单后可支付时间倒计时30分钟
     */
    fun countDown(timeStr: String) {
        // Deadline in seconds minus now in seconds. Example: created 10:00:00, now 10:10:00 gives
        // (created + 1,800,000 ms)/1000 − now/1000 = 1800 − 600 = 1200 seconds left. Each side is
        // truncated to whole seconds separately.
        val countTime: Long =
            (TimeUtil.changeStringTimeToTimeStamp(timeStr) + 30 * 60 * 1000) / 1000 - System.currentTimeMillis()
                .div(1000)
        // An order at or past its deadline gets a disabled button and no countdown at all.
        if (countTime <= 0) {
            binding.btPay.isEnabled = false
            binding.btPay.text = "支付超时"
            return
        }
        RxUtil.countdown(this, countTime).subscribe(object : BaseDataObserver<Long>() {
            // t is treated as the remaining seconds; the button is disabled again once it reaches
            // zero.
            override fun onNextChat(t: Long) {
                binding.tvCountTime.text = TimeUtil.StringSecondToTime(t)
                if (t <= 0) {
                    binding.btPay.isEnabled = false
                    binding.btPay.text = "支付超时"
                }
            }
        })
    }

    private fun orderDetailMsg() {
        showLoading()
        val mBidApi = HttpManager.getInstance().getApi(VIPHttpClientApi::class.java)
        mBidApi.orderDetailMsg(orderMsgBean.orderCode)
            .compose(
                RxUtil.bindLifecycleAndApplySchedulers(
                    activity
                )
            )
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    hideLoading()
                    Log.i("pay", "orderDetailMsg==" + t)
                    val jsonObject = JSON.parse(t) as JSONObject
                    val code = jsonObject.getInteger("code")
                    // A missing or non-zero code shows the server message and stops here, so the
                    // pay button is not made visible and no countdown starts.
                    if (code == null || code != 0) {
                        ToastUtils.showShortToast(jsonObject.getString("message"))
                        return
                    }
                    val orderMsgInfo = jsonObject.getJSONObject("data")
                    // The bid's title, tenderee and servicePrice come from the nested "bid" object
                    // of data.
                    val bidMsgInfo = orderMsgInfo.getJSONObject("bid")
                    binding.btPay.visibility = View.VISIBLE
                    binding.tvOrderNum.text = orderMsgInfo.getString("orderCode")
                    binding.tvTypeName.text = bidMsgInfo.getString("title")
                    binding.tvTypeContent.text = bidMsgInfo.getString("tenderee")
                    binding.btPay.text = "¥${bidMsgInfo.getString("servicePrice")}/立即支付"
                    binding.tvOrderTime.text = orderMsgInfo.getString("createTime")
                    // Needed by pay(), which sends this id rather than the order code for bid
                    // orders.
                    tenderRecordId = orderMsgInfo.getString("tenderRecordId")
                    countDown(orderMsgInfo.getString("createTime"))
                }

            })
    }

    private fun vipOrderDetailMsg() {
        showLoading()
        val mBidApi = HttpManager.getInstance().getApi(VIPHttpClientApi::class.java)
        mBidApi.vipOrderDetailMsg(orderMsgBean.orderCode)
            .compose(
                RxUtil.bindLifecycleAndApplySchedulers(
                    activity
                )
            )
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    hideLoading()
                    Log.i("pay", "vipOrderDetailMsg==" + t)
                    val jsonObject = JSON.parse(t) as JSONObject
                    val code = jsonObject.getInteger("code")
                    if (code == null || code != 0) {
                        ToastUtils.showShortToast(jsonObject.getString("message"))
                        return
                    }
                    val orderMsgInfo = jsonObject.getJSONObject("data")
                    binding.btPay.visibility = View.VISIBLE
                    orderCode = orderMsgInfo.getString("orderCode")
                    binding.tvOrderNum.text = orderCode
                    // Name, duration and the price of 1000 are fixed text here; only the order
                    // code and time come from the response.
                    binding.tvTypeName.text = "招投标VIP"
                    binding.tvTypeContent.text = "1年"
                    binding.btPay.text = "¥${1000}/立即支付"
                    binding.tvOrderTime.text = orderMsgInfo.getString("createTime")
                    countDown(orderMsgInfo.getString("createTime"))
                }

            })
    }


    private fun pay() {
        showLoading()
        val mBidApi = HttpManager.getInstance().getApi(VIPHttpClientApi::class.java)
        // Bid orders pay by tenderRecordId, and all other types pay by the bean's order code.
        val request = if (orderMsgBean.type == PayOrderTypeEnum.bid.type) {
            mBidApi.pay(tenderRecordId)
        } else {
            mBidApi.vipPay(orderMsgBean.orderCode)
        }
        request.compose(
            RxUtil.bindLifecycleAndApplySchedulers(
                activity
            )
        )
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    hideLoading()
                    Log.i("pay", "pay==" + t)
                    val jsonObject = JSON.parse(t) as JSONObject
                    val code = jsonObject.getInteger("code")
                    if (code == null || code != 0) {
                        ToastUtils.showShortToast(jsonObject.getString("message"))
                        return
                    }
                    val orderMsgInfo = jsonObject.getJSONObject("data")
                    // The payment data is the URL found at data.unionPayment.unionPayUrl.
                    val appPayRequest =
                        orderMsgInfo.getJSONObject("unionPayment").getString("unionPayUrl")
                    payAliPayMiniPro(appPayRequest)

                }

            })
    }

    private fun queryPayStatus() {
        showLoading()
        val mBidApi = HttpManager.getInstance().getApi(VIPHttpClientApi::class.java)
        // The order code from the bean is used for both order types.
        mBidApi.orderStatus(orderMsgBean.orderCode)
            .compose(
                RxUtil.bindLifecycleAndApplySchedulers(
                    activity
                )
            )
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    hideLoading()
                    Log.i("pay", "payStatus==" + t)
                    val jsonObject = JSON.parse(t) as JSONObject
                    val code = jsonObject.getInteger("code")
                    if (code == null || code != 0) {
                        ToastUtils.showShortToast(jsonObject.getString("message"))
                        return
                    }
                    val data = jsonObject.getString("data")
                    // Only the exact string "paySuccess" closes the screen. Any other value shows
                    // a failure toast and keeps the page open, so the user can pay again.
                    if (data == "paySuccess") {
                        ToastUtils.showShortToast("支付成功")
                        finish()
                    } else {
                        ToastUtils.showShortToast("支付失败")
                    }
                }

            })
    }

    fun payAliPayMiniPro(appPayRequest: String?) {
        val request = UnifyPayRequest()
        request.payChannel = "04"
        request.payData = appPayRequest
        // payStarted is set after the request is handed off, so returning to this activity
        // triggers queryPayStatus.
        UnifyPayPlugin.getInstance(this).sendPayRequest(request)
        payStarted = true
    }

    /**
     * Runs when the activity comes back to the foreground, for example from the payment app. Once a
     * payment was started, the status therefore comes from the server query, not from the plugin.
     */
    override fun onRestart() {
        super.onRestart()
        if (payStarted) queryPayStatus()
    }

    /**
     * super is not called, so the back key only opens the confirmation and the activity closes
     * only through its confirm action.
     */
    override fun onBackPressed() {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        CommonConfirmDialog.showConfirmDialog(
            "提示",
            "确定退出订单支付吗？",
            "确定",
            "取消",
            object : OnSuccess {
                // Only the confirm action finishes the activity; cancelling leaves the order page
                // open.
                override fun onSuccess(content: Any) {
                    finish()
                }
            })
    }
}
