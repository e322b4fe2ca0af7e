/*
 * Shows one tender's detail screen for the id passed in the launching intent, and drives a single
 * action button whose label both shows and selects the user's next step. queryBiddingDetail loads
 * JSON on create, on pull-to-refresh and on every restart, parses its data object into bidObject
 * and hands it to refreshBidUI. That method fills the header, announcement, ranking list and
 * detail fields, then calls refreshApplyButton and refreshBidState to set the button and the
 * status badge. The click listener branches on the button's current text, so the labels written
 * elsewhere must match its cases exactly. applyBid posts an application and updates the button and
 * badge locally without refetching.
 */
package com.zalsabex.bidding.main

import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zalsabex.bidding.R
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityBidDetailBinding
import com.zalsabex.bidding.databinding.ItemLeftImgBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.main.bean.BidDetailBean
import com.zalsabex.bidding.main.bean.CandidatesListBean
import com.zalsabex.bidding.main.model.HttpGetDataModel
import com.zalsabex.bidding.main.view.BiddingStatusEnum
import com.zalsabex.bidding.main.view.MyBiddingStatusEnum
import com.zalsabex.bidding.pay.bean.OrderMsgBean
import com.zalsabex.bidding.vip.bean.PayOrderTypeEnum
import com.zalsabex.bidding.webview.utils.DownloadFileUtils
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.zalsabex.bidding.webview.utils.ShapeCornerUtils
import com.zalsabex.bidding.webview.utils.SimpleDateFormatUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.StringUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

class BidDetailActivity : BaseProjectActivity<ActivityBidDetailBinding>() {
    /**
     * The launching intent must carry an "id" string extra; the non-null assertion throws on first
     * access otherwise.
     */
    private val id: String by lazy { intent.getStringExtra("id")!! }
    /**
     * Assigned only when a detail response has code 0; as a lateinit property it holds no value
     * before that, so the click handlers and goPay depend on a completed load.
     */
    lateinit var bidObject:BidDetailBean
    override fun getViewBinding(): ActivityBidDetailBinding {
        return ActivityBidDetailBinding.inflate(layoutInflater)
    }
    override fun initView() {
        super.initView()
        binding.include.normalTitle.setText("招标详情")
        // The share handler set in initListener is attached to this view, which is hidden here.
        binding.include.normalRight.visibility = View.GONE

        initRecyclerview()
        queryBiddingDetail()
        binding.smartLayout.setOnRefreshListener {
            // The refresh spinner is closed at once; the loading dialog from queryBiddingDetail
            // shows progress instead.
            binding.smartLayout.finishRefresh()
            queryBiddingDetail()
        }
    }

    private fun initRecyclerview() {
        val rvList = binding.includeRank.rvList
        rvList.linear().setup {
            // Rows are fed by setModels in refreshBidUI with either the successful or the selected
            // bidder list.
            addType<CandidatesListBean>(R.layout.item_left_img)
            onBind {
                getBinding<ItemLeftImgBinding>().run {
                    tvRankContent.text = getModel<CandidatesListBean>().name
                    // Text is cleared first because a recycled row may still hold a number from
                    // the else branch.
                    ivRank.text=""
                    // Positions 0 to 2 get medal images; any later row shows its 1-based rank as
                    // text, e.g. position 4 shows "5" on a transparent background.
                    when (modelPosition) {
                        0 -> ivRank.setBackgroundResource(R.mipmap.rank1)

                        1 -> ivRank.setBackgroundResource(R.mipmap.rank2)

                        2 -> {
                            ivRank.setBackgroundResource(R.mipmap.rank3)
                        }
                        else -> {
                            ivRank.text = (modelPosition+1).toString()
                            ivRank.setBackgroundResource(R.color.transparent)
                        }
                    }
                }
            }
        }
        // Listeners are attached once here, during initView, not on each refresh.
        initListener()
    }

