/*
 * Holds one payment order row for a list adapter and binds it into an ItemOrderListBinding. onBind
 * fills the texts, styles the status badge by paymentStatus, and picks a bid or member order type
 * from whether tenderTitle is empty. The pay button passes orderCode and that type to the pay
 * center. The cancel button asks for confirmation, then calls cancelOrder, which reports back only
 * when the server's JSON code is 0. On that callback the row's paymentStatus becomes the cancelled
 * value and the adapter rebinds the item, so the new look comes from the same onBind path.
 */
package com.zalsabex.bidding.person.bean

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemBind
import com.zalsabex.bidding.BiddingHttpClientApi
import com.zalsabex.bidding.R
import com.zalsabex.bidding.databinding.ItemOrderListBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.pay.bean.OrderMsgBean
import com.zalsabex.bidding.person.enum_.PayStatusEnum
import com.zalsabex.bidding.vip.bean.PayOrderTypeEnum
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.rmy.baselib.base.BaseActivity
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.StringUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import android.util.Log

class OrderListBean : ItemBind {
    /**
     * All fields start as empty strings and are read at bind time; paymentStatus is also rewritten
     * here after a successful cancel.
     */
    var paymentId = ""
    var orderCode = ""
    var createTime = ""
    var paymentAmount = ""
    var paymentStatus = ""
    var tenderTitle = ""
    var bidder = ""
    var payerEnterpriseName = ""
    var memberTypeName = ""
    override fun onBind(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemOrderListBinding>()
        binding.tvOrderNum.text = "订单编号：${orderCode}"
        binding.tvOrderTime.text = "创建订单时间：${createTime}"
        binding.tvRealPay.text = "实付金额：${StringUtils.noZero(paymentAmount)}元"
        // Kotlin's valueOf matches paymentStatus against enum constant names and throws
        // IllegalArgumentException when none matches, while the branches below compare it with
        // each constant's type.
        binding.tvOrderState.text = PayStatusEnum.valueOf(paymentStatus).value

        // Both action buttons are hidden first because bound views are reused, and only the to-pay
        // branch shows them again.
        binding.tvGoPay.visibility = View.GONE
        binding.tvCancelPay.visibility = View.GONE
        if (paymentStatus == PayStatusEnum.toPay.type) {//待付款
            binding.tvOrderState.setBackgroundResource(R.drawable.text_fff7e6_bg)
            binding.tvOrderState.setTextColor(ContextCompat.getColor(holder.context, R.color.color_fa8c15))
            binding.tvGoPay.visibility = View.VISIBLE
            binding.tvCancelPay.visibility = View.VISIBLE
        } else if (paymentStatus == PayStatusEnum.payFailed.type || paymentStatus == PayStatusEnum.payTimeout.type) {//支付失败||支付超时
            binding.tvOrderState.setBackgroundResource(R.drawable.text_refuse_bg)
            binding.tvOrderState.setTextColor(Color.parseColor("#E62412"))
        } else if (paymentStatus == PayStatusEnum.payCancel.type) {//取消支付
            binding.tvOrderState.setBackgroundResource(R.drawable.text_f5f6f7_bg)
            binding.tvOrderState.setTextColor(ContextCompat.getColor(holder.context, R.color.color_999999))
        } else if (paymentStatus == PayStatusEnum.paySuccess.type) {//支付成功
            binding.tvOrderState.setBackgroundResource(R.color.color_edffed)
            binding.tvOrderState.setTextColor(ContextCompat.getColor(holder.context, R.color.color_15ad31))
        } else {
            binding.tvOrderState.visibility = View.GONE
        }
        // Example: an order with tenderTitle "" is a member order titled 招投标VIP, and its pay
        // button sends the member type together with orderCode.
        var type = ""
        if (tenderTitle.isNotEmpty()) {//投标订单
            type = PayOrderTypeEnum.bid.type
            binding.tvOrderTitle.text = tenderTitle
        } else {//会员订单
            type = PayOrderTypeEnum.member.type
            binding.tvOrderTitle.text = "招投标VIP"
        }

        binding.tvGoPay.setOnClickListener {
            var bean = OrderMsgBean()
            bean.orderCode = orderCode
            bean.type = type
            IntentUtils.startPayCenterActivity(holder.context, bean)
        }
        binding.tvCancelPay.setOnClickListener {
            CommonConfirmDialog.showConfirmDialog("提示", "确定取消订单吗？", "确定", "取消", object : OnSuccess {
                override fun onSuccess(content: Any) {
                    // The holder's context is cast to BaseActivity, so the list must be hosted in
                    // one or this cast throws ClassCastException.
                    cancelOrder(holder.context as BaseActivity, orderCode, object : OnSuccess {
                        override fun onSuccess(content: Any) {
                            // Changing the model and notifying this position reruns onBind, which
                            // then applies the cancelled style and hides both buttons.
                            paymentStatus = PayStatusEnum.payCancel.type
                            holder.bindingAdapter?.notifyItemChanged(holder.modelPosition)
                        }
                    })
                }
            })
        }
    }

    /**
     * Shows the activity's loading state, sends the cancel request for orderCode, and calls
     * onSuccess with an empty string only on a zero result code.
     */
    fun cancelOrder(activity: BaseActivity, orderCode: String, onSuccess: OnSuccess) {
        activity.showLoading()
        HttpManager.getInstance().getApi(BiddingHttpClientApi::class.java)
            .cancelOrder(orderCode)
            .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
            .subscribe(object : BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                override fun onDataNext(data: String) {
                    Log.i("order", "bidDetail==" + data)
                    activity.hideLoading()
                    val json: JSONObject = JSON.parse(data) as JSONObject
                    // A nonzero code, or a missing one read as null, leaves onSuccess uncalled and
                    // the row unchanged.
                    if (json.getInteger("code") == 0) {
                        onSuccess.onSuccess("")
                    }
                }
            })
    }
}
