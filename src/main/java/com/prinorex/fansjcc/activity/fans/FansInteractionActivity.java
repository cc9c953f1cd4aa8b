/*
 * Shows a paged ranking of one celebrity's fans, topped by a header with the celebrity's avatar,
 * nickname and intro and three tab labels that each pick a date range. The celebrity id from the
 * intent feeds the header request in initData and every list request. fansType holds the current
 * range and is passed to each page request, so a tab tap resets it and calls onRefresh to reload
 * from the start page. onRefresh replaces the list, onLoadMore appends the next page, and both
 * pass server paging info to refreshHelper. A refresh needs a logged-in user; otherwise an empty
 * state opens login on tap.
 */
package com.prinorex.fansjcc.activity.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.FansInteractionAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.FansInteractionResponse;
import com.prinorex.fansjcc.databinding.HeaderFansInteractionBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.image.EmptyStateHelper;
import com.prinorex.fansjcc.image.ImageLoader;

/**
 * 粉丝互动页。
 */
public class FansInteractionActivity extends BaseListActivity<FansInteractionResponse.Fans> {
    /**
     * Built in getAdapter over refreshHelper's own item list, so replaceItems and appendItems
     * change what this adapter shows.
     */
    public FansInteractionAdapter adapter;
    public String celebrityId;
    /**
     * Starts at the first tab's range, matching the tab that initView marks as selected, so the
     * first refresh and the highlighted tab agree.
     */
    public String fansType = DateFormatter.defaultRange();
    /**
     * Bound in createHeaderView; initData, initView, initListener and selectTab all dereference
     * it, so the header must exist before any of them run.
     */
    public HeaderFansInteractionBinding headerBinding;


