/*
 * Backs a one-to-one chat screen with a single peer. It keeps the message list, send-gate banner,
 * follow state, peer profile and draft as LiveData, and drives them from the IM SDK wrapper and
 * HTTP user services. bindPeer must run first: it stores the peer ids and conversation id and
 * registers the incoming-message listener, which unbind or onCleared removes again. Sends go
 * through runSendPipeline, which runs the permission check, then the content audit, then the real
 * SDK send, while the shared sending flag makes most send entry points return early. Failed sends
 * stay in the list as failed bubbles, and retries rerun the pipeline while a token and delayed
 * main-thread posts decide when the failed state is shown again.
 */
package com.prinorex.app.privatechat

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.RetrofitManager
import com.prinorex.fansjcc.chat.MessageFailHelper
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult
import com.prinorex.fansjcc.data.response.ActorInfoResponse
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.data.response.privatechat.PrivateChatSendCheckResult
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.image.SingleDeliveryLiveData
import com.prinorex.fansjcc.im.ConversationManager
import com.prinorex.fansjcc.im.MessageSender
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.im2.ImPayloadParser
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.im.model.IMFansGroupCustomPayload
import com.prinorex.im.model.IMPostCustomPayload
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.UUID

class PrivateChatViewModel : BaseViewModel() {
    /**
     * Snapshot published to peerProfile. followed is computed as alreadyFollowFlag == 1, so it is
     * false, never null, when the response or the flag is missing.
     */
    data class PeerProfile(
        val nickname: String?,
        val avatar: String?,
        val followed: Boolean?
    )

    /** 门禁拦截事件 */
    data class GateBlockEvent(
        val reasonCode: String,
        val tipMessage: String?
    )

    /**
     * Starts as an empty list, so currentItems normally never falls back. Every change builds a
     * new list from a copy and republishes it through publishItems; nothing mutates the published
     * list in place.
     */
    private val _uiItems = MutableLiveData<List<ChatMessageItem>>(emptyList())
    val uiItems: LiveData<List<ChatMessageItem>> = _uiItems

    /**
     * Holds text for failures that are not shown as bubbles: history load errors, custom, voice
     * and follow errors.
     */
    private val _sendError = MutableLiveData<String?>()
    val sendError: LiveData<String?> = _sendError

    /** 门禁拦截单次投递 */
    private val _gateBlocked = SingleDeliveryLiveData<GateBlockEvent>()
    /**
     * Fed only through postGateBlocked, so every gate or audit rejection reaches the screen as one
     * GateBlockEvent.
     */
    val gateBlocked: LiveData<GateBlockEvent> = _gateBlocked

    private val _followed = MutableLiveData<Boolean?>()
    /**
     * Null means the follow state is unknown, for example after the actor profile request fails;
     * toggleFollow treats null as not followed.
     */
    val followed: LiveData<Boolean?> = _followed

    /** 关注结果提示单次投递 */
    private val _followTip = SingleDeliveryLiveData<String>()
    val followTip: LiveData<String> = _followTip

    /** 限制提示条可见性 */
    private val _limitBannerVisible = MutableLiveData(false)
    /**
     * Set to true early for celebrity peers. Each gate check result then overwrites it, and a null
     * showLimitBanner counts as hidden.
     */
    val limitBannerVisible: LiveData<Boolean> = _limitBannerVisible

    /** 草稿回填 */
    private val _draftText = SingleDeliveryLiveData<String>()
    val draftText: LiveData<String> = _draftText

    private val _peerProfile = MutableLiveData<PeerProfile>()
    val peerProfile: LiveData<PeerProfile> = _peerProfile

    /**
     * An empty peerUserId means no peer is bound yet. Most public methods return early in that
     * case or post a PRIVACY_BLOCK event.
     */
    private var peerUserId: String = ""
    private var peerCelebrityId: String = ""
    /**
     * peerIsCelebrity and peerCelebrityId can be upgraded later by loadPeerProfile or
     * loadActorProfile when the server reports a celebrity id.
     */
    private var peerIsCelebrity: Boolean = false
    /** 会话 ID（用于草稿读写） */
    private var conversationId: String = ""
    /**
     * loadingHistory, followRequesting and sending each guard one kind of request against overlap.
     * Every callback path of that request resets its flag.
     */
    private var loadingHistory = false
    private var followRequesting = false
    private var sending = false
    /** 失败项重试的恢复令牌（单调递增，使晚到的恢复回调失效） */
    private var failRetryRestoreToken = 0

    /**
     * Runs the delayed restore posts of failed-item retries. unbind and onCleared drop every
     * pending post with removeCallbacksAndMessages(null).
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only messages whose userID equals the bound peer pass; null messages and other conversations
     * are ignored. appendRemote dedupes by msgID, so a message that also arrives through a send
     * callback is not shown twice.
     */
    private val c2cListener = object : MessageSender.MessageListener {
        override fun onReceived(message: V2TIMMessage?) {
            if (message == null) return
            if (message.userID != peerUserId) return
            appendRemote(message)
            markRead()
            // 收到对方消息 → 刷新门禁态
            if (!message.isSelf) {
                refreshSendGateState()
            }
        }
    }

    /**
     * A null or blank celebrity id is stored as an empty string after trimming. If
     * ConversationManager gives no conversation id, it becomes empty, and draft save and load then
     * do nothing.
     */
    fun bindPeer(peerUserId: String, peerIsCelebrity: Boolean = false, peerCelebrityId: String? = null) {
        this.peerUserId = peerUserId
        this.peerIsCelebrity = peerIsCelebrity
        this.peerCelebrityId = peerCelebrityId?.trim().orEmpty()
        this.conversationId = ConversationManager.getC2cConversationId(peerUserId).orEmpty()
        if (peerIsCelebrity) {
            // 明星场景提前显示限制条
            _limitBannerVisible.value = true
        }
        MessageSender.getInstance().addListener(c2cListener)
    }

