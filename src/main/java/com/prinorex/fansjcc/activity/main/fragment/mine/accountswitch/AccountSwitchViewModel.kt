/*
 * Drives an account-switching screen: it checks whether another account may be added, loads the
 * account list, and switches to a chosen account. Each remote call sets loading to true in uiState
 * before it is enqueued, and every callback branch clears it again. Results go out through
 * LiveData: uiState holds the list state, and several nullable one-shot events (switch success,
 * error, go-to-my-account dialog, add allowed) hold a value until the observer calls the matching
 * consume method, which resets it to null. A switch runs switchAccount, then createSwitchRequest,
 * then requestSwitchAccount, then handleSwitchAccountResponse, and ends in either success parsing
 * or business-error dispatch.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine.accountswitch

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.prinorex.fansjcc.accountswitch.AccountSwitchError
import com.prinorex.fansjcc.accountswitch.AccountSwitchUiState
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.AccountSwitchRequest
import com.prinorex.fansjcc.data.response.AccountAddCheckResponse
import com.prinorex.fansjcc.data.response.AccountSwitchAccount
import com.prinorex.fansjcc.data.response.AccountSwitchListResponse
import com.prinorex.fansjcc.data.response.AccountSwitchLoginHint
import com.prinorex.fansjcc.data.response.UserInfo
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.pagedata.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response as HttpResponse

/**
 * 账号切换页 ViewModel（新增/切换账号）。
 *
 * 这里负责两类远端动作：
 * 1. 加载账号列表。
 * 2. 切换目标账号（发起切换请求并解析返回）。
 */
class AccountSwitchViewModel : BaseViewModel() {

    /**
     * The switch codes are compared with the body code in handleSwitchBusinessError.
     * CODE_ADD_LIMIT_EXCEEDED is never received here; it is emitted locally when adding is
     * refused.
     */
    companion object {
        private const val DEFAULT_MAX_ACCOUNT_COUNT = 5
        private const val CODE_SWITCH_EXPIRED = 41220
        private const val CODE_SWITCH_KICKED_OUT = 41221
        private const val CODE_SWITCH_GO_MY_ACCOUNT = 10002
        private const val CODE_ADD_LIMIT_EXCEEDED = 41223
        private const val ERROR_MSG_FALLBACK = "操作失败，请稍后重试"
        private const val ACCOUNT_INVALID_MSG = "账号信息错误，请重新选择"
        /**
         * One shared instance parses the switch response data into UserInfo.
         */
        private val gson = Gson()
    }

    /**
     * Starts from a default state, so the later `_uiState.value?.copy(...)` calls have a value to
     * copy; copy keeps every field that is not named.
     */
    private val _uiState = MutableLiveData(AccountSwitchUiState())
    val uiState: LiveData<AccountSwitchUiState> = _uiState
    /**
     * These event fields use null to mean nothing is pending. LiveData redelivers its latest value
     * to new observers, so an event that is never consumed fires again.
     */
    private val _switchSuccess = MutableLiveData<UserInfo?>()
    val switchSuccess: LiveData<UserInfo?> = _switchSuccess
    private val _errorEvent = MutableLiveData<AccountSwitchError?>()
    val errorEvent: LiveData<AccountSwitchError?> = _errorEvent
    private val _goMyAccountDialogEvent = MutableLiveData<String?>()
    val goMyAccountDialogEvent: LiveData<String?> = _goMyAccountDialogEvent
    /**
     * Exposed only through getAddAccountAllowedEvent, not through a property.
     */
    private val _addAccountAllowedEvent = MutableLiveData<Boolean?>()

