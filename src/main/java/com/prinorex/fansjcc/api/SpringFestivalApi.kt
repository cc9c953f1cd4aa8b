/*
 * Declares the Retrofit endpoints for the spring festival event: a POST vote that returns prize
 * data, plus GET queries for invite details, playlet rank details, firework danmu and remaining
 * quantity. All of them return the project's Call type wrapping ApiResponse, and null query
 * arguments are left out of the URL.
 */
package com.prinorex.fansjcc.api

import com.prinorex.fansjcc.activity.spingacts.resp.ItemInviteDetailBean
import com.prinorex.fansjcc.activity.spingacts.resp.ItemSpringDanmuBeanOut
import com.prinorex.fansjcc.activity.spingacts.resp.SpringShortDetailBean
import com.prinorex.fansjcc.activity.spingacts.resp.SpringVotePrizeBean
import com.prinorex.fansjcc.data.request.SDVoteRequest
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.pagedata.ApiResponse
import com.prinorex.fansjcc.adapter.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SpringFestivalApi {

    @POST("playlet/recommend/springFestivalVote")
    fun voteSpringFestival(@Body request: SDVoteRequest): Call<ApiResponse<SpringVotePrizeBean>>

    /**
     * pageId is a String here but an Int in getPlayletRank, so the two paging calls cannot share
     * one page variable.
     */
    @GET("user/invite/details")
    fun getInviteDetails(@Query("pageId") pageId: String?, @Query("pageSize") pageSize: Int?): Call<ApiResponse< List<ItemInviteDetailBean>>>

    @GET("springFestivalRank/detailsCount")
    fun getSpringRankDetailsCount(@Query("playletId") playletId: Long?): Call<ApiResponse<SpringShortDetailBean>>

    /**
     * Pages with a cursor string and a count rather than a page index.
     */
    @GET("fireworkEvent/getAppFireworkEvents")
    fun getFireworkDanmus(@Query("playletId") playletId: Long?, @Query("cursor") cursor: String?, @Query("count") count: Int?): Call<ApiResponse<ItemSpringDanmuBeanOut>>

    @GET("springFestivalRank/playList")
    fun getPlayletRank(@Query("name") name: String?, @Query("pageId") pageId: Int?, @Query("pageSize") pageSize: Int?): Call<ApiResponse<List<ItemShortDramaRankBean>>>

    /**
     * The payload is declared Int?, so a missing value decodes to null and must be handled by the
     * caller.
     */
    @GET("springFestival/availableQuantity")
    fun getAvailableQuantity(): Call<ApiResponse<Int?>>

}
