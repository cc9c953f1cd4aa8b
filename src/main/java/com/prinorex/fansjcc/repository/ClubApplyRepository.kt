/*
 * Submits a club application and fetches the detail shown before applying. Both calls take a
 * ClubApplyRequest and are enqueued with the caller's callback.
 */
package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.request.ClubApplyRequest
import com.prinorex.fansjcc.data.response.ClubManagerBeforeApplyDetailResponse

class ClubApplyRepository {
    
    /**
     * Submission takes a DataCallBack, unlike the detail fetch, which takes a BaseCallBack.
     */
    fun submitClubApply(request: ClubApplyRequest, callBack: DataCallBack<Any>) {
        ApiServices.getUserService().applyToClub(request).enqueue(callBack)
    }
    
    fun fetchClubApplyDetail(
        request: ClubApplyRequest,
        callBack: BaseCallBack<ClubManagerBeforeApplyDetailResponse>
    ) {
        ApiServices.getUserService().getClubBeforeApplyDetail(request).enqueue(callBack)
    }
}
