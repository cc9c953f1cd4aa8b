/*
 * Declares the drama detail endpoints as a Retrofit interface. Each method returns an unstarted
 * Call that the caller enqueues, with the payload wrapped in ApiResponse. The companion builds one
 * implementation lazily through RetrofitManager and hands that same instance out from both
 * getService and getApi.
 */
package com.prinorex.fansjcc.service

import com.prinorex.fansjcc.callback.RetrofitManager
import com.prinorex.fansjcc.pagedata.ApiResponse
import com.prinorex.fansjcc.short_drama.req.AddCommentReq
import com.prinorex.fansjcc.short_drama.req.ShortDramaCommentInner
import com.prinorex.fansjcc.short_drama.resp.FansUsersDataResp
import com.prinorex.fansjcc.short_drama.resp.MakingTeamResp
import com.prinorex.fansjcc.short_drama.resp.PlayletInfoBean
import com.prinorex.fansjcc.short_drama.resp.RankHonorResp
import com.prinorex.fansjcc.short_drama.resp.ShortCommentBeanId
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment
import com.prinorex.fansjcc.short_drama.resp.TopRankHonorResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 短剧详情接口 (drama info, makers, ranks, want-to-watch, rating, comments and replies).
 * Each path is "playlet/" plus the method name.
 */
interface ShortDramaService {

    @GET("playlet/getPlayletInfo")
    fun getPlayletInfo(@Query("playletId") playletId: Long?): Call<ApiResponse<PlayletInfoBean>>

    @GET("playlet/getMakingTeam")
    fun getMakingTeam(@Query("playletId") playletId: Long?): Call<ApiResponse<MakingTeamResp>>

    @GET("playlet/getTopRankHonor")
    fun getTopRankHonor(@Query("playletId") playletId: Long?): Call<ApiResponse<TopRankHonorResp>>

    /**
     * Paged by pageId and pageSize; the data may come back null, as the nullable list type allows.
     */
    @GET("playlet/getRankHonor")
    fun getRankHonor(
        @Query("playletId") playletId: Long?,
        @Query("pageId") pageId: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<ApiResponse<List<RankHonorResp>?>>

    @GET("playlet/getFansUsersData")
    fun getFansUsersData(@Query("playletId") playletId: Long?): Call<ApiResponse<FansUsersDataResp>>

    /**
     * These POSTs carry their arguments in the query string and send no body.
     */
    @POST("playlet/wantWatch")
    fun wantWatch(@Query("playletId") playletId: Long?): Call<ApiResponse<Any>>

    @POST("playlet/cancelWantWatch")
    fun cancelWantWatch(@Query("playletId") playletId: Long?): Call<ApiResponse<Any>>

    /**
     * Unlike most methods here, every argument is non-null, so all three query parameters are
     * always sent; content goes in the URL query, not a body.
     */
    @POST("playlet/submitRating")
    fun submitRating(
        @Query("playletId") playletId: Long,
        @Query("score") score: Int,
        @Query("content") content: String
    ): Call<ApiResponse<Any?>>

    /**
     * sortType is passed through as given; a null one is left out like any null query value.
     */
    @GET("playlet/getComments")
    fun getComments(
        @Query("playletId") playletId: Long?,
        @Query("pageId") pageId: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortType") sortType: Int?
    ): Call<ApiResponse<List<ShortDramaComment>>>

    @GET("playlet/getCommentById")
    fun getCommentById(@Query("commentId") commentId: Long?): Call<ApiResponse<ShortCommentBeanId>>

    /**
     * Takes its input as a request body instead of query parameters.
     */
    @POST("playlet/getCommentsInner")
    fun getCommentsInner(@Body request: ShortDramaCommentInner): Call<ApiResponse<List<ShortDramaComment>>>

    @POST("playlet/addComment")
    fun addComment(@Body request: AddCommentReq): Call<ApiResponse<String>>

    @POST("playlet/deletePlayletComment")
    fun deletePlayletComment(
        @Query("commentId") commentId: Long?,
        @Query("playletId") playletId: Long?
    ): Call<ApiResponse<Any?>>

    @POST("playlet/likeComment")
    fun likeComment(@Query("commentId") commentId: Long): Call<ApiResponse<Any?>>

    @POST("playlet/cancelCommentLike")
    fun cancelCommentLike(@Query("commentId") commentId: Long): Call<ApiResponse<Any?>>

    companion object {
        // by lazy is synchronised by default, so the service is created once, on the first
        // getService call.
        private val instance: ShortDramaService by lazy {
            RetrofitManager.getInstance().create2(ShortDramaService::class.java)
        }

        @JvmStatic
        fun getService(): ShortDramaService = instance

        // An alias that returns the same instance as getService.
        @JvmStatic
        fun getApi(): ShortDramaService = getService()
    }
}
