/*
 * Builds rounded, bordered view backgrounds and tags goods names with a status label.
 * setShapeColor converts each corner radius and the stroke width from dp to pixels, fills a
 * GradientDrawable with resolved colors and sets it as the view's background.
 * getGoodsNameTitleIcon maps a status name to its enum label and passes it to the TagTextView.
 */
package com.zalsabex.bidding.webview.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zalsabex.bidding.main.view.BiddingStatusEnum
import com.zalsabex.bidding.main.view.TagTextView
import net.lucode.hackware.magicindicator.buildins.UIUtil

object ShapeCornerUtils {

    //设置四个角的弧度和背景颜色
    fun setShapeColor(
        view: View,
        strokeWidth: Double,
        left_top: Float,
        right_top: Float,
        left_bottom: Float,
        right_bottom: Float,
        backGroundColor: Int, @ColorRes strokeColor: Int
    ) {

        val context = view.context

        //dp 转 px
        val lt: Float = UIUtil.dip2px(context, left_top.toDouble()).toFloat()
        val rt: Float = UIUtil.dip2px(context, right_top.toDouble()).toFloat()
        val rb: Float = UIUtil.dip2px(context, right_bottom.toDouble()).toFloat()
        val lb: Float = UIUtil.dip2px(context, left_bottom.toDouble()).toFloat()

        //生成shape形状
        val gradientDrawable = GradientDrawable()
        // backGroundColor is passed to ContextCompat.getColor, so it must be a color resource id,
        // not an ARGB value.
        gradientDrawable.setColor(ContextCompat.getColor(context, backGroundColor))//设置填充颜色
        // GradientDrawable takes an x and a y radius per corner, clockwise from top-left, so each
        // radius appears twice; e.g. left_top 4, right_top 4, others 0 rounds only the top edge.
        gradientDrawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        //描绘边框
        gradientDrawable.setStroke(
            UIUtil.dip2px(context, strokeWidth),
            ContextCompat.getColor(context, strokeColor)
        )

        view.setBackgroundDrawable(gradientDrawable)
    }

    /**
     * 状态显示
     * @param status
     * @param goodsName
     * @param tv_goods_msg
     */

    fun getGoodsNameTitleIcon(status: String, goodsName: String, tv_goods_msg: TagTextView) {
        val tagNames: MutableList<String> = ArrayList()
        // valueOf throws IllegalArgumentException unless status exactly matches a
        // BiddingStatusEnum constant name; the tag shown is that constant's value.
        tagNames.add(BiddingStatusEnum.valueOf(status).value)
        tv_goods_msg.setContentAndTag(goodsName, tagNames)
    }

}
