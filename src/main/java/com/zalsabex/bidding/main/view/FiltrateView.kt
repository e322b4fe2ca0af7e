/*
 * Shows three filter tabs (location, date range and bid type), each opening a popup list through
 * CommonConfirmDialog.showPartShadow. Choosing an entry writes the matching query keys into the
 * map handed over by setTabClickListener, passes that map to its OnSuccess, and relabels the tab.
 * setTabClickListener must run before any tab is tapped, and the location tab offers only what
 * setProvinceDataList supplied. Each tab's text also records its current choice, because the
 * popup's checked entry is worked out again from it on every open.
 */
package com.zalsabex.bidding.main.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.zalsabex.bidding.databinding.ViewFiltrateTabBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.main.bean.NormalBean
import com.zalsabex.bidding.webview.utils.SimpleDateFormatUtils
import java.util.Calendar
import java.util.Date

class FiltrateView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Order matters: getStartTime maps each index of this list to a range, and index 0 means no
     * start bound.
     */
    private val dateTitleList = arrayOf("不限", "最近三天", "最近七天", "最近一月", "最近半年", "最近一年")
    /**
     * When one of these is picked, its index is read as an ordinal of BiddingStatusEnum, so the
     * two orders must line up.
     */
    private val bidTitleList = arrayOf("全部", "招标", "公示", "中标")

    lateinit var onSuccess: OnSuccess
    /**
     * Owned by the caller; each pick adds or overwrites keys in it rather than building a new map,
     * so earlier filters persist.
     */
    lateinit var map: MutableMap<String, Any>

    var locationCode = ""
    var status = ""
    var startTime = ""
    var endTime = ""

    /**
     * Empty until setProvinceDataList runs, so before that the location popup has no entries.
     */
    var locationList = ArrayList<NormalBean>()
    var dateList = ArrayList<NormalBean>()
    private var bidList = ArrayList<NormalBean>()

    /**
     * Inflated without a parent and attached to this layout in init.
     */
    val binding: ViewFiltrateTabBinding by lazy {
        ViewFiltrateTabBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
        initData()
        binding.apply {
            tvLocation.setOnClickListener {
                for (value in locationList) {
                    // Works out which entry is checked from the tab text, using the same
                    // replacement a pick applies, so the popup highlights the current choice.
                    value.is_check = value.name.replace("全国", "省份") == binding.tvLocation.text
                }
                CommonConfirmDialog.showPartShadow(
                    context,
                    it,
                    locationList,
                    object : OnSuccess {
                        override fun onSuccess(content: Any) {
                            // The content is cast to the tapped index; a non-Int value throws
                            // ClassCastException.
                            val index: Int = content as Int
                            // The first entry, added by setProvinceDataList, has an empty value,
                            // so picking it clears the location code.
                            locationCode = locationList[index].value
                            // Throws if setTabClickListener has not run yet, since map and
                            // onSuccess are lateinit.
                            map.put("locationCode", locationCode)
                            onSuccess.onSuccess(map)
                            binding.tvLocation.text = locationList[index].name.replace("全国", "省份")
                        }
                    })
            }
            tvDate.setOnClickListener {
                for (value in dateList) {
                    value.is_check = value.name.replace("不限", "日期") == binding.tvDate.text
                }
                CommonConfirmDialog.showPartShadow(
                    context,
                    it,
                    dateList,
                    object : OnSuccess {
                        override fun onSuccess(content: Any) {
                            val index = content as Int
                            // Example: index 1 sends a start three days before today, and index 0
                            // sends an empty start; endTime is today in both cases.
                            startTime = getStartTime(index)
                            endTime = SimpleDateFormatUtils.ymdFormat(Date())
                            map.put("startTime", startTime)
                            map.put("endTime", endTime)
                            onSuccess.onSuccess(map)
                            binding.tvDate.text = dateList[index].name.replace("不限", "日期")
                        }
                    })
            }
            tvType.setOnClickListener {
                for (value in bidList) {
                    value.is_check = value.name.replace("全部", "类型") == binding.tvType.text
                }
                CommonConfirmDialog.showPartShadow(
                    context,
                    it,
                    bidList,
                    object : OnSuccess {
                        override fun onSuccess(content: Any) {
                            // The tapped index is used as the ordinal into BiddingStatusEnum, and
                            // the constant's string form is kept.
                            status = BiddingStatusEnum.values()[content as Int].toString()
                            binding.tvType.text = BiddingStatusEnum.valueOf(status).value
                            // Any "all" substring is stripped from the status before it is sent.
                            map.put("status", status.replace("all", ""))
                            onSuccess.onSuccess(map)
                            Log.e("dialog", "clickpop$status")
                        }
                    })
            }
        }
    }

    /**
     * Counts back from today with Calendar, so month and year steps follow calendar lengths.
     * Positions outside 0..5 match no branch and return today's date.
     */
    private fun getStartTime(pos: Int): String {
        var date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        when (pos) {
            // Returns an empty string rather than a date, so no start bound is sent.
            0 -> return ""
            1 -> {
                calendar.add(Calendar.DATE, -3)
                date = calendar.time
            }
            2 -> {
                calendar.add(Calendar.DATE, -7)
                date = calendar.getTime()
            }
            3 -> {
                calendar.add(Calendar.MONTH, -1)
                date = calendar.time
            }
            4 -> {
                calendar.add(Calendar.MONTH, -6)
                date = calendar.time
            }
            5 -> {
                calendar.add(Calendar.YEAR, -1)
                date = calendar.time
            }
        }
        return SimpleDateFormatUtils.ymdFormat(date)
    }

    private fun initData() {
        dateList = ArrayList()
        for (value in dateTitleList) {
            val bean1 = NormalBean()
            bean1.name = value
            dateList.add(bean1)
        }
        // The first entries start checked as the default choice.
        dateList[0].is_check = true
        bidList = ArrayList()
        for (s in bidTitleList) {
            val bean1 = NormalBean()
            bean1.name = s
            bidList.add(bean1)
        }
        bidList[0].is_check = true
    }

    fun setProvinceDataList(data: JSONArray) {
        // Replaces any earlier list. The leading entry has an empty value, so picking it clears
        // the location filter.
        locationList = ArrayList()
        val bean1 = NormalBean()
        bean1.value = ""
        bean1.name = "全国"
        locationList.add(bean1)
        data.forEachIndexed { index, any ->
            val jsonObject = any as JSONObject
            val bean = NormalBean()
            bean.value = jsonObject.getString("value")
            bean.name = jsonObject.getString("label")
            locationList.add(bean)
        }

    }

    /**
     * Must be called before any tab is tapped. The given map is stored as is and receives every
     * later pick.
     */
    fun setTabClickListener(map: MutableMap<String, Any>, onSuccess: OnSuccess) {
        this.onSuccess = onSuccess
        this.map = map
    }
}
