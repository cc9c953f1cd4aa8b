/*
 * Fetches paged lists of idol cards and publishes the outcome through three LiveData fields: the
 * card list on success, the message on failure, and a PageInfo on the onError path. The two fetch
 * methods, one for the current user and one for another user, write to the same three fields. An
 * observer therefore cannot tell which request a value came from, and only the latest delivery
 * counts.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashListTabReq
import com.prinorex.fansjcc.flashcard.bean.HerFlashListReq
import com.prinorex.fansjcc.flashcard.bean.MyFlashCardsResp
import com.prinorex.fansjcc.flashcard.bean.UserIdolCard
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class FlashCardBelongViewModel : BaseViewModel() {
    val mDecorationListLiveData = AppLiveData<ArrayList<UserIdolCard>>()
    val mDecorationListErrLiveData = AppLiveData<String?>()
    val mDecorationListPageLiveData = AppLiveData<PageInfo>()

    /**
     * idolId may be null; it goes into FlashListTabReq unchanged along with page and pageSize.
     */
    fun getMyFlashList(page: Int, pageSize: Int, idolId: Long?) {
        ApiServices.getDataService().getUserCardList(FlashListTabReq(page, pageSize, idolId))
            .enqueue(object : BaseCallBack<MyFlashCardsResp>() {
                override fun onSuccess3(resp: MyFlashCardsResp?) {
                    // The response list is cast to ArrayList to match the LiveData type, and a
                    // null response publishes null.
                    mDecorationListLiveData.setValue(resp?.userIdolCardList as ArrayList<UserIdolCard>?)
                }

                override fun onFailed(code: Int, message: String?) {
                    mDecorationListErrLiveData.setValue(message)
                }

                override fun onError(pageInfo: PageInfo?) {
                    mDecorationListPageLiveData.setValue(pageInfo)
                }
            })
    }

    /**
     * Here idolId is a String and is placed before userId in HerFlashListReq, the reverse of this
     * method's parameter order.
     */
    fun getHerFlashList(page: Int, pageSize: Int, userId: Long?, idolId: String?) {
        ApiServices.getDataService().getOtherUserCardList(HerFlashListReq(page, pageSize, idolId, userId))
            ?.enqueue(object : BaseCallBack<MyFlashCardsResp>() {
                override fun onSuccess3(resp: MyFlashCardsResp?) {
                    mDecorationListLiveData.setValue(resp?.userIdolCardList as ArrayList<UserIdolCard>?)
                }

                override fun onFailed(code: Int, message: String?) {
                    mDecorationListErrLiveData.setValue(message)
                }

                override fun onError(pageInfo: PageInfo?) {
                    mDecorationListPageLiveData.setValue(pageInfo)
                }
            })
    }
}
