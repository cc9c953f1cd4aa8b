/*
 * Handles one load-more page of a personal contribution rank list. Each page is mapped to RankData
 * and appended, then the model saves a snapshot keyed by main and sub tab. With the request
 * methods' default tabs of -1, the model skips that save.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.contribute.ContributionRankMapper
import com.prinorex.fansjcc.data.response.ContributeRankPersonalPage
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo

class PersonalRankLoadMoreCallback(
    private val helper: PagingList<GetFanContributionRankResponse.RankData>,
    private val model: UserFanDKPViewModel,
    private val mainTab: Int,
    private val subTab: Int,
) : DataCallBack<List<ContributeRankPersonalPage>?>() {

    override fun onFailed(code: Int, msg: String?) {
        // The error is handed to the list, and the cached snapshot keeps its last state.
        helper.handleError(msg)
    }

    override fun onError(pageInfo: PageInfo?) {
        helper.updatePagination(pageInfo)
        model.savePersonalRankSnapshot(helper, mainTab, subTab)
    }

    override fun onDataResult(data: List<ContributeRankPersonalPage>?, json: String?) {
        // A null page list appends nothing, but the snapshot is still rewritten.
        val newItems = data?.map { ContributionRankMapper.mapPersonalPage(it) } ?: emptyList()
        helper.appendItems(newItems)
        model.savePersonalRankSnapshot(helper, mainTab, subTab)
    }
}
