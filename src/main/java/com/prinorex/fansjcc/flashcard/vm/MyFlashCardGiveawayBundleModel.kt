/*
 * Backs the flash-card giveaway bundle screen with four independent network requests: creating a
 * giveaway, listing giftable cards, listing fan levels and listing fan groups. Each request method
 * enqueues a call on a service from ApiServices and routes the callback into its own group of
 * MutableLiveData: a result field, an error-message field and, for the card and group lists, a
 * PageInfo field. The groups share no state, so the methods may be called in any order. Responses
 * land in completion order, so whichever arrives last sets the value observers see.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.FansGroupItems
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayBundleCardsReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayBundleCardsResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayFansLevelResp
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class MyFlashCardGiveawayBundleModel : BaseViewModel() {

    val createLiveData = MutableLiveData<FlashCardGiveawayCreateResp>()
    val createErrLiveData = MutableLiveData<String>()

    /**
     * The request object is sent unchanged. If getDataService() returns null, the safe calls skip
     * the request and neither LiveData changes, so observers get no callback at all.
     */
    fun getFlashCardGiveawayCreate(request: FlashCardGiveawayCreateReq) {
        ApiServices.getDataService()?.createGiveaway(request)?.enqueue(object :
            BaseCallBack<FlashCardGiveawayCreateResp>() {
            override fun onSuccess3(resp: FlashCardGiveawayCreateResp?) {
                // setValue, unlike postValue, must run on the main thread and notifies active
                // observers at once. A null resp is stored as it is.
                createLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                createErrLiveData.setValue(message)
            }
        })
    }

    val bundleCardsLiveData = MutableLiveData<List<FlashCardGiveawayBundleCardsResp>>()
    val bundleCardsErrLiveData = MutableLiveData<String>()
    /**
     * This field is filled only from onError, which the callback hands a PageInfo, so paging state
     * has to be observed here rather than read from the list.
     */
    val bundleCardsPageLiveData = MutableLiveData<PageInfo>()

    fun getFlashCardGiveawayBundleCards(
        page: Int, pageSize: Int, groupId: Long?, keyword: String?
    ) {
        // The four arguments are packed positionally into the request object, so a null groupId or
        // keyword is passed through unchecked.
        val reqObj = FlashCardGiveawayBundleCardsReq(page, pageSize, groupId, keyword)
        ApiServices.getDataService()?.getGiftableCards(reqObj)?.enqueue(object :
            BaseCallBack<List<FlashCardGiveawayBundleCardsResp>>() {
            override fun onSuccess3(res: List<FlashCardGiveawayBundleCardsResp>?) {
                bundleCardsLiveData.setValue(res)
            }

            override fun onFailed(code: Int, message: String?) {
                bundleCardsErrLiveData.setValue(message)
            }

            override fun onError(pageInfo: PageInfo?) {
                bundleCardsPageLiveData.setValue(pageInfo)
            }
        })
    }

    val fansLevelListLiveData = MutableLiveData<List<FlashCardGiveawayFansLevelResp>>()
    val fansLevelErrLiveData = MutableLiveData<String>()

    /**
     * id and keyword go straight into the service call as separate arguments rather than in a
     * request object, and either may be null.
     */
    fun getFlashCardGiveawayFansLevel(id: Long?, keyword: String?) {
        ApiServices.getDataService()?.getFansLevelList(id, keyword)?.enqueue(object :
            BaseCallBack<List<FlashCardGiveawayFansLevelResp>>() {
            override fun onSuccess3(res: List<FlashCardGiveawayFansLevelResp>?) {
                fansLevelListLiveData.setValue(res)
            }

            override fun onFailed(code: Int, message: String?) {
                fansLevelErrLiveData.setValue(message)
            }
        })
    }

    val fanGroupListLiveData = MutableLiveData<List<FansGroupItems>>()
    val fanGroupErrLiveData = MutableLiveData<String>()
    val fanGroupPageLiveData = MutableLiveData<PageInfo>()

    /**
     * By default this requests page 1 with 200 items per page. Pass page to ask for later pages.
     */
    fun getFlashCardGiveawayGroupList(id: Long, page: Int = 1, pageSize: Int = 200) {
        // Unlike the other three requests, this one goes to the user service rather than the data
        // service.
        ApiServices.getUserService()?.getGroupList(id, page, pageSize)?.enqueue(object :
            BaseCallBack<List<FansGroupItems>>() {
            override fun onSuccess3(beans: List<FansGroupItems>?) {
                fanGroupListLiveData.setValue(beans)
            }

            override fun onFailed(code: Int, message: String?) {
                fanGroupErrLiveData.setValue(message)
            }

            override fun onError(pageInfo: PageInfo?) {
                fanGroupPageLiveData.setValue(pageInfo)
            }
        })
    }

}
