/*
 * Runs the flow for launching, rescheduling and cancelling a star rally activity for a group. The
 * user picks a day, hour and minute in the current month in a picker dialog. The pick is turned
 * into text with a string resource and parsed back with the day-hour-minute pattern. It is then
 * checked against a window of 10 minutes to 48 hours from now and against the caller's owner or
 * admin role, and sent as a "yyyy-MM-dd HH:mm:00" string. `response` should be set before `edit`
 * or `launchGathering`, because the ids and role come from it. Each successful server call posts
 * true to `updateCurrActivityLiveData`.
 */
package com.prinorex.fansjcc.viewmodel

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response
import com.prinorex.fansjcc.dialog.team.StarActChangeDialog
import com.prinorex.fansjcc.dialog2.DayHourMinutePickerDialog
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.callback.DialogCallback
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.BooleanUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import java.util.Calendar

class StarLightGatheringLaunchViewModel:BaseViewModel() {

    /**
     * Asks the server to cancel the activity with this id. On success it posts true to
     * updateCurrActivityLiveData so observers can reload. On failure a non-null server message is
     * shown as a toast, and onError does nothing.
     */
    internal fun cancelStarActivity(id:Long?,groupId:Long?) {
        ApiServices.getUserService().cancelStarRallyActivity(id).enqueue(object:
            DataCallBack<Any>() {
            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

            override fun onError(pageInfo: PageInfo?) {
            }

            override fun onDataResult(data: Any?, message: String?) {
                updateCurrActivityLiveData.value = true
            }

        })
    }

    /**
     * Current activity info: cancel and update read its id, launch and update read its groupId,
     * and the permission check reads its role. While it is null all of these are null.
     */
    var response: CurrentActivityInfoV2Response? = null
    private var selectedDay = 0
    private var selectedHour = 0
    private var selectedMinute = 0
    /**
     * Last picked or confirmed time text. It seeds the picker in launch mode and is what edit
     * copies and what getTimeFormatUi shows in the cancel prompt.
     */
    private var contentCurr = ""
    /**
     * Set only in trylaunchStartAct after every check passes. The launch and update requests send
     * this value, not the picker text.
     */
    private var fullDateTimeString: String? = null // 完整日期时间字符串
    /**
     * Working copy for the edit flow. It is taken from contentCurr when edit starts, and
     * update-mode picks write here so the picker reopens on the last try.
     */
    private var contentCurrUpdate = ""
    // 格式化时间文本为用户可读字符串
    private fun formatTimeText(context: Context, day: Int, hour: Int, minute: Int): String {
        return context.getString(R.string.oj, day, hour, minute)
    }

