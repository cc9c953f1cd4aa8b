/*
 * Shows a fan group's activity screen as a single RecyclerView driven by a view model that the
 * fragment reports as shared. LiveData observers set in initListener push the current activity
 * header, past activities, campaigns and the charity summary into FansGroupActivityAdapter. The
 * adapter's listener callbacks turn taps into navigation, sharing or view-model requests.
 * Launching an activity or changing its time goes through showTimePicker, then validateAndSetTime,
 * which checks the picked "日/时/分" time and formats it before the callback submits it.
 * currentTimeText and pendingTimeText carry the last confirmed time between dialogs, and onResume
 * reloads all data.
 */
package com.prinorex.fansjcc.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.teams.BattleReportListActivity
import com.prinorex.fansjcc.adapter2.FansGroupActivityAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse
import com.prinorex.fansjcc.databinding.FragmentFansGroupActivityBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.dialog.team.StarActChangeDialog
import com.prinorex.fansjcc.dialog2.DayHourMinutePickerDialog
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.FansTeamDetailViewModel
import java.util.Calendar
import java.util.Locale

/**
 * 粉丝团活动Fragment，使用共享的 ViewModel
 */
class FansGroupActivityFragment : BaseVMFragment<FragmentFansGroupActivityBinding,FansTeamDetailViewModel>() {

