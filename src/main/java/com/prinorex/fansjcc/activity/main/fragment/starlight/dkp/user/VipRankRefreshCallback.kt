/*
 * Handles the first page of a VIP contribution rank list. Mapped VIP pages replace the list's
 * items and are cached through the personal snapshot saver. Because that saver is shared, a VIP
 * list and a personal list with the same tabs and month use one key.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.contribute.ContributionRankMapper
import com.prinorex.fansjcc.data.response.ContributeRankVipPage
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo

class VipRankRefreshCallback(
    private val helper: PagingList<GetFanContributionRankResponse.RankData>,
    private val model: UserFanDKPViewModel,
    private val mainTab: Int,
    private val subTab: Int,
) : DataCallBack<List<ContributeRankVipPage>?>() {

    override fun onFailed(code: Int, msg: String?) {
        // A failed refresh resets the list with the message, while the load-more callback uses
        // handleError.
        helper.resetWithError(msg)
    }

    override fun onError(pageInfo: PageInfo?) {
        helper.updatePagination(pageInfo)
        model.savePersonalRankSnapshot(helper, mainTab, subTab)
    }

    override fun onDataResult(data: List<ContributeRankVipPage>?, json: String?) {
        // A null result replaces the list with an empty one, and that empty list is cached.
        val newItems = data?.map { ContributionRankMapper.mapVipPage(it) } ?: emptyList()
        helper.replaceItems(newItems)
        model.savePersonalRankSnapshot(helper, mainTab, subTab)
    }
}
