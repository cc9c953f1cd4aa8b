/*
 * Shows a celebrity's continuous check-in ranking: a header with the celebrity, its achievement
 * counts and a featured fan, above a paged pull-to-refresh list. The refresh layout's callbacks
 * ask the view model for a page, and the view model's LiveData feed back into a PagingList whose
 * item list the RankingAdapter reads directly. One isRefresh flag, set by onRefresh or onLoadMore
 * before each request, decides whether the next rows or error replace the list or add to it. The
 * header is requested once in initData, together with the first refresh.
 */
package com.prinorex.fansjcc.activity.mydressup

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ResourceUtils
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.CeleAchieveResp
import com.prinorex.fansjcc.data.response.DecoCheckRankingItem
import com.prinorex.fansjcc.databinding.ActivityContinueRankBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.applyVerticalGradientColors
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.ranking2.RankingAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.DecoContinueViewModel

class DecoContinueRankActivity : BaseVMActivity<ActivityContinueRankBinding, DecoContinueViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    companion object {}

    /**
     * Read from the intent in initView. If the extra is missing it stays empty, and that empty id
     * is still sent with every request.
     */
    private var celebrityId: String = ""
    private lateinit var adapter: RankingAdapter
    /**
     * Only the kind of the most recent request is kept, so if a refresh and a load-more overlap,
     * any reply is handled as the later call's kind.
     */
    private var isRefresh: Boolean = true
    /**
     * Owns the item list the adapter is built over, so rows change only through its replaceItems
     * and appendItems.
     */
    private val refreshDataHelper = PagingList<DecoCheckRankingItem>()
    override fun initData() {
        viewModel.getCeleDecoHeader(celebrityId)
        onRefresh(binding.refreshLayout)
    }

    override fun initListener() {
        // Any change to the paging data redraws the whole list. The adapter is lateinit, so it
        // must be assigned in initView before this observer fires.
        refreshDataHelper.liveDataObservable.observe(this) {
            adapter.notifyDataSetChanged()
        }
        // The header click is bound again on every emission so it uses the latest celebrityId. A
        // null response still binds the click and passes a null id.
        viewModel.headerLiveData.observe(this) { resp ->
            //处理点击事件
            setThrottledClick(binding.ivHeader, { view ->
                Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), null, resp?.celebrityId)
            })
            if (resp != null) {
                bindCelebrityHeader(resp)
            }
        }
        viewModel.pageLiveData.observe(this) {
            refreshDataHelper.updatePagination(it)
        }
        // Splits errors by isRefresh, like the rank rows below: a failed refresh goes to
        // resetWithError and a failed load-more goes to handleError.
        viewModel.errorLiveData.observe(this) {
            if (isRefresh) {
                refreshDataHelper.resetWithError(it)
            } else {
                refreshDataHelper.handleError(it)
            }
        }

        viewModel.rankListLiveData.observe(this) {
            if (isRefresh) {
                refreshDataHelper.replaceItems(it)
            } else {
                refreshDataHelper.appendItems(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        celebrityId = getIntent().getStringExtra("celebrity_id") ?: ""

        // The helper gets the refresh layout and status view before the adapter is built over its
        // items list.
        refreshDataHelper.bindRefreshLayout(binding.refreshLayout)
        refreshDataHelper.setStatusView(binding.statusView)
        adapter = RankingAdapter(refreshDataHelper.items)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        binding.recyclerView.setAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        // Retrying from the no-network view runs a full refresh, the same as pulling down.
        binding.statusView.setNoNetRefreshClickListener(View.OnClickListener {
            onRefresh(binding.refreshLayout)

        })
        binding.statusView.setNoDataImg(ResourceUtils.getDrawable(R.drawable.img_no_data))
        binding.statusView.setNoDataMainText(getString(R.string.no_data_text))
    }

    override fun initBinding() {
        binding = ActivityContinueRankBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Set before the request so the rank and error observers know to replace, starting again
        // from startPage.
        isRefresh = true
        viewModel.getCheckingRankingList(
            refreshDataHelper.startPage,
            refreshDataHelper.pageSize,
            celebrityId,
            null
        )
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Cleared before the request so the reply is appended after the current rows, using
        // nextPage.
        isRefresh = false
        viewModel.getCheckingRankingList(
            refreshDataHelper.nextPage,
            refreshDataHelper.pageSize,
            celebrityId,
            null
        )
    }

    fun bindRankingItem(item: DecoCheckRankingItem) {
        // A null ranking becomes empty text rather than the string "null".
        val ranking = item.ranking?.toString() ?: ""
        ViewBinder.bindRankBadge(binding.thirdImage, binding.sdTextView5, 50, ranking)
        ImageLoader.load(binding.ivHeaderBottom, item.avatar ?: "")
        // This click passes the fan's userId and no celebrity id, the reverse of the header click.
        setThrottledClick(binding.ivHeaderBottom, { view ->
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), item.userId?.toString(), null)
        })
        binding.sdTextView4.text = item.userName ?: ""
        // 会员标识
        ViewBinder.bindMemberLevelIcon(binding.fourthImage, item.membershipType)
        // 等级标签
        ViewBinder.bindLevelBadge(binding.sdTextView, item.levelId)
        // A null day count shows as 0: a missing continueCheckinDays gives 连续签到 0天.
        binding.tvDays.text = "连续签到 ${(item.continueCheckinDays ?: 0)}天"
        binding.tvDays.applyVerticalGradientColors(Color.parseColor("#6A82FB"), Color.parseColor("#FC5C7D"))
    }

    fun bindCelebrityHeader(resp: CeleAchieveResp) {
        ImageLoader.load(binding.ivHeader, resp.celebrityAvatar ?: "")
        binding.sdTextView3.text = resp.celebrityName ?: ""
        // Entries are split by position into two columns. With entries A=5, B=3, C=2, the left
        // shows "A 5人" and "C 2人" on separate lines and the right shows "｜ B 3人". A null or empty
        // map leaves both texts unchanged.
        resp.achieveMap?.takeIf { it.isNotEmpty() }?.let { map ->
            val entries = map.entries.toList()
            // 偶数位放左列，奇数位放右列
            binding.textView.text = entries.filterIndexed { index, _ -> index % 2 == 0 }
                .joinToString(separator = "\n") {
                    "${it.key} ${it.value}人"
                }
            binding.textView2.text = entries.filterIndexed { index, _ -> index % 2 == 1 }
                .joinToString(separator = "\n") {
                    "｜ ${it.key} ${it.value}人"
                }
        }

        // The featured fan fills the bottom row through bindRankingItem. Without one, that row
        // keeps its earlier content.
        resp.fansUserVO?.let { fansUser ->
            bindRankingItem(fansUser)
        }
    }
}
