/*
 * Loads the current user's fans group notices each time getMyGroupNoticesData is called and
 * publishes the list, a loading flag and a failure message as LiveData. isLoading is set to true
 * before the request and back to false in both callback branches.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.FansGroupNoticeItem
import androidx.lifecycle.MutableLiveData

class FansGroupMsgListViewModel : BaseViewModel() {
    private val _groupList = MutableLiveData<List<FansGroupNoticeItem>>()
    val groupList: LiveData<List<FansGroupNoticeItem>> = _groupList

    private val _errorMsg = MutableLiveData<String?>()
    val errorMsg: LiveData<String?> = _errorMsg

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading


    // 获取我的粉丝团
    fun getMyGroupNoticesData() {
        _isLoading.value = true
        ApiServices.getUserService().getMyGroupNotices().enqueue(object :
            BaseCallBack<List<FansGroupNoticeItem>?>() {
            override fun onFailed(code: Int, msg: String?) {
                _isLoading.value = false
                _errorMsg.value = msg
            }

            override fun onSuccess3(list: List<FansGroupNoticeItem>?) {
                _isLoading.value = false
                // A null list from the server is published as an empty list, so groupList never
                // receives null from this path.
                _groupList.value = list ?: emptyList()
            }

        })
    }
}
