/*
 * Runs the make-up recommendation screen, where the user picks up to several missed days on a
 * calendar and spends make-up cards to fill them. BuRecommendViewModel loads the header info, the
 * visible date range, the calendar cells and the user's recommended dramas, and publishes them
 * through LiveData. Observers registered in initListener push each result into the views. Clicks
 * on the calendar, the arrows and the submit button feed back into the view model.
 * ShortDramaRecommendViewModel handles recommending a drama from the horizontal list. The only
 * screen-side state is dayOffset, which picks the date window, plus the two adapters that the
 * observers write into.
 */
package com.prinorex.fansjcc.short_drama

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.BuRecommendMyCardsActivity
import com.prinorex.fansjcc.adapter2.CalendarAdapter2
import com.prinorex.fansjcc.adapter2.GridSpacingDecoration
import com.prinorex.fansjcc.adapter2.ItemSpacingDecoration
import com.prinorex.fansjcc.adapter2.ShortDramaRecommendAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushInfo
import com.prinorex.fansjcc.data.response.MRecommendShortDraBean
import com.prinorex.fansjcc.databinding.ActivityBuRecommendBinding
import com.prinorex.fansjcc.dialog2.showConfirmDialog
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.utils.EnhancedTextFormatter
import com.prinorex.fansjcc.toast.EventTracker
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.BuRecommendViewModel
import com.prinorex.fansjcc.viewmodel.BuSignViewModel
import com.prinorex.fansjcc.vip.PaymentManager
import java.util.Calendar

/**
 * 补推荐
 *
 */
class BuRecommendActivity : BaseVMActivity<ActivityBuRecommendBinding, BuRecommendViewModel>() {

    /**
     * Supplies only startPage and pageSize to loadMyRecommendation; items arrive through
     * recommendShortDramasData, not this list.
     */
    private val recommendShortDramas = PagingList<MRecommendShortDraBean>()
    /**
     * Window offset passed to calculateDateRange. It is kept between -4 and 0 by the arrow
     * handlers, so the user can step back at most four windows from the current one.
     */
    private var dayOffset = 0
    /**
     * Both adapters are lateinit and are written by LiveData observers, so initRecommendList and
     * initCalendar must run before any of that data is delivered.
     */
    private lateinit var recommendShortDramasAdapter: ShortDramaRecommendAdapter
    private lateinit var calendarAdapter: CalendarAdapter2

    /**
     * Each tapped cell is handed to the view model, which owns the selection. The adapter only
     * shows it again when selectedDates emits.
     */
    private fun initCalendar() {
        calendarAdapter = CalendarAdapter2 { calendarDay ->
            viewModel.toggleDateSelection(calendarDay.checkinDate, calendarDay)
        }
        val gridSpacingPx = SDDisplayHelper.dpToPx(12)

        binding.recyclerView.apply {
            // Seven columns, matching the column count given to GridSpacingDecoration so spacing
            // is worked out per column.
            layoutManager = GridLayoutManager(this@BuRecommendActivity, 7)
            adapter = calendarAdapter
            addItemDecoration(GridSpacingDecoration(7, 0, gridSpacingPx))
        }
    }

    /**
     * Created lazily on first use, either by the list click or by observing voteLiveData in
     * initListener.
     */
    private val shortDramaViewModel by lazy {
        ViewModelProvider(this).get(ShortDramaRecommendViewModel::class.java)
    }

    // 初始化标题样式
    private fun initTitle() {
        val mainTitle = getString(R.string.bu_recommend_title)
        binding.textView4.text = EnhancedTextFormatter.format(this, mainTitle, null)
    }

