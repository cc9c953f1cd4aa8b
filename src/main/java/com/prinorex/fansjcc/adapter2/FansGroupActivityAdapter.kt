/*
 * Feeds a RecyclerView whose position 0 is always a header for the current fan-group activity, and
 * whose later rows are either past activities or, in the NO_NET state, one status row. The
 * `status` field and the `pastActivities` list together decide the row count and view types, and
 * the list and status mutators send RecyclerView notifications that match each transition. The
 * setters for activity info, section summary and campaigns store data and refresh the header,
 * which reads that data when it binds; the summary and campaign flags also gate the header's empty
 * area. The header picks its buttons and countdown timers from the activity's status field and
 * reports taps and timer ends through ActivityListener. Methods that change rows repost themselves
 * while the RecyclerView is computing layout.
 */
package com.prinorex.fansjcc.adapter2

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.CountDownTextView
import com.dataeye.design.widget.status.MultiStatusView
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse
import com.prinorex.fansjcc.data.response.ProductDetailResponse
import com.prinorex.fansjcc.databinding.HeaderFansGroupActivityBinding
import com.prinorex.fansjcc.databinding.ItemFansTeamActivityBinding
import com.prinorex.fansjcc.image.CountdownFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.BooleanUtils
import com.prinorex.fansjcc.toast.UrlConfig

/**
 * The listener is nullable and is always called with a safe call, so with no listener the header
 * buttons and timer ends that route to it do nothing.
 */
