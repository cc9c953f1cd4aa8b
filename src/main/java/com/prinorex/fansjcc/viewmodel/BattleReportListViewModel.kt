/*
 * Loads a fan group's past activity reports page by page and marks reports read, either one at a
 * time or all at once for a group. It exposes each outcome through LiveData for an observing
 * screen. Each method enqueues one call on the user service and writes its results only from the
 * callbacks, so data arrives asynchronously and nothing is returned directly. Reports, page info,
 * error text and the two read confirmations are separate streams, so the screen must observe each
 * one it needs.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class BattleReportListViewModel : BaseViewModel() {
    private val _battleReports = MutableLiveData<List<PastActivityInfoResponse>?>()
    val battleReports: LiveData<List<PastActivityInfoResponse>?> get() = _battleReports

    private val _page = MutableLiveData<PageInfo?>()
    val page: LiveData<PageInfo?> get() = _page

    private val _errorMsg = MutableLiveData<String?>()
    val errorMsg: LiveData<String?> get() = _errorMsg

    /**
     * Carries the id of the report that was just marked read, so the screen can update that single
     * row instead of reloading the list.
     */
    private val _markReadSuccess = MutableLiveData<Long?>()
    val markReadSuccess: LiveData<Long?> = _markReadSuccess

    /**
     * Set to true after a successful one-click read. It is never reset here, so observers see true
     * again on re-subscription.
     */
    val oneClickLivaData = MutableLiveData<Boolean?>()

    // 获取往期活动信息列表
    fun getPastActivities(groupId: Long?, page: Int, pageSize: Int) {
        // Rejects a null or zero group id before any request is made, and reports it through
        // errorMsg instead.
        if (groupId == null || groupId == 0L) {
            _errorMsg.value = "粉丝团ID无效"
            return
        }
        ApiServices.getUserService().getPastActivityInfo(page, pageSize, groupId).enqueue(object : BaseCallBack<List<PastActivityInfoResponse>?>() {
            override fun onFailed(code: Int, message: String?) {
                // A null failure message is dropped, so the error stream keeps its previous value.
                message?.let {
                    _errorMsg.value = it
                }
            }

            // The page info passed to onError is published as is, letting the screen react to
            // paging state separately from the report list.
            override fun onError(pageInfo: PageInfo?) {
                _page.value = pageInfo
            }

            override fun onSuccess3(data: List<PastActivityInfoResponse>?) {
                _battleReports.value = data
            }
        })
    }

    fun markAsRead(id: Long?) {
        // A null id is silently ignored and no request is sent.
        if (id == null) return
        // Failures and errors are swallowed here, so markReadSuccess changes only when the server
        // confirms.
        ApiServices.getUserService().clickReadStarRally(id).enqueue(object : DataCallBack<Any?>() {
            override fun onFailed(
                code: Int,
                message: String?
            ) {
            }

            override fun onError(pageInfo: PageInfo?) {}
            override fun onDataResult(datas: Any?, message: String?) {
                _markReadSuccess.value = id
            }
        })
    }

    //一键已读
    fun oneClickRead(groupId: Long?) {
        // The group id is passed through unchecked, unlike getPastActivities. A failure shows a
        // toast instead of updating LiveData.
        ApiServices.getUserService().oneClickReadStarRally(groupId).enqueue(object : DataCallBack<Any?>() {
            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

            override fun onError(pageInfo: PageInfo?) {
            }

            override fun onDataResult(datas: Any?, message: String?) {
                oneClickLivaData.value = true
            }
        })
    }
}
