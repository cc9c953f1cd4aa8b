/*
 * Shows a fans-group ranking screen whose header holds two recommend sections and a date selector,
 * and whose body is a paged list of group items. Pull-to-refresh, reload and a successful join all
 * call loadRankData, which requests week or month rank dates depending on rankType. The date
 * observers set refreshPending and refresh the header, and the header bind hands those dates to
 * the date view. The list itself is requested only through GroupSearchListener once a date is
 * reported, and its pages come back through the rank list LiveData into rankListLoader. Joining
 * goes through applyJoinViewModel, and a confirmation sheet is handled by JoinConfirmListener.
 */
package com.prinorex.fansjcc.activity.starlight;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.activity.teams.FansTeamNewSearchActivity;
import com.prinorex.fansjcc.adapter2.GroupDkpAdapter;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.GetGroupDkpRankDateResponse;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.databinding.ActivityMainStarLightGatheringBinding;
import com.prinorex.fansjcc.databinding.HeaderStarLightGatheringBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.picker.ListController;
import com.prinorex.fansjcc.picker.RefreshHelper;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.navigation.UrlRouter;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.ToastUtils2;
import kotlin.Unit;
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel;
import com.prinorex.fansjcc.viewmodel.StarLightGatheringVM;
import com.prinorex.share.ShareContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 星光集结榜
 */

public class HomeStarLightGatheringActivity extends BaseVMActivity<ActivityMainStarLightGatheringBinding, StarLightGatheringVM> {

    /**
     * Header adapter whose bind callback is bindHeader, so every refresh() rebinds from the view
     * model's current LiveData values.
     */
    public ViewBindingAdapter<HeaderStarLightGatheringBinding> headerAdapter;

    public GroupDkpAdapter groupAdapter;

    public ListController rankListController;

    public RefreshHelper<GroupDkpItemBean> rankListLoader;

    /**
     * One list instance backs both groupAdapter and rankListLoader, so the page results the loader
     * applies are what the adapter shows.
     */
    public final List<GroupDkpItemBean> groupItems = new ArrayList<GroupDkpItemBean>();

    public ApplyJoinViewModel applyJoinViewModel;

    /**
     * Start date from the header's date selector. Null means none is chosen, and the search screen
     * gets "" instead.
     */
    public String startDate = null;

    /**
     * 0 selects week rank dates; the default 1 selects month dates in both loadRankData and
     * bindHeader.
     */
    public int rankType = 1;

    /**
     * Passed to loadDates by the next bindHeader and then cleared; set again whenever week or
     * month dates arrive.
     */
    public boolean refreshPending = true;

