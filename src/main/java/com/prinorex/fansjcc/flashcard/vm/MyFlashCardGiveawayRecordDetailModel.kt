/*
 * Loads one giveaway's detail for a record-detail screen through the getGiveawayDetail call, keyed
 * by nullable giveaway and receiver ids. The response goes into detailLiveData and a failure
 * message into detailErrLiveData. Both are set with setValue, which must run on the main thread,
 * and a null data value is stored unchanged.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import androidx.lifecycle.MutableLiveData

class MyFlashCardGiveawayRecordDetailModel : BaseViewModel() {

    val detailLiveData = MutableLiveData<FlashCardGiveawayDetailResp>()
    val detailErrLiveData = MutableLiveData<String>()

    fun getFlashCardReceiveGiveawayRecordDetail(giveawayId: String?, receiverId: String?) {
        ApiServices.getDataService()?.getGiveawayDetail(giveawayId, receiverId)?.enqueue(object :
            BaseCallBack<FlashCardGiveawayDetailResp>() {
            override fun onSuccess3(data: FlashCardGiveawayDetailResp?) {
                detailLiveData.setValue(data)
            }

            override fun onFailed(code: Int, message: String?) {
                detailErrLiveData.setValue(message)
            }
        })
    }

}
