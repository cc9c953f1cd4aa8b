/*
 * Drives a make-up sign-in screen for one celebrity id, which it reads from the launch intent. It
 * asks BuSignViewModel for home info, achievements and one month of calendar days, then renders
 * each LiveData result as it arrives. monthOffset picks the month shown and is kept between -4 and
 * 0; every change reloads the calendar and refreshes the arrow buttons. Calendar taps change the
 * view model's date selection. The claim button checks the held card count against the selected
 * days, then either shows a dialog that leads to payment or calls backfillCheckin. calendarAdapter
 * must be built in setupCalendarList before any calendar or selection observer fires, or the
 * lateinit access throws.
 */
package com.prinorex.fansjcc.activity.follow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.mydressup.MyDecoAchievementActivity
import com.prinorex.fansjcc.adapter2.GridSpacingDecoration
import com.prinorex.fansjcc.adapter2.SignCalendarAdapter
import com.prinorex.fansjcc.data.reponse_sign.BuSigMyHome
import com.prinorex.fansjcc.data.response.SignAchieveItem
import com.prinorex.fansjcc.databinding.ActivityBuSignBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.utils.EnhancedTextFormatter
import com.prinorex.fansjcc.toast.EventTracker
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.BuSignViewModel
import com.prinorex.fansjcc.vip.PaymentManager
import com.prinorex.fansjcc.dialog2.showActionDialog
import com.prinorex.fansjcc.dialog2.showMessageDialog
import java.util.Calendar
import java.util.HashMap

