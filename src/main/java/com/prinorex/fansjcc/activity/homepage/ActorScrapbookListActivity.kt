/*
 * Shows a paged list of scrapbook items for one celebrity, whose id and name arrive as intent
 * extras set by start. Pull-to-refresh and load-more both request a page from
 * ActorScrapbookListViewModel. The isRefresh flag, set just before each request, tells the
 * LiveData observers whether a page replaces the list or is appended. It also decides whether an
 * error resets the list or is handled as a load-more failure. Pagination state and the item list
 * live in refreshHelper, whose item list is also handed to the adapter.
 */
package com.prinorex.fansjcc.activity.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDStatusBarHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.adapter2.ScrapbookAdapter
import com.prinorex.fansjcc.data.response.ActorScrapbookPageItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.viewmodel.ActorScrapbookListViewModel

/**
 * 演员相关剪报列表
 */
class ActorScrapbookListActivity : BaseListActivity<ActorScrapbookPageItem>() {

    private lateinit var viewModel: ActorScrapbookListViewModel

    /**
     * Shared between the request methods and the observers; it reflects the last request started,
     * so a late response to an earlier request is handled in the newer request's mode.
     */
    private var isRefresh = false

    private var celebrityId = ""
    private var celebrityName = ""

    /**
     * The view model and both extras are set before delegating to super.initLoading; a missing
     * extra becomes an empty string.
     */
    override fun initLoading() {
        viewModel = ViewModelProvider(this).get(ActorScrapbookListViewModel::class.java)
        celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID).orEmpty()
        celebrityName = intent.getStringExtra(EXTRA_CELEBRITY_NAME).orEmpty()
        super.initLoading()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        SDStatusBarHelper.setStatusBarLightMode(this)
        listBinding.titleBar.setTitle(getString(R.string.actor_scrapbook_title, celebrityName))
        listBinding.flViewContainer.visibility = View.GONE
        listBinding.statusView.setNoDataMainText(getString(R.string.actor_scrapbook_no_data))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.ic_no_data))
        // Retrying from the no-network state runs a full refresh from the start page.
        listBinding.statusView.setNoNetRefreshClickListener { onRefresh(listBinding.refreshLayout) }
        listBinding.refreshLayout.setEnableLoadMore(true)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return ScrapbookAdapter(refreshHelper.getItems())
    }

    override fun initListener() {
        super.initListener()
        viewModel.listLiveData.observe(this) { list ->
            if (isRefresh) {
                refreshHelper.replaceItems(list)
            } else {
                refreshHelper.appendItems(list)
            }
        }
        viewModel.pageLiveData.observe(this) { p ->
            refreshHelper.updatePagination(p)
        }
        viewModel.errorLiveData.observe(this) { msg ->
            if (isRefresh) refreshHelper.resetWithError(msg) else refreshHelper.handleError(msg)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // A refresh always reloads from refreshHelper.getStartPage(), while onLoadMore asks for
        // getNextPage().
        viewModel.load(celebrityId, refreshHelper.getStartPage(), refreshHelper.getPageSize())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        viewModel.load(celebrityId, refreshHelper.getNextPage(), refreshHelper.getPageSize())
    }

    companion object {

        private const val EXTRA_CELEBRITY_ID = "celebrity_id"
        private const val EXTRA_CELEBRITY_NAME = "celebrity_name"

        /**
         * Either argument may be null; initLoading turns a null extra into an empty string.
         */
        fun start(context: Context, celebrityId: String?, celebrityName: String?) {
            val intent = Intent(context, ActorScrapbookListActivity::class.java)
            intent.putExtra(EXTRA_CELEBRITY_ID, celebrityId)
            intent.putExtra(EXTRA_CELEBRITY_NAME, celebrityName)
            context.startActivity(intent)
        }
    }
}
