/*
 * Shows a paged ranking of fans for one celebrity, above which sit a header with that celebrity's
 * achievement counts and one highlighted fan entry. The celebrity id from the intent drives two
 * view-model requests: the header is requested once, and the ranking pages are requested on
 * refresh and on load-more. The isRefresh flag is set just before each page request and read by
 * the list and error observers to choose between replacing and appending. PagingList updates then
 * redraw the adapter.
 */
package com.prinorex.fansjcc.activity.mydressup

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ResourceUtils
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.data.response.CeleAchieveResp
import com.prinorex.fansjcc.data.response.DecoCheckRankingItem
import com.prinorex.fansjcc.databinding.ActivityFansRankBinding
import com.prinorex.fansjcc.image.applyVerticalGradientColors
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.ranking2.RankingAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.DecoFansViewModel

class DecoFansRankActivity :
    BaseVMActivity<ActivityFansRankBinding, com.prinorex.fansjcc.viewmodel.DecoFansViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * The adapter is built over this list's items, and the list also drives the refresh layout and
     * status view bound in initView.
     */
    private val rankingData = PagingList<DecoCheckRankingItem>()
    private lateinit var adapter: RankingAdapter
    /**
     * Shared by both request methods and both result observers; whichever request ran last decides
     * how the next response is applied.
     */
    private var isRefresh: Boolean = true
    private var celebrityId: String = ""

    companion object {}

    override fun initBinding() {
        binding = ActivityFansRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which is still sent with both the header and
        // the ranking requests.
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        rankingData.bindRefreshLayout(binding.refreshLayout)
        rankingData.setStatusView(binding.statusView)
        adapter = RankingAdapter(rankingData.items, 1)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)

        // Retry after a network failure goes through onRefresh, so it reloads from the start page
        // instead of the next one.
        binding.statusView.setNoNetRefreshClickListener {
            onRefresh(binding.refreshLayout)
        }
        binding.statusView.setNoDataImg(ResourceUtils.getDrawable(com.prinorex.fansjcc.R.drawable.ic_no_data));
        binding.statusView.setNoDataMainText(getString(com.prinorex.fansjcc.R.string.no_data_main_text))
    }

    override fun initData() {
        viewModel.getCeleDecoHeader(celebrityId)
        // The header request is sent before the first page, and both use the same celebrityId.
        onRefresh(binding.refreshLayout)
    }

    override fun initListener() {
        rankingData.liveData.observe(this) {
            adapter.notifyDataSetChanged()
        }
        // The click is set again on each header emission, so it always opens the latest
        // celebrityId; a null item leaves the texts unbound.
        viewModel.headerLiveData.observe(this) { item ->
            binding.ivHeader.setThrottledClick {
                Navigator.openHomePageByIds(SDActivityUtils.getActivity(it), null, item?.celebrityId)
            }
            item?.bindAchieve()
        }
        viewModel.pageLiveData.observe(this) { pageInfo ->

            rankingData.updatePagination(pageInfo)
        }
        viewModel.errorLiveData.observe(this) {
            // 请求失败：按刷新或加载更多分别处理
            if (isRefresh) {
                rankingData.resetWithError(it)
            } else {
                rankingData.handleError(it)
            }
        }
        viewModel.rankListLiveData.observe(this) { items ->
            // 请求成功：按刷新或加载更多分别处理
            if (isRefresh) {
                rankingData.replaceItems(items)
            } else {
                rankingData.appendItems(items)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // A refresh always asks for startPage, so the replaceItems branch drops any pages loaded
        // earlier.
        viewModel.getFansDecoLevelRank(
            rankingData.startPage,
            rankingData.pageSize,
            celebrityId,
            null
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Asks for nextPage as tracked by updatePagination, and the appendItems branch then adds
        // the result after the existing rows.
        viewModel.getFansDecoLevelRank(
            rankingData.nextPage,
            rankingData.pageSize,
            celebrityId,
            null
        )
    }

    private fun CeleAchieveResp.bindAchieve() {
        ImageLoader.load(binding.ivHeader, celebrityAvatar ?: "")
        binding.nameText.text = celebrityName ?: ""
        // A null or empty map leaves both text views as they were.
        if (achieveMap?.isNotEmpty() == true) {
            val dataList = achieveMap.entries.toList()
            // Entries alternate between columns: for entries A, B, C, dateText gets A and C on
            // separate lines, while rankText gets B with a "｜ " prefix.
            val rightContent = dataList.filterIndexed { index, _ -> index % 2 == 0 }
                .joinToString("\n") {
                    "${it.key} ${it.value}人"
                }
            binding.dateText.text = rightContent;

            val leftContent = dataList.filterIndexed { index, _ -> index % 2 == 1 }
                .joinToString("\n") {
                    "｜ ${it.key} ${it.value}人"
                }

            binding.rankText.text = leftContent;
        }
        // Without fansUserVO, the bottom fan row keeps its layout defaults.
        if (fansUserVO != null) {
            bindFansUser(fansUserVO)
        }
    }

    private fun bindFansUser(item: DecoCheckRankingItem) {
        ViewBinder.bindRankBadge(
            binding.rankIconThree,
            binding.ruleText,
            50, item.ranking?.toString() ?: ""
        )

        // Despite its name, this value is the avatar URL, and null falls back to an empty string.
        val userName = item?.avatar
        ImageLoader.load(binding.ivHeaderBottom, userName ?: "")
        binding.ivHeaderBottom.setThrottledClick {
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(it), item?.userId?.toString(), null)
        }
        binding.shareText.text = item.userName ?: ""
        ViewBinder.bindMemberLevelIcon(
            binding.rankIconFour,
            item.membershipType
        )
        ViewBinder.bindLevelBadge(
            binding.headerText,
            item.levelId
        )

        // A null experience value is shown as 0, and the gradient is applied after the text is
        // set.
        binding.tvDays.text = "经验值 ${item.expression ?: 0}"
        binding.tvDays.applyVerticalGradientColors(
            Color.parseColor("#6A82FB"),
            Color.parseColor("#FC5C7D")
        )


    }
}
