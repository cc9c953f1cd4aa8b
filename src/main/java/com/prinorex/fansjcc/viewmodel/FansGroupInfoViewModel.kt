/*
 * Holds one fans group's detail for a screen and publishes the detail, a loading flag and an error
 * message as LiveData. getGroupInfo requests the detail. Dissolving a group and cancelling a
 * dissolve each go to the server first, and only on success call getGroupInfo with the same id so
 * the shown detail follows the new state. Their failures are toasted instead of written to
 * errorMsg, and neither touches isLoading.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.toast.ToastUtils2

class FansGroupInfoViewModel : BaseViewModel() {
    private val _groupInfo = MutableLiveData<TeamMoreInfoBean?>()
    val groupInfo: LiveData<TeamMoreInfoBean?> = _groupInfo

    private val _errorMsg = MutableLiveData<String?>()
    val errorMsg: LiveData<String?> = _errorMsg

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading


    /**
     * Asks the server to cancel a pending dissolve; a null failure message shows no toast at all.
     */
    fun cancelDissolveFansTeam(teamId: Long){
        ApiServices.getUserService().cancelDissolveFansGroup(teamId).enqueue(object :
            BaseCallBack<Any?>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    ToastUtils2.showShort(it)
                }
            }
            override fun onSuccess3(data: Any?) {
                // 重新获取一次群详情数据
                getGroupInfo(teamId)
            }

        })
    }

    // 解散粉丝团
    fun dissolveFansTeam(teamId: Long){
        ApiServices.getUserService().dissolveFansGroup(teamId).enqueue(object :
            BaseCallBack<Any?>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    ToastUtils2.showShort(it)
                }
            }
            override fun onSuccess3(data: Any?) {
                // 重新获取一次群详情数据
                getGroupInfo(teamId)
            }

        })
    }

    fun refreshGroupInfo(groupId: Long) {
        getGroupInfo(groupId)
    }

    // 获取粉丝团详情
    fun getGroupInfo(groupId: Long) {
        // An id of 0 is refused before any request and isLoading is left untouched, so observers
        // see only the error message.
        if (groupId == 0L) {
            _errorMsg.value = "粉丝团ID无效"
            return
        }

        _isLoading.value = true
        ApiServices.getUserService().getFansGroupDetail(groupId).enqueue(object : BaseCallBack<TeamMoreInfoBean?>() {
            override fun onFailed(code: Int, msg: String?) {
                // isLoading returns to false whichever way the request ends, and on failure
                // groupInfo keeps whatever value it last held.
                _isLoading.value = false
                _errorMsg.value = msg
            }

            override fun onSuccess3(bean: TeamMoreInfoBean?) {
                _isLoading.value = false
                _groupInfo.value = bean
            }
        })
    }

}
