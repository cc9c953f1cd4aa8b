/*
 * Backs the giveaway record screens with three independent requests: creating a giveaway, and
 * paged lists of sent and received giveaway records. Each method builds or passes a request,
 * enqueues it on the data service from ApiServices, and routes the callback into its own LiveData
 * group: a result, an error message and, for the lists, a PageInfo. The groups share no state, so
 * the methods can be called in any order. If getDataService() returns null, a call does nothing.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayReceiveRecordReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordResp
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class MyFlashCardGiveawayRecordModel : BaseViewModel() {

    val giveawayCreateLiveData = MutableLiveData<FlashCardGiveawayCreateResp>()
    val giveawayCreateErrLiveData = MutableLiveData<String>()

    /**
     * This is the same createGiveaway call used by MyFlashCardGiveawayBundleModel, but it feeds
     * this model's own giveawayCreate fields, so observers of one model never see the other's
     * result.
     */
    fun getFlashCardGiveawayCreate(request: FlashCardGiveawayCreateReq) {
        ApiServices.getDataService()?.createGiveaway(request)?.enqueue(object :
            BaseCallBack<FlashCardGiveawayCreateResp>() {
            override fun onSuccess3(resp: FlashCardGiveawayCreateResp?) {
                giveawayCreateLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                giveawayCreateErrLiveData.setValue(message)
            }
        })
    }

    val giveawayRecordLiveData = MutableLiveData<List<FlashCardGiveawayRecordResp>>()
    val giveawayRecordErrLiveData = MutableLiveData<String>()
    /**
     * This field is set only from onError, so a screen paging through sent records must observe it
     * alongside giveawayRecordLiveData.
     */
    val giveawayRecordPageLiveData = MutableLiveData<PageInfo>()

    fun getFlashCardGiveawayRecord(
        page: Int, pageSize: Int, groupId: Long?, keyword: String?
    ) {
        // page and pageSize pass through unvalidated. For example, page 2 with pageSize 20 is sent
        // as exactly those numbers, and a null groupId or keyword goes in as null.
        val reqObj = FlashCardGiveawayRecordReq(page, pageSize, groupId, keyword)
        ApiServices.getDataService()?.getGiveawayList(reqObj)?.enqueue(object :
            BaseCallBack<List<FlashCardGiveawayRecordResp>>() {
            override fun onSuccess3(res: List<FlashCardGiveawayRecordResp>?) {
                giveawayRecordLiveData.setValue(res)
            }

            override fun onFailed(code: Int, message: String?) {
                giveawayRecordErrLiveData.setValue(message)
            }

            override fun onError(pageInfo: PageInfo?) {
                giveawayRecordPageLiveData.setValue(pageInfo)
            }
        })
    }

    val receiveRecordLiveData = MutableLiveData<List<FlashCardReceiveGiveawayRecordResp>>()
    val receiveRecordErrLiveData = MutableLiveData<String>()
    val receiveRecordPageLiveData = MutableLiveData<PageInfo>()

    fun getFlashCardReceiveGiveawayRecord(
        page: Int, pageSize: Int, groupId: Long?, keyword: String?
    ) {
        // This is built from the same four arguments as the sent-record request, but it uses its
        // own request type and endpoint, getReceiveRecords, and its own three LiveData fields.
        val reqObj = FlashCardGiveawayReceiveRecordReq(page, pageSize, groupId, keyword)
        ApiServices.getDataService()?.getReceiveRecords(reqObj)?.enqueue(object :
            BaseCallBack<List<FlashCardReceiveGiveawayRecordResp>>() {
            override fun onSuccess3(data: List<FlashCardReceiveGiveawayRecordResp>) {
                receiveRecordLiveData.setValue(data)
            }

            override fun onFailed(code: Int, message: String?) {
                receiveRecordErrLiveData.setValue(message)
            }

            override fun onError(pageInfo: PageInfo?) {
                receiveRecordPageLiveData.setValue(pageInfo)
            }
        })
    }
}
