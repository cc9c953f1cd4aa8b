/*
 * Shows a paged, four-column staggered grid of actors related to one celebrity, whose id comes
 * from the "celebrity_id" intent extra. It overrides hooks of BaseListActivity, whose
 * refreshHelper holds the items and the paging state. onRefresh requests the start page and
 * replaces the list. onLoadMore requests the next page and appends to it. Both pass the returned
 * PageInfo back into refreshHelper, and the retry button on the no-network status view reruns
 * onRefresh.
 */
package com.prinorex.fansjcc.activity.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.RelatedActorAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ActorShortDramasRelatedActorResponse;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class RelativeActorActivity extends BaseListActivity<ActorShortDramasRelatedActorResponse> {


    public RelatedActorAdapter adapter;

    public String celebrityId;

    /**
     * Retry from the no-network view reuses the pull-to-refresh path, passing the layout's own
     * RefreshLayout.
     */
    private void onRetryClick(@NonNull View it) {
        onRefresh(listBinding.refreshLayout);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        listBinding.titleBar.setTitle(getString(R.string.relative_actor_title));
        listBinding.statusView.setNoNetRefreshClickListener(this::onRetryClick);
        // Four spans stacked vertically; the staggered layout packs cells of different heights
        // without aligning them into rows.
        listBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        listBinding.getRoot().setBackgroundColor(Color.WHITE);
    }


    @Override
    public void initLoading() {
        super.initLoading();
        // Every request below sends this id. getStringExtra returns null when the extra is absent.
        this.celebrityId = getIntent().getStringExtra("celebrity_id");
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is built over refreshHelper's item list and kept in a field so the page-info
        // callback can set its header count.
        this.adapter = new RelatedActorAdapter(refreshHelper.getItems(), new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, Object data) {
            }
        });
        return adapter;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refresher) {
        // A refresh always restarts from getStartPage(). A failure here goes to resetWithError,
        // while a failed load-more uses handleError instead.
        ApiServices.getUserService()
                .getCorrelatedActors(celebrityId, refreshHelper.getStartPage(), refreshHelper.getPageSize())
                .enqueue(new BaseCallBack<List<ActorShortDramasRelatedActorResponse>>() {
                    @Override
                    public void onFailed(int code, String message) {
                        refreshHelper.resetWithError(message);
                    }

                    @Override
                    public void onSuccess3(List<ActorShortDramasRelatedActorResponse> data) {
                        refreshHelper.replaceItems(data);
                    }


                    // The PageInfo arrives through this callback. Pagination is updated even when
                    // it is null, but the header total is shown only for a non-null PageInfo.
                    @Override
                    public void onError(PageInfo pageInfo) {
                        refreshHelper.updatePagination(pageInfo);
                        if (pageInfo != null) {
                            adapter.showHeader(pageInfo.getTotalCount());
                        }
                    }
                });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refresher) {
        // Requests getNextPage() with the same page size and appends on success. The header is not
        // touched here, so its total stays at the value from the last refresh.
        ApiServices.getUserService()
                .getCorrelatedActors(celebrityId, refreshHelper.getNextPage(), refreshHelper.getPageSize())
                .enqueue(new BaseCallBack<List<ActorShortDramasRelatedActorResponse>>() {
                    @Override
                    public void onFailed(int code, String message) {
                        refreshHelper.handleError(message);
                    }

                    @Override
                    public void onSuccess3(List<ActorShortDramasRelatedActorResponse> data) {
                        refreshHelper.appendItems(data);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        refreshHelper.updatePagination(pageInfo);
                    }
                });
    }
}
