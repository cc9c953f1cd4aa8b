/*
 * Works like DecoContinueViewModel but for fan level. It makes a header request with second
 * argument 2L and fetches a paged level ranking from getLevelRankingPage, each published on its
 * own public LiveData. Header failures only produce a toast. Ranking failures go to errorLiveData,
 * and the PageInfo from onError goes to pageLiveData.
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

class DecoFansViewModel : BaseViewModel() {

    val headerLiveData = AppLiveData<CeleAchieveResp?>()
    val rankListLiveData = AppLiveData<List<DecoCheckRankingItem>>()
    val pageLiveData = AppLiveData<PageInfo?>()
    val errorLiveData = AppLiveData<String?>()

    fun getCeleDecoHeader(celebrityId: String) {
        // The literal 2L is the only thing that sets this header request apart from the one in
        // DecoContinueViewModel.
        ApiServices.getUserService().getClubMemberAchieve(celebrityId, 2L).enqueue(
            object : BaseCallBack<CeleAchieveResp>() {
                override fun onSuccess3(resp: CeleAchieveResp?) {
                    headerLiveData.setValue(resp)
                }

                override fun onFailed(code: Int, msg: String?) {
                    // A failed header load changes no LiveData, and a null message shows no toast.
                    msg?.let { ToastUtils2.showShort(it) }
                }
            }
        )
    }

    /**
     * Paging and filter arguments pass through unchanged, and keyword and rankType may be null.
     */
    fun getFansDecoLevelRank(pageNum: Int, pageSize: Int, keyword: String?, rankType: Int?) {
        ApiServices.getUserService().getLevelRankingPage(pageNum, pageSize, keyword, rankType)
            .enqueue(object : BaseCallBack<List<DecoCheckRankingItem>>() {
                override fun onSuccess3(data: List<DecoCheckRankingItem>?) {
                    rankListLiveData.setValue(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    errorLiveData.setValue(msg)
                }

                override fun onError(page: PageInfo?) {
                    // The base class handling of the page runs first, then the same PageInfo is
                    // published.
                    super.onError(page)
                    pageLiveData.setValue(page)
                }
            })
    }
}
