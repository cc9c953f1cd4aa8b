/*
 * Opens a cotton doll by sending the guard code and sentence through the user service. The outcome
 * is reported on two LiveData: cottonDollsOpenSuccess gets the response, which may be null, and
 * cottonDollsOpenError gets the failure message.
 */
package com.prinorex.fansjcc.plushdoll.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.CottonDollsOpenResp
import com.prinorex.fansjcc.data.response.CottonDollsOpenRsq
import androidx.lifecycle.MutableLiveData

class PlushDollCreateViewModel : BaseViewModel() {

    val cottonDollsOpenSuccess = MutableLiveData<CottonDollsOpenResp>()
    val cottonDollsOpenError = MutableLiveData<String>()

    fun cottonDollsOpen(guardCode: String?, sentence: String?) {
        ApiServices.getUserService().openCottonDolls(CottonDollsOpenRsq(guardCode, sentence))
            .enqueue(object : BaseCallBack<CottonDollsOpenResp>() {
                override fun onFailed(code: Int, msg: String) {
                    // postValue lets these callbacks publish from any thread.
                    cottonDollsOpenError.postValue(msg)
                }

                override fun onSuccess3(data: CottonDollsOpenResp?) {
                    cottonDollsOpenSuccess.postValue(data)
                }
            })
    }

}
