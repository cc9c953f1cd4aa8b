/*
 * Lists a user's DKP records with the paging and refresh machinery of BaseListActivity, whose
 * refreshHelper holds the items and page counters. onRefresh requests the current balance and the
 * page at getStartPage. onLoadMore requests getNextPage. Each page result is flagged with
 * setRefresh(true) or setRefresh(false) before it goes to setLoadState, which separates a
 * first-page load from a follow-on page.
 */
package com.prinorex.fansjcc.activity.dkp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.DkpDetailAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.DkpPageRequest;
import com.prinorex.fansjcc.data.response.DKPPageResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class DKPDetailActivity extends BaseListActivity<DKPPageResponse> {

    /**
     * Assigned in getAdapter and null before then, which is why the balance callback checks it.
     */
    public DkpDetailAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        listBinding.titleBar.setTitle(getString(R.string.dkp_detail_title));
        listBinding.statusView.setNoNetRefreshClickListener(this::onRetryClick);
        // Empty results are allowed, and the flag is set before observe starts watching the
        // helper.
        refreshHelper.setAllowEmpty(true);
        refreshHelper.observe(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is built over the helper's own item list, the same list setLoadState
        // updates.
        adapter = new DkpDetailAdapter(refreshHelper.getItems());
        return adapter;
    }

    /**
     * The no-network retry runs the same path as pull-to-refresh.
     */
    private void onRetryClick(View view) {
        this.onRefresh(listBinding.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Current DKP balance, shown by the adapter
        ApiServices.getUserService().getUserDkpBalance().enqueue(new ResultCallBack<Long>() {
            @Override
            public void onResult(ApiResult<Long> result) {
                if (adapter != null && result.isSuccess()) {
                    // The balance is passed to setSelectedId; failed balance results are dropped
                    // without a message.
                    adapter.setSelectedId(result.getData());
                }
            }
        });
        // DkpPageRequest takes the page size first and the page number second.
        ApiServices.getUserService().getUserDkpPage(new DkpPageRequest(refreshHelper.getPageSize(), refreshHelper.getStartPage())).enqueue(new ResultCallBack<List<DKPPageResponse>>() {
            @Override
            public void onResult(ApiResult<List<DKPPageResponse>> result) {
                // Marks this result as a refresh so the helper treats it differently from an
                // appended page.
                result.setRefresh(true);
                refreshHelper.setLoadState(result);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ApiServices.getUserService().getUserDkpPage(new DkpPageRequest(refreshHelper.getPageSize(), refreshHelper.getNextPage())).enqueue(new ResultCallBack<List<DKPPageResponse>>() {
            @Override
            public void onResult(ApiResult<List<DKPPageResponse>> result) {
                // Marks this as a follow-on page, as opposed to the refresh in onRefresh.
                result.setRefresh(false);
                refreshHelper.setLoadState(result);
            }
        });
    }
}
