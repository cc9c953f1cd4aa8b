/*
 * Loads another user's doll cabinet by user id and publishes it through a single ValueLiveData. A
 * blank id, a failed request or an empty response each leave observers with null rather than an
 * error.
 */
package com.prinorex.fansjcc.diydoll.cabinet

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.mapper.DiyDollApiMapper
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp
import com.prinorex.fansjcc.data.response.DiyDollsMineResp
import com.prinorex.fansjcc.livedata.ValueLiveData

class TaDollCabinetViewModel : BaseViewModel() {

    val cabinet = ValueLiveData<DiyDollCabinetResp?>()

    fun loadCabinet(userId: String?) {
        // A null or blank id posts null at once, without making any request.
        if (userId.isNullOrBlank()) {
            cabinet.postValue(null)
            return
        }
        ApiServices.getUserService().getUserDoll(userId, null).enqueue(object : BaseCallBack<DiyDollsMineResp?>() {
            override fun onFailed(code: Int, message: String?) {
                cabinet.postValue(null)
            }

            override fun onSuccess3(resp: DiyDollsMineResp?) {
                cabinet.postValue(DiyDollApiMapper.toCabinet(resp))
            }
        })
    }
}
