/*
 * Shows the user's cards for a celebrity in a pull-to-refresh list with three tabs (unused, used,
 * expired). Tapping a tab marks it selected, maps the selection to a status string, sets the
 * matching empty-state view and asks the view model to load that status. The view model's data and
 * error LiveData feed a PagingList, which the adapter reads from, and the count label is rebuilt
 * from each response. A single isRefreshing flag decides whether incoming results replace or
 * extend the list.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.MemberCardAdapter
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushMyCard
import com.prinorex.fansjcc.data.reponse_recommend.MemberCardVOS
import com.prinorex.fansjcc.databinding.ActivityBuRecommendMyCardBinding
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.BuRecommendMyCardsViewModel
import com.prinorex.fansjcc.vip.PaymentManager

class BuRecommendMyCardsActivity : BaseVMActivity<ActivityBuRecommendMyCardBinding, BuRecommendMyCardsViewModel>(),
    OnRefreshListener {

    companion object {
        fun start(context: Context, celebrityId: String) {
            context.startActivity(Intent(context, BuRecommendMyCardsActivity::class.java).apply {
                putExtra("celebrity_id", celebrityId)
            })
        }
    }

    /**
     * Status sent to getMyPushCard and the adapter. It starts as "UNUSED" to match the empty view
     * set in initView and the first load posted from initListener.
     */
    var cardStatus = "UNUSED"
    var celebrityId: String? = null
    /**
     * onRefresh sets this to true. The data and error observers read it: when true, results
     * replace the list; otherwise they are appended.
     */
    var isRefreshing = false
    val cardList = PagingList<MemberCardVOS>()
    var adapter: MemberCardAdapter? = null

    override fun initListener() {
        // Each tab's tag holds its indicator divider, which updateTabState reads back to show or
        // hide it.
        binding.countText.tag = binding.divider1
        binding.countText.setOnClickListener {
            // The label is hidden on every tab tap. The data observer shows it again only when the
            // unused status returns cards.
            binding.labelText.visibility = View.GONE
            selectTab(it)
        }

        binding.actionText.tag = binding.divider3
        binding.actionText.setOnClickListener {
            binding.labelText.visibility = View.GONE
            selectTab(it)
        }

        binding.nameText.tag = binding.divider2
        binding.nameText.setOnClickListener {
            binding.labelText.visibility = View.GONE
            selectTab(it)
        }
        viewModel.myPushCardData.observe(this, LiveDataObserver<MakeUpPushMyCard?> {
            // A null response becomes an empty list, so the list is still reset or extended, and
            // the counts are simply left as they were.
            val newCards = it?.memberCardVOS ?: emptyList<MemberCardVOS>()
            if (isRefreshing) cardList.replaceItems(newCards)
            else cardList.appendItems(newCards)
            if (it != null) showCardCounts(it)
            // 列表有数据且当前是“未使用”状态时显示标签
            if (!newCards.isNullOrEmpty() && cardStatus == "UNUSED") {
                binding.labelText.visibility = View.VISIBLE
            }
        })

        viewModel.myPushCardErr.observe(this, LiveDataObserver<String?> {
            if (isRefreshing) cardList.resetWithError(it)
            else cardList.handleError(it)
        })

        // Posted so the first load runs after the refresh layout is attached, using the initial
        // "UNUSED" status.
        binding.refreshLayout.post { onRefresh(binding.refreshLayout) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string rather than null.
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        cardList.bindRefreshLayout(binding.refreshLayout)
        cardList.statusView = binding.statusView

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is built on cardList.getItems() and redrawn in full whenever
        // cardList.liveData emits.
        adapter = MemberCardAdapter(cardList.getItems())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more is off, so requests come only from pull-to-refresh, tab taps, the no-network
        // retry and the initial post.
        binding.refreshLayout.setEnableLoadMore(false)
        cardList.liveData.observe(this, LiveDataObserver<List<MemberCardVOS>> {
            adapter?.notifyDataSetChanged()
        })
        binding.statusView.setNoNetRefreshClickListener {
            onRefresh(binding.refreshLayout)
        }
        showUnusedEmpty()
    }

    /**
     * Every request uses the current cardStatus. The status must be set first, which is why
     * selectTab calls loadCardsForSelectedTab before this.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        viewModel.getMyPushCard(cardStatus)
    }

    fun showExpiredEmpty() {
        binding.statusView.setNoDataImg(getDrawable(R.drawable.Y7))
        binding.statusView.setNoDataMainText("您还没有过期补推卡哦～")
        binding.statusView.setNoDataBtnText("开通会员，即可获得补推卡")
        binding.statusView.setNoDataClickListener {
            PaymentManager.getInstance().open(this, null)
        }
    }

    fun showUnusedEmpty() {
        binding.statusView.setNoDataImg(getDrawable(R.drawable.Y7))
        binding.statusView.setNoDataMainText("您还没有补推卡哦～")
        binding.statusView.setNoDataBtnText("开通会员，即可获得补推卡")
        binding.statusView.setNoDataClickListener {
            PaymentManager.getInstance().open(this, null)
        }
    }

    fun showUsedEmpty() {
        binding.statusView.setNoDataImg(getDrawable(R.drawable.Y7))
        binding.statusView.setNoDataMainText("您还没有使用过补推卡哦～")
        binding.statusView.setNoDataBtnText("开通会员，即可获得补推卡")
        binding.statusView.setNoDataClickListener {
            PaymentManager.getInstance().open(this, null)
        }
    }

    /**
     * Builds the two-count label with each number-plus-unit span coloured. A null count shows as
     * 0. For example, limitedTimeCard = 3 appends "3张" and colours from limitedCardStart to the
     * new length, so only "3张" is coloured.
     */
    fun showCardCounts(card: MakeUpPushMyCard) {
        val view = binding.labelText
        val text = SpannableStringBuilder().apply {
            append("限时补投卡：")

            // 限时补投卡的数量，颜色设为 n0
            val limitedColor = ContextCompat.getColor(this@BuRecommendMyCardsActivity, R.color.n0)
            val limitedCardStart = length
            append("${card.limitedTimeCard ?: 0}张")
            setSpan(
                ForegroundColorSpan(limitedColor),
                limitedCardStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            append("      不限时补投卡：")

            // 不限时补投卡的数量，颜色设为 n0
            val unlimitedColor = ContextCompat.getColor(this@BuRecommendMyCardsActivity, R.color.n0)
            val unlimitedCardStart = length
            append("${card.unlimitedTimeCard ?: 0}张")
            setSpan(
                ForegroundColorSpan(unlimitedColor),
                unlimitedCardStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Wrapped in SpannedString so the label holds an immutable copy of the built text.
        view.text = SpannedString(text)
    }

    /**
     * The checks run in a fixed order (count, action, name). If no tab is selected, cardStatus and
     * the empty view stay unchanged, but the adapter is still told the current status.
     */
    private fun loadCardsForSelectedTab() {
        if (binding.countText.isSelected) {
            cardStatus = "UNUSED"
            showUnusedEmpty()
        } else if (binding.actionText.isSelected) {
            cardStatus = "USED"
            showUsedEmpty()
        } else if (binding.nameText.isSelected) {
            cardStatus = "EXPIRED"
            showExpiredEmpty()
        }
        adapter?.setCardState(cardStatus)
    }


    /**
     * All tabs are cleared before the tapped one is selected, so at most one tab is selected when
     * loadCardsForSelectedTab checks them.
     */
    private fun selectTab(view: View) {
        updateTabState(binding.countText, 0)
        updateTabState(binding.actionText, 0)
        updateTabState(binding.nameText, 0)

        when (view) {
            binding.countText -> updateTabState(binding.countText, 1)
            binding.actionText -> updateTabState(binding.actionText, 1)
            binding.nameText -> updateTabState(binding.nameText, 1)
        }

        loadCardsForSelectedTab()
        // Refreshes with the status just derived, so the list is replaced, not appended.
        onRefresh(binding.refreshLayout)
    }

    /**
     * 更新单个标签状态（已选/未选）
     * @param tabView 标签文字View
     * @param state 状态：0-未选中，1-选中
     */
    private fun updateTabState(tabView: TextView?, state: Int) {
        // tag 中保存该标签下方的指示条 View
        val divider = tabView?.tag as? View

        // State values other than 0 and 1 change nothing. A null tabView or a tag that is not a
        // View is skipped through the safe calls.
        when (state) {
            0 -> { // 未选中
                divider?.visibility = View.INVISIBLE
                tabView?.setTextColor(getColor(R.color.T))
                tabView?.isSelected = false
            }

            1 -> { // 选中
                divider?.visibility = View.VISIBLE
                tabView?.setTextColor(getColor(R.color.n0))
                tabView?.isSelected = true
            }
        }
    }
}
