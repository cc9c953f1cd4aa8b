/*
 * Fetches a group's search history and a paged list of group items for a keyword, and publishes
 * each outcome on AppLiveData fields for the screen to observe. Each method enqueues an
 * ApiServices call whose BaseCallBack writes success data, failure messages or page info to its
 * own field. The methods keep no other state.
 */
package com.prinorex.fansjcc.activity.teams.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.GroupDkpItemBean
import com.prinorex.fansjcc.data.response.SearchHisBean
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

/**
搜索页面viewmodel
 */
class FansTeamNewSearchViewModel : BaseViewModel(){
    val mSearchHisLiveData = AppLiveData<SearchHisBean>()
    val mShortDramaLiveData = AppLiveData<List<GroupDkpItemBean>>()
    val mShortDramaErrorLiveData = AppLiveData<String>()
    val mShortDramaPageLiveData = AppLiveData<PageInfo>()
    /**
     * On failure, a toast is shown only when the message is non-null, and the history LiveData
     * keeps its old value.
     */
    fun getSearchHistory(groupId: Int) {
        ApiServices.getUserService().getSearchHistory(groupId)
            .enqueue(object : BaseCallBack<SearchHisBean>() {
                override fun onSuccess3(data: SearchHisBean) {
                    mSearchHisLiveData.value = data
                }

                override fun onFailed(code: Int, msg: String?) {
                    if (msg != null) {
                        ToastUtils2.showShort(msg)
                    }
                }
            })
    }

    fun groupDKPList(
        groupId: Int,
        type: Int,
        page: Int?,
        keyWord: String?,
        sortType: String? = null
    ) {
        // A null keyword or page sends no request and updates no LiveData.
        if (keyWord == null || page == null) {
            return
        }
        ApiServices.getUserService().groupDkpList(
            groupId = groupId,
            type = type,
            page = page,
            keyWord = keyWord,
            sortType = sortType
        )
            .enqueue(object : BaseCallBack<MutableList<GroupDkpItemBean>>() {
                override fun onSuccess3(data: MutableList<GroupDkpItemBean>?) {
                    // The list is posted as received, and may be null.
                    mShortDramaLiveData.value = data
                }

                override fun onFailed(code: Int, msg: String?) {
                    mShortDramaErrorLiveData.value = msg
                }

                // The base handling runs first, then the page info is published, possibly null.
                override fun onError(response: PageInfo?) {
                    super.onError(response)
                    mShortDramaPageLiveData.value = response
                }

            })
    }
}
