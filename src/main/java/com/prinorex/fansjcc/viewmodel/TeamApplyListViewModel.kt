/*
 * Backs a fan group screen that lists join applications, audits them one at a time or all at once,
 * and shows group details. Each method makes one user-service request and publishes the result or
 * the error on its own LiveData, so screens observe each flow on its own. auditSuccess carries the
 * application id with the audit type, so the UI can find the handled row without reloading. The
 * clear methods reset the error values to null, which keeps an old message from being read again.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.GroupApplyJoinListRequest
import com.prinorex.fansjcc.data.request.GroupAuditApplyRequest
import com.prinorex.fansjcc.data.response.FansGroupJoinApplyResponse
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class TeamApplyListViewModel : BaseViewModel() {
    
    // LiveData 实例
    private val _applications = AppLiveData<List<FansGroupJoinApplyResponse>>()
    val applications: LiveData<List<FansGroupJoinApplyResponse>> = _applications
    private val _page = AppLiveData<PageInfo>()
    val page: LiveData<PageInfo> = _page
    private val _errorMsg = AppLiveData<String?>()
    val errorMsg: LiveData<String?> = _errorMsg
    /**
     * Holds the application id and audit type of the last successful audit.
     */
    private val _auditSuccess = AppLiveData<Pair<Long, Int>?>()
    val auditSuccess: LiveData<Pair<Long, Int>?> = _auditSuccess
    private val _auditError = AppLiveData<String?>()
    val auditError: LiveData<String?> = _auditError
    
    /**
     * teamMoreInfoLive and oneKeyLiveDate are public mutable values, so callers outside this class
     * can also write them.
     */
    val teamMoreInfoLive = AppLiveData<TeamMoreInfoBean?>()

    val oneKeyLiveDate = AppLiveData<Boolean>()
    // 粉丝团ID
    var groupId: Long = 0L
    /**
     * 对申请进行审核
     * @param applyId 申请ID
     * @param auditType 审核结果
     */
    fun auditApply(applyId: Long, auditType: Int) {
        // The audit type is passed through unchanged; on failure auditError gets the server
        // message, which may be null.
        val req = GroupAuditApplyRequest(applyId, auditType)
        ApiServices.getUserService().auditGroupApply(req).enqueue(object : BaseCallBack<Void>() {
            override fun onSuccess3(result: Void?) {
                // 审核成功
                _auditSuccess.value = Pair(applyId, auditType)
            }
            override fun onFailed(code: Int, message: String?) {
                // 审核失败
                _auditError.value = message
            }
        })
    }
    // 清除审核错误
    fun clearAuditError() {
        // Sets the value back to null so the last failure is not shown again.
        _auditError.value = null
    }
    fun clearError() {
        _errorMsg.value = null
    }
    
    // 获取粉丝团申请列表
    fun getFansGroupApplications(fansGroupId: Long,status:Int? = null,pageNum:Int? = null,pageSize:Int? = null,isfancuSearch: String? = null) {

        // 构建业务请求实体，传递分页参数
        val request = GroupApplyJoinListRequest(
            groupId = fansGroupId,
            maxPageSize = null,
            pageId = pageNum,
            pageSize = pageSize,
            searchKey = isfancuSearch
        )

        ApiServices.getUserService().getGroupJoinApplications(request).enqueue(object : BaseCallBack<List<FansGroupJoinApplyResponse>>() {
            override fun onSuccess3(data: List<FansGroupJoinApplyResponse>) {
                _applications.value = data
            }
            
            override fun onFailed(code: Int, message: String?) {
                _errorMsg.value = message
            }
            // Page info that arrives through onError is published on page, apart from the list
            // itself.
            override fun onError(pageInfo: PageInfo?) {
                _page.value = pageInfo
            }
        })
    }

    /**
     * On failure teamMoreInfoLive keeps its previous value.
     */
    fun getTeamMoreInfo(groupId:Long?){
        ApiServices.getUserService().getFansGroupDetail(groupId).enqueue(object :
            BaseCallBack<TeamMoreInfoBean?>(){
            override fun onSuccess3(data: TeamMoreInfoBean?) {
                teamMoreInfoLive.value = data
            }

            override fun onFailed(code: Int, msg: String) {

            }
        })
    }

    /**
     * Emits true on success. On failure it shows the message as a toast and then emits false, so
     * observers are told in both cases.
     */
    fun oneClickPass(groupId: Long){
        ApiServices.getUserService().oneClickPassGroup(groupId).enqueue(object : BaseCallBack<Void?>(){
            override fun onSuccess3(data: Void?) {
                oneKeyLiveDate.value = true
            }
            override fun onFailed(code: Int, message: String?) {
                ToastUtils2.showShort(message)
                oneKeyLiveDate.value = false
            }
        })
    }
}
