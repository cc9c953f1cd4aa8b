/*
 * Loads the header achievement data and a paged check-in ranking for the continuous decoration
 * screen. Its LiveData fields are public and mutable, so callers can also write to them. The
 * header call only shows a toast on failure. Ranking failures and page info go to their own
 * streams.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.CeleAchieveResp
import com.prinorex.fansjcc.data.response.DecoCheckRankingItem
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 装扮之连续 ViewModel
 */
class DecoContinueViewModel : BaseViewModel() {

    val headerLiveData = AppLiveData<CeleAchieveResp?>()
    val rankListLiveData = AppLiveData<List<DecoCheckRankingItem>>()
    val pageLiveData = AppLiveData<PageInfo?>()
    val errorLiveData = AppLiveData<String?>()

    fun getCeleDecoHeader(celebrityId: String) {
        // The second argument is fixed at 1L. DecoFansViewModel's matching call passes 2L, and
        // that literal is the only difference between the two header requests.
        ApiServices.getUserService().getClubMemberAchieve(celebrityId, 1L).enqueue(
            object : BaseCallBack<CeleAchieveResp>() {
                override fun onSuccess3(resp: CeleAchieveResp?) {
                    headerLiveData.setValue(resp)
                }

                override fun onFailed(code: Int, msg: String?) {
                    // Header failures never reach a LiveData, and a null message shows nothing at
                    // all.
                    msg?.let { ToastUtils2.showShort(it) }
                }
            }
        )
    }

    /**
     * All four paging and filter arguments are forwarded unchanged, and keyword and rankType may
     * be null.
     */
    fun getCheckingRankingList(pageNum: Int, pageSize: Int, keyword: String?, rankType: Int?) {
        ApiServices.getUserService().getCheckinRankingPage(pageNum, pageSize, keyword, rankType)
            .enqueue(object : BaseCallBack<List<DecoCheckRankingItem>>() {
                override fun onSuccess3(data: List<DecoCheckRankingItem>?) {
                    rankListLiveData.setValue(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    errorLiveData.setValue(msg)
                }

                override fun onError(page: PageInfo?) {
                    // The base class handling runs before pageLiveData is set.
                    super.onError(page)
                    pageLiveData.setValue(page)
                }
            })
    }
}
