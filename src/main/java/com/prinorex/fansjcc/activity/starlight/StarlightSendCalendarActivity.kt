/*
 * Shows a month calendar of past days that the user can select and then submit through the view
 * model, with a user card and up to four starlight balance tiles above it. initView builds the
 * seven-column grid, the HTML title and the scroll fade of the title bar. initListener wires the
 * click handlers and the LiveData observers, and initData starts the loads. Data flows from view
 * model LiveData through these observers into the adapter and the bind methods. Taps flow back
 * into the view model through toggleDateSelection and sendRetroactively. monthOffset is shared by
 * the arrow handlers, loadCalendarRange and updateMonthArrows, and calendarAdapter must be
 * assigned before any calendar observer delivers a value.
 */
package com.prinorex.fansjcc.activity.starlight

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.starlight.detail.MyStarLightDetailActivity
import com.prinorex.fansjcc.adapter2.GridSpacingDecoration
import com.prinorex.fansjcc.adapter2.StarlightCalendarAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.StarlightSendHomeData
import com.prinorex.fansjcc.data.response.UserStarlightWarehousePreviewResponse
import com.prinorex.fansjcc.databinding.ActivityStarlightSendCalendarBinding
import com.prinorex.fansjcc.databinding.ItemStarlightWarehousePreviewBinding
import com.prinorex.fansjcc.dialog2.showMessageDialog
import com.prinorex.fansjcc.dialog2.showTipDialog
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.applyHorizontalGradientColors
import androidx.core.text.HtmlCompat
import com.prinorex.fansjcc.session.ViewBinder
import androidx.core.widget.ImageViewCompat
import com.prinorex.fansjcc.toast.EventTracker
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.StarlightSendCalendarViewModel
import com.prinorex.fansjcc.vip.PaymentManager
import java.util.Calendar

/**
 * binding and viewModel are not declared here and come from BaseVMActivity, typed by the two
 * generic arguments.
 */
class StarlightSendCalendarActivity : BaseVMActivity<ActivityStarlightSendCalendarBinding, StarlightSendCalendarViewModel>() {

    private lateinit var calendarAdapter: StarlightCalendarAdapter
    /**
     * The arrow handlers keep this within -4..0; each step moves the requested date range, which
     * the view model computes from the current date plus this offset.
     */
    private var monthOffset = 0 // 0 为本月

    companion object {}

