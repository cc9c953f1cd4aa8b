/*
 * Loads a flash card giveaway's detail and submits the claim for it. Each call publishes either
 * its response or its failure message to its own pair of LiveData fields. Both requests take the
 * same two ids. No onError override is present, so neither request publishes a PageInfo.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayReceiveReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayReceiveResp
import com.prinorex.fansjcc.livedata.AppLiveData

class FlashCardGiveawayReceiveModel : BaseViewModel() {
    val detailLiveData = AppLiveData<FlashCardGiveawayDetailResp?>()
    val detailErrLiveData = AppLiveData<String?>()

    val receiveLiveData = AppLiveData<FlashCardGiveawayReceiveResp?>()
    val receiveErrLiveData = AppLiveData<String?>()
    fun loadGiveawayDetail(userIdolCardId: String?, giveawaySubOrderId: String?) {
        // getDataService() is followed by a safe call, so a null service or a null call sends
        // nothing and leaves both detail LiveData unchanged.
        ApiServices.getDataService()?.getGiveawayDetail(userIdolCardId, giveawaySubOrderId)?.enqueue(object : BaseCallBack<FlashCardGiveawayDetailResp>() {
            override fun onSuccess3(resp: FlashCardGiveawayDetailResp?) {
                detailLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                detailErrLiveData.setValue(message)
            }
        })
    }

    fun getFlashCardGiveawayReceive(userIdolCardId: String?, giveawaySubOrderId: String?) {
        // FlashCardGiveawayReceiveReq takes giveawaySubOrderId first and userIdolCardId second,
        // the reverse of this method's parameter order.
        ApiServices.getDataService()?.receiveGiveaway(FlashCardGiveawayReceiveReq(giveawaySubOrderId, userIdolCardId))?.enqueue(object : BaseCallBack<FlashCardGiveawayReceiveResp>() {
            override fun onSuccess3(resp: FlashCardGiveawayReceiveResp?) {
                receiveLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                receiveErrLiveData.setValue(message)
            }
        })
    }
}
