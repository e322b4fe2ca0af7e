/*
 * Shows a paged list of bid projects, with a search box, filter tabs and a button that opens the
 * personal centre. Pull-to-refresh runs on its own at start-up: it reloads page one, the province
 * list used by the filter, and general data, while load-more appends the next page. Every list
 * request sends the same mutable map. The filter and the search box write their criteria into it,
 * and paging keys are stamped in just before each call. EventBus events either clear the search
 * and refresh after login or log out for one event code.
 */
package com.zalsabex.bidding.main

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.StateConfig
import com.zalsabex.bidding.R
import com.zalsabex.bidding.base.BaseProjectActivity
import com.zalsabex.bidding.constant.AppConstant
import com.zalsabex.bidding.databinding.ActivityMainBinding
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.login.helper.UserDataHelper
import com.zalsabex.bidding.main.holder.BiddingListModel
import com.zalsabex.bidding.main.model.HttpGetDataModel
import com.zalsabex.bidding.person.PersonalCenterActivity
import com.gyf.immersionbar.ImmersionBar
import com.rmy.baselib.base.AppManager
import com.rmy.baselib.common.utils.KeyboardUtils
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.TagEvent
import com.rmy.baselib.common.utils.ToastUtils
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseProjectActivity<ActivityMainBinding>() {
	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
	 * always prompt.
	 */
	private var mExitTime: Long = 0
	/**
	 * Page number the next request should fetch. After page 1 loads successfully it holds 2, so
	 * load-more asks for page 2.
	 */
	var mPage = 0
	/**
	 * Holds only the most recently parsed page, not everything shown in the list.
	 */
	lateinit var dataList: ArrayList<BiddingListModel>
	private var isForceUpdate = false
	/**
	 * Shared query parameters: the search box writes "title" on Enter, the filter tabs get this
	 * same map, and getInitMap adds paging.
	 */
	private val map = hashMapOf<String, Any>()
	override fun getViewBinding(): ActivityMainBinding {
		return ActivityMainBinding.inflate(layoutInflater)
	}

	override fun initView() {
		super.initView()
		// Needed for onEventBack to receive events; onDestroy undoes it.
		EventBus.getDefault().register(this)
		ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).transparentStatusBar().init()
		initBRV()
		initListener()
		initRecyclerView()
	}

	/**
	 * Sets up the RecyclerView with refresh and load-more handling
	 */
	private fun initRecyclerView() {
		binding.page.onRefresh {
			queryFirstPageData()
			getLocation()
			HttpGetDataModel.getGeneralData(this@MainActivity, null)
		}.autoRefresh()

		// Load-more appends, while the refresh path replaces the whole list.
		binding.page.onLoadMore { queryBidList(this@MainActivity.mPage, object : OnSuccess {
			override fun onSuccess(content: Any) {
				binding.rvBidding.addModels(content as List<Any>)
			}
		}) }
		binding.rvBidding.linear().setup {
			addType<BiddingListModel>(R.layout.item_bidding_list)
		}
	}

	/**
	 * Listeners
	 */
	private fun initListener() {
		binding.tvPerson.setOnClickListener { if (clickJump()) startActivity(Intent(activity, PersonalCenterActivity::class.java)) }
		// The filter view is given the shared map to write its criteria into, and its callback
		// reloads from page 1 so the new criteria apply.
		binding.filter.setTabClickListener(map, object : OnSuccess {
				override fun onSuccess(content: Any) {
					queryFirstPageData()
				}
		})
		binding.etSearch.setOnKeyListener { view, i, keyEvent ->
			if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
				KeyboardUtils.hideKeyboard(view)
				map["title"] = binding.etSearch.text.toString()
				queryFirstPageData()
			}
			// Returning false lets the EditText still handle the key itself.
			return@setOnKeyListener false
		}
	}

	private fun initBRV() {
		StateConfig.setEmptyLayout(R.layout.layout_no_data)
	}

	override fun onResume() {
		super.onResume()
	}

	/**
	 * Queries the first page of data
	 */
	private fun queryFirstPageData() {
		mPage = 1
		// The refresh indicator ends at once rather than when the response arrives.
		binding.page.finishRefresh()
		binding.rvBidding.scrollToPosition(0)
		queryBidList(mPage, object : OnSuccess {
			override fun onSuccess(content: Any) {
				// Replaces the adapter's models, discarding earlier pages.
				binding.rvBidding.models = content as List<Any>
			}
		})
	}

	/**
	 * Queries the bid project list
	 */
	private fun queryBidList(page: Int, onSuccess: OnSuccess) {
		mPage = page
		// Overwrites only pageNo and pageSize, so the title and filter entries from earlier calls
		// stay in the request.
		getInitMap(mPage)
		val api = HttpManager.getInstance().getApi(MainHttpClientApi::class.java)
		api.bidList(map)
			.compose(RxUtil.bindLifecycleAndApplySchedulers(this@MainActivity))
			.subscribe(object : BaseDataSubscriber<String>(httpErrorHandlerImp) {
				override fun onDataNext(t: String) {
					Log.i("main", "bidList==$t")
					hideLoading()
					val json = JSON.parse(t) as JSONObject
					val code = json.getInteger("code")
					// An absent or non-zero code leaves the list unchanged and ends load-more as
					// failed.
					if (code != null && code == 0) {
						// The increment comes before the empty check, so mPage == 2 means this
						// response was page 1. An empty page 1 shows the empty layout and skips
						// the callback, while an empty later page still ends load-more normally.
						mPage++
						val data = json.getJSONObject("data")
						val list = data.getJSONArray("rows")
						val hasNextPage = data.getBoolean("hasNextPage")
						if (list.isEmpty() && mPage == 2) {
							binding.state.showEmpty()
							return
						} else {
							binding.state.showContent()
							binding.page.finishLoadMore()
							// whether there is another page
							if (hasNextPage){
								// Re-enables load-more after an earlier response marked the list
								// as finished.
								binding.page.setNoMoreData(false)
							} else {
								binding.page.finishLoadMoreWithNoMoreData()
							}
						}
						dataList = JSON.parseArray<BiddingListModel>(
							list.toString(),
							BiddingListModel::class.java
						) as ArrayList<BiddingListModel>
						onSuccess.onSuccess(dataList)
					} else {
						binding.page.finishLoadMore(false)
					}
				}
			})
	}

	private fun getInitMap(page: Int) {
		map["pageNo"] = page
		map["pageSize"] = AppConstant.PAGE_SIZE
	}

	/**
	 * Loads the province list
	 */
	private fun getLocation() {
		val api = HttpManager.getInstance().getApi(MainHttpClientApi::class.java)
		api.location()
			.compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
			.subscribe(object : BaseDataSubscriber<String>() {
				override fun onDataNext(t: String) {
					hideLoading()
					Log.i("main", "location==$t")
					val json = JSON.parse(t) as JSONObject
					val code = json.getInteger("code")
					// A failed response leaves the filter's province data as it was.
					if (code != null && code == 0) {
						binding.filter.setProvinceDataList(json.getJSONArray("data"))
					}
				}
			})
	}


	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventBack(tagEvent: TagEvent) {
		when (tagEvent.data) {
			70002 -> UserDataHelper.logOut()
			// Clears both the visible search text and the stored title, then refresh() fires the
			// onRefresh handler to reload everything.
			AppConstant.LOGIN_SUCCESS -> {
				binding.etSearch.setText("")
				map["title"] = ""
				binding.page.refresh()
			}
		}

	}

	/**
	 * Back key: press twice to exit
	 */
	override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For example, a press at t shows the toast, a second press before t+2000 ms exits,
			// and a later press prompts again and restarts the window.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				ToastUtils.showShortToast("再按一次退出程序~")
				mExitTime = System.currentTimeMillis()
			} else {
				AppManager.getInstance().finishAllActivity()
				finish()
			}
			// Consuming the back key stops the default handling from closing the activity on the
			// first press.
			return true
		}
		return super.onKeyUp(keyCode, event)
	}

	private fun checkUpdate() {
	}

	private fun showUpdateDialog(data: JSONObject?) {
	}
}