    /**
     * The title bar starts transparent and is only tinted later by the scroll listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标题区域和标题栏背景
        resetTitleBarBackground()

        // This assigns the lateinit calendarAdapter that the calendarData and selectedDates
        // observers write into.
        setupCalendar()
        setupTitle()
        setupScrollListener()
    }

    override fun initListener() {
        // The hint text and the close icon both lead to the same detail screen.
        binding.hintText.setOnClickListener {
            openStarlightDetail()
        }
        
        binding.closeImage.setOnClickListener {
            openStarlightDetail()
        }
        binding.userInfoBinding.buTouCardLayout.setOnClickListener {
            StarMyBuTouCardActivity.start(this@StarlightSendCalendarActivity)
        }
        binding.userInfoBinding.claimButton.setOnClickListener {
            // The event is recorded before the payment screen opens, tagged with this screen's
            // claim-button source.
            EventTracker.track(this, "vip_popup_show", HashMap<String, Any>().apply {
                put("page_source", "star_vote_detail_makeup_vote_claim_btn")
            })
            PaymentManager.getInstance().open(this@StarlightSendCalendarActivity, null)
        }
        binding.userLayout.setOnClickListener {
            StarlightWarehouseActivity.start(this@StarlightSendCalendarActivity)
        }
        
        // 观察 UI 状态
        viewModel.uiState.observe(this, Observer { state ->
            when (state) {
                is StarlightSendCalendarViewModel.UiState.LoadingState -> {
                    showLoading()
                }
                is StarlightSendCalendarViewModel.UiState.ErrorState -> {
                    dismissLoading()
                    ToastUtils2.showShort(state.message)
                    // Any error state closes the screen after the toast, so a failed load does not
                    // leave an empty calendar behind.
                    finish()
                }
                is StarlightSendCalendarViewModel.UiState.SuccessState -> {
                    dismissLoading()
                }
            }
        })

        // 观察首页数据
        viewModel.homeData.observe(this, Observer { data ->
            data?.let {
                // Null emissions are ignored, so the previous user card stays on screen.
                bindHomeData(it)
            }
        })

        // An empty list hides the whole preview area inside bindWarehousePreviews.
        viewModel.warehousePreview.observe(this, Observer { previews ->
            bindWarehousePreviews(previews)
        })

        // 观察日历数据
        viewModel.calendarData.observe(this, Observer { days ->
            calendarAdapter.updateItems(days)
        })
        
        // 观察选中日期变化
        viewModel.selectedDates.observe(this, Observer { dates ->
            calendarAdapter.updateSelection(dates)
            
            // 更新已选天数显示
            if (dates.isEmpty()) {
                binding.headerText.text = "补投"
                binding.monthText.visibility = View.GONE
            } else {
                // Tg receives the selection size twice; for example, three selected days pass 3
                // and 3.
                binding.headerText.text = getString(R.string.Tg,dates.size,dates.size)
                
                val streakDays = viewModel.calculateContinuousDaysAfterBuTou()
                // A streak of zero or less falls back to the Xg text instead of a day count.
                if (streakDays > 0) {
                    binding.monthText.text = getString(R.string.Wg, streakDays)
                } else {
                    binding.monthText.text = getString(R.string.Xg)
                }
                binding.monthText.visibility = View.VISIBLE
            }
        })

        viewModel.dateRangeTitle.observe(this, Observer { title ->
            binding.sendText.text = title
        })

        // The emitted value is the remaining card count shown in the dialog; home data is reloaded
        // so the card total refreshes, and the calendar is then updated for the submitted days.
        viewModel.buTouSucc.observe(this, Observer { remainCardCount ->
            viewModel.loadHomeData(false) 
            showMessageDialog(
                this@StarlightSendCalendarActivity,
                getString(R.string.Hh, remainCardCount),
                null
            )

            viewModel.updateCalendarAfterBuTou()
        })

        // 设置月份切换点击，最多可往前切换 4 次
        binding.iconImage.setOnClickListener {
            // Starting from 0, four taps reach -4 and a fifth is ignored; the forward arrow below
            // stops at 0, so months after the current one are never requested.
            if (monthOffset > -4) {
                monthOffset--
                loadCalendarRange()
                updateMonthArrows()
            }
        }

        binding.avatarImage.setOnClickListener {
            if (monthOffset < 0) {
                monthOffset++
                loadCalendarRange()
                updateMonthArrows()
            }
        }

        // Tapping the header submits the current selection after two checks: the selection must
        // not be empty and there must be enough cards.
        binding.headerText.setOnClickListener {
            
            val selectedDates = viewModel.getSelectedDatesList()
            if (selectedDates.isEmpty()) {
                ToastUtils2.showShort(getString(R.string.Vg))
                return@setOnClickListener
            }

            // 检查卡片数量
            val cardCount = viewModel.homeData.value?.cardCount
            // Example: with 2 cards and 3 selected days, the tip dialog opens and its confirm
            // button leads to payment; with 3 or more cards, the request is sent.
            if (cardCount != null && cardCount < selectedDates.size) {
                showTipDialog(
                    this@StarlightSendCalendarActivity,
                    object : DialogCallback {
                        override fun onConfirm(dialog: Dialog?) {
                            dialog?.dismiss()
                            PaymentManager.getInstance().open(this@StarlightSendCalendarActivity, null)
                        }

                        override fun onCancel(dialog: Dialog?) {
                            dialog?.dismiss()
                        }
                    }
                )
            } else {
                // 发起补送请求
                viewModel.sendRetroactively(selectedDates)
            }
        }
    }

    /**
     * Runs the first loads; the calendar starts at the offset's initial value of 0, and the arrows
     * are set to match.
     */
    override fun initData() {
        // 加载首页数据
        viewModel.loadHomeData()

        viewModel.loadWarehousePreview()
        
        // 加载日历数据
        loadCalendarRange()
        
        // 初始化月份箭头状态
        updateMonthArrows()
    }

    /**
     * A tap passes the day's sendDate and the day itself to the view model; the new highlight
     * comes back through the selectedDates observer rather than being set here.
     */
    private fun setupCalendar() {
        // 初始化日历，设置点击回调
        calendarAdapter = StarlightCalendarAdapter { calendarDay ->
            // 点击日期时的处理，调用ViewModel处理选择逻辑
            viewModel.toggleDateSelection(calendarDay.sendDate, calendarDay)
        }
        
        val spacing = SDDisplayHelper.dpToPx(12)

        binding.calendarList.apply {
            // Seven spans, so each row of the grid holds seven days.
            layoutManager = GridLayoutManager(this@StarlightSendCalendarActivity, 7)
            adapter = calendarAdapter
            addItemDecoration(GridSpacingDecoration(7, 0, spacing))
        }
    }

    private fun loadCalendarRange() {
        // A fresh instance holds the current time, so the range is recomputed from today on every
        // month switch.
        val calendar = Calendar.getInstance()
        val dateRange = viewModel.calculateDateRange(calendar, monthOffset)
        viewModel.loadCalendarData(
            dateRange.first,
            dateRange.second,
        )
    }

