/*
 * Requests the assisting managers of one celebrity from the user service, handing the caller's
 * callback straight to the enqueued call.
 */
package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.AssistingManagersResponse

class AssistingManagerRepository {
    
    fun fetchAssistingManagers(
        celebrityId: String,
        callback: BaseCallBack<AssistingManagersResponse>
    ) {
        ApiServices.getUserService().listAssistingManagers(celebrityId).enqueue(callback)
    }
}
