/*
 * Submits an application to become a fan-club manager and fetches the detail shown before
 * applying. Both calls build a ClubApplyRequest from the role, the celebrity id and the
 * before-apply-check flag, then go through ClubApplyRepository. A successful submit shows the
 * server message as a toast and publishes true. A failed submit only shows a toast. The detail
 * fetch posts either the response or the error message.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.request.ClubApplyRequest
import com.prinorex.fansjcc.data.response.ClubManagerBeforeApplyDetailResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.repository.ClubApplyRepository
import com.prinorex.fansjcc.toast.ToastUtils2

class ApplyManagerViewModel : BaseViewModel() {
    private val repo = ClubApplyRepository()
    val beforeApplyDetail = AppLiveData<ClubManagerBeforeApplyDetailResponse>()
    val beforeApplyDetailErr = AppLiveData<String>()

    // 申请成为管理员的结果
    val applyAssMgr = AppLiveData<Boolean>()

    /**
     * 申请成为粉丝团管理员
     * @param celebrityId 艺人ID
     */
    fun applyAssMgr(apply: Int = 0, celebrityId: String = "", ban: Boolean = false) {
        // ban fills isBeforeApplyCheck. Here it defaults to false, while fetchBeforeApplyDetail
        // defaults it to null.
        val request = ClubApplyRequest(
            applyRole = apply,
            celebrityId = celebrityId,
            isBeforeApplyCheck = ban,
        )
        repo.submitClubApply(request, object : DataCallBack<Any>() {
            override fun onDataResult(result: Any?, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                // Only true is ever published. A failure leaves applyAssMgr unchanged, so it
                // reaches the user only through the toast.
                applyAssMgr.setValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }
        })
    }

    /**
     * 获取申请管理员前的详情
     * @param celebrityId 艺人ID
     */
    fun fetchBeforeApplyDetail(apply: Int, celebrityId: String, ban: Boolean? = null) {
        val request = ClubApplyRequest(
            celebrityId = celebrityId,
            applyRole = apply,
            isBeforeApplyCheck = ban,
        )
        // postValue is used for both outcomes, so the callback may run on any thread.
        repo.fetchClubApplyDetail(request, object : BaseCallBack<ClubManagerBeforeApplyDetailResponse>() {
            override fun onSuccess3(response: ClubManagerBeforeApplyDetailResponse?) {
                beforeApplyDetail.postValue(response)
            }

            override fun onFailed(code: Int, msg: String?) {
                beforeApplyDetailErr.postValue(msg)
            }
        })
    }
}
