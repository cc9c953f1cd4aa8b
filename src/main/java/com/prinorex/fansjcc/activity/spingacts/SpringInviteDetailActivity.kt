/*
 * Shows a paged, pull-to-refresh list of invite detail records from the config service's
 * getInviteDetails call, under a fixed title and a static header view. The base list activity
 * supplies listBinding and refreshHelper, which holds the page counters, the page size and the
 * item list. A refresh asks for refreshHelper.startPage and a load-more asks for
 * refreshHelper.nextPage, both with refreshHelper.pageSize. Every callback writes its result back
 * into refreshHelper, so both request paths share one paging state.
 */
package com.prinorex.fansjcc.activity.spingacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.activity.spingacts.resp.ItemInviteDetailBean
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.fancontribution.FanContributionAdapter
import com.prinorex.fansjcc.pagedata.PageInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout

@StabilityInferred(parameters = 1)
class SpringInviteDetailActivity : BaseListActivity<ItemInviteDetailBean>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        this.listBinding.titleBar.setTitle(getString(R.string.sg))
        // The no-network retry reuses the pull-to-refresh path, so it starts again from the start
        // page instead of retrying the page that failed.
        this.listBinding.statusView.setNoNetRefreshClickListener {
            this.onRefresh(
                this.listBinding.refreshLayout
            )
        }
    }

    override fun createHeaderView(): View? {
        // Inflated with no parent, so the root's layout params from the layout file are not
        // applied at this point.
        return LayoutInflater.from(this).inflate(R.layout.k7, null, false)
    }

    /**
     * The adapter is built over refreshHelper.items, so new rows appear only through the helper's
     * updates to that list.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> =
        FanContributionAdapter(this.refreshHelper.items)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        ApiServices.getConfigService()
            .getInviteDetails(this.refreshHelper.startPage.toString(), this.refreshHelper.pageSize)
            .enqueue(object : BaseCallBack<List<ItemInviteDetailBean>>() {
                // A failed refresh goes through resetWithError, while a failed load-more below
                // uses handleError, so the two failure paths stay separate.
                override fun onFailed(code: Int, message: String?) {
                    this@SpringInviteDetailActivity.refreshHelper.resetWithError(message)
                }

                override fun onError(pageInfo: PageInfo?) {
                    this@SpringInviteDetailActivity.refreshHelper.updatePagination(pageInfo)
                }

                // A successful refresh replaces the whole list, while load-more appends the new
                // page after the rows already loaded.
                override fun onSuccess3(beans: List<ItemInviteDetailBean>?) {
                    this@SpringInviteDetailActivity.refreshHelper.replaceItems(beans)
                }
            })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ApiServices.getConfigService()
            .getInviteDetails(this.refreshHelper.nextPage.toString(), this.refreshHelper.pageSize)
            .enqueue(object : BaseCallBack<List<ItemInviteDetailBean>>() {
                override fun onFailed(code: Int, message: String?) {
                    this@SpringInviteDetailActivity.refreshHelper.handleError(message)
                }

                override fun onError(pageInfo: PageInfo?) {
                    this@SpringInviteDetailActivity.refreshHelper.updatePagination(pageInfo)
                }

                override fun onSuccess3(beans: List<ItemInviteDetailBean>?) {
                    this@SpringInviteDetailActivity.refreshHelper.appendItems(beans)
                }
            })
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    SpringInviteDetailActivity::class.java
                )
            )
        }
    }
}
