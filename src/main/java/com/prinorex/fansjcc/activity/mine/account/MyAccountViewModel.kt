/*
 * Holds the state for a screen of switchable accounts. It fetches the account list, checks whether
 * another account may be added, switches to or removes an account, and toggles an edit mode.
 * Network callbacks fill accountItems and maxAccountCount, then publishList rebuilds listItems
 * from accountItems and the edit flag, so any change to either must be followed by publishList.
 * One-shot outcomes go out through LiveData that the view resets with the matching consume method;
 * otherwise a newly attached observer receives the old value again.
 */
package com.prinorex.fansjcc.activity.mine.account

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.prinorex.fansjcc.accountlist.LogoutAndLoginEvent
import com.prinorex.fansjcc.accountlist.MyAccountItem
import com.prinorex.fansjcc.accountlist.MyAccountListItem
import com.prinorex.fansjcc.accountlist.OpenLoginPageEvent
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.AccountRemoveRequest
import com.prinorex.fansjcc.data.request.AccountSwitchRequest
import com.prinorex.fansjcc.data.response.AccountAddCheckResponse
import com.prinorex.fansjcc.data.response.AccountSwitchListResponse
import com.prinorex.fansjcc.data.response.AccountSwitchLoginHint
import com.prinorex.fansjcc.data.response.UserInfo
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 我的账号页数据层。
 */
class MyAccountViewModel : BaseViewModel() {

    /**
     * Error codes here are compared against the code of a failed response; the default limit
     * applies when the backend sends none.
     */
    companion object {
        private const val CODE_ADD_LIMIT_EXCEEDED = 41223 // 新增账号已达上限
        private const val CODE_SWITCH_EXPIRED = 41220  // 账号已过期
        private const val CODE_SWITCH_KICKED_OUT = 41221 // 当前账号被移除（被顶号）
        /**
         * Used when the backend omits the limit or sends zero or a negative number.
         */
        private const val DEFAULT_MAX_ACCOUNT_COUNT = 5
        /**
         * One shared Gson instance is reused for every parse of response data.
         */
        private val gson = Gson()

        /**
         * Shown when the server text is blank, the HTTP call fails, or the data cannot be parsed.
         */
        private const val ERROR_MSG_FALLBACK = "操作失败，请稍后重试"
    }

    /** 列表项：账号与“添加其他账号”按钮的混合列表。 */
    val listItems = MutableLiveData<List<MyAccountListItem>>(emptyList())

    /** 是否处于编辑（删除）模式。 */
    val editMode = MutableLiveData(false)

    /** 待二次确认删除的账号，非空时由 View 弹窗。 */
    val pendingDeleteAccount = MutableLiveData<MyAccountItem?>()

    /** 加载状态。 */
    val loading = MutableLiveData(false)

    /** 内部维护的账号数据源。 */
    private val accountItems = mutableListOf<MyAccountItem>()

    /** 后端返回的可管理账号上限，非正数或空值时使用兜底值。 */
    private var maxAccountCount = DEFAULT_MAX_ACCOUNT_COUNT

    /** 切换成功事件，值为切换接口响应中的 data。 */
    private val _switchSuccess = MutableLiveData<UserInfo?>()
    /**
     * Only read-only views are exposed. All updates use setValue, so they must happen on the main
     * thread.
     */
    val switchSuccess: LiveData<UserInfo?> = _switchSuccess

    /** Toast 文案事件。 */
    private val _toastEvent = MutableLiveData<String?>()
    val toastEvent: LiveData<String?> = _toastEvent

    /** 当前账号被删除，需要退出登录并跳转登录页。 */
    private val _logoutAndLoginEvent = MutableLiveData<LogoutAndLoginEvent?>()
    val logoutAndLoginEvent: LiveData<LogoutAndLoginEvent?> = _logoutAndLoginEvent

    /** 需要打开登录页，可能携带回填账号信息。 */
    private val _openLoginPageEvent = MutableLiveData<OpenLoginPageEvent?>()
    val openLoginPageEvent: LiveData<OpenLoginPageEvent?> = _openLoginPageEvent

    /** 已达可管理账号上限，需要提示用户。 */
    private val _showReachMaxTipEvent = MutableLiveData<Int?>()
    val showReachMaxTipEvent: LiveData<Int?> = _showReachMaxTipEvent

    /** 拉取账号列表。 */
    fun loadAccounts() {
        loading.setValue(true)
        // Success replaces both the limit and the whole list. Failure only shows a toast and keeps
        // the previous list on screen.
        ApiServices.getUserService().getAccountSwitchList().enqueue(object : BaseCallBack<AccountSwitchListResponse>() {
            override fun onSuccess3(response: AccountSwitchListResponse?) {
                loading.setValue(false)
                // The fallback here is always the default, not the earlier value. For example, a
                // null or 0 limit gives 5.
                maxAccountCount = resolveMaxAccountCount(response?.maxAccountCount)
                accountItems.clear()
                accountItems.addAll(mapAccounts(response))
                publishList()
            }

            override fun onFailed(code: Int, msg: String) {
                loading.setValue(false)
                showToast(msg)
            }
        })
    }

