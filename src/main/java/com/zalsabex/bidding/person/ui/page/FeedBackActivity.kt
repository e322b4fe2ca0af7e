/*
 * Feedback screen that checks the entered text when the user submits, then either asks for content
 * or shows a success toast and closes.
 */
package com.zalsabex.bidding.person.ui.page

import android.text.TextUtils
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityFeedBackBinding
import com.hjq.toast.ToastUtils

class FeedBackActivity : BaseProjectActivity<ActivityFeedBackBinding>() {

    override fun getViewBinding(): ActivityFeedBackBinding = ActivityFeedBackBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.include.normalTitle.text = "意见反馈"
        binding.btSure.setOnClickListener {
            // TextUtils.isEmpty only checks for zero length, so input made only of spaces counts
            // as non-empty.
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                ToastUtils.show("请输入反馈内容")
            } else {
                ToastUtils.show("反馈成功~")
                finish()
            }
        }


    }

}
