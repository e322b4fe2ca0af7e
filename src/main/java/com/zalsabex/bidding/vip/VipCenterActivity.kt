/*
 * Shows the membership center and starts a member purchase. Each time the screen resumes it
 * reloads the general data. It writes the expiry date into tvState only for a member whose
 * membership is not out of date; otherwise the label keeps whatever it already showed. The confirm
 * button creates a member-type order using the stored memberTypeId.
 */
package com.zalsabex.bidding.vip

import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.R
import com.zalsabex.bidding.base.BaseLoginActivity
import com.zalsabex.bidding.databinding.ActivityVipCenterBinding
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.main.model.HttpGetDataModel
import com.zalsabex.bidding.vip.bean.PayOrderTypeEnum
import com.gyf.immersionbar.ImmersionBar
import com.rmy.baselib.common.utils.MMKVUtils

class VipCenterActivity : BaseLoginActivity<ActivityVipCenterBinding>() {

    override fun getViewBinding(): ActivityVipCenterBinding {
        return ActivityVipCenterBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        super.initView()
        // The status bar is made transparent with light text, and the header is tinted white on a
        // transparent background, so the page's own background shows behind the status bar and
        // title.
        ImmersionBar.with(this).statusBarDarkFont(false)
            .fitsSystemWindows(false).transparentStatusBar().init()
        binding.include.normalTitle.text = "会员中心"
        binding.include.normalTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        binding.include.normalTitleBack.setImageResource(R.mipmap.back_white)
        binding.include.include.setBackgroundResource(R.color.transparent)
        binding.tvSure.setOnClickListener {
            HttpGetDataModel.createOrder(this.activity,PayOrderTypeEnum.member.type,MMKVUtils.getString("memberTypeId"))
        }

    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initData() {
        HttpGetDataModel.getGeneralData(this, object : OnSuccess {
            override fun onSuccess(content: Any) {
                val data = content as JSONObject
                val isMember = data.getBoolean("isMember")
                if (isMember&&!data.getBoolean("memberOutOfDate")){
                    // substring(0,10) keeps only the first ten characters of expireTime, so the
                    // value must be at least that long.
                    binding.tvState.text= "到期时间：${data.getJSONObject("member").getString("expireTime").substring(0,10)}"
                }

            }
        })
    }



}
