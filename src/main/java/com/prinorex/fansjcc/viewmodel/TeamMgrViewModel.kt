/*
 * Manages a fans group's settings. getTeamMoreInfo loads the group's details into
 * teamMoreInfoLive. updateGroupJoin sends a new join setting, and on success it publishes that
 * same setting through updateRes. The join update toasts the server message on both success and
 * failure.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.request.UpdateGroupJoinRequest
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.toast.ToastUtils2

//fans  team Manage view model
class TeamMgrViewModel : BaseViewModel() {

    fun getTeamMoreInfo(groupId: Long?) {
        ApiServices.getUserService().getFansGroupDetail(groupId)
                .enqueue(object : BaseCallBack<TeamMoreInfoBean>() {
                    // Detail failures are swallowed, so teamMoreInfoLive keeps its last value.
                    override fun onFailed(code: Int, msg: String) {
                    }
                    override fun onSuccess3(bean: TeamMoreInfoBean?) {
                        teamMoreInfoLive.setValue(bean)
                    }
                })
    }
    val teamMoreInfoLive = MutableLiveData<TeamMoreInfoBean>()
    val updateRes = MutableLiveData<Int>()
    fun updateGroupJoin(groupId: Long?, joinStatus: Int?) {
        val request = UpdateGroupJoinRequest(groupId, joinStatus)
        ApiServices.getUserService().updateGroupJoin(request)
                .enqueue(object : DataCallBack<Any>() {
                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils2.showShort(it) }
                    }

                    override fun onDataResult(data: Any?, message: String?) {
                        // Publishes the joinStatus that was requested, not a value read from the
                        // server. If the call fails, updateRes is not changed.
                        updateRes.setValue(joinStatus)
                        message?.let { ToastUtils2.showShort(it) }
                    }

                })

    }

}
