/*
 * Lists one celebrity's short-drama works, paged through the shared refreshHelper of
 * BaseListActivity, with the celebrity id read from the "celebrity_id" intent extra. A refresh
 * fetches the start page and replaces the items, and a load-more fetches the next page and
 * appends. Each PageInfo is fed back into the pagination state, and only a refresh also sets the
 * adapter's header count. Tapping a work opens ShortDramaDetailActivity when a numeric playlet id
 * can be parsed from it.
 */
package com.prinorex.fansjcc.activity.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.ActorDramaAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ActorShortDramasResponse;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity;

import java.util.List;

public class RelativeShortDramaActivity extends BaseListActivity<ActorShortDramasResponse> {

    public ActorDramaAdapter adapter;

    public String celebrityId;

    /**
     * The no-network retry button runs the same request as pull-to-refresh.
     */
    private void onRetryClick(@NonNull View it) {
        onRefresh(listBinding.refreshLayout);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        listBinding.titleBar.setTitle(getString(R.string.relative_short_drama_title));
        listBinding.statusView.setNoNetRefreshClickListener(this::onRetryClick);
        // No layout manager is set here, unlike the related-actor list, so the list's layout is
        // whatever the base activity or the XML provides.
        listBinding.getRoot().setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // Stored for getActorWorks; it stays null if the intent lacks the extra.
        this.celebrityId = getIntent().getStringExtra("celebrity_id");
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is kept in a field because the refresh callback later calls showHeaderAt on
        // it.
        this.adapter = new ActorDramaAdapter(refreshHelper.getItems(), new ItemClickListener<ActorShortDramasResponse>() {
            @Override
            public void onItemClick(@NonNull View view, ActorShortDramasResponse data) {
                // A null id from parsePlayletIdLong means the tap does nothing; otherwise the
                // detail screen opens for that id.
                Long playletId = data.parsePlayletIdLong();
                if (playletId == null) {
                    return;
                }
                ShortDramaDetailActivity.start(RelativeShortDramaActivity.this, playletId);
            }
        });
        return adapter;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refresher) {
        // Always starts from getStartPage(). On failure resetWithError receives the server
        // message, and on success the whole list is replaced.
        ApiServices.getUserService()
                .getActorWorks(celebrityId, refreshHelper.getStartPage(), refreshHelper.getPageSize())
                .enqueue(new BaseCallBack<List<ActorShortDramasResponse>>() {
            @Override
            public void onFailed(int code, String message) {
                refreshHelper.resetWithError(message);
            }

            @Override
            public void onSuccess3(List<ActorShortDramasResponse> data) {
                refreshHelper.replaceItems(data);
            }

            // Pagination is updated with whatever PageInfo arrives, null included, but the header
            // total is set only when a PageInfo is present.
            @Override
            public void onError(PageInfo pageInfo) {
                refreshHelper.updatePagination(pageInfo);
                if (pageInfo != null) {
                    adapter.showHeaderAt(pageInfo.getTotalCount());
                }
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refresher) {
        // Asks for the next page. A failure goes to handleError rather than resetWithError, and
        // success appends to the current items.
        ApiServices.getUserService()
                .getActorWorks(celebrityId, refreshHelper.getNextPage(),
                        refreshHelper.getPageSize())
                .enqueue(new BaseCallBack<List<ActorShortDramasResponse>>() {
                    @Override
                    public void onFailed(int code, String message) {
                        refreshHelper.handleError(message);
                    }

                    @Override
                    public void onSuccess3(List<ActorShortDramasResponse> data) {
                        refreshHelper.appendItems(data);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        refreshHelper.updatePagination(pageInfo);
                    }
                });
    }
}
