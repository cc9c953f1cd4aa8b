/*
 * Holds the state for a calendar screen where past send days can be picked and filled in
 * retroactively. Each load method calls the repository or the user service and writes the result
 * into its own AppLiveData, which is exposed read-only as LiveData. loadHomeData and
 * loadCalendarData both write the shared uiState, so the state shows whichever of them answered
 * last. calculateDateRange produces the yyyy-MM-dd pair that loadCalendarData sends, and toggled
 * dates use the same string form as the loaded days' sendDate. updateCalendarAfterBuTou reads the
 * current selection to patch the loaded days and then clears it, so it has to run before
 * clearSelection.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.RetroactivelyRequest
import com.prinorex.fansjcc.data.response.StarlightSendCalendarDay
import com.prinorex.fansjcc.data.response.StarlightSendHomeData
import com.prinorex.fansjcc.data.response.UserStarlightWarehousePreviewResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.repository.StarlightSendRepository
import com.prinorex.fansjcc.toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StarlightSendCalendarViewModel : BaseViewModel() {
    
    private val repository = StarlightSendRepository()
    
    // UI状态
    private val _uiState = AppLiveData<UiState>(UiState.LoadingState)
    val uiState: LiveData<UiState> = _uiState
    
    // 首页数据
    private val _homeData = AppLiveData<StarlightSendHomeData?>()
    val homeData: LiveData<StarlightSendHomeData?> = _homeData
    
    // 仓库预览
    private val _warehousePreview = AppLiveData<List<UserStarlightWarehousePreviewResponse>>(emptyList())
    val warehousePreview: LiveData<List<UserStarlightWarehousePreviewResponse>> = _warehousePreview
    
    // 日历数据
    private val _calendarData = AppLiveData<List<StarlightSendCalendarDay>>(emptyList())
    val calendarData: LiveData<List<StarlightSendCalendarDay>> = _calendarData
    
    // 选中的日期
    private val _selectedDates = AppLiveData<Set<String>>(emptySet())
    val selectedDates: LiveData<Set<String>> = _selectedDates
    
    // 日期范围标题
    private val _dateRangeTitle = AppLiveData<String>()
    val dateRangeTitle: LiveData<String> = _dateRangeTitle

    /**
     * Receives the string returned by a successful reissue request in sendRetroactively.
     */
    private val _buTouSucc = AppLiveData<String>()
    val buTouSucc: LiveData<String> = _buTouSucc

    /**
     * Formats request dates and lookup keys as yyyy-MM-dd, while titleFormatter formats only the
     * dotted display title.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val titleFormatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    
    /**
     * With showLoading false the call is a silent refresh: uiState is never touched, and on
     * failure homeData keeps its old value.
     */
    fun loadHomeData(showLoading: Boolean = true) {
        if (showLoading) {
            _uiState.value = UiState.LoadingState
        }
        repository.fetchSendHome(object : com.prinorex.fansjcc.callback.BaseCallBack<StarlightSendHomeData>() {
            override fun onSuccess3(data: StarlightSendHomeData?) {
                _homeData.value = data
                if (showLoading) {
                    _uiState.value = UiState.SuccessState
                }
            }
            override fun onFailed(code: Int, message: String?) {
                if (showLoading) {
                    _uiState.value = UiState.ErrorState(message ?: "加载失败")
                }
            }
        })
    }
    
    /**
     * Advances a copy of currentDate to the next Sunday, or keeps it if it already is one, and
     * then moves weeksAhead blocks of five weeks. The start is 34 days earlier, so the window is
     * always 35 days from a Monday to a Sunday. Example: on a Wednesday with weeksAhead 0, the end
     * is the Sunday four days later and the start is the Monday five weeks before it; with
     * weeksAhead 1, both ends move 35 days later.
     */
    fun calculateDateRange(currentDate: Calendar, weeksAhead: Int): Pair<String, String> {
        // 1. 找到当前日期的周日
        val currentSunday = currentDate.clone() as Calendar
        while (currentSunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            currentSunday.add(Calendar.DAY_OF_MONTH, 1)
        }
        
        // 2. 计算目标周的周日
        val targetSunday = currentSunday.clone() as Calendar
        targetSunday.add(Calendar.WEEK_OF_YEAR, weeksAhead * 5)
        
        // 3. 起始日期为目标周日往前推34天
        val startSunday = targetSunday.clone() as Calendar
        startSunday.add(Calendar.DAY_OF_MONTH, -34)
        
        return Pair(
            dateFormatter.format(startSunday.time),
            dateFormatter.format(targetSunday.time)
        )
    }
    
    /**
     * Turns yyyy-MM-dd into yyyy.MM.dd for display. If parsing fails or gives null, the raw
     * strings are joined instead, so a title is always set.
     */
    private fun updateDateRangeTitle(start: String, end: String) {
        try {
            val startDate = dateFormatter.parse(start)
            val endDate = dateFormatter.parse(end)
            if (startDate != null && endDate != null) {
                _dateRangeTitle.value = "${titleFormatter.format(startDate)} — ${titleFormatter.format(endDate)}"
            } else {
                _dateRangeTitle.value = "$start — $end"
            }
        } catch (e: Exception) {
            _dateRangeTitle.value = "$start — $end"
        }
    }
    
    /**
     * The title changes at once, even when the request later fails.
     */
    fun loadCalendarData(startDate: String, endDate: String) {
        // 先更新日期范围标题
        updateDateRangeTitle(startDate, endDate)
        
        repository.fetchSendCalendar(startDate, endDate, object : com.prinorex.fansjcc.callback.BaseCallBack<List<StarlightSendCalendarDay>>() {
            override fun onSuccess3(data: List<StarlightSendCalendarDay>?) {
                val calendarDays = data ?: emptyList()
                _calendarData.value = calendarDays
                _uiState.value = UiState.SuccessState
            }
            
            override fun onFailed(code: Int, message: String?) {
                _uiState.value = UiState.ErrorState(message ?: "加载失败")
            }
        })
    }

    /**
     * On failure the preview is reset to an empty list, so stale items are not kept.
     */
    fun loadWarehousePreview() {
        repository.fetchWarehousePreview(object : com.prinorex.fansjcc.callback.BaseCallBack<List<UserStarlightWarehousePreviewResponse>>() {
            override fun onSuccess3(data: List<UserStarlightWarehousePreviewResponse>?) {
                _warehousePreview.value = data ?: emptyList()
            }
            override fun onFailed(code: Int, message: String?) {
                _warehousePreview.value = emptyList()
            }
        })
    }
    
    /**
     * Days that are not selectable are ignored. Otherwise a new set is built with the date added
     * or removed, so observers get a fresh instance each time.
     */
    fun toggleDateSelection(date: String, calendarDay: StarlightSendCalendarDay) {
        if (!calendarDay.isSelectable) return

        val currentSelected = _selectedDates.value ?: emptySet()
        _selectedDates.value = if (currentSelected.contains(date)) {
            currentSelected - date
        } else {
            currentSelected + date
        }
    }
    
    fun clearSelection() {
        _selectedDates.value = emptySet()
    }
    
    fun getSelectedDatesList(): List<String> {
        return _selectedDates.value?.toList() ?: emptyList()
    }

    /**
     * Counts the streak that would result if the selected days were filled in. It returns 0 unless
     * today's loaded day has sendStatus 1. Then, starting at 1, it walks back one day at a time
     * from the device clock and stops at the first date that is not in the loaded data or is
     * neither sent nor selected. Example: yesterday sent, the day before selected, and the day
     * before that neither gives 3.
     */
    fun calculateContinuousDaysAfterBuTou(): Int {
        val calendarData = _calendarData.value ?: return 0
        val selectedDates = _selectedDates.value ?: emptySet()
        val todayCalendarDay = calendarData.firstOrNull { it.isTodayDate } ?: return 0
        
        if (todayCalendarDay.sendStatus != 1) {
            return 0
        }
        
        // The map is keyed by sendDate; with duplicate dates the last entry wins.
        val sortedDataByDateDesc = calendarData.associateBy { it.sendDate }
        
        var continuousDays = 1
        val calendar = Calendar.getInstance()
        
        while (true) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val dateKey = dateFormatter.format(calendar.time)
            val dayData = sortedDataByDateDesc[dateKey] ?: break
            
            if (!dayData.isSent && !selectedDates.contains(dateKey)) {
                break
            }
            continuousDays++
        }
        
        return continuousDays
    }
    
    /**
     * Only sends the request. On failure a toast is shown when there is a message, and the
     * calendar and the selection are left as they were.
     */
    fun sendRetroactively(selectedDates: List<String>) {
        val retroactivelyRequest = RetroactivelyRequest(selectedDates)
        ApiServices.getUserService().getReissueSign(retroactivelyRequest).enqueue(object : com.prinorex.fansjcc.callback.BaseCallBack<String>() {
            override fun onSuccess3(data: String?) {
                _buTouSucc.value = data
            }

            override fun onFailed(code: Int, message: String?) {
                if (message != null) {
                    ToastUtils2.showShort(message)
                }
            }
        })
    }
    
    /**
     * Each loaded day whose sendDate is selected is rebuilt through copy, keeping sendDate and
     * setting the next two constructor values to 2 and 0. It does nothing if there is no selection
     * or no data.
     */
    fun updateCalendarAfterBuTou() {
        val selectedDates = _selectedDates.value ?: return
        if (selectedDates.isEmpty()) return
        
        val currentData = _calendarData.value ?: return
        val updatedData = currentData.map { day ->
            if (selectedDates.contains(day.sendDate)) {
                day.copy(day.sendDate, 2, 0)
            } else {
                day
            }
        }
        
        _calendarData.value = updatedData
        clearSelection()
    }
    
    /**
     * Screen state written by loadHomeData and loadCalendarData; ErrorState carries the server
     * message or a fallback text.
     */
    sealed class UiState {
        object LoadingState : UiState()
        object SuccessState : UiState()
        data class ErrorState(val message: String) : UiState() {
            override fun toString(): String = "Error(message=$message)"
        }
    }
}
