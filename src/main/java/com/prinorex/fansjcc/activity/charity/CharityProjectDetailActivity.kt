/*
 * Shows a paged list of charity project items for one fan group, with a header card that sums up
 * the group. initView builds the header and content adapters, a ListController that wires
 * pull-to-refresh, load-more and retry, and a RefreshHelper that shares the items list.
 * initListener then observes the view model's header, list, page and error LiveData and starts the
 * first load. That first load uses refreshHelper, so initView must have run before initListener.
 * The isRefresh flag is set by refresh or loadMore just before each request, and it decides
 * whether a result or error counts as a first-page update or an appended page.
 */
package com.prinorex.fansjcc.activity.charity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dataeye.base.ui.BaseActivity
import com.dataeye.design.utils.SDStatusBarHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.charity2.DetailListAdapter
import com.prinorex.fansjcc.data.model.CharityDetailHeader
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.databinding.ActivityCharityProjectDetailBinding
import com.prinorex.fansjcc.databinding.HeaderCharityProjectDetailBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.viewmodel.CharityProjectDetailViewModel
import com.scwang.smart.refresh.header.MaterialHeader

class CharityProjectDetailActivity : BaseActivity<ActivityCharityProjectDetailBinding>() {

    private val groupId: Long by lazy {
        intent.getLongExtra(EXTRA_GROUP_ID, 0L)
    }
    val viewModel: CharityProjectDetailViewModel by lazy {
        ViewModelProvider(this).get(CharityProjectDetailViewModel::class.java)
    }
    /**
     * The same list instance goes to both detailAdapter and refreshHelper, so both work on one
     * backing list.
     */
    private val items = mutableListOf<CharityProjectItem>()

    private lateinit var headerAdapter: ViewBindingAdapter<HeaderCharityProjectDetailBinding>
    private lateinit var detailAdapter: DetailListAdapter
    private lateinit var controller: ListController
    private lateinit var refreshHelper: RefreshHelper<CharityProjectItem>
    // true for a first-page request, false for load-more
    private var isRefresh = true
    /**
     * Cached because the header adapter's bind lambda reads it on every bind, so the observer
     * stores the new value before it calls refresh on the adapter.
     */
    private var header: CharityDetailHeader? = null

    override fun initListener() {
        viewModel.detailHeader.observe(this, Observer { item: CharityDetailHeader? ->
            header = item
            headerAdapter.refresh()
        })
        // A null list is treated as empty, so a refresh with no data still reaches
        // onRefreshSuccess, for example to show the empty state.
        viewModel.detailList.observe(this, Observer { data: List<CharityProjectItem>? ->
            if (isRefresh) {
                refreshHelper.onRefreshSuccess(data.orEmpty())
            } else {
                refreshHelper.onLoadMoreSuccess(data.orEmpty())
            }
        })
        // Keeps the helper's paging state current, since loadMore takes its page number from
        // refreshHelper.nextPage.
        viewModel.page.observe(this, Observer { page: PageInfo? ->
            refreshHelper.updatePage(page)
        })
        // Null or empty messages are ignored, so an empty error value does not count as a failed
        // request.
        viewModel.errorMsg.observe(this, Observer { message: String? ->
            if (!message.isNullOrEmpty()) {
                if (isRefresh) refreshHelper.onRefreshFailed(message) else refreshHelper.onLoadMoreFailed(message)
            }
        })
        refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        SDStatusBarHelper.setStatusBarLightMode(this)
        binding.coverImage.setThrottledClick { finish() }
        detailAdapter = DetailListAdapter(items, groupId)
        // Until the first header arrives, bindHeader returns early and the inflated header keeps
        // its layout defaults.
        headerAdapter = ViewBindingAdapter(HeaderCharityProjectDetailBinding::inflate) { itemBinding ->
            bindHeader(itemBinding, header)
        }
        // Retry points to refresh, so retrying from the status view always starts again from the
        // first page rather than repeating a failed load-more.
        controller = ListController(
            recyclerView = binding.recyclerView,
            refreshLayout = binding.refreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = detailAdapter,
            refreshEnabled = true,
            loadMoreEnabled = true,
            onRefresh = ::refresh,
            onLoadMore = ::loadMore,
            onRetry = ::refresh,
        )
        // The empty-state text is set only once the status view exists, because whenViewReady
        // defers the call until then.
        controller.getStatusAdapter().whenViewReady {
            it.setNoDataMainText(getString(R.string.W7))
        }
        refreshHelper = RefreshHelper(
            controller = controller,
            adapter = detailAdapter,
            items = items,
        )
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        binding.refreshLayout.setRefreshHeader(MaterialHeader(this))
    }

    private fun refresh() {
        isRefresh = true
        // isRefresh is set before the request so the LiveData observers send the response to the
        // refresh callbacks.
        viewModel.loadDetail(groupId, refreshHelper.firstPage, refreshHelper.pageSize)
    }

    private fun loadMore() {
        isRefresh = false
        viewModel.loadDetail(groupId, refreshHelper.nextPage, refreshHelper.pageSize)
    }

    fun bindHeader(binding: HeaderCharityProjectDetailBinding, item: CharityDetailHeader?) {
        if (item == null) return
        binding.priceText.text = item.groupName.orEmpty()
        // Each count falls back to 0 when it is null; for example, a null reachedActivityCount is
        // formatted into T0 as 0.
        binding.statusText.text = getString(R.string.T0, item.reachedActivityCount ?: 0)
        binding.descriptionText.text = getString(R.string.P0, item.pendingCount ?: 0)
        binding.titleText.text = getString(R.string.L0, item.donatedCount ?: 0)
        // Copied to a local value so the null check can smart-cast it; a null or empty logo falls
        // back to the bundled placeholder drawable.
        val logo = item.groupLogo
        if (!logo.isNullOrEmpty()) {
            ImageLoader.load(binding.coverImage, logo)
        } else {
            binding.coverImage.setImageResource(R.drawable.y6)
        }
    }

    companion object {
        private const val EXTRA_GROUP_ID = "fan_club_group_id"

        /**
         * The group id is stored under the key the lazy groupId property reads; if it is missing,
         * the screen gets 0L.
         */
        fun launch(context: Context, groupId: Long) {
            context.startActivity(Intent(context, CharityProjectDetailActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
            })
        }
    }
}
