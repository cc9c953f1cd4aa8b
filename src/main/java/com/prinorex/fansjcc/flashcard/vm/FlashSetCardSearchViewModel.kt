/*
 * Loads search history and runs paged keyword searches within a set, publishing every outcome
 * through postValue. postValue may be called from any thread and delivers values on the main
 * thread. History and search results have their own LiveData, while only the search reports errors
 * and paging info.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashCardSearchHisResp
import com.prinorex.fansjcc.flashcard.bean.FlashCodeSearch
import com.prinorex.fansjcc.flashcard.bean.FlashSetCardSearchReq
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.session.UserInfoHolder

class FlashSetCardSearchViewModel:BaseViewModel() {

    val searchHisLiveData = MutableLiveData<FlashCardSearchHisResp>()
    val searchResultLiveData = MutableLiveData<List<FlashCodeSearch>>()
    val searchErrorLiveData = MutableLiveData<String>()
    val searchPageLiveData = MutableLiveData<PageInfo>()


    fun getSearchHistory(){
        ApiServices.getDataService().getSearchHistory()?.enqueue(object : BaseCallBack<FlashCardSearchHisResp>() {
            override fun onSuccess3(data: FlashCardSearchHisResp?) {
                searchHisLiveData.postValue(data)
            }

            // History failures are ignored, so searchHisLiveData keeps its previous value.
            override fun onFailed(code: Int, message: String?) {

            }
            override fun onError(errorInfo: PageInfo?) {

            }
        })
    }

    /**
     * With the defaults it asks for page 1 with 10 results and no set (set = null).
     */
    fun searchFlashSetCard(keyword:String?,pageIndex:Int=1,
                           count:Int=10,set:Long?=null){
        // The user id is read from UserInfoHolder without safe calls, so user info must be loaded
        // before searching.
        ApiServices.getDataService().searchCodeBySet(FlashSetCardSearchReq(pageIndex,count,keyword,set,
            UserInfoHolder.getInstance().getUserInfo().userId))?.enqueue(object : BaseCallBack<ArrayList<FlashCodeSearch>>() {
            override fun onSuccess3(data: ArrayList<FlashCodeSearch>?) {
                searchResultLiveData.postValue(data)
            }

            override fun onFailed(code: Int, message: String?) {
                searchErrorLiveData.postValue(message)
            }

            // Paging info from a failed search is forwarded unchanged, separately from the error
            // message.
            override fun onError(errorInfo: PageInfo?) {
                searchPageLiveData.postValue(errorInfo)
            }
        })
    }
}
