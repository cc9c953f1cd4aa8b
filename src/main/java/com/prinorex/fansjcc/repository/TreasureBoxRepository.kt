/*
 * Holds no state: each method builds one Call on the user service from its arguments and enqueues
 * it. Nothing is returned, so results and failures arrive only through the passed callback.
 */
package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.StarlightBoxClaimRequest
import com.prinorex.fansjcc.data.response.StarlightBoxClaimCountResponse
import com.prinorex.fansjcc.data.response.StarlightBoxClaimResponse
import com.prinorex.fansjcc.data.response.StarlightBoxListItem
import com.prinorex.fansjcc.data.response.StarlightBoxSummaryResponse
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem

/**
 * 星光宝箱 requests (starlightBox/...) for the box-receive and unlock-preview screens; each result
 * goes to the caller's callback.
 */
class TreasureBoxRepository {

    fun loadUnlockPreviewList(
        pageStart: Int,
        pageSize: Int,
        callback: BaseCallBack<List<StarlightBoxUnlockPreviewItem>>,
    ) {
        // pageStart and pageSize are passed through unchanged; the class does no paging of its
        // own.
        ApiServices.getUserService().getStarlightBoxUnlockPreview(pageStart, pageSize).enqueue(callback)
    }

    fun loadBoxList(
        pageStart: Int,
        pageSize: Int,
        keyword: String?,
        callback: BaseCallBack<List<StarlightBoxListItem>>,
    ) {
        // keyword may be null and is handed on as it is.
        ApiServices.getUserService().getStarlightBoxList(pageStart, pageSize, keyword).enqueue(callback)
    }

    fun loadClaimCount(callback: BaseCallBack<StarlightBoxClaimCountResponse>) {
        ApiServices.getUserService().getStarlightBoxClaimCount().enqueue(callback)
    }

    fun loadSummary(userId: String, callback: BaseCallBack<StarlightBoxSummaryResponse>) {
        ApiServices.getUserService().getStarlightBoxSummary(userId).enqueue(callback)
    }

    fun claimBox(boxId: Long, callback: BaseCallBack<StarlightBoxClaimResponse>) {
        // A single box is claimed through a request body built from boxId, while claimAll sends
        // only the userId.
        ApiServices.getUserService().claimStarlightBox(StarlightBoxClaimRequest(boxId)).enqueue(callback)
    }

    fun claimAll(userId: String, callback: BaseCallBack<StarlightBoxClaimResponse>) {
        ApiServices.getUserService().claimAllStarlightBoxes(userId).enqueue(callback)
    }
}
