/*
 * Tabbed screen that shows fragments passed in the launching Intent in a ViewPager, with a
 * MagicIndicator tab strip kept in step with the pager. Titles and fragments are read lazily from
 * Intent extras when initView first uses them. The pager adapter is set before the indicator is
 * built and bound to that pager. Tab i shows titles[i] and opens page i, so both extras are
 * expected in the same order.
 */
package com.zalsabex.bidding.person.ui.page

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.zalsabex.bidding.R
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.databinding.ActivityNormalIndicatorBinding
import com.zalsabex.bidding.main.adapter.ViewPagerFragmentAdapter
import com.rmy.baselib.base.BaseFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyOrderActivity : BaseProjectActivity<ActivityNormalIndicatorBinding>() {

    /**
     * The !! throws if the launching Intent has no "titles" string array extra.
     */
    private val titles: Array<String> by lazy { intent.getStringArrayExtra("titles")!! }

    /**
     * Unchecked cast of a serialized extra; a missing extra fails here on first access because the
     * target type is non-null.
     */
    private val fragList: List<BaseFragment<*>> by lazy { intent.getSerializableExtra("fragList") as List<BaseFragment<*>> }

    override fun getViewBinding(): ActivityNormalIndicatorBinding = ActivityNormalIndicatorBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // The header reads 我的订单 (my orders) when any tab title is 标书订单, otherwise 我的报名.
        binding.include.normalTitle.text = if (titles.contains("标书订单")) "我的订单" else "我的报名"
        initViewpager()
    }

    private fun initViewpager() {
        val adapter = ViewPagerFragmentAdapter(supportFragmentManager, fragList)
        binding.viewPager.adapter = adapter
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count follows titles, not fragList.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = SimplePagerTitleView(context)

                // Normal and selected colors are the same, so only the indicator line marks the
                // selected tab.
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_232324))
                commonPagerTitleView.textSize = 14f
                // dip2px converts dp to pixels; for example, 20dp is about 60px on a screen of
                // density 3.
                commonPagerTitleView.setPadding(UIUtil.dip2px(context, 20.0), 0, UIUtil.dip2px(context, 20.0), 0)
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_232324))
                commonPagerTitleView.setTypeface(null, Typeface.BOLD)
                commonPagerTitleView.text = titles[index]
                commonPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return commonPagerTitleView

            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 25dp lineWidth instead of matching the
                // title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 25.0).toFloat()
                indicator.setColors(ContextCompat.getColor(activity, R.color.main_color))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Binding makes pager swipes move the indicator, while tab clicks move the pager through
        // the listener above.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager)
    }
}