    companion object Factory {
        /**
         * Stores the id under "group_id", the same key the lazy groupId reads back.
         */
        fun create(groupId: Long): FansGroupActivityFragment {
            val fragment = FansGroupActivityFragment()
            val args = Bundle()
            args.putLong("group_id", groupId)
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * Falls back to 0 when there are no arguments or no key; onShare treats a value of 0 or less
     * as absent.
     */
    private val groupId: Long by lazy {
        arguments?.getLong("group_id", 0L) ?: 0L
    }


    /**
     * Returns true, so the LiveData observed below is read from the view model the base class
     * hands out as shared.
     */
    override fun isSharedViewModel(): Boolean {
        return true
    }
    
    // UI组件
    private lateinit var activityAdapter: FansGroupActivityAdapter

    // 时间相关
    private var selectedDateTime: String? = null
    /**
     * Last values confirmed in the picker; they are only written here and used to build the time
     * text.
     */
    private var pickedDay: Int = 0
    private var pickedHour: Int = 0
    private var pickedMinute: Int = 0
    /**
     * Last accepted time text in "x日x时x分" form; it seeds the picker and the cancel-confirmation
     * text.
     */
    private var currentTimeText: String = ""
    /**
     * Working copy used while editing an existing activity, so a dismissed update flow leaves
     * currentTimeText as it was.
     */
    private var pendingTimeText: String = ""


    override fun initView(view: View) {
        LogUtils.dTag("@@","FansGroupActivityFragment")
        setupRecyclerView()
    }

    override fun initListener() {
        super.initListener()


        viewModel.activityHeader.observe(viewLifecycleOwner) {
            // currTime is copied before the header is rebound, so later dialogs start from the
            // server's current time.
            currentTimeText = viewModel.currTime.orEmpty()
            updateActivityHeader(it)
        }

        viewModel.pastActivities.observe(viewLifecycleOwner, {
            // Only the first three past activities are shown; an empty list resets the section
            // instead of showing content.
            activityAdapter.setPastActivities(it?.take(3))
            if(activityAdapter.getPastCount()==0){
                activityAdapter.resetToContent()
            }
            else{
                activityAdapter.showContent()
            }
        })

        viewModel.pastErrActivitiesRes.observe(viewLifecycleOwner, {
            activityAdapter.showNoNet()
        })

        viewModel.getPowerGenerationInfo.observe(viewLifecycleOwner, {
            activityAdapter.setCampaigns(it)
        })

        viewModel.charitySectionSummary.observe(viewLifecycleOwner, {
            activityAdapter.setSectionSummary(it,getGroupIdValue())
        })

        // A non-null error both toasts the message and switches the list to the no-network
        // placeholder.
        viewModel.errorMsg.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                ToastUtils2.showShort(it)
                refreshAdapter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from detail or share screens reloads all sections.
        refreshActivityData()
    }

    private fun setupRecyclerView() {
        activityAdapter = FansGroupActivityAdapter(object : FansGroupActivityAdapter.ActivityListener{
            override fun onEnter(data: CurrentActivityInfoV2Response?) {
                // Entering passes an empty activity id, while onDetail passes the activity's id to
                // the same screen.
                Navigator.openStarLightGatheringDetail(
                    requireContext(),
                    data?.groupId?.toString(),
                    "")
            }

            override fun onDetail(data: CurrentActivityInfoV2Response?) {
                Navigator.openStarLightGatheringDetail(
                    requireContext(),
                    data?.groupId?.toString(),
                    data?.id?.toString()
                )
            }

            override fun onShare(data: CurrentActivityInfoV2Response?) {
                // A linked map keeps the parameters in the order fillTeamFields inserts them when
                // the query string is built.
                val params = linkedMapOf<String, String>()
                // Prefers the fragment's own group id and falls back to the activity's groupId; it
                // is null when neither is positive.
                val groupId: String? = (getGroupIdValue().takeIf { it > 0 }
                    ?.toString())
                    ?: (data?.groupId?.takeIf { it > 0 }?.toString())
                // When the tapped item has no data, the observed header supplies the team fields
                // instead.
                val headerSource = data ?: viewModel.activityHeader.value
                ShareUtils.fillTeamFields(params, groupId, viewModel.groupInfo.value, headerSource)
                val sharePath = ShareUtils.buildPathWithQuery("starlight_assembly", params)
                val activity = requireActivity() as AppCompatActivity
                ShareUtils.shareByPath(activity, sharePath) { message ->
                    ShareDialog.showShareDialog(
                        activity.supportFragmentManager,
                        ShareUtils.setPrimaryFlag(message)
                    )
                }
            }

            override fun onEdit(data: CurrentActivityInfoV2Response?) {
                // Copies the confirmed time so that the update picker reads and writes
                // pendingTimeText only.
                pendingTimeText = currentTimeText
                val dialog = StarActChangeDialog.newInstance()
                dialog.onPositiveCallback = {
                    // 更改时间
                    // 使用 pendingTimeText，确保 cancel 操作不会影响 currentTimeText
                    showTimePicker(pendingTimeText, isUpdate = true, activityId = data?.id)
                }
                // The confirmation text shows getTimeDisplayText, which is derived from
                // currentTimeText and not from the activity data.
                dialog.onNegativeCallback = {
                    // 取消活动
                    DialogHelper2.showTextDialog(dialog.requireContext(),
                        dialog.getString(R.string.star_act_cancel_confirm, getTimeDisplayText()), CancelActivityCallback(this@FansGroupActivityFragment, data))
                }
                dialog.show(childFragmentManager, "StarActChangeDialog")
            }

            override fun onStageOneReady(data: CurrentActivityInfoV2Response?) {
                // Asks for the current activity again, passing true and the item's status as extra
                // arguments.
                viewModel.getCurrentActivityInfo(getGroupIdValue(), true, data?.status)
            }

            override fun onRegister(data: CurrentActivityInfoV2Response?) {
                // 重用设置活动开始时间功能
                showTimePicker(currentTimeText)
            }

            override fun onFinished(data: CurrentActivityInfoV2Response?) {
                // Reloads the current activity, past activities and charity result together once
                // an activity ends.
                viewModel.getCurrentActivityInfo(getGroupIdValue())
                viewModel.getPastActivityInfo(getGroupIdValue())
                loadCharityResult()
            }
        })

        // 设置战报点击监听
        activityAdapter.setCurrentClickListener {
            BattleReportListActivity.start(requireContext(), getGroupIdValue())
        }

        // 设置往期活动点击监听
        activityAdapter.setPastClickListener {
            // Reports the clicked past activity as read by its id.
            viewModel.starRallyActivityClickRead(it.id)
        }

        // 设置重新加载点击监听
        activityAdapter.setRetryClickListener {
            refreshActivityData()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = activityAdapter

            // 关闭条目变更动画
            (itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }


    /**
     * 更新活动UI头部
     */
    fun updateActivityHeader(info: CurrentActivityInfoV2Response?) {
        // 使用 adapter 的方法更新活动信息
        activityAdapter.setActivityInfo(info)
    }

    /**
     * Called only after an error message, so any failed request replaces the list with the
     * no-network state.
     */
    private fun refreshAdapter() {
        // 显示无网络占位
        activityAdapter.showNoNet()
    }

    private fun loadCharityResult() {
        viewModel.loadGroupCharityResult(getGroupIdValue())
    }

    /**
     * 校验并设置活动开始时间
     * 校验：必填；不能早于当前；必须≥当前时间+10分钟；必须≤当前时间+2天
     * 仅 myRole 为 1 或 2 时允许设置
     * 提交：把 "xx日xx时xx分" 转为 "yyyy-MM-dd HH:mm:00"，使用本月日期
     */
    @SuppressLint("DefaultLocale")
    fun validateAndSetTime(text: String, dialog: Dialog?, action:((String)->Unit)?) {
        // 1. 必填校验
        val timeData = parseTimeTriple(text)
        // Covers empty text and text that does not match the "d日h时m分" pattern.
        if (timeData == null) {
            ToastUtils2.showShort(getString(R.string.star_act_time_required))
            return
        }

        val (day, hour, minute) = timeData

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        // Builds the time in the current year and month; Calendar is lenient by default, so a day
        // past the month's end would roll into the next month, and the picker's day range keeps it
        // inside this month.
        val selectedTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, currentYear)
            set(Calendar.MONTH, currentMonth - 1)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val now = Calendar.getInstance()

        val tenMinutesLater = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 10)
        }

        val twoDaysLater = Calendar.getInstance().apply {
            // 2880 minutes equals 48 hours. With now at day 5, 14:00, "5日14时05分" is rejected as
            // too soon and "7日14时01分" as too late.
            add(Calendar.MINUTE, 2880)
        }

        when {
            // The past-time check comes first, so a time that is also under ten minutes away gets
            // the "before now" message.
            selectedTime.before(now) -> {
                ToastUtils2.showShort(getString(R.string.star_act_time_before_now))
                return
            }
            selectedTime.before(tenMinutesLater) -> {
                ToastUtils2.showShort(getString(R.string.star_act_time_too_soon))
                return
            }
            selectedTime.after(twoDaysLater) -> {
                ToastUtils2.showShort(getString(R.string.star_act_time_too_late))
                return
            }
        }

        val groupInfo = viewModel.groupInfo.value
        val role = groupInfo?.myRole
        // Only roles 1 and 2 may set a time; missing group info also counts as no permission.
        val hasPermission = groupInfo != null && (role == 1 || role == 2)

        if (!hasPermission) {
            val msg = if (groupInfo == null) getString(R.string.star_act_no_permission) else getString(R.string.star_act_no_permission)
            ToastUtils2.showShort(msg)
            return
        }

        // 使用本月日期，格式："yyyy-MM-dd HH:mm:00"
        val month = currentMonth  // 使用当前月份
        // For example, day 7, hour 9 and minute 5 become "YYYY-MM-07 09:05:00" for the current
        // year and month.
        val formattedDateTime = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00",
            currentYear, month, day, hour, minute)
        // Set before action runs, so callbacks that read selectedDateTime see the same value as
        // their argument.
        selectedDateTime = formattedDateTime

        LogUtils.dTag("@@", "确认的完整日期时间: $formattedDateTime")

        // 保存当前时间，用于下次默认显示
        currentTimeText = text

        dialog?.dismiss()

        action?.invoke(formattedDateTime)
    }

