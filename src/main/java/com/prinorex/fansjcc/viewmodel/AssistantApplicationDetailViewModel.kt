/*
 * Loads the detail of one manager application and submits an approve-or-reject decision on it. The
 * detail fetch goes through ApplyDetailRepository and posts to applyDetail or applyDetailErr. The
 * audit call goes straight to the API service and gives its result to the caller's callback, so
 * this class keeps no state for it.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.AuditApplyRequest
import com.prinorex.fansjcc.data.response.ApplyDetailResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.repository.ApplyDetailRepository

class AssistantApplicationDetailViewModel : BaseViewModel() {
    private val repo = ApplyDetailRepository()
    val applyDetail = AppLiveData<ApplyDetailResponse>()
    val applyDetailErr = AppLiveData<String>()

    /**
     * 同意或拒绝某条申请
     * @param applyId 申请记录ID
     * @param status 审核状态
     * @param callback 请求结果回调
     */
    fun auditApplication(applyId: Long, status: Int, callback: BaseCallBack<Void>) {
        // The request is built by chaining its setters, one for the application id and one for the
        // review status.
        val request = AuditApplyRequest().setApplyId(applyId).setStatus(status)
        // The caller handles success and failure itself; nothing is stored here.
        ApiServices.getUserService().auditClubApplication(request).enqueue(callback)
    }

    fun fetchApplyDetail(applyId: Long) {
        repo.fetchApplyDetail(applyId, object : BaseCallBack<ApplyDetailResponse>() {
            override fun onSuccess3(response: ApplyDetailResponse?) {
                applyDetail.postValue(response)
            }

            override fun onFailed(code: Int, msg: String?) {
                applyDetailErr.postValue(msg)
            }
        })
    }
}
