/*
 * Shows the user's personal center. On every resume and on pull-to-refresh it fetches general data
 * and reveals the VIP label when the response marks a member. It then fills the name, masked phone
 * and certification badge from values stored in MMKVUtils. Clicks open the profile, certification,
 * settings or VIP screens, or a tabbed list screen whose fragments come from parallel title and
 * type arrays matched by index.
 */
package com.zalsabex.bidding.person

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.R
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityPersonalCenterBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.main.model.HttpGetDataModel
import com.zalsabex.bidding.main.view.IdentifyStatusEnum
import com.zalsabex.bidding.person.ui.fragment.MyApplyFragment
import com.zalsabex.bidding.person.ui.fragment.OrderFragment
import com.zalsabex.bidding.person.ui.page.AccountSettingActivity
import com.zalsabex.bidding.person.ui.page.UserInfoActivity
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.utils.RegexUtils

class PersonalCenterActivity : BaseProjectActivity<ActivityPersonalCenterBinding>(){
    override fun getViewBinding(): ActivityPersonalCenterBinding {
        return ActivityPersonalCenterBinding.inflate(layoutInflater)
    }

    /**
     * Makes the status bar and title background transparent so the header draws behind them;
     * listeners are attached once here, while data loading waits for onResume.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
        binding.include.normalTitle.text = "我的"
        binding.include.include
            .setBackgroundResource(R.color.transparent)
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // initData runs inside the callback, so the labels fill only after the request succeeds; a
        // false isMember leaves tvBuyVip's visibility as it was.
        HttpGetDataModel.getGeneralData(this, OnSuccess{ content ->
            val b = (content as JSONObject).getBoolean("isMember")
            if (b){
                binding.tvBuyVip.visibility = View.VISIBLE
            }
            initData()
        })
    }

    /**
     * Reads cached values rather than the response; valueOf looks up the enum by constant name and
     * throws IllegalArgumentException when no constant matches, while the branches below compare
     * against each constant's type field.
     */
    fun initData(){
        binding.tvName.text = MMKVUtils.getString("enterpriseName")
        binding.tvPhone.text = RegexUtils.changePhoneStar(MMKVUtils.getString("account"))
        val identifyStatus = MMKVUtils.getString("identifyStatus")
        val tvState = binding.tvState
        tvState.text = IdentifyStatusEnum.valueOf(identifyStatus).value
        // Each status gets its own badge style and certify-button handling; a status matching none
        // of the four leaves these views unchanged.
        if (identifyStatus == IdentifyStatusEnum.PENDING.type) {
            tvState.setBackgroundResource(R.drawable.text_f5f6f7_bg)
            tvState.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_767676
                )
            )
            binding.tvGoCert.text = "去认证"
        } else if (identifyStatus == IdentifyStatusEnum.SUBMITTED.type) {    //已提交待审核
            tvState.setBackgroundResource(R.drawable.text_fff7e6_bg)
            tvState.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_fa8c15
                )
            )
            binding.tvGoCert.visibility = View.GONE
        } else if (identifyStatus == IdentifyStatusEnum.REJECTED.type) {    // 审核不通过
            tvState.setBackgroundResource(R.drawable.text_refuse_bg)
            tvState.setTextColor(Color.parseColor("#E62412"))
            binding.tvGoCert.text = "再次认证"
        } else if (identifyStatus == IdentifyStatusEnum.ACCEPTED.type) {    //审核通过
            // An accepted user needs neither badge nor certify button, so both are hidden.
            binding.tvState.visibility = View.GONE
            binding.tvGoCert.visibility = View.GONE
        }
    }

    /**
     * applyTitles and applyTitleType are read in pairs by index, so both must keep the same length
     * and order: the first type goes with the first title, and so on.
     */
    private val applyTitles = arrayOf(
        "全部",
        "报名中",
        "审批未通过",
        "报名成功",
        "中标候选公示",
        "已中标",
        "未中标"
    )
    private val applyTitleType = arrayOf(
        "",
        "applied",
        "rejected",
        "accepted",
        "selected",
        "succeed",
        "failed"
    )
    private val orderTitles = arrayOf(
        "标书订单",
        "会员订单"
    )
    /**
     * Each entry is the type passed to the OrderFragment shown under the orderTitles entry at the
     * same index.
     */
    private val orderTitleType = arrayOf(
        "bid",
        "vip"
    )
    private fun initListener() {
        binding.tvGoCert.setOnClickListener(this)
        binding.ivBuyVip.setOnClickListener(this)
        binding.tvSet.setOnClickListener(this)
        binding.ivPortrait.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
        binding.tvPhone.setOnClickListener(this)
        binding.tvOrder.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
        // The spinner closes at once, before the request starts, and the same fetch-then-initData
        // path as onResume runs again.
        binding.smartLayout.setOnRefreshListener{
            binding.smartLayout.finishRefresh()
            HttpGetDataModel.getGeneralData(this, OnSuccess{ content ->
                val b = (content as JSONObject).getBoolean("isMember")
                if (b){
                    binding.tvBuyVip.visibility = View.VISIBLE
                }
                initData()
            })
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_portrait, R.id.tv_name, R.id.tv_phone -> startActivity(Intent(activity, UserInfoActivity::class.java))
            R.id.tv_go_cert -> IntentUtils.startCert(activity)
            // Builds one OrderFragment per title, so index 1 pairs the second title with type vip,
            // then hands titles and fragments together to the list screen.
            R.id.tv_order -> {
                val list = ArrayList<OrderFragment>()
                for (i in orderTitles.indices) {
                    list.add(OrderFragment.instance(orderTitleType[i]))
                }
              IntentUtils.startOrderListActivity(activity,orderTitles,list)
            }
            R.id.tv_report -> {
                // Iterates the types directly and relies on their order matching applyTitles.
                val list = ArrayList<MyApplyFragment>()
                for (s in applyTitleType) {
                    list.add(MyApplyFragment.instance(s))
                }
                IntentUtils.startOrderListActivity(activity,applyTitles,list)
            }
            R.id.tv_set -> startActivity(Intent(activity, AccountSettingActivity::class.java))
            R.id.iv_buy_vip -> {
                //开通VIP
                if (MMKVUtils.getString("identifyStatus") != IdentifyStatusEnum.ACCEPTED.type) {
                    CommonConfirmDialog.showCenterCustomDialog(activity,R.layout.dialog_identify, OnSuccess{
                        IntentUtils.startCert(activity)
                    })
                }else{
                    IntentUtils.startVipCenterActivity(activity)
                }


            }
        }
    }
}
