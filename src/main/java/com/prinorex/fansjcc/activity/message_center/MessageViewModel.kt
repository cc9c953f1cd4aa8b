/*
 * Holds the message center's screen state as LiveData: paged lists of comment, system, mall and
 * exposure-resource messages, their page info and error text, one system message detail, and
 * mark-read outcomes. Each fetch method enqueues a call from ApiServices.getUserService() and
 * writes the response into a private MutableLiveData, whose read-only twin the screen observes.
 * Single-message read methods hand the outcome to a caller callback through MessageReadCallback,
 * MallReadCallback or ExposureReadCallback, while bulk read methods set updateTypeReadStatus
 * instead. Every successful read, single or bulk, calls UnreadMessageLoader.fetchUnreadCount, so
 * the unread total is requested again.
 */
package com.prinorex.fansjcc.activity.message_center

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.CommentMsgItem
import com.prinorex.fansjcc.data.response.OneReadBean
import com.prinorex.fansjcc.data.response.UserExposureResourceMessage
import com.prinorex.fansjcc.data.response.UserMallMessage
import com.prinorex.fansjcc.data.response.UserSystemMessageDetailResponse
import com.prinorex.fansjcc.data.response.UserSystemMessageResponse
import com.prinorex.fansjcc.image.UnreadMessageLoader
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class MessageViewModel: BaseViewModel() {

    private val _messageList = MutableLiveData<Any>()
    val messageList: LiveData<Any> = _messageList

    /**
     * Filled by both getInteractionMessageList and getUserMessageListV2, so an observer sees
     * whichever response arrived last, with no marker of its source.
     */
    private val _messageItems = MutableLiveData<List<CommentMsgItem>>()
    val messageItems: LiveData<List<CommentMsgItem>> = _messageItems

    /**
     * Fed from onError by the same two CommentMsgItem requests, so it shares their
     * last-response-wins behaviour.
     */
    private val _messagePage = MutableLiveData<PageInfo>()
    val messagePage: LiveData<PageInfo> = _messagePage

    /**
     * Shared failure text for the interaction, message-list, system-list and system-detail
     * requests; only the two CommentMsgItem fetches reset it to null on success.
     */
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage


    /**
     * Set to true or false by all four bulk read calls (type read, exposure, interaction, mall),
     * so an observer cannot tell which one finished.
     */
    private val _updateTypeReadStatus = MutableLiveData<Boolean>()
    val updateTypeReadStatus: LiveData<Boolean> = _updateTypeReadStatus

    // 清空一键已读的奖励数据
    fun clearAllReadRewards() {
        // Clearing matters because LiveData replays its latest value to each new observer, so a
        // stale reward list would otherwise be delivered again.
        _allReadRewards.value = null
    }

    private val _messageSysType = MutableLiveData<List<OneReadBean>>()
    val messageSysType: LiveData<List<OneReadBean>> = _messageSysType

    /**
     * Only written by updateTypeMessageRead when type is 3 and the returned list is non-empty.
     */
    private val _allReadRewards = MutableLiveData<List<OneReadBean>>()
    val allReadRewards: LiveData<List<OneReadBean>> = _allReadRewards

    private val _systemMessages = MutableLiveData<List<UserSystemMessageResponse>>()
    val systemMessages: LiveData<List<UserSystemMessageResponse>> = _systemMessages

    private val _systemPage = MutableLiveData<PageInfo>()
    val systemPage: LiveData<PageInfo> = _systemPage

    private val _systemMessageDetail = MutableLiveData<UserSystemMessageDetailResponse>()

    val systemMessageDetail: LiveData<UserSystemMessageDetailResponse> = _systemMessageDetail

    private val _mallMessages = MutableLiveData<List<UserMallMessage>>()
    val mallMessages: LiveData<List<UserMallMessage>> = _mallMessages

    private val _mallPage = MutableLiveData<PageInfo>()
    val mallPage: LiveData<PageInfo> = _mallPage

    private val _errorMallMessage = MutableLiveData<String?>()
    val errorMallMessage: LiveData<String?> = _errorMallMessage

    private val _exposureResourceMessages = MutableLiveData<List<UserExposureResourceMessage>>()
    val exposureResourceMessages: LiveData<List<UserExposureResourceMessage>> = _exposureResourceMessages

    private val _exposureResourcePage = MutableLiveData<PageInfo>()
    val exposureResourcePage: LiveData<PageInfo> = _exposureResourcePage

    private val _errorExposureResourceMessage = MutableLiveData<String?>()
    val errorExposureResourceMessage: LiveData<String?> = _errorExposureResourceMessage

    /**
     * 互动消息列表
     */
    fun getInteractionMessageList(page: Int?, pageSize: Int?) {
        val call = ApiServices.getUserService().getInteractionMessageList(page , pageSize)
        // These callbacks assign .value, which LiveData accepts only on the main thread, so they
        // rely on the call delivering its results there.
        call.enqueue(object : BaseCallBack<List<CommentMsgItem>>(){
            override fun onFailed(code: Int, msg: String?) {
                _errorMessage.value = msg
            }

            override fun onError(pageInfo: PageInfo?) {
                // The pageInfo handed to onError is published as-is, null included.
                _messagePage.value = pageInfo
            }

            override fun onSuccess3(data: List<CommentMsgItem>?) {
                _errorMessage.value = null
                // orEmpty turns a null body into an empty list, so observers of messageItems never
                // receive null from this path.
                _messageItems.value = data.orEmpty()
            }
        })

    }

    /**
     * 曝光资源消息列表
     */
    fun getUserExposureResourceMessageList(page: Int?, pageSize: Int?) {
        val call = ApiServices.getUserService().getExposureMessagePage(page , pageSize)
        call.enqueue(object : BaseCallBack<List<UserExposureResourceMessage>>(){
            override fun onFailed(code: Int, msg: String?) {
                _errorExposureResourceMessage.value = msg
            }

            override fun onError(pageInfo: PageInfo?) {
                _exposureResourcePage.value = pageInfo
            }

            override fun onSuccess3(data: List<UserExposureResourceMessage>?) {
                // Unlike the comment lists, null data is passed on unchanged here, and the
                // exposure error value is not reset on success.
                _exposureResourceMessages.value = data
            }
        })

    }

    /**
     *  商城消息列表
     */
    fun getUserMallMessageList(page: Int?,pageSize: Int?) {
        val call = ApiServices.getUserService().getMallMessagePage(page , pageSize)

        call.enqueue(object : BaseCallBack<List<UserMallMessage>>(){
            override fun onFailed(code: Int, msg: String?) {
                _errorMallMessage.value = msg
            }

            override fun onError(pageInfo: PageInfo?) {
                _mallPage.value = pageInfo
            }

            override fun onSuccess3(data: List<UserMallMessage>?) {
                // As with the exposure list, a null body reaches observers as null, and
                // errorMallMessage keeps any earlier failure text.
                _mallMessages.value = data
            }

        })
    }

    /**
     * 消息列表
     * 请求前 type 0 转换为 2，其余原样传递
     */
    fun getUserMessageListV2(type: Int?,
                             page: Int?,
                             pageSize: Int?,
                             lastId:Int?=null) {

        // Worked mapping: 0 is sent as 2 and 1 as 1, while every other value, null and 2 included,
        // passes through unchanged, so types 0 and 2 reach the server as the same request.
        val requestType = when (type) {
            1 -> 1
            0 -> 2
            else -> type
        }
        // lastId defaults to null when the caller omits it.
        val call = ApiServices.getUserService().getUserMessageList(requestType ,page,pageSize,lastId)
        call.enqueue(object : BaseCallBack<List<CommentMsgItem>>(){
            override fun onFailed(code: Int, msg: String?) {
                _errorMessage.value = msg
            }

            override fun onError(pageInfo: PageInfo?) {
                _messagePage.value = pageInfo
            }

            override fun onSuccess3(data: List<CommentMsgItem>?) {
                _errorMessage.value = null
                _messageItems.value = data.orEmpty()
            }
        })
    }


    /**
     * 系统消息列表
     */
    fun getUserSystemMessageList(  page: Int?,pageSize: Int?, type: Int?=null) {
        val call = ApiServices.getUserService().getUserSystemMessageList(page  ,pageSize , type)
        call.enqueue(object : BaseCallBack<List<UserSystemMessageResponse>>(){
            override fun onFailed(code: Int, msg: String?) {
                // Failures land in the shared errorMessage, not in a system-specific error field.
                _errorMessage.value = msg
            }

            override fun onError(pageInfo: PageInfo?) {
                _systemPage.value = pageInfo
            }

            override fun onSuccess3(data: List<UserSystemMessageResponse>?) {
                _systemMessages.value = data
            }

        })
    }

    /**
     * 获取系统消息数据详情  id = 消息详情
     */
    fun getUserSystemMessageDetail(id : Long?) {
        val call = ApiServices.getUserService().getUserSystemMessageDetail(id)
        call.enqueue(object : BaseCallBack<UserSystemMessageDetailResponse>(){
            override fun onFailed(code: Int, msg: String?) {
                _errorMessage.value = msg
            }

            // No page info is published for detail requests, and nothing else happens on this
            // path.
            override fun onError(pageInfo: PageInfo?) {

            }

            override fun onSuccess3(data: UserSystemMessageDetailResponse?) {
                _systemMessageDetail.value = data
            }

        })
    }

    /**
     * 一键已读
     */
    fun updateTypeMessageRead(type: Int) {
        val call = ApiServices.getUserService().updateMessageTypeRead(type)

        call.enqueue(object : BaseCallBack<List<OneReadBean>>(){
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                // A failure toast appears only when the server supplies text, but the false status
                // is always posted.
                _updateTypeReadStatus.value = false
            }

            override fun onError(pageInfo: PageInfo?) {

            }

            override fun onSuccess3(data: List<OneReadBean>?) {

                // Status turns true before the unread refresh and the reward check, so observers
                // see success for any type, not only 3.
                _updateTypeReadStatus.value = true

                // 一键已读成功后重新获取消息总数
                UnreadMessageLoader.fetchUnreadCount()

                // type=3 时展示奖励，list有数据直接传；空数据显示"已将所有消息标为已读"
                if (type == 3) {
                    // A null body becomes an empty list, and toList copies the data, so the posted
                    // list is a separate list from the one in the response.
                    val list = data?.toList() ?: emptyList()
                    if (list.isNotEmpty()) {
                        _allReadRewards.value = list
                    } else {
                        ToastUtils2.showShort("已将所有消息标为已读")
                    }
                }
            }

        })
    }

    /**
     * 消息已读
     */
    fun updateMessageRead(id:Long , callback: Function2<Boolean, List<OneReadBean>?, Unit>? = null) {
        val call = ApiServices.getUserService().updateMessageRead(id)

        // The per-message result goes only to the caller's callback through MessageReadCallback;
        // no LiveData in this class changes.
        call.enqueue(MessageReadCallback(callback))
    }

    /**
     * 曝光消息已读
     */
    fun updateExposureResourceMessageRead(id:Long, callback: Function2<Boolean, String?, Unit>? = null) {
        val call = ApiServices.getUserService().readExposureMessage(id)
        // Outcome is reported only through ExposureReadCallback, which forwards the server message
        // on both success and failure.
        call.enqueue(ExposureReadCallback(callback))
    }

    /**
     * 商城消息已读
     */
    fun updateMallMessageRead(id:Long, callback: Function2<Boolean, String?, Unit>? = null) {
        val call = ApiServices.getUserService().getMessageRead(id)
        // Outcome is reported only through MallReadCallback, which toasts any success message
        // before invoking the callback.
        call.enqueue(MallReadCallback(callback))
    }

    /**
     * 曝光资源全部已读
     */
    fun readAllExposureResourceMessage() {
        val call = ApiServices.getUserService().readAllExposureMessages()

        call.enqueue(object : BaseCallBack<Any>(){
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                _updateTypeReadStatus.value = false
            }

            override fun onError(pageInfo: PageInfo?) {

            }

            override fun onSuccess3(data: Any?) {
                // Success raises the same shared status flag used by the other bulk reads, then
                // shows a fixed toast.
                _updateTypeReadStatus.value = true
                ToastUtils2.showShort("全部已读")
                // 一键已读成功后重新获取消息总数
                UnreadMessageLoader.fetchUnreadCount()
            }
        })
    }

    /**
     * 互动消息全部已读
     */
    fun readAllInteractionMessage() {
        val call = ApiServices.getUserService().updateMessageReadForApp()

        call.enqueue(object : BaseCallBack<Boolean>(){
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                _updateTypeReadStatus.value = false
            }

            override fun onError(pageInfo: PageInfo?) {
            }

            // The Boolean body is ignored, so any successful response counts as true, and unlike
            // the exposure and mall variants no toast is shown.
            override fun onSuccess3(data: Boolean?) {
                _updateTypeReadStatus.value = true
                // 一键已读成功后重新获取消息总数
                UnreadMessageLoader.fetchUnreadCount()
            }
        })
    }

    /**
     * 商城消息全部已读
     */
    fun readAllMallMessage() {
        val call = ApiServices.getUserService().getMessageReadAll()
        call.enqueue(object : BaseCallBack<Any>(){
            override fun onFailed(code: Int, msg: String?) {
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
                _updateTypeReadStatus.value = false
            }

            override fun onError(pageInfo: PageInfo?) {
            }

            override fun onSuccess3(data: Any?) {
                // Mirrors readAllExposureResourceMessage: shared status true, a fixed toast, then
                // an unread-count refresh.
                _updateTypeReadStatus.value = true
                ToastUtils2.showShort("全部已读")
                // 一键已读成功后重新获取消息总数
                UnreadMessageLoader.fetchUnreadCount()
            }
        })
    }
}