    /** 点击“添加其他账号”：先确认当前账号列表未达到后端限制。 */
    fun checkAddAccount() {
        loading.setValue(true)
        ApiServices.getUserService().checkAccountAdd().enqueue(object : BaseCallBack<AccountAddCheckResponse>() {
            override fun onSuccess3(response: AccountAddCheckResponse?) {
                loading.setValue(false)
                // Here the fallback is the last known limit. For example, if the earlier limit was
                // 8 and this response has none, it stays 8.
                maxAccountCount = resolveMaxAccountCount(response?.maxAccountCount, maxAccountCount)
                // A null response is treated as allowed and opens the login page.
                if (response != null && !response.canAddAccount) {
                    _showReachMaxTipEvent.setValue(maxAccountCount)
                    return
                }
                _openLoginPageEvent.setValue(OpenLoginPageEvent())
            }

            override fun onFailed(code: Int, msg: String) {
                loading.setValue(false)
                // This code leads to the same limit tip as canAddAccount being false. It shows the
                // cached count, because a failed call brings no new limit.
                if (code == CODE_ADD_LIMIT_EXCEEDED) {
                    _showReachMaxTipEvent.setValue(maxAccountCount)
                    return
                }
                showToast(msg)
            }
        })
    }

    /** 进入编辑模式。 */
    fun enterEditMode() {
        // Returning early avoids publishing the same list again when already editing.
        if (editMode.value == true) return
        editMode.setValue(true)
        publishList()
    }

    /**
     * 点击账号：非当前账号才发起切换；接口成功后通知 View。
     */
    fun switchAccount(item: MyAccountItem) {
        // Tapping the current account does nothing and shows no toast.
        if (item.isCurrent) return

        val sessionId = item.sessionId
        val userId = item.userId
        if (sessionId == null || userId == null) {
            showToast("账号信息错误，请重试")
            return
        }

        loading.setValue(true)
        // A plain Retrofit Callback gives access to the code and data of a failed body. The
        // expired and kicked-out branch needs them for the login hint.
        ApiServices.getUserService().switchAccount(AccountSwitchRequest(sessionId, userId)).enqueue(object : Callback<ApiResponse<JsonElement>> {
            override fun onResponse(
                call: Call<ApiResponse<JsonElement>>,
                response: Response<ApiResponse<JsonElement>>
            ) {
                loading.setValue(false)
                val body = response.body()
                // An HTTP error status and an empty body both end in the fallback toast.
                if (!response.isSuccessful || body == null) {
                    showToast(ERROR_MSG_FALLBACK)
                    return
                }
                if (!body.isSuccess()) {
                    val errorCode = body.code
                    val errorMsg = resolveErrorMsg(body)
                    when (errorCode) {
                        // Both codes show the error text and open the login page with phone input
                        // forced. The phone and dial code are prefilled only if the hint can be
                        // parsed.
                        CODE_SWITCH_EXPIRED,
                        CODE_SWITCH_KICKED_OUT -> {
                            val loginHint = parseLoginHint(body.data)
                            showToast(errorMsg)
                            _openLoginPageEvent.setValue(
                                OpenLoginPageEvent(
                                    defaultPhone = loginHint?.defaultPhone,
                                    defaultDialCode = loginHint?.defaultDialCode,
                                    forcePhoneInput = true
                                )
                            )
                        }
                        else -> showToast(errorMsg)
                    }
                    return
                }

                // A success whose data is missing, JSON null or unparseable gives the fallback
                // toast and no switch event.
                val userInfo = parseUserInfo(body.data)
                if (userInfo == null) {
                    showToast(ERROR_MSG_FALLBACK)
                    return
                }
                _switchSuccess.setValue(userInfo)
            }

            override fun onFailure(call: Call<ApiResponse<JsonElement>>, t: Throwable) {
                loading.setValue(false)
                showToast(ERROR_MSG_FALLBACK)
            }
        })
    }

    /** 切换编辑模式，不请求接口。 */
    fun toggleEditMode() {
        // A null value counts as false, so the first toggle enters edit mode.
        val next = !(editMode.value ?: false)
        editMode.setValue(next)
        publishList()
    }

    /** 编辑模式点击账号：记录待删除账号，由 View 展示确认弹窗。 */
    fun requestDeleteAccount(item: MyAccountItem) {
        // The value stays set until consumePendingDeleteAccount clears it.
        pendingDeleteAccount.setValue(item)
    }

