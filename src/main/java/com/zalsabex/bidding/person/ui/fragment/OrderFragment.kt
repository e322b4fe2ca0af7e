/*
 * Shows one paged list of orders, loaded from either the VIP or the bid order endpoint depending
 * on the type kept in the arguments. The first time the page becomes visible, it registers for
 * events, sets up the list and starts a refresh. A refresh asks for page 1 and replaces the rows,
 * while load-more asks for the page held in mPage and appends the rows. Both paths go through
 * getOrderList, which parses the rows into OrderListBean, updates the empty state and the
 * load-more footer, and passes the list to a callback.
 */
package com.zalsabex.bidding.person.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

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
import com.zalsabex.bidding.databinding.LayoutNormalListBinding
import com.zalsabex.bidding.dialog.OnSuccess
import com.zalsabex.bidding.person.bean.OrderListBean
import com.zalsabex.bidding.person.ui.page.MyOrderActivity
import com.rmy.baselib.common.utils.RxUtil
import com.rmy.baselib.common.utils.TagEvent
import com.rmy.baselib.net.BaseDataSubscriber
import com.rmy.baselib.net.HttpManager

import io.reactivex.rxjava3.core.Observable

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//vip 专属订单列表，其他为投标订单列表
class OrderFragment() : BaseProjectFragment<LayoutNormalListBinding, MyOrderActivity>(), Serializable {
    // Kept in the arguments, so the page that the system makes again after a restart keeps its type.
    private val fragmentType: String by lazy { requireArguments().getString("fragmentType")!! }
    constructor(fragmentType: String) : this() { arguments = Bundle().apply { putString("fragmentType", fragmentType) } }
    /**
     * Page number the next request asks for. It stays 0 until the first refresh sets it to 1, and
     * each successful response moves it one page ahead.
     */
    var mPage=0
    var orderlyList = ArrayList<OrderListBean>()
    /**
     * Copied from the hasNextPage flag of the most recent successful response.
     */
    var hasNextPage = true
    companion object {
        fun instance(fragmentType: String): OrderFragment {
            return OrderFragment(fragmentType)
        }
    }
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        EventBus.getDefault().register(this)
        initRecyclerview()
        initData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBack(tag: TagEvent) {
        // Refreshes only while this page is the one the user sees, so other order pages that
        // receive the same event stay as they are.
        if (tag.getData() == AppConstant.BID_REFRESH_CODE && userVisibleHint) {
            binding.page.autoRefresh()
        }
    }

    private fun initData() {

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initRecyclerview() {
        binding.page.setEnableRefresh(true).setEnableLoadMore(true)
        binding.page.onRefresh {
            queryFirstPageData()
        }.autoRefresh()
        binding.page.onLoadMore {
            // Uses mPage as it stands, which after a successful load already points at the
            // following page; the rows are appended to the rows already shown.
            getOrderList(mPage, object : OnSuccess {
                override fun onSuccess(content: Any) {
                    binding.rvList.addModels(content as List<*>?)
                }
            })
        }
        binding.rvList.linear().setup {
            addType<OrderListBean>(R.layout.item_order_list)
        }

    }
    /**
     * Resetting mPage to 1 restarts paging, and setModels below replaces the shown rows instead of
     * adding to them.
     */
    private fun queryFirstPageData() {
        mPage = 1
        //调用刷新完成
        binding.page.finishRefresh()
        getOrderList(mPage, object : OnSuccess {
            override fun onSuccess(content: Any) {
                binding.rvList.setModels(content as List<*>?)
            }
        })
    }

    /**
     * 获取订单列表
     *
     * @param page 页码
     */
    private fun getOrderList(page: Int, onSuccess: OnSuccess) {
        mPage = page
        val params = HashMap<String, Any>()
        params["pageNo"] = mPage
        params["pageSize"] = AppConstant.PAGE_SIZE
        var observable: Observable<String>? =null
        // Any type other than exactly "vip" falls through to the bid list.
        if( fragmentType == "vip"){
            observable =  HttpManager.getInstance().getApi(BiddingHttpClientApi::class.java).vipOrderList(params)
        }else{
            observable =  HttpManager.getInstance().getApi(BiddingHttpClientApi::class.java).bidOrderList(params)
        }
        observable.compose(RxUtil.bindLifecycleAndApplySchedulers(this))
            .subscribe(object: BaseDataSubscriber<String>(httpErrorHandlerImp) {
                override fun onDataNext(json: String) {
                    Log.i("order", "orderList==$json")
                    hideLoading()
                    val backData = JSON.parse(json) as JSONObject
                    val code = backData.getInteger("code")
                    // A missing or non-zero code skips everything below, so onSuccess is not
                    // called; load-more ends as failed.
                    if (code != null && code == 0) {
                        // After this step, mPage is the next page to fetch. For example, a refresh
                        // requests page 1 and leaves mPage at 2.
                        mPage += 1
                        val data = backData.getJSONObject("data")
                        val dataArray = data.getJSONArray("rows")
                        hasNextPage = data.getBoolean("hasNextPage")
                        // mPage equal to 2 means these rows came from page 1, so the empty view
                        // shows only when the first page has no rows; an empty later page still
                        // shows content.
                        if (dataArray.isEmpty() && mPage == 2) {
                            binding.state.showEmpty()
                        } else {
                            binding.state.showContent()
                        }
                        //调用加载更多完成
                        binding.page.finishLoadMore()
                        if (hasNextPage) {
                            // Clears a no-more-data state left by an earlier last page, so that
                            // after a refresh, load-more works again.
                            binding.page.setNoMoreData(false)
                        } else{
                            //调用加载更多完成
                            binding.page.finishLoadMoreWithNoMoreData()
                        }
                        // Replaces orderlyList with this page's rows alone, so it never holds
                        // earlier pages.
                        orderlyList = JSON.parseArray(
                            dataArray.toString(),
                            OrderListBean::class.java
                        ) as ArrayList<OrderListBean>
                        onSuccess.onSuccess(orderlyList)
                    } else {
                        binding.page.finishLoadMore(false)
                    }
                }
            })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): LayoutNormalListBinding {
       // Passing false leaves attaching the view to the container to the caller.
       return LayoutNormalListBinding.inflate(inflater,container,false)
    }

    override fun getKeyboardEnable(): Boolean {
        return false
    }

}
