/*
 * Lists the actors the user follows, paged from getFollowedActorsRank, on top of
 * BaseListActivity's refreshHelper and listBinding. onRefresh and onLoadMore fetch the start and
 * next pages and hand each ApiResult to refreshHelper. After a join succeeds, refreshList reloads
 * everything already shown in one request. Every LiveData emission from refreshHelper re-marks
 * signed honors on the adapter.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.follow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDStatusBarHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.fancontribution.StarLightHonorAdapter;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class MyFollowActorListActivity extends BaseListActivity<StarLightHonorResponse> {

    public StarLightHonorAdapter actorAdapter;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshHelper.observe(this);
        // actorAdapter must already exist here, which holds once getAdapter has built it; only the
        // join callback acts, and the other two are empty.
        actorAdapter.observe(this, this, new StarLightHonorAdapter.StarLightHonorListener() {
            @Override
            public void onCheckedIn() {

            }

            @Override
            public void onFollowChanged() {

            }

            @Override
            public void onJoinSucceeded() {
                refreshList();
            }
        });
        // Each time the loaded items change, notifyListChanged re-applies the signed marks.
        refreshHelper.getLiveData().observe(this, this::notifyListChanged);
    }

    @Override
    public void initView(@Nullable android.os.Bundle bundle) {
        super.initView(bundle);
        SDStatusBarHelper.setStatusBarLightMode(this);
        listBinding.titleBar.setTitle(getString(R.string.za));
        listBinding.titleBar.setBackground(null);
        listBinding.statusView.setNoDataMainText(getString(R.string.ya));
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.Y7));

        listBinding.statusView.setNoNetRefreshClickListener(v -> retryLoad());
        listBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created once and reused, backed by refreshHelper's own item list.
        if (actorAdapter == null) {
            actorAdapter = new StarLightHonorAdapter(2, refreshHelper.getItems(), this);
        }
        return actorAdapter;
    }

    public final void applyListResult(ApiResult<List<StarLightHonorResponse>> result, RefreshLayout refreshLayout) {
        // A successful reload first clears the adapter's checked-in state. The result is then
        // flagged as a first page, unlike onLoadMore which flags false, before refreshHelper takes
        // it.
        if (result.isSuccess()) {
            StarLightHonorAdapter adapter = actorAdapter;
            if (adapter != null) {
                adapter.clearCheckedIn();
            }
        }
        result.setFirstPage(true);
        result.setRefreshLayout(refreshLayout);
        refreshHelper.setLoadState(result);
    }

    private void notifyListChanged(List<StarLightHonorResponse> response) {
        // Ignores the emitted list and reads refreshHelper.getItems() instead.
        StarLightHonorAdapter adapter = actorAdapter;
        if (adapter != null) {
            adapter.markSignedHonors(refreshHelper.getItems());
        }
    }

    private void retryLoad() {
        // Called from the no-network view's retry, reusing the pull-to-refresh path.
        onRefresh(listBinding.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ApiServices.getUserService().getFollowedActorsRank(refreshHelper.getStartPage(), refreshHelper.getPageSize())
                .enqueue(new ResultCallBack<List<StarLightHonorResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<StarLightHonorResponse>> data) {
                        applyListResult(data, refreshLayout);
                    }
                });
    }

    public final void refreshList() {
        // Requests the start page with the current item count as the page size, so one call
        // reloads every row shown: with three pages of 20 loaded, it asks for 60 items from the
        // start page. The layout comes from refreshHelper because none is passed in.
        ApiServices.getUserService().getFollowedActorsRank(refreshHelper.getStartPage(), refreshHelper.getItems().size())
                .enqueue(new ResultCallBack<List<StarLightHonorResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<StarLightHonorResponse>> data) {
                        applyListResult(data, refreshHelper.getRefreshLayout());
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ApiServices.getUserService().getFollowedActorsRank(refreshHelper.getNextPage(), refreshHelper.getPageSize())
                .enqueue(new ResultCallBack<List<StarLightHonorResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<StarLightHonorResponse>> data) {
                        data.setFirstPage(false);
                        data.setRefreshLayout(refreshLayout);
                        refreshHelper.setLoadState(data);
                    }
                });
    }

}