class BuSignActivity :
    BaseVMActivity<ActivityBuSignBinding, BuSignViewModel>() {

    companion object {

        /**
         * The "celebrity_id" extra key here must match the key that initData reads back.
         */
        @JvmStatic
        fun start(context: Context, celebrityId: String) {
            context.startActivity(Intent(context, BuSignActivity::class.java).apply {
                putExtra("celebrity_id", celebrityId)
            })
        }
    }

    /**
     * Falls back to an empty string when the extra is missing, and that value is still passed to
     * every view model request.
     */
    var celebrityId: String = ""
    /**
     * 0 means the current month and -1 the month before it; the arrow listeners and
     * updateNavButtons limit it to -4..0.
     */
    var monthOffset = 0
    lateinit var calendarAdapter: SignCalendarAdapter

    override fun initData() {
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        // setPageLoadDate runs before the loads that follow, and runs again in the cross-day
        // handler before the page reloads.
        viewModel.setPageLoadDate()
        viewModel.getMySignHomeInfo(celebrityId)
        viewModel.getSignAchievements(celebrityId)
        loadCalendarForMonth()
        updateNavButtons()
    }

    override fun initListener() {
        // Logs a vip_popup_show event with this page_source before opening the payment screen.
        binding.sendUserInfo.tvTxt2.setOnClickListener {
            val params = HashMap<String, Any>()
            params["page_source"] = "signin_detail_makeup_sign_claim_btn"
            EventTracker.onEvent(this, "vip_popup_show", params)
            PaymentManager.getInstance().open(this,null)
        }
        binding.sendUserInfo.tvSendTime.setOnClickListener {
            MySignCardsActivity.start(this,celebrityId)
        }

        viewModel.uiState.observe(this) { state ->
            when (state) {
                is BuSignViewModel.UiState.LoadingState -> showLoading()
                is BuSignViewModel.UiState.ReadyState -> dismissLoading()
                is BuSignViewModel.UiState.ErrorState -> {
                    // An error ends the screen: the toast shows the message and finish() closes
                    // the activity.
                    dismissLoading()
                    ToastUtils2.showShort(state.message)
                    finish()
                }
            }
        }

        viewModel.homeData.observe(this) { info ->
            info?.let { renderHomeInfo(it) }
        }

        viewModel.calendarData.observe(this) { items ->
            calendarAdapter.submitItems(items)
        }

        viewModel.selectedDates.observe(this) { selected ->
            calendarAdapter.updateSelectedDates(selected)
            // With nothing selected, the button shows only its plain label and the streak line is
            // hidden. With 3 dates selected it reads as 3 cards used for 3 days, and the streak
            // line shows the view model's projection.
            if (selected.isEmpty()) {
                binding.signText.text = "补签"
                binding.textFirst.visibility = View.GONE
            } else {
                binding.signText.text = "使用${selected.size}张补签卡，补签${selected.size}天"
                val continuousDays = viewModel.calculateContinuousDaysAfterBuSign()
                binding.textFirst.visibility = View.VISIBLE
                // A projection of zero or less is shown as 0, so a negative value never appears on
                // screen.
                binding.textFirst.text = if (continuousDays > 0) {
                    "补签后连续签到${continuousDays}天"
                } else {
                    "补签后连续签到0天"
                }
            }
        }

        viewModel.dateRangeTitle.observe(this) { title ->
            binding.actionText.text = title
        }

        // The emitted value, named checkinCardNum, is what the dialog shows as the experience
        // gained. Home info is refetched and the calendar is updated in place rather than
        // reloaded.
        viewModel.buSignSucc.observe(this) { checkinCardNum ->
            viewModel.getMySignHomeInfo(celebrityId, false)
            val expValue = checkinCardNum
            showMessageDialog(
                this,
                "获得经验值: +${expValue}",
                null,
                "补签成功"
            )
            viewModel.updateCalendarAfterBuSign()
        }

        viewModel.checkinSucc.observe(this) { succ ->
            if (succ) {
                viewModel.getMySignHomeInfo(celebrityId, false)
                ToastUtils2.showShort("签到成功")
                viewModel.updateCalendarAfterCheckin()
            }
        }

        viewModel.checkinCrossDay.observe(this) { yes ->
            if (yes) {
                // When a sign-in crosses into a new day, the page jumps back to the current month
                // (offset 0) and refetches home info and the calendar with a fresh page load date.
                ToastUtils2.showShort("签到失败，需要使用补签卡")
                viewModel.setPageLoadDate()
                monthOffset = 0
                viewModel.getMySignHomeInfo(celebrityId, false)
                loadCalendarForMonth()
                updateNavButtons()
            }
        }

        viewModel.achieveData.observe(this) { achievements ->
            renderAchievements(achievements)
        }

        binding.imageSecond.setOnClickListener {
            // Steps one month back. At -4 the tap does nothing, matching the disabled state set by
            // updateNavButtons.
            if (monthOffset > -4) {
                monthOffset--
                loadCalendarForMonth()
                updateNavButtons()
            }
        }

        binding.imageFirst.setOnClickListener {
            // Steps one month forward, but never past the current month (offset 0).
            if (monthOffset < 0) {
                monthOffset++
                loadCalendarForMonth()
                updateNavButtons()
            }
        }

        binding.signText.setOnClickListener {
            val selectedDates = viewModel.getSelectedDatesList()
            if (selectedDates.isEmpty()) {
                ToastUtils2.showShort("请选择要补签的日期")
                return@setOnClickListener
            }

            val buSigMyHomeInfo = viewModel.homeData.value
            val checkinCardNum = buSigMyHomeInfo?.checkinCardNum
            // A null card count skips this check and goes straight to backfillCheckin. For
            // example, 2 cards against 3 selected dates opens the action dialog, whose confirm
            // button opens payment.
            if (checkinCardNum != null && checkinCardNum < selectedDates.size) {
                showActionDialog(
                    this,
                    BackfillDialogListener(this)
                )
                return@setOnClickListener
            }

            viewModel.backfillCheckin(celebrityId, selectedDates)
        }

        binding.textSecond.setOnClickListener {
            MyDecoAchievementActivity.start(this,celebrityId)
        }
    }

    /**
     * Interpolates each RGB channel linearly and drops alpha, because Color.rgb returns an opaque
     * color. Blending white into black at 0.5 gives (127,127,127), since 127.5 is truncated.
     * Fraction is not clamped here; the scroll listener clamps it before calling.
     */
    fun blendColor(startColor: Int, endColor: Int, fraction: Float): Int {
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)

        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)

        val r = (startR * (1 - fraction) + endR * fraction).toInt()
        val g = (startG * (1 - fraction) + endG * fraction).toInt()
        val b = (startB * (1 - fraction) + endB * fraction).toInt()

        return Color.rgb(r, g, b)
    }

    override fun onResume() {
        super.onResume()
        // Home info is refetched every time the screen returns to the foreground, so the shown
        // card count and the one read by the claim check are reloaded.
        viewModel.getMySignHomeInfo(celebrityId, false)
    }

    fun loadCalendarForMonth() {
        val today = Calendar.getInstance()
        // The range is computed from today's date shifted by monthOffset, and the view model
        // returns it as a start/end pair.
        val (dateStart, dateEnd) = viewModel.calculateDateRange(today, monthOffset)

        viewModel.loadCalendarData(celebrityId, dateStart, dateEnd)
    }

    fun setupCalendarList() {
        // A date tap toggles that day in the view model's selection. The adapter's supplement
        // callback instead starts a normal check-in for the celebrity.
        calendarAdapter = SignCalendarAdapter(
            onDateClick = { calendarDay ->
                viewModel.toggleDateSelection(calendarDay.checkinDate, calendarDay)
            },
            onSupplementClick = { _ ->
                viewModel.checkin(celebrityId)
            }
        )

        val spacingHorizontal = SDDisplayHelper.dpToPx(12)
        binding.recyclerView.apply {
            // Seven columns give one week per row.
            layoutManager = GridLayoutManager(this@BuSignActivity, 7)
            adapter = calendarAdapter
            addItemDecoration(GridSpacingDecoration(7,0, spacingHorizontal))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title bar starts transparent; setupScrollListener then fades its background in from
        // there.
        resetTitleBackground()
        setupCalendarList()
        initTitle()
        setupScrollListener()
    }

    fun initTitle() {
        val raw = getString(R.string.F0)
        val colored = EnhancedTextFormatter.format(this, raw, null)
        binding.textThird.text = colored
    }

    fun setupScrollListener() {
        val scrollRange = SDDisplayHelper.dpToPx(200)
        val startColor = ContextCompat.getColor(this, R.color.l0)
        val endColor = ContextCompat.getColor(this, R.color.F)

        binding.titleBar.setTitleColor(Color.WHITE)
        binding.titleBar.setLeftIconTint(Color.WHITE)

        val rootView = binding.root.getChildAt(0)
        // The fade is attached only when the root's first child is a NestedScrollView. Otherwise
        // the bar stays transparent with a white title and icon.
        if (rootView is NestedScrollView) {
            // Fade in the title bar background and blend its tint as the page scrolls
            rootView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val fraction = (scrollY.toFloat() / scrollRange).coerceIn(0f, 1f)

                val alpha = (fraction * 255).toInt()
                val r = Color.red(startColor)
                val g = Color.green(startColor)
                val b = Color.blue(startColor)
                val newColor = Color.argb(alpha, r, g, b)
                binding.titleBar.setBackgroundColor(newColor)

                val blendedColor = blendColor(Color.WHITE, endColor, fraction)
                binding.titleBar.setTitleColor(blendedColor)
                binding.titleBar.setLeftIconTint(blendedColor)
            })
        }
    }

    fun resetTitleBackground() {
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
    }

    fun renderAchievements(achievements: List<SignAchieveItem>) {
        binding.achieveView.bindAchievements(achievements)
    }

    fun updateNavButtons() {
        // The enabled flags repeat the guards in the arrow click listeners. The tint switches
        // between two color resources to match.
        val canGoPrev = monthOffset > -4
        binding.imageSecond.isEnabled = canGoPrev
        binding.imageSecond.setColorFilter(
            ContextCompat.getColor(this, if (canGoPrev) R.color.F else R.color.T)
        )

        val canGoNext = monthOffset < 0
        binding.imageFirst.isEnabled = canGoNext
        binding.imageFirst.setColorFilter(
            ContextCompat.getColor(this, if (canGoNext) R.color.F else R.color.T)
        )
    }

    fun renderHomeInfo(info: BuSigMyHome) {
        binding.titleBar.setTitle("我的签到 | ${info.celebrityName}")

        with(binding.sendUserInfo) {
            // An empty or null nickname falls back to a default label, and null counts below are
            // shown as 0.
            tvName.text = info.nickName.takeIf { !it.isNullOrEmpty() } ?: "用户"
            ImageLoader.load(
                ivAvatar,
                info.avatar ?: "",
                48,
                48
            )

            tvState.text = "${info.checkinDayNum ?: 0}"

            tvTxt3.text = "${info.checkinCardNum ?: 0}"

            val supplementDays = info.backfillCheckinDays ?: 0
            val continuousDays = info.backfillContinueCheckinDays ?: 0
            val text = "最多可补签${supplementDays}天，补签后连续签到为${continuousDays}天"
            val spannableString = SpannableString(text)

            val normalColor = ContextCompat.getColor(this@BuSignActivity, R.color.n0)
            val supplementDaysStr = supplementDays.toString()
            // The search starts at index 4, inside the fixed prefix, so the first match is the
            // number placed right after it. For example, 3 days gives a match at index 5 and a
            // span over 5..6.
            val supplementDaysStart = text.indexOf(supplementDaysStr, 4)
            if (supplementDaysStart >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(normalColor),
                    supplementDaysStart,
                    supplementDaysStart + supplementDaysStr.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val continuousDaysStr = continuousDays.toString()
            // The search starts at this label so the second number is found after it. If both
            // values are 3, the first 3 is skipped and the second span still lands on the streak
            // number.
            val continuousTextStart = text.indexOf("连续签到为")
            val continuousDaysStart = text.indexOf(
                continuousDaysStr,
                continuousTextStart
            )
            if (continuousDaysStart >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(normalColor),
                    continuousDaysStart,
                    continuousDaysStart + continuousDaysStr.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvTxt4.text = spannableString

            // The VIP icon is shown only for a non-null, non-zero membershipType; otherwise it is
            // hidden.
            if (info.membershipType != null && info.membershipType != 0) {
                ViewBinder.bindVipIcon(ivVip, info.membershipType)
                ivVip.visibility = View.VISIBLE
            } else {
                ivVip.visibility = View.GONE
            }

            ViewBinder.bindLevelText(tvTxt1, info.levelId)
        }
    }
}
