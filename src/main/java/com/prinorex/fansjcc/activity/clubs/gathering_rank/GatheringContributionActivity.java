/*
 * Shows a paged contribution ranking for a fan-club gathering activity and drives it through
 * GatheringContributionViewModel. initView binds the view model's PagingList to the refresh
 * layout, status view and a new adapter. initLoading reads the ids from the intent, and each
 * resetData call reloads the activity info and the first rank page. Observers registered in
 * initListener send results back to the screen: rank updates redraw the list, activity info fills
 * the adapter and the my-rank view, and the failure flag switches the adapter's error state. The
 * retry, reload and countdown-finish paths all call resetData.
 */
package com.prinorex.fansjcc.activity.clubs.gathering_rank;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMActivity;
import com.prinorex.fansjcc.adapter2.ContributionRankAdapter;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GatheringContributionRankResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityStarLightGatheringContributionBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.view.dateline.DateLineView;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.List;

public class GatheringContributionActivity extends BaseVMActivity<ActivityStarLightGatheringContributionBinding, GatheringContributionViewModel> implements OnLoadMoreListener {

    /**
     * Created in initView, so it is null until then; initListener dereferences it and depends on
     * initView having run first.
     */
    public ContributionRankAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        viewModel.resetData();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.mMultiStatusView.setNoNetRefreshClickListener(this::onRetryClick);
        // Only the PagingList's LiveData triggers a redraw, so the list reaches the screen without
        // the activity handling rows itself.
        viewModel.getmRefreshDataHelper().getLiveData().observe(this, this::onRankDataChanged);
        viewModel.mActivityInfo.observe(this, this::onActivityInfoLoaded);
        viewModel.loadRankDataFail.observe(this, this::onLoadRankDataFail);
        // The adapter's in-list reload control restarts from the first page instead of retrying
        // only the page that failed.
        adapter.setMoreClickListener(this::onReloadClick);
        binding.mShareBtn.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                ShareDialog.showShareDialog(getSupportFragmentManager(), ShareUtils.buildDefaultShareContent(GatheringContributionActivity.this));
            }
        });
    }

    /**
     * The no-network retry on the status view does the same full reset as the reload control and
     * the countdown finish.
     */
    public final void onRetryClick(View view) {
        viewModel.resetData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The helper needs the refresh layout and status view before any data arrives so it can
        // show load and empty states.
        viewModel.getmRefreshDataHelper().bindRefreshLayout(binding.mRefreshLayout);
        viewModel.getmRefreshDataHelper().setStatusView(binding.mMultiStatusView);

        // Reload everything once the activity's countdown finishes
        adapter = new ContributionRankAdapter(viewModel.getmRefreshDataHelper().getItems(), new DateLineView.OnFinishListener() {
            @Override
            public void onFinish() {
                viewModel.resetData();
            }
        });
        viewModel.getmRefreshDataHelper().setAdapter(adapter);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.mRecyclerView.setAdapter(adapter);

        // Load-more only; pull-to-refresh is turned off
        binding.mRefreshLayout.setOnLoadMoreListener(this);
        binding.mRefreshLayout.setEnableRefresh(false);
        // The footer is the only progress indicator, because pull-to-refresh is disabled.
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        binding.ivGatheringBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // Must run before any request that uses groupActivityId; otherwise the view model sends
        // null ids.
        viewModel.initParams(getIntent());
        // The profile is only cached in UserInfoHolder, and a failure is ignored with no retry or
        // message.
        viewModel.getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            public void onSuccess3(UserInfo data) {
                UserInfoHolder.getInstance().updateUserInfo(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * The list argument is unused; the adapter is told to redraw everything.
     */
    public final void onRankDataChanged(List<GatheringContributionRankResponse> list) {
        adapter.notifyDataSetChanged();
    }

    public final void onActivityInfoLoaded(GatheringContributionActivityInfoResponse info) {
        adapter.setActivityInfo(info);
        binding.mMyRankView.setData(info);
        // Empty results are only allowed after activity info has loaded.
        viewModel.getmRefreshDataHelper().setAllowEmpty(true);
    }

    /**
     * Receives true after a failed rank request and false after a successful one, so a later
     * success clears the error shown.
     */
    public final void onLoadRankDataFail(Boolean fail) {
        adapter.setNetError(fail);
    }

    public final void onReloadClick(View view) {
        viewModel.resetData();
    }

    public final void onBackClick(View view) {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMoreData();
    }
}
