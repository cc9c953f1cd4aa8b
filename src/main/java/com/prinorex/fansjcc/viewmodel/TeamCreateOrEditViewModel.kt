/*
 * Backs a screen that either creates a fans group or edits an existing one, switching on isUpdate.
 * createOrUpdateFansGroup builds a create or an update request and sends the outcome to a matching
 * pair of result and error LiveData. tryGetDetailInfo loads the existing group's details, but only
 * in update mode. getLoginInfo caches the current user so that isVip can answer from the stored
 * value. Both createOrUpdateFansGroup and tryGetDetailInfo read isUpdate and groupId at call time,
 * so the caller sets those two fields first.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.request.FansGroupCreateRequest
import com.prinorex.fansjcc.data.request.FansGroupUpdateRequest
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.repository.ApplyJoinRepository
import com.prinorex.fansjcc.toast.ToastUtils2

class TeamCreateOrEditViewModel : BaseViewModel() {
    private val teamSearchRepo = ApplyJoinRepository()

    val actorName = ""


    /**
     * Selects the update branch in createOrUpdateFansGroup and is the only condition under which
     * tryGetDetailInfo sends a request.
     */
    var isUpdate: Boolean = false
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val createFansGroupResult = MutableLiveData<Any>()
    val createFansGroupErr = MutableLiveData<String?>()
    val updateFansGroupResult = MutableLiveData<Any>()
    val updateFansGroupErr = MutableLiveData<String?>()
    /**
     * Used as the key for both the update request and the detail lookup. A null id becomes a null
     * string in the update request through the safe call.
     */
    var groupId:Long?=1750

    /**
     * In update mode avatar and groupName are ignored, because the update request carries only the
     * id, notice, introduction and icon.
     */
    fun createOrUpdateFansGroup(avatar: String?, groupName: String?, icon: String?, introduction: String?, noticeContent: String?) {
        if (isUpdate){
            val request = FansGroupUpdateRequest(groupId?.toString(), noticeContent, introduction, icon)
            // Update outcomes go to updateFansGroupResult and updateFansGroupErr, while create
            // outcomes go to the createFansGroup pair. Observers must therefore watch the pair
            // that matches isUpdate.
            teamSearchRepo.updateFansGroup(request,
                object : DataCallBack<Any>() {
                    override fun onFailed(code: Int, message: String?) {
                        updateFansGroupErr.postValue(message)
                    }

                    override fun onDataResult(data: Any?, message: String?) {
                        updateFansGroupResult.postValue(data)
                        // The server message is toasted only after a successful update. A
                        // successful create shows no toast from here.
                        message?.let { ToastUtils2.showShort(it) }

                    }
                })

        }else{
            val request = FansGroupCreateRequest(avatar,groupName, noticeContent, introduction, icon)
            teamSearchRepo.createFansGroup(request,
                object : BaseCallBack<Any>() {
                    override fun onFailed(code: Int, msg: String?) {
                        createFansGroupErr.postValue(msg)
                    }

                    override fun onSuccess3(data: Any?) {
                        createFansGroupResult.postValue(data)
                    }

                })
        }


    }

    fun getLoginInfo() {
        ApiServices.getUserService().getUserInfo(null).enqueue(object : BaseCallBack<UserInfo>() {
            // Failures are dropped, so userInfoLiveData keeps its previous value.
            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onSuccess3(data: UserInfo?) {
                // Uses setValue, which LiveData only permits on the main thread, unlike the
                // postValue calls above.
                userInfoLiveData.setValue(data)
            }
        })
    }
    fun isVip(): Boolean {
        // Returns false until getLoginInfo has succeeded, and also when the user or its vip flag
        // is null.
        return userInfoLiveData.value?.vip?:false
    }


    val teamMoreInfoLive = MutableLiveData<TeamMoreInfoBean>()
    val teamMoreInfoErrLive = MutableLiveData<String>()
    fun tryGetDetailInfo() {
        // In create mode nothing is requested, and neither detail LiveData changes.
        if (isUpdate){
            ApiServices.getUserService().getFansGroupDetail(groupId)
                    .enqueue(object : BaseCallBack<TeamMoreInfoBean>() {
                        override fun onFailed(code: Int, msg: String) {
                            teamMoreInfoErrLive.setValue(msg)
                        }
                        override fun onSuccess3(bean: TeamMoreInfoBean?) {
                            teamMoreInfoLive.setValue(bean)
                        }
                    })

        }
    }

}