    /**
     * 刷新门禁态
     * 调用 PrivateChatSendChecker.checkSendPermission 获取门禁结果
     */
    fun refreshSendGateState() {
        // With no peer bound, no request is made; only the banner can change, and only for
        // celebrity peers.
        if (TextUtils.isEmpty(peerUserId)) {
            // 未绑定对方时，若明星场景先显示限制条
            if (peerIsCelebrity) _limitBannerVisible.postValue(true)
            return
        }
        // Both inputs come from the messages currently in the list: whether any peer message is
        // present, and how many own non-failed messages fall in the last 24 hours. The result
        // therefore depends on how much history has been loaded.
        PrivateChatSendChecker.checkSendPermission(
            peerUserId = peerUserId,
            iFollowTarget = hasPeerReply(),
            todaySent = countSelfSentMessages()
        ) { result ->
            applyCheckResult(result)
        }
    }

    /**
     * 检查是否可发送后执行回调
     *
     * - 门禁通过 → [onAllow] 执行
     * - 门禁拦截 → [gateBlocked] 触发，[onAllow] 不执行
     */
    fun checkBeforePlusAction(@Suppress("UNUSED_PARAMETER") msgType: String, onAllow: () -> Unit) {
        // Runs the permission check only: there is no audit, and the sending flag is neither
        // checked nor set. A rejection is both applied to the banner and posted as a gate event.
        if (TextUtils.isEmpty(peerUserId)) {
            postGateBlocked("PRIVACY_BLOCK", null)
            return
        }
        PrivateChatSendChecker.checkSendPermission(
            peerUserId = peerUserId,
            iFollowTarget = hasPeerReply(),
            todaySent = countSelfSentMessages()
        ) { result ->
            applyCheckResult(result)
            if (result.isAllowed) {
                onAllow()
            } else {
                // A null reason code is reported as PRIVACY_BLOCK, the same code used when no peer
                // is bound.
                postGateBlocked(result.reasonCode ?: "PRIVACY_BLOCK", result.tipMessage)
            }
        }
    }

    /**
     * Returns (userId, actorId). Either side is null when unknown; actorId is set only for a
     * celebrity peer whose celebrity id is known. Example: a celebrity peer with an empty
     * peerCelebrityId gives (peerUserId, null).
     */
    fun peerHomeIds(): Pair<String?, String?> {
        val actorId = if (peerIsCelebrity && peerCelebrityId.isNotEmpty()) peerCelebrityId else null
        val userId = peerUserId.takeIf { it.isNotEmpty() }
        return userId to actorId
    }

    fun loadPeerProfile() {
        if (peerIsCelebrity) {
            // The celebrity id falls back to the user id when none has been resolved yet.
            val actorId = peerCelebrityId.ifEmpty { peerUserId }
            if (actorId.isEmpty()) return
            loadActorProfile(actorId)
            return
        }
        if (TextUtils.isEmpty(peerUserId)) return
        // If the user info carries a celebrity id, the peer is switched to celebrity mode and the
        // actor profile is loaded instead of publishing this user profile. The gate refresh after
        // enqueue runs at once and does not wait for this response.
        ApiServices.getUserService().getUserInfo(peerUserId).enqueue(object : BaseCallBack<UserInfo>() {
            override fun onSuccess3(data: UserInfo?) {
                val celebrityId = data?.celebrityId?.let { it.trim() }.orEmpty()
                if (celebrityId.isNotEmpty()) {
                    peerIsCelebrity = true
                    peerCelebrityId = celebrityId
                    _limitBannerVisible.postValue(true)
                    loadActorProfile(celebrityId)
                    return
                }
                // Reached only for non-celebrity peers. A null response publishes a profile with
                // null nickname and avatar and followed = false.
                val followedFlag = data?.alreadyFollowFlag == 1
                _followed.postValue(followedFlag)
                _peerProfile.postValue(PeerProfile(data?.nickname, data?.avatar, followedFlag))
            }

            // Failures are ignored, so neither the followed state nor the profile is published.
            override fun onFailed(code: Int, msg: String?) = Unit
        })
        // 刷新门禁态
        refreshSendGateState()
    }