    /**
     * 添加账号前权限校验：
     * - 后端可配置是否允许新增账号以及账号上限。
     * - 不允许新增时发出错误事件。
     */
    fun checkAddAccount() {
        // The loading flag is raised here and cleared in both onSuccess3 and onFailed.
        _uiState.value = _uiState.value?.copy(loading = true)
        ApiServices.getUserService().checkAccountAdd()
            .enqueue(object : BaseCallBack<AccountAddCheckResponse>() {
                override fun onSuccess3(response: AccountAddCheckResponse?) {
                    // A null response or a missing flag is treated as allowed.
                    val canAddAccount = response?.canAddAccount ?: true
                    // The fallback is the current state's maximum, so a bad server value keeps
                    // what the list load set; for example, state 5 with server 0 stays 5.
                    val maxAccountCount = resolveMaxAccountCount(
                        rawMaxAccountCount = response?.maxAccountCount,
                        fallback = _uiState.value?.maxAccountCount ?: DEFAULT_MAX_ACCOUNT_COUNT
                    )

                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        canAddAccount = canAddAccount,
                        maxAccountCount = maxAccountCount
                    )

                    // Exactly one of the two events is set on each success.
                    if (canAddAccount) {
                        _addAccountAllowedEvent.value = true
                    } else {
                        // The message is empty, so the observer has to build the text from the
                        // code.
                        _errorEvent.value = AccountSwitchError(
                            code = CODE_ADD_LIMIT_EXCEEDED,
                            msg = ""
                        )
                    }
                }

                // The code and message are passed through exactly as BaseCallBack reports them.
                override fun onFailed(code: Int, msg: String) {
                    _uiState.value = _uiState.value?.copy(loading = false)
                    _errorEvent.value = AccountSwitchError(
                        code = code,
                        msg = msg
                    )
                }
            })
    }

    /**
     * 消费“允许添加账号”一次性事件。
     */
    fun consumeAddAccountAllowedEvent() {
        // Resetting to null stops the event from firing again for a new observer.
        _addAccountAllowedEvent.value = null
    }

    /**
     * 消费“允许添加账号”一次性事件的可观察对象。
     */
    fun getAddAccountAllowedEvent(): LiveData<Boolean?> = _addAccountAllowedEvent

    /**
     * 加载账号列表：
     * - 成功后刷新账号列表和当前用户 ID；
     * - 失败时抛出错误事件。
     */
    fun loadAccountList() {
        _uiState.value = _uiState.value?.copy(loading = true)
        ApiServices.getUserService().getAccountSwitchList()
            .enqueue(object : BaseCallBack<AccountSwitchListResponse>() {
                override fun onSuccess3(response: AccountSwitchListResponse?) {
                    // A null response or a null list becomes an empty list.
                    val accounts = response?.accounts ?: emptyList()
                    // The account flagged current wins. For [A(current=false), B(current=true)],
                    // B's userId is chosen. If no account is flagged, or the flagged one has a
                    // null userId, response.currentUserId is used.
                    val currentUserId = accounts.firstOrNull { it.current }?.userId ?: response?.currentUserId
                    // A fresh state replaces every field instead of copying the old one. The
                    // maximum falls back to the default 5, not to the previous value.
                    _uiState.value = AccountSwitchUiState(
                        loading = false,
                        accounts = accounts,
                        selectedUserId = currentUserId,
                        canAddAccount = response?.canAddAccount ?: true,
                        maxAccountCount = resolveMaxAccountCount(response?.maxAccountCount)
                    )
                }

                override fun onFailed(code: Int, msg: String) {
                    // The previous list and selection are kept when loading fails.
                    _uiState.value = _uiState.value?.copy(loading = false)
                    _errorEvent.value = AccountSwitchError(code, msg)
                }
            })
    }

    /**
     * 切换目标账号：
     * - 若点击当前账号，不做网络请求。
     * - 组装仅含 `sessionId/userId` 的 `AccountSwitchRequest`。
     * - 根据返回 code 分发成功、登录过期、被踢下线、前往我的账号等后续动作。
     */
    fun switchAccount(account: AccountSwitchAccount) {
        // Clicking the selected account does nothing and sends no event.
        if (isCurrentSelectedAccount(account)) {
            return
        }

        // Null means the invalid account has already been reported.
        val request = createSwitchRequest(account) ?: return

        requestSwitchAccount(request)
    }

    /**
     * 消费切换成功事件。
     */
    fun consumeSwitchSuccess() {
        _switchSuccess.value = null
    }

    /**
     * 消费错误事件。
     */
    fun consumeErrorEvent() {
        _errorEvent.value = null
    }

    /**
     * 消费“前往 我的账号”弹窗事件。
     */
    fun consumeGoMyAccountDialogEvent() {
        _goMyAccountDialogEvent.value = null
    }

    /**
     * 判断点击的账号是否为当前选中账号。
     *
     * 选中状态来自 `uiState`，而不是账号对象自身的 `current` 字段；userId 为空的账号不视为选中。
     */
    private fun isCurrentSelectedAccount(account: AccountSwitchAccount): Boolean {
        val selectedUserId = _uiState.value?.selectedUserId
        // A null userId never matches, even when selectedUserId is also null.
        return account.userId != null && account.userId == selectedUserId
    }

    /**
     * 构造切换账号请求，并在 sessionId / userId 缺失时抛出错误事件。
     */
    private fun createSwitchRequest(account: AccountSwitchAccount): AccountSwitchRequest? {
        // sessionId is checked before userId. Either gap emits the same error, and only one event
        // is sent per call.
        val sessionId = account.sessionId
        if (sessionId == null) {
            notifyAccountInvalid()
            return null
        }

        val userId = account.userId
        if (userId == null) {
            notifyAccountInvalid()
            return null
        }

        return AccountSwitchRequest(
            sessionId = sessionId,
            targetUserId = userId
        )
    }

    /**
     * 解析后端可配置的最大账号数量。
     *
     * 后端若返回非法值（null / <= 0），回退到 fallback。
     */
    private fun resolveMaxAccountCount(
        rawMaxAccountCount: Int?,
        fallback: Int = DEFAULT_MAX_ACCOUNT_COUNT
    ): Int {
        // For example, null, -3 and 0 all give the fallback, while 8 gives 8.
        return rawMaxAccountCount
            ?.takeIf { it > 0 }
            ?: fallback
    }

    /**
     * 账号数据非法时统一输出错误码与提示语。
     */
    private fun notifyAccountInvalid() {
        // Code -1 marks local failures; it is also used for network and parse failures below.
        _errorEvent.value = AccountSwitchError(
            code = -1,
            msg = ACCOUNT_INVALID_MSG
        )
    }

    /**
     * 发起切号请求并在回调中统一处理 loading 状态与结果分发。
     */
    private fun requestSwitchAccount(request: AccountSwitchRequest) {
        // A plain Retrofit Callback is used, so the HTTP status, body code and raw data are all
        // handled here.
        _uiState.value = _uiState.value?.copy(loading = true)

        ApiServices.getUserService().switchAccount(request)
            .enqueue(object : Callback<ApiResponse<JsonElement>> {
                override fun onResponse(
                    call: Call<ApiResponse<JsonElement>>,
                    httpResponse: HttpResponse<ApiResponse<JsonElement>>
                ) {
                    // Loading is cleared before dispatch for every HTTP response, including error
                    // statuses.
                    _uiState.value = _uiState.value?.copy(loading = false)
                    handleSwitchAccountResponse(httpResponse)
                }

                // This path runs when no HTTP response arrives. The throwable is dropped and the
                // fallback message is shown.
                override fun onFailure(call: Call<ApiResponse<JsonElement>>, t: Throwable) {
                    _uiState.value = _uiState.value?.copy(loading = false)
                    _errorEvent.value = AccountSwitchError(
                        code = -1,
                        msg = ERROR_MSG_FALLBACK
                    )
                }
            })
    }

    /**
     * 根据切号接口返回值分发成功态或业务错误态。
     */
    private fun handleSwitchAccountResponse(httpResponse: HttpResponse<ApiResponse<JsonElement>>) {
        val body = httpResponse.body()
        // A non-2xx status or an empty body reports the HTTP status as the code, for example 500,
        // with the fallback message.
        if (!httpResponse.isSuccessful || body == null) {
            _errorEvent.value = AccountSwitchError(
                code = httpResponse.code(),
                msg = ERROR_MSG_FALLBACK
            )
            return
        }

        // The body's own success flag decides between the success path and the business-error
        // path.
        if (body.isSuccess) {
            handleSwitchSuccess(body.data)
        } else {
            handleSwitchBusinessError(body)
        }
    }

    /**
     * 切号成功后将 data 解析成 `UserInfo`；缺失时按失败兜底。
     */
    private fun handleSwitchSuccess(data: JsonElement?) {
        val userInfo = parseUserInfo(data)
        // A success whose data is missing or unparseable is reported as a failure, not as a
        // switch.
        if (userInfo == null) {
            _errorEvent.value = AccountSwitchError(
                code = -1,
                msg = ERROR_MSG_FALLBACK
            )
        } else {
            _switchSuccess.value = userInfo
        }
    }

    /**
     * 将后端 data 解析成当前登录态用户信息。
     */
    private fun parseUserInfo(data: JsonElement?): UserInfo? {
        return if (data == null || data.isJsonNull) {
            null
        } else {
            // runCatching turns a Gson parse exception into null.
            runCatching { gson.fromJson(data, UserInfo::class.java) }.getOrNull()
        }
    }

    /**
     * 处理切号接口的业务错误码分支（登录失效、被踢下线、跳我的账号等）。
     */
    private fun handleSwitchBusinessError(response: ApiResponse<JsonElement>) {
        // This is the business code from the body, not the HTTP status.
        val code = response.code
        val msg = resolveErrorMsg(response)
        when (code) {
            CODE_SWITCH_EXPIRED,
            CODE_SWITCH_KICKED_OUT -> {
                // Expired and kicked-out both carry login hints from data. When data has none, the
                // phone and dial code stay null.
                val loginHint = parseLoginHint(response.data)
                _errorEvent.value = AccountSwitchError(
                    code = code,
                    msg = msg,
                    defaultPhone = loginHint?.defaultPhone,
                    defaultDialCode = loginHint?.defaultDialCode
                )
            }

            CODE_SWITCH_GO_MY_ACCOUNT -> {
                // This code goes to the dialog event instead of errorEvent, carrying the resolved
                // message.
                _goMyAccountDialogEvent.value = msg
            }

            else -> {
                // Any other business code is passed through with the resolved message.
                _errorEvent.value = AccountSwitchError(code, msg)
            }
        }
    }

    /**
     * 从响应体 data 中解析登录提示信息。
     */
    private fun parseLoginHint(data: JsonElement?): AccountSwitchLoginHint? {
        return AccountSwitchLoginHint.from(data)
    }

    /**
     * 解析后端错误描述文案，按优先级兜底：
     * 1. top-level message；
     * 2. data 为字符串；
     * 3. 最终 fallback 统一文案。
     */
    private fun resolveErrorMsg(response: ApiResponse<JsonElement>): String {
        val message = response.message
        // A blank message such as "  " is skipped.
        if (!message.isNullOrBlank()) {
            return message
        }

        val data = response.data
        // Only a JSON string primitive is used; data that is a number or an object falls through
        // to the fallback.
        if (data != null && data.isJsonPrimitive && data.asJsonPrimitive.isString) {
            return data.asString
        }

        return ERROR_MSG_FALLBACK
    }
}
