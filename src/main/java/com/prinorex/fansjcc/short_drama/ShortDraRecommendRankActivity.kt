/*
 * Shows a recommendation ranking screen for one short drama: a header with its cover, name, actor
 * list and vote statistics, the signed-in user's own rank card, and a paged list of ranked users.
 * The playletId and date come in as intent extras from start and go with every
 * getRecommendationRank request; onRefresh asks for the start page and onLoadMore for the next
 * one. Results return through the view model's LiveData, where isRefreshing decides whether
 * rankData replaces or appends them and refreshPending blocks load-more while a refresh is
 * outstanding. The actor line is cut to two lines with a tappable expand suffix and can be toggled
 * back.
 */
package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter3.RankingAdapter
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.data.response.ShortDraRankingBean
import com.prinorex.fansjcc.data.response.UserRank
import com.prinorex.fansjcc.databinding.ActivityShortDramaReRankBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.fetchAndShowMedal
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDraRankViewModel
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ShortDraRecommendRankActivity : BaseVMActivity<ActivityShortDramaReRankBinding, ShortDraRankViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Stays 0 when the launching intent carries no playletId extra; it is sent as-is with every
     * rank request and with recommend and share actions.
     */
    private var playletId: Long = 0
    /**
     * Empty when no date extra was given; passed unchanged to the view model.
     */
    private var date: String = ""
    private lateinit var adapter: RankingAdapter
    /**
     * Second view model that handles voting, created lazily through this activity's
     * ViewModelProvider so it is scoped to this screen.
     */
    private val recommendViewModel: ShortDramaRecommendViewModel by lazy {
        ViewModelProvider(this)[ShortDramaRecommendViewModel::class.java]
    }

    override fun initListener() {
        //设置链接可点击
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        // 去掉点击背景色
        binding.titleText.highlightColor = getColor(android.R.color.transparent)
        //显示推荐对话框
        recommendViewModel.voteLiveData.observe(this) { bean ->
            bean?.let {
                // A null remainingVotes is shown as 0 votes left.
                recommendViewModel.showRecommendDialog(this, it.remainingVotes ?: 0, "前往推荐页")
            }
        }

        // 监听投票成功事件，刷新数据
        recommendViewModel.voteSuccessEvent.observe(this) {
            // 投票成功后刷新页面
            onRefresh(binding.refreshLayout)
        }

        // Reads whatever header data is loaded at tap time; if none is loaded or the name is
        // empty, "-" is sent as the drama name.
        binding.followText.setOnClickListener {
            // 开始推荐
            val rankingBean = viewModel.mShortDramaTopLiveData.value
            val currentName = rankingBean?.jccPlayletRecommendRank?.name ?: ""
            val name = if (currentName.isEmpty()) "-" else currentName
            recommendViewModel.startRecommend(playletId, name)
        }

        //处理 RecyclerView 数据更新
        viewModel.mShortDramaListLiveData.observe(this) {
            // isRefreshing is set by onRefresh (true) or onLoadMore (false), so a refresh replaces
            // the list and a page load appends; clearing refreshPending lets onLoadMore run again.
            if (isRefreshing) rankData.replaceItems(it) else rankData.appendItems(it)
            refreshPending = false
        }

        //处理错误状态
        viewModel.mShortDramaErrorLiveData.observe(this) {
            // Same split as the data observer: a refresh error goes to resetWithError, a load-more
            // error to handleError, and either one clears refreshPending so load-more is not
            // stuck.
            if (isRefreshing) rankData.resetWithError(it) else rankData.handleError(it)
            refreshPending = false
        }

        //处理分页信息
        viewModel.mShortDramaPageLiveData.observe(this) {
            rankData.updatePagination(it)
        }

        viewModel.mShortDramaTopLiveData.observe(this) {
            it?.let { rankingBean ->
                // 设置顶部短剧信息
                rankingBean.jccPlayletRecommendRank?.let { rank ->
                    ImageLoader.loadCover(binding.iconImage, rank.coverOss ?: "")
                    binding.shareText.text = rank.name ?: ""
                    // Uses formatVotes, so 123456 shows as "12.3w" here while scoreText below
                    // shows the raw number.
                    binding.playText.text = formatVotes(rankingBean.totalVotes ?: 0)
                }

                // 设置副标题：主演文本
                rankingBean.jccPlayletRecommendRank?.actorRoles?.let { actorRoles ->
                    actorSummary = actorRoles.joinToString(prefix = "主演：", separator = "、") { actor ->
                        "${actor?.realName}(饰${actor?.roleName})"
                    }
                    // 延迟设置文本并检测行数
                    binding.titleText.post {
                        // Posted so titleText has been measured before the collapse logic reads
                        // its width.
                        applyCollapsedText()
                    }
                }

                // 绑定今日/累计票数、投票人数、VIP 票数
                binding.timeText.text = if (rankingBean.todayTotalVotes == 0 || rankingBean.todayTotalVotes == null) "-" else rankingBean.todayTotalVotes.toString()
                binding.scoreText.text = if (rankingBean.totalVotes == 0 || rankingBean.totalVotes == null) "-" else rankingBean.totalVotes.toString()

                binding.subtitleText.text = if (rankingBean.todayVoterCount == 0 || rankingBean.todayVoterCount == null) "-" else rankingBean.todayVoterCount.toString()
                binding.hintText.text = if (rankingBean.totalVoterCount == 0 || rankingBean.totalVoterCount == null) "-" else rankingBean.totalVoterCount.toString()

                binding.rankNumberText.text = if (rankingBean.todayVipVotes == 0 || rankingBean.todayVipVotes == null) "-" else rankingBean.todayVipVotes.toString()
                binding.extraText.text = if (rankingBean.totalVipVotes == 0 || rankingBean.totalVipVotes == null) "-" else rankingBean.totalVipVotes.toString()

                //我的排名
                bindMyRank(rankingBean)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // 获取传递的 playletId 和 date
        playletId = intent.getLongExtra("playletId", 0)
        date = intent.getStringExtra("date") ?: ""
        // 绑定 PagingList 到刷新布局
        rankData.bindRefreshLayout(binding.refreshLayout)
        rankData.setStatusView(binding.contentStatusView)
        // 初始化排行列表
        binding.rankList.apply {
            layoutManager = LinearLayoutManager(this@ShortDraRecommendRankActivity, LinearLayoutManager.VERTICAL, false)
            // 初始化适配器
            this@ShortDraRecommendRankActivity.adapter = RankingAdapter(rankData.items)
            this.adapter = this@ShortDraRecommendRankActivity.adapter
        }

        // 设置加载更新监听器
        binding.refreshLayout.setOnRefreshListener(this@ShortDraRecommendRankActivity)
        binding.refreshLayout.setOnLoadMoreListener(this@ShortDraRecommendRankActivity)
        // Pull-to-refresh is turned off, so a refresh happens only when code calls onRefresh:
        // first load, the no-network retry and a successful vote.
        binding.refreshLayout.setEnableRefresh(false)
        // Prevents load-more from firing when the first page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        //监听 rankData.items 的变化 , 通知刷新
        rankData.liveData.observe(this) {
            // Redraws the whole list on any change to rankData, whether items were replaced or
            // appended.
            adapter.notifyDataSetChanged()
        }
        binding.contentStatusView.setNoNetRefreshClickListener {
            onRefresh(binding.refreshLayout)//网络刷新
        }

        binding.contentStatusView.setNoDataImg(getDrawable(R.drawable.img_no_data))
        binding.contentStatusView.setNoDataMainText(getString(R.string.no_data))
        // 触发首次数据加载
        onRefresh(binding.refreshLayout)
        binding.likeText.setOnClickListener {
            // 构建参数
            val playName =
                viewModel.mShortDramaTopLiveData.value?.jccPlayletRecommendRank?.name?.trim()?.ifEmpty { "Ta" }
                    ?: "Ta"
            // A blank or missing cover becomes null, so shareImageUrl is then left out of the
            // parameters.
            val shareImage =
                viewModel.mShortDramaTopLiveData.value?.jccPlayletRecommendRank?.coverOss?.trim()?.ifEmpty { null }
                    ?: null
            val params = mutableMapOf(
                "playletId" to playletId.toString(),
                "dramaName" to playName,
                "shortDramaName" to playName
            ).apply {
                shareImage?.let { put("shareImageUrl", it) } // 可选参数
            }

            // 构建分享 URL
            val shareUrl = ShareUtils.buildWebUrl(ShareUtils.ShareParams("home_starlight_drama_rank_detail", params))
            val shareBean = ShareUtils.setPrimaryFlag(ShareUtils.buildShareContentFromJump(this, shareUrl))
            ShareDialog.showShareDialog(supportFragmentManager, shareBean)
        }

        binding.headerLayout.setThrottledClick {
            ShortDramaDetailActivity.start(this, playletId)
        }
    }

    override fun initData() {

    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context, playletId: Long?, date: String = "") {
            val intent = Intent(context, ShortDraRecommendRankActivity::class.java).apply {
                // date defaults to an empty string, which initView reads back unchanged.
                putExtra("playletId", playletId)
                putExtra("date", date)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Shared paging state: the adapter displays its items and onRefresh and onLoadMore read page
     * numbers and page size from it.
     */
    private val rankData = PagingList<UserRank>()
    private var isRefreshing = false
    /**
     * True from onRefresh until the list or error observer fires; during that window onLoadMore
     * does nothing.
     */
    private var refreshPending = false

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        refreshPending = true
        viewModel.getRecommendationRank(rankData.getStartPage(), rankData.getPageSize(), date, playletId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Finishing the load-more animation without a request keeps a page load from being
        // appended onto a list that the pending refresh will replace.
        if (refreshPending) {
            refreshLayout.finishLoadMore()
            return
        }
        isRefreshing = false
        viewModel.getRecommendationRank(rankData.getNextPage(), rankData.getPageSize(), date, playletId)
    }

    // 简单的格式化工具
    fun formatVotes(votes: Int): String {
        // Values from 100000 up are shown in units of ten thousand with one decimal, e.g. 100000
        // gives "10.0w" and 123456 gives "12.3w"; 99999 stays "99999".
        return if (votes >= 100000) String.format("%.1fw", votes / 10000.0) else votes.toString()
    }

    /**
     * 绑定我的排名信息
     */
    fun bindMyRank(rankingBean: ShortDraRankingBean) {
        // The card is hidden when myRank is -1 or myTotalVotes is 0; a null myRank with votes
        // still shows the card, displayed as rank 0.
        val isRankZero = rankingBean.myRank == -1
        val isVotesZero = rankingBean.myTotalVotes == 0
        
        if (isRankZero || isVotesZero) {
            // 未参与投票，隐藏我的排名
            binding.headerLayout.visibility = View.GONE
        } else {
            // 已投票，显示真实排名和票数
            binding.headerLayout.visibility = View.VISIBLE
            // 如果排名 > 999，显示 "999+"，否则显示真实排名
            val myRankValue = rankingBean.myRank ?: 0
            binding.rankOneText.text = myRankValue.toString()
            // For example rank 1500 displays as "999+", rank 999 as "999".
            if (myRankValue > 999) {
                binding.rankOneText.text = "999+"
            } else {
                binding.rankOneText.text = myRankValue.toString()
            }

            binding.rankTwoText.text = rankingBean.myTotalVotes.toString()
            val userInfo = UserInfoHolder.getInstance().getUserInfo()
            // A null or 0 membershipType hides the badge; any other value picks the level icon.
            if (userInfo?.membershipType == null || userInfo?.membershipType == 0) {
                binding.badgeImage.visibility = View.GONE
            } else {
                ViewBinder.bindMemberLevelIcon(binding.badgeImage, userInfo?.membershipType)
                binding.badgeImage.visibility = View.VISIBLE
            }
            binding.tabThreeText.text = userInfo?.nickname ?: ""
            //绑定头像
            ImageLoader.loadImage(binding.coverImage, userInfo?.avatar)
            // 处理佩戴的勋章
            val decorList = userInfo?.usingDecorationList?.filter { it != null && it.decorationType == 2 }
            if (decorList.isNullOrEmpty()) {
                // 无勋章
                binding.footerLayout.visibility = View.GONE
            } else {
                // 有勋章
                binding.footerLayout.visibility = View.VISIBLE
                binding.tabTwoText.text = decorList[0]?.decorationAlias
                ImageLoader.loadImage(binding.avatarImage, decorList[0]?.decorationImageUrl)
                // 解析；颜色
                val color = try {
                    Color.parseColor(decorList[0]?.decorationColor)
                } catch (e: Exception) {
                    Color.parseColor("#D14DED")
                }
                // 设置圆角和边框
                val drawable = GradientDrawable().apply {
                    // Outlined label with 4dp corners and a 1dp border in the medal color.
                    cornerRadius = SDDisplayHelper.dpToPx(4).toFloat()
                    setStroke(SDDisplayHelper.dpToPx(1), color)
                }
                binding.tabTwoText.background = drawable

                // 点击事件
                binding.footerLayout.setThrottledClick {
                    fetchAndShowMedal(decorList[0]?.decorationId, decorList[0]?.celebrityId, true)
                }

            }
        }
    }

    private var actorSummary: String = ""
    private var isExpanded = false
    private val collapsedLines = 2

    fun applyCollapsedText() {
        // Nothing to lay out until the header observer has built a summary.
        if (actorSummary.isEmpty()) return

        binding.titleText.maxLines = collapsedLines
        binding.titleText.text = actorSummary

        // 检测文本是否超过折叠行数
        binding.titleText.post {
            val layout = binding.titleText.layout ?: return@post
            if (layout.lineCount <= collapsedLines) {
                // 文本没超过折叠行数，直接显示完整文本
                binding.titleText.text = actorSummary
                // Short text counts as already expanded, and no toggle link is added.
                isExpanded = true
            } else {
                // 文本超过折叠行数，显示收起状态
                ellipsizeText()
            }
        }
    }

    private fun ellipsizeText() {
        val layout = binding.titleText.layout ?: return
        val paint = binding.titleText.paint
        val suffix = "..." + getString(R.string.expand)
        val suffixWidth = paint.measureText(suffix)

        // With collapsedLines 2 this picks line index 1, the last visible line, so only that line
        // is shortened.
        val start = layout.getLineStart(collapsedLines - 1)
        val end = layout.getLineEnd(collapsedLines - 1)
        // Width left on that line once the "...expand" suffix is reserved.
        val maxWidth = layout.width - suffixWidth

        var measuredWidth = 0f
        var index = start
        // Adds character widths from the start of the last line until they pass maxWidth; e.g.
        // with a 300px line and a 60px suffix, characters are kept while their total stays at or
        // under 240px.
        while (index < end) {
            measuredWidth += paint.measureText(actorSummary, index, index + 1)
            if (measuredWidth > maxWidth) break
            index++
        }

        // Keeps all text of the first line plus the part of the second that fits beside the
        // suffix.
        val truncated = actorSummary.substring(0, index)
        val spannable = SpannableString(truncated + suffix)

        // 只对后缀文字设置ClickableSpan
        val start2 = truncated.length + 3 // "..." 的长度
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showFullText()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link color without underline, marking the label as tappable.
                ds.color = getColor(R.color.link_text)
                ds.isUnderlineText = false    // 去掉下划线
            }
        }, start2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.titleText.text = spannable
        isExpanded = false
    }

    private fun showFullText() {
        binding.titleText.maxLines = Int.MAX_VALUE

        // The collapse label is appended after a space; the span starts at actorSummary.length, so
        // the space is included in the tappable range.
        val fullText = actorSummary + " " + getString(R.string.collapse)
        val spannable = SpannableString(fullText)

        val start = actorSummary.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // maxLines goes back to two before ellipsizeText, which reuses the current
                // layout's line bounds to cut the text again.
                binding.titleText.maxLines = collapsedLines
                ellipsizeText()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.link_text)
                ds.isUnderlineText = false    // 去掉下划线
            }
        }, start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.titleText.text = spannable
        isExpanded = true
    }
}
