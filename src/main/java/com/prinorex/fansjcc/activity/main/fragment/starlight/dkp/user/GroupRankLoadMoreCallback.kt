/*
 * Handles one load-more page of the group contribution rank list. Failures go to the PagingList's
 * error handling. Results are mapped and appended. After each page-info update or append, the
 * model saves a snapshot of the list under this callback's main tab.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.contribute.ContributionRankMapper
import com.prinorex.fansjcc.data.response.ContributeRankGroupPage
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo

class GroupRankLoadMoreCallback(
    private val helper: PagingList<GetFanContributionTeamRankResponse>,
    private val model: UserFanDKPViewModel,
    private val mainTab: Int,
) : DataCallBack<List<ContributeRankGroupPage>?>() {

    override fun onFailed(code: Int, msg: String?) {
        helper.handleError(msg)
    }

    /**
     * Only the page info is taken into the list here, and the snapshot is saved again so the cache
     * matches it.
     */
    override fun onError(pageInfo: PageInfo?) {
        helper.updatePagination(pageInfo)
        model.saveGroupRankSnapshot(helper, mainTab)
    }

    override fun onDataResult(data: List<ContributeRankGroupPage>?, json: String?) {
        // A null page list appends nothing, and the snapshot is still saved.
        val newItems = data?.map { ContributionRankMapper.mapGroupPage(it) } ?: emptyList()
        helper.appendItems(newItems)
        model.saveGroupRankSnapshot(helper, mainTab)
    }
}
