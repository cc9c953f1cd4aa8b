/*
 * Backs a paged list of one fans group's notices and the actions that mark them read.
 * getMyGroupNoticeList builds a request from group id, page and page size and publishes the
 * returned items. Paging info from the callback's onError hook goes to noticePage. Marking all of
 * a group's notices as read, or a single notice, reports success or failure through LiveData. Only
 * on success does it ask UnreadMessageLoader to fetch the unread count again.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.FansGroupNoticeListRequest
import com.prinorex.fansjcc.data.response.FansGroupNoticeDetail
import com.prinorex.fansjcc.image.UnreadMessageLoader
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class FansGroupNoticeDetailViewModel : BaseViewModel() {
    private val _noticeList = MutableLiveData<List<FansGroupNoticeDetail>>()
    val noticeList: LiveData<List<FansGroupNoticeDetail>> = _noticeList

    private val _noticePage = MutableLiveData<PageInfo>()
    val noticePage: LiveData<PageInfo> = _noticePage

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    private val _oneClickReadResult = MutableLiveData<Boolean>()
    val oneClickReadResult: LiveData<Boolean> = _oneClickReadResult

    /**
     * The message id travels with the outcome so an observer can tell which item it belongs to,
     * e.g. (false, 42) after marking message 42 fails.
     */
    private val _singleItemReadResult = MutableLiveData<Pair<Boolean, Long>>()
    val singleItemReadResult: LiveData<Pair<Boolean, Long>> = _singleItemReadResult

    //获取公告
    fun getMyGroupNoticeList(groupId:Long,page:Int,pageSize:Int){
        // Arguments go into the request in page, pageSize, groupId order, which differs from this
        // method's parameter order.
        val request = FansGroupNoticeListRequest(page, pageSize, groupId)
        ApiServices.getUserService().getMyGroupNoticeList(request).enqueue(object : BaseCallBack<List<FansGroupNoticeDetail>?>() {
            override fun onFailed(code: Int, msg: String?) {
                _errorMessage.value = msg
            }

            override fun onError(pageInfo: PageInfo?) {
                _noticePage.value = pageInfo
            }

            override fun onSuccess3(list: List<FansGroupNoticeDetail>?) {
                _noticeList.value = list ?: emptyList()
            }
        })
    }

    // 粉丝团公告一键已读
    fun groupNoticeOneClickRead(groupId:Long) {
        ApiServices.getUserService().oneClickReadGroupNotice(groupId).enqueue(object : BaseCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                // The failure code and message are dropped here; observers only receive false.
                _oneClickReadResult.value = false
            }

            override fun onSuccess3(data: Any) {
                _oneClickReadResult.value = true
                // 刷新未读消息数量
                UnreadMessageLoader.fetchUnreadCount()
            }
        })

    }

    // 公告单条消息已读
    fun markSingleMessageRead(messageId: Long) {
        ApiServices.getUserService().markGroupNoticeRead(messageId).enqueue(object : BaseCallBack<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                _singleItemReadResult.value = Pair(false, messageId)
            }
            override fun onSuccess3(data: Any) {
                _singleItemReadResult.value = Pair(true, messageId)
                // 刷新未读消息数量
                UnreadMessageLoader.fetchUnreadCount()
            }
        })
    }
}
