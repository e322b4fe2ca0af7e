/*
 * Shows one tab of the user's bid applications as a paged list, filtered by the status key passed
 * in as fragmentType. The first time the page becomes visible it registers for EventBus events and
 * builds the list. The refresh listener loads page 1 and replaces the rows; load-more requests
 * mPage and appends. getOrderList holds the paging state: on a code 0 reply it advances mPage,
 * updates hasNextPage, switches between empty and content, and hands the parsed rows to the
 * caller's callback.
 */
package com.zalsabex.bidding.person.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zalsabex.bidding.BiddingHttpClientApi
import com.zalsabex.bidding.R
import com.zalsabex.bidding.base.BaseProjectFragment
import com.zalsabex.bidding.constant.AppConstant
import com.zalsabex.bidding.databinding.ItemApplyBiddingListBinding
import com.zalsabex.bidding.databinding.LayoutNormalListBinding
import com.zalsabex.bidding.dialog.CommonConfirmDialog
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.main.bean.BidDetailBean
import com.zalsabex.bidding.main.view.MyBiddingStatusEnum
import com.zalsabex.bidding.person.ui.page.MyOrderActivity
import com.zalsabex.bidding.webview.utils.IntentUtils
import com.rmy.baselib.common.utils.MMKVUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.TagEvent
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyApplyFragment() : BaseProjectFragment<LayoutNormalListBinding, MyOrderActivity>(),
	Serializable {
	// Kept in the arguments, so the page that the system makes again after a restart keeps its type.
	private val fragmentType: String by lazy { requireArguments().getString("fragmentType")!! }
	/**
	 * The public path is instance(), which calls this constructor; fragmentType is read lazily, so
	 * it is first read in getOrderList, after the arguments are set.
	 */
	constructor(fragmentType: String) : this() { arguments = Bundle().apply { putString("fragmentType", fragmentType) } }

	/**
	 * Next page to request: set to 1 by a refresh and raised by one after each successful reply.
	 */
	var mPage = 0

	/**
	 * Holds only the rows of the latest reply, since each success replaces it rather than
	 * appending.
	 */
	var orderlyList = ArrayList<BidDetailBean>()

	/**
	 * Comes from the last successful reply and decides whether load-more stays enabled.
	 */
	var hasNextPage = true

	override fun getKeyboardEnable(): Boolean {
		return false
	}

	override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): LayoutNormalListBinding {
		return LayoutNormalListBinding.inflate(inflater, container, false)
	}

	/**
	 * 第一次加载
	 */
	override fun onFirstUserVisible() {
		// Registration happens here rather than at creation, so a page that is never shown never
		// listens for refresh events.
		super.onFirstUserVisible()
		//事件总线类
		EventBus.getDefault().register(this)
		initRecyclerview()
		initData()
	}

	//事件总线
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventBack(tag: TagEvent) {
		// Several pages of this type can live in the same activity, so only the one the user sees
		// reacts to the refresh event.
		if (tag.data == AppConstant.BID_REFRESH_CODE && userVisibleHint) {
			binding.page.autoRefresh()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	private fun initRecyclerview() {
		binding.page.setEnableRefresh(true).setEnableLoadMore(true)
		// autoRefresh fires the refresh listener at once, so the first page loads as soon as the
		// list is set up.
		binding.page.onRefresh { queryFirstPageData() }.autoRefresh()
		binding.page.onLoadMore {
			// After a success mPage already points at the next page, so this asks for the page
			// after the last one loaded.
			getOrderList(mPage, object : OnSuccess {
				override fun onSuccess(content: Any) {
					binding.rvList.addModels(content as List<*>)
				}
			})
		}
		binding.rvList.linear().setup {
			addType<BidDetailBean>(R.layout.item_apply_bidding_list)

			onBind {
				val binding = getBinding<ItemApplyBiddingListBinding>()

				binding.tvTitle.text = getModel<BidDetailBean>().title
				binding.tvLocation.text = getModel<BidDetailBean>().location
				binding.tvDate.text = getModel<BidDetailBean>().issueDate

				binding.constraintLayout.setOnClickListener {
					// `or` evaluates both flags: the buy-membership dialog appears for non-members
					// and for expired members, and only others open the detail.
					if (!MMKVUtils.getBool("isMember") or MMKVUtils.getBool("memberOutOfDate")) {
						CommonConfirmDialog.showCenterCustomDialog(context, R.layout.dialog_buy_vip, object : OnSuccess{
							override fun onSuccess(content: Any) {
								IntentUtils.startVipCenterActivity(context)
							}
						})
					} else {
						IntentUtils.startBidDetail(context, getModel<BidDetailBean>().id)
					}
				}

				// valueOf needs the status to equal a constant name exactly, while the colouring
				// below compares it with each constant's type.
				binding.tvState.text = MyBiddingStatusEnum.valueOf(getModel<BidDetailBean>().myBidsStatus.status).value
				binding.tvState.visibility = View.VISIBLE
				when (getModel<BidDetailBean>().myBidsStatus.status) {
					MyBiddingStatusEnum.applied.type -> {
						binding.tvState.setBackgroundResource(R.drawable.text_fff7e6_bg)
						binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_fa8c15))
					}
					MyBiddingStatusEnum.rejected.type -> {
						binding.tvState.setBackgroundResource(R.drawable.text_refuse_bg)
						binding.tvState.setTextColor(Color.parseColor("#E62412"))
					}
					MyBiddingStatusEnum.accepted.type -> {
						binding.tvState.setBackgroundResource(R.color.color_E8EFFF)
						binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.main_color))
					}
					MyBiddingStatusEnum.failed.type -> {
						binding.tvState.setBackgroundResource(R.drawable.text_f5f6f7_bg)
						binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_999999))
					}
					MyBiddingStatusEnum.succeed.type,
					MyBiddingStatusEnum.selected.type -> {
						binding.tvState.setBackgroundResource(R.color.color_edffed)
						binding.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_15ad31))
					}
					else -> {
						// Statuses not listed above hide the label instead of keeping the style of
						// a recycled row.
						binding.tvState.visibility = View.GONE
					}
				}

			}
		}
	}

	private fun queryFirstPageData() {
		mPage = 1
		// The refresh indicator is closed before the request, so it does not wait for the network.
		binding.page.finishRefresh()
		getOrderList(mPage, object : OnSuccess {
			override fun onSuccess(content: Any) {
				binding.rvList.setModels(content as List<*>)
			}
		})
	}

	private fun getOrderList(page: Int, onSuccess: OnSuccess) {
		this.mPage = page

		val params: MutableMap<String, Any> = HashMap()
		params.put("pageNo", page)
		params.put("pageSize", AppConstant.PAGE_SIZE)
		params.put("bidStatus", fragmentType)
		// The request is tied to the fragment's lifecycle, so a reply arriving after the view is
		// gone is not delivered.
		HttpManager.getInstance().getApi(BiddingHttpClientApi::class.java).applyBidList(params)
			.compose(RxUtil.bindLifecycleAndApplySchedulers(this))
			.subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
				override fun onDataNext(t: String) {
					Log.i("order", "orderList==$t")
					hideLoading()
					val rsp: JSONObject = JSON.parse(t) as JSONObject
					val code = rsp.getInteger("code")
					if (null != code && code == 0) {
						// The page advances only when code is 0, so after a failed response
						// load-more ends as failed and asks for the same page again.
						mPage++
						var data = rsp.getJSONObject("data")
						val orderList = data.getJSONArray("rows")

						hasNextPage = data.getBoolean("hasNextPage")
						// mPage is already increased here, so 2 means page 1 was just loaded; an
						// empty first page shows the empty state, and an empty later page leaves
						// the rows shown.
						if (orderList.isEmpty() && mPage == 2) {
							binding.state.showEmpty()
						} else {
							binding.state.showContent()
						}
						binding.page.finishLoadMore()
						// With no next page, load-more is closed with the no-more-data footer
						// until the next refresh clears it.
						if (hasNextPage) {
							binding.page.setNoMoreData(false)
						} else {
							binding.page.finishLoadMoreWithNoMoreData()
						}
						orderlyList = JSON.parseArray(orderList.toString(), BidDetailBean::class.java) as ArrayList<BidDetailBean>

						onSuccess.onSuccess(orderlyList)
					} else {
						binding.page.finishLoadMore(false)
					}

				}

			})
	}

	private fun initData() {

	}

	companion object {
		/**
		 * Puts the type into the arguments so it survives the page being recreated.
		 */
		fun instance(fragmentType: String): MyApplyFragment {
			return MyApplyFragment(fragmentType)
		}
	}
}
