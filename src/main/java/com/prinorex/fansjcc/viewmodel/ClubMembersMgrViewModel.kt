/*
 * Drives the fan-club member management screen. Each public method starts one network request, and
 * its result lands in a pair of LiveData streams: one for data and one for a failure message.
 * Member listing, club details, muting and blacklisting go straight through
 * ApiServices.getUserService(). Manager dismissal goes through the ClubManagerRepository field. No
 * call depends on another having run first, and every outcome is published through the read-only
 * LiveData views, so the screen observes results rather than asking for them.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.ClubMemberRequest
import com.prinorex.fansjcc.data.request.FansClubBlacklistOperateRequest
import com.prinorex.fansjcc.data.request.MuteMemberRequest
import com.prinorex.fansjcc.data.response.CirMembersMgrItem
import com.prinorex.fansjcc.data.response.ClubAuthResp
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.repository.ClubManagerRepository

class ClubMembersMgrViewModel: BaseViewModel() {
    /**
     * Backing streams stay private, and each public LiveData below exposes the same object
     * read-only, so only this class can publish.
     */
    private val _members = AppLiveData<List<CirMembersMgrItem>>()
    val members: LiveData<List<CirMembersMgrItem>> = _members
    private val _page = AppLiveData<PageInfo>()
    val page: LiveData<PageInfo> = _page
    private val _errorMsg = AppLiveData<String?>()
    val errorMsg: LiveData<String?> = _errorMsg
    private val _errorMsgMute = AppLiveData<String?>()
    val errorMsgMute: LiveData<String?> = _errorMsgMute

    private val _clubDetail = AppLiveData<ClubAuthResp>()
    val clubDetail: LiveData<ClubAuthResp> = _clubDetail

    /**
     * Carries the mute status that was sent in the request, not a value read from the response.
     */
    private val _muteMemberResult = AppLiveData<Int>()
    val muteMemberResult: LiveData<Int> = _muteMemberResult

    private val _errorMsgDetail = AppLiveData<String?>()
    val errorMsgDetail: LiveData<String?> = _errorMsgDetail

    private val repository: ClubManagerRepository = ClubManagerRepository()
    private val _dismissResult = AppLiveData<Boolean>()
    val dismissResult: LiveData<Boolean> = _dismissResult
    private val _dismissError = AppLiveData<String>()
    val dismissError: LiveData<String> = _dismissError
    private val _blacklistResult = AppLiveData<Boolean>()
    val blacklistResult: LiveData<Boolean> = _blacklistResult
    private val _blacklistError = AppLiveData<String>()
    val blacklistError: LiveData<String> = _blacklistError
    /**
     * Dismissal success and failure are published with postValue, unlike the setValue used by
     * every other callback in this class. The message falls back to a fixed text when the server
     * gives none.
     */
    fun editManager(celebrityId: String, userId: Long?, operateType: Int, addManager: Int) {
        repository.editManager(
            celebrityId,
            userId,
            operateType,
            addManager,
            object : BaseCallBack<Void>() {
                override fun onSuccess3(data: Void?) {
                    _dismissResult.postValue(true)
                }

                override fun onFailed(code: Int, msg: String?) {
                    _dismissError.postValue(msg ?: "罢免失败")
                }
            }
        )
    }

    fun fetchClubMembers(request: ClubMemberRequest) {
        // 禁言状态为 0 时不按禁言状态筛选
        if (request.muteStatus == 0) {
            // The caller's request object is changed in place, so a request reused after this call
            // keeps muteStatus null instead of 0.
            request.muteStatus = null
        }
        val observable = ApiServices.getUserService().listClubMembers(request)
        observable.enqueue(object : BaseCallBack<List<CirMembersMgrItem>>() {
            override fun onSuccess3(data: List<CirMembersMgrItem>) {
                _members.setValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                _errorMsg.setValue(msg)
            }

            // The PageInfo handed to onError is forwarded as is, including null, so the page
            // observer must handle null.
            override fun onError(page: PageInfo?) {
                _page.setValue(page)
            }
        })

    }


    fun fetchFansClubDetail(celebrityId: String) {
        val observable = ApiServices.getUserService().getFansClub(celebrityId)
        observable.enqueue(object : BaseCallBack<ClubAuthResp>() {
            override fun onSuccess3(resp: ClubAuthResp?) {
                _clubDetail.setValue(resp)
            }


            override fun onFailed(code: Int, msg: String?) {
                _errorMsgDetail.setValue(msg)
            }
        })
    }

    fun muteMember(request: MuteMemberRequest) {
        val observable = ApiServices.getUserService().muteClubMember(request)
        observable.enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(data: Any?) {
                // request.muteStatus is read when the response arrives, so changing the same
                // request object before then changes what is published.
                _muteMemberResult.setValue(request.muteStatus)
            }

            override fun onFailed(code: Int, msg: String?) {
                _errorMsgMute.setValue(msg)
            }
        })
    }
    fun toggleBlackList(celebrityId: String, userId: Long?, isBlack: Boolean) {
        // A blank id or a missing user stops here with a fixed message on blacklistError, and no
        // request is sent.
        if (celebrityId.isBlank() || userId == null) {
            _blacklistError.setValue("成员信息异常")
            return
        }
        // The same request, including the fixed operation value 3, serves both the add and the
        // remove call.
        val request = FansClubBlacklistOperateRequest(celebrityId, userId, 3)
        // This callback is shared by both branches, so blacklistResult only says that the call
        // succeeded. The observer must remember which direction it asked for. A null failure
        // message is replaced by a fixed text.
        val callback = object : BaseCallBack<Void>() {
            override fun onSuccess3(data: Void?) {
                _blacklistResult.setValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                _blacklistError.setValue(msg ?: "操作失败")
            }
        }
        // isBlack is the member's current state: a blacklisted member is removed, otherwise added.
        if (!isBlack) {
            ApiServices.getUserService().addClubBlacklist(request).enqueue(callback)
        } else {
            ApiServices.getUserService().removeClubBlacklist(request).enqueue(callback)
        }
    }
}
