/*
 * Shows a monthly star light honor ranking with pull-to-refresh and paging, filtered by a sex tab,
 * a sort type and a selected month, and lets users share a link or a generated poster. Every
 * reload goes through viewModel.getMonthRankData, and its result lands in onMonthRankLoaded. On
 * first success that handler takes monthId from the first month entry, then requests a page of the
 * ranking using the shared monthId, monthSex and sortType fields. Filter, sort, intent and adapter
 * callbacks change those fields before reloading. The poster path runs from a header click through
 * onPosterDataLoaded to RankShareLoadListener and ShareImageRunnable, which share loadCount and
 * the binding.
 */
package com.prinorex.fansjcc.activity.starlight;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.image.StarLightViewBinder;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.navigation.UrlRouter;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.ListenerNotifier;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.prinorex.fansjcc.activity.main.fragment.starlight.MainStarLightHonorViewModel;
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightViewModel;
import com.prinorex.fansjcc.activity.main.fragment.starlight.task.MyStarLightDialogFragment;
import com.prinorex.fansjcc.data.response.GenerateMonthRankPosterResp;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.data.response.StarLightHonorActivityResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ActivityMainStarLightHonorBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.fancontribution.StarLightHonorRankAdapter;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.view.starlight.StarHonorFilterTabLayout;
import com.prinorex.fansjcc.view.starlight.StarLightHonorFilterView;
import com.prinorex.fansjcc.view.starlight.StarLightHonorTopView;
import com.prinorex.share.ShareContent;

import java.util.ArrayList;
import java.util.List;

