/*
 * Binds one bidding list row and, on click, checks login, identity verification and membership
 * before opening the bid detail screen. Each bind copies the status, title, location and issue
 * date into the row, reusing a view binding cached on the holder. A click first requires clickJump
 * to pass. It then reads the stored verification and membership values and shows a toast, a
 * certification dialog or a membership dialog, or otherwise opens the detail screen with this
 * item's id.
 */
package com.zalsabex.bidding.main.holder

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemBind
import com.zalsabex.bidding.R
import com.zalsabex.bidding.databinding.ItemBiddingListBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.main.MainActivity
import com.zalsabex.bidding.main.view.IdentifyStatusEnum
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.zalsabex.bidding.webview.utils.ShapeCornerUtils
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.utils.ToastUtils
import java.io.Serializable

/**
 * Serializable lets instances be written into a Bundle or Intent extra.
 */
class BiddingListModel : ItemBind, Serializable{

    var identifyStatus: Boolean = false
    var id: String = ""
    var title: String = ""
    var issueDate: String = ""
    var location: String = ""
    var status: String = ""

    override fun onBind(holder: BindingAdapter.BindingViewHolder) {
        // The first bind calls the generated static bind(View) by reflection and stores the result
        // on the holder, so later binds of a recycled holder reuse it.
        val binding =
            if (null == holder.viewBinding) (ItemBiddingListBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemBiddingListBinding).also {
                holder.viewBinding = it
            } else holder.viewBinding as ItemBiddingListBinding
        ShapeCornerUtils.getGoodsNameTitleIcon(this.status, this.title, binding.tvTitle)
        binding.tvLocation.text = this.location
        binding.tvDate.text = this.issueDate
        binding.constraintLayout.setOnClickListener {
            // The cast assumes the list is hosted in MainActivity; any other context throws
            // ClassCastException on click.
            val context = holder.context as MainActivity
            //如果没有登录需要去登录
            if (context.clickJump()) {
                //认证信息已提交，待审核
                if ( MMKVUtils.getString("identifyStatus") == IdentifyStatusEnum.SUBMITTED.type){
                    ToastUtils.showShortToast("认证信息，平台审核中...")
                }else if ( MMKVUtils.getString("identifyStatus") != IdentifyStatusEnum.ACCEPTED.type){
                    CommonConfirmDialog.showCenterCustomDialog(context, R.layout.dialog_identify, object: OnSuccess{
                        override fun onSuccess(content: Any) {
                            IntentUtils.startCert(context)
                        }
                    })
                    return@setOnClickListener
                } else if (!MMKVUtils.getBool("isMember") or MMKVUtils.getBool("memberOutOfDate")){
                    //不是会员或会员已过期
                    CommonConfirmDialog.showCenterCustomDialog(context, R.layout.dialog_buy_vip, object: OnSuccess{
                        override fun onSuccess(content: Any) {
                            //立即开通
                            IntentUtils.startVipCenterActivity(context)
                        }
                    })
                    return@setOnClickListener
                }else{
                    // Reached only when verification is accepted, isMember is true and
                    // memberOutOfDate is false; the non-short-circuit or still reads both flags.
                    IntentUtils.startBidDetail(context,id)
                }
            }
        }
    }
}