    fun loadLatestHistory() {
        // Ignored while a load is running or no peer is bound. The request asks for 20 messages
        // with a null anchor.
        if (TextUtils.isEmpty(peerUserId) || loadingHistory) return
        loadingHistory = true
        MessageSender.getInstance().getHistoryMessages(
            peerUserId,
            null,
            20,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>?) {
                    loadingHistory = false
                    // The order the SDK returns is reversed before mapping. A null list is treated
                    // as empty.
                    val items = messages?.reversed() ?: emptyList()
                    // 删除已标记为网络异常的缓存消息
                    val stale = items.filter { MessageFailHelper.isNetworkFail(it) }
                    // Cached messages flagged as network failures are deleted from the SDK store
                    // without waiting for the result, and the next line filters them out so they
                    // do not show now either.
                    if (stale.isNotEmpty()) {
                        MessageSender.getInstance().deleteMessages(stale, object : V2TIMCallback {
                            override fun onSuccess() = Unit
                            override fun onError(code: Int, desc: String?) = Unit
                        })
                    }
                    val mapped = (items.filter { !MessageFailHelper.isNetworkFail(it) }).map { message ->
                        mapHistoryMessage(message)
                    }
                    // Replaces the whole list. Any in-memory failed items or pending image
                    // placeholders present before the load are dropped.
                    publishItems(mapped)
                    markRead()
                    refreshSendGateState()
                }

                override fun onError(code: Int, desc: String?) {
                    loadingHistory = false
                    // mapImError keeps the SDK description where there is one and falls back to
                    // the fixed text.
                    _sendError.postValue(mapImError(desc, "历史消息加载失败"))
                }
            }
        )
    }

    /**
     * Text is trimmed, and blank input is ignored. The draft is cleared only after a successful
     * send.
     */
    fun sendText(text: String) {
        val content = text.trim()
        if (content.isEmpty()) return
        if (sending) return
        if (TextUtils.isEmpty(peerUserId)) {
            postGateBlocked("PRIVACY_BLOCK", null)
            return
        }
        // Because onBlocked is given, showGateDialogs has no effect here. An AUDIT_FAIL rejection
        // becomes a persisted failed bubble; any other reason only posts a gate event and adds
        // nothing to the list.
        runSendPipeline("text", textContent = content, mediaUrl = null, showGateDialogs = false, onBlocked = { reason, tip ->
            if (reason == "AUDIT_FAIL") {
                // 审核失败 → 持久化为失败消息
                persistFailedText(content, reason)
            } else {
                postGateBlocked(reason, tip)
            }
        }) { finish ->
            MessageSender.getInstance().sendTextMessage(peerUserId, content, object : MessageSender.SendCallback {
                override fun onSuccess(msg: V2TIMMessage?) {
                    clearDraft()
                    if (msg != null) appendRemote(msg)
                    finish(true)
                }

                // classifyFailure turns the SDK code and description into a reason code, which is
                // stored on the returned message so that mapHistoryMessage renders it as a failed
                // bubble. With no message returned, a local failed copy is inserted instead.
                override fun onError(msg: V2TIMMessage?, code: Int, desc: String?) {
                    val reasonCode = PrivateChatSendChecker.classifyFailure(code, desc)
                    MessageFailHelper.saveFailReason(msg, reasonCode)
                    if (msg != null) {
                        appendRemote(msg)
                    } else {
                        persistFailedText(content, reasonCode)
                    }
                    finish(false)
                }
            })
        }
    }

    /**
     * Blank paths and calls made while a send is running are ignored.
     */
    fun sendImage(path: String) {
        if (TextUtils.isEmpty(path) || sending) return
        if (TextUtils.isEmpty(peerUserId)) {
            postGateBlocked("PRIVACY_BLOCK", null)
            return
        }
        // 本地占位：立即显示发送中的图片
        val pendingId = UUID.randomUUID().toString()
        // The placeholder uses a random id and is added before the gate check. Every exit path
        // removes it: a rejection, a successful send and an SDK error.
        publishItems(PrivateChatMessageEditor.addPendingImage(currentItems(), pendingId, path, System.currentTimeMillis()))
        runSendPipeline("image", textContent = null, mediaUrl = path, showGateDialogs = false, onBlocked = { reason, tip ->
            if (reason == "AUDIT_FAIL") {
                // 审核失败 → 持久化为失败消息
                publishItems(PrivateChatMessageEditor.removePendingImage(currentItems(), pendingId))
                // The placeholder has just been removed, so the persisted failed image takes its
                // place in the list.
                persistFailedImage(path, reason)
            } else {
                publishItems(PrivateChatMessageEditor.removePendingImage(currentItems(), pendingId))
                postGateBlocked(reason, tip)
            }
        }) { finish ->
            MessageSender.getInstance().sendImageMessage(peerUserId, path, object : MessageSender.SendCallback {
                override fun onSuccess(msg: V2TIMMessage?) {
                    publishItems(PrivateChatMessageEditor.removePendingImage(currentItems(), pendingId))
                    if (msg != null) appendRemote(msg)
                    finish(true)
                }

                // Mirrors the text path: the reason is saved on the SDK message if there is one,
                // otherwise a local failed image is persisted.
                override fun onError(msg: V2TIMMessage?, code: Int, desc: String?) {
                    val reasonCode = PrivateChatSendChecker.classifyFailure(code, desc)
                    MessageFailHelper.saveFailReason(msg, reasonCode)
                    publishItems(PrivateChatMessageEditor.removePendingImage(currentItems(), pendingId))
                    if (msg != null) {
                        appendRemote(msg)
                    } else {
                        persistFailedImage(path, reasonCode)
                    }
                    finish(false)
                }
            })
        }
    }

    /** 粉丝团卡片发送（通过自定义消息发出，复用门禁 + 审核管道） */
    fun sendFansGroup(payload: IMFansGroupCustomPayload) {
        // The peer is not checked here; sendCustomTyped finishes with false when the peer or the
        // JSON is empty. With showGateDialogs = true and no onBlocked, gate rejections post a gate
        // event, and audit rejections always do.
        if (sending) return
        runSendPipeline("fans_group", textContent = null, mediaUrl = null, showGateDialogs = true, onBlocked = null) { finish ->
            sendCustomTyped(
                businessID = "group",
                payloadJson = ImPayloadParser.toFansGroupJson(payload),
                summary = "[粉丝团]",
                errorFallback = "粉丝团发送失败",
                finish = finish
            )
        }
    }

    /**
     * Same flow as sendFansGroup, with the post business id and summary.
     */
    fun sendPost(payload: IMPostCustomPayload) {
        if (sending) return
        runSendPipeline("post", textContent = null, mediaUrl = null, showGateDialogs = true, onBlocked = null) { finish ->
            sendCustomTyped(
                businessID = "post",
                payloadJson = ImPayloadParser.toPostJson(payload),
                summary = "[帖文]",
                errorFallback = "帖文发送失败",
                finish = finish
            )
        }
    }

    /**
     * Shared by the custom-message sends. A failure here produces error text, not a failed bubble,
     * and nothing is persisted.
     */
    private fun sendCustomTyped(
        businessID: String,
        payloadJson: String?,
        summary: String,
        errorFallback: String,
        finish: (Boolean) -> Unit
    ) {
        // TextUtils.isEmpty is true for null, so payloadJson is non-null when the !! below runs.
        // Calling finish(false) still clears the sending flag.
        if (TextUtils.isEmpty(peerUserId) || TextUtils.isEmpty(payloadJson)) {
            finish(false)
            return
        }
        MessageSender.getInstance().sendCustomMessage(peerUserId, businessID, summary, payloadJson!!, object :
            V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(msg: V2TIMMessage?) {
                if (msg != null) appendRemote(msg)
                finish(true)
            }

            override fun onError(code: Int, desc: String?) {
                // Example: a blank description with code 500 gives the fallback text followed by
                // (500).
                _sendError.postValue(mapImError(desc, "$errorFallback($code)"))
                finish(false)
            }
        })
    }

    fun sendSound(path: String, duration: Int) {
        // The duration must be positive. The audit receives neither content nor a media URL, only
        // the message type sound.
        if (TextUtils.isEmpty(path) || duration <= 0 || sending) return
        if (TextUtils.isEmpty(peerUserId)) {
            postGateBlocked("PRIVACY_BLOCK", null)
            return
        }
        runSendPipeline("sound", textContent = null, mediaUrl = null, showGateDialogs = true, onBlocked = null) { finish ->
            MessageSender.getInstance().sendVoiceMessage(
                peerUserId,
                path,
                duration,
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(msg: V2TIMMessage?) {
                        if (msg != null) appendRemote(msg)
                        finish(true)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // Voice failures are reported only as error text; nothing is persisted or
                        // kept in the list.
                        _sendError.postValue(mapImError(desc, "语音发送失败($code)"))
                        finish(false)
                    }
                }
            )
        }
    }

    fun toggleFollow() {
        if (TextUtils.isEmpty(peerUserId) || followRequesting) return
        // The next state is the inverse of the current one. A null state counts as not followed,
        // so toggling it sends a follow request.
        val nextFollowed = _followed.value != true
        followRequesting = true
        if (peerIsCelebrity) {
            // Celebrity peers use the actor endpoints with the celebrity id, which falls back to
            // the user id when none is known.
            val celebrityId = peerCelebrityId.ifEmpty { peerUserId }
            if (nextFollowed) {
                ApiServices.getUserService().followActor(celebrityId).enqueue(object : BaseCallBack<Any>() {
                    override fun onSuccess3(data: Any?) {
                        followRequesting = false
                        applyFollowChanged(true, celebrityId, R.string.yd)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        followRequesting = false
                        // Follow errors share sendError with send errors; a null server message
                        // falls back to fixed text.
                        _sendError.postValue(msg ?: "关注失败")
                    }
                })
            } else {
                ApiServices.getUserService().unfollowActor(celebrityId).enqueue(object : BaseCallBack<Any>() {
                    override fun onSuccess3(data: Any?) {
                        followRequesting = false
                        applyFollowChanged(false, celebrityId, R.string.Od)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        followRequesting = false
                        _sendError.postValue(msg ?: "取消关注失败")
                    }
                })
            }
            return
        }
        // Non-celebrity peers use the user follow endpoints and pass no celebrity id, so
        // applyFollowChanged publishes only the generic follow update.
        if (nextFollowed) {
            ApiServices.getUserService().toFollow(peerUserId).enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(data: Any?) {
                    followRequesting = false
                    applyFollowChanged(true, null, R.string.yd)
                }

                override fun onFailed(code: Int, msg: String?) {
                    followRequesting = false
                    _sendError.postValue(msg ?: "关注失败")
                }
            })
        } else {
            ApiServices.getUserService().unFollow(peerUserId).enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(data: Any?) {
                    followRequesting = false
                    applyFollowChanged(false, null, R.string.Od)
                }

                override fun onFailed(code: Int, msg: String?) {
                    followRequesting = false
                    _sendError.postValue(msg ?: "取消关注失败")
                }
            })
        }
    }

    /** 保存草稿到会话 */
    fun saveDraft(text: String?) {
        // A null draft is stored as empty, and text is trimmed. Errors are ignored.
        if (TextUtils.isEmpty(conversationId)) return
        val trimmed = text?.let { it.trim() }.orEmpty()
        ConversationManager.getInstance().setDraft(conversationId, trimmed, object : V2TIMCallback {
            override fun onSuccess() = Unit
            override fun onError(code: Int, desc: String?) = Unit
        })
    }

    /** 清除草稿 */
    fun clearDraft() {
        // Clearing a draft means saving an empty draft through the same path.
        saveDraft("")
    }

    /** 加载已保存的草稿并回填输入框 */
    fun loadDraft() {
        // Blank drafts are not posted, so an empty input box is not overwritten. draftText
        // delivers each value only once.
        if (TextUtils.isEmpty(conversationId)) return
        ConversationManager.getInstance().getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                val draft = conversation?.draftText
                if (!draft.isNullOrBlank()) {
                    _draftText.postValue(draft)
                }
            }

            override fun onError(code: Int, desc: String?) = Unit
        })
    }

    fun markRead() {
        if (TextUtils.isEmpty(peerUserId)) return
        // Marks by peer user id and ignores the result. It is called after history loads and on
        // every incoming message.
        ConversationManager.getInstance().markAsRead(peerUserId, object : V2TIMCallback {
            override fun onSuccess() = Unit
            override fun onError(code: Int, desc: String?) = Unit
        })
    }

    /**
     * Does the same teardown as unbind: bumping the token makes any restore post that is already
     * running skip its update, and removing callbacks drops the ones still waiting.
     */
    override fun onCleared() {
        // 使重试恢复计时失效并停止回调
        failRetryRestoreToken++
        mainHandler.removeCallbacksAndMessages(null)
        MessageSender.getInstance().removeListener(c2cListener)
        super.onCleared()
    }

    /** 解除绑定：使重试恢复计时失效并移除消息监听 */
    fun unbind() {
        // Leaves the list and the peer ids untouched, so only the listener and the pending
        // restores stop.
        failRetryRestoreToken++
        mainHandler.removeCallbacksAndMessages(null)
        MessageSender.getInstance().removeListener(c2cListener)
    }

    /** 是否已有对方发来的消息 */
    private fun hasPeerReply(): Boolean {
        // Only SDK messages not sent by this user count. Local failed items are always own sends,
        // so they never count.
        return currentItems().any {
            it is ChatMessageItem.RemoteMessage && !it.message.isSelf
        }
    }

    /**
     * Example: at now = 1,700,086,400 s, sinceSec is 1,700,000,000, so an own message stamped
     * 1,699,999,999 is not counted. Only messages already loaded into the list are considered.
     */
    private fun countSelfSentMessages(): Int {
        // Start of the last 24 hours, in seconds to match the SDK timestamp.
        val sinceSec = System.currentTimeMillis() / 1000L - 24 * 60 * 60
        return currentItems().count {
            // Failed sends are excluded. Local failed items are not RemoteMessage, so they never
            // count. Only messages sent in the last 24 hours are counted.
            it is ChatMessageItem.RemoteMessage && it.message.isSelf && it.message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL &&
                it.message.timestamp >= sinceSec
        }
    }

    /** 应用门禁校验结果 */
    private fun applyCheckResult(result: PrivateChatSendCheckResult) {
        // showLimitBanner is compared to true, so a null value hides the banner.
        _limitBannerVisible.postValue(result.showLimitBanner == true)
    }

    /**
     * 门禁 + 审核 + 发送 管道
     *
     * @param msgType 消息类型（用于审核）
     * @param textContent 待审核的文本内容（非文本消息传 null）
     * @param mediaUrl 待审核的媒体 URL（非媒体消息传 null）
     * @param showGateDialogs 未传 [onBlocked] 时，门禁拦截是否发出 [gateBlocked]
     * @param onBlocked 门禁/审核拦截回调
     * @param doSend 实际发送函数（发送结束后回调结果）
     */
    private fun runSendPipeline(
        msgType: String,
        textContent: String? = null,
        mediaUrl: String? = null,
        showGateDialogs: Boolean = false,
        onBlocked: ((reasonCode: String, tipMessage: String?) -> Unit)? = null,
        doSend: ((Boolean) -> Unit) -> Unit
    ) {
        // Set before the async check. Every terminal path clears it again: a gate rejection, an
        // audit rejection, or the finish callback passed to doSend. doSend must call finish, or
        // every later send is refused.
        sending = true

        PrivateChatSendChecker.checkSendPermission(
            peerUserId = peerUserId,
            iFollowTarget = hasPeerReply(),
            todaySent = countSelfSentMessages()
        ) { result ->
                applyCheckResult(result)
                if (!result.isAllowed) {
                    sending = false
                    // A null reason code becomes PRIVACY_BLOCK. With no onBlocked and
                    // showGateDialogs false, a rejection only updates the banner.
                    val reasonCode = result.reasonCode ?: "PRIVACY_BLOCK"
                    if (onBlocked != null) {
                        onBlocked(reasonCode, result.tipMessage)
                    } else if (showGateDialogs) {
                        postGateBlocked(reasonCode, result.tipMessage)
                    }
                    return@checkSendPermission
                }

                // Reached only after the gate allows it. The audit sees the same peer together
                // with the content or media passed in.
                PrivateChatSendChecker.auditMessage(
                    peerUserId = peerUserId,
                    msgType = msgType,
                    content = textContent,
                    mediaUrl = mediaUrl
                ) { passed, reasonCode ->
                    if (!passed) {
                        sending = false
                        // A null audit reason becomes AUDIT_FAIL. Audit rejections carry no tip
                        // message, and without onBlocked they always post a gate event.
                        val code = reasonCode ?: "AUDIT_FAIL"
                        if (onBlocked != null) {
                            onBlocked(code, null)
                        } else {
                            postGateBlocked(code, null)
                        }
                        return@auditMessage
                    }

                    // 全部通过 → 执行实际发送
                    doSend { ok ->
                        sending = false
                        // Only successful sends refresh the gate, so the 24-hour count and the
                        // banner reflect the new message.
                        if (ok) {
                            refreshSendGateState()
                        }
                    }
                }
        }
    }

    // ── 失败消息单独展示 ──

    /** 当前列表快照 */
    private fun currentItems(): List<ChatMessageItem> = _uiItems.value ?: emptyList()

    /** 追加对方或自己的 SDK 消息（按消息 ID 去重） */
    private fun appendRemote(message: V2TIMMessage) {
        // Compares msgID with the id of every item kind. mapHistoryMessage reuses msgID as the
        // localId of failed SDK messages, so the same message delivered again does not add a
        // second bubble. A null or empty msgID is always appended.
        val next = currentItems().toMutableList()
        val msgId = message.msgID
        if (!msgId.isNullOrEmpty()) {
            val exists = next.any {
                when (it) {
                    is ChatMessageItem.RemoteMessage -> it.message.msgID == msgId
                    is ChatMessageItem.LocalFailedText -> it.localId == msgId
                    is ChatMessageItem.LocalFailedImage -> it.localId == msgId
                    is ChatMessageItem.LocalSendingImage -> it.localId == msgId
                }
            }
            if (exists) return
        }
        next.add(mapHistoryMessage(message))
        publishItems(next)
    }

    /** 发文本失败 → 构造带失败态的本地 item 追加（不落 SDK 会话列表） */
    private fun appendLocalFailedText(text: String, reasonCode: String) {
        // The item exists only in memory and gets a random id. The next history load replaces the
        // list and drops it.
        val next = currentItems().toMutableList()
        next.add(
            ChatMessageItem.LocalFailedText(
                localId = UUID.randomUUID().toString(),
                text = text,
                reasonCode = reasonCode,
                sendTimestamp = System.currentTimeMillis()
            )
        )
        publishItems(next)
    }

    /** 发图失败 → 追加本地失败图 item（不落 SDK 会话列表） */
    private fun appendLocalFailedImage(imagePath: String, reasonCode: String) {
        val next = currentItems().toMutableList()
        next.add(
            ChatMessageItem.LocalFailedImage(
                localId = UUID.randomUUID().toString(),
                imagePath = imagePath,
                reasonCode = reasonCode,
                sendTimestamp = System.currentTimeMillis()
            )
        )
        publishItems(next)
    }

    // ── 失败消息持久化 / 重试 ──

    /** 持久化失败文本到端侧存储（历史加载时重建展示） */
    private fun persistFailedText(text: String, reasonCode: String) {
        // Inserting into the SDK store needs a sender id. Without one, or when the insert fails or
        // returns no message, the item is kept in memory only.
        val senderId = selfUserId()
        if (senderId.isNullOrBlank()) {
            appendLocalFailedText(text, reasonCode)
            return
        }
        MessageSender.getInstance().insertTextMessage(
            peerUserId,
            senderId,
            text,
            reasonCode,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage?) {
                    if (msg != null) {
                        // 持久化成功，记录失败原因后展示
                        MessageFailHelper.saveFailReason(msg, reasonCode)
                        appendRemote(msg)
                    } else {
                        appendLocalFailedText(text, reasonCode)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // 插入失败兜底：仅端内展示
                    appendLocalFailedText(text, reasonCode)
                }
            }
        )
    }

    /** 持久化失败图片到端侧存储（历史加载时重建展示） */
    private fun persistFailedImage(imagePath: String, reasonCode: String) {
        // Same fallback rules as persistFailedText, for images.
        val senderId = selfUserId()
        if (senderId.isNullOrBlank()) {
            appendLocalFailedImage(imagePath, reasonCode)
            return
        }
        MessageSender.getInstance().insertImageMessage(
            peerUserId,
            senderId,
            imagePath,
            reasonCode,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage?) {
                    if (msg != null) {
                        MessageFailHelper.saveFailReason(msg, reasonCode)
                        appendRemote(msg)
                    } else {
                        appendLocalFailedImage(imagePath, reasonCode)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    appendLocalFailedImage(imagePath, reasonCode)
                }
            }
        )
    }

    /**
     * 删除持久化的失败消息（重试成功后调用）
     *
     * @param localId 本地失败项 ID（即消息 ID）
     * @param onDone 完成回调（无论成功失败都会调用）
     */
    private fun deletePersistedFail(localId: String, onDone: () -> Unit) {
        // localId is used as the SDK message id. onDone runs on every path: a blank id, no match,
        // a delete error, a lookup error. In-memory items with random ids simply find no match.
        if (localId.isBlank()) { onDone(); return }
        MessageSender.getInstance().findMessages(
            listOf(localId),
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(msgs: List<V2TIMMessage>?) {
                    if (msgs.isNullOrEmpty()) { onDone(); return }
                    MessageSender.getInstance().deleteMessages(msgs, object : V2TIMCallback {
                        override fun onSuccess() { onDone() }
                        override fun onError(code: Int, desc: String?) { onDone() }
                    })
                }
                override fun onError(code: Int, desc: String?) { onDone() }
            }
        )
    }

    /** 重试失败文本（走完整门禁+审核管道，成功后删除本地失败项） */
    fun retryFailedText(item: ChatMessageItem.LocalFailedText) {
        // Rereads the item from the current list, because the passed item may be stale. Only items
        // not already retrying whose reason isNetworkFail accepts are retried.
        if (sending) return
        // 防重复点击：查当前列表确认未在重试中且为网络异常项
        val live = currentItems().filterIsInstance<ChatMessageItem.LocalFailedText>()
            .find { it.localId == item.localId } ?: return
        if (live.retrying) return
        if (!PrivateChatSendChecker.isNetworkFail(live.reasonCode)) return
        // 空文本保护
        val content = live.text.trim()
        if (content.isEmpty()) return
        if (TextUtils.isEmpty(peerUserId)) {
            postGateBlocked("PRIVACY_BLOCK", null)
            return
        }
        val localId = live.localId
        // 记录点击时刻，若请求在最短展示时长内返回，延迟恢复失败态避免闪烁
        val token = ++failRetryRestoreToken
        val clickTime = SystemClock.uptimeMillis()
        updateLocalFailedText(localId) { it.copy(retrying = true) }
        // Example: a failure 100 ms after the click gives remaining = 280 − 100 = 180, so the
        // failed state returns 180 ms later. A failure after 500 ms gives −220, which is coerced
        // to 0.
        val restore: (String?) -> Unit = { reason ->
            val remaining = MIN_FAIL_RETRY_HIDE_MS - (SystemClock.uptimeMillis() - clickTime)
            mainHandler.postDelayed({
                if (token == failRetryRestoreToken) {
                    updateLocalFailedText(localId) { it.copy(reasonCode = reason, retrying = false) }
                }
            }, remaining.coerceAtLeast(0))
        }
        // AUDIT_FAIL and NETWORK_FAIL replace the item's reason. Other gate reasons post the
        // dialog and restore the old reason, so the item keeps its original state.
        runSendPipeline("text", textContent = content, mediaUrl = null, showGateDialogs = false, onBlocked = { reason, tip ->
            if (reason == "AUDIT_FAIL" || reason == "NETWORK_FAIL") {
                // 审核/网络失败 → 以新原因恢复失败态
                restore(reason)
            } else {
                // 门禁拦截 → 弹窗 + 恢复为原始失败态
                postGateBlocked(reason, tip)
                restore(live.reasonCode)
            }
        }) { finish ->
            MessageSender.getInstance().sendTextMessage(peerUserId, content, object : MessageSender.SendCallback {
                // Bumping the token first stops pending restores from touching the item. The
                // in-memory item and its persisted copy, found by the same id, are removed before
                // the new message is appended.
                override fun onSuccess(msg: V2TIMMessage?) {
                    clearDraft()
                    // token + 1 使旧计时器失效，再移除本地项
                    failRetryRestoreToken++
                    removeLocal(localId)
                    deletePersistedFail(localId) {}
                    if (msg != null) appendRemote(msg)
                    finish(true)
                }

                // The new failed SDK message is deleted so that the existing bubble stays the only
                // one; that bubble is restored with the newly classified reason.
                override fun onError(msg: V2TIMMessage?, code: Int, desc: String?) {
                    val reasonCode = PrivateChatSendChecker.classifyFailure(code, desc)
                    if (msg != null) {
                        MessageSender.getInstance().deleteMessages(
                            listOf(msg),
                            object : V2TIMCallback {
                                override fun onSuccess() = Unit
                                override fun onError(code: Int, desc: String?) = Unit
                            }
                        )
                    }
                    // 以新的失败原因恢复失败态
                    restore(reasonCode)
                    finish(false)
                }
            })
        }
    }

    /** 重试失败图片 */
    fun retryFailedImage(item: ChatMessageItem.LocalFailedImage) {
        // Same rules as retryFailedText, keyed on the image path, except that the draft is not
        // cleared on success.
        if (sending) return
        // 防重复点击 + 仅网络异常项允许重试
        val live = currentItems().filterIsInstance<ChatMessageItem.LocalFailedImage>()
            .find { it.localId == item.localId } ?: return
        if (live.retrying) return
        if (!PrivateChatSendChecker.isNetworkFail(live.reasonCode)) return
        // 空图片路径保护
        val imagePath = live.imagePath.trim()
        if (imagePath.isEmpty()) return
        if (TextUtils.isEmpty(peerUserId)) {
            postGateBlocked("PRIVACY_BLOCK", null)
            return
        }
        val localId = live.localId
        // 记录点击时刻，若请求在最短展示时长内返回，延迟恢复失败态避免闪烁
        val token = ++failRetryRestoreToken
        val clickTime = SystemClock.uptimeMillis()
        updateLocalFailedImage(localId) { it.copy(retrying = true) }
        val restore: (String?) -> Unit = { reason ->
            val remaining = MIN_FAIL_RETRY_HIDE_MS - (SystemClock.uptimeMillis() - clickTime)
            mainHandler.postDelayed({
                if (token == failRetryRestoreToken) {
                    updateLocalFailedImage(localId) { it.copy(reasonCode = reason, retrying = false) }
                }
            }, remaining.coerceAtLeast(0))
        }
        runSendPipeline("image", textContent = null, mediaUrl = imagePath, showGateDialogs = false, onBlocked = { reason, tip ->
            if (reason == "AUDIT_FAIL" || reason == "NETWORK_FAIL") {
                // 审核/网络失败 → 以新原因恢复失败图态
                restore(reason)
            } else {
                // 门禁拦截 → 弹窗 + 恢复为原始失败图态
                postGateBlocked(reason, tip)
                restore(live.reasonCode)
            }
        }) { finish ->
            MessageSender.getInstance().sendImageMessage(peerUserId, imagePath, object : MessageSender.SendCallback {
                override fun onSuccess(msg: V2TIMMessage?) {
                    // Same order as the text retry: invalidate restores, remove the item, delete
                    // the persisted copy, then append.
                    failRetryRestoreToken++
                    removeLocal(localId)
                    deletePersistedFail(localId) {}
                    if (msg != null) appendRemote(msg)
                    finish(true)
                }

                // As in the text retry, the duplicate failed SDK message is discarded and the
                // existing bubble takes the new reason.
                override fun onError(msg: V2TIMMessage?, code: Int, desc: String?) {
                    val reasonCode = PrivateChatSendChecker.classifyFailure(code, desc)
                    if (msg != null) {
                        MessageSender.getInstance().deleteMessages(
                            listOf(msg),
                            object : V2TIMCallback {
                                override fun onSuccess() = Unit
                                override fun onError(code: Int, desc: String?) = Unit
                            }
                        )
                    }
                    // 以新的失败原因恢复失败图态
                    restore(reasonCode)
                    finish(false)
                }
            })
        }
    }

    /** 移除指定 ID 的本地项 */
    private fun removeLocal(localId: String) {
        // Matches all three local kinds by id; SDK-backed RemoteMessage items are never removed
        // here.
        val next = currentItems().toMutableList()
        next.removeAll {
            (it is ChatMessageItem.LocalFailedText && it.localId == localId) ||
                (it is ChatMessageItem.LocalFailedImage && it.localId == localId) ||
                (it is ChatMessageItem.LocalSendingImage && it.localId == localId)
        }
        publishItems(next)
    }

    /** 更新指定本地失败文本项（用于重试中/失败后状态切换） */
    private fun updateLocalFailedText(localId: String, transform: (ChatMessageItem.LocalFailedText) -> ChatMessageItem.LocalFailedText) {
        // Does nothing when the item is gone, for example after a reload or a successful retry, so
        // late updates make no change.
        val next = currentItems().toMutableList()
        val idx = next.indexOfFirst { it is ChatMessageItem.LocalFailedText && it.localId == localId }
        if (idx < 0) return
        next[idx] = transform(next[idx] as ChatMessageItem.LocalFailedText)
        publishItems(next)
    }

    /** 更新指定本地失败图项（用于重试中/失败后状态切换） */
    private fun updateLocalFailedImage(localId: String, transform: (ChatMessageItem.LocalFailedImage) -> ChatMessageItem.LocalFailedImage) {
        // Same lookup-and-replace rule as updateLocalFailedText, for image items.
        val next = currentItems().toMutableList()
        val idx = next.indexOfFirst { it is ChatMessageItem.LocalFailedImage && it.localId == localId }
        if (idx < 0) return
        next[idx] = transform(next[idx] as ChatMessageItem.LocalFailedImage)
        publishItems(next)
    }

    private fun postGateBlocked(reasonCode: String, tipMessage: String?) {
        // postValue is used, so the event is delivered on the main thread even when posted from a
        // callback thread.
        _gateBlocked.postValue(GateBlockEvent(reasonCode, tipMessage))
    }

    // ── 内部实现 ──

    private fun loadActorProfile(celebrityId: String) {
        // Confirms celebrity mode and takes the response's celebrity id when it is not blank. When
        // no user id was bound, the response's user id is adopted together with a fresh
        // conversation id, and history and draft are then loaded.
        ApiServices.getUserService().getActorInfo(celebrityId).enqueue(object : BaseCallBack<ActorInfoResponse>() {
            override fun onSuccess3(data: ActorInfoResponse?) {
                peerIsCelebrity = true
                data?.celebrityId?.takeIf { !it.isBlank() }?.let {
                    peerCelebrityId = it.trim()
                }
                data?.userId?.let { it.trim() }?.takeIf { it.isNotEmpty() }?.let { resolvedUserId ->
                    if (peerUserId.isEmpty()) {
                        peerUserId = resolvedUserId
                        conversationId = ConversationManager.getC2cConversationId(peerUserId).orEmpty()
                        loadLatestHistory()
                        loadDraft()
                    }
                }
                val followedState = data?.alreadyFollowFlag == 1
                _followed.postValue(followedState)
                _peerProfile.postValue(PeerProfile(data?.nickname, data?.avatar, followedState))
                refreshSendGateState()
            }

            override fun onFailed(code: Int, msg: String?) {
                // On failure the follow state becomes unknown, but the gate is still refreshed.
                _followed.postValue(null)
                refreshSendGateState()
            }
        })
    }

    /**
     * The tip text comes from application resources. A generic follow update is always published;
     * the celebrity-specific event is published only when a non-blank celebrity id is passed,
     * which happens only for celebrity peers.
     */
    private fun applyFollowChanged(followed: Boolean, peerCelebrityId: String?, tipRes: Int) {
        _followed.postValue(followed)
        _followTip.postValue(RetrofitManager.getInstance().application.getString(tipRes))
        refreshSendGateState()
        ActivityEventBus.getInstance().publish("actor_follow_update", EventPayload(null))
        peerCelebrityId?.takeIf { !it.isBlank() }?.let {
            ActivityEventBus.getInstance().publish(
                "star_light_honor_follow",
                EventPayload(StarLightHonorFollowResult(-1, followed, it))
            )
        }
    }

    /** 获取当前登录用户 ID（用于插入消息的发送者身份） */
    private fun selfUserId(): String? {
        // Prefers the IM SDK login user and falls back to the app session user. The result can be
        // null, which triggers the in-memory fallbacks.
        val fromSdk = V2TIMManager.getInstance().loginUser
        if (!fromSdk.isNullOrBlank()) return fromSdk
        return LoginManager.getInstance().currentUser?.userId
    }

    companion object {
        /** 重试失败后失败态恢复的最短间隔，避免快速失败时按钮闪烁 */
        private const val MIN_FAIL_RETRY_HIDE_MS = 280L
    }

    private fun publishItems(items: List<ChatMessageItem>) {
        // On the main thread setValue updates the list at once, so a following currentItems() call
        // sees the change. From other threads postValue applies it later, and a read made in
        // between still returns the old list.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _uiItems.value = items
        } else {
            _uiItems.postValue(items)
        }
    }

    /**
     * 将单条 V2TIMMessage 映射为 UI 展示项
     * 识别本地持久化的失败标记或发送失败状态 → 渲染失败气泡；否则走正常展示
     */
    private fun mapHistoryMessage(message: V2TIMMessage): ChatMessageItem {
        // The saved fail marker takes priority. Without one, an SDK send-fail status is read as
        // NETWORK_FAIL.
        val failReason = MessageFailHelper.getFailReason(message)
            ?: if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                "NETWORK_FAIL"
            } else null
        if (failReason != null) {
            // SDK timestamps are in seconds: 1,700,000,000 becomes 1,700,000,000,000 ms. A zero
            // timestamp falls back to the current time.
            val ts = message.timestamp * 1000L
            val resolvedTs = if (ts > 0) ts else System.currentTimeMillis()
            val localId = message.msgID?.takeIf { !it.isBlank() }
                ?: UUID.randomUUID().toString()
            // Only text and image messages become failed items. Other element types with a fail
            // reason are still shown as RemoteMessage.
            return when (message.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> ChatMessageItem.LocalFailedText(localId, message.textElem?.text ?: "", failReason, resolvedTs)
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> ChatMessageItem.LocalFailedImage(localId, message.imageElem?.path ?: "", failReason, resolvedTs)
                else -> ChatMessageItem.RemoteMessage(message)
            }
        }
        return ChatMessageItem.RemoteMessage(message)
    }

    private fun mapImError(raw: String?, fallback: String): String {
        // The description is trimmed. One containing tinyid, in any case, is replaced with a fixed
        // text; a blank one gives the fallback.
        val msg = raw?.let { it.trim() }.orEmpty()
        if (msg.contains("tinyid", ignoreCase = true)) {
            return "对方暂无法接收私信"
        }
        return msg.takeIf { it.isNotEmpty() } ?: fallback
    }
}
