/*
 * Shows the user's sign cards for one celebrity as a paged list split into three tabs that send
 * the filters "UNUSED", "USED" and "EXPIRED". initView binds a PagingList holder to the refresh
 * layout, status view and adapter, then starts the first refresh. View-model results flow through
 * observers into the holder, and the holder's liveData redraws the adapter. onRefresh and
 * onLoadMore set isRefresh before each request, and the observers read it later to choose between
 * replacing and appending. A tab click restyles the tabs, derives cardFilter from the selected tab
 * and reloads.
 */
package com.prinorex.fansjcc.activity.follow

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
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.reponse_sign.SignCardsResp
import com.prinorex.fansjcc.databinding.ActivityMyBuSignCardBinding
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.signcard.SignCardAdapter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.MyBuSignCardViewModel
import com.prinorex.fansjcc.vip.PaymentManager

/**
 * 我的补签卡
 */
class MySignCardsActivity : BaseVMActivity<ActivityMyBuSignCardBinding, MyBuSignCardViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Written just before each request and read when the response or error arrives, to decide
     * between replacing the list and appending to it.
     */
    private var isRefresh: Boolean = false
    var adapter: SignCardAdapter? = null
    private var celebrityId: String = ""
    private val signCardsHolder = PagingList<SignCardsResp>()

    /**
     * Sent as the list filter on every request; it starts as "UNUSED" to match the first tab, and
     * only that value lets the count banner appear.
     */
    private var cardFilter = "UNUSED"

    companion object {
        /**
         * The id is stored under "celebrity_id", the key initView reads back; a missing extra
         * becomes an empty string there.
         */
        fun start(context: Context, celebrityId: String) {
            val intent = Intent(context, MySignCardsActivity::class.java)
            intent.putExtra("celebrity_id", celebrityId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Requests the card counts that the mItemKeyValueLiveData observer turns into the banner
        // text.
        viewModel.getCardCnt()
    }

    override fun initListener() {
        //tab1
        binding?.sdTextViewFirst?.tag = binding?.viewFirst
        binding?.sdTextViewFirst?.setOnClickListener {
            // Each tab click hides the count banner; it comes back only when a non-empty UNUSED
            // page arrives.
            binding.textView.visibility = View.GONE
            onTabClicked(it)
        }

        //tab3
        binding?.sdTextViewThird?.tag = binding?.viewThird
        binding?.sdTextViewThird?.setOnClickListener {
            binding.textView.visibility = View.GONE
            onTabClicked(it)
        }

        //tab2
        binding?.sdTextViewSecond?.tag = binding?.viewSecond
        binding?.sdTextViewSecond?.setOnClickListener {
            binding.textView.visibility = View.GONE
            onTabClicked(it)
        }

        // Entries keyed 1 count limited-time cards and those keyed 0 count unlimited ones; a null
        // list or missing key shows 0. For example, [{key 1, value 3}] gives "限时补签卡：3张
        // 不限时补签卡：0张".
        viewModel.mItemKeyValueLiveData.observe(this) { dataList ->
            val textView = binding.textView
            val builder = SpannableStringBuilder()

            builder.append("限时补签卡：")
            // The offset is taken before the append, so the highlight spans only the number and
            // "张", not the label.
            val limitedStart = builder.length
            builder.append("${dataList?.firstOrNull { it?.key == 1 }?.value ?: 0}张")
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_highlight)),
                limitedStart,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.append("      不限时补签卡：")
            val unlimitedStart = builder.length
            builder.append("${dataList?.firstOrNull { it?.key == 0 }?.value ?: 0}张")
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_highlight)),
                unlimitedStart,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.append("")

            textView.text = SpannedString(builder)
        }

        // 观察
        viewModel.mSignCardsResp.observe(this) { signCards ->
            if (signCards!=null&&signCards.isNotEmpty() && cardFilter == "UNUSED") {
                binding.textView.visibility = View.VISIBLE
            }
            if (isRefresh) {
                signCardsHolder.replaceItems(signCards)
            } else {
                signCardsHolder.appendItems(signCards)
            }
        }
        // A failed refresh resets the holder with the error; a failed load-more goes to
        // handleError instead.
        viewModel.mSignCardsErr.observe(this) { err ->
            if (isRefresh) {
                signCardsHolder.resetWithError(err)
            } else {
                signCardsHolder.handleError(err)
            }
        }
        viewModel.mSignCardsPage.observe(this) { page ->
            signCardsHolder.updatePagination(page)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        signCardsHolder.bindRefreshLayout(binding.smartRefreshLayout)
        signCardsHolder.setStatusView(binding.multiStatusView)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = SignCardAdapter(signCardsHolder.items)
        binding.recyclerView.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        // Pull-to-refresh is off, so onRefresh runs only from code: the first load, the no-network
        // retry and tab switches.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        // The adapter was built over signCardsHolder.items, so any holder change redraws the whole
        // list.
        signCardsHolder.liveData.observe(this){
            adapter?.notifyDataSetChanged()
        }
        // Retrying after a network failure reloads from the first page with the current filter.
        binding.multiStatusView.setNoNetRefreshClickListener {
            this@MySignCardsActivity.onRefresh(binding.smartRefreshLayout)
        }
        setupEmptyView()
        onRefresh(binding.smartRefreshLayout)
    }

    /**
     * @param mode  0:未选中 1:选中 2:显示指示条但未选中
     */
    fun styleTab(textView: TextView?, mode: Int) {
        // Mode 0 hides the indicator, mode 1 shows it as selected, and mode 2 marks it without
        // selecting; any other value leaves the tab as it was.
        when (mode) {
            0 -> {
                (textView?.tag as? View)?.visibility = View.INVISIBLE
                textView?.setTextColor(getColor(R.color.color_tab_normal))
                textView?.isSelected = false
            }

            1 -> {
                (textView?.tag as? View)?.visibility = View.VISIBLE
                textView?.setTextColor(getColor(R.color.color_highlight))
                // isSelected is the state that updateTabSelection reads to pick the filter.
                textView?.isSelected = true
            }

            2 -> {
                (textView?.tag as? View)?.visibility = View.VISIBLE
                textView?.setTextColor(getColor(R.color.color_tab_marked))
                textView?.isSelected = false
            }
        }
    }

    /**
     * This empty state belongs to the UNUSED tab; its button opens the membership payment flow,
     * and the other tabs clear that button text.
     */
    fun setupEmptyView() {
        binding.multiStatusView.setNoDataImg(getDrawable(R.drawable.img_empty_data))
        binding.multiStatusView.setNoDataMainText("您还没有补签卡哦～")
        binding.multiStatusView.setNoDataBtnText("开通会员，即可获得补签卡")
        binding.multiStatusView.setNoDataClickListener {
            PaymentManager.getInstance().open(this, null)
        }
    }

    /**
     * A refresh always asks for the holder's start page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        viewModel.getSignCardList(
            celebrityId,
            cardFilter,
            page = signCardsHolder.startPage,
            pageSize = signCardsHolder.pageSize
        )
    }

    /**
     * Load-more asks for the holder's next page with the same filter and page size.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        viewModel.getSignCardList(
            celebrityId,
            cardFilter,
            page = signCardsHolder.nextPage,
            pageSize = signCardsHolder.pageSize
        )
    }

    fun updateTabSelection() {
        // The first selected tab wins. If no tab is selected, cardFilter and the empty view keep
        // their previous values, but the adapter is still told the filter.
        when {
            binding?.sdTextViewFirst?.isSelected == true -> {
                cardFilter = "UNUSED"
                setupEmptyView()
            }

            binding?.sdTextViewThird?.isSelected == true -> {
                cardFilter = "USED"
                binding.multiStatusView.setNoDataImg(getDrawable(R.drawable.img_empty_data))
                binding.multiStatusView.setNoDataMainText(getString(R.string.no_data_text))
                binding.multiStatusView.setNoDataBtnText(null)
            }

            binding?.sdTextViewSecond?.isSelected == true -> {
                cardFilter = "EXPIRED"
                binding.multiStatusView.setNoDataImg(getDrawable(R.drawable.img_empty_data))
                binding.multiStatusView.setNoDataMainText(getString(R.string.no_data_text))
                binding.multiStatusView.setNoDataBtnText(null)
            }
        }
        adapter?.setSelectedState(cardFilter)
    }

    fun onTabClicked(v: View) {

        // All three tabs are reset before the clicked one is selected, so exactly one remains
        // selected.
        styleTab(binding?.sdTextViewFirst, 0)
        styleTab(binding?.sdTextViewThird, 0)
        styleTab(binding?.sdTextViewSecond, 0)

        when (v) {
            binding?.sdTextViewFirst -> {
                styleTab(binding?.sdTextViewFirst, 1)
            }

            binding?.sdTextViewThird -> {
                styleTab(binding?.sdTextViewThird, 1)
            }

            binding?.sdTextViewSecond -> {
                styleTab(binding?.sdTextViewSecond, 1)
            }
        }

        // This must run after styling, because it reads isSelected, and before onRefresh, which
        // sends the new cardFilter.
        updateTabSelection()
        onRefresh(binding.smartRefreshLayout)
    }
}