    // 初始化滚动相关标题样式
    private fun initScrollTitle() {

        // 透明度变化的阈值（像素）
        val alphaChangeThreshold = SDDisplayHelper.dpToPx(200)
        // Only the RGB of this colour is used. Its alpha is replaced by the scroll-driven value
        // below.
        val startColor = ContextCompat.getColor(this, R.color.title_bar_bg)  // 渐变背景开始颜色
        val whiteColor = ContextCompat.getColor(this, R.color.text_main)

        // 设置初始文字颜色
        binding.titleBar.apply {
            setTitleColor(whiteColor)
            setLeftIconTint(whiteColor)
        }

        // The listener attaches only if the root's first child is a NestedScrollView. Otherwise
        // the title bar keeps the transparent background set by resetTitleBackground.
        val scrollView: NestedScrollView? = binding.root.getChildAt(0) as? NestedScrollView
        scrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            // 按滚动距离计算标题栏背景透明度
            val alpha = (scrollY.toFloat() / alphaChangeThreshold).coerceIn(0f, 1f)
            // Alpha grows linearly up to the threshold and then stays opaque. For example,
            // scrolling half the threshold gives alpha 0.5 and an alpha byte of 127.
            binding.titleBar.setBackgroundColor(
                Color.argb(
                    (alpha * 255).toInt(),
                    Color.red(startColor),
                    Color.green(startColor),
                    Color.blue(startColor)
                )
            )
        })
    }

    // 重置标题样式
    private fun resetTitleBackground() {
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
    }

    // 更新日历箭头
    private fun updateCalendarArrows() {
        // The back arrow is usable while dayOffset is above -4. At -4 it is disabled and greyed,
        // and the click handler checks the same bound again.
        val canBack = dayOffset > -4
        binding.imageView2.isEnabled = canBack
        binding.imageView2.setColorFilter(
            ContextCompat.getColor(
                this,
                if (canBack) R.color.text_main else R.color.text_disabled
            )
        )
        // The forward arrow only works after stepping back, because dayOffset may never rise above
        // 0.
        val canForward = dayOffset < 0
        binding.imageView1.isEnabled = canForward
        binding.imageView1.setColorFilter(
            ContextCompat.getColor(
                this,
                if (canForward) R.color.text_main else R.color.text_disabled
            )
        )
    }

    // 加载补推荐时间范围
    private fun loadMakeUpRange() {
        // The range is recomputed from the current time on every call, so the window moves
        // relative to today, not to the previous range. The view model also publishes
        // dateRangeTitle and calendarData from this request.
        val (startDate, endDate) = viewModel.calculateDateRange(
            Calendar.getInstance(),
            dayOffset
        )
        viewModel.getMakeUpPushInfoList(startDate, endDate)
    }

    // 加载我的推荐列表
    fun loadMyRecommendation() {
        // Always asks for the first page with the default page size; nothing here advances the
        // page.
        viewModel.getMyRecommendation(recommendShortDramas.startPage, recommendShortDramas.pageSize)
    }

    // 我的推荐列表(满足条件展示)
    fun initRecommendList() {
        // Items without a playletId are ignored. A missing name is sent as "-". The result comes
        // back through voteLiveData.
        recommendShortDramasAdapter = ShortDramaRecommendAdapter { playletItem, _ ->
            playletItem.playletId?.let {
                shortDramaViewModel.startRecommend(it.toLong(), playletItem.name ?: "-")
            }
        }

        binding.noScrollRecyclerView.adapter = recommendShortDramasAdapter
        binding.noScrollRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val itemSpacing = resources.getDimensionPixelSize(R.dimen.recommend_item_spacing)
        binding.noScrollRecyclerView.addItemDecoration(ItemSpacingDecoration(itemSpacing))

        // Starts in the no-data state until recommendShortDramasData delivers a non-empty list.
        // The retry on the no-network view only reloads this list.
        binding.multiStatusView.run {
            setNoDataMainText("尚未推荐过短剧，快去推荐吧!")
            setNoDataImg(getDrawable(R.drawable.ic_no_recommend))
            changeStatus(Status.NO_DATA)
            setNoNetRefreshClickListener { loadMyRecommendation() }
        }

        binding.textView2.setOnClickListener {
            MyShortDraRecommendActivity.start(this)
        }
    }

    fun fetchMakeUpPushInfo() {
        viewModel.getMakeUpPushInfo()
    }

    /**
     * Resets the title background before initScrollTitle attaches the scroll listener, so the bar
     * starts transparent at scroll position 0.
     */
    override fun initView(savedInstance: Bundle?) {
        resetTitleBackground()
        initTitle()
        initRecommendList()
        initCalendar()
        initScrollTitle()
    }


    /**
     * Loads the header info, the recommendation list and the date range, and sets the arrow state
     * for the starting dayOffset of 0.
     */
    override fun initData() {
        super.initData()
        fetchMakeUpPushInfo()
        loadMyRecommendation()
        loadMakeUpRange()
        updateCalendarArrows()
    }


    override fun initListener() {
        super.initListener()
        binding.sendUserInfoBinding.tvTxt1.setOnClickListener {
            val params = HashMap<String, Any>()
            params["page_source"] = "drama_rec_detail_makeup_push_claim_btn"
            EventTracker.onEvent(this, "vip_popup_show", params)
            PaymentManager.getInstance().open(this, null)
        }
        binding.sendUserInfoBinding.tvTxt2.setOnClickListener {
            BuRecommendMyCardsActivity.start(this, "")
        }
        binding.textView3.setOnClickListener {
            MyShortDraRecommendRecordsActivity.start(this)
        }

        // A null vote result is skipped. Otherwise the dialog shows the remaining votes, with 0
        // used when that count is missing.
        shortDramaViewModel.voteLiveData.observe(this, Observer { voteBean ->
            if (voteBean != null) {
                shortDramaViewModel.showRecommendDialog(this, voteBean.remainingVotes ?: 0, "我知道了")
            }
        })
        // Any state other than loading hides the spinner. An error also shows its message and
        // closes the screen.
        viewModel.uiState.observe(this, Observer { state ->
            when (state) {
                is BuSignViewModel.UiState.LoadingState -> showLoading()
                is BuSignViewModel.UiState.ReadyState -> dismissLoading()
                is BuSignViewModel.UiState.ErrorState -> {
                    dismissLoading()
                    ToastUtils2.showShort(state.message)
                    finish()
                }
                else -> dismissLoading()
            }
        })

        viewModel.makeUpPushInfoData.observe(this, Observer { makeUpPushInfo ->
            if (makeUpPushInfo != null) {
                updateMakeUpHeader(makeUpPushInfo)
            }
        })

        // After a successful make-up, the header info is fetched again, the granted count is
        // confirmed in a dialog, and the view model refreshes the calendar.
        viewModel.buRecommendSuccessCount.observe(this, Observer { count ->
            viewModel.getMakeUpPushInfo(false)
            showConfirmDialog(this, "已补发" + count + "次推荐次数", "补推成功", null)
            viewModel.updateCalendarAfterBuSign()
        })
        viewModel.dateRangeTitle.observe(this, Observer { title ->
            binding.textView1.text = title
        })
        // Votes and the list are handled separately. A missing votes value leaves the previous
        // text in place, while the list section always updates.
        viewModel.recommendShortDramasData.observe(this, Observer { info ->
            val votes = info?.votes
            if (votes != null) {
                val votesText = votes.toString()
                val spannableString = SpannableString("今日剩余推荐数: $votesText")
                // The prefix "今日剩余推荐数: " is 9 characters, so the number starts at index 9. For
                // votes 12, the span covers indices 9 to 11.
                val color = ContextCompat.getColor(this, R.color.text_highlight)
                // 高亮前缀之后的数字
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    9,
                    votesText.length + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.sdTextView2.setText(spannableString, TextView.BufferType.SPANNABLE)
            }
            val size = info?.list?.size ?: 0
            // The "more" link appears only when the list has more than three items. A null info or
            // null list counts as zero.
            binding.textView2.visibility = if (size <= 3) View.GONE else View.VISIBLE
            // A null info or an empty list both fall back to the no-data view, and the adapter
            // keeps its old items.
            if (info != null && !info.list.isNullOrEmpty()) {
                binding.multiStatusView.changeStatus(Status.CONTENT_VIEW)
                recommendShortDramasAdapter.updateItems(info)
            } else {
                binding.multiStatusView.setNoDataMainText("尚未推荐过短剧，快去推荐吧!")
                binding.multiStatusView.setNoDataImg(getDrawable(R.drawable.ic_no_recommend))
                binding.multiStatusView.changeStatus(Status.NO_DATA)
            }
        })

        viewModel.calendarData.observe(this, androidx.lifecycle.Observer { data ->
            calendarAdapter.updateData(data)
        })
        // A null selection is shown as empty. The submit label changes to show how many cards and
        // days will be used, one card per selected date.
        viewModel.selectedDates.observe(this) { selectedDates ->
            calendarAdapter.updateSelection(selectedDates.orEmpty())
            if (selectedDates.isNullOrEmpty()) {
                binding.sdTextView1.text = "补推"
                binding.textView5.visibility = View.GONE
            } else {
                binding.sdTextView1.text =
                    "使用" + selectedDates.size + "张补推卡，补推" + selectedDates.size + "天"
                // Asked only when at least one date is selected. A result of 0 or less uses the
                // second message.
                val continuousDays = viewModel.calculateContinuousDaysAfterBuSign()
                binding.textView5.visibility = View.VISIBLE
                binding.textView5.text = if (continuousDays > 0)
                    "补签后连续推荐天数将为" + continuousDays + "天"
                else
                    "补签后连续签到0天"
            }
        }

        // Steps one window back and reloads. The bound check here matches the enabled state set in
        // updateCalendarArrows.
        binding.imageView2.setOnClickListener {
            if (dayOffset > -4) {
                dayOffset--
                loadMakeUpRange()
                updateCalendarArrows()
            }
        }
        // Steps one window forward, but never past offset 0.
        binding.imageView1.setOnClickListener {
            if (dayOffset < 0) {
                dayOffset++
                loadMakeUpRange()
                updateCalendarArrows()
            }
        }
        // Checks before calling checkMakeUpPush. An empty selection shows a toast. Having fewer
        // remaining cards than selected dates opens a dialog whose confirm button opens the
        // payment page.
        binding.sdTextView1.setOnClickListener {
            val selectedDatesList = viewModel.getSelectedDatesList()
            if (selectedDatesList.isEmpty()) {
                ToastUtils2.showShort("请选择要补签的日期")
                return@setOnClickListener
            }
            // If the header info is not loaded yet, remainCards is null, the card check is
            // skipped, and the request goes to the view model.
            val remainCards = viewModel.makeUpPushInfoData.value?.remainCards
            if (remainCards != null && remainCards < selectedDatesList.size) {
                val message = getString(R.string.bu_recommend_cards_not_enough)
                showConfirmDialog(
                    this,
                    EnhancedTextFormatter.format(this, message, null).toString(),
                    "补推卡不足",
                    object : DialogCallback {
                        override fun onConfirm(dialog: Dialog?) {
                            dialog?.dismiss()
                            PaymentManager.getInstance().open(this@BuRecommendActivity, null)
                        }

                        override fun onCancel(dialog: Dialog?) {
                            dialog?.dismiss()
                        }
                    }
                )
                return@setOnClickListener
            }
            viewModel.checkMakeUpPush(selectedDatesList)
        }
    }


    /**
     * Name, avatar and membership icon come from UserInfoHolder, not from makeUpPushInfo. Missing
     * counts show as 0.
     */
    fun updateMakeUpHeader(makeUpPushInfo: MakeUpPushInfo) {
        binding.sendUserInfoBinding.tvName.text = UserInfoHolder.getInstance().getNickname()

        ImageLoader.loadImage(
            imgView = binding.sendUserInfoBinding.ivAvatar,
            url = UserInfoHolder.getInstance().getUserAvatar() ?: "",
            width = 48,
            height = 48
        )
        val continuousDays = makeUpPushInfo.continuousDays ?: 0
        val remainCards = makeUpPushInfo.remainCards ?: 0
        binding.sendUserInfoBinding.tvTxt3.text = "$continuousDays"
        binding.sendUserInfoBinding.tvTxt4.text = "$remainCards"

        val  simulatedContinuousDays = makeUpPushInfo.simulatedContinuousDays?:0
        val  maxContinuousDays = makeUpPushInfo.maxContinuousDays?:0

        // Each number is padded on both sides by two thin spaces (U+2009). The span indices below
        // count these characters, so changing the padding or the wording means changing those
        // indices as well.
        val text : String =
            "最多可补推" + "\u2009\u2009" + simulatedContinuousDays + "\u2009\u2009" + "天，补推后连续推荐为" +
                    "\u2009\u2009" + maxContinuousDays + "\u2009\u2009" + "天";

        val simulatedDaysText= simulatedContinuousDays.toString()
        val maxDaysText= maxContinuousDays.toString()
        val spannableString = SpannableString(text)
        val color = ContextCompat.getColor(this, R.color.text_highlight)
        // For simulated 3 and max 5, the first span covers 7 to 8. The first prefix is 5
        // characters plus 2 spaces.
        val startIndex1 = ("最多可补推" + "\u2009\u2009").length
        val endIndex1 = startIndex1 + simulatedDaysText.length
        // It skips 2 spaces, the 10-character middle text and 2 more spaces. With the example
        // above, the second span covers 22 to 23.
        val startIndex2 = endIndex1 + ("\u2009\u2009" + "天，补推后连续推荐为" + "\u2009\u2009").length
        val endIndex2 = startIndex2 + maxDaysText.length
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex1,
            endIndex1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex2,
            endIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.sendUserInfoBinding.tvSendTime.setText(spannableString, TextView.BufferType.SPANNABLE)
        //会员信息
        ViewBinder.bindMemberLevelIcon(
            binding.sendUserInfoBinding.ivVip,
            UserInfoHolder.getInstance().membershipType
        )
        binding.sendUserInfoBinding.tvState.visibility = View.GONE
    }

    companion object {

        /**
         * The extra is stored under "celebrity_id". Callers may pass any string.
         */
        @JvmStatic
        fun start(context: Context, celebrityId: String) {
            val intent = Intent(context, BuRecommendActivity::class.java).apply {
                putExtra("celebrity_id", celebrityId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Header info is fetched again each time the screen returns to the foreground, for example
     * after the payment page or the cards page. On the first resume this repeats the fetch from
     * initData.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMakeUpPushInfo(false)
    }

}