    private fun setupTitle() {
        // The string resource is parsed as HTML, so any markup it contains is rendered as styled
        // text.
        binding.dayText.text = HtmlCompat.fromHtml(getString(R.string.ci), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Fades the title bar from transparent to the l0 color over the first 200dp of vertical
     * scroll.
     */
    private fun setupScrollListener() {
        val scrollDistance = SDDisplayHelper.dpToPx(200)
        val baseColor = ContextCompat.getColor(this, R.color.l0)

        // The listener is only attached when the root's first child is a NestedScrollView;
        // otherwise the bar stays transparent.
        val scrollView = binding.root.getChildAt(0)
        if (scrollView != null && scrollView is NestedScrollView) {
            scrollView.setOnScrollChangeListener(
                View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    // 计算滚动比例
                    val scrollRatio = (scrollY.toFloat() / scrollDistance).coerceIn(0f, 1f)
                    // Example: with a scroll of half the fade distance, the ratio is 0.5 and the
                    // alpha is 127; at or beyond the distance, the alpha is clamped to 255.
                    val alpha = (scrollRatio * 255).toInt()
                    val targetColor = Color.argb(
                        alpha,
                        Color.red(baseColor),
                        Color.green(baseColor),
                        Color.blue(baseColor)
                    )
                    binding.titleBar.setBackgroundColor(targetColor)
                }
            )
        }
    }

    private fun resetTitleBarBackground() {
        // Color 0 is fully transparent, which matches a scroll ratio of zero.
        binding.titleBar.setBackgroundColor(0)
    }

    /**
     * Mirrors the click guards: an arrow is disabled and tinted T at its bound and tinted F
     * otherwise, so this must run after every change of monthOffset.
     */
    private fun updateMonthArrows() {
        val canGoPrev = monthOffset > -4
        binding.iconImage.apply {
            isEnabled = canGoPrev
            setColorFilter(
                if (canGoPrev) ContextCompat.getColor(this@StarlightSendCalendarActivity, R.color.F)
                else ContextCompat.getColor(this@StarlightSendCalendarActivity, R.color.T)
            )
        }

        val canGoNext = monthOffset < 0
        binding.avatarImage.apply {
            isEnabled = canGoNext
            setColorFilter(
                if (canGoNext) ContextCompat.getColor(this@StarlightSendCalendarActivity, R.color.F)
                else ContextCompat.getColor(this@StarlightSendCalendarActivity, R.color.T)
            )
        }
    }

    fun bindHomeData(data: StarlightSendHomeData) {
        binding.userInfoBinding.apply {
            // An empty name falls back to the fixed label followed by the user id.
            userNameText.text = data.userName.ifEmpty { "用户" + data.userId }
            ImageLoader.loadImage(
                avatarImage,
                data.userAvatar,
                48,
                48
            )
            continuousDaysText.text = data.continuousDays.toString()
            cardCountText.text = data.cardCount.toString()
            
            // 补签说明文字高亮
            val affixText = getString(R.string.xh, data.maxDays, data.afterDays)
            val spannableStr = SpannableString(affixText)
            val highlightColor = ContextCompat.getColor(this@StarlightSendCalendarActivity, R.color.n0)
            
            // 查找并高亮最大天数
            val maxDaysStr = data.maxDays.toString()
            // The search starts one character before the length of the zh string, so copies of the
            // digits earlier in the text are skipped; for example, maxDays 30 colors the two
            // characters of "30".
            val startIdx = affixText.indexOf(maxDaysStr, getString(R.string.zh).length - 1)
            if (startIdx >= 0) {
                spannableStr.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIdx,
                    startIdx + maxDaysStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // 查找并高亮补签后天数
            val afterDaysStr = data.afterDays.toString()
            // The search starts where the yh text begins; if yh is absent, indexOf returns -1,
            // which String.indexOf treats as a start of 0.
            val startIdx2 = affixText.indexOf(afterDaysStr, affixText.indexOf(getString(R.string.yh)))
            // If the number is not found, the text is shown without that highlight.
            if (startIdx2 >= 0) {
                spannableStr.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIdx2,
                    startIdx2 + afterDaysStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            tipText.text = spannableStr
            memberLevelIcon.visibility = if (data.membershipType > 0){ View.VISIBLE} else { View.GONE }

            // INVISIBLE keeps the badge's space in the layout, so the row does not shift.
            badgeView.visibility = View.INVISIBLE

            // The icon is bound from the membership type and shown only when the type is positive.
            data.membershipType.apply {
                ViewBinder.bindMemberLevelIcon(memberLevelIcon, this)
                memberLevelIcon.visibility = if (this > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The row is rebuilt from scratch on every emission, showing at most four tiles separated by
     * dividers, with no divider before the first.
     */
    fun bindWarehousePreviews(previews: List<UserStarlightWarehousePreviewResponse>) {
        binding.weekLayout.removeAllViews()
        val displayPreviews = previews.take(4)
        binding.dateLayout.visibility = if (displayPreviews.isEmpty()) View.GONE else View.VISIBLE
        if (displayPreviews.isEmpty()) return

        val totalCount = 4
        val totalItemCount = displayPreviews.size
        // Equal spacers on both sides center fewer than four tiles. For example, 2 tiles give a
        // weight of 1 per spacer, for a total weight of 4; 3 tiles give 0.5 per spacer; 4 tiles
        // add no spacers.
        val spacerWeight = (totalCount - totalItemCount) / 2f
        if (spacerWeight > 0) {
            binding.weekLayout.addView(
                createSpacer(spacerWeight)
            )
        }

        val inflater = LayoutInflater.from(this)
        displayPreviews.forEachIndexed { index, item ->
            if (index > 0) binding.weekLayout.addView(createDivider())
            binding.weekLayout.addView(createWarehouseItem(inflater, item))
        }

        if (spacerWeight > 0) {
            binding.weekLayout.addView(
                createSpacer(spacerWeight)
            )
        }
    }

    /**
     * The zero-width wrapper with weight 1 gives each tile an equal share of the row, and its
     * content is centered horizontally within that share.
     */
    fun createWarehouseItem(
        inflater: LayoutInflater,
        item: UserStarlightWarehousePreviewResponse
    ): FrameLayout {
        val itemBinding = ItemStarlightWarehousePreviewBinding.inflate(inflater)
        itemBinding.nameText.text = formatBalance(item.balance)
        itemBinding.countText.text = formatWarehouseName(item)
        bindWarehouseIcon(itemBinding, item)
        bindWarehouseColors(itemBinding, item)

        return FrameLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            addView(
                itemBinding.root,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL
                )
            )
        }
    }

    fun bindWarehouseIcon(
        binding: ItemStarlightWarehousePreviewBinding,
        item: UserStarlightWarehousePreviewResponse
    ) {
        // accountType 0 selects B3 and any other type selects A3; the tint is cleared in both
        // cases so the drawable keeps its own colors.
        if (item.accountType == 0) {
            binding.imageView.setImageResource(R.drawable.B3)
            ImageViewCompat.setImageTintList(binding.imageView, null)
        } else {
            binding.imageView.setImageResource(R.drawable.A3)
            ImageViewCompat.setImageTintList(binding.imageView, null)
        }
    }

    fun bindWarehouseColors(
        binding: ItemStarlightWarehousePreviewBinding,
        item: UserStarlightWarehousePreviewResponse
    ) {
        // accountType 0 gets a three-color gradient and returns early; every other type gets the
        // two-color gradient below.
        if (item.accountType == 0) {
            binding.nameText.applyHorizontalGradientColors(
                ContextCompat.getColor(this, R.color.H0),
                ContextCompat.getColor(this, R.color.G0),
                ContextCompat.getColor(this, R.color.F0)
            )
            return
        }

        binding.nameText.applyHorizontalGradientColors(
            ContextCompat.getColor(this, R.color.J0),
            ContextCompat.getColor(this, R.color.I0)
        )
    }


    /**
     * A 1dp by 28dp vertical line placed between tiles.
     */
    fun createDivider(): View {
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                SDDisplayHelper.dpToPx(1),
                SDDisplayHelper.dpToPx(28)
            )
            setBackgroundColor(ContextCompat.getColor(this@StarlightSendCalendarActivity, R.color.f0))
        }
    }

    fun createSpacer(weight: Float): Space {
        return Space(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                weight
            )
        }
    }

    fun formatWarehouseName(item: UserStarlightWarehousePreviewResponse): String {
        return if (item.accountType == 0) {
            "通用星光"
        } else {
            // Without a celebrityName, the account name is used with the exact " · 限定星光" suffix
            // removed, matched case-sensitively.
            item.celebrityName ?: item.accountName.replace(" · 限定星光", "", false)
        }
    }

    /**
     * Delegates the display format of the balance entirely to NumberFormatter.formatCount.
     */
    fun formatBalance(value: Int): String = NumberFormatter.formatCount(value)


    fun openStarlightDetail() {
        // The flag is read from this activity's own intent, defaulting to 0, before the local
        // intent declared below shadows that property.
        val supplyOpened = intent.getIntExtra("extra_starlight_supply_opened", 0)
        val intent = Intent(this, MyStarLightDetailActivity::class.java).apply {
            putExtra("extra_starlight_supply_opened", supplyOpened)
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()

        // Home data is refreshed on every return to the screen, for example after coming back from
        // the payment or card screens opened here.
        viewModel.loadHomeData(false)
    }
}
