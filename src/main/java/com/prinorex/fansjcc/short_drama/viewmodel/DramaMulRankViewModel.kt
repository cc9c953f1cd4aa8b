/*
 * Loads the rank and honor list for one drama and publishes it to mRankHonorLiveData. A failure
 * only toasts the server message.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.service.ShortDramaService
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.short_drama.resp.RankHonorResp
import com.prinorex.fansjcc.toast.ToastUtils2

class DramaMulRankViewModel : BaseViewModel() {
    val mRankHonorLiveData = AppLiveData<List<RankHonorResp>>()


    fun getRankHonor(id: Long?) {
        // Sends the id with the fixed arguments 1 and 999, so callers cannot choose those values;
        // a null list on success is still published.
        ShortDramaService.getApi()
            .getRankHonor(id, 1, 999)
            .enqueue(object : BaseCallBack<List<RankHonorResp>?>() {
                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                }


                override fun onSuccess3(t: List<RankHonorResp>?) {

                    mRankHonorLiveData.value = t
                }

            })
    }
}