public class HomeStarLightHonorRankActivity extends BaseVMActivity<ActivityMainStarLightHonorBinding, MainStarLightHonorViewModel> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Activity-scoped model that supplies poster data and the task data feeding the balance label.
     */
    public StarLightViewModel starLightViewModel;
    /**
     * Stays null until the first month list arrives; onMonthRankLoaded then takes the first entry,
     * and list requests, rank navigation and posters all read it.
     */
    public Integer monthId;
    /**
     * Sex filter: 1 pairs with tab 0 and 0 with tab 1, as set in onFilterTabSelected and
     * applyIntentFilters.
     */
    public int monthSex = 1;
    /**
     * Sort mode sent with every list request, used as the adapter display mode and to choose the
     * poster title suffix; it is changed only through onSortResult.
     */
    public int sortType = 1;
    public StarLightHonorRankAdapter rankAdapter;
    /**
     * Starts at -1, which a real collapse ratio never equals, so the first app bar callback always
     * applies one of the two header styles.
     */
    public float scrollProgress = -1;
    /**
     * Formatted balance from StarlightBalanceManager, shown only while balanceText is empty.
     */
    public String starlightBalance = "0";
    /**
     * Counts poster images reported ready; onPosterDataLoaded resets it to zero and
     * RankShareLoadListener increments it until it equals the actor count.
     */
    public volatile int loadCount = 0;
    public StarLightHonorFilterView filterView;
    /**
     * Last selected sex tab, compared with the new tab so that reselecting the same tab does not
     * reload.
     */
    public int tabPosition = 0;
    @Nullable
    public String balanceText;

    /**
     * Starts without light status bar mode; the app bar offset listener switches between light and
     * dark as the header collapses.
     */
    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        starLightViewModel = new ViewModelProvider(this).get(StarLightViewModel.class);
        initTopView();
        initFilterView();
        // Sizes the toolbar once the status bar spacer has been laid out; see adjustHeaderHeight.
        scheduleHeaderResize();
        // Must run after initFilterView so the filter can select the tab. It does not load data
        // because initData performs the first load.
        applyIntentFilters(getIntent(), false);
        binding.statusView.setSupportAppBarScroll(true);
        // The adapter and mDataHelper share the same item list, so the pages the helper adds or
        // replaces are what the adapter shows.
        rankAdapter = new StarLightHonorRankAdapter(0, viewModel.mDataHelper.getItems(), HomeStarLightHonorRankActivity.this);
        rankAdapter.setDisplayMode(sortType);
        binding.recyclerList.setAdapter(rankAdapter);
        // The helper drives the status view, adapter and refresh layout together when pages arrive
        // or fail.
        viewModel.mDataHelper.setStatusView(binding.statusView);
        viewModel.mDataHelper.setAdapter(rankAdapter);
        viewModel.mDataHelper.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.statusView.setNoDataMainText("暂无演员");
        binding.statusView.setNoDataImg(getDrawable(R.drawable.empty_image_icon));
        // Retrying after a network failure reloads from the month list with refresh set, and also
        // refetches the balance.
        binding.statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.getMonthRankData(true, binding.refreshLayout);
                StarlightBalanceManager.getInstance().fetchAccountOverview();
            }
        });
        binding.bannerImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.leftImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // When requireLogin returns true the click ends here; otherwise the rank page
                // opens only once monthId is known.
                Activity activity = SDActivityUtils.getActivity(v);
                if (LoginManager.getInstance().requireLogin(activity)) {
                    return;
                }
                if (monthId != null) {
                    Navigator.openStarLightRank(activity, monthId);
                }
            }
        });
        binding.rightImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Link share of the rank page; the poster path in ShareImageRunnable builds an
                // image share instead.
                ShareContent content = new ShareContent.Builder()
                        // 标题
                        .setTitle("【星光榜】" + DateFormatter.getCurrentMonthText() + "榜单揭晓，谁是当红之星？")
                        // 描述文案
                        .setDescription("全网粉丝实时助力，客观呈现艺人热度。点击查看完整榜单并参与互动。")
                        // 图标
                        .setImage(BitmapUtils.drawableToBitmap(getDrawable(R.mipmap.share_banner)))
                        // 链接
                        .setUrl(UrlRouter.starRankUrl)
                        .setScene(0)
                        .setShareType(2)
                        .build();
                ShareDialog.showShareDialog(getSupportFragmentManager(), content);
            }
        });
        // Starts in the state the filter uses for tab 0, with the balance views shown and the
        // poster entry hidden.
        updateActionButtons(true);
        // Posted so the dialog opens after the current layout pass; it is skipped for users who
        // are not logged in.
        if (getIntent().getBooleanExtra("extra_show_my_star_light_after_enter", false)
                && LoginManager.getInstance().isLoggedIn()) {
            binding.getRoot().post(this::showMyStarLightDialog);
        }
    }

    /**
     * Attaches activity data to current-month rank items by matching celebrityId, scanning only a
     * window around the page just loaded. With page 3 and pageSize 20, currentIndex is 60, so
     * indices 35 to 64 are checked, capped at the list size. Without page info the whole list is
     * scanned. If several activity entries share a celebrityId, the last one wins. Failed results
     * or a null list change nothing.
     */
    public final void onActivityListLoaded(ApiResult<List<StarLightHonorActivityResponse>> result) {
        if (result == null || !result.isSuccess()) {
            return;
        }
        List<StarLightHonorActivityResponse> activityList = result.getData();
        if (activityList == null) {
            return;
        }
        List<StarLightHonorResponse> mainList = viewModel.mDataHelper.getItems();
        PageInfo pageInfo = result.getPageInfo();
        int start = 0;
        int end = mainList.size();
        if (pageInfo != null) {
            int currentPage = pageInfo.getPage();
            int pageSize = pageInfo.getPageSize();
            int currentIndex = currentPage * pageSize;
            start = Math.max(0, currentIndex - pageSize - 5);
            end = Math.min(end, currentIndex + 5);
        }
        for (int i = start; i < end; i++) {
            StarLightHonorResponse mainItem = mainList.get(i);
            if (mainItem.isIsCurrentMonth()) {
                for (int j = 0; j < activityList.size(); j++) {
                    if (mainItem.getCelebrityId() != null
                            && mainItem.getCelebrityId().equals(activityList.get(j).getCelebrityId())) {
                        mainItem.setActivityVO(activityList.get(j));
                    }
                }
            }
        }
        // Refreshes every row, because the changed items are not tracked individually.
        viewModel.mDataHelper.getAdapter().notifyDataSetChanged();
    }

    /**
     * Posted callers may run after the activity has started closing, so the dialog is shown only
     * while the activity is alive.
     */
    public final void showMyStarLightDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        MyStarLightDialogFragment.showIn(this, getSupportFragmentManager());
    }

    /**
     * Handles the month list that precedes every ranking request. On success, an unset monthId is
     * filled from the first entry and the month list is given to the filter; an empty list only
     * stops the refresh animation. Once monthId is known, isRefresh picks either the first page or
     * the next page. Failures go to the data helper's error handling and stop the refresh
     * animation.
     */
    private void onMonthRankLoaded(ApiResult<List<GetMonthRankResponse>> result) {
        if (result.isSuccess()) {
            if (monthId == null) {
                if (filterView != null) {
                    filterView.setDate(result.getData());
                }
                if (result.getData() == null || result.getData().isEmpty()) {
                    result.finishRefresh();
                    return;
                } else {
                    monthId = result.getData().get(0).getId();
                }
            }
            // Also covers a first month entry whose id is null.
            if (monthId == null) {
                return;
            }
            RefreshLayout refreshLayout = result.getRefreshLayout();
            if (result.isRefresh()) {
                //初始化加载或者刷新
                refreshRankList(refreshLayout);
            } else {
                //加载更多
                loadMoreRankList(refreshLayout);
            }
        } else {
            viewModel.mDataHelper.handleError(result.getMessage());
            result.finishRefresh();
        }
    }

    /**
     * Requests the helper's next page with the current filters; the refresh layout is passed along
     * so the helper can finish loading.
     */
    public final void loadMoreRankList(RefreshLayout refreshLayout) {
        viewModel.getMonthRankListV2(false, refreshLayout, monthId,
                viewModel.mDataHelper.getNextPage(),
                viewModel.mDataHelper.getPageSize(),
                monthSex, sortType);
    }

    /**
     * Restarts at the helper's start page, replacing the list with results for the current
     * filters.
     */
    public final void refreshRankList(RefreshLayout refreshLayout) {
        viewModel.getMonthRankListV2(true, refreshLayout, monthId,
                viewModel.mDataHelper.getStartPage(),
                viewModel.mDataHelper.getPageSize(),
                monthSex, sortType);
    }

    /**
     * balanceText may become null here, in which case the label falls back to starlightBalance.
     */
    public final void onStarTaskUpdated(GetUserStarlightTaskData data) {
        balanceText = buildBalanceText(data);
        refreshBalanceLabel();
    }

    /**
     * Builds the poster title from the month name plus a suffix chosen by sortType (2 or any other
     * value) and monthSex (1 or any other value); for example, sortType 1 with monthSex 0 uses the
     * sex0 suffix. It then shows the loading indicator, resets loadCount and binds the share view.
     * ShareImageRunnable dismisses the loading once every actor image reports ready. A failure
     * only shows the result message.
     */
    private void onPosterDataLoaded(ApiResult<GenerateMonthRankPosterResp> result) {
        if (result.isSuccess() && result.getData() != null) {
            showLoading();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(viewModel.getMonthCn(monthId));
            if (sortType == 2) {
                if (monthSex == 1) {
                    stringBuilder.append(getString(R.string.honor_poster_suffix_sort2_sex1));
                } else {
                    stringBuilder.append(getString(R.string.honor_poster_suffix_sort2_sex0));
                }
            } else {
                if (monthSex == 1) {
                    stringBuilder.append(getString(R.string.honor_poster_suffix_sex1));
                } else {
                    stringBuilder.append(getString(R.string.honor_poster_suffix_sex0));
                }
            }
            List<GenerateMonthRankPosterResp.TopActorsDTO> topActors = result.getData().getTopActors();
            // A null actor list is treated as empty, so the expected count is zero.
            if (topActors == null) {
                topActors = new ArrayList<>();
            }
            int listSize = topActors.size();
            // Reset before binding so that counts from an earlier poster do not carry over.
            loadCount = 0;
            binding.rankShareView.bindData(stringBuilder.toString(), topActors, sortType, new RankShareLoadListener(this, listSize));
        } else {
            ToastUtils2.showShort(result.getMessage());
        }
    }

    /**
     * Wires scroll styling, LiveData results and click handlers; it uses rankAdapter and
     * filterView, so both must already exist from initView.
     */
    @Override
    public void initListener() {
        super.initListener();
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Progress is the collapsed fraction: an offset of -300 with a 500px range gives
                // 0.6, which is above 0.592, so the collapsed style applies.
                float offset = Math.abs(verticalOffset);
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                float progress = offset / totalScrollRange;
                LogUtils2.error("onOffsetChanged", "offset：" + offset + "progress：" + progress);
                // Restyling happens only when the fraction changes, so repeated callbacks at the
                // same offset do no work.
                if (scrollProgress != progress) {
                    scrollProgress = progress;
                    // Collapsed style: solid bars, visible footer title, untinted icons, folded
                    // filter, hidden bottom layout and a light status bar.
                    if (progress > 0.592f) {
                        binding.footerLayout.setBackground(getDrawable(R.color.honor_bar_accent));
                        binding.footerText.setVisibility(View.VISIBLE);
                        binding.headerImage.setBackground(getDrawable(R.color.honor_bar_base));
                        binding.bannerImage.setImageDrawable(HomeStarLightHonorRankActivity.this.getDrawable(R.drawable.back_icon));
                        binding.bannerImage.setImageTintList(null);
                        binding.leftImage.setImageTintList(null);
                        binding.rightImage.setImageTintList(null);
                        filterView.setFold(true);
                        binding.bottomLayout.setAlpha(0f);
                        SDStatusBarHelper.setStatusBarLightMode(HomeStarLightHonorRankActivity.this);
                    } else {
                        // Expanded style: accent tints on the icons, image header background,
                        // unfolded filter and dark status bar mode.
                        binding.footerLayout.setBackground(getDrawable(R.color.honor_bar_base));
                        binding.footerText.setVisibility(View.GONE);
                        binding.headerImage.setBackground(getDrawable(R.drawable.default_image_bg));
                        binding.bannerImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(HomeStarLightHonorRankActivity.this, R.color.honor_bar_accent)));
                        binding.rightImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(HomeStarLightHonorRankActivity.this, R.color.honor_bar_accent)));
                        binding.leftImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(HomeStarLightHonorRankActivity.this, R.color.honor_bar_accent)));
                        filterView.setFold(false);
                        binding.bottomLayout.setAlpha(1f);
                        SDStatusBarHelper.setStatusBarDarkMode(HomeStarLightHonorRankActivity.this);
                    }
                }
            }
        });
        viewModel.mDataHelper.observe(this);
        // When an adapter action completes, reloads from the start page with a page size equal to
        // the current item count, so all loaded rows return in one request; with 60 rows loaded,
        // that is one request of 60. This goes straight to the ranking request and reuses the
        // current monthId.
        rankAdapter.bindLiveData(this, this, new StarLightHonorRankAdapter.AdapterActionListener() {
            @Override
            public void onActionDone() {
                viewModel.getMonthRankListV2(true, binding.refreshLayout, monthId,
                        viewModel.mDataHelper.getStartPage(),
                        viewModel.mDataHelper.getItems().size(),
                        monthSex,
                        sortType);
            }
        });
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
        // Each LiveData result is routed to its handler, and every observer is bound to this
        // activity's lifecycle.
        viewModel.monthRankData.observe(this, result -> {
            onMonthRankLoaded(result);
        });
        viewModel.starLightHonorActivityData.observe(this, result -> {
            onActivityListLoaded(result);
        });
        starLightViewModel.getCreatePostInfoData.observe(this, result -> {
            onPosterDataLoaded(
                    result);
        });
        starLightViewModel.honorFabStarlightTaskData.observe(this, data -> {
            onStarTaskUpdated(data);
        });
        StarlightBalanceManager.getInstance().addListener(this, new StarlightBalanceManager.BalanceListener() {
            @Override
            public void onBalanceChanged(String formattedBalance, long rawBalance) {
                // Reformats the raw balance and updates the label, then requests task data. That
                // result arrives later in onStarTaskUpdated and may replace the label text.
                starlightBalance = NumberFormatter.formatCountLong(rawBalance);
                refreshBalanceLabel();
                starLightViewModel.refreshUserStarlightTaskForHonorBadge();
            }

            @Override
            public void onRankListChanged(GetMonthRankListResponse rankListResponse) {
                // Passes the listener itself along with the new rank list.
                ListenerNotifier.notifyRankList(this, rankListResponse);
            }
        });
        binding.sdTitle.setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Logged-in users get the dialog plus a new launch of this activity;
                        // requireLogin returning true ends the click.
                        if (LoginManager.getInstance().requireLogin(HomeStarLightHonorRankActivity.this)) {
                            return;
                        }
                        MyStarLightDialogFragment.showIn(HomeStarLightHonorRankActivity.this, getSupportFragmentManager());
                        startActivity(new Intent(HomeStarLightHonorRankActivity.this, HomeStarLightHonorRankActivity.class));
                    }
                });
        StarLightViewBinder.bind(binding.sdTitle, binding.subtitleText);
        binding.headerText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (LoginManager.getInstance().requireLogin(HomeStarLightHonorRankActivity.this)) {
                    return;
                }
                // Requests a poster for the current month and filters; the result reaches
                // onPosterDataLoaded through getCreatePostInfoData.
                starLightViewModel.getGenerateMonthRankPoster(monthId, monthSex, sortType);
            }
        });
    }


    public void initTopView() {
        StarLightHonorTopView topView = new StarLightHonorTopView(this);
        binding.headerFrame.addView(topView);
    }

    public void initFilterView() {
        filterView = new StarLightHonorFilterView(this);
        filterView.setListener(new StarLightHonorFilterView.FilterListener() {
            @Override
            public void onMonthSelected(int tabIndex, int monthId) {
                // Tab index 0 shows the balance views, and any other month shows the poster entry.
                updateActionButtons(tabIndex == 0);
                // The parameter shadows the field. Changes are ignored until the first month is
                // known, and also when the same month is picked again.
                if (HomeStarLightHonorRankActivity.this.monthId == null || monthId == HomeStarLightHonorRankActivity.this.monthId) {
                    return;
                }
                HomeStarLightHonorRankActivity.this.monthId = monthId;
                // Because monthId is now set, onMonthRankLoaded keeps this month instead of taking
                // the first entry.
                viewModel.getMonthRankData(true, null);
            }

            @Override
            public void onFilterTabSelected(StarHonorFilterTabLayout view, TabLayout.Tab tab) {
                int currentPosition = tab.getPosition();
                if (tabPosition == currentPosition) {
                    return;
                }
                tabPosition = currentPosition;
                // Tab 0 maps to monthSex 1, and any other tab maps to 0.
                if (tabPosition == 0) {
                    monthSex = 1;
                } else {
                    monthSex = 0;
                }
                // 刷新榜单数据
                viewModel.getMonthRankData(true, null);
            }
        });
        // The sort picker returns its choice as a fragment result under this key; the listener is
        // bound to this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener(
                "StarLightHonorSortPick",
                this,
                (requestKey, result) -> onSortResult(requestKey, result)
        );
        binding.containerFrame.addView(filterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * A missing sortType defaults to 1. An unchanged choice is ignored; otherwise the filter
     * label, adapter mode and list are updated together before reloading.
     */
    public final void onSortResult(String requestKey, Bundle result) {
        int selectedType = result.getInt("sortType", 1);
        if (selectedType == sortType) {
            return;
        }
        sortType = selectedType;
        filterView.setSortType(sortType);
        rankAdapter.setDisplayMode(sortType);
        viewModel.getMonthRankData(true, null);
    }

    /**
     * Runs once after the next layout and again 100 ms later. adjustHeaderHeight exits while the
     * spacer height is still 0, so the delayed pass covers late sizing.
     */
    public final void scheduleHeaderResize() {
        Runnable runnable = this::adjustHeaderHeight;
        binding.topStatusSpace.post(runnable);
        binding.topStatusSpace.postDelayed(runnable, 100L);
    }

    /**
     * Sets the toolbar height to the status spacer height plus 44dp; a 72px spacer at density 3
     * gives 72 + 132 = 204px. It stops when the activity is finishing, the spacer is unsized or
     * the height already matches, so repeated calls are harmless.
     */
    public final void adjustHeaderHeight() {
        if (isFinishing() || binding == null) {
            return;
        }
        int statusBarHeight = binding.topStatusSpace.getHeight();
        if (statusBarHeight <= 0) {
            return;
        }
        final int toolbarTopHeight = SDDisplayHelper.dpToPx(44);
        final int expectedToolbarHeight = statusBarHeight + toolbarTopHeight;
        View toolbarView = binding.toolbar;
        // Clears any minimum so that the computed height alone sets the toolbar size.
        toolbarView.setMinimumHeight(0);
        ViewGroup.LayoutParams toolbarLayoutParams = toolbarView.getLayoutParams();
        if (toolbarLayoutParams == null || toolbarLayoutParams.height == expectedToolbarHeight) {
            return;
        }
        toolbarLayoutParams.height = expectedToolbarHeight;
        toolbarView.setLayoutParams(toolbarLayoutParams);
        // The collapsing toolbar and app bar re-measure so that the scroll range follows the new
        // height.
        binding.collapsingToolbar.requestLayout();
        binding.appBar.requestLayout();
    }

    /**
     * Seeds the label from the cached balance, then starts the month list, the balance fetch and
     * the task request; the month list result triggers the first ranking page.
     */
    @Override
    public void initData() {
        super.initData();
        starlightBalance = NumberFormatter.formatCountLong(StarlightBalanceManager.getInstance().getStarlightBalance());
        viewModel.getMonthRankData(true, null);
        StarlightBalanceManager.getInstance().fetchAccountOverview();
        starLightViewModel.refreshUserStarlightTaskForHonorBadge();
    }

    /**
     * setIntent makes later getIntent calls see the new extras. The dialog needs a binding and a
     * logged-in user, and intent filters reload the list only when they change the sex tab.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("extra_show_my_star_light_after_enter", false)
                && binding != null && LoginManager.getInstance().isLoggedIn()) {
            binding.getRoot().post(this::showMyStarLightDialog);
        }
        applyIntentFilters(intent, true);
    }

    /**
     * Applies the star_light_month_sex extra; without it, nothing changes. Sex 0 selects tab 1 and
     * any other value selects tab 0. For example, an extra of 0 while monthSex is 1 marks a change
     * and selects tab 1, reloading only when shouldRefresh is true.
     */
    public final void applyIntentFilters(@Nullable Intent intent, boolean shouldRefresh) {
        if (intent == null || !intent.hasExtra("star_light_month_sex")) {
            return;
        }
        int targetSex = intent.getIntExtra("star_light_month_sex", 1);
        int targetTabPosition = targetSex == 0 ? 1 : 0;
        boolean changed = monthSex != targetSex || tabPosition != targetTabPosition;
        monthSex = targetSex;
        // tabPosition is set before selectTab. If selectTab fires onFilterTabSelected, that
        // callback sees the same position and returns without its own reload.
        tabPosition = targetTabPosition;
        if (filterView != null) {
            filterView.selectTab(targetTabPosition);
        }
        if (shouldRefresh && changed) {
            viewModel.getMonthRankData(true, null);
        }
    }

    /**
     * Both branches use the same format resource; balanceText wins when non-empty, otherwise
     * starlightBalance is shown.
     */
    public final void refreshBalanceLabel() {
        String label = String.format(getString(R.string.honor_starlight_balance_label), starlightBalance);
        if (TextUtils.isEmpty(balanceText)) {
            binding.subtitleText.setText(label);
        } else {
            binding.subtitleText.setText(getString(R.string.honor_starlight_balance_label, balanceText));
        }
    }

    /**
     * Prefers the preformatted string, then the raw balance wrapped in the value resource, and
     * otherwise returns null. A whitespace-only string passes the empty check and trims to empty,
     * which refreshBalanceLabel treats as absent.
     */
    @Nullable
    public final String buildBalanceText(@Nullable GetUserStarlightTaskData data) {
        if (data == null) {
            return null;
        }
        if (!TextUtils.isEmpty(data.getStarlightBalanceStr())) {
            return data.getStarlightBalanceStr().trim();
        }
        if (!TextUtils.isEmpty(data.getStarlightBalance())) {
            return getString(R.string.honor_starlight_balance_value,
                    data.getStarlightBalance().trim());
        }
        return null;
    }

    /**
     * Does nothing when starlight is disabled. Using INVISIBLE rather than GONE keeps the balance
     * views' space while the poster entry is showing.
     */
    public final void updateActionButtons(boolean showActions) {
        if (UserSpManager.getInstance().isStarlightEnabled()) {
            if (showActions) {
                binding.sdTitle.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.headerText.setVisibility(View.GONE);
            } else {
                binding.sdTitle.setVisibility(View.INVISIBLE);
                binding.subtitleText.setVisibility(View.INVISIBLE);
                binding.headerText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 供分享回调访问页面的视图绑定
     */
    ActivityMainStarLightHonorBinding getRankBinding() {
        return binding;
    }

    /**
     * Pull-to-refresh reloads the month list first; the ranking page follows from
     * onMonthRankLoaded.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.getMonthRankData(true, refreshLayout);
    }

    /**
     * Load-more also passes through the month list, then requests the next page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.getMonthRankData(false, refreshLayout);
    }

}
