/*
 * Loads the current user's card wall and publishes either the response or an error message through
 * two LiveData fields. getUserCardWall checks the id and then launches a coroutine in
 * viewModelScope. That coroutine builds a request with the logged-in user's id and suspends in
 * awaitData until the callback-based Retrofit call reports back. Cancelling the coroutine cancels
 * the call. A failed request becomes a RuntimeException whose message lands in wallErrLiveData.
 */
package com.prinorex.fansjcc.flashcard.vm

import androidx.lifecycle.viewModelScope
import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.UserCardWallReq
import com.prinorex.fansjcc.flashcard.bean.UserCardWallResp
import com.prinorex.fansjcc.pagedata.ApiResponse
import retrofit2.Call
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MyFlashSetWallViewModel : BaseViewModel() {
    val wallLiveData = MutableLiveData<UserCardWallResp>()
    val wallErrLiveData = MutableLiveData<String>()

    private suspend fun awaitData(call: Call<ApiResponse<UserCardWallResp>>): UserCardWallResp {
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                call.cancel()
            }
            call.enqueue(object : BaseCallBack<UserCardWallResp>() {
                override fun onSuccess3(data: UserCardWallResp) {
                    // Skips resuming once the continuation was cancelled or already resumed, since
                    // a second resume would throw.
                    if (continuation.isActive) {
                        continuation.resume(data)
                    }
                }

                override fun onFailed(code: Int, errMsg: String?) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(RuntimeException(errMsg ?: "卡墙加载失败，请稍后重试"))
                    }
                }
            })
        }
    }

    /**
     * Yields null when nobody is logged in, when no user id is held, or when it is not numeric
     * ("42" gives 42, "abc" gives null); the request is then sent with a null userId.
     */
    private fun getCurrentUserId(): Long? {
        val loginM = LoginManager.getInstance()
        if (!loginM.isLoggedIn) {
            return null
        }
        return UserInfoHolder.getInstance()?.userInfo?.userId?.let { userId ->
            userId.toLongOrNull()
        }
    }

    private suspend fun requestUserCardWall(userCardId: Long?): UserCardWallResp {
        val req = UserCardWallReq(
            userId = getCurrentUserId(),
            productId = userCardId
        )
        return awaitData(ApiServices.getDataService().getUserCardWall(req))
    }

    fun getUserCardWall(userCardId: Long?) {
        // A null id posts an error at once and sends no request.
        if (userCardId == null) {
            wallErrLiveData.setValue("参数异常")
            return
        }
        // viewModelScope runs on the main thread, so setValue is allowed in both branches.
        viewModelScope.launch {
            runCatching {
                requestUserCardWall(userCardId = userCardId)
            }.onSuccess { data ->
                wallLiveData.setValue(data)
            }.onFailure { throwable ->
                wallErrLiveData.setValue(throwable.message ?: "卡墙加载失败，请稍后重试")
            }
        }
    }
}