    @Override
    public void initData() {
        super.initData();
        // Starts the first load, including the recommend sections; the list itself waits until a
        // date is reported.
        loadRankData(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getMyRecommendData.observe(this, result ->  onMyRecommendResult(result));
        viewModel.getRecommendData.observe(this, result ->  onRecommendResult(result));
        viewModel.getGroupDkpRankWeekDateData.observe(this, response ->  onGroupDkpWeekRankDate(response));
        viewModel.getGroupDkpRankMonthDateData.observe(this, response ->  onGroupDkpMonthRankDate(response));
        viewModel.getFansDkpRankListData.observe(this, result ->  onFansDkpRankListResult(result));
        applyJoinViewModel.getApplyJoinResult().observe(this, response ->  onApplyJoinResult(response));
        applyJoinViewModel.getApplyStrJoinResultSucc().observe(this, res ->  onApplyStrJoinSucc(res));
        applyJoinViewModel.getApplyStrJoinResult().observe(this, res ->  onApplyStrJoinResult(res));
        applyJoinViewModel.getApplyStrJoinSecResult().observe(this, res ->  onApplyStrJoinSecResult(res));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must be assigned here before initListener observes its LiveData, or those observe calls
        // throw NullPointerException.
        applyJoinViewModel = new ViewModelProvider(this).get(ApplyJoinViewModel.class);
        binding.backgroundImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.topImage.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // The search screen gets "" rather than null when no date is selected.
                String startDate = getStartDate(HomeStarLightGatheringActivity.this) != null
                        ? getStartDate(HomeStarLightGatheringActivity.this) : "";
                // Sends the current rankType along with the date, so the search uses the same rank
                // type as this screen.
                FansTeamNewSearchActivity.start(HomeStarLightGatheringActivity.this, getRankType(HomeStarLightGatheringActivity.this), startDate);
            }
        });
        binding.bottomImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The description embeds the view model's share team name as read at click time.
                ShareContent content = new ShareContent.Builder()
                        .setTitle("【星光集结榜】全网最火粉丝团公开招募！谁才是最强应援团？")
                        .setDescription("实时动态 DKP 排名、团长带队、顶级 MVP 坐镇。加入" + viewModel.getShareTeamName() + "，享受专属粉丝勋章与等级福利！")
                        .setThumbnail(BitmapUtils.drawableToBitmap(getDrawable(R.mipmap.ic_share)))
                        .setUrl(UrlRouter.gatheringRankUrl)
                        .setType(0)
                        .setScene(2)
                        .setEnabled(true)
                        .build();
                ShareDialog.showShareDialog(getSupportFragmentManager(), content);
            }
        });
        headerAdapter = new ViewBindingAdapter<HeaderStarLightGatheringBinding>(
                HeaderStarLightGatheringBinding::inflate,
                null,
                binding -> bindHeader(binding));
        groupAdapter = new GroupDkpAdapter(groupItems);
        // Both listeners receive the tapped item; the handlers return null only to satisfy the
        // Unit-returning callback type.
        groupAdapter.setOnJoinListener(item -> applyToJoinGroup(item));
        groupAdapter.setOnActionListener(item -> openGroupDetail(item));
        // Pull refresh and reload both map to loadRankData(true), and load-more maps to
        // loadFansDkpRankPage.
        rankListController = new ListController(
                binding.recyclerList,
                binding.refreshLayout,
                headerAdapter,
                groupAdapter,
                true,
                true,
                () -> onRefresh(),
                () -> onLoadMore(),
                () -> onReload());
        rankListLoader = new RefreshHelper<GroupDkpItemBean>(rankListController, groupAdapter, groupItems);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    /**
     * With refreshExtra true it also requests both recommend sections; GroupSearchListener passes
     * false for a null date, so only the dates reload. rankType 0 requests week dates, and any
     * other value requests month dates. Failures show the server message as a toast. The success
     * bodies are empty, and the header is refreshed by the date LiveData observers instead.
     */
    public final void loadRankData(boolean refreshExtra) {
        if (refreshExtra) {
            viewModel.getMyRecommendPlaylet();
            viewModel.getRecommendPlayletSubRank();
        }
        if (rankType == 0) {
            viewModel.getGroupDkpWeekRankDate(rankType, new BaseCallBack<GetGroupDkpRankDateResponse>() {
                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils2.showShort(msg);
                }

                @Override
                public void onSuccess3(GetGroupDkpRankDateResponse o) {

                }
            });
        } else {
            viewModel.getGroupDkpMonthRankDate(rankType, new BaseCallBack<GetGroupDkpRankDateResponse>() {
                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils2.showShort(msg);
                }

                @Override
                public void onSuccess3(GetGroupDkpRankDateResponse response) {

                }
            });
        }
    }

    /**
     * Requests the first page with true as the first argument, using the current rankType and
     * startDate, which may be null. Both branches send the same arguments.
     */
    public final void loadFansDkpRankList() {
        if (rankType == 0) {
            viewModel.getFansDkpRankList(true, rankListLoader.getFirstPage(), rankListLoader.getPageSize(), rankType, startDate);
        } else {
            viewModel.getFansDkpRankList(true, rankListLoader.getFirstPage(), rankListLoader.getPageSize(), rankType, startDate);
        }
    }

    /**
     * Load-more path: false as the first argument and the loader's next page, with the current
     * rankType and startDate, so each further page follows the last searched date.
     */
    private void loadFansDkpRankPage() {
        viewModel.getFansDkpRankList(false, rankListLoader.getNextPage(), rankListLoader.getPageSize(), rankType, startDate);
    }

    /**
     * Ignores a null reply. Otherwise it asks the user to confirm in a bottom sheet, and
     * JoinConfirmListener keeps the reply so it can resend the join for its group id.
     */
    public final void onApplyJoinResult(FansGroupNoFollowResponse data) {
        if (data == null) return;

        DialogHelper2.showBottomSheet(this,
                data.getNickname(),
                data.getAvatar(),
                data.getMessage(),
                new JoinConfirmListener(HomeStarLightGatheringActivity.this, data));
    }

    /**
     * A successful join reloads the dates and both recommend sections.
     */
    public final void onApplyStrJoinSucc(String data) {
        loadRankData(true);
    }

    public final void onApplyStrJoinResult(String data) {
        DialogHelper2.showNoticeDialog(this, data);
    }

    public final void onApplyStrJoinSecResult(String data) {
        DialogHelper2.showInfoDialog(this, "暂时无法加团", data);
    }

    /**
     * Marks the next header bind to pass true to loadDates, then rebinds the header.
     */
    public final void onGroupDkpWeekRankDate(GetGroupDkpRankDateResponse data) {
        refreshPending = true;
        headerAdapter.refresh();
    }

    public final void onGroupDkpMonthRankDate(GetGroupDkpRankDateResponse response) {
        refreshPending = true;
        headerAdapter.refresh();
    }

    /**
     * Only rebinds the header; bindHeader reads the new value from the LiveData itself rather than
     * from this argument.
     */
    private void onMyRecommendResult(ApiResult result) {
        headerAdapter.refresh();
    }

    private void onRecommendResult(ApiResult result) {
        headerAdapter.refresh();
    }

    /**
     * Runs on every header refresh. It re-reads the current LiveData values and attaches a new
     * date listener each time, before the dates, so that dates which arrived before the first bind
     * still load the list. It returns null because the adapter expects a Unit-returning callback.
     */
    public final Unit bindHeader(HeaderStarLightGatheringBinding binding) {
        binding.myFansView.setBannerData(viewModel.getMyRecommendData.getValue());
        binding.recommendFansView.bindData(viewModel.getRecommendData.getValue());
        binding.allFansView.setListener(new GroupSearchListener(this));
        // Example: rankType 1 reads the month dates, while 0 or any other value reads the week
        // dates.
        if (rankType == 1) {
            binding.allFansView.loadDates(refreshPending, viewModel.getGroupDkpRankMonthDateData.getValue());
        } else {
            binding.allFansView.loadDates(refreshPending, viewModel.getGroupDkpRankWeekDateData.getValue());
        }
        // Example: dates arrive, so refreshPending is true and this bind passes true. A later
        // rebind caused by a recommend result then passes false, until new dates arrive.
        refreshPending = false;
        return null;
    }

    private Unit applyToJoinGroup(GroupDkpItemBean item) {
        // The first attempt sends null as the second argument; JoinConfirmListener resends with 1
        // after the user confirms.
        applyJoinViewModel.applyForJoin(item.getGroupId(), null);
        return null;
    }

    private Unit openGroupDetail(GroupDkpItemBean item) {
        FansTeamDetailActivity.launch(this, item.getGroupId());
        return null;
    }

    private Unit onRefresh() {
        loadRankData(true);
        return null;
    }

    private Unit onLoadMore() {
        loadFansDkpRankPage();
        return null;
    }

    private Unit onReload() {
        loadRankData(true);
        return null;
    }

    /**
     * Static accessors used by GroupSearchListener, JoinConfirmListener and the search click
     * handler to read and change this screen's state.
     */
    public static String getStartDate(HomeStarLightGatheringActivity activity) {
        return activity.startDate;
    }

    public static int getRankType(HomeStarLightGatheringActivity activity) {
        return activity.rankType;
    }

    public static void setStartDate(HomeStarLightGatheringActivity activity, String value) {
        activity.startDate = value;
    }

    public static void setRankType(HomeStarLightGatheringActivity activity, int value) {
        activity.rankType = value;
    }

    /**
     * Called by GroupSearchListener with false when the selected date is null.
     */
    public static void reloadRankData(HomeStarLightGatheringActivity activity, boolean refreshExtra) {
        activity.loadRankData(refreshExtra);
    }

    /**
     * Reached through GroupSearchListener when a non-null date is selected; this is the only shown
     * route to loadFansDkpRankList.
     */
    public static void refreshFansDkpRankList(HomeStarLightGatheringActivity activity) {
        activity.loadFansDkpRankList();
    }

    public static BaseViewModel currentViewModel(HomeStarLightGatheringActivity activity) {
        return activity.viewModel;
    }

    public static ApplyJoinViewModel getApplyJoinViewModel(HomeStarLightGatheringActivity activity) {
        return activity.applyJoinViewModel;
    }

    /**
     * isRefresh() selects between the refresh handlers and the load-more handlers of
     * rankListLoader, and the data is passed on through a raw List cast.
     */
    private void onFansDkpRankListResult(ApiResult result) {
        if (result.isRefresh()) {
            if (result.isSuccess()) {
                rankListLoader.onRefreshSuccess((List) result.getData());
            } else {
                rankListLoader.onRefreshFailed(result.getMessage());
            }
        } else {
            if (result.isSuccess()) {
                rankListLoader.onLoadMoreSuccess((List) result.getData());
            } else {
                rankListLoader.onLoadMoreFailed(result.getMessage());
            }
        }
        // Runs after success and failure alike, so the hasMore value from a failed reply also
        // reaches the loader.
        rankListLoader.setHasMore(result.hasMore());
    }
}
