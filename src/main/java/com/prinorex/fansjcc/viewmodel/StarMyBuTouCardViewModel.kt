/*
 * Loads data for a star card sending screen: whether sending is available, and a paged,
 * keyword-filtered list of targets. Each call is asynchronous and hands its result to LiveData for
 * the screen to observe. Availability failures show a toast, while list failures and errors go to
 * their own LiveData so the screen can react.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.SendStarCardListRequest
import com.prinorex.fansjcc.data.response.SendStarListResp
import com.prinorex.fansjcc.data.response.StarlightRankAvailableResp
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class StarMyBuTouCardViewModel:BaseViewModel() {

    /**
     * Holds the page info from a failed list load, posted after the base callback has handled it.
     */
    val sendStarCardPageLiveData = MutableLiveData<PageInfo>()
    /**
     * Holds the server message from a failed list load, which may be null.
     */
    val sendStarCardErrorLiveData = MutableLiveData<String>()
    val sendStarCardLiveData = MutableLiveData<List<SendStarListResp>>()
    val availableLive = MutableLiveData<StarlightRankAvailableResp>()

    /**
     * On success posts the data as received, which may be null. On failure only a non-null message
     * is shown as a toast.
     */
    fun available() {
        ApiServices.getUserService()
            .getSendStarCardAvailable().enqueue(object : BaseCallBack<StarlightRankAvailableResp>(){
                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                }

                override fun onSuccess3(data: StarlightRankAvailableResp?) {
                    availableLive.value = data
                }
            })
    }

    fun sendStarCardList(pageIndex: Int?, pageNum: Int?, keyword: String?) {
        // Null arguments are passed through into the request unchanged.
        val params = SendStarCardListRequest(pageIndex,pageNum,keyword)
        ApiServices.getUserService()
            .getSendStarCardList(params).enqueue(object : BaseCallBack<List<SendStarListResp>>() {
                override fun onFailed(code: Int, message: String?) {
                    sendStarCardErrorLiveData.value = message
                }
                override fun onError(pageInfo: PageInfo?) {
                    // The base handling runs first, then the page info is published for the
                    // screen.
                    super.onError(pageInfo)
                    sendStarCardPageLiveData.value = pageInfo
                }

                override fun onSuccess3(list: List<SendStarListResp>?) {
                    // A null list is posted as-is, so observers must handle null.
                    sendStarCardLiveData.value = list
                }
            })
    }



}
