/*
 * Backs a check-in and backfill ("补签") calendar screen. It loads home info, achievements and a
 * date range of calendar days from ApiServices.getUserService(), and publishes the results through
 * LiveData together with one shared UiState. Users toggle selectable days into a set of date
 * strings, and backfillCheckin submits a list of dates. updateCalendarAfterBuSign then marks the
 * still-selected days as checked and backfilled and clears the set, so it must run before
 * clearSelection. checkin compares today against the date stored by setPageLoadDate, and all date
 * matching uses "yyyy-MM-dd" strings from one formatter.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.reponse_sign.BuSigMyHome
import com.prinorex.fansjcc.data.reponse_sign.SignResp
import com.prinorex.fansjcc.data.request.BuSignRangeRequest
import com.prinorex.fansjcc.data.request.BuSignRequest
import com.prinorex.fansjcc.data.response.BuSignRanResp
import com.prinorex.fansjcc.data.response.SignAchieveItem
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.ToastUtils2
import java.util.Calendar
import java.util.Date

class BuSignViewModel : BaseViewModel() {

    /**
     * Starts as Loading. When getMySignHomeInfo runs with showLoading false, only a
     * loadCalendarData success or failure moves it on.
     */
    private val _uiState = MutableLiveData<UiState>(UiState.LoadingState)
    val uiState: LiveData<UiState> = _uiState

    private val _homeData = MutableLiveData<BuSigMyHome>()
    val homeData: LiveData<BuSigMyHome> = _homeData

    private val _calendarData = MutableLiveData<List<BuSignRanResp>>(emptyList())
    val calendarData: LiveData<List<BuSignRanResp>> = _calendarData

    /**
     * A new Set is assigned on every change rather than mutated, so observers are notified on each
     * toggle.
     */
    private val _selectedDates = MutableLiveData<Set<String>>(emptySet())
    val selectedDates: LiveData<Set<String>> = _selectedDates

    private val _dateRangeTitle = MutableLiveData<String>()
    val dateRangeTitle: LiveData<String> = _dateRangeTitle

    // 成就数据
    private val _achieveData = MutableLiveData<List<SignAchieveItem>>()
    val achieveData: LiveData<List<SignAchieveItem>> = _achieveData

    private val _buSignSucc = MutableLiveData<Int>()
    val buSignSucc: LiveData<Int> = _buSignSucc

    private val _checkinSucc = MutableLiveData<Boolean>()
    val checkinSucc: LiveData<Boolean> = _checkinSucc

    private val _checkinCrossDay = MutableLiveData<Boolean>()
    val checkinCrossDay: LiveData<Boolean> = _checkinCrossDay

    /**
     * Null until setPageLoadDate runs, and while it is null isCrossDay returns false.
     */
    private var pageLoadDate: String? = null
    /**
     * The calendar items' checkinDate values are matched against this formatter's output, so both
     * must use the same "yyyy-MM-dd" form.
     */
    private val dateFormatter = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
    private val titleFormatter = java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.getDefault())

    /**
     * 获取当前登录用户信息
     */
    fun getUserInfo() {
        // 检查是否已登录
        if (!LoginManager.getInstance().isLoggedIn()) {
            // 未登录时不调用 API
            return
        }
        // UserInfoCallback only writes the result into UserInfoHolder. This ViewModel exposes
        // nothing from it.
        ApiServices.getUserService().getLoginUserInfo().enqueue(UserInfoCallback())
    }

    /**
     * 页面加载时记录日期（用于跨天检测）
     */
    fun setPageLoadDate() {
        pageLoadDate = dateFormatter.format(Date())
    }

    /**
     * 检测是否跨天
     */
    fun isCrossDay(): Boolean {
        val currentDate = dateFormatter.format(Date())
        // True only when a load date was recorded and the formatted day has changed since, for
        // example after the screen stays open past midnight.
        return pageLoadDate != null && pageLoadDate != currentDate
    }

    /**
     * 获取首页详情信息
     */
    fun getMySignHomeInfo(requestId: String?, showLoading: Boolean = true) {
        // With showLoading false, neither success nor failure touches uiState, so a failure goes
        // unreported.
        if (showLoading) _uiState.setValue(UiState.LoadingState)

        ApiServices.getUserService().getSignHome(requestId).enqueue(object : BaseCallBack<BuSigMyHome?>() {
            override fun onSuccess3(response: BuSigMyHome?) {
                _homeData.setValue(response)
                if (showLoading) _uiState.setValue(UiState.ReadyState)
            }

            override fun onFailed(code: Int, message: String?) {
                if (showLoading) _uiState.setValue(UiState.ErrorState(message ?: "加载失败"))
            }
        })
    }

    /**
     * 获取签到成就列表
     */
    fun getSignAchievements(celebrityId: String) {
        ApiServices.getUserService().getSignAchievements(celebrityId).enqueue(object : BaseCallBack<List<SignAchieveItem>?>() {
            override fun onSuccess3(response: List<SignAchieveItem>?) {
                _achieveData.setValue(response ?: emptyList())
            }

            override fun onFailed(code: Int, message: String?) {
                ToastUtils2.showShort(message ?: "获取成就失败")
            }
        })
    }

    /**
     * 加载日历数据
     */
    fun loadCalendarData(requestId: String?, start: String?, end: String?) {
        // The title is set before the request is sent, so it changes even if the request fails.
        // Null bounds become empty strings, which fall back to the raw title.
        updateDateRangeTitle(start ?: "", end ?: "")

        val request = BuSignRangeRequest(requestId, null, start, end)

        ApiServices.getUserService().getSignRange(request).enqueue(object : BaseCallBack<List<BuSignRanResp>?>() {
            override fun onSuccess3(response: List<BuSignRanResp>?) {
                // Null entries in the response are dropped, and a null response becomes an empty
                // list.
                val dataList = response?.filterNotNull() ?: emptyList<BuSignRanResp>()
                _calendarData.setValue(dataList)
                // Sets Ready no matter which call set Loading.
                _uiState.setValue(UiState.ReadyState)
            }

            override fun onFailed(code: Int, message: String?) {
                _uiState.setValue(UiState.ErrorState(message ?: "加载失败"))
            }
        })
    }

    /**
     * 更新日期范围标题，日期无法解析时直接显示原字符串
     */
    private fun updateDateRangeTitle(startStr: String, endStr: String) {
        try {
            // parse throws on text it cannot read. The catch turns that into the raw "start — end"
            // title.
            val startDate = dateFormatter.parse(startStr)
            val endDate = dateFormatter.parse(endStr)

            if (startDate != null && endDate != null) {
                val formattedStart = titleFormatter.format(startDate)
                val formattedEnd = titleFormatter.format(endDate)
                _dateRangeTitle.setValue("$formattedStart — $formattedEnd")
            } else {
                _dateRangeTitle.setValue("$startStr — $endStr")
            }
        } catch (e: Exception) {
            _dateRangeTitle.setValue("$startStr — $endStr")
        }
    }

    /**
     * 切换日期选中状态
     */
    fun toggleDateSelection(date: String?, calendarDay: BuSignRanResp) {
        // Days the item reports as not selectable are ignored, and so are null dates.
        if (!calendarDay.isSelectable() || date == null) return

        val currentSelected = _selectedDates.value ?: emptySet()
        // For example, with {A} selected, toggling A gives {} and toggling B gives {A, B}.
        val newSelected = if (date in currentSelected) {
            currentSelected - date
        } else {
            currentSelected + date
        }
        _selectedDates.setValue(newSelected)
    }

    /**
     * 清除选中
     */
    fun clearSelection() {
        _selectedDates.setValue(emptySet())
    }

    /**
     * 获取选中的日期列表
     */
    fun getSelectedDatesList(): List<String> {
        return _selectedDates.value?.toList() ?: emptyList()
    }

    /**
     * 执行补签
     */
    fun backfillCheckin(requestId: String?, dates: List<String>) {
        // An empty list sends nothing and leaves uiState unchanged.
        if (dates.isEmpty()) return

        _uiState.setValue(UiState.LoadingState)

        val request = BuSignRequest(requestId, dates)
        ApiServices.getUserService().backfillSign(request).enqueue(object : BaseCallBack<Int?>() {
            override fun onSuccess3(response: Int?) {
                _uiState.setValue(UiState.ReadyState)
                // A null result is passed on as 0. The meaning of the Int comes from the server.
                _buSignSucc.setValue(response ?: 0)
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure sets Ready, not ErrorState, and the message is only shown as a toast.
                _uiState.setValue(UiState.ReadyState)
                ToastUtils2.showShort(message ?: "补签失败")
            }
        })
    }

    /**
     * 执行签到
     */
    fun checkin(requestId: String?): Boolean {
        // Returns true when the day has changed, and then only checkinCrossDay is signalled. False
        // means a request was sent, not that it succeeded.
        if (isCrossDay()) {
            _checkinCrossDay.setValue(true)
            return true
        }
        _uiState.setValue(UiState.LoadingState)

        ApiServices.getUserService().signInFansClub(requestId).enqueue(object : BaseCallBack<SignResp?>() {
            override fun onSuccess3(response: SignResp?) {
                _uiState.setValue(UiState.ReadyState)
                // The SignResp body is ignored, and only a true flag is emitted.
                _checkinSucc.setValue(true)
            }

            override fun onFailed(code: Int, message: String?) {
                _uiState.setValue(UiState.ReadyState)
                // A null message shows nothing.
                message?.let { ToastUtils2.showShort(it) }
            }
        })
        return false
    }

    /**
     * 更新日历（签到后）
     */
    fun updateCalendarAfterCheckin() {
        // If no calendar has been loaded, nothing changes. Only the item whose checkinDate equals
        // today's formatted date is marked checked.
        val currentList = _calendarData.value ?: return
        val today = dateFormatter.format(Date())

        val updatedList = currentList.map { day ->
            if (day.checkinDate == today) {
                // 签到成功后：取消选中，设置为已签到
                day.copy(checked = true)
            } else {
                day
            }
        }
        _calendarData.setValue(updatedList)
    }

    /**
     * 更新日历（补签后）
     */
    fun updateCalendarAfterBuSign() {
        // Relies on the selection still holding the submitted dates. If it was cleared first, the
        // calendar is left as it was.
        val selectedSet = _selectedDates.value ?: return
        if (selectedSet.isEmpty()) return

        val currentList = _calendarData.value ?: return
        val updatedList = currentList.map { day ->
            if (day.checkinDate in selectedSet) {
                // 补签日期：取消选中，标记为已签到、已补签
                day.copy(checked = true, markup = true)
            } else {
                day
            }
        }
        _calendarData.setValue(updatedList)
        _selectedDates.setValue(emptySet())
    }

    /**
     * 计算补签后的连续签到天数（含今天）
     */
    fun calculateContinuousDaysAfterBuSign(): Int {
        // Returns 0 when there is no calendar or when today's item is not checked. For example, if
        // today is checked, yesterday is sent, the day before is only selected for backfill and
        // the day before that is neither, the result is 3.
        val daysList = _calendarData.value ?: return 0
        val syncedDateSet = _selectedDates.value ?: emptySet() // “已选补签日期(待提交)”
        val dateFormat = dateFormatter

        // 今天（实际今天）
        val today = daysList.firstOrNull { it.isTodayDate() }

        // 只有“今天已签到”才计算连续天数
        if (today?.checked != true) return 0

        // 日期 -> 当日数据
        val sentMap = daysList.associateBy { it.checkinDate }

        // 今天计为 1 天，再从昨天往前数；日期不在日历中，或既未签到也未选中补签时停止
        val cal = Calendar.getInstance()
        var count = 1

        // The walk stops at the first date missing from the loaded calendar, so the count can
        // never reach back past the range's start.
        while (true) {
            cal.add(Calendar.DATE, -1)

            val dateStr = dateFormat.format(cal.time)
            val dayData = sentMap[dateStr]

            if (dayData == null || (!dayData.isSent() && dateStr !in syncedDateSet)) break
            count++
        }

        return count
    }

    /**
     * 计算日期范围：结束日期为本周日向后偏移 weekOffset * 5 周，开始日期为结束日期前 34 天
     */
    fun calculateDateRange(currentDate: Calendar, weekOffset: Int): Pair<String, String> {
        // Works on a clone, so the caller's Calendar is not moved. The loop advances to the next
        // Sunday, or stays put if the date is already a Sunday.
        val calendar = currentDate.clone() as Calendar
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, 1)
        }
        val end = (calendar.clone() as Calendar).apply {
            // Each weekOffset step moves five weeks. The start is 34 days before this Sunday, a
            // Monday, so the range covers exactly 35 days. For example, offset -1 gives the
            // five-week block just before offset 0.
            add(Calendar.WEEK_OF_YEAR, weekOffset * 5)
        }
        val start = (end.clone() as Calendar).apply {
            add(Calendar.DATE, -34)
        }
        return Pair(dateFormatter.format(start.time), dateFormatter.format(end.time))
    }

    /**
     * A single state shared by every request in this ViewModel, so the last callback to finish
     * decides what is shown.
     */
    sealed class UiState {
        object LoadingState : UiState()
        object ReadyState : UiState()
        data class ErrorState(val message: String) : UiState() {
            /**
             * Prints as "Error(...)" rather than "ErrorState(...)".
             */
            override fun toString(): String = "Error(message=$message)"
        }
    }
}
