/*
 * Retrofit endpoint declarations for bid applications, deposit and membership payments, order
 * lists, order cancellation and file download. List calls pass filters as a query map, and
 * single-item actions put an id into the URL path. All calls except the download return an
 * Observable<String>.
 */
package com.zalsabex.bidding

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

@JvmSuppressWildcards
interface BiddingHttpClientApi {

    /**
     * @Description:申请投标
     */
    @GET("bidder/bid")
    fun applyBidList(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * @Description: 缴纳投标保证金
     */
    @PATCH("payment/bidder/bid/{tenderRecordId}")
    fun bidPay(@Path("tenderRecordId") tenderRecordId: String): Observable<String>

    /**
     * @Description: 投标订单列表
     */
    @GET("order/bid/list")
    fun bidOrderList(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * @Description: 取消订单
     */
    @PUT("order/bidder/cancel/{orderCode}")
    fun cancelOrder(@Path("orderCode") orderCode: String): Observable<String>

    /**
     * @Description: 会员订单列表
     */
    @GET("order/member/list")
    fun vipOrderList(@QueryMap map: Map<String, Any>): Observable<String>

    /**
     * @Description: 会员支付
     */
    @PATCH("payment/bidder/member/{orderCode}")
    fun vipPay(@Path("orderCode") orderCode: String): Observable<String>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>

}
