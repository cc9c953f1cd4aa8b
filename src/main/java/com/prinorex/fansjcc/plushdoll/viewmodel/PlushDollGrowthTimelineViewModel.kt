/*
 * Loads three sets of data for a user within a celebrity's club: the user's club header info, the
 * first page of the user's posts, and the decorations that exist for the celebrity. Callers set
 * celebrityId and userId first, then call loadAll or one of the single load methods. Each request
 * publishes its result or error message into its own private MutableLiveData, which is exposed as
 * read-only LiveData. The three requests run independently, so their results can arrive in any
 * order.
 */
package com.prinorex.fansjcc.plushdoll.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ClubPostsRequest
import com.prinorex.fansjcc.data.response.ExistDecoItemBean
import com.prinorex.fansjcc.data.response.FunsCircleDetailHeaderResp
import com.prinorex.fansjcc.data.response.ListFansClubRespItem
import androidx.lifecycle.MutableLiveData

class PlushDollGrowthTimelineViewModel : BaseViewModel() {

    private val _clubInfo = MutableLiveData<FunsCircleDetailHeaderResp>()
    val clubInfo: LiveData<FunsCircleDetailHeaderResp> = _clubInfo

    private val _clubInfoErr = MutableLiveData<String>()
    val clubInfoErr: LiveData<String> = _clubInfoErr

    private val _posts = MutableLiveData<ArrayList<ListFansClubRespItem>>()
    val posts: LiveData<ArrayList<ListFansClubRespItem>> = _posts

    private val _postsErr = MutableLiveData<String>()
    val postsErr: LiveData<String> = _postsErr

    private val _decoExists = MutableLiveData<List<ExistDecoItemBean>>()
    val decoExists: LiveData<List<ExistDecoItemBean>> = _decoExists

    private val _decoExistsErr = MutableLiveData<String>()
    val decoExistsErr: LiveData<String> = _decoExistsErr

    /**
     * Both start at values that make the guards in the load methods skip the request until the
     * caller assigns them.
     */
    var celebrityId: String = ""
    var userId: Long = 0L

    fun loadAll() {
        loadUserAtClubInfo()
        loadMyPosts()
        loadDecoExists()
    }

    fun loadUserAtClubInfo() {
        // The request needs a non-blank celebrityId and a positive userId; otherwise the method
        // returns with no request and no LiveData update, so observers see nothing.
        if (celebrityId.isBlank() || userId <= 0L) return
        ApiServices.getUserService().getUserAtClubInfo(userId, celebrityId).enqueue(object : BaseCallBack<FunsCircleDetailHeaderResp>() {
            override fun onSuccess3(data: FunsCircleDetailHeaderResp?) {
                _clubInfo.value = data
            }
            override fun onFailed(code: Int, errMsg: String?) {
                _clubInfoErr.value = errMsg
            }
        })
    }

    fun loadMyPosts() {
        // This uses the same guard as loadUserAtClubInfo, because the request filters by both ids.
        if (celebrityId.isBlank() || userId <= 0L) return
        // First page of 20 posts by this user in the celebrity's club
        val req = ClubPostsRequest(null, celebrityId, null, null, 1, 20, null, null, userId)
        ApiServices.getUserService().listClubPosts(req).enqueue(object : BaseCallBack<ArrayList<ListFansClubRespItem>>() {
            override fun onSuccess3(data: ArrayList<ListFansClubRespItem>?) {
                _posts.value = data
            }
            override fun onFailed(code: Int, errMsg: String?) {
                _postsErr.value = errMsg
            }
        })
    }

    fun loadDecoExists() {
        // Only celebrityId is needed here, and only if it parses as a Long after trimming: " 42 "
        // sends 42, while "abc" or a blank id returns with no request, and userId is not checked.
        val celebrityIdLong = celebrityId.trim().toLongOrNull() ?: return
        ApiServices.getUserService().getExistingDecorations(celebrityIdLong).enqueue(object : BaseCallBack<List<ExistDecoItemBean>>() {
            override fun onSuccess3(data: List<ExistDecoItemBean>?) {
                _decoExists.value = data
            }
            override fun onFailed(code: Int, errMsg: String?) {
                _decoExistsErr.value = errMsg
            }
        })
    }
}
