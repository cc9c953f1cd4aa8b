/*
 * Loads one page of a celebrity's scrapbook items and exposes the list, the page info and an error
 * message as observable values. load trims the id and rejects a blank one locally, without a
 * network call. Otherwise it enqueues the request, and each callback updates only its own value.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ActorScrapbookPageItem
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class ActorScrapbookListViewModel : BaseViewModel() {

    val listLiveData = AppLiveData<List<ActorScrapbookPageItem>>()
    val pageLiveData = AppLiveData<PageInfo>()
    val errorLiveData = AppLiveData<String?>()

    fun load(celebrityId: String, page: Int, pageSize: Int) {
        // The trimmed id is used both for the check and for the request, so an id of spaces only
        // gives the error and sends nothing.
        val safeId = celebrityId.trim()
        if (safeId.isEmpty()) {
            errorLiveData.value = "celebrityId 不能为空"
            return
        }

        ApiServices.getUserService().getActorScrapbookPage(safeId, page, pageSize)
            .enqueue(object : BaseCallBack<List<ActorScrapbookPageItem>>() {
                override fun onSuccess3(data: List<ActorScrapbookPageItem>?) {
                    // The error is cleared before the list is published, so observers do not see a
                    // stale message next to fresh data.
                    errorLiveData.value = null
                    listLiveData.value = data
                }

                override fun onFailed(code: Int, msg: String?) {
                    errorLiveData.value = msg
                }

                override fun onError(pageInfo: PageInfo?) {
                    // This is the only place pageLiveData changes. It receives whatever PageInfo
                    // the error callback supplies.
                    pageLiveData.value = pageInfo
                }
            })
    }

}
