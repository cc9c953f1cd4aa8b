/*
 * Handles the first page of the group contribution rank list. Results replace the PagingList's
 * items, and the model then saves a snapshot under this callback's main tab. A failure resets the
 * list with the error message and leaves the cached snapshot as it was.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.contribute.ContributionRankMapper
import com.prinorex.fansjcc.data.response.ContributeRankGroupPage
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo

class GroupRankRefreshCallback(
    private val helper: PagingList<GetFanContributionTeamRankResponse>,
    private val model: UserFanDKPViewModel,
    private val mainTab: Int,
) : DataCallBack<List<ContributeRankGroupPage>?>() {

    override fun onFailed(code: Int, msg: String?) {
        // Uses resetWithError, where the load-more callback uses handleError.
        helper.resetWithError(msg)
    }

    override fun onError(pageInfo: PageInfo?) {
        helper.updatePagination(pageInfo)
        model.saveGroupRankSnapshot(helper, mainTab)
    }

    override fun onDataResult(data: List<ContributeRankGroupPage>?, json: String?) {
        // A null result hands replaceItems an empty list, and that is what gets saved as the
        // snapshot.
        val newItems = data?.map { ContributionRankMapper.mapGroupPage(it) } ?: emptyList()
        helper.replaceItems(newItems)
        model.saveGroupRankSnapshot(helper, mainTab)
    }
}