    /**
     * Holds the fragment so the confirm button can reach its group id and view model.
     */
    private class CancelActivityCallback(
        private val fragment: FansGroupActivityFragment,
        private val data: CurrentActivityInfoV2Response?,

    ) : DialogCallback {
        override fun onCancel(dialog: Dialog?) {
            dialog?.dismiss()
        }

        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
            val groupId = fragment.getGroupIdValue()
            // The activity id comes from the tapped item and may be null when that item had no
            // data.
            fragment.viewModel.cancelStarActivity(data?.id,groupId)
        }
    }

    private fun showTimePicker(
        currentTime: String,
        isUpdate: Boolean = false,
        activityId: Long? = null
    ) {
        val now = Calendar.getInstance()

        // 直接使用当前时间+11分钟，不从外部传入
        val calendar = Calendar.getInstance().apply {
            // Eleven minutes is one minute past the ten-minute minimum that validateAndSetTime
            // enforces.
            add(Calendar.MINUTE, 11)
        }
        var defDay = calendar.get(Calendar.DAY_OF_MONTH)
        var defHour = calendar.get(Calendar.HOUR_OF_DAY)
        var defMinute = calendar.get(Calendar.MINUTE)

        // 当月从今天到月末的日期范围
        val (minDay, maxDay) = getCurrentDayRange()

        // True when now plus eleven minutes falls in the next month, for example at 23:55 on the
        // last day.
        val isNextMonth = calendar.get(Calendar.MONTH) != now.get(Calendar.MONTH)

        // The picker cannot show next-month days, so the default moves to the last day at 23:59.
        if (isNextMonth) {
            defHour = 23
            defMinute = 59
            defDay = maxDay
        }

        val parsedTime = parseTimeTriple(currentTime)
        if (parsedTime != null) {
            val (day, _, _) = parsedTime
            // A stored day outside today..month end is ignored, but its stored hour and minute are
            // still used below.
            if (day in minDay..maxDay) {
                defDay = day
            }
        }

        val hour = parsedTime?.second ?: defHour
        val min = parsedTime?.third ?: defMinute

        DayHourMinutePickerDialog.create(requireContext())
            .setDayRange(minDay, maxDay)
            .setHourRange(0, 23)
            .setMinuteRange(0, 59)
            .setSelected(defDay, hour, min)
            .setTitle(getString(R.string.star_act_picker_title))
            .setSubtitle(getString(R.string.star_act_picker_subtitle))
            .setOnConfirmListener { d, h, m ->
                pickedDay = d
                pickedHour = h
                pickedMinute = m

                // The text uses star_act_time_format, so parseTimeTriple must be able to read it
                // back.
                val timeText = formatPickedTime(pickedDay, pickedHour, pickedMinute)

                // 保存临时时间，根据 isUpdate 决定存储位置
                if (isUpdate) {
                    pendingTimeText = timeText
                } else {
                    currentTimeText = timeText
                }

                // Passing null means no dialog is dismissed here; the picker closes on its own
                // after confirming.
                validateAndSetTime(timeText, null) {formattedDateTime->
                    if (isUpdate) {
                        // 更新活动时间
                        viewModel.updateStarActivityTime(getGroupIdValue(), activityId, selectedDateTime)
                    } else {
                        // 发起活动
                        viewModel.launchStarActivity(getGroupIdValue(), selectedDateTime)
                    }
                }
            }
            .show()
    }

    fun formatPickedTime(day: Int, hour: Int, minute: Int): String {
        return getString(R.string.star_act_time_format, day, hour, minute)
    }

    private fun refreshActivityData() {
        // 重置 adapter 的 section 状态
        activityAdapter.clearSectionState()
        
        // The charity result is loaded even when the join dialog hides this view.
        loadCharityResult()
        
        // While the join dialog is up, the whole view is hidden and the activity requests are
        // skipped.
        if(viewModel.joinDialog){
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        val groupId = getGroupIdValue()
        viewModel.getCurrentActivityInfo(groupId)
        viewModel.getPastActivityInfo(groupId)
        viewModel.getFansGroupPowerUnderwayGeneration(groupId)
    }

    private fun getGroupIdValue(): Long {
        return groupId
    }

    fun refreshIfAdded() {
        // Skipped when the fragment is not attached, and only the charity section is reloaded.
        if (!isAdded) return
        loadCharityResult()
    }

    fun parseTimeTriple(text: String?): Triple<Int, Int, Int>? {
        if (text.isNullOrEmpty()) return null
        return try {
            // Uses find, not a full match, so surrounding text is allowed; "7日9时5分" gives (7, 9,
            // 5).
            val regex = Regex("(\\d+)日(\\d+)时(\\d+)分")
            val match = regex.find(text)
            if (match != null) {
                val (day, hour, minute) = match.destructured
                Triple(day.toInt(), hour.toInt(), minute.toInt())
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getCurrentDayRange(): Pair<Int, Int> {
        val now = Calendar.getInstance()
        val day = now.get(Calendar.DAY_OF_MONTH)
        // For day 28 of a 30-day month, this returns (28, 30).
        val maxDay = now.getActualMaximum(Calendar.DAY_OF_MONTH)
        return Pair(day, maxDay)
    }

    fun getTimeDisplayText(): String {
        // An empty time is returned unchanged, so the confirmation text shows no time.
        if(TextUtils.isEmpty(currentTimeText)){
            return currentTimeText
        }

        val parsedTime = parseTimeTriple(currentTimeText)

        if(parsedTime != null){
            val (day, hour, minute) = parsedTime
            val calendar = Calendar.getInstance()
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            // Uses the current month and the default locale. For example, "7日9时5分" in March gives
            // "03-07 09:05", and unparseable text is returned as it is.
            return String.format("%02d-%02d %02d:%02d", currentMonth, day, hour, minute)
        }

        return currentTimeText
    }
}
