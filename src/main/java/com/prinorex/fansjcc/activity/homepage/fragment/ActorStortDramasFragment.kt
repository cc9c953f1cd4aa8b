/*
 * Reads the celebrityId from the JSON params argument and pages that actor's dramas into a
 * three-column grid. ListController is given the RecyclerView, the refresh layout and three
 * loaders, two of which reload from the first page. RefreshHelper holds the shared items list and
 * the paging. loadDramas takes the first or next page from the helper, and each callback reports
 * back as a refresh or a load-more result. Replies are skipped once the fragment is no longer
 * added. A tapped drama opens ShortDramaDetailActivity with its numeric playlet id.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.base.ui.BaseFragment
import com.google.gson.Gson
import com.prinorex.fansjcc.adapter2.ActorShortDramaAdapter
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.ItemClickListener
import com.prinorex.fansjcc.data.params.HomePageParams
import com.prinorex.fansjcc.data.response.ActorShortDramasResponse
import com.prinorex.fansjcc.databinding.FragmentActorStortDramasBinding
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity

/**
 * The actor page's short-drama tab: the actor's dramas as a paged grid. The actor comes from the
 * home page params (JSON in "params"); a tapped drama opens its detail page.
 */
class ActorStortDramasFragment : BaseFragment<FragmentActorStortDramasBinding>() {

    private lateinit var controller: ListController
    private lateinit var refreshHelper: RefreshHelper<ActorShortDramasResponse>
    private var celebrityId: String? = null

    override fun initView(view: View) {
        celebrityId = arguments?.getString("params")
            ?.let { Gson().fromJson(it, HomePageParams::class.java) }
            ?.celebrityId
        val items = ArrayList<ActorShortDramasResponse>()
        val adapter = ActorShortDramaAdapter(items, ItemClickListener { _, item -> openDrama(item) })
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            // The status row (loading, empty, error) after the grid takes the full width.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, with 7 dramas, positions 0 to 6 take one of 3 columns each, and
                // position 7, the status row, takes all 3.
                override fun getSpanSize(position: Int): Int = if (position < items.size) 1 else SPAN_COUNT
            }
        }
        controller = ListController(
            binding.recyclerView,
            binding.refreshLayout,
            null,
            adapter,
            true,
            true,
            { loadDramas(true) },
            { loadDramas(false) },
            { loadDramas(true) },
        )
        refreshHelper = RefreshHelper(controller, adapter, items)
        controller.showLoading()
    }

    override fun initData() {
        loadDramas(true)
    }

    private fun loadDramas(refresh: Boolean) {
        // The refresh flag picks both the page asked for here and which RefreshHelper result
        // method the callbacks call.
        val page = if (refresh) refreshHelper.firstPage else refreshHelper.nextPage
        ApiServices.getUserService()
            .getActorWorks(celebrityId, page, refreshHelper.pageSize)
            .enqueue(object : BaseCallBack<List<ActorShortDramasResponse>>() {
                override fun onSuccess3(data: List<ActorShortDramasResponse>?) {
                    // Replies arriving after the fragment is removed are ignored. The same isAdded
                    // check guards all three callbacks.
                    if (!isAdded) return
                    if (refresh) {
                        // A null body is treated as an empty page.
                        refreshHelper.onRefreshSuccess(data.orEmpty())
                    } else {
                        refreshHelper.onLoadMoreSuccess(data.orEmpty())
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    if (!isAdded) return
                    if (refresh) refreshHelper.onRefreshFailed(message) else refreshHelper.onLoadMoreFailed(message)
                }

                override fun onError(pageInfo: PageInfo?) {
                    // onError carries a PageInfo, which goes to updatePage for either kind of
                    // load.
                    if (isAdded) refreshHelper.updatePage(pageInfo)
                }
            })
    }

    private fun openDrama(item: ActorShortDramasResponse) {
        // Dramas whose playlet id is not a number open nothing.
        val playletId = item.parsePlayletIdLong() ?: return
        ShortDramaDetailActivity.start(requireContext(), playletId)
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