    private fun initListener() {
        binding.btnSure.setOnClickListener {
            // Labels not listed below, such as a status name from MyBiddingStatusEnum, fall into
            // the empty else and do nothing on click.
            val text=binding.btnSure.text.toString()
            when(text){
                "去支付" -> {
                    goPay()
                }
                "下载标书" -> {
                    val bidsDocUrl =
                        bidObject.bidsDocUrl
                    // Takes the text after the last slash, e.g. ".../docs/a.pdf" gives "a.pdf";
                    // with no slash lastIndexOf returns -1, so the whole string is used.
                    val fileName = bidObject.bidsDocUrl.substring(bidObject.bidsDocUrl.lastIndexOf("/") + 1)
                    DownloadFileUtils.download(activity, bidsDocUrl, fileName)
                }
                "立即报名" -> {
                    showApplyDialog()
                }
                "购买标书" -> {
                    val type=PayOrderTypeEnum.bid.type
                    // Passes the id of the user's bid record from myBidsStatus, not the tender id.
                    HttpGetDataModel.createOrder(activity,type,bidObject.myBidsStatus.id)
                }
                else ->{

                }
            }
        }

        binding.include.normalRight.setOnClickListener {
           CommonConfirmDialog.showCustomDialogShare(activity,bidObject.title,bidObject.owner,"http://www.baidu.com",object:OnSuccess{
               override fun onSuccess(content: Any) {
               }
           })
        }
    }
    private fun goPay(){
        // Used when paymentStatus is "toPay", so the existing orderCode is reused instead of
        // creating a new order.
        val orderMsgBean = OrderMsgBean()
        orderMsgBean.orderCode = bidObject.myBidsStatus.orderCode
        orderMsgBean.type = PayOrderTypeEnum.bid.type
        IntentUtils.startPayCenterActivity(activity,orderMsgBean)
    }
    private fun showApplyDialog() {
        // applyBid runs only when the user confirms.
        CommonConfirmDialog.showConfirmDialog("提示","确认报名该项目吗？","确定","取消",object : OnSuccess {
            override fun onSuccess(content: Any) {
                applyBid()
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from screens this activity starts, such as the pay center, triggers onRestart,
        // so status and button are reloaded.
        queryBiddingDetail()
    }
    private fun queryBiddingDetail() {
        showLoading()
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java).bidDetail(id).compose(
            RxUtil.bindLifecycleAndApplySchedulers(this)
        )
            .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(t: String) {
                    Log.i("main", "bidDetail==$t")
                    hideLoading()
                    val json = JSON.parse(t) as JSONObject
                    // Only code 0 is parsed; any other or missing code hides the loading dialog
                    // and leaves the screen unchanged.
                    if (null!=json.getInteger("code")&&json.getInteger("code")==0){
                        val jsonObject = json.getJSONObject("data")
                        bidObject=JSON.parseObject(jsonObject.toString(), BidDetailBean::class.java)
                        refreshBidUI(bidObject)
                    }
                }
            })
    }
    fun refreshBidUI(bidObject: BidDetailBean) {

        binding.includeEnterpriseMsg.tvBudget.visibility=View.VISIBLE
        binding.includeEnterpriseMsg.tvCompany.visibility=View.VISIBLE

        // The announcement is HTML; LinkMovementMethod makes its links clickable.
        binding.tvContent.text = Html.fromHtml(bidObject.tenderAnnouncement)
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.includeEnterpriseMsg.tvLocation.text=bidObject.location
        binding.includeEnterpriseMsg.tvDate.text=bidObject.issueDate
        // Converts the budget to units of ten thousand, e.g. "1500000" becomes "150.0" before
        // StringUtils.noZero formats it.
        val budget=String.format("预算金额：%s万元",StringUtils.noZero((bidObject.projectBudget.toDouble()/10000).toString()))
        binding.includeEnterpriseMsg.tvBudget.text=budget
        binding.includeEnterpriseMsg.tvCompany.text=bidObject.owner
        binding.includeEnterpriseMsg.tvTitle.setMaxLines(3)
        ShapeCornerUtils.getGoodsNameTitleIcon(
            bidObject.status, bidObject.title,
            binding.includeEnterpriseMsg.tvTitle
        )

        //排名信息
       if(bidObject.successfulBidder.isEmpty()){
           // Reached only when successfulBidder is empty, so winners take precedence over
           // candidates; with both lists empty the ranking section's visibility is left as it was.
           if(bidObject.selectedBidder.isEmpty()){

           }else{
               binding.includeRank.layoutTitleList.visibility=View.VISIBLE
               binding.includeRank.tvTitle.text="候选人排名"
               binding.includeRank.rvList.setModels(bidObject.selectedBidder)
           }
       }else{
           binding.includeRank.layoutTitleList.visibility=View.VISIBLE
           binding.includeRank.tvTitle.text="中标人排名"
           binding.includeRank.rvList.setModels(bidObject.successfulBidder)
       }
        binding.includeDetail.tvOwner.text=bidObject.owner
        binding.includeDetail.tvLocation.text=bidObject.projectLocation
        binding.includeDetail.tvBmDate.text=bidObject.applyClosingDate
        binding.includeDetail.tvTbDate.text=bidObject.closingDate
        // Reuses the formatted budget without its label prefix.
        binding.includeDetail.tvBudget.text=budget.replace("预算金额：","")
        val formatDate= SimpleDateFormatUtils.ymdhmsFormat(System.currentTimeMillis())
        val applyClosingDate=bidObject.applyClosingDate
        val closingDate=bidObject.closingDate

        // This compares date strings, not times, so applyClosingDate and closingDate must use the
        // same zero-padded year-month-day-hour-minute-second layout as ymdhmsFormat for string
        // order to equal time order.
        if(formatDate.compareTo(applyClosingDate)<=0){
            // Only enables the button; its text and visibility are set by refreshApplyButton and
            // the closing-date check below.
            binding.btnSure.isEnabled=true
        }else{ //过了报名截止时间--进行中的项目隐藏按钮
            if(bidObject.status==BiddingStatusEnum.processing.type){
                binding.btnSure.visibility=View.GONE
            }

        }
        // Runs after the deadline check, and every showButtonEnable call makes the button visible
        // again, so a processing tender past its apply deadline still shows a button when
        // refreshApplyButton picks, e.g., download for an accepted applicant.
        refreshApplyButton(bidObject)

        //刷新我的报名状态
        refreshBidState(bidObject!!.myBidsStatus)

        // These overrides run last, so they win over refreshApplyButton: past the bid deadline, an
        // applied user sees a disabled label, and in the candidate phase the button hidden earlier
        // is shown again.
        if(formatDate.compareTo(closingDate) >0){ //过了投标截止时间
            if(bidObject.status==BiddingStatusEnum.processing.type && bidObject.myBidsStatus.status==MyBiddingStatusEnum.applied.type){
                showButtonEnable("报名中",false)
            }else if(bidObject.status==BiddingStatusEnum.candidateAnnouncing.type && bidObject.myBidsStatus.status == MyBiddingStatusEnum.applied.type) {
                showButtonEnable("审核未通过",false)
            }
        }
    }

