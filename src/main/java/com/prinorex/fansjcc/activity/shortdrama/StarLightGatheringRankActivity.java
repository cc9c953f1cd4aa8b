/*
 * Shows a fan-group ranking that is either weekly or monthly, depending on an int passed in the
 * launching Intent. The view model's rank data goes through a RefreshHelper into a shared item
 * list that feeds the adapter, under a header row. A scroll listener swaps the title bar between a
 * transparent look and a solid look, based on whether the header is on screen. Tapping join on a
 * row starts a two-step apply flow through ApplyJoinViewModel. A confirmed bottom sheet sends the
 * request again, and a successful result reloads the ranking.
 */
package com.prinorex.fansjcc.activity.shortdrama;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.picker.ListController;
import com.prinorex.fansjcc.picker.RefreshHelper;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.adapter2.GroupDkpAdapter;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.databinding.ActivityStarLightGatheringRankBinding;
import com.prinorex.fansjcc.databinding.HeaderStarLightShortDramaRankBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.ListUtils;
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel;
import com.prinorex.fansjcc.viewmodel.StarLightGatheringRankVM;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 星光聚集地排行
 */

public class StarLightGatheringRankActivity extends BaseVMActivity<ActivityStarLightGatheringRankBinding, StarLightGatheringRankVM> {

    /**
     * The adapter and listPresenter get this same list instance, so the data the helper applies on
     * refresh is what the adapter draws.
     */
    public final List<GroupDkpItemBean> rankItems = new ArrayList<>();
    /**
     * The rank-data observer calls this, so it is created at the end of initView, before any
     * result can arrive.
     */
    public RefreshHelper<GroupDkpItemBean> listPresenter;

    /**
     * This is assigned only inside the header holder's inflate callback, and the scroll listener
     * reads it.
     */
    public HeaderStarLightShortDramaRankBinding headerBinding;
    public ViewBindingAdapter<HeaderStarLightShortDramaRankBinding> headerHolder;
    public ListController refreshHelper;
    public ApplyJoinViewModel applyJoinViewModel;
    public GroupDkpAdapter rankAdapter;
    /**
     * A value of 0 selects the weekly ranking, and any other value selects the monthly one.
     */
    public int rankType;

    /**
     * The rank type goes under the "params" key, the same key initLoading reads back.
     */
    public static void start(Context context, int rankType) {
        Intent intent = new Intent(context, StarLightGatheringRankActivity.class);
        intent.putExtra("params", rankType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        if (rankType == 0) {
            viewModel.getFansGroupWeekRank();
        } else {
            viewModel.getFansGroupMonthRank();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.rankList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The header's rankText acts as the switch, and the title bar state is applied
                // again on every scroll event.
                if (!ListUtils.isVisibleOnScreen(headerBinding.rankText)) {
                    //头部已滑出屏幕
                    binding.titleBar.setLeftIconTint(getColor(R.color.rank_title_dark));
                    binding.titleBar.setBackgroundColor(getColor(R.color.rank_title_light));
                    // This hides the layout that carries the week or month background chosen in
                    // initView, so only the solid title bar shows.
                    binding.contentLayout.setVisibility(View.GONE);
                    SDStatusBarHelper.setStatusBarLightMode(StarLightGatheringRankActivity.this);
                    if (rankType == 0) {
                        binding.titleBar.setTitle("周榜Top 30");
                    } else {
                        binding.titleBar.setTitle("月榜Top 30");
                    }
                } else {
                    //头部可见
                    binding.titleBar.setLeftIconTint(getColor(R.color.rank_title_light));
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    // Colour 0 is fully transparent, so contentLayout's background shows through
                    // behind the title bar.
                    binding.titleBar.setBackgroundColor(0);
                    SDStatusBarHelper.setStatusBarDarkMode(StarLightGatheringRankActivity.this);
                    binding.titleBar.setTitle("");
                }
            }
        });