    // 获取当前月份可选的日期范围（今天到月末）
    private fun getCurrentMonthDayRange(): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        // minDay is today, so days earlier in the month cannot be chosen. For example, on the 28th
        // of a 30-day month the range is 28..30.
        val minDay = calendar.get(Calendar.DAY_OF_MONTH)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return Pair(minDay, maxDay)
    }

    // 解析 contentCurr 中的时间信息
    private fun parseTimeFromText(text: String?): Triple<Int, Int, Int>? {
        if (text.isNullOrEmpty()) return null
        return try {
            // find matches anywhere in the text, so "8日3时8分" gives (8, 3, 8) even with other text
            // around it. A digit run too long for Int throws in toInt, which is caught and becomes
            // null.
            val dayPattern = "(\\d+)日(\\d+)时(\\d+)分".toRegex()
            val matchResult = dayPattern.find(text)
            matchResult?.let {
                val (day, hour, minute) = it.destructured
                Triple(day.toInt(), hour.toInt(), minute.toInt())
            }
        } catch (e: Exception) {
            null
        }
    }

    // 获取 contentCurr 对应的完整日期时间字符串供UI显示
    private fun getTimeFormatUi():String{
        // Empty text is returned unchanged, so the prompt shows nothing instead of a bad date.
        if(TextUtils.isEmpty(contentCurr)){
            return contentCurr
        }

        val timeTriple = parseTimeFromText(contentCurr)
        return if (timeTriple != null) {
            val (day, hour, minute) = timeTriple
            // 获取当前月份作为默认月份
            val calendar = Calendar.getInstance()
            // The month always comes from today, not from any stored value. With month 3 and
            // parsed (8, 3, 8), the result is "03-08 03:08".
            val month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 从 0 开始

            String.format("%02d-%02d %02d:%02d", month, day, hour, minute)
        } else {
            // Text that does not match the pattern is shown as it is.
            contentCurr // 如果解析失败，返回原始文本
        }
    }

    /**
     * Shows the change-or-cancel dialog. Positive opens the picker in update mode, seeded from
     * contentCurrUpdate. Negative shows a confirm text with the formatted time, and confirming it
     * cancels the activity.
     */
    fun edit(context: Context, fragmentManager: FragmentManager) {
        // Restarts the edit from the confirmed time, dropping any earlier unconfirmed reschedule
        // pick.
        contentCurrUpdate = contentCurr

        var strDlg = StarActChangeDialog.newInstance()
        strDlg.onPositiveCallback = {
            selectWheelTimeOnDlg(context,contentCurrUpdate, true)
        }
        strDlg.onNegativeCallback = {
            DialogHelper2.showTextDialog(
                strDlg.requireContext(),
                strDlg.getString(R.string.Tj, getTimeFormatUi()),
                StarLightGatheringLaunchViewModelDialogCallback(this)
            )
        }
        strDlg.show(fragmentManager, "StarActChangeDialog")
    }

    /**
     * Handles the cancel prompt. Both buttons dismiss the dialog, and only confirm sends the
     * cancel request, using response's id.
     */
    class StarLightGatheringLaunchViewModelDialogCallback(val model:StarLightGatheringLaunchViewModel) :
        DialogCallback {
        override fun onCancel(dialog: Dialog?) {
            dialog?.dismiss()
        }

        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
            model.cancelStarActivity(model.response?.id,model.response?.groupId)

        }

    }

    fun launchGathering(context: Context) {
        selectWheelTimeOnDlg(context,contentCurr, false)
    }



    /**
     * isUpdate chooses between rescheduling (update request, contentCurrUpdate) and a first launch
     * (launch request, contentCurr). The default time is now plus 11 minutes, one minute past the
     * 10-minute minimum checked later.
     */
    private fun selectWheelTimeOnDlg(context: Context,contentCurr:String?, isUpdate: Boolean = false) {
        // 计算默认时间（当前时间+11分钟）
        val calendar = Calendar.getInstance()
        val calendarNew = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 11)
        }

        // 获取当前日期信息用于默认值
        var defaultDay = calendarNew.get(Calendar.DAY_OF_MONTH)
        var defaultHour = calendarNew.get(Calendar.HOUR_OF_DAY)
        var defaultMinute = calendarNew.get(Calendar.MINUTE)

        // 获取当前月份的日期范围（用于日期选择器的最大最小值）
        val (minDay, maxDay) = getCurrentMonthDayRange()
        //获取当前月份
        val month = calendar.get(Calendar.MONTH)
        // 获取默认时间所在月份
        val curMonth = calendarNew.get(Calendar.MONTH)

        // If now plus 11 minutes falls in the next month (for example, 23:55 on the last day), the
        // default becomes the last day of this month at 23:59.
        if (curMonth!= month){
            //默认时间已跨到下个月，改用本月最后一刻
            defaultDay = maxDay
            defaultHour = 23
            defaultMinute = 59
        }

        // 如果有选中的时间，则使用选中的时间作为默认值
        val timeFromContentCurr = parseTimeFromText(contentCurr)

        //获取默认日期
        if (timeFromContentCurr != null && timeFromContentCurr.first in minDay..maxDay) {
            // A parsed day is used only if it is between today and month end. The parsed hour and
            // minute below are taken without that check.
            defaultDay = timeFromContentCurr.first  // 直接使用日期
        }

        //获取默认时
        if (timeFromContentCurr != null) {
            defaultHour = timeFromContentCurr.second
        }
        //获取默认分
        if (timeFromContentCurr != null) {
            defaultMinute = timeFromContentCurr.third
        }

        //准备传入参数
        val strTitle = context.getString(R.string.qj)
        val strSubTitle = context.getString(R.string.pj)
        // The day range limits the picker to today through month end. Only the minimum of 10
        // minutes ahead and the maximum of 48 hours are checked after confirm.
        val dialog = DayHourMinutePickerDialog.create(context)
            .setDayRange(minDay, maxDay)
            .setHourRange(0, 23)         // 小时 0-23
            .setMinuteRange(0, 59)       // 分钟 0-59
            .setSelected(defaultDay, defaultHour, defaultMinute)
            .setTitle(strTitle)
            .setSubtitle(strSubTitle)
            .setOnConfirmListener { day, hour, minute ->
                // 保存选中的时间
                selectedDay = day
                selectedHour = hour
                selectedMinute = minute

                //将需要的格式转换成String
                val formattedContent = formatTimeText(context, day, hour, minute)
                // The text is stored before validation, so a rejected pick still becomes the next
                // default.
                if (isUpdate) {
                    contentCurrUpdate = formattedContent
                } else {
                    this@StarLightGatheringLaunchViewModel.contentCurr = formattedContent
                }
                // No dialog is passed, so nothing is dismissed from here. The callback ignores its
                // argument and reads fullDateTimeString, which trylaunchStartAct sets just before
                // invoking it.
                trylaunchStartAct(context,formattedContent,null){
                    if (isUpdate) {
                        updateStarActivityTime(response?.groupId,response?.id,fullDateTimeString)
                    }else{
                        launchStarActivity(response?.groupId,fullDateTimeString)
                    }
                }
            }

        dialog.show()
    }

    /**
     * Checks the picked time in a fixed order: in the past, then less than 10 minutes ahead, then
     * more than 48 hours ahead, then role. The first failing check shows its toast and stops. Only
     * when all pass does it store fullDateTimeString and contentCurr and call onConfirmed.
     */
    @SuppressLint("DefaultLocale")
    private fun trylaunchStartAct(
        context: Context,
        fullTimeText: String,
        dialog: Dialog?,
        onConfirmed: ((String) -> Unit)? // 添加回调参数
    ) {
        // 首先解析完整类型时间字符串（如："8日3时8分"）
        val timeParts = parseTimeFromText(fullTimeText)

        // Text that does not parse shows the Gj toast and nothing else happens.
        if (timeParts != null) {
            val (day, hour, minute) = timeParts

            // 获取当前日期信息
            val calendar = Calendar.getInstance()
            // Year and month always come from now, and only the day, hour and minute come from the
            // text.
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1

            // 构建完整的 Calendar 对象
            val selectedTime = Calendar.getInstance().apply {
                set(Calendar.YEAR, currentYear)
                set(Calendar.MONTH, currentMonth - 1)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // 获取当前时间
            val currentTime = calendar

            // 计算允许的时间范围
            val minAllowedTime = Calendar.getInstance().apply {
                // Lower bound is now plus 10 minutes. Picking 10:05 at 10:00 is after now but
                // before 10:10, so it gets the bk toast.
                add(Calendar.MINUTE, 10)
            }

            val maxAllowedTime = Calendar.getInstance().apply {
                add(Calendar.MINUTE, 48 * 60) // 48小时 = 2880分钟
            }

            // 检查时间范围及发起权限
            when {
                // currentTime keeps its seconds while selectedTime has zero seconds, so picking
                // the current minute counts as past.
                selectedTime.before(currentTime) -> {
                    val strTips = context.getString(R.string.ck)
                    ToastUtils2.showShort(strTips)
                }
                selectedTime.before(minAllowedTime) -> {
                    val strTips = context.getString(R.string.bk)
                    ToastUtils2.showShort( strTips)
                }
                selectedTime.after(maxAllowedTime) -> {
                    val strTips = context.getString(R.string.ak)
                    ToastUtils2.showShort( strTips)
                }
                // The role is checked only after the time is valid. A null response or role fails
                // both role checks unless BooleanUtils treats null as a role.
                !BooleanUtils.isOwnerRole(response?.role) && !BooleanUtils.isAdminRole(response?.role) -> {
                    val strTips = context.getString(R.string.Ej)
                    ToastUtils2.showShort( strTips)
                }
                else -> {
                    // 格式化完整日期时间字符串
                    val fullDateTimeStringNew = String.format(
                        "%04d-%02d-%02d %02d:%02d:00",
                        currentYear,
                        currentMonth,
                        day,
                        hour,
                        minute
                    )
                    // Month 5, day 8, hour 3 and minute 8 give a string ending "05-08 03:08:00",
                    // with seconds always 00.
                    fullDateTimeString = fullDateTimeStringNew
                    LogUtils.dTag("@@", "确认的完整日期时间: $fullDateTimeString")

                    // 更新内容
                    contentCurr = fullTimeText

                    // 关闭对话框
                    dialog?.dismiss()

                    // 回调通知时间已确认
                    onConfirmed?.invoke(fullDateTimeString!!)
                }
            }
        } else {
            val strTips = context.getString(R.string.Gj)
            ToastUtils2.showShort( strTips)
        }

    }

    /**
     * Set to true after any successful cancel, launch or update, and never reset here.
     */
    val updateCurrActivityLiveData = androidx.lifecycle.MutableLiveData<Boolean>()
    /**
     * Creates the activity for the group at the confirmed time, with the same success and failure
     * handling as cancel.
     */
    private fun launchStarActivity(groupId: Long?, fullTimeText: String?) {
        ApiServices.getUserService().launchStarRallyActivity(groupId, fullTimeText).enqueue(object: DataCallBack<Any>(){
            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

            override fun onError(pageInfo: PageInfo?) {

            }

            override fun onDataResult(data: Any?, message: String?) {
                updateCurrActivityLiveData.value = true
            }

        })
    }

    /**
     * Reschedules the activity. Note that the service takes id before groupId, the reverse of this
     * method's parameters.
     */
    private fun updateStarActivityTime(groupId: Long?, id: Long?,fullTimeText: String?) {
        ApiServices.getUserService().updateActivityTime(id,groupId, fullTimeText).enqueue(object: DataCallBack<Any>() {
            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

            override fun onError(pageInfo: PageInfo?) {

            }

            override fun onDataResult(data: Any?, message: String?) {
                updateCurrActivityLiveData.value = true
            }

        })
    }

}
