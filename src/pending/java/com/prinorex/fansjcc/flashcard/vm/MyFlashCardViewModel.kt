/*
 * Fetches one page of flash cards from the API, either for a given user or for the current user,
 * and publishes the outcome on three LiveData fields: the card list, the paging info and an error
 * message. Both request methods post to the same fields, so a result carries no mark of which
 * request produced it, and observers must track that themselves. Each callback's onError, onPage
 * and onSuccess simply forward their data to the matching field.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.bochk.saildesign.Pd.d
import com.bochk.saildesign.api.ApiClient
import com.bochk.saildesign.callback.ApiCallback
import com.bochk.saildesign.livedata.SettableLiveData
import com.bochk.saildesign.response.BaseResponse
import com.bochk.saildesign.response.PageInfo
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.flashcard.bean.FlashListTabReq
import com.prinorex.fansjcc.flashcard.bean.HerFlashListReq
import com.prinorex.fansjcc.flashcard.bean.MyFlashCardsResp
import com.prinorex.fansjcc.flashcard.bean.UserIdolCard

class MyFlashCardViewModel : BaseViewModel() {
    /**
     * A response with no data, or with no card list, posts null here.
     */
    val mDecorationListLiveData = SettableLiveData<ArrayList<UserIdolCard>>()
    val mDecorationListErrLiveData = SettableLiveData<String>()
    val mDecorationListPageLiveData = SettableLiveData<PageInfo>()

    /**
     * 他或她抽卡
     */
    fun getHerFlashList(page: Int, pageSize: Int,productId: Long?, userId: String?){
        val herFlashListReq = HerFlashListReq(
            page,
            pageSize,
            userId,
            productId
        )
        // When the service returns no call, nothing is posted at all, and no result, page or error
        // follows.
        val call : d<BaseResponse<MyFlashCardsResp>>? = ApiClient.getService().getHerFlashCards(herFlashListReq)
        call?.j0(object : ApiCallback<MyFlashCardsResp>() {
            override fun onError(code: Int, message: String?) {
                mDecorationListErrLiveData.post(message)
            }

            override fun onPage(data: PageInfo?) {
                mDecorationListPageLiveData.post(data)
            }

            override fun onSuccess(data: MyFlashCardsResp?) {
                // The response's card list is cast to ArrayList, not copied; a null response or a
                // null list posts null.
                mDecorationListLiveData.post(data?.userIdolCardList as ArrayList<UserIdolCard>?)
            }
        })
    }
    /**
     * 自己
     */

    fun getMyFlashList(page: Int, pageSize: Int, productId: Long?){
        val flashListTabReq = FlashListTabReq( page, pageSize, productId)
        // The current user's list needs no userId, so only the page, size and optional product
        // filter are sent.
        ApiClient.getService().getMyFlashCards(flashListTabReq)
            .j0(object : ApiCallback<MyFlashCardsResp>() {
                override fun onError(code : Int, message : String?) {
                    mDecorationListErrLiveData.post(message)
                }
                override fun onPage(data : PageInfo?) {
                    mDecorationListPageLiveData.post(data)
                }
                override fun onSuccess(data : MyFlashCardsResp?){
                    mDecorationListLiveData.post(data?.userIdolCardList as ArrayList<UserIdolCard>?)
                }
            })
    }
}
