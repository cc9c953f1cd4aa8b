/*
 * Fetches a paged list of dynamic posts, either the signed-in user's own or another user's, and
 * sends like, unlike and forward requests for single posts. Each request is enqueued, and its
 * callback reports back asynchronously. The list load posts to dynamicList, page and errorMessage.
 * Like and forward report through an optional caller lambda and post only failures to
 * errorMessage. profileUserId, isVisitorMode and showType are read when loadDynamicList runs, so
 * they must be set before each call to take effect.
 */
package com.prinorex.fansjcc.userdynamic.vm

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.ResultCallBack
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicForwardRequest
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicLikeRequest
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.ApiResult
import com.prinorex.fansjcc.pagedata.PageInfo

/**
 * 用户动态列表的 ViewModel
 *
 * 支持两种模式：
 * - [isVisitorMode]=false：查看自己的动态
 * - [isVisitorMode]=true：查看他人的动态（需要非空的 profileUserId，否则仍查看自己的动态）
 */
class UserDynamicViewModel : BaseViewModel() {

    /** 默认 null=看自己 */
    var profileUserId: String? = null

    /** 是否访客模式(true=看他人,false=看自己) */
    var isVisitorMode: Boolean = false

    private val _dynamicList = AppLiveData<List<PersonalDynamicVO>>()
    val dynamicList: LiveData<List<PersonalDynamicVO>> = _dynamicList

    private val _page = AppLiveData<PageInfo?>()
    val page: LiveData<PageInfo?> = _page

    /** 业务失败消息 */
    private val _errorMessage = AppLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    private val _actionResult = AppLiveData<Boolean>()
    val actionResult: LiveData<Boolean> = _actionResult

    var showType = 1

    /** 分页拉取动态列表 */
    fun loadDynamicList(pageNum: Int, pageSize: Int, refresh: Boolean,) {
        // Copied to a local so the null check can smart-cast it; a null or blank id falls back to
        // the own-dynamics endpoint even in visitor mode.
        val userId = profileUserId
        val call = if (isVisitorMode && !userId.isNullOrBlank()) {
            ApiServices.getUserService().getDynamicProfilePage(showType, userId, pageNum, pageSize)
        } else {
            ApiServices.getUserService().getDynamicPage(showType, pageNum, pageSize)
        }
        call.enqueue(object : ResultCallBack<List<PersonalDynamicVO>>() {
            override fun onResult(response: ApiResult<List<PersonalDynamicVO>?>) {
                if (response.isSuccess) {
                    // Clears any earlier failure message so observers stop showing it once a load
                    // succeeds.
                    _errorMessage.postValue(null)
                    // A null data payload becomes an empty list.
                    _dynamicList.postValue(response.data ?: emptyList())
                    _page.postValue(response.page)
                } else {
                    _errorMessage.postValue(response.message)
                    // On failure the list is emptied but page keeps its last value.
                    _dynamicList.postValue(emptyList())
                }
            }
        })
    }

    /** 点赞/取消点赞 */
    fun toggleLike(item: PersonalDynamicVO, callback: ((Boolean) -> Unit)? = null) {
        // Without a dynamicId nothing is sent and the callback is never invoked.
        val dynamicId = item.dynamicId ?: return
        // A null liked flag counts as not liked, so a like request is sent.
        val isLiked = item.liked == true
        val params = PersonalDynamicLikeRequest(dynamicId, dynamicId, 1)
        val call = if (isLiked) {
            ApiServices.getUserService().cancelDynamicLike(params)
        } else {
            ApiServices.getUserService().likeDynamic(params)
        }
        call.enqueue(LikeResultCallback(callback, this))
    }

    /** 转发 */
    fun forwardDynamic(item: PersonalDynamicVO, callback: ((Boolean) -> Unit)? = null) {
        val dynamicId = item.dynamicId ?: return
        // The forward text falls back to the post content when forwardText is null.
        val params = PersonalDynamicForwardRequest(dynamicId, item.dynamicType, item.forwardText ?: item.content)
        ApiServices.getUserService().forwardDynamic(params).enqueue(ForwardResultCallback(callback, this))

    }

    private class LikeResultCallback(
        private val callback: ((Boolean) -> Unit)?,
        private val model: UserDynamicViewModel
    ) : BaseCallBack<Boolean>() {
        /**
         * Reports true whatever the result value is, including null.
         */
        override fun onSuccess3(result: Boolean?) {
            callback?.invoke(true)
        }
        /**
         * Failures share the errorMessage LiveData with list loads, so one observer sees both.
         */
        override fun onFailed(code: Int, errorMessage: String?) {
            model._errorMessage.postValue(errorMessage)
            callback?.invoke(false)
        }
    }

    private class ForwardResultCallback(
        private val callback: ((Boolean) -> Unit)?,
        private val model: UserDynamicViewModel
    ) : BaseCallBack<Boolean>() {
        override fun onSuccess3(result: Boolean?) {
            callback?.invoke(true)
        }
        override fun onFailed(code: Int, errorMessage: String?) {
            model._errorMessage.postValue(errorMessage)
            callback?.invoke(false)
        }
    }

}
