/*
 * Asks CelebrityRepository whether a celebrity has a new-message flag. The answer or the error
 * message is posted into one of two public MutableLiveData fields, which observers can also write
 * to.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.repository.CelebrityRepository

/**
 * 应援团管理页面ViewModel
 */
class ClubManagementViewModel : BaseViewModel() {

    private val repo = CelebrityRepository()

    val hasNewMsg = MutableLiveData<Boolean?>()

    val hasNewMsgErr = MutableLiveData<String?>()

    /**
     * 查询该角色是否有新消息
     */
    fun isHasNewMsg(celebrityId: String) {
        repo.fetchCelebrityFlag(celebrityId, object : BaseCallBack<Boolean>() {
            override fun onSuccess3(response: Boolean?) {
                // A null response is reported as false.
                hasNewMsg.postValue(response ?: false)
            }

            override fun onFailed(code: Int, msg: String?) {
                hasNewMsgErr.postValue(msg)
            }
        })
    }
}