class FansGroupActivityAdapter(
    private val listener: ActivityListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to the header's bind each time row 0 binds; only setActivityInfo changes it.
     */
    private var activityInfo: CurrentActivityInfoV2Response? = null
    private var sectionSummary: CharitySectionSummary? = null
    /**
     * Passed together with the summary to the charity section when the header binds.
     */
    private var sectionTime: Long = 0L

    /** 数据是否已加载完成（区分"加载中"与"真正没有数据"） */
    private var summaryLoaded: Boolean = false
    /**
     * Set to true by setCampaigns even when the data is null, so a null or empty load still counts
     * as loaded for the empty area; clearSectionState resets it.
     */
    private var campaignsLoaded: Boolean = false
    private var campaigns: List<ProductDetailResponse.CampaignsDTO>? = null
    private var retryClickListener: View.OnClickListener? = null
    /**
     * Held between attach and detach so the deferring methods can check isComputingLayout and post
     * to the view; while detached it is null, so they run at once.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Invoked by the header's fifthText, which is shown only when past activities exist.
     */
    private var currentClickListener: ((CurrentActivityInfoV2Response?) -> Unit)? = null

    fun getCurrentClickListener(): ((CurrentActivityInfoV2Response?) -> Unit)? = currentClickListener

    /**
     * 设置当期活动点击回调
     */
    fun setCurrentClickListener(callback: ((CurrentActivityInfoV2Response?) -> Unit)?) {
        this.currentClickListener = callback
    }

    /**
     * Read through its getter when a past row is tapped, not when the row binds, so a listener set
     * after binding still takes effect.
     */
    private var pastClickListener: ((PastActivityInfoResponse) -> Unit)? = null

    fun getPastClickListener(): ((PastActivityInfoResponse) -> Unit)? = pastClickListener

    /**
     * 设置往期活动点击回调
     */
    fun setPastClickListener(callback: ((PastActivityInfoResponse) -> Unit)?) {
        this.pastClickListener = callback
    }

    /**
     * Outside NO_NET, element i is shown at adapter position i + 1; the list is kept in NO_NET so
     * that leaving it can insert the rows again.
     */
    private val pastActivities = mutableListOf<PastActivityInfoResponse>()

    /**
     * Only NO_NET and CONTENT_VIEW are assigned here; getItemCount and getItemViewType treat any
     * status other than NO_NET as the content layout.
     */
    private var status = Status.CONTENT_VIEW

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Only the header reads this value, so only row 0 is refreshed.
     */
    fun setActivityInfo(list: CurrentActivityInfoV2Response?) {
        this.activityInfo = list
        notifyItemChanged(0)
    }

    /**
     * 更新辅助数据
     */
    fun setSectionSummary(summary: CharitySectionSummary?, time: Long) {
        this.sectionSummary = summary
        this.sectionTime = time
        summaryLoaded = true
        notifyItemChanged(0)
    }

    /**
     * 更新 campaigns 数据
     */
    fun setCampaigns(data: List<ProductDetailResponse.CampaignsDTO>?) {
        this.campaigns = data
        // Setting the flag before the refresh lets the header's empty-area check see the new value
        // in the same bind.
        campaignsLoaded = true
        notifyItemChanged(0)
    }

    /**
     * 更新往期活动
     * 当 RecyclerView 正在 layout 时延迟执行
     * 空列表 → 无数据区域重新出现
     */
    fun setPastActivities(list: List<PastActivityInfoResponse>?) {
        // Notifying while RecyclerView computes layout is not allowed, so the whole update is
        // posted to run after the current pass with the same list.
        if (recyclerView?.isComputingLayout == true) {
            LogUtils.d("FansGroupActivityAdapter", "延迟更新：RecyclerView 正在 layout")
            recyclerView?.post { setPastActivities(list) }
            return
        }

        try {
            // Old status and size must be read before the list is cleared, because the
            // notifications below describe the change from the old row layout.
            val oldStatus = status
            val oldSize = pastActivities.size
            pastActivities.clear()
            // A null list and an empty list both leave pastActivities empty.
            if (list != null && list.isNotEmpty()) {
                pastActivities.addAll(list)
            }
            val newSize = pastActivities.size

            when {
                // In NO_NET, row 1 is the status row, so it is removed and the new items are
                // inserted in its place; the header is refreshed only when no items arrive, so its
                // empty area can appear.
                oldStatus == Status.NO_NET -> {
                    // 从 NO_NET 恢复到 CONTENT_VIEW：移除 StatusHolder，插入 ItemHolders
                    onStatusChanged(oldStatus, Status.CONTENT_VIEW)
                    status = Status.CONTENT_VIEW
                    notifyItemRemoved(1)
                    // pastActivities 可能为空（无往期数据）
                    if (pastActivities.isNotEmpty()) {
                        notifyItemRangeInserted(1, pastActivities.size)
                    } else {
                        notifyItemChanged(0)
                    }
                }
                oldSize == 0 && pastActivities.isNotEmpty() -> {
                    // 之前为空，现在有数据 → 插入新数据，并刷新 Header
                    notifyItemRangeInserted(1, pastActivities.size)
                    notifyItemChanged(0)
                }
                // Example: going from 4 items to none removes positions 1 to 4 and refreshes the
                // header.
                oldSize > 0 && pastActivities.isEmpty() -> {
                    // 之前有数据，现在清空 → 移除 ItemHolders，刷新 Header
                    notifyItemRangeRemoved(1, oldSize)
                    notifyItemChanged(0)
                }
                // Example: 3 to 5 items marks positions 1 to 3 changed and inserts 2 rows at 4; 5
                // to 2 marks 1 to 2 changed and removes 3 rows from 3. Going from 20 to 35 (a
                // difference over 10), or to any size above 50, refreshes everything instead.
                oldSize > 0 && pastActivities.isNotEmpty() -> {
                    // 两者都有数据 → 增量更新
                    if (kotlin.math.abs(oldSize - newSize) <= 10 && newSize <= 50) {
                        // 数据量可控 → 增量更新
                        val overlap = kotlin.math.min(oldSize, newSize)
                        if (overlap > 0) {
                            notifyItemRangeChanged(1, overlap)
                        }
                        if (newSize > oldSize) {
                            notifyItemRangeInserted(oldSize + 1, newSize - oldSize)
                        } else if (oldSize > newSize) {
                            notifyItemRangeRemoved(newSize + 1, oldSize - newSize)
                        }
                    } else {
                        // 数据量过大或变化过大 → 全量刷新
                        LogUtils.d("FansGroupActivityAdapter", "数据变化较大，全量刷新")
                        notifyDataSetChanged()
                    }
                }
                else -> {
                    // Reached when the list was empty and stays empty; only the header changes,
                    // since its empty area depends on the flags and status.
                    notifyItemChanged(0)
                }
            }
        } catch (e: Exception) {
            // 异常时降级为全量刷新
            LogUtils.e("FansGroupActivityAdapter", "更新异常，降级为全量刷新", e)
            // Any exception from the range notifications falls back to a full refresh, so the view
            // is redrawn from the current list and status.
            notifyDataSetChanged()
        }
    }

    /**
     * Counts the stored list, which keeps its items in NO_NET even though those rows are not
     * shown.
     */
    fun getPastCount(): Int = pastActivities.size


    /**
     * Type 0 is the header, 1 the status row (only at position 1 in NO_NET), 2 a past activity;
     * these must agree with getItemCount and onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> {
                if (status == Status.NO_NET) {
                    return 1
                }
                return 2
            }
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        return when (status) {
            // In NO_NET the row count is header plus status row, whatever pastActivities holds.
            Status.NO_NET -> 1 + 1
            else -> 1 + pastActivities.size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val ctx = parent.context
        return when (viewType) {
            0 -> {
                val binding = HeaderFansGroupActivityBinding.inflate(
                    LayoutInflater.from(ctx),
                    parent,
                    false
                )
                HeaderHolder(binding)
            }

            1 -> {
                // The status row is built in code rather than inflated, with match-parent width so
                // it spans the list.
                val multiStatusView = MultiStatusView(ctx)
                multiStatusView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A zero-sized plain View is added as a child of the status widget, so that child
                // takes no space.
                val view = View(ctx)
                val layoutParams = ViewGroup.LayoutParams(0, 0)
                multiStatusView.addView(view, layoutParams)
                StatusHolder(multiStatusView)
            }

            else -> ItemHolder(
                ItemFansTeamActivityBinding.inflate(
                    LayoutInflater.from(ctx),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder class, not the position, picks the bind path, so each holder gets only the
        // state it displays.
        if (holder is HeaderHolder) {
            holder.bind(activityInfo)
        } else if (holder is StatusHolder) {
            holder.changeStatus(status)
        } else if (holder is ItemHolder) {
            val realPosition = position - 1
            // The bounds check skips binding if an item row is bound for a position past the
            // current list.
            if (realPosition < pastActivities.size) {
                holder.bindItem(pastActivities[realPosition], position)
            }
        }
    }


    fun onStatusChanged(oldStatus: Status, newStatus: Status) {
        // 状态变更回调，当前无操作
    }

    /**
     * The caller must set status before calling; previous is the old status, and the four branches
     * cover each old/new pair. Example: entering NO_NET with 4 items removes positions 1 to 4 and
     * inserts the status row at 1.
     */
    fun changeStatusView(previous: Status) {
        when {
            previous != Status.NO_NET && status == Status.NO_NET -> {
                // 进入 NO_NET：移除所有往期活动项，显示 StatusHolder
                val count = pastActivities.size
                if (count > 0) {
                    notifyItemRangeRemoved(1, count)
                }
                notifyItemInserted(1)
                // The header is refreshed because isShowingEmpty returns false in NO_NET, so the
                // empty area must hide.
                notifyItemChanged(0)
            }

            previous == Status.NO_NET && status != Status.NO_NET -> {
                // 退出 NO_NET：移除 StatusHolder，插入 ItemHolders
                notifyItemRemoved(1)
                // With no stored items the header is refreshed instead, since its empty area may
                // now show.
                if (pastActivities.isNotEmpty()) {
                    notifyItemRangeInserted(1, pastActivities.size)
                } else {
                    notifyItemChanged(0)
                }
            }

            // Only the status row needs rebinding when the state stays NO_NET.
            previous == Status.NO_NET && status == Status.NO_NET -> {
                // NO_NET -> NO_NET → 更新 StatusHolder
                notifyItemChanged(1)
            }

            else -> {
                // CONTENT -> CONTENT → 只更新 Header
                notifyItemChanged(0)
            }
        }
    }

    /**
     * An inner class so bind can read the adapter's campaigns, section data, past list and status
     * directly.
     */
    inner class HeaderHolder(private val binding: HeaderFansGroupActivityBinding) :
        RecyclerView.ViewHolder(binding.root) {
    
    /**
     * Rebuilds the whole header on every bind from adapter state. The power-generation view is
     * shown only when campaigns is non-null and non-empty, but it still receives the data when
     * hidden.
     */
    fun bind(response: CurrentActivityInfoV2Response?) {
        // power_generation 绑定 campaigns 数据
        // campaigns 为 null 时隐藏；空列表也隐藏
        binding.powerGenerationView.isVisible = !(campaigns != null && campaigns!!.isEmpty() || campaigns == null)
        binding.powerGenerationView.setData(campaigns)

        // charity_section
        binding.charitySection.bindSummary(sectionSummary, sectionTime)

        // 无数据状态显示逻辑
        binding.firstContainer.visibility = if (isShowingEmpty()) View.VISIBLE else View.GONE
        // Layout params are replaced on each bind so the header spans the width and wraps its
        // height.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Click handlers are registered again on each bind so they capture the response currently
        // bound.
        binding.firstText.setThrottledClickListener {
            listener?.onEnter(response)
        }
        binding.thirdText.setThrottledClick {
            listener?.onShare(response)
        }
        binding.fourthText.setThrottledClick {
            // The activity is found from the view, and whatever SDActivityUtils returns is passed
            // to Navigator.
            val activity: Activity? = SDActivityUtils.getActivity(binding.fourthText)
            Navigator.openHeartNoteDefault(activity)
        }
        val context = binding.root.context
        // 有往期活动时显示更多按钮
        binding.fifthText.isVisible = pastActivities.isNotEmpty()
        // A tap passes the current response to the callback returned by getCurrentClickListener at
        // tap time.
        binding.fifthText.setThrottledClick {
            getCurrentClickListener()?.invoke(response)
        }
        // A reused header may still have a running timer from an earlier bind, so it is cancelled
        // first; thirdLabel is hidden by default and only the long-countdown path shows it again.
        binding.countDownText.cancel()
        binding.thirdLabel.isVisible = false
        // 根据状态更新UI/操作按钮（response 为 null 时走兜底）
        when {
            // Status 0 and 1 take this branch; a null response, a null status or any other value
            // falls through to the sign-up layout below.
            response != null && response.status != null &&
                    (response.status == 0 || response.status == 1) -> {
                binding.secondText.isVisible = true
                binding.countDownText.setOnClickListener(null)
                binding.countDownText.setTextColor(context.getColor(R.color.countdown_text))
                when {
                    // Status 0: only an owner or admin role (per BooleanUtils) sees the outlined
                    // edit button; others get a filled enter button and no second button.
                    response.status == 0 -> {
                        binding.firstText.text = context.getString(R.string.enter_activity)
                        binding.firstText.background =
                            binding.secondText.context.getDrawable(R.drawable.bg_outline_button)
                        binding.firstText.setTextColor(
                            binding.secondText.context.getColor(R.color.primary)
                        )
                        val canEdit = BooleanUtils.isOwner(response.role) || BooleanUtils.isAdmin(response.role)
                        if (canEdit) {
                            binding.secondText.isVisible = true
                            binding.secondText.background =
                                binding.secondText.context.getDrawable(R.drawable.bg_outline_button)
                            binding.secondText.setTextColor(
                                binding.secondText.context.getColor(R.color.primary)
                            )
                            binding.secondText.text = "编辑"
                            binding.secondText.setThrottledClick {
                                listener?.onEdit(response)
                            }
                        } else {
                            binding.firstText.background =
                                binding.secondText.context.getDrawable(R.color.primary)
                            binding.firstText.setTextColor(
                                binding.secondText.context.getColor(R.color.text_on_primary)
                            )
                            binding.secondText.isVisible = false
                        }
                        // Status 0 uses the start countdown, which may run live or be shown as a
                        // formatted label.
                        bindCountdown(this, response, context, binding)
                    }
                    // Status 1: the enter button routes to onDetail, and an end countdown runs
                    // when the countdown is positive.
                    response.status == 1 -> {
                        LogUtils.dTag("FansGroupActivityAdapter", "进行中")
                        binding.secondText.isVisible = false
                        binding.firstText.background =
                            binding.secondText.context.getDrawable(R.color.primary)
                        binding.firstText.setTextColor(
                            binding.secondText.context.getColor(R.color.text_on_primary)
                        )
                        binding.firstText.text = context.getString(R.string.enter_activity)
                        binding.firstText.setThrottledClick {
                            listener?.onDetail(response)
                        }
                        // A null countdown counts as 0, which hides the timer.
                        val countdown = response.countdown ?: 0L
                        if (countdown > 0) {
                            binding.countDownText.isVisible = true
                            binding.firstText.text = context.getString(R.string.activity_in_progress)
                            binding.countDownText.setTemplate(context.getString(R.string.countdown_end_template))
                            binding.countDownText.setHighlightColorNew(context.getColor(R.color.primary))
                            binding.countDownText.setDuration(response.countdown ?: 0L)
                                .setOnCountDownFinishListener(object :
                                    CountDownTextView.OnCountDownFinishListener {
                                    override fun onFinish() {
                                        LogUtils.dTag("FansGroupActivityAdapter", "进行中 结束")
                                        listener?.onFinished(response)
                                        binding.countDownText.cancel()
                                    }
                                }).start()
                        } else {
                            binding.countDownText.isVisible = false
                        }
                    }
                }
            }
            else -> {
                // The fallback layout turns the countdown text into a link to the rules web page
                // and shows a sign-up button that reports onRegister.
                binding.countDownText.text = context.getString(R.string.view_rules)
                binding.countDownText.isVisible = true
                binding.countDownText.setTextColor(context.getColor(R.color.primary))
                binding.secondText.text = context.getString(R.string.sign_up)
                binding.secondText.background =
                    binding.secondText.context.getDrawable(R.color.primary)
                binding.secondText.setTextColor(
                    binding.secondText.context.getColor(R.color.text_on_primary)
                )
                binding.secondText.isVisible = true
                binding.firstText.text = context.getString(R.string.enter_activity)
                binding.firstText.background =
                    binding.secondText.context.getDrawable(R.drawable.bg_outline_button)
                binding.firstText.setTextColor(
                    binding.secondText.context.getColor(R.color.primary)
                )
                binding.countDownText.setThrottledClick {
                    CommonWebViewActivity.start(
                        context,
                        context.getString(R.string.fans_club_rules),
                        UrlConfig.fansClubRulesUrl
                    )
                }
                binding.secondText.setThrottledClick {
                    listener?.onRegister(response)
                }
            }
        }
    }

    }

    /**
     * Starts a timer only when the countdown is positive; otherwise the countdown text is hidden.
     */
    private fun bindCountdown(
        holder: HeaderHolder,
        response: CurrentActivityInfoV2Response,
        context: Context,
        binding: HeaderFansGroupActivityBinding
    ) {
        if ((response.countdown ?: 0L) > 0) {
            binding.countDownText.isVisible = true
            // When CountdownFormatter.isWithinDuration accepts the countdown, the full countdown
            // runs visibly with the start template, and its end reports onStageOneReady.
            if (CountdownFormatter.isWithinDuration(response.countdown)) {
                binding.thirdLabel.isVisible = false
                binding.countDownText.setHighlightColorNew(context.getColor(R.color.countdown_highlight))
                binding.countDownText.setTemplate(context.getString(R.string.countdown_start_template))
                binding.countDownText.setDuration(response.countdown ?: 0L)
                    .setOnCountDownFinishListener(object :
                        CountDownTextView.OnCountDownFinishListener {
                        override fun onFinish() {
                            binding.countDownText.cancel()
                            LogUtils.dTag("FansGroupActivityAdapter", "触发第一阶段准备")
                            listener?.onStageOneReady(response)
                        }
                    }).start()
            } else {
                // Otherwise a static formatted label is shown and the timer is hidden, yet the
                // timer still runs for countdown minus durationMillis, so onStageOneReady fires
                // durationMillis before the full countdown would reach zero.
                binding.thirdLabel.isVisible = true
                binding.countDownText.isVisible = false
                // A missing or unparseable startTime is passed as 0.
                val formattedCountdown = CountdownFormatter.buildCountdown(
                    response.countdown ?: 0L,
                    CountdownFormatter.parseToMillis(response.startTime) ?: 0L,
                    context.getColor(R.color.countdown_highlight)
                )
                // The formatter's text is rendered through Html.fromHtml, so it is read as HTML
                // markup rather than plain text.
                binding.thirdLabel.text = Html.fromHtml(formattedCountdown.text)
                binding.countDownText.setDuration(
                    (response.countdown ?: 0L) -
                            CountdownFormatter.durationMillis
                )
                    .setOnCountDownFinishListener(object :
                        CountDownTextView.OnCountDownFinishListener {
                        override fun onFinish() {
                            LogUtils.dTag("FansGroupActivityAdapter", "触发第二阶段准备")
                            binding.countDownText.cancel()
                            listener?.onStageOneReady(response)
                        }
                    }).start()
            }
        } else {
            binding.countDownText.isVisible = false
        }
    }

    /**
     * Delegates drawing to FansTeamActivityViewHolder and reports taps on the activity through the
     * past click listener; the position given is the adapter position, header included.
     */
    inner class ItemHolder(binding: ItemFansTeamActivityBinding) : FansTeamActivityViewHolder(binding) {

        fun bindItem(activity: PastActivityInfoResponse, position: Int) {
            super.bind(activity, position) { act, _ ->
                getPastClickListener()?.invoke(act)
            }
        }
    }

    inner class StatusHolder(private val multiStatusView: MultiStatusView) :
        RecyclerView.ViewHolder(multiStatusView) {
        /**
         * The retry listener is read once, when the holder is created, so setRetryClickListener
         * must be called before the status row first appears; later calls do not reach an existing
         * holder.
         */
        init {
            val ctx = itemView.context
            multiStatusView.setNoDataMainText(ctx.getString(R.string.no_activity))
            multiStatusView.setNoDataImg(ctx.getDrawable(R.drawable.ic_empty_activity))
            multiStatusView.setAllStatusPaddingTop(SDDisplayHelper.dpToPx(40))
            multiStatusView.setAllStatusPaddingBottom(SDDisplayHelper.dpToPx(40))
            multiStatusView.setNoNetRefreshClickListener(retryClickListener)
        }

        fun changeStatus(status: Status) {
            multiStatusView.changeStatus(status)
        }
    }

    /**
     * Callbacks for header actions and timer ends; each receives the response bound at the time,
     * which may be null.
     */
    interface ActivityListener {
        // 点击参与
        fun onEnter(response: CurrentActivityInfoV2Response?)

        // 查看参与详情
        fun onDetail(response: CurrentActivityInfoV2Response?)

        // 转发分销
        fun onShare(response: CurrentActivityInfoV2Response?)

        // 编辑团队风采
        fun onEdit(response: CurrentActivityInfoV2Response?)

        // 触发第一阶段准备
        fun onStageOneReady(response: CurrentActivityInfoV2Response?)

        // 点击报名
        fun onRegister(response: CurrentActivityInfoV2Response?)

        // 结束
        fun onFinished(response: CurrentActivityInfoV2Response?)

    }

    /**
     * 显示网络错误状态
     * 在 layout 期间延迟执行
     */
    fun showNoNet() {
        // 如果 RecyclerView 正在 layout，延迟执行
        if (recyclerView?.isComputingLayout == true) {
            // Reposted for the same reason as in setPastActivities; status is not changed until
            // the posted call runs.
            recyclerView?.post { showNoNet() }
            return
        }
        // The old status is kept so changeStatusView can choose the matching notifications.
        val old = status
        status = Status.NO_NET
        onStatusChanged(old, status)
        changeStatusView(old)
    }

    /**
     * 显示内容视图
     * 在 layout 期间延迟执行
     */
    fun showContent() {
        // 如果 RecyclerView 正在 layout，延迟执行
        if (recyclerView?.isComputingLayout == true) {
            // Deferred while RecyclerView lays out, like showNoNet.
            recyclerView?.post { showContent() }
            return
        }
        // Coming from NO_NET, this swaps the status row for the stored items; otherwise only the
        // header refreshes.
        val old = status
        status = Status.CONTENT_VIEW
        onStatusChanged(old, status)
        changeStatusView(old)
    }

    /**
     * 重置到 CONTENT_VIEW 状态
     * 在 RecyclerView 正在 layout 时延迟执行
     */
    fun resetToContent() {
        if (recyclerView?.isComputingLayout == true) {
            recyclerView?.post { resetToContent() }
            return
        }
        val old = status
        // Only a NO_NET start needs row changes; otherwise the status is set with no row
        // notifications, and only the header refresh after this block follows.
        if (old == Status.NO_NET) {
            // 已经是 NO_NET → 走 NO_NET → CONTENT 的过渡路径
            status = Status.CONTENT_VIEW
            onStatusChanged(old, status)
            changeStatusView(old)
        } else {
            // 不是 NO_NET → 直接设为 CONTENT
            status = Status.CONTENT_VIEW
        }
        // 始终确保 Header 刷新
        notifyItemChanged(0)
    }

    /**
     * 设置重试点击监听
     */
    fun setRetryClickListener(listener: View.OnClickListener) {
        // Consumed only by StatusHolder's init, so it applies to status rows created after this
        // call.
        this.retryClickListener = listener
    }

    /**
     * 检查是否应该显示"无数据"区域
     * 条件同时满足才显示：1. 无往期活动 2. summary 与 campaigns 均已加载 3. 非 NO_NET 状态
     */
    private fun isShowingEmpty(): Boolean {
        // The empty area shows only when there are no past activities, both the summary and the
        // campaigns have been set since the last clear, and the state is not NO_NET.
        return pastActivities.isEmpty() && summaryLoaded && campaignsLoaded && status != Status.NO_NET
    }

    /**
     * 清除 section 加载状态
     */
    fun clearSectionState() {
        // Clearing both flags hides the empty area until setSectionSummary and setCampaigns have
        // each been called again.
        summaryLoaded = false
        campaignsLoaded = false
        // getItemCount is at least 1 in both states, so the header is refreshed on every call.
        if (itemCount > 0) {
            notifyItemChanged(0)
        }
    }

    companion object

}
