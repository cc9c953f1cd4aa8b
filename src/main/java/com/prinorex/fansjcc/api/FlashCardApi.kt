/*
 * Declares the Retrofit endpoints for idol cards and card-bag giveaways. Each method targets a
 * path relative to the Retrofit base URL and returns the project's own Call type, so a matching
 * call adapter must be registered on that Retrofit instance. Every reply is wrapped in
 * ApiResponse, with the payload type taken from the declared generic argument. POST methods send
 * their @Body object as the request body, while GET methods put their arguments in the query
 * string.
 */
package com.prinorex.fansjcc.api

import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.bean.CardBookReq
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.CardHerBookReq
import com.prinorex.fansjcc.flashcard.bean.DrawCardReq
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayBundleCardsReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayBundleCardsResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayFansLevelResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayReceiveRecordReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayReceiveReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayReceiveResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardSearchHisResp
import com.prinorex.fansjcc.flashcard.bean.FlashCodeSearch
import com.prinorex.fansjcc.flashcard.bean.FlashDetailRankResp
import com.prinorex.fansjcc.flashcard.bean.FlashDetailReq
import com.prinorex.fansjcc.flashcard.bean.FlashDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashListTabItem
import com.prinorex.fansjcc.flashcard.bean.FlashListTabReq
import com.prinorex.fansjcc.flashcard.bean.FlashSetCardSearchReq
import com.prinorex.fansjcc.flashcard.bean.HerFlashListReq
import com.prinorex.fansjcc.flashcard.bean.LikeCardReq
import com.prinorex.fansjcc.flashcard.bean.MyFlashCardsResp
import com.prinorex.fansjcc.flashcard.bean.RecentDrawlResp
import com.prinorex.fansjcc.flashcard.bean.SearchCodeReq
import com.prinorex.fansjcc.flashcard.bean.UserCardWallReq
import com.prinorex.fansjcc.flashcard.bean.UserCardWallResp
import com.prinorex.fansjcc.pagedata.ApiResponse
import com.prinorex.fansjcc.adapter.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime; the interface holds no state, so one proxy can
 * serve all callers.
 */
interface FlashCardApi {

    /**
     * POSTs without a body parameter, so an empty request body is sent.
     */
    @POST("idolCards/listNew")
    fun getCardListNew( ): Call<ApiResponse<ArrayList<FlashListTabItem>>>

    /**
     * Both this and getOtherUserCardList decode into MyFlashCardsResp, so screens for one's own
     * cards and another user's cards can share parsing.
     */
    @POST("idolCards/userIdolCardList")
    fun getUserCardList(@Body request: FlashListTabReq ): Call<ApiResponse<MyFlashCardsResp>>

    @POST("idolCards/otherUserIdolCardList")
    fun getOtherUserCardList(@Body request: HerFlashListReq ): Call<ApiResponse<MyFlashCardsResp>>

    /**
     * The two card-book calls declare List and ArrayList respectively; only the second one's
     * declared type is mutable.
     */
    @POST("idolCards/userIdolCardBook")
    fun getUserCardBook(@Body request: CardBookReq ): Call<ApiResponse<List<CardBookBeam>>>
    @POST("idolCards/otherUserIdolCardBook")
    fun getOtherUserCardBook(@Body request: CardHerBookReq ): Call<ApiResponse<ArrayList<CardBookBeam>>>
    /**
     * Reuses FlashListTabReq, the same body type as getUserCardList.
     */
    @POST("idolCards/rankList")
    fun getCardRankList(@Body request: FlashListTabReq ): Call<ApiResponse<FlashDetailRankResp>>

    /**
     * FlashDetailReq is also the body of getCardCodeList and getRecentDraws, so a field added to
     * it is sent to all three endpoints.
     */
    @POST("idolCards/detail")
    fun getCardDetail(@Body request: FlashDetailReq ): Call<ApiResponse<FlashDetailResp>>

    @POST("idolCards/userCardWall")
    fun getUserCardWall(@Body request: UserCardWallReq ): Call<ApiResponse<UserCardWallResp>>

    @POST("idolCards/cardCodeList")
    fun getCardCodeList(@Body request: FlashDetailReq ): Call<ApiResponse<List<CardCode>>>

    /**
     * Like and unlike take the same LikeCardReq and declare ApiResponse<Any>, so callers get only
     * an untyped payload next to the envelope fields.
     */
    @POST("idolCards/likeCard")
    fun likeCard(@Body request: LikeCardReq ): Call<ApiResponse<Any>>

    @POST("idolCards/cancelLikeCard")
    fun cancelLikeCard(@Body request: LikeCardReq ): Call<ApiResponse<Any>>

    @POST("idolCards/drawCard")
    fun drawCard(@Body request: DrawCardReq ): Call<ApiResponse<DrawCardResp>>

    @POST("idolCards/recentDraw")
    fun getRecentDraws(@Body request: FlashDetailReq ): Call<ApiResponse<List<RecentDrawlResp>>>

    /**
     * searchCode and searchCodeBySet post to the same path; only the body type differs, and both
     * decode into FlashCodeSearch lists.
     */
    @POST("idolCards/searchCode")
    fun searchCode(@Body request: SearchCodeReq ): Call<ApiResponse<ArrayList<FlashCodeSearch>>>

    @POST("idolCards/searchCode")
    fun searchCodeBySet(@Body request: FlashSetCardSearchReq ): Call<ApiResponse<ArrayList<FlashCodeSearch>>>

    @GET("idolCards/search/history")
    fun getSearchHistory( ): Call<ApiResponse<FlashCardSearchHisResp>>

    @POST("idolCardBag/create")
    fun createGiveaway(@Body request: FlashCardGiveawayCreateReq ): Call<ApiResponse<FlashCardGiveawayCreateResp>>

    @POST("idolCardBag/list")
    fun getGiveawayList(@Body request: FlashCardGiveawayRecordReq ): Call<ApiResponse<List<FlashCardGiveawayRecordResp>>>

    @GET("idolCardBag/detail")
    fun getGiveawayDetail(@Query("bagNo") bagNo: String?, @Query("userId") userId: String?): Call<ApiResponse<FlashCardGiveawayDetailResp>>

    @POST("idolCardBag/giftableCards")
    fun getGiftableCards(@Body request: FlashCardGiveawayBundleCardsReq ): Call<ApiResponse<List<FlashCardGiveawayBundleCardsResp>>>

    /**
     * productId is a nullable Long converted to text in the query string; null leaves it out, as
     * above.
     */
    @GET("idolCardBag/fansLevelList")
    fun getFansLevelList(@Query("productId") productId: Long?, @Query("userId") userId: String?): Call<ApiResponse<List<FlashCardGiveawayFansLevelResp>>>

    @POST("idolCardBag/receive")
    fun receiveGiveaway(@Body request: FlashCardGiveawayReceiveReq ): Call<ApiResponse<FlashCardGiveawayReceiveResp>>

    @POST("idolCardBag/receiveRecords")
    fun getReceiveRecords(@Body request: FlashCardGiveawayReceiveRecordReq ): Call<ApiResponse<List<FlashCardReceiveGiveawayRecordResp>>>

}
