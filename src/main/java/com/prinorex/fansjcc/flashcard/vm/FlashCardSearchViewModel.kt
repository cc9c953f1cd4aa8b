/*
 * Serves a flash card code search screen. It loads the search history and runs paged keyword
 * searches, publishing results, failure messages and the onError PageInfo into separate LiveData.
 * Unlike the other flash card view models in this package, it writes with postValue instead of
 * setValue.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashCardSearchHisResp
import com.prinorex.fansjcc.flashcard.bean.FlashCodeSearch
import com.prinorex.fansjcc.flashcard.bean.SearchCodeReq
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class FlashCardSearchViewModel : BaseViewModel() {
    val mSearchHisLiveData = AppLiveData<FlashCardSearchHisResp?>()
    val mSearchResultLiveData = AppLiveData<List<FlashCodeSearch>>()
    val mSearchErrorLiveData = AppLiveData<String?>()
    val mSearchPageLiveData = AppLiveData<PageInfo>()

    fun getSearchHistory() {
        ApiServices.getDataService().getSearchHistory()?.enqueue(object : BaseCallBack<FlashCardSearchHisResp>() {
            override fun onSuccess3(resp: FlashCardSearchHisResp?) {
                mSearchHisLiveData.postValue(resp)
            }

            // History failures and the onError path are both ignored, so mSearchHisLiveData keeps
            // its previous value.
            override fun onFailed(code: Int, message: String?) {
            }

            override fun onError(pageInfo: PageInfo?) {
            }
        })
    }

    /**
     * The defaults request page 1 of 10 results with no product filter. keyword may be null and is
     * passed through unchanged.
     */
    fun searchFlashCard(keyword: String?, currentPage: Int = 1, pageSize: Int = 10, productId: Long? = null) {
        ApiServices.getDataService().searchCode(SearchCodeReq(currentPage, pageSize, productId, keyword))
            ?.enqueue(object : BaseCallBack<ArrayList<FlashCodeSearch>>() {
                override fun onSuccess3(list: ArrayList<FlashCodeSearch>?) {
                    mSearchResultLiveData.postValue(list)
                }

                override fun onFailed(code: Int, message: String?) {
                    mSearchErrorLiveData.postValue(message)
                }

                override fun onError(pageInfo: PageInfo?) {
                    mSearchPageLiveData.postValue(pageInfo)
                }
            })
    }
}