    /**
     * A status outside the listed cases leaves the button's label and visibility unchanged.
     */
    private fun refreshApplyButton(bidObject:BidDetailBean) {
        when(bidObject.status){
            BiddingStatusEnum.processing.type ->{
                // Kotlin's valueOf matches the enum constant name and throws
                // IllegalArgumentException when none matches, so a non-empty status must be such a
                // name.
                binding.btnSure.text=if(bidObject.myBidsStatus.status.isNotEmpty())
                    MyBiddingStatusEnum.valueOf(bidObject.myBidsStatus.status).value
                else
                    "立即报名"

                when(bidObject.myBidsStatus.status){
                    MyBiddingStatusEnum.applied.type,MyBiddingStatusEnum.rejected.type ->{
                        //已报名|审核未通过--button置灰
                        showButtonEnable(MyBiddingStatusEnum.valueOf(bidObject.myBidsStatus.status).value,false)
                    }
                    MyBiddingStatusEnum.accepted.type ->{
                        //审核通过
                        if(bidObject.price!="0"&&bidObject.paid==false){
                            // "toPay" means an order already exists, so the label leads to goPay;
                            // otherwise the label leads to createOrder.
                            if(bidObject.myBidsStatus.paymentStatus=="toPay"){
                                showButtonEnable("去支付",true)
                                binding.btnSure.setBackgroundResource(R.drawable.text_btn_bg_4_bg)
                            }else{
                                showButtonEnable("购买标书",true)
                                binding.btnSure.setBackgroundResource(R.drawable.text_btn_bg_4_bg)
                            }
                        }else{
                            showButtonEnable("下载标书",true)
                        }
                    }
                    else -> {
                        // Covers the empty status, so a user who has not applied gets the enabled
                        // "立即报名" label set above.
                        binding.btnSure.isEnabled=true
                    }

                }
            }
            BiddingStatusEnum.candidateAnnouncing.type,BiddingStatusEnum.winnerAnnouncing.type ->{
                //候选人公示||中标公示中
                when(bidObject.myBidsStatus.status){
                    MyBiddingStatusEnum.applied.type,MyBiddingStatusEnum.rejected.type -> {
                        // In the announcement phases, applicants who were never accepted see no
                        // button.
                        binding.btnSure.visibility=View.GONE
                    }
                    else ->{
                        // Everyone else can download only when the tender is free or paid.
                        if(bidObject.price!="0"&&bidObject.paid==false){
                            binding.btnSure.visibility=View.GONE
                        }else{
                            showButtonEnable("下载标书",true)
                        }
                    }
                }

            }
        }
    }

