/*
 * Loads the data of one user's page in a fans club and sends like and unlike requests for posts.
 * celebrityId and userId are plain mutable fields that the three loads read at call time, so they
 * are set before the first call. Each request writes its result and its error into a separate pair
 * of LiveData. The loads do not depend on one another and can start in any order.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ClubPostsRequest
import com.prinorex.fansjcc.data.response.ExistDecoItemBean
import com.prinorex.fansjcc.data.response.FunsCircleDetailHeaderResp
import com.prinorex.fansjcc.data.response.ListFansClubRespItem
import com.prinorex.fansjcc.data.response.StarAddTipResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

/**
 * One user's page inside a fans club: the header (level, exp), the decorations shown under it and
 * the user's posts in the club, with like and unlike.
 */
class ClubsDetailViewModel : BaseViewModel() {

    /** Set by the screen from its extras before the first request. */
    var celebrityId: String = ""
    /**
     * The default 0 goes into the header and post requests as is if the screen never sets it.
     */
    var userId: Long = 0

    /** The user's club exp; present only when the header carries one. */
    data class FanLevelInfo(val exp: Int)

    private val _headerData = AppLiveData<FunsCircleDetailHeaderResp?>()
    val headerData: LiveData<FunsCircleDetailHeaderResp?> = _headerData
    private val _headerErr = AppLiveData<String?>()
    val headerErr: LiveData<String?> = _headerErr

    private val _decoList = AppLiveData<List<ExistDecoItemBean>?>()
    val decoList: LiveData<List<ExistDecoItemBean>?> = _decoList
    private val _decoErr = AppLiveData<String?>()
    val decoErr: LiveData<String?> = _decoErr

    private val _posts = AppLiveData<List<ListFansClubRespItem>?>()
    val posts: LiveData<List<ListFansClubRespItem>?> = _posts
    private val _postsPage = AppLiveData<PageInfo?>()
    val postsPage: LiveData<PageInfo?> = _postsPage
    private val _postsErr = AppLiveData<String?>()
    val postsErr: LiveData<String?> = _postsErr

    private val _errorLikeMessage = AppLiveData<String?>()
    val errorLikeMessage: LiveData<String?> = _errorLikeMessage
    private val _errorUnLikeMessage = AppLiveData<String?>()
    val errorUnLikeMessage: LiveData<String?> = _errorUnLikeMessage

    /**
     * A null exp gives null, and anything else wraps unchanged: 0 gives FanLevelInfo(0), not null.
     */
    fun calculateFanLevelInfo(exp: Int?): FanLevelInfo? = exp?.let { FanLevelInfo(it) }

    fun getFansClubPostHeader() {
        ApiServices.getUserService().getUserAtClubInfo(userId, celebrityId)
            .enqueue(object : BaseCallBack<FunsCircleDetailHeaderResp>() {
                override fun onSuccess3(data: FunsCircleDetailHeaderResp?) {
                    // May post null when the call succeeds without a body, so observers of
                    // headerData allow for it.
                    _headerData.setValue(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    _headerErr.setValue(msg)
                }
            })
    }

    fun getResourceDetail() {
        // The id is parsed here: "123" sends 123, while an unset or non-numeric id sends null.
        ApiServices.getUserService().getExistingDecorations(celebrityId.toLongOrNull())
            .enqueue(object : BaseCallBack<List<ExistDecoItemBean>>() {
                override fun onSuccess3(data: List<ExistDecoItemBean>?) {
                    // Unlike the posts list, a null body is posted here as null.
                    _decoList.setValue(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    _decoErr.setValue(msg)
                }
            })
    }

    fun getFansClubPosts(pageNum: Int, pageSize: Int) {
        // Only the page, the club and the user are filled in; every other filter of the request
        // stays null.
        val request = ClubPostsRequest(
            blocked = null,
            celebrityId = celebrityId,
            featured = null,
            maxPageSize = null,
            pageId = pageNum,
            pageSize = pageSize,
            sectionId = null,
            sort = null,
            userId = userId
        )
        ApiServices.getUserService().listClubPosts(request)
            .enqueue(object : BaseCallBack<ArrayList<ListFansClubRespItem>>() {
                override fun onSuccess3(data: ArrayList<ListFansClubRespItem>?) {
                    // A success with no body posts an empty list rather than null.
                    _posts.setValue(data ?: emptyList())
                }

                override fun onFailed(code: Int, msg: String?) {
                    _postsErr.setValue(msg)
                }

                override fun onError(pageInfo: PageInfo?) {
                    _postsPage.setValue(pageInfo)
                }
            })
    }

    fun addLike(postId: Long, commentId: Long?) {
        ApiServices.getUserService().addPostLike(postId, commentId)
            .enqueue(object : BaseCallBack<StarAddTipResponse>() {
                // Success is ignored: only failures reach the screen, through errorLikeMessage.
                override fun onSuccess3(data: StarAddTipResponse?) {
                }

                override fun onFailed(code: Int, msg: String?) {
                    _errorLikeMessage.setValue(msg)
                }
            })
    }

    fun cancelLike(postId: Long, commentId: Long?) {
        ApiServices.getUserService().cancelPostLike(postId, commentId)
            .enqueue(object : BaseCallBack<Any>() {
                // As in addLike, success posts nothing. Failures go to their own field,
                // errorUnLikeMessage, so a failed like and a failed unlike can be told apart.
                override fun onSuccess3(data: Any?) {
                }

                override fun onFailed(code: Int, msg: String?) {
                    _errorUnLikeMessage.setValue(msg)
                }
            })
    }
}
