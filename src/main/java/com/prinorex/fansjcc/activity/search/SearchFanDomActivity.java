/*
 * Lets the user pick a fan group from a paged list filtered by four tabs and a search box, then
 * returns the chosen entry as JSON to the caller. Tab clicks, text changes and the search button
 * all set the isSearch flag and call onRefresh. onRefresh and onLoadMore both build their request
 * through buildRequest, which rereads the tab selection into gender, isRecent and actorType.
 * Replies go to the shared refreshHelper, which holds the items the adapter shows, and tapping an
 * item ends the screen with RESULT_OK.
 */
package com.prinorex.fansjcc.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDStatusBarHelper;
import com.dataeye.design.widget.input.SDInput;
import com.google.gson.Gson;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.adapter2.FanDomSearchAdapter;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.data.request.ListFandomRequest;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.databinding.HeaderSearchFanDomBinding;
import com.prinorex.fansjcc.databinding.ViewBaseListBinding;

import java.util.List;

/**
 * 搜索粉丝团
 */
public class SearchFanDomActivity extends BaseListActivity<ListFandomResponse> {

    /**
     * Bound in createHeaderView; initListener dereferences it, so it relies on createHeaderView
     * having run first.
     */
    public HeaderSearchFanDomBinding header;

    /**
     * Filter values are rebuilt by syncFilters from the selected tab; null means that filter is
     * not set in the request.
     */
    public Integer gender;
    public Integer isRecent = 1;
    /**
     * Is 1 only after the search button is pressed; any tab click or text change puts it back to
     * 0.
     */
    public Integer isSearch = 0;
    public Integer actorType;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SDStatusBarHelper.setStatusBarLightMode(this);
        // 标题栏
        listBinding.titleBar.setTitle(getString(R.string.r5));
        // 无数据
        listBinding.statusView.setNoDataMainText(getString(R.string.Ai));
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.a8));
        // Retrying from the no-network view reloads the first page with the current filters.
        listBinding.statusView.setNoNetRefreshClickListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View v) {
        onRefresh(listBinding.refreshLayout);
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }


    @Override
    public View createHeaderView() {
        // Inflated without a parent; the binding is kept in header for the listener and request
        // code.
        View headerView = LayoutInflater.from(this).inflate(R.layout.e7, null, false);
        header = HeaderSearchFanDomBinding.bind(headerView);
        return headerView;
    }


    @Override
    public void initListener() {
        super.initListener();

        header.fourthLabel.setOnClickListener(v -> onTabClick(v));

        header.firstLabel.setOnClickListener(v -> onTabClick(v));

        header.secondLabel.setOnClickListener(v -> onTabClick(v));

        header.thirdLabel.setOnClickListener(v -> onTabClick(v));

        // 输入内容变化后重新刷新
        header.searchInput.setInputListener(new SDInput.InputListener() {
            @Override
            public void afterTextChanged(Editable s) {
                isSearch = 0;
                onRefresh(listBinding.refreshLayout);
            }
        });
        // 点击搜索按钮
        header.sixthLabel.setOnClickListener(v -> onSearchButtonClick(v));
        // Selecting the fourth tab at start also sends the first request, so the list first loads
        // with isRecent 1 and no gender or actor filter.
        onTabClick(header.fourthLabel);
    }


    /**
     * 开始搜索
     *
     */
    private void onSearchButtonClick(View v) {
        isSearch = 1;
        onRefresh(listBinding.refreshLayout);
    }


    /**
     * Exactly one of the four tabs ends selected: the clicked one. E.g. clicking secondLabel
     * selects it and clears the other three, then syncFilters yields gender 0, isRecent 0 and
     * actorType null before the reload.
     */
    private void onTabClick(View v) {
        updateTabStyle(header.fourthLabel, v == header.fourthLabel);
        updateTabStyle(header.firstLabel, v == header.firstLabel);
        updateTabStyle(header.secondLabel, v == header.secondLabel);
        updateTabStyle(header.thirdLabel, v == header.thirdLabel);
        isSearch = 0;

        this.syncFilters();

        onRefresh(listBinding.refreshLayout);
    }

    // 根据选中的标签同步筛选条件
    private void syncFilters() {
        // All filters start off, so switching tabs never keeps a value from the previous tab; the
        // checks below then set only the field of whichever tab is selected.
        this.isRecent = 0;
        this.actorType = null;
        this.gender = null;
        if (this.header.fourthLabel.isSelected()) {
            this.isRecent = 1;
        }
        if (this.header.firstLabel.isSelected()) {
            this.gender = 1;
        }
        if (this.header.secondLabel.isSelected()) {
            this.gender = 0;
        }
        if (this.header.thirdLabel.isSelected()) {
            this.actorType = 1;
        }
    }

    private void updateTabStyle(TextView view, boolean selected) {
        // The selected flag set here is what syncFilters reads, so tab styling and filter state
        // stay tied together.
        if (selected) {
            view.setBackground(getDrawable(R.drawable.q7));
            view.setTextColor(getColor(R.color.n0));
            view.setSelected(true);
        } else {
            view.setBackground(getDrawable(R.drawable.r7));
            view.setTextColor(getColor(R.color.W));
            view.setSelected(false);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter shares refreshHelper's item list, and its item callback hands the tapped
        // entry to finishWithResult.
        return new FanDomSearchAdapter(refreshHelper.getItems(), response -> finishWithResult(response));
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Asks for the start page, and each callback reports to refreshHelper: a failure resets
        // the list with the message, page info updates pagination, and a success replaces all
        // items.
        ListFandomRequest request = buildRequest(refreshHelper.getStartPage());
        ApiServices.getUserService().listFandom(request.toHashMap()).enqueue(new BaseCallBack<List<ListFandomResponse>>() {
            @Override
            public void onFailed(int hxCode, String message) {
                getRefreshErrorView(SearchFanDomActivity.this).resetWithError(message);
            }

            @Override
            public void onError(PageInfo pageInfo) {
                getRefreshLoadingView(SearchFanDomActivity.this).updatePagination(pageInfo);
            }

            @Override
            public void onSuccess3(List<ListFandomResponse> list) {
                getRefreshSuccessView(SearchFanDomActivity.this).replaceItems(list);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same request as onRefresh but for the next page; a success appends to the shown items
        // instead of replacing them.
        ListFandomRequest request = buildRequest(refreshHelper.getNextPage());
        ApiServices.getUserService().listFandom(request.toHashMap()).enqueue(new BaseCallBack<List<ListFandomResponse>>() {
            @Override
            public void onFailed(int hxCode, String message) {
                getLoadMoreErrorView(SearchFanDomActivity.this).handleError(message);
            }

            @Override
            public void onError(PageInfo pageInfo) {
                getLoadMoreLoadingView(SearchFanDomActivity.this).updatePagination(pageInfo);
            }

            @Override
            public void onSuccess3(List<ListFandomResponse> list) {
                getLoadMoreView(SearchFanDomActivity.this).appendItems(list);
            }
        });
    }

    public final ListFandomRequest buildRequest(int page) {
        // Filters are read from the tabs again on every request, so a load-more page always
        // matches the tab currently selected.
        this.syncFilters();
        ListFandomRequest request = new ListFandomRequest();
        request.setGender(this.gender);
        request.setIsRecent(this.isRecent);
        request.setPageId(page);
        request.setPageSize(refreshHelper.getPageSize());
        request.setSearchKey(header.searchInput.getInputText());
        // A null isSearch, which setIsSearch can store, is sent as 0.
        request.setIsSearch(this.isSearch != null ? this.isSearch : 0);
        request.setActorType(this.actorType);
        return request;
    }

    public final void finishWithResult(ListFandomResponse response) {
        Intent intent = new Intent();
        // The caller must read the extra under this key and parse it back into ListFandomResponse
        // with Gson.
        intent.putExtra("fan_dom_search_item_data", new Gson().toJson(response));
        setResult(RESULT_OK, intent);
        finish();
    }


    public static void setIsSearch(SearchFanDomActivity activity, Integer integer) {
        activity.isSearch = integer;
    }

    /**
     * The accessors below all return the same refreshHelper; they differ only in name.
     */
    public static PagingList getRefreshLoadingView(SearchFanDomActivity activity) {
        return activity.refreshHelper;
    }

    public static PagingList getRefreshSuccessView(SearchFanDomActivity activity) {
        return activity.refreshHelper;
    }

    public static PagingList getLoadMoreLoadingView(SearchFanDomActivity activity) {
        return activity.refreshHelper;
    }

    public static PagingList getRefreshErrorView(SearchFanDomActivity activity) {
        return activity.refreshHelper;
    }

    public static PagingList getLoadMoreErrorView(SearchFanDomActivity activity) {
        return activity.refreshHelper;
    }

    public static PagingList getLoadMoreView(SearchFanDomActivity activity) {
        return activity.refreshHelper;
    }

    public static ViewBaseListBinding getListBinding(SearchFanDomActivity activity) {
        return activity.listBinding;
    }
}
