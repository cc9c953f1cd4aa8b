/*
 * Loads one giveaway's detail for a preview screen. getFlashCardReceiveGiveawayDetail enqueues
 * getGiveawayDetail with the nullable giveaway and receiver ids. It then puts the response into
 * detailLiveData or the failure message into detailErrLiveData. If getDataService() returns null,
 * nothing is requested and neither field changes.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import androidx.lifecycle.MutableLiveData

class MyFlashCardGiveawayPreviewModel : BaseViewModel() {

    val detailLiveData = MutableLiveData<FlashCardGiveawayDetailResp>()
    val detailErrLiveData = MutableLiveData<String>()

    fun getFlashCardReceiveGiveawayDetail(
        giveawayId: String?, receiverId: String?
    ) {
        ApiServices.getDataService()?.getGiveawayDetail(giveawayId, receiverId)?.enqueue(object :
            BaseCallBack<FlashCardGiveawayDetailResp>() {
            override fun onSuccess3(res: FlashCardGiveawayDetailResp?) {
                detailLiveData.setValue(res)
            }

            override fun onFailed(code: Int, message: String?) {
                detailErrLiveData.setValue(message)
            }
        })
    }
}