    /**
     * Called from refreshBidUI with the loaded status and from applyBid with a locally built one.
     */
    fun refreshBidState(myBidsStatus: BidDetailBean.MyBidsStatus) {
        // An empty status means no application, so the badge and reason views keep whatever state
        // they had.
        if(myBidsStatus.status.isEmpty()) return


        // Same valueOf rule as in refreshApplyButton: the status must be an enum constant name.
        binding.includeEnterpriseMsg.tvState.text=MyBiddingStatusEnum.valueOf(myBidsStatus.status).value

        // The reason view shows only the current reason; without one it is hidden.
        if(myBidsStatus.rejectReason.isNotEmpty()){
            binding.includeEnterpriseMsg.tvReason.visibility=View.VISIBLE
            binding.includeEnterpriseMsg.tvReason.text="原因："+myBidsStatus.rejectReason
        }else{
            binding.includeEnterpriseMsg.tvReason.visibility=View.GONE
        }


        binding.includeEnterpriseMsg.tvState.visibility=View.VISIBLE
        // Colors follow the status; any status not listed hides the badge even though its text was
        // set above.
        when (myBidsStatus.status) {
            MyBiddingStatusEnum.applied.type -> {
                binding.includeEnterpriseMsg.tvState.setBackgroundResource(R.drawable.text_fff7e6_bg)
                binding.includeEnterpriseMsg.run {
                    tvState.setTextColor(
                            ContextCompat.getColor(activity, R.color.color_fa8c15)
                    )
                }
            }
            MyBiddingStatusEnum.rejected.type -> {
                binding.includeEnterpriseMsg.tvState.setBackgroundResource(R.drawable.text_refuse_bg)
                binding.includeEnterpriseMsg.run {
                    tvState.setTextColor(Color.parseColor("#E62412"))
                }
            }
            MyBiddingStatusEnum.accepted.type -> {
                binding.includeEnterpriseMsg.tvState.setBackgroundResource(R.color.color_E8EFFF)
                binding.includeEnterpriseMsg.run {
                    tvState.setTextColor(ContextCompat.getColor(activity, R.color.main_color))
                }
            }
            MyBiddingStatusEnum.failed.type -> {
                binding.includeEnterpriseMsg.tvState.setBackgroundResource(R.drawable.text_f5f6f7_bg)
                binding.includeEnterpriseMsg.run {
                    tvState.setTextColor(
                            ContextCompat.getColor(activity, R.color.color_999999)
                    )
                }
            }
            MyBiddingStatusEnum.succeed.type,MyBiddingStatusEnum.selected.type -> {
                binding.includeEnterpriseMsg.tvState.setBackgroundResource(R.color.color_edffed)
                binding.includeEnterpriseMsg.run {
                    tvState.setTextColor(
                            ContextCompat.getColor(activity, R.color.color_15ad31)
                    )
                }
            }
            else -> {
                binding.includeEnterpriseMsg.tvState.visibility = View.GONE
            }
        }
    }

    /**
     * Always sets the button visible, which is how later calls undo an earlier hide.
     */
    fun showButtonEnable(text: String, enable: Boolean) {
        binding.btnSure.visibility=View.VISIBLE
        binding.btnSure.isEnabled = enable
        binding.btnSure.text = text
    }
    private fun applyBid() {
        showLoading()
        HttpManager.getInstance().getApi(MainHttpClientApi::class.java).applyBid(id).compose(
                RxUtil.bindLifecycleAndApplySchedulers(this)
        )
                .subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    override fun onDataNext(t: String) {
                        Log.i("main", "bidDetail==apply$t")
                        hideLoading()
                        val json = JSON.parse(t)as JSONObject
                       if (null!=json.getInteger("code")&&json.getInteger("code")==0){
                           CommonConfirmDialog.showSuccessDialog("等待招标人审核")
                           // Updates locally instead of refetching; the new MyBidsStatus has only
                           // status set, so its other fields' defaults, such as rejectReason,
                           // decide whether the reason view shows.
                           showButtonEnable("报名中",false)
                           val myStatus= BidDetailBean.MyBidsStatus()
                           myStatus.status= MyBiddingStatusEnum.applied.type
                           refreshBidState(myStatus)
                       }
                    }
                })
    }

}
