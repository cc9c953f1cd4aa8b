/*
 * Handles the first page of a personal contribution rank list. Mapped results replace the list's
 * items, and the model then saves a snapshot under the main and sub tab. If either tab is
 * negative, the model skips the save.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.contribute.ContributionRankMapper
import com.prinorex.fansjcc.data.response.ContributeRankPersonalPage
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo

class PersonalRankRefreshCallback(
    private val helper: PagingList<GetFanContributionRankResponse.RankData>,
    private val model: UserFanDKPViewModel,
    private val mainTab: Int,
    private val subTab: Int,
) : DataCallBack<List<ContributeRankPersonalPage>?>() {

    override fun onFailed(code: Int, msg: String?) {
        // A failed refresh resets the list with the message, while the load-more callback uses
        // handleError.
        helper.resetWithError(msg)
    }

    override fun onError(pageInfo: PageInfo?) {
        helper.updatePagination(pageInfo)
        model.savePersonalRankSnapshot(helper, mainTab, subTab)
    }

    override fun onDataResult(data: List<ContributeRankPersonalPage>?, json: String?) {
        // A null result replaces the list with an empty one, and that empty list is cached.
        val newItems = data?.map { ContributionRankMapper.mapPersonalPage(it) } ?: emptyList()
        helper.replaceItems(newItems)
        model.savePersonalRankSnapshot(helper, mainTab, subTab)
    }
}
