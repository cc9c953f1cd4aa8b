/*
 * Searches fans-group actors and exposes the results as read-only LiveData backed by private
 * mutable fields, so only this class can write them. Each searchActors call enqueues one request:
 * data that succeeds goes to actors, a failure message goes to errorMsg, and the PageInfo from the
 * callback's onError goes to page.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ActorItem
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class SelectActorViewModel : BaseViewModel() {

    private val _actors = MutableLiveData<List<ActorItem>>()
    val actors: LiveData<List<ActorItem>> = _actors

    private val _page = MutableLiveData<PageInfo?>()
    val page: LiveData<PageInfo?> = _page

    private val _errorMsg = MutableLiveData<String?>()
    val errorMsg: LiveData<String?> = _errorMsg

    fun searchActors(
        genre: Int? = null,
        area: Int? = null,
        year: Int? = null,
        pageNum: Int? = null,
        pageSize: Int? = null,
        keyword: String? = null,
    ) {
        // The fourth argument is always null. Every other filter is forwarded unchanged, and each
        // one defaults to null when the caller omits it.
        ApiServices.getUserService()
            .searchFansGroupActors(genre, area, year, null, pageNum, pageSize, keyword)
            .enqueue(object : BaseCallBack<List<ActorItem>>() {
                override fun onSuccess3(data: List<ActorItem>) {
                    _actors.value = data
                }

                override fun onFailed(code: Int, message: String?) {
                    _errorMsg.value = message
                }

                override fun onError(pageInfo: PageInfo?) {
                    _page.value = pageInfo
                }
            })
    }
}
