/*
 * Declares the Retrofit endpoints for bid and membership payment, order lookups, approval
 * withdrawal and enterprise certification. Each call returns an Observable of the raw response
 * body as a String. Callers parse that string themselves, as CertActivity does with fastjson.
 */
package com.zalsabex.bidding.vip

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps Map<String, Any> free of wildcard types in the generated Java signatures so Retrofit can
 * handle the body parameters.
 */
@JvmSuppressWildcards
interface VIPHttpClientApi {
    @PATCH("payment/bidder/bid/{tenderRecordId}/appZfb")
    fun pay(@Path("tenderRecordId") tenderRecordId: String):Observable<String>

    @POST("approval/withdraw/{instanceId}")
    fun cancelApply(@Path("instanceId") instanceId: String):Observable<String>

    @POST("enterprise/{enterpriseId}/identification")
    fun submitCertMsg(@Path("enterpriseId") enterpriseId: String,@Body params: Map<String, Any>):Observable<String>
    @POST("payment")
    fun payment(@Body params: Map<String, Any>):Observable<String>
    @GET("order/{orderCode}/status")
    fun orderStatus(@Path("orderCode") orderCode: String):Observable<String>
    @GET("order/bid/bidder/{orderCode}")
     fun orderDetailMsg(@Path("orderCode") orderCode: String):Observable<String>

    @GET("order/member/bidder/{orderCode}")
    fun vipOrderDetailMsg(@Path("orderCode") orderCode: String):Observable<String>

    @PATCH("payment/bidder/member/{orderCode}/appZfb")
    fun vipPay(@Path("orderCode") orderCode: String):Observable<String>

}
