/*
 * Shows a short drama's recommendation ranking: a header with the cover, name, actor line and vote
 * statistics, the viewer's own rank bar, and a paged list of ranked users. The rank view model
 * publishes header, list, page and error LiveData. observeViewModel sends the header data to the
 * header views and the list data into a PageListHelper, whose dataChanged signal refreshes the
 * UserRankAdapter. A second view model handles voting, and a successful vote reloads the list
 * through onLoadMore. The actor line collapses to two lines with a tappable expand link and can be
 * collapsed again from its full form.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.ShortDraRankViewModel
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.data.response.ShortDraRankingBean
import com.prinorex.fansjcc.data.response.UserRank
import com.prinorex.fansjcc.databinding.ActivityShortDramaReRankBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.bochk.saildesign.adapter.UserRankAdapter
import com.bochk.saildesign.image.ImageLoader
import com.bochk.saildesign.listener.LoadMoreListener
import com.bochk.saildesign.listener.RefreshListener
import com.bochk.saildesign.member.MembershipUtils
import com.bochk.saildesign.paging.PageListHelper
import com.bochk.saildesign.refresh.RefreshLayout

class ShortDraRecommendRankActivity : BaseVMActivity<ActivityShortDramaReRankBinding, ShortDraRankViewModel>(), RefreshListener, LoadMoreListener {

    /**
     * Created on first use through a provider bound to this activity, separate from the base rank
     * view model vm.
     */
    private val recommendViewModel: ShortDramaRecommendViewModel by lazy {
        ViewModelProvider(this)[ShortDramaRecommendViewModel::class.java]
    }

    /**
     * Counts of 100000 and above are shown in units of ten thousand with one decimal and a w
     * suffix, so 123456 becomes 12.3w. Smaller counts, including 99999, print as plain integers.
     */
    private fun formatVotes(votes: Int): String {
        return if (votes >= 1_00_000) {
            "%.1fw".format(votes / 10_000.0)
        } else {
            votes.toString()
        }
    }

    /**
     * The own-rank bar is hidden when the rank is -1 or the total votes are 0, but its texts are
     * still filled in. A null rank shows 0, and ranks above 999 are capped, so 1500 displays as
     * 999+.
     */
    private fun bindMyRank(bean: ShortDraRankingBean) {
        if (bean.myRank == -1 || bean.myTotalVotes == 0) {
            binding.layoutMyRank.visibility = View.GONE
        } else {
            binding.layoutMyRank.visibility = View.VISIBLE
        }
        binding.tvMyRank.text = "${bean.myRank ?: 0}"
        binding.tvMyRank.apply {
            bean.myRank?.let {
                text = "${if (it > 999) "999+" else "$it"}"
            }
        }

        binding.tvMyVotes.text = "${bean.myTotalVotes}"
        // A membership type of null or 0 hides the badge; any other value is passed to
        // MembershipUtils to choose the icon.
        if (bean.membershipType == null || bean.membershipType == 0) {
            binding.ivMembership.visibility = View.GONE
        } else {
            MembershipUtils.setMembershipIcon(binding.ivMembership, bean.membershipType)
            binding.ivMembership.visibility = View.VISIBLE
        }
        ImageLoader.loadAvatar(binding.ivAvatar, bean.avatar)
    }

    /**
     * isLoadingMore is set before the request so the list and error observers replace the items
     * instead of appending. The request asks for the helper's first page with the current date and
     * playletId.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadingMore = true
        vm.getRecommendationRank(userRanks.firstPage(), userRanks.pageSize(), date, playletId)
    }

    /**
     * Clearing isLoadingMore makes the next results append to the existing items; the request asks
     * for the helper's next page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadingMore = false
        vm.getRecommendationRank(userRanks.nextPage(), userRanks.pageSize(), date, playletId)
    }

    companion object {

        /**
         * The date defaults to empty. initView reads both extras back under the same keys, and a
         * missing playletId becomes 0.
         */
        fun start(context: Context, playletId: Long?, date: String = "") {
            context.startActivity(
                Intent(context, ShortDraRecommendRankActivity::class.java).apply {
                    putExtra("playletId", playletId)
                    putExtra("date", date)
                }
            )
        }

    }

    private lateinit var adapter: UserRankAdapter

    private var playletId: Long = 0L

    /**
     * The list and error observers read this flag when results arrive to choose between replacing
     * and appending, so it must be set before each request.
     */
    private var isLoadingMore = false

    /**
     * Holds the ranked users and paging state; its items list is the same list handed to the
     * adapter.
     */
    private val userRanks = PageListHelper<UserRank>()

    /**
     * The full actor line built from the header data. While it is empty, applyCollapsedText does
     * nothing.
     */
    private var actorText: String = ""
    /**
     * Serves both as the collapsed line limit and, minus one, as the index of the line that is
     * trimmed to make room for the expand link.
     */
    private val collapsedLines = 2
    private var isExpanded = false

    /**
     * Sets the two-line limit, then waits for a layout pass with post, because the TextView has no
     * layout or line count right after its text is set. Text that fits in two lines stays plain,
     * with no expand link.
     */
    private fun applyCollapsedText() {
        if (actorText.isEmpty()) return

        binding.tvActors.maxLines = collapsedLines
        binding.tvActors.text = actorText

        binding.tvActors.post {
            val layout = binding.tvActors.layout ?: return@post
            val lineCount = layout.lineCount

            if (lineCount <= collapsedLines) {
                binding.tvActors.text = actorText
                isExpanded = true
            } else {
                showEllipsizedText()
            }
        }
    }

    /**
     * Returns without changes if tvActors has not been laid out yet.
     */
    private fun showEllipsizedText() {
        val layout = binding.tvActors.layout ?: return
        val paint = binding.tvActors.paint
        val moreText = "...${getString(R.string.expand)}"
        val moreTextWidth = paint.measureText(moreText)

        // Only the last visible line is trimmed (index 1 for two lines). Its width is counted from
        // zero against the full layout width.
        val lastLineStart = layout.getLineStart(collapsedLines - 1)
        val lastLineEnd = layout.getLineEnd(collapsedLines - 1)
        val lastLineWidth = layout.width.toFloat()
        var currentWidth = 0f

        // 找出最后一行在留出 moreText 宽度后能放下的字符位置
        var endIndex = lastLineStart
        // Example: with a 600px layout and an 80px expand label, characters are kept while their
        // summed width stays within 520px. The first character that crosses that limit stops the
        // loop, and endIndex stays just after the last character that fit.
        for (i in lastLineStart until lastLineEnd) {
            currentWidth += paint.measureText(actorText, i, i + 1)
            if (currentWidth > lastLineWidth - moreTextWidth) {
                break
            }
            endIndex = i + 1
        }

        val shortText = actorText.substring(0, endIndex)
        val spannable = SpannableString("$shortText$moreText")

        val clickStart = shortText.length + 3 // 跳过 "..."，只让后面的文字可点击
        // The link uses R.color.link_text without an underline, and tapping it switches to the
        // full text.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showFullText()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.link_text)
                ds.isUnderlineText = false
            }
        }, clickStart, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvActors.text = spannable
        isExpanded = false
    }

    /**
     * Lifts the line limit and appends a collapse label after a space. The span starts at
     * actorText.length, so it covers the space as well as the label.
     */
    private fun showFullText() {
        binding.tvActors.maxLines = Integer.MAX_VALUE
        val spannable = SpannableString(actorText + " " + getString(R.string.collapse))

        val collapseStart = actorText.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // maxLines is restored before re-ellipsizing, which measures from the current
                // layout of tvActors.
                binding.tvActors.maxLines = collapsedLines
                showEllipsizedText()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.link_text)
                ds.isUnderlineText = false
            }
        }, collapseStart, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvActors.text = spannable
        isExpanded = true
    }

    override fun onEmptyHook() {}

    override fun observeViewModel() {
        // LinkMovementMethod is what delivers taps to the ClickableSpans on the actor line. The
        // transparent highlight keeps a tapped link from being tinted.
        binding.tvActors.movementMethod = LinkMovementMethod.getInstance()
        binding.tvActors.highlightColor = getColor(android.R.color.transparent)
        // Each vote result opens the recommend dialog with the remaining vote count, or 0 when
        // that count is absent.
        recommendViewModel.voteLiveData.observe(this) {
            it?.let {
                recommendViewModel.showRecommendDialog(this, it.remainingVotes ?: 0)
            }
        }
        // After a successful vote, the list is requested again from the first page.
        recommendViewModel.voteSuccessEvent.observe(this) {
            onLoadMore(binding.refreshLayout)
        }
        binding.btnRecommend.setOnClickListener {
            val mShortDramaTopLiveData = vm.mShortDramaTopLiveData.value
            // A missing or empty work name is sent as "-".
            var workName = mShortDramaTopLiveData?.jccPlayletRecommendRank?.name ?: ""
            if (workName.isEmpty()) {
                workName = "-"
            }
            recommendViewModel.startRecommend(playletId, workName)
        }
        // When isLoadingMore is true the helper's items are replaced; when it is false they are
        // appended. Errors follow the same split.
        vm.mShortDramaListLiveData.observe(this) {
            if (isLoadingMore) {
                userRanks.setItems(it)
            } else {
                userRanks.appendItems(it)
            }
        }
        vm.mShortDramaErrorLiveData.observe(this) {
            if (isLoadingMore) {
                userRanks.setItemsError(it)
            } else {
                userRanks.appendItemsError(it)
            }
        }
        vm.mShortDramaPageLiveData.observe(this) {
            userRanks.setPage(it)
        }

        vm.mShortDramaTopLiveData.observe(this) {
            it?.let { bean ->
                bean.jccPlayletRecommendRank?.let { rankInfo ->
                    ImageLoader.loadImage(binding.ivCover, rankInfo.coverOss ?: "")
                    binding.tvName.text = rankInfo.name ?: ""
                    val votesDisplay = formatVotes(bean.totalVotes ?: 0)
                    binding.tvVotes.text = votesDisplay
                }

                // Each actor adds its real name, the role marker and its role name, then the list
                // separator, so the finished text ends with a separator.
                val stringSb = StringBuilder("主演：")
                bean.jccPlayletRecommendRank?.actorRoles?.let { actorRoles ->
                    actorRoles.map { actor ->
                        stringSb.append("${actor?.realName}(饰)${actor?.roleName}、")
                    }
                    actorText = stringSb.toString()
                    // Posted so the collapse logic runs once tvActors is attached. The actor line
                    // is rebuilt only when actorRoles is present.
                    binding.tvActors.post { applyCollapsedText() }
                }

                // Each statistic shows "-" for null or 0 and the plain number otherwise. Unlike
                // formatVotes, these values are never abbreviated.
                binding.tvTodayVotes.text = if (bean.todayTotalVotes != null && bean.todayTotalVotes != 0) {
                    (bean.todayTotalVotes ?: 0).toString()
                } else {
                    "-"
                }

                binding.tvTotalVotes.text = if (bean.totalVotes != null && bean.totalVotes != 0) {
                    (bean.totalVotes ?: 0).toString()
                } else {
                    "-"
                }

                binding.tvTodayVoters.text = if (bean.todayVoterCount != null && bean.todayVoterCount != 0) {
                    (bean.todayVoterCount ?: 0).toString()
                } else {
                    "-"
                }

                binding.tvTotalVoters.text = if (bean.totalVoterCount != null && bean.totalVoterCount != 0) {
                    (bean.totalVoterCount ?: 0).toString()
                } else {
                    "-"
                }

                binding.tvTodayVipVotes.text = if (bean.todayVipVotes != null && bean.todayVipVotes != 0) {
                    (bean.todayVipVotes ?: 0).toString()
                } else {
                    "-"
                }

                binding.tvTotalVipVotes.text = if (bean.totalVipVotes != null && bean.totalVipVotes != 0) {
                    (bean.totalVipVotes ?: 0).toString()
                } else {
                    "-"
                }

                // The own-rank bar is refreshed from the same header data.
                bindMyRank(bean)
            }
        }
    }

    private var date: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to 0 and an empty date, and both are passed unchanged into
        // every rank request.
        playletId = intent.getLongExtra("playletId", 0L)
        date = intent.getStringExtra("date") ?: ""

        // The helper is bound to the refresh layout and the status view before the first request
        // is made.
        userRanks.bindRefreshLayout(binding.refreshLayout)
        userRanks.bindStatusView(binding.statusLayout)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ShortDraRecommendRankActivity, LinearLayoutManager.VERTICAL, false)
            // The adapter receives the helper's items list and is also stored in the field, so the
            // dataChanged observer can call notifyDataSetChanged on it.
            adapter = UserRankAdapter(userRanks.items())
                .also {
                    this@ShortDraRecommendRankActivity.adapter = it
                }
        }
        binding.refreshLayout.I(this)
        binding.refreshLayout.H(this)
        binding.refreshLayout.G(false)
        binding.refreshLayout.D(false)
        userRanks.dataChanged().observe(
            this,
            Observer {
                adapter.notifyDataSetChanged()
            }
        )
        // The retry from the no-network state and the initial load both go through onLoadMore,
        // which requests the first page and replaces the list.
        binding.statusLayout.setNoNetRefreshClickListener { onLoadMore(binding.refreshLayout) }
        binding.statusLayout.setNoDataImg(getDrawable(R.drawable.ic_no_data))
        binding.statusLayout.setNoDataMainText(getString(R.string.no_data))
        onLoadMore(binding.refreshLayout)

        binding.btnShare.setOnClickListener {
            ShareDialog.showShareDialog(supportFragmentManager, null)
        }
    }

}