    @Override
    public void initData() {
        super.initData();
        listBinding.statusView.setNoDataMainText(getString(R.string.ti));
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.Y7));
        // Header-only request: a null result leaves the header as inflated, and a failure is
        // silently ignored, so the list loads whether or not this succeeds.
        ApiServices.getUserService()
                .getActorInfo(celebrityId)
                .enqueue(new BaseCallBack<ActorInfoResponse>() {
                    @Override
                    public void onSuccess3(ActorInfoResponse result) {
                        if (result != null) {
                            ImageLoader.load(headerBinding.iconImage, result.getAvatar());
                            headerBinding.thirdText.setText(result.getNickname());
                            // The intro is cut to 3 lines with a "展开" suffix link drawn in the
                            // same color the selected tab uses for its text.
                            ViewUtils.setEllipsizedWithSuffixLink(FansInteractionActivity.this, headerBinding.firstText, 3, result.getIntro(), "展开", R.color.n0, false, null);
                        }

                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The three labels map in order to tab indexes 0, 1 and 2 in selectTab.
        headerBinding.sixthText.setOnClickListener(this::onFirstTabClick);
        headerBinding.secondText.setOnClickListener(this::onSecondTabClick);
        headerBinding.fourthText.setOnClickListener(this::onThirdTabClick);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SDStatusBarHelper.setStatusBarLightMode(this);
        listBinding.titleBar.setTitle(getString(R.string.C5));
        // Only the first label starts selected, matching the initial fansType.
        setTabSelected(headerBinding.sixthText, true);
        setTabSelected(headerBinding.secondText, false);
        setTabSelected(headerBinding.fourthText, false);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // The header request in initData and every list request pass this id, so it must be read
        // before any of them runs.
        celebrityId = getIntent().getStringExtra("celebrity_id");
    }

    @Override
    public View createHeaderView() {
        // Inflated with no parent; the 4 dp bottom padding separates the header from the first
        // list row.
        View rootView = LayoutInflater.from(this).inflate(R.layout.R6, null, false);
        rootView.setPadding(0, 0, 0, SDDisplayHelper.dpToPx(4));
        headerBinding = HeaderFansInteractionBinding.bind(rootView);
        return rootView;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Shares refreshHelper's item list and sends row taps to onFanItemClick.
        adapter = new FansInteractionAdapter(refreshHelper.getItems(), this::onFanItemClick);
        return adapter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Logged-out users get no list request at all; the else branch shows an empty state that
        // leads to login.
        if (LoginManager.getInstance().isLoggedIn()) {
            // Sets the same empty-state text and image as initData on every logged-in refresh, so
            // a refresh after the logged-out branch does not keep that branch's setup.
            listBinding.statusView.setNoDataMainText(getString(R.string.ti));
            listBinding.statusView.setNoDataImg(getDrawable(R.drawable.Y7));
            listBinding.statusView.setNoNetRefreshClickListener(this::onNoNetRefresh);
            ApiServices.getUserService()
                    .getFansInteractRankByDate(celebrityId, fansType, refreshHelper.getStartPage(), refreshHelper.getPageSize())
                    .enqueue(new BaseCallBack<FansInteractionResponse>() {
                        @Override
                        public void onSuccess3(FansInteractionResponse result) {
                            refreshHelper.replaceItems(result.getList());
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // A failed refresh resets the list and passes the server message to
                            // refreshHelper.
                            refreshHelper.resetWithError(message);
                        }

                        @Override
                        public void onError(PageInfo pageInfo) {
                            refreshHelper.updatePagination(pageInfo);
                        }
                    });
        } else {
            EmptyStateHelper.applyEmptyState(listBinding.statusView);
            listBinding.statusView.changeStatus(Status.NO_DATA);
            // Debounced so quick repeated taps on the empty state do not open login several times.
            listBinding.statusView.setNoDataClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Navigator.openLogin(FansInteractionActivity.this);
                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ApiServices.getUserService()
                .getFansInteractRankByDate(celebrityId, fansType, refreshHelper.getNextPage(), refreshHelper.getPageSize())
                .enqueue(new BaseCallBack<FansInteractionResponse>() {
                    @Override
                    public void onSuccess3(FansInteractionResponse result) {
                        refreshHelper.appendItems(result.getList());
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Load-more failures go to handleError, not resetWithError, which this
                        // file uses only on refresh.
                        refreshHelper.handleError(message);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        refreshHelper.updatePagination(pageInfo);
                    }
                });
    }

    /**
     * 打开某个粉丝主页。
     */
    public final void onFanItemClick(View view, FansInteractionResponse.Fans bean) {
        // Both the fan's user id and the row's celebrity id are passed to the home-page navigator.
        Navigator.openHomePageByIds(this, bean.getUserId(), bean.getCelebrityId());
    }

    private void onFirstTabClick(View v) {
        selectTab(0);
    }

    private void onSecondTabClick(View v) {
        selectTab(1);
    }

    private void onThirdTabClick(View v) {
        selectTab(2);
    }

    /**
     * 标签选中态刷新、接口类型切换，然后重新请求列表。
     */
    public final void selectTab(int index) {
        // Exactly one label is highlighted for 0, 1 or 2; any other index clears all three and
        // leaves fansType unchanged, yet still refreshes. Example: selectTab(1) highlights
        // secondText, sets fansType to secondRange, then reloads.
        setTabSelected(headerBinding.sixthText, index == 0);
        setTabSelected(headerBinding.secondText, index == 1);
        setTabSelected(headerBinding.fourthText, index == 2);
        if (index == 0) fansType = DateFormatter.defaultRange();
        else if (index == 1) fansType = DateFormatter.secondRange();
        else if (index == 2) fansType = DateFormatter.thirdRange();
        // Reloads from the start page so the list shows the newly chosen range.
        onRefresh(listBinding.refreshLayout);
    }


    public final void setTabSelected(TextView tabTextView, boolean itemSelect) {
        if (itemSelect) {
            // The selected look uses a drawable background with color n0 text; the unselected look
            // uses color h0 as background with color W text.
            tabTextView.setBackground(tabTextView.getContext().getDrawable(R.drawable.H2));
            tabTextView.setTextColor(tabTextView.getContext().getColor(R.color.n0));
        } else {
            tabTextView.setBackground(tabTextView.getContext().getDrawable(R.color.h0));
            tabTextView.setTextColor(tabTextView.getContext().getColor(R.color.W));
        }
    }

    /**
     * 无网络空状态时点击重新触发列表刷新请求。
     */
    public final void onNoNetRefresh(View view) {
        // Same path as a pull-to-refresh, including the login check.
        onRefresh(listBinding.refreshLayout);
    }
}
