/*
 * Fetches the making team for one drama id and publishes it through mMakingTeamRespLiveData. A
 * failure only toasts the server message and leaves the LiveData unchanged.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.service.ShortDramaService
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.short_drama.resp.MakingTeamResp
import com.prinorex.fansjcc.toast.ToastUtils2

class ActorDirectorsViewModel : BaseViewModel() {
    val mMakingTeamRespLiveData: AppLiveData<MakingTeamResp> = AppLiveData<MakingTeamResp>()

    /**
     * The id is passed to the API as is, null included, and a null response on success is still
     * published.
     */
    fun getMakingTeam(id: Long?) {
        ShortDramaService.getApi().getMakingTeam(id).enqueue(object : BaseCallBack<MakingTeamResp>() {
            override fun onFailed(code: Int, message: String?) {
                message?.let { ToastUtils2.showShort(it) }
            }

            override fun onSuccess3(resp: MakingTeamResp?) {
                mMakingTeamRespLiveData.value = resp
            }
        })
    }
}
