/*
 * Declares Retrofit endpoints for user accounts, locations, bid projects, enterprises and members.
 * Each method returns an RxJava Observable of the raw response body as a String, and callers parse
 * it as JSON themselves; MainActivity treats a "code" of 0 as success. @JvmSuppressWildcards stops
 * Kotlin from emitting wildcard generics for the Map parameters, which Retrofit would otherwise
 * reject.
 */
package com.zalsabex.bidding.main

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface MainHttpClientApi {

	/**
	 * Login
	 */
	@POST("user/login")
	fun login(@Body map: Map<String, String>): Observable<String>

	/**
	 * Registration
	 */
	@POST("user")
	fun register(@Body map: Map<String, String>): Observable<String>

	/**
	 * Requests a verification code
	 */
	@POST("user/vertifyCode")
	fun getPhoneCode(@Body code: Map<String, String>): Observable<String>

	/**
	 * Sends the given body as the request payload and the map entries as URL query parameters.
	 */
	@POST("user/file")
	fun uploadFile(@Body body: RequestBody, @QueryMap maps: Map<String, String>): Observable<String>

	/**
	 * Resets the password
	 */
	@POST("user/password")
	fun lostPassword(@Body map: Map<String, String>): Observable<String>

	/**
	 * Province and city list
	 */
	@GET("location/list")
	fun location(): Observable<String>

	/**
	 * Project list
	 */
	@GET("bid/index/list")
	fun bidList(@QueryMap map: Map<String, Any>): Observable<String>

	/**
	 * Project details
	 */
	@GET("bid/{bidId}")
	fun bidDetail(@Path("bidId") bidId: String): Observable<String>
	/**
	 * Enterprise details
	 */
	@GET("enterprise/{id}")
	fun enterpriseMsg(@Path("id") enterpriseId: String): Observable<String>

	/**
	 * Applies for a bid
	 */
	@POST("bidder/bid/{bidId}/applicant")
	fun applyBid(@Path("bidId") bidId: String): Observable<String>
	/**
	 * Closes the account
	 */
	@POST("user/cancellation")
	fun closeAccount(): Observable<String>
	/**
	 * Personal information
	 */
	@GET("member/info")
	fun memberInfo(): Observable<String>
	/**
	 * Organisation member list
	 */
	@GET("member/list")
	fun memberInfoList(): Observable<String>

}
