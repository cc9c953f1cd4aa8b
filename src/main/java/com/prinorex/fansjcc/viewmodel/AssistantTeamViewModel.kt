/*
 * Supports managing a celebrity's fan-club managers: the club's permission detail, the current
 * manager list, paginated manager applications and dismissing a manager. Applications from all
 * loaded pages are collected in applicationsAccum. Refresh resets to page 1 and replaces the list.
 * Load-more requests the page after currentPage and appends to it. Every update publishes a copy
 * of the list. getManagerApplications or refreshApplications should run before
 * loadMoreApplications, so that paging starts from page 1 with an empty list.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.ManagerApplicationRequest
import com.prinorex.fansjcc.data.response.ClubAuthResp
import com.prinorex.fansjcc.data.response.ClubManagerResponse
import com.prinorex.fansjcc.data.response.ManagerApplicationResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.repository.ClubManagerRepository

class AssistantTeamViewModel : BaseViewModel() {
    private val repository = ClubManagerRepository()

    /**
     * Some values are exposed as a private mutable field plus a public read-only LiveData, while
     * others are public and mutable.
     */
    private val _clubDetail = AppLiveData<ClubAuthResp>()
    val clubDetail: LiveData<ClubAuthResp> = _clubDetail
    private val _errorMsgDetail = AppLiveData<String>()
    val errorMsgDetail: LiveData<String> = _errorMsgDetail
    val clubManagers = AppLiveData<List<ClubManagerResponse>>()
    val managerApplications = AppLiveData<List<ManagerApplicationResponse>>()
    val error = AppLiveData<String>()
    val applicationsError = AppLiveData<String>()

    // 解除管理员结果
    private val _dismissResult = AppLiveData<Boolean>()
    val dismissResult: LiveData<Boolean> = _dismissResult
    private val _dismissError = AppLiveData<String>()
    val dismissError: LiveData<String> = _dismissError

    // 分页相关
    private var currentPage = 1
    /**
     * 20 items per page. It is passed in two argument positions of every application request.
     */
    val pageSize = 20
    /**
     * Holds every application loaded since the last successful refresh. Observers only ever
     * receive copies made with toList.
     */
    private var applicationsAccum: MutableList<ManagerApplicationResponse> = mutableListOf()

    /**
     * 解除管理员
     */
    fun dismissManager(celebrityId: String, applyId:Long,status:Int) {
        // roleType is fixed at 2, and the caller's status is sent as the operation type.
        repository.editManager(celebrityId,applyId, operateType = status, roleType = 2, callback = object : BaseCallBack<Void>() {
            override fun onFailed(code: Int, msg: String?) {
                // A default text is used when the server gives no message.
                _dismissError.postValue(msg ?: "罢免失败")
            }

            override fun onSuccess3(data: Void?) {
                _dismissResult.postValue(true)
            }
        })
    }

    /**
     * 获取粉丝团权限详情
     */
    fun fetchFansClubDetail(celebrityId: String) {
        ApiServices.getUserService().getFansClub(celebrityId)
            .enqueue(object : BaseCallBack<ClubAuthResp>() {
                override fun onSuccess3(data: ClubAuthResp?) {
                    _clubDetail.setValue(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    _errorMsgDetail.setValue(msg)
                }
            })
    }

    /**
     * 加载更多
     */
    fun loadMoreApplications(celebrityId: String) {
        // The next page number is computed, but currentPage moves only on success, so a failed
        // load retries the same page. For example, after a refresh (page 1) this asks for page 2;
        // success sets it to 2, and the next call asks for page 3.
        val next = currentPage + 1
        val request = ManagerApplicationRequest(celebrityId, pageSize, next, pageSize)
        repository.submitManagerApplication(request, object : BaseCallBack<List<ManagerApplicationResponse>>() {
            override fun onSuccess3(data: List<ManagerApplicationResponse>?) {
                // The page advances even when it comes back empty. An empty page 3 sets
                // currentPage to 3, so the next call asks for page 4.
                currentPage = next
                if (!data.isNullOrEmpty()) {
                    applicationsAccum.addAll(data)
                    managerApplications.postValue(applicationsAccum.toList())
                } else {
                    // An empty page still re-publishes the unchanged list, so observers get a
                    // callback for every successful load.
                    managerApplications.postValue(applicationsAccum.toList())
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                applicationsError.postValue(msg)
            }
        })
    }

    /**
     * 下拉刷新
     * @param celebrityId 艺人ID
     */
    fun refreshApplications(celebrityId: String) {
        // The page is reset before the request, whatever its result.
        currentPage = 1
        val request = ManagerApplicationRequest(celebrityId, pageSize, currentPage, pageSize)
        repository.submitManagerApplication(request, object : BaseCallBack<List<ManagerApplicationResponse>>() {
            override fun onSuccess3(data: List<ManagerApplicationResponse>?) {
                // The list is cleared only on success, so a failed refresh leaves the previous
                // list in place.
                applicationsAccum.clear()
                if (data != null) {
                    applicationsAccum.addAll(data)
                }
                managerApplications.postValue(applicationsAccum.toList())
            }

            override fun onFailed(code: Int, msg: String?) {
                applicationsError.postValue(msg)
            }
        })
    }

    fun getClubManagers(celebrityId: String) {
        // Managers are fetched in one request for page 1 with up to 100 entries; there is no
        // paging.
        repository.fetchClubManagers(celebrityId, 1, 100, object : BaseCallBack<List<ClubManagerResponse>>() {
            override fun onSuccess3(data: List<ClubManagerResponse>?) {
                clubManagers.postValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                error.postValue(msg)
            }
        })
    }

    /**
     * Starting the application list means a refresh to page 1.
     */
    fun getManagerApplications(celebrityId: String) {
        // 初始刷新（第一页）
        refreshApplications(celebrityId)
    }
}
