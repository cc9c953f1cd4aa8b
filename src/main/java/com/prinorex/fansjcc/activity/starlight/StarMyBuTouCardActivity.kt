/*
 * Shows a paged list of the user's cards, filtered by one of three tabs. Each tab sets a status
 * string that goes with every page request to the view model. The view model's list, error and
 * paging LiveData feed a PagingList, which drives the RecyclerView adapter, the refresh layout and
 * the status view. The refreshing flag must be set before each request, because the observers read
 * it to decide between replacing and appending. A separate count request fills the summary text
 * above the list.
 */
package com.prinorex.fansjcc.activity.starlight

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter3.MyButouCardAdapter
import com.prinorex.fansjcc.data.response.SendStarListResp
import com.prinorex.fansjcc.databinding.ActivityMyButouCardBinding
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.StarMyBuTouCardViewModel
import com.prinorex.fansjcc.vip.PaymentManager

class StarMyBuTouCardActivity: BaseVMActivity<ActivityMyButouCardBinding, StarMyBuTouCardViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StarMyBuTouCardActivity::class.java))
        }
    }

    // true 表示下拉刷新，false 表示加载更多
    private var refreshing = false

    // 适配器实例
    private var adapter: MyButouCardAdapter? = null

    private val listData = PagingList<SendStarListResp>()

    /**
     * Sent with every list request. Only "UNUSED", "USED" and "EXPIRED" are ever assigned, and the
     * default matches the first tab, which starts out selected.
     */
    private var cardStatus: String = "UNUSED"

    /**
     * 设置Tab样式
     * @param textView Tab文本视图，其tag为关联的指示视图
     * @param ind 0:默认 1:选中 2:未选中但显示关联视图
     */
    private fun setTabStyle(textView: TextView?, ind: Int) {
        // Any ind other than 0, 1 or 2 leaves the view unchanged. If the tag is not a View, only
        // the text color and selection change.
        when (ind) {
            0 -> { // 默认状态
                (textView?.tag as? View)?.visibility = View.INVISIBLE // 隐藏关联视图
                textView?.setTextColor(getColor(R.color.T))
                textView?.isSelected = false
            }
            1 -> { // 选中状态
                (textView?.tag as? View)?.visibility = View.VISIBLE // 显示关联视图
                textView?.setTextColor(getColor(R.color.n0))
                textView?.isSelected = true
            }
            2 -> { // 未选中状态
                (textView?.tag as? View)?.visibility = View.VISIBLE // 显示关联视图
                textView?.setTextColor(getColor(R.color.P))
                textView?.isSelected = false
            }
        }
    }

    /**
     * 设置默认的空数据视图
     */
    private fun setupNoDataView() {
        // Unlike the other two tabs, the empty view here gets a button that opens the payment
        // screen.
        binding.multiStatusView.apply {
            setNoDataImg(getDrawable(R.drawable.Y7))
            setNoDataMainText("您还没有补推卡哦～")
            setNoDataBtnText("开通会员，即可获得补投卡")
            setNoDataClickListener {
                PaymentManager.getInstance().open(this@StarMyBuTouCardActivity, null)
            }
        }
    }

    /**
     * 统一处理Tab点击
     */
    private fun onTabSelected(v: View) {
        // 默认状态全部重置
        setTabStyle(binding?.sdTextViewFirst, 0)
        // All three tabs are reset first so exactly one ends up selected, which updateCardStatus
        // relies on.
        setTabStyle(binding?.sdTextViewThird, 0)
        setTabStyle(binding?.sdTextViewSecond, 0)

        // 选中状态设置
        when (v) {
            binding?.sdTextViewFirst -> {
                setTabStyle(binding?.sdTextViewFirst, 1)
            } binding?.sdTextViewThird -> {
                setTabStyle(binding?.sdTextViewThird, 1)
            } binding?.sdTextViewSecond -> {
                setTabStyle(binding?.sdTextViewSecond, 1)
            }
        }
        // Must run before onRefresh so the request uses the newly chosen status.
        updateCardStatus()
        onRefresh(binding.smartRefreshLayout) // 重新加载数据
    }

    private fun updateCardStatus() {
        // Checks the tabs in the order first, third, second. If none is selected, cardStatus keeps
        // its previous value. For example, clicking the second tab gives "EXPIRED" and an empty
        // view with no button.
        when {
            binding?.sdTextViewFirst?.isSelected == true -> {
                cardStatus = "UNUSED"
                // 设置空数据时的显示内容
                setupNoDataView()
            }
            binding?.sdTextViewThird?.isSelected == true -> {
                cardStatus = "USED"
                binding.multiStatusView.apply {
                    setNoDataImg(getDrawable(R.drawable.Y7))
                    setNoDataMainText(getString(R.string.Xb))
                    setNoDataBtnText(null)
                }
            }
            binding?.sdTextViewSecond?.isSelected == true -> {
                cardStatus = "EXPIRED"
                binding.multiStatusView.apply {
                    setNoDataImg(getDrawable(R.drawable.Y7))
                    setNoDataMainText(getString(R.string.Xb))
                    setNoDataBtnText(null)
                }
            }
        }
        // The adapter gets the same status string as the request.
        adapter?.state = cardStatus
    }

    override fun initData() {
        // 加载补投卡数量
        viewModel.available()
    }

    override fun initListener() {
        // 设置每个TextView关联的View
        binding?.sdTextViewFirst?.tag = binding?.viewFirst
        // Mark the first tab selected at start so the UI matches the default "UNUSED" status.
        setTabStyle(binding?.sdTextViewFirst, 1)
        binding?.sdTextViewFirst?.setOnClickListener {
            // The summary is hidden on every tab click. The list observer shows it again only for
            // non-empty "UNUSED" results.
            binding.textView.visibility = View.GONE
            onTabSelected(it)
        }
        binding?.sdTextViewThird?.tag = binding?.viewThird
        binding?.sdTextViewThird?.setOnClickListener {
            binding.textView.visibility = View.GONE
            onTabSelected(it)
        }
        binding?.sdTextViewSecond?.tag = binding?.viewSecond
        binding?.sdTextViewSecond?.setOnClickListener {
            binding.textView.visibility = View.GONE
            onTabSelected(it)
        }

        // 补投卡数据监听
        viewModel.availableLive.observe(this) {
            binding.textView.apply {
                text = buildSpannedString {
                    append("限时补投卡：")
                    color(ContextCompat.getColor(this@StarMyBuTouCardActivity, R.color.n0)) {
                        append(it?.limitedTimeCard.toString()+ "张")
                    }
                    append("      不限时补投卡：")
                    color(ContextCompat.getColor(this@StarMyBuTouCardActivity, R.color.n0)) {
                        append(it?.unlimitedTimeCard.toString()+ "张")
                    }
                    append("")
                }
            }
        }

        // 观察列表数据
        viewModel.sendStarCardLiveData.observe(this) {
            // The summary becomes visible only when the unused tab's list has items. It is never
            // hidden again here.
            if (!it.isNullOrEmpty() && cardStatus == "UNUSED") {
                binding.textView.visibility = View.VISIBLE
            }
            // A refresh replaces the whole list, while load-more results are added after the
            // existing items.
            if (refreshing) {
                listData.replaceItems(it)
            } else {
                listData.appendItems(it)
            }
        }

        // 监听加载错误
        viewModel.sendStarCardErrorLiveData.observe(this) {
            // A failed refresh resets the list into an error state, while a failed page load is
            // handled without discarding the loaded items.
            if (refreshing) {
                listData.resetWithError(it)
            } else {
                listData.handleError(it)
            }
        }

        // 监听分页信息
        viewModel.sendStarCardPageLiveData.observe(this) {
            listData.updatePagination(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 设置统一加载控制器
        listData.bindRefreshLayout(binding.smartRefreshLayout)
        listData.setStatusView(binding.multiStatusView)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // 初始化适配器
        adapter = MyButouCardAdapter(listData.items)
        binding.recyclerView.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        // Pull-to-refresh is disabled, so reloads come only from tab clicks, the no-network retry
        // and the initial call below. Load-more stays enabled.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        // The whole list is redrawn on every change, whether items were replaced or appended.
        listData.liveData.observe(this) { pagedList ->
            adapter?.notifyDataSetChanged()
        }

        // 设置NoNet视图点击
        binding.multiStatusView.setNoNetRefreshClickListener {
            onRefresh(binding.smartRefreshLayout)
        }

        // 设置默认的空数据视图
        setupNoDataView()

        onRefresh(binding.smartRefreshLayout)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        // Starts from the first page, and the result replaces the list.
        viewModel.sendStarCardList(listData.getStartPage(),listData.getPageSize(),cardStatus)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        // Requests the page after the last one loaded, using the same page size and current
        // status.
        viewModel.sendStarCardList(listData.getNextPage(),listData.getPageSize(),cardStatus)
    }
}
