/*
 * Holds the post management list for a fan club and keeps its like state consistent when a like or
 * unlike request fails. fetchPostsManagement replaces the whole list. addLike and cancelLike react
 * only to failures, and on failure rollbackPostLikeStatus edits matching items in the current list
 * and republishes it.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ClubPostsRequest
import com.prinorex.fansjcc.data.response.ListFansClubRespItem
import com.prinorex.fansjcc.data.response.StarAddTipResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class ClubPostsMgrViewModel : BaseViewModel() {

    private val _postsManagement =
        AppLiveData<ArrayList<ListFansClubRespItem>>()
    val postsManagement: LiveData<ArrayList<ListFansClubRespItem>> =
        _postsManagement
    private val _postsPage = AppLiveData<PageInfo?>()
    val postsPage: LiveData<PageInfo?> = _postsPage

    private val _postsErrorMsg = AppLiveData<String?>()
    val postsErrorMsg: LiveData<String?> = _postsErrorMsg


    private val _errorLikeMessage = AppLiveData<String?>()
    val errorLikeMessage: LiveData<String?> = _errorLikeMessage

    private val _errorUnLikeMessage = AppLiveData<String?>()
    val errorUnLikeMessage: LiveData<String?> = _errorUnLikeMessage

    /**
     * Resets a post's like flag to newIsLike and adjusts its count, but only for calls without a
     * circle id and only once a list is loaded. Example: a failed addLike on an item with isLike =
     * 1 and likeNum = 5 leaves isLike = 0 and likeNum = 4. An item already at isLike = 0 is left
     * unchanged.
     */
    private fun rollbackPostLikeStatus(postId: Long, circleId: Long?, newIsLike: Boolean) {
        if (circleId != null) return
        val list = _postsManagement.value ?: return
        var hasChanged = false

        list.forEach { image ->
            if ((image.postId?.toLong() ?: -1L) == postId) {
                val currentIsLike = (image.isLike ?: 0) == 1
                if (currentIsLike != newIsLike) {
                    image.isLike = if (newIsLike) 1 else 0
                    val oldNum = image.likeNum ?: 0
                    // The decrement is floored at zero, so a count that was already 0 stays 0.
                    image.likeNum = if (newIsLike) oldNum + 1 else (oldNum - 1).coerceAtLeast(0)
                    hasChanged = true
                }
            }
        }

        if (hasChanged) {
            // Items were changed in place, so a new ArrayList gives observers a different list
            // instance holding the same item objects.
            _postsManagement.setValue(ArrayList(list))
        }
    }
    fun addLike(postId: Long, circleId: Long?) {
        ApiServices.getUserService().addPostLike(postId, circleId)
            .enqueue(object : BaseCallBack<StarAddTipResponse>() {
                override fun onSuccess3(data: StarAddTipResponse?) {}
                override fun onFailed(code: Int, msg: String?) {
                    // Any failure reverts the post to not liked, and a missing message is replaced
                    // by a fixed text.
                    _errorLikeMessage.setValue(msg ?: "点赞失败")
                    rollbackPostLikeStatus(postId, circleId, false)
                }
            })
    }

    fun cancelLike(postId: Long, circleId: Long?) {
        ApiServices.getUserService().cancelPostLike(postId, circleId)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(data: Any?) {}
                override fun onFailed(code: Int, msg: String?) {
                    // Unlike addLike there is no fallback text: a null message publishes nothing,
                    // but the rollback to liked still runs.
                    if (msg != null) {
                        _errorUnLikeMessage.setValue(msg)
                    }
                    rollbackPostLikeStatus(postId, circleId, true)
                }
            })
    }
    fun fetchPostsManagement(request: ClubPostsRequest) {
        val observable = ApiServices.getUserService().listFansClubPostsManagement(request)
        observable.enqueue(object : BaseCallBack<ArrayList<ListFansClubRespItem>>() {
            override fun onSuccess3(data: ArrayList<ListFansClubRespItem>) {
                _postsManagement.setValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                _postsErrorMsg.setValue(msg)
            }

            override fun onError(page: PageInfo?) {
                _postsPage.setValue(page)
            }
        })
    }
}
