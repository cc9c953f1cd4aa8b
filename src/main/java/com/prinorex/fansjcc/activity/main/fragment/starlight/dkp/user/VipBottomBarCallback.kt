/*
 * Receives the VIP contribute detail for the bottom fixed row and writes the mapped row, or null,
 * into the model's LiveData. Any reply whose sequence number no longer matches the model's current
 * one is ignored.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.contribute.ContributionRankMapper
import com.prinorex.fansjcc.data.response.ContributeVipContributeDetail

class VipBottomBarCallback(
    private val requestSeq: Int,
    private val model: UserFanDKPViewModel,
) : BaseCallBack<ContributeVipContributeDetail?>() {

    override fun onFailed(code: Int, msg: String?) {
        if (requestSeq != model.bottomBarRequestSeq) return
        model._bottomFixedRankData.value = null
    }

    override fun onSuccess3(data: ContributeVipContributeDetail?) {
        if (requestSeq != model.bottomBarRequestSeq) return
        if (data == null) {
            model._bottomFixedRankData.value = null
            return
        }
        // A detail without a contribute field clears the row instead of being mapped.
        model._bottomFixedRankData.value =
            if (model.vipDetailShowsBottomBar(data)) ContributionRankMapper.mapVipContributeDetail(data) else null
    }
}