        // On success, the data goes to listPresenter and the refresh animation ends as successful.
        // On failure, the error goes to the helper and the refresh ends as failed.
        viewModel.getFansGroupRankData.observe(this, ret -> {
            if (ret.isSuccess()) {
                listPresenter.onRefreshSuccess(ret.getData());
                binding.refreshLayout.finishRefresh(true);
            } else {
                listPresenter.onRefreshFailed(ret.getError());
                binding.refreshLayout.finishRefresh(false);
            }
        });
        // This is the first step of joining. The bottom sheet shows the group's nickname, avatar
        // and message. Confirm sends the request again with 1 as the second argument, where the
        // row tap passed null.
        applyJoinViewModel.getApplyJoinResult().observe(StarLightGatheringRankActivity.this, response -> {
            DialogHelper2.showBottomSheet(StarLightGatheringRankActivity.this, response.getNickname(),
                    response.getAvatar(), response.getMessage(), new DialogCallback() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            applyJoinViewModel.applyForJoin(response.getGroupId(), 1);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        });
        // After a successful join, the whole ranking is fetched again, so the rows reflect the new
        // state.
        applyJoinViewModel.getApplyStrJoinResultSucc().observe(StarLightGatheringRankActivity.this, result -> {
                    initData();
                }
        );
        // Despite its name, showToast opens a notice dialog rather than a toast.
        applyJoinViewModel.getApplyStrJoinResult().observe(this, this::showToast);
        // This result type opens an info dialog with a fixed title and the returned message as its
        // body.
        applyJoinViewModel.getApplyStrJoinSecResult().observe(StarLightGatheringRankActivity.this, result -> {
            showCannotJoinDialog(result);
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The ViewModel is scoped to this activity, so its results survive configuration changes
        // while the observers are in place.
        applyJoinViewModel = new ViewModelProvider(this).get(ApplyJoinViewModel.class);
        headerHolder = new ViewBindingAdapter<HeaderStarLightShortDramaRankBinding>(
                HeaderStarLightShortDramaRankBinding::inflate,
                null,
                headerBinding -> {
                    this.headerBinding = headerBinding;
                    if (rankType == 0) {
                        headerBinding.rankText.setText("周榜Top 30");
                        headerBinding.titleText.setText("基于上周粉丝团DKP值排序");
                    } else {
                        headerBinding.rankText.setText("月榜Top 30");
                        headerBinding.titleText.setText("基于上月粉丝团DKP值排序");
                    }
                    return null;
                });

        // The header background depends on rankType, which initLoading has to set before this
        // runs.
        if (rankType == 0) {
            binding.contentLayout.setBackground(getDrawable(R.drawable.bg_rank_week));
        } else {
            binding.contentLayout.setBackground(getDrawable(R.drawable.bg_rank_month));
        }

        // Retrying from the no-network state runs the same reload as a pull-to-refresh.
        binding.statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                initData();
            }
        });

        rankAdapter = new GroupDkpAdapter(rankItems);
        binding.rankList.setLayoutManager(new LinearLayoutManager(this));
        binding.rankList.setAdapter(rankAdapter);
        // A join tap on a row starts the apply flow with null as the second argument. The confirm
        // step resends with 1.
        rankAdapter.setOnJoinListener(groupDkpItemBean -> {
            applyJoinViewModel.applyForJoin(groupDkpItemBean.getGroupId(), null);
            return null;
        });
        // Tapping a row's action opens that group's detail screen by its group id.
        rankAdapter.setOnActionListener(groupDkpItemBean -> {
            FansTeamDetailActivity.launch(StarLightGatheringRankActivity.this, groupDkpItemBean.getGroupId());
            return null;
        });
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // All three callbacks call initData, so every one of them reloads the whole Top 30 list
        // for the current rankType.
        refreshHelper = new ListController(
                binding.rankList,
                binding.refreshLayout,
                headerHolder,
                rankAdapter,
                true,
                true,
                () -> {
                    initData();
                    return null;
                },
                () -> {
                    initData();
                    return null;
                },
                () -> {
                    initData();
                    return null;
                }
        );
        // The helper ties the list controller, the adapter and the shared rankItems list together,
        // so refresh results update all three.
        listPresenter = new RefreshHelper<>(refreshHelper, rankAdapter, rankItems);
        // This replaces the refresh layout's header with a Material-style spinner.
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // A missing extra defaults to 0, the weekly ranking. initView, initData and the scroll
        // listener all branch on rankType, so it has to be set before they run.
        rankType = getIntent().getIntExtra("params", 0);
    }

    @Override
    public boolean isLightStatusBar() {
        // Returning false matches the header-visible branch of the scroll listener, which sets a
        // dark-mode status bar.
        return false;
    }

    private void showToast(String message) {
        // The message is shown in a notice dialog that the user has to dismiss.
        DialogHelper2.showNoticeDialog(this, message);
    }

    public final void showCannotJoinDialog(String message) {
        // The title is fixed, and the server message fills the dialog body.
        DialogHelper2.showInfoDialog(this, "暂时无法加团", message);
    }
}
