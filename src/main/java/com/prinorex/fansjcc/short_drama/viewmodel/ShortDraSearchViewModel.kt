/*
 * Searches playlets by name and loads the user's search history through the user service,
 * publishing each result on LiveData written with setValue.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.data.response.SearchHisBean
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class ShortDraSearchViewModel: BaseViewModel(){

    val mSearchHisLiveData = MutableLiveData<SearchHisBean>()

    val mShortDramaLiveData = MutableLiveData<List<ItemShortDramaRankBean>>()

    val mShortDramaErrorLiveData = MutableLiveData<String>()

    val mShortDramaPageLiveData = MutableLiveData<PageInfo>()

    /**
     * Sends only page, pageSize and playletName to searchPlaylets, with no date; a null name,
     * which is the default, is passed on unchanged.
     */
    fun filterByDate(
        playletName:String? = null,
        page:Int = 1,
        pageSize:Int = 10,
    ){
        ApiServices.getUserService().searchPlaylets(page,pageSize,playletName).enqueue(object :
            BaseCallBack<List<ItemShortDramaRankBean>>() {
            override fun onSuccess3(list: List<ItemShortDramaRankBean>?) {
               mShortDramaLiveData.setValue(list)
            }

            override fun onError(pageInfo: PageInfo?) {
                // Keeps the base class handling, then forwards the page info to
                // mShortDramaPageLiveData.
                super.onError(pageInfo)
                mShortDramaPageLiveData.setValue(pageInfo)
            }

            override fun onFailed(code: Int, message: String?) {
                // Unlike the history request, a search failure goes to mShortDramaErrorLiveData
                // rather than a toast, and a null message is passed on too.
                mShortDramaErrorLiveData.setValue(message)
            }
        })
    }

    /**
     * size is passed straight to getSearchHistory; failures only toast, and onError is left to
     * BaseCallBack.
     */
    fun getSearchHistory(size:Int){
        ApiServices.getUserService().getSearchHistory(size).enqueue(object : BaseCallBack<SearchHisBean>() {
            override fun onSuccess3(bean: SearchHisBean?) {
                mSearchHisLiveData.setValue(bean)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

        })
    }
}
