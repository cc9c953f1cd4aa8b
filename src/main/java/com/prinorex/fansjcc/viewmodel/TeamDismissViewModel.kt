/*
 * Dissolves a fans group or cancels a pending dissolve. After either action succeeds, it refetches
 * the group's details into teamMoreInfoLive so the screen shows the server's new state. If either
 * action fails, only the server message is toasted and teamMoreInfoLive is left as it was. Each
 * action takes the group id as an argument rather than reading the groupId field.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.toast.ToastUtils2

class TeamDismissViewModel : BaseViewModel() {
    var groupId:Long = 0
    fun cancelDissolveFansTeam(teamGroupId: Long) {
        ApiServices.getUserService().cancelDissolveFansGroup(teamGroupId)
                .enqueue(object : BaseCallBack<Any>() {
                    override fun onSuccess3(data: Any?) {
                        // Reloads the details from the server instead of changing local state, so
                        // the status shown always comes from the server response.
                        getTeamMoreInfo(teamGroupId)
                    }

                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils2.showShort(it) }
                    }
                })
    }

    fun dissolveFansTeam(teamGroupId: Long) {
        ApiServices.getUserService().dissolveFansGroup(teamGroupId)
                .enqueue(object : BaseCallBack<Any>() {
                    override fun onSuccess3(data: Any?) {
                        getTeamMoreInfo(teamGroupId)
                    }

                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils2.showShort(it) }
                    }
                })
    }

    val teamMoreInfoLive = MutableLiveData<TeamMoreInfoBean>()
    /**
     * Shared by both actions above; the id is passed straight to the detail request.
     */
    fun getTeamMoreInfo(groupId: Long?) {
        ApiServices.getUserService().getFansGroupDetail(groupId)
                .enqueue(object : BaseCallBack<TeamMoreInfoBean>() {
                    // Detail failures are ignored, and the last published details stay in
                    // teamMoreInfoLive.
                    override fun onFailed(code: Int, msg: String) {
                    }
                    override fun onSuccess3(bean: TeamMoreInfoBean?) {
                        teamMoreInfoLive.setValue(bean)
                    }
                })
    }
}
