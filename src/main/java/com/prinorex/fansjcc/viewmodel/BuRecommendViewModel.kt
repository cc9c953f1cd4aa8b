/*
 * Drives the make-up push screen. It loads push records for a 35-day calendar window, lets the
 * user toggle selectable dates, submits a date list, and then marks the chosen dates locally.
 * calculateDateRange produces the window bounds. getMakeUpPushInfoList sets the title and fetches
 * that window. toggleDateSelection builds the selected set, and checkMakeUpPush submits dates.
 * After a submission, calculateContinuousDaysAfterBuSign reads the current selection and
 * updateCalendarAfterBuSign clears it. All loaders share one uiState stream, so whichever callback
 * finishes last decides what the screen shows.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushInfo
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushInfoResp
import com.prinorex.fansjcc.data.reponse_recommend.PushDates
import com.prinorex.fansjcc.data.request.MakeUpPushRequest
import com.prinorex.fansjcc.data.response.MRecommendShortDraBean
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BuRecommendViewModel : BaseViewModel() {
    /**
     * dateFormatter matches the yyyy-MM-dd strings used for requests and calendar keys, while
     * titleFormatter is only for display.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val titleFormatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    /**
     * Starts in LoadingState so the screen shows loading before any response. The state type is
     * BuSignViewModel.UiState.
     */
    private val _uiState = MutableLiveData<BuSignViewModel.UiState?>(BuSignViewModel.UiState.LoadingState)
    val uiState: LiveData<BuSignViewModel.UiState?> get() = _uiState

    /**
     * Starts as an empty set, and every change replaces the whole set so observers are notified.
     */
    private val _selectedDates = MutableLiveData<Set<String>?>(emptySet())
    //用于记录用户在界面上选中的补推日期
    val selectedDates: LiveData<Set<String>?> get() = _selectedDates

    val _recommendShortDramasData = MutableLiveData<MRecommendShortDraBean?>()
    val recommendShortDramasData: LiveData<MRecommendShortDraBean?> get() = _recommendShortDramasData

    private val _makeUpPushInfoData = MutableLiveData<MakeUpPushInfo?>()
    val makeUpPushInfoData: LiveData<MakeUpPushInfo?> get() = _makeUpPushInfoData

    private val _dateRangeTitle = MutableLiveData<String?>()
    val dateRangeTitle: LiveData<String?> get() = _dateRangeTitle

    private val _calendarData = MutableLiveData<MakeUpPushInfoResp?>()
    val calendarData: LiveData<MakeUpPushInfoResp?> get() = _calendarData

    /**
     * Holds the count returned by a successful make-up push, or 0 when the server returns none.
     */
    private val _buRecommendSuccessCount = MutableLiveData<Int?>()
    val buRecommendSuccessCount: LiveData<Int?> get() = _buRecommendSuccessCount

    /**
     * Reformats both ends from yyyy-MM-dd to yyyy.MM.dd joined by a dash. If parsing fails or
     * yields null, the raw input strings are joined instead, so a title is always set.
     */
    private fun updateDateRangeTitle(startDate: String, endDate: String) {
        try {
            val start = dateFormatter.parse(startDate)
            val end = dateFormatter.parse(endDate)
            if (start != null && end != null) {
                val title = "${titleFormatter.format(start)} — ${titleFormatter.format(end)}"
                _dateRangeTitle.value = title
            } else {
                _dateRangeTitle.value = "$startDate — $endDate"
            }
        } catch (e: Exception) {
            _dateRangeTitle.value = "$startDate — $endDate"
        }
    }

    /**
     * 补签后计算连续推荐天数
     */
    fun calculateContinuousDaysAfterBuSign(): Int {
        // Returns 0 when no calendar has been loaded yet.
        val calendarData = _calendarData.value?.pushDates ?: return 0
        val selectedDates = _selectedDates.value ?: emptySet()
        val currentDateStr = _calendarData.value?.currentDate

        // 找到今天的数据
        val todayData = calendarData.find { it.isTodayDate(currentDateStr) }
        // Today must be inside the loaded window, otherwise the streak is 0.
        if (todayData == null) return 0

        // 构建日期到数据的映射
        val dateToData = calendarData.associateBy { it.checkinDate }

        var continuousDays = 1  // 今天本身算1天
        // The walk back starts from today's entry date, as given by currentDate.
        val calendar = Calendar.getInstance()
        // The walk uses today's entry date. If that is null, the calendar keeps the device's
        // current time.
        todayData.checkinDate?.let { dateFormatter.parse(it) }?.let { calendar.time = it }

        // 向前检查昨天、前天...（不跳空）
        while (true) {
            calendar.add(Calendar.DATE, -1)
            val dateStr = dateFormatter.format(calendar.time)
            val dayData = dateToData[dateStr]

            // A day extends the streak if it was sent, was already made up, or is selected for
            // make-up. For example, if yesterday was sent, the day before is selected, and the day
            // before that is unsent, the result is 3. A date missing from the loaded window also
            // ends the streak.
            if (dayData != null && (dayData.isSent() || dayData.isMakeupDone() || selectedDates.contains(dateStr))) {
                continuousDays++
            } else {
                break  // 中间出现空断或未推荐，停止计算
            }
        }

        return continuousDays
    }

    /**
     * 计算日期区间
     *
     * @param currentDate 当前日期
     * @param weekOffset 偏移页数（每页5周，0=当前页）
     * @return Pair<开始日期, 结束日期>，格式 yyyy-MM-dd
     */
    fun calculateDateRange(currentDate: Calendar, weekOffset: Int): Pair<String, String> {
        // 1. 获取当前日期所在周的周日作为基准日期
        val calendar = currentDate.clone() as Calendar
        // Moves forward to the Sunday of the current week, or stays put if today is Sunday. For
        // example, a Wednesday advances 4 days.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, 1)
        }
        val baseSunday = calendar.clone() as Calendar

        // 2. 应用周偏移（以5周为一页翻页）
        baseSunday.add(Calendar.WEEK_OF_YEAR, weekOffset * 5)

        // 3. 计算起始日期（基准周日往前推34天）
        val startSunday = baseSunday.clone() as Calendar
        // Subtracting 34 days from the end Sunday gives the Monday five weeks earlier, so the
        // window is 35 days inclusive. A weekOffset of -1 first shifts the end Sunday back 35
        // days, which pages back by exactly one window.
        startSunday.add(Calendar.DATE, -34)

        val startDateStr = dateFormatter.format(startSunday.time)
        val endDateStr = dateFormatter.format(baseSunday.time)

        return Pair(startDateStr, endDateStr)
    }

    /**
     * 补推请求
     */
    fun checkMakeUpPush(dates: List<String>) {
        // An empty list sends nothing and leaves uiState unchanged.
        if (dates.isNotEmpty()) {
            _uiState.value = BuSignViewModel.UiState.LoadingState
            ApiServices.getUserService().makeUpPush(MakeUpPushRequest(dates))
                .enqueue(object : BaseCallBack<Int?>() {
                    override fun onFailed(code: Int, message: String?) {
                        // The state returns to ready before the toast, so the screen does not stay
                        // stuck loading on failure.
                        _uiState.value = BuSignViewModel.UiState.ReadyState
                        ToastUtils2.showShort(message ?: "补签失败")
                    }

                    override fun onSuccess3(data: Int?) {
                        _uiState.value = BuSignViewModel.UiState.ReadyState
                        _buRecommendSuccessCount.value = data ?: 0
                    }
                })
        }
    }

    /**
     * 清空选中
     */
    fun clearSelection() {
        // Assigns a new empty set rather than clearing in place, so observers are notified.
        _selectedDates.value = emptySet()
    }

    /**
     * 获取补推信息
     */
    fun getMakeUpPushInfo(showLoading: Boolean = true) {
        ApiServices.getUserService().getMakeUpPushInfo("", "").enqueue(object : BaseCallBack<MakeUpPushInfo?>() {
            override fun onFailed(code: Int, message: String?) {
                // With showLoading false, a failure is silent and a success stores the data
                // without touching uiState. This suits background refreshes.
                if (showLoading) {
                    _uiState.value = BuSignViewModel.UiState.ErrorState(message ?: "加载失败")

                }
            }

            override fun onSuccess3(data: MakeUpPushInfo?) {
                _makeUpPushInfoData.value = data
                if (showLoading) {
                    _uiState.value = BuSignViewModel.UiState.ReadyState
                }
            }
        })
    }

    /**
     * 获取补推日历数据
     */
    fun getMakeUpPushInfoList(startDate: String, endDate: String) {
        // 更新标题
        updateDateRangeTitle(startDate, endDate)
        // The title updates immediately, before the response arrives, so it reflects the requested
        // range even if the request fails.
        ApiServices.getUserService().getMakeUpPushInfoList(startDate, endDate)
            .enqueue(object : BaseCallBack<MakeUpPushInfoResp?>() {
                override fun onFailed(code: Int, message: String?) {
                    _uiState.value = BuSignViewModel.UiState.ErrorState(message ?: "加载失败")
                }

                override fun onSuccess3(data: MakeUpPushInfoResp?) {
                    _calendarData.value = data
                    _uiState.value = BuSignViewModel.UiState.ReadyState
                }
            })
    }

    /**
     * 请求我的推荐
     */
    fun getMyRecommendation(page: Int, pageSize: Int) {
        ApiServices.getUserService().getMyRecommendationPage(page, pageSize).enqueue(object : BaseCallBack<MRecommendShortDraBean?>() {
            override fun onFailed(code: Int, message: String?) {
                _uiState.value = BuSignViewModel.UiState.ErrorState(message ?: "加载失败")
            }

            override fun onSuccess3(data: MRecommendShortDraBean?) {
                _recommendShortDramasData.value = data
                _uiState.value = BuSignViewModel.UiState.ReadyState
            }
        })
    }

    /**
     * 获取选中的补推日期列表
     */
    fun getSelectedDatesList(): List<String> {
        // Kotlin's set plus and minus build insertion-ordered sets, so the list follows the order
        // in which dates were selected.
        return _selectedDates.value?.toList() ?: emptyList()
    }

    /**
     * 切换日期选中状态
     */
    fun toggleDateSelection(dateStr: String?, calendarDay: PushDates) {
        // Taps on days that are not selectable, or that have no date string, are ignored.
        if (calendarDay.isSelectable() && dateStr != null) {
            val currentSelected = _selectedDates.value ?: emptySet()
            val newSelected = if (currentSelected.contains(dateStr)) {
                currentSelected - dateStr
            } else {
                currentSelected + dateStr
            }
            _selectedDates.value = newSelected
        }
    }

    /**
     * 补签成功后，更新日历显示
     * 将用户选中日期的 checkinStatus 改为 "0"
     */
    fun updateCalendarAfterBuSign() {
        // This does nothing unless there is a non-empty selection and a loaded calendar.
        val selectedDates = _selectedDates.value ?: return
        if (selectedDates.isEmpty()) return

        val currentCalendarData = _calendarData.value ?: return
        // For example, with the selection {A, B}, only the entries whose checkinDate is A or B get
        // status "0". All other entries are kept as is.
        val updatedPushDates = currentCalendarData.pushDates.map { dateItem ->
            if (selectedDates.contains(dateItem.checkinDate)) {
                // 将选中日期的 checkinStatus 改为 "0"
                dateItem.copy(status = "0")
            } else {
                dateItem
            }
        }

        // 更新日历数据
        _calendarData.value = currentCalendarData.copy(pushDates = updatedPushDates)

        // 清除选中状态
        _selectedDates.value = emptySet()
    }
}
