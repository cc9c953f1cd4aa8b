/*
 * Fetches the detail of one apply record by id from the user service, handing the caller's
 * callback to the enqueued call.
 */
package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ApplyDetailResponse

class ApplyDetailRepository {
    
    fun fetchApplyDetail(applyRecordId: Long, callBack: BaseCallBack<ApplyDetailResponse>) {
        ApiServices.getUserService().getApplyDetail(applyRecordId).enqueue(callBack)
    }
}
