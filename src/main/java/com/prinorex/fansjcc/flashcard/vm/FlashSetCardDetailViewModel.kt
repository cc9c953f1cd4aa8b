/*
 * Backs a card-set detail screen. Each public method builds a request and enqueues it through
 * ApiServices, and its callback publishes the outcome to a dedicated success or error LiveData
 * that the screen observes. Requests that carry a user id get it from getCurrentUserId, which
 * yields null for guests. Draw results and user-info refreshes go through the separate
 * DrawCardCallback and UserInfoCallback, which write back into this ViewModel's fields. Paging
 * uses firstPage, currPage and pageSize.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.error.ApiError
import com.prinorex.fansjcc.flashcard.bean.DrawCardReq
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.flashcard.bean.FlashDetailRankResp
import com.prinorex.fansjcc.flashcard.bean.FlashDetailReq
import com.prinorex.fansjcc.flashcard.bean.FlashDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashListTabReq
import com.prinorex.fansjcc.flashcard.bean.LikeCardReq
import com.prinorex.fansjcc.flashcard.bean.Rank
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.strings.StringUtils

class FlashSetCardDetailViewModel : BaseViewModel() {
    val firstPage = 1
    /**
     * Read only by getLoadMorePage. This class never assigns it, so it stays 0 unless a caller
     * sets it.
     */
    var currPage = 0
    /**
     * Sent as the page size in every rank-list request.
     */
    val pageSize = 10
    val detailLiveData = MutableLiveData<FlashDetailResp>()
    val detailErrLiveData = MutableLiveData<String>()
    val rankListLiveData = MutableLiveData<ArrayList<Rank>>()
    val rankErrLiveData = MutableLiveData<String>()
    val rankPageLiveData = MutableLiveData<PageInfo>()
    val drawCardLiveData = MutableLiveData<DrawCardResp>()
    val drawTenCardLiveData = MutableLiveData<DrawCardResp>()
    val drawCardErrLiveData = MutableLiveData<ApiError>()
    val refreshDkpLiveData = MutableLiveData<Boolean>()
    val likeActionSuccessLiveData = MutableLiveData<Boolean>()
    val likeActionErrLiveData = MutableLiveData<String>()
    val followActorSuccessLiveData = MutableLiveData<Boolean>()
    val followActorErrLiveData = MutableLiveData<String>()

    /**
     * Returns the user id parsed with toLongOrNull, or null if nobody is logged in, no user info
     * is held, or the id is not numeric. For example, "123" becomes 123L and "abc" becomes null.
     */
    private fun getCurrentUserId(): Long? {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return null
        }
        return UserInfoHolder.getInstance()?.getUserInfo()?.userId?.let {
            it.toLongOrNull()
        }
    }

    /**
     * A guest request sends null as the user id instead of being skipped.
     */
    fun getFlashSetCardDetail(id: Long?) {
        val req = FlashDetailReq(id, getCurrentUserId())
        ApiServices.getDataService().getCardDetail(req)?.enqueue(object : BaseCallBack<FlashDetailResp>() {
            override fun onSuccess3(data: FlashDetailResp?) {
                detailLiveData.setValue(data)

            }

            override fun onFailed(code: Int, msg: String?) {
                detailErrLiveData.setValue(msg)
            }
        })

    }

    /**
     * The same getCurrentUserId rule applies, so rank lists can load while logged out.
     */
    fun getFlashSetCardRankList(tab: Int, id: Long?) {
        val req = FlashListTabReq(tab, pageSize, id, getCurrentUserId())
        ApiServices.getDataService().getCardRankList(req)?.enqueue(object : BaseCallBack<FlashDetailRankResp>() {
            override fun onSuccess3(data: FlashDetailRankResp?) {
                // Reuse the list when it is already an ArrayList, otherwise copy it (or an empty list)
                rankListLiveData.setValue(data?.rankList as? ArrayList<Rank> ?: ArrayList(data?.rankList?.filterNotNull() ?: emptyList()))
            }

            override fun onFailed(code: Int, msg: String?) {
                rankErrLiveData.setValue(msg)
            }

            // This callback carries paging info rather than a message, and it is forwarded
            // unchanged for the screen to handle.
            override fun onError(page: PageInfo?) {
                rankPageLiveData.setValue(page)
            }
        })

    }

    /**
     * Always returns firstPage, which is 1.
     */
    val refreshPage: Int
        get() {
            return firstPage
        }

    /**
     * An empty list means nothing has loaded yet, so it restarts at firstPage. Otherwise it asks
     * for the page after currPage. For example, currPage 2 with rows present gives 3, and currPage
     * 0 with rows present gives 1.
     */
    fun getLoadMorePage(currentList: List<Rank>): Int {
        return if (currentList.isEmpty()) {
            firstPage
        } else {
           currPage + 1
        }
    }

    /**
     * count goes both into the request and to DrawCardCallback, which uses it to pick the LiveData
     * that receives the result.
     */
    fun drawCard(id: Long?, count: Int) {
        val req = DrawCardReq(id, count)
        ApiServices.getDataService().drawCard(req)?.enqueue(DrawCardCallback(count, this@FlashSetCardDetailViewModel))
    }


    /**
     * Does nothing when logged out. refreshDkp is only passed on to UserInfoCallback, which sets
     * refreshDkpLiveData after the stored user info has been updated.
     */
    fun getUserInfo(refreshDkp: Boolean = false) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return
        }
        ApiServices.getUserService().getLoginUserInfo().enqueue(UserInfoCallback(refreshDkp, this));
    }

    /**
     * likeCard and cancelLikeCard report success on the same LiveData, with true after a like and
     * false after a cancel. Observers therefore read the new like state from the value.
     */
    fun likeCard(type: Int?, cardId: Long?) {
        val req = LikeCardReq(type, cardId)
        ApiServices.getDataService().likeCard(req)?.enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(data: Any?) {
                likeActionSuccessLiveData.setValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                likeActionErrLiveData.setValue(msg)
            }
        })

    }

    /**
     * This shares likeActionErrLiveData with likeCard, so an error value alone doesn't say which
     * action failed.
     */
    fun cancelLikeCard(type: Int?, cardId: Long?) {
        val req = LikeCardReq(type, cardId)
        ApiServices.getDataService().cancelLikeCard(req)?.enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(data: Any?) {
                likeActionSuccessLiveData.setValue(false)
            }

            override fun onFailed(code: Int, msg: String?) {
                likeActionErrLiveData.setValue(msg)
            }
        })

    }

    fun followActor(userId: String?) {
        // A null or blank id is rejected locally with a fixed message and no request is sent.
        if (userId == null || StringUtils.isBlank(userId)) {
            followActorErrLiveData.setValue("数据异常，请稍后重试")
            return
        }
        ApiServices.getUserService().followActor(userId).enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(data: Any?) {
                followActorSuccessLiveData.setValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                // Falls back to a fixed message when the server gives none.
                followActorErrLiveData.setValue(msg ?: "关注失败，请稍后重试")
            }
        })
    }

}
