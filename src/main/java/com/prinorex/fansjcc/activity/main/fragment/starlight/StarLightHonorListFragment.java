/*
 * Shows a paged starlight honor ranking for one selected month, with a banner header and a filter
 * footer. Every load goes through the view model's getMonthRankData. Its month list result arrives
 * in onMonthRankLoaded, which picks the first month when none is chosen yet. It then either
 * reloads the rank list or pages it through getMonthRankListV2. Each rank page starts an activity
 * request, and onActivityLoaded merges that reply into the loaded rows by celebrity id. Filter
 * changes, login changes, retries and joins all rerun this chain, using monthRankId, page and
 * rankType as the shared query state.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.status.Status;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.prinorex.fansjcc.data.acts.req.ServerConfigActBean;
import com.prinorex.fansjcc.data.local.ShowMyStarLightParams;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.ShortBannerItem;
import com.prinorex.fansjcc.data.response.StarLightHonorActivityResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentMainStarLightHonorListBinding;
import com.prinorex.fansjcc.fancontribution.StarLightHonorAdapter;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.adapter2.ShortBannerAdapter;
import com.prinorex.fansjcc.display.ViewFactory;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.view.starlight.StarLightHonorAllView;
import com.prinorex.fansjcc.view.starlight.StarLightHonorListFilterView;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public class StarLightHonorListFragment extends BaseVMFragment<FragmentMainStarLightHonorListBinding, StarLightHonorViewModel> implements ViewFactory, OnRefreshListener,
        OnLoadMoreListener {

    /**
     * Obtained from the activity's ViewModelProvider in initView, so the showMyStarLight value the
     * filter posts is visible to anything else that uses that provider.
     */
    public StarLightViewModel starLightViewModel;
    /**
     * Header created lazily by createMainView; it stays null until then, which is why the banner
     * observer checks it.
     */
    public StarLightHonorAllView allView;
    public StarLightHonorAdapter adapter;
    /**
     * Footer created lazily by createFooterView; onMonthRankLoaded fills its month list only if it
     * exists at that moment.
     */
    public StarLightHonorListFilterView filterView;

    /**
     * Null until the first successful month list arrives; onMonthRankLoaded then takes the first
     * entry's id, and afterwards only the date filter changes it.
     */
    public Integer monthRankId;
    /**
     * Filter tab value sent to getAppMonthRankList as its page argument; it is separate from the
     * paging position, which always comes from mDataHelper.
     */
    public int page = 1;
    /**
     * The selected type's index in the filter; index 0 or 1 is sent as rank type 1 or 2.
     */
    public int rankType = 0;

    /**
     * Records whether a page-start event was sent, so that pageEnd is logged only after a matching
     * pageStart.
     */
    public boolean menuVisible = false;



    @Override
    public void initView(View view) {
        starLightViewModel = new ViewModelProvider(requireActivity()).get(StarLightViewModel.class);
        binding.multiStatusView.setSupportAppBarScroll(true);
        adapter = new StarLightHonorAdapter(0,
                viewModel.mDataHelper.getItems(), this);
        binding.recyclerView.setAdapter(adapter);
        viewModel.mDataHelper.setStatusView(binding.multiStatusView);
        viewModel.mDataHelper.setAdapter(adapter);
        viewModel.mDataHelper.bindRefreshLayout(binding.refreshLayout);
        // Pull-to-refresh is turned off, so the layout only drives load-more; full reloads come
        // from the filters, the login listener, joins and the retry button.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.multiStatusView.setNoDataMainText("暂无演员");
        binding.multiStatusView.setNoDataImg(getContext().getDrawable(R.drawable.img_no_data));
        // The no-network retry reruns the whole chain from the month list and also refreshes the
        // account overview.
        binding.multiStatusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.getMonthRankData(true, binding.refreshLayout);
                StarlightBalanceManager.getInstance().fetchAccountOverview();
            }
        });

    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also called directly by the login listener even though pull refresh is off. When a month
        // list is cached, this re-emits it and reloads the rank list from the start page.
        this.viewModel.getMonthRankData(true, refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Re-emits the cached month list with isRefresh false, so onMonthRankLoaded appends
        // mDataHelper's next page.
        this.viewModel.getMonthRankData(false, refreshLayout);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load passes no refresh layout, so there is no spinner to stop.
        this.viewModel.getMonthRankData(true, null);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.mDataHelper.observe(this);
        adapter.observe(requireActivity(), this, new StarLightHonorAdapter.StarLightHonorListener() {
            @Override
            public void onJoinSucceeded() {
                // Reloads from the start page with the page size set to the current item count, so
                // every row already shown comes back in one request. For example, after three
                // pages of 20 rows it asks for 60 rows.
                viewModel.getMonthRankListV2(true, binding.refreshLayout,
                        monthRankId, viewModel.mDataHelper.getStartPage(), viewModel.mDataHelper.getItems().size(), page, rankType + 1);

            }

            @Override
            public void onFollowChanged() {
                // Rechecks the list after a follow change and switches the status view to the
                // no-data state when no items remain.
                if (viewModel.mDataHelper.getItems().isEmpty()) {
                    viewModel.mDataHelper.getStatusView().changeStatus(Status.NO_DATA);
                }
            }

            @Override
            public void onCheckedIn() {

            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 当滑动停止时，刷新可见的Item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null) {
                    // Visible items are refreshed only once scrolling has stopped, not while it is
                    // still moving.
                    adapter.refreshThrottled();
                }
            }
        });

        viewModel.monthRankData.observe(this, this::onMonthRankLoaded);
        viewModel.starLightHonorActivityData.observe(this, this::onActivityLoaded);
        // Logout and user-info changes both go through onRefresh, so the cached month list is
        // reused and only the rank list reloads from the start page.
        LoginManager.getInstance().addListener(requireActivity(), new LoginManager.UserInfoListener() {
            @Override
            public void onLoggedOut() {
                StarLightHonorListFragment.this.onRefresh(binding.refreshLayout);
            }

            @Override
            public void onUserInfoChanged(UserInfo userInfo) {
                //获取星光榜数据
                StarLightHonorListFragment.this.onRefresh(binding.refreshLayout);
            }
        });

        FireworkActivityHolder.INSTANCE.getConfigLiveData().observe(getViewLifecycleOwner(), new Observer<List<ServerConfigActBean>>() {
            @Override
            public void onChanged(List<ServerConfigActBean> serverConfigActBeans) {
                // The emitted list itself is not used; the firework config is looked up again. If
                // its starlight rank flag is true, the header gets a one-image banner; otherwise
                // the banner adapter is cleared with null. Nothing happens while there is no
                // config or no header view.
                ServerConfigActBean act = FireworkActivityHolder.INSTANCE.findFireworkConfig();
                if (act != null && allView != null) {
                    if (BooleanUtils.isTrue(act.getStarlightRankOpen())) {
                        List<ShortBannerItem> bannerlist = new ArrayList<>();
                        bannerlist.add(new ShortBannerItem(act.getBannerImage()));
                        allView.setBanner(getViewLifecycleOwner(), new ShortBannerAdapter(bannerlist));
                    } else {
                        allView.setBanner(getViewLifecycleOwner(), null);
                    }
                }
            }
        });
    }

    /**
     * Runs for every emission of monthRankData, both fresh network replies and cached
     * re-emissions. A month is chosen only once. For example, the first load with months [A, B]
     * fills the filter dates and sets monthRankId to A's id, and later emissions skip that block.
     */
    private void onMonthRankLoaded(ApiResult<List<GetMonthRankResponse>> result) {
        if (result.isSuccess()) {

            if (monthRankId == null) {
                if (filterView != null) {
                    filterView.setDate(result.getData());
                }
                List<GetMonthRankResponse> list = result.getData();
                // An empty or null month list leaves monthRankId null, so no rank request follows
                // and only the refresh spinner is stopped.
                if (list == null || list.isEmpty()) {
                    result.finishRefresh();
                } else {
                    monthRankId = result.getData().get(0).getId();
                }
            }
            if (monthRankId != null) {
                RefreshLayout refreshLayout = result.getRefreshLayout();
                // The isRefresh flag picks a reload from the start page or an append of the next
                // page.
                if (result.isRefresh()) {
                    reloadMonthRank(refreshLayout);
                } else {
                    loadMonthRankPage(refreshLayout);
                }
            }

        } else {
            // getMonthRankData reuses only successful results, so after this failure the next call
            // fetches the month list again.
            viewModel.mDataHelper.resetWithError(result.getError());
            result.finishRefresh();
        }
    }

    /**
     * Merges activity data into a window of rows around the page the activity request was made
     * for, instead of scanning every loaded row.
     */
    private void onActivityLoaded(ApiResult<List<StarLightHonorActivityResponse>> result) {
        if (result != null && result.isSuccess()) {
            List<StarLightHonorActivityResponse> activityList = result.getData();
            if (activityList != null) {
                List<StarLightHonorResponse> interviewRecordList = viewModel.mDataHelper.getItems();

                int start = 0;
                int end = interviewRecordList.size();
                PageInfo pageInfo = result.getPageInfo();
                if (pageInfo != null) {
                    int page = pageInfo.getPage();
                    int size = pageInfo.getPageSize();
                    // PageInfo carries the requested page number and size. With page 2 and size
                    // 20, centerIndex is 40, start is max(0, 40-20-5) = 15 and end is
                    // min(itemCount, 45), so that page's rows plus five on each side are scanned.
                    // Without PageInfo the whole list is scanned.
                    int centerIndex = page * size;

                    start = Math.max(0, centerIndex - size - 5);
                    end = Math.min(interviewRecordList.size(), centerIndex + 5);

                }

                for (int i = start; i < end; i++) {
                    StarLightHonorResponse starLightHonorResponse = interviewRecordList.get(i);
                    // Only current-month rows receive activity data. A row with a null celebrity
                    // id never matches, and if several entries share an id, the last one wins.
                    if (starLightHonorResponse.isIsCurrentMonth()) {
                        for (int j = 0; j < activityList.size(); j++) {
                            if (starLightHonorResponse.getCelebrityId() != null && starLightHonorResponse.getCelebrityId().equals(activityList.get(j).getCelebrityId())) {
                                starLightHonorResponse.setActivityVO(activityList.get(j));
                            }
                        }
                    }
                }

                // A full data-set notify is used because the changed rows are not tracked.
                viewModel.mDataHelper.getAdapter().notifyDataSetChanged();
            }
        }
    }


    private void loadMonthRankPage(RefreshLayout refreshLayout) {
        // Appends using mDataHelper's next page and its normal page size.
        viewModel.getMonthRankListV2(false, refreshLayout, monthRankId, viewModel.mDataHelper.getNextPage(),
                viewModel.mDataHelper.getPageSize(), page, rankType + 1);
    }

    private void reloadMonthRank(RefreshLayout refreshLayout) {
        // Restarts from mDataHelper's start page with the normal page size.
        viewModel.getMonthRankListV2(true, refreshLayout, monthRankId, viewModel.mDataHelper.getStartPage(),
                viewModel.mDataHelper.getPageSize(), page, rankType + 1);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        LogUtils.dTag("setMenuVisibility", "1"+" "+" menuVisible: " + menuVisible);
        // Each visible call starts the page timer and logs the view event. A hidden call ends the
        // timer only if a start was recorded, so hiding before any show logs nothing.
        if (menuVisible) {
            this.menuVisible = true;
            EventTracker.pageStart(getContext(), "home_starlight_honor");
            EventTracker.logEvent(getContext(), "home_starlight_honor");
        } else if (this.menuVisible) {
            this.menuVisible = false;
            EventTracker.pageEnd(getContext(), "home_starlight_honor");
        }
    }

    @Override
    public View createMainView(Context context) {
        // Lazy creation means repeated calls return the same header, so the references held by the
        // banner observer stay valid.
        if (allView == null) {
            allView = new StarLightHonorAllView(context);
        }
        return allView;
    }

    @Override
    public View createFooterView(Context context) {
        // The footer follows the same lazy rule, and its listener is attached only once, when it
        // is created.
        if (filterView == null) {
            filterView = new StarLightHonorListFilterView(context);
            filterView.setListener(new StarLightHonorListFilterView.FilterListener() {
                @Override
                public void onDateSelected(int index, int monthId) {
                    // Index 0 posts showMyStarLight as true and any other index posts false,
                    // together with the chosen month id and the current tab page.
                    if (index == 0) {
                        starLightViewModel.showMyStarLight.setValue(new ShowMyStarLightParams(true, monthId, page));
                    } else {
                        starLightViewModel.showMyStarLight.setValue(new ShowMyStarLightParams(false, monthId, page));
                    }
                    // The rank list reloads only when the month actually differs. While
                    // monthRankId is still null, the selected month is not stored.
                    if (monthRankId != null && monthId != monthRankId) {
                        monthRankId = monthId;
                        viewModel.getMonthRankData(true, null);
                    }
                }

                @Override
                public void onTypeSelected(int type) {
                    // A type change reloads from the start page through the cached month list;
                    // picking the same type does nothing.
                    if (type != rankType) {
                        rankType = type;
                        viewModel.getMonthRankData(true, null);
                    }
                }

                @Override
                public void onTabChanged(int tab) {
                    // A tab change also reloads from the start page; picking the current tab does
                    // nothing.
                    if (page != tab) {
                        page = tab;
                        viewModel.getMonthRankData(true, null);
                    }
                }

                @Override
                public void onSortClicked() {
                    // Passes monthRankId, which is still null if no month list has loaded yet.
                    Navigator.openStarLightRank(requireActivity(), monthRankId);
                }
            });
        }
        return filterView;
    }
}