    /** 确认删除：成功后刷新列表；删除的是当前账号时通知 View 退出并跳登录页。 */
    fun removeAccount(item: MyAccountItem) {
        val sessionId = item.sessionId
        val userId = item.userId
        if (sessionId == null || userId == null) {
            showToast("账号信息错误，请重试")
            return
        }

        loading.setValue(true)
        ApiServices.getUserService().removeAccount(AccountRemoveRequest(sessionId, userId)).enqueue(object : BaseCallBack<Boolean>() {
            override fun onSuccess3(result: Boolean?) {
                loading.setValue(false)
                // Both false and null count as failure.
                if (result != true) {
                    showToast("删除失败，请稍后重试")
                    return
                }
                // Removing the current account skips the reload and asks the view to log out
                // instead.
                if (item.isCurrent) {
                    _logoutAndLoginEvent.setValue(LogoutAndLoginEvent())
                    return
                }
                // Reloading fetches the limit again and rebuilds the list, which drops the removed
                // account.
                loadAccounts()
            }

            override fun onFailed(code: Int, msg: String) {
                loading.setValue(false)
                showToast(msg)
            }
        })
    }

    /**
     * Each consume method resets its event to null, so observers should treat null as nothing to
     * do.
     */
    fun consumePendingDeleteAccount() {
        pendingDeleteAccount.setValue(null)
    }

    fun consumeSwitchSuccess() {
        _switchSuccess.setValue(null)
    }

    fun consumeToastEvent() {
        _toastEvent.setValue(null)
    }

    fun consumeLogoutAndLoginEvent() {
        _logoutAndLoginEvent.setValue(null)
    }

    fun consumeOpenLoginPageEvent() {
        _openLoginPageEvent.setValue(null)
    }

    fun consumeShowReachMaxTipEvent() {
        _showReachMaxTipEvent.setValue(null)
    }

    /** 根据 current 标记组装列表；currentUserId 仅作为当前账号兜底。 */
    private fun mapAccounts(response: AccountSwitchListResponse?): List<MyAccountItem> {
        val accounts = response?.accounts.orEmpty()
        // The current user is the first account flagged current. If none is flagged, it is
        // response.currentUserId. For example, with no flags and currentUserId 42, the account
        // with userId 42 becomes current.
        val currentUserId = accounts.firstOrNull { it.current }?.userId ?: response?.currentUserId
        return (response?.accounts.orEmpty()).mapIndexed { index, account ->
            MyAccountItem(
                accountId = (account.userId ?: account.sessionId ?: index.toLong()).toString(),
                sessionId = account.sessionId,
                userId = account.userId,
                nickname = account.nickname.orEmpty(),
                avatar = account.avatar,
                externalId = account.externalId.orEmpty(),
                isCurrent = account.current || (account.userId != null && account.userId == currentUserId)
            )
        }
    }

    /** 生成最终展示列表；编辑模式隐藏“添加其他账号”。 */
    private fun publishList() {
        val isEdit = editMode.value == true
        // Account order follows the response, and the add button is always last outside edit mode.
        val items = accountItems.map { MyAccountListItem(MyAccountListItemType.ACCOUNT, account = it) }.toMutableList()
        if (!isEdit) {
            items.add(MyAccountListItem(MyAccountListItemType.ADD))
        }
        // toList publishes a copy of the working list.
        listItems.setValue(items.toList())
    }

    /**
     * 解析接口 data 中的用户信息。
     */
    private fun parseUserInfo(data: JsonElement?): UserInfo? {
        // runCatching turns a Gson failure on malformed data into null instead of a crash.
        return data?.takeIf { !it.isJsonNull }?.let { runCatching { gson.fromJson(it, UserInfo::class.java) }.getOrNull() }
    }

    /** 从异常响应 data 中提取手机号等登录预填字段。 */
    private fun parseLoginHint(data: JsonElement?): AccountSwitchLoginHint? {
        return AccountSwitchLoginHint.from(data)
    }

    /** 发送 Toast 事件，文案为空时使用默认提示。 */
    private fun showToast(message: String?) {
        // Null, empty or whitespace-only text becomes the fallback message.
        _toastEvent.setValue(message.takeIf { !it.isNullOrBlank() } ?: ERROR_MSG_FALLBACK)
    }

    /** 接口未返回或返回非正数时使用 fallback。 */
    private fun resolveMaxAccountCount(
        responseValue: Int?,
        fallback: Int = DEFAULT_MAX_ACCOUNT_COUNT
    ): Int {
        // For example, 3 stays 3, while 0, -1 or null return the fallback.
        return responseValue?.takeIf { it > 0 } ?: fallback
    }

    /** 优先使用 msg，其次使用字符串类型的 data，最后使用默认文案。 */
    private fun resolveErrorMsg(body: ApiResponse<JsonElement>): String {
        // The checks run in order: non-blank msg, then string data, then the fallback. For
        // example, a blank msg with data "expired" gives "expired", and object data gives the
        // fallback.
        body.msg?.takeIf { !it.isBlank() }?.let { return it }
        val data = body.data
        if (data != null && data.isJsonPrimitive && data.asJsonPrimitive.isString) {
            return data.asString
        }
        return ERROR_MSG_FALLBACK
    }
}
