/*
 * Lists fans either of a celebrity, when a celebrity id comes in the intent, or of a user by user
 * id, with a keyword search bar and a follow button on each row. The celebrity id drives the
 * screen: it picks the request in onRefresh and onLoadMore, hides or shows the header block, and
 * enables a horizontal strip of the top five interacting fans filled by loadFollowStatus. Each
 * search-text change restarts the list from the start page with the current text, and
 * notifyEmptyState swaps the empty message depending on whether a keyword was used. Follow taps
 * flip a row's flag only after the server call succeeds.
 */
package com.prinorex.fansjcc.activity.fans;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.dataeye.design.widget.input.SDInput;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.adapter2.FansListInteractionAdapter;
import com.prinorex.fansjcc.adapter2.MyFollowAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.FansInteractionResponse;
import com.prinorex.fansjcc.data.response.ListFollowResponse;
import com.prinorex.fansjcc.databinding.HeaderFansListSearchBinding;
import com.prinorex.fansjcc.databinding.ItemMyFollowBinding;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.ranking.CelebrityRankLauncher;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseListActivity<ListFollowResponse> {
    /**
     * Shares refreshHelper's item list, so refreshHelper's replace and append calls drive its
     * rows.
     */
    public MyFollowAdapter adapter;
    /**
     * Adapter for the horizontal top-fans strip, backed by fansList.
     */
    public FansListInteractionAdapter searchAdapter;
    public String celebrityId;
    /**
     * Used only when celebrityId is empty, to request that user's fans.
     */
    public String userId;
    public HeaderFansListSearchBinding searchBinding;
    /**
     * Set to 1 only while onSearchClick's onRefresh call runs, then back to 0.
     */
    public int searchMode = 0;


    /**
     * Shared by reference with searchAdapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    public final List<FansInteractionResponse.Fans> fansList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Returns at once when there is no celebrity id, leaving the strip unfilled.
        loadFollowStatus();
    }

    @Override
    public void initListener() {
        super.initListener();
        searchBinding.searchBar.setInputListener(new SDInput.InputListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each text change restarts the list from the start page with the new keyword.
                onRefresh(listBinding.refreshLayout);
            }
        });
        searchBinding.titleText.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SDStatusBarHelper.setStatusBarLightMode(this);
        listBinding.titleBar.setTitle(getString(R.string.D5));
        listBinding.statusView.setNoDataMainText(getString(R.string.ti));
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.Y7));
        // Tapping the no-network state reruns onRefresh with whatever keyword is in the search
        // bar.
        listBinding.statusView.setNoNetRefreshClickListener(this::onNoNetRetry);

    }


    @Override
    public void initLoading() {
        super.initLoading();
        // createHeaderView reads celebrityId to decide whether to hide the header block, so these
        // extras must be read before the header is created.
        celebrityId = getIntent().getStringExtra("celebrity_id");
        userId = getIntent().getStringExtra("user_id");
    }

    @Override
    public View createHeaderView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.S6, null, false);
        rootView.setPadding(0, 0, 0, SDDisplayHelper.dpToPx(4));
        searchBinding = HeaderFansListSearchBinding.bind(rootView);
        // headerLayout is gone for a plain user's fan list, because the top-fans strip only exists
        // for celebrities.
        ViewUtils.setGoneWhen(searchBinding.headerLayout, TextUtils.isEmpty(celebrityId));
        searchBinding.firstText.setOnClickListener(this::onMoreFansClick);
        searchAdapter = new FansListInteractionAdapter(fansList);
        searchBinding.recyclerView.setAdapter(searchAdapter);
        // A horizontal strip; nested scrolling is off so it does not feed scroll gestures to the
        // outer list.
        searchBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        searchBinding.recyclerView.setNestedScrollingEnabled(false);
        return rootView;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        adapter = new MyFollowAdapter(refreshHelper.getItems(), new MyFollowAdapter.MyFollowListener() {
            @Override
            public void onItemClick(ListFollowResponse bean) {
            }

            @Override
            public void onFollowClick(ItemMyFollowBinding binding, ListFollowResponse bean) {
                // Flag 0 means not yet followed, so the tap follows; any other value unfollows. A
                // row with no celebrity id is followed or unfollowed by user id, otherwise by
                // celebrity id.
                if (bean.getAlreadyFollowFlag() == 0) {
                    if (TextUtils.isEmpty(bean.getCelebrityId())) {
                        ApiServices.getUserService()
                                .toFollow(bean.getUserId())
                                .enqueue(new BaseCallBack<Object>() {
                                    @Override
                                    public void onSuccess3(Object result) {
                                        // The row's flag and button change only after the server
                                        // confirms; a failure shows the message and leaves the row
                                        // as it was.
                                        bean.setAlreadyFollowFlag(1);
                                        adapter.updateFollowState(binding, bean);
                                    }

                                    @Override
                                    public void onFailed(int code, String message) {
                             ToastUtils2.showShort(message);
                                    }
                                });
                    } else {
                        ApiServices.getUserService()
                                .followActor(bean.getCelebrityId())
                                .enqueue(new BaseCallBack<Object>() {
                                    @Override
                                    public void onSuccess3(Object result) {
                                        bean.setAlreadyFollowFlag(1);
                                        adapter.updateFollowState(binding, bean);
                                    }

                                    @Override
                                    public void onFailed(int code, String message) {
                             ToastUtils2.showShort(message);
                                    }
                                });
                    }
                } else {
                    if (TextUtils.isEmpty(bean.getCelebrityId())) {
                        ApiServices.getUserService()
                                .unFollow(bean.getUserId())
                                .enqueue(new BaseCallBack<Object>() {
                                    @Override
                                    public void onSuccess3(Object result) {
                                        // Unfollow success sets the flag back to 0, so the next
                                        // tap on this row takes the follow branch again.
                                        bean.setAlreadyFollowFlag(0);
                                        adapter.updateFollowState(binding, bean);
                                    }

                                    @Override
                                    public void onFailed(int code, String message) {
                             ToastUtils2.showShort(message);
                                    }
                                });
                    } else {
                        ApiServices.getUserService()
                                .unfollowActor(bean.getCelebrityId())
                                .enqueue(new BaseCallBack<Object>() {
                                    @Override
                                    public void onSuccess3(Object result) {
                                        bean.setAlreadyFollowFlag(0);
                                        adapter.updateFollowState(binding, bean);
                                    }

                                    @Override
                                    public void onFailed(int code, String message) {
                             ToastUtils2.showShort(message);
                                    }
                                });
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The keyword is read once and captured by the callbacks, so the empty state matches the
        // keyword this response was fetched for, even if the text has since changed.
        String keyword = searchBinding.searchBar.getInputText();
        // A non-empty celebrity id loads that celebrity's fans; otherwise the user's fans are
        // loaded by userId.
        if (!TextUtils.isEmpty(celebrityId)) {
            ApiServices.getUserService()
                    .getActorFansList(celebrityId, refreshHelper.getStartPage(), refreshHelper.getPageSize(), keyword)
                    .enqueue(new BaseCallBack<List<ListFollowResponse>>() {
                        @Override
                        public void onSuccess3(List<ListFollowResponse> result) {
                            // Called before replaceItems so any empty state shown afterwards
                            // already carries the text for this keyword.
                            notifyEmptyState(keyword);
                            refreshHelper.replaceItems(result);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // Failure also updates the empty-state text before the list is reset
                            // with the message.
                            notifyEmptyState(keyword);
                    refreshHelper.resetWithError(message);
                        }

                        @Override
                        public void onError(PageInfo pageInfo) {
                            refreshHelper.updatePagination(pageInfo);
                        }
                    });
        } else {
            ApiServices.getUserService()
                    .listFans(userId, refreshHelper.getStartPage(), refreshHelper.getPageSize(), keyword)
                    .enqueue(new BaseCallBack<List<ListFollowResponse>>() {
                        @Override
                        public void onSuccess3(List<ListFollowResponse> result) {
                            notifyEmptyState(keyword);
                    refreshHelper.replaceItems(result);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            notifyEmptyState(keyword);
                    refreshHelper.resetWithError(message);
                        }

                        @Override
                        public void onError(PageInfo pageInfo) {
                            refreshHelper.updatePagination(pageInfo);
                        }
                    });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more keeps the current search text, so further pages stay filtered by the same
        // keyword.
        String keyword = searchBinding.searchBar.getInputText();
        if (!TextUtils.isEmpty(celebrityId)) {
            ApiServices.getUserService()
                    .getActorFansList(celebrityId, refreshHelper.getNextPage(), refreshHelper.getPageSize(), keyword)
                    .enqueue(new BaseCallBack<List<ListFollowResponse>>() {
                        @Override
                        public void onSuccess3(List<ListFollowResponse> result) {
                            // Same ordering as in onRefresh: empty-state text first, then the page
                            // is appended.
                            notifyEmptyState(keyword);
                    refreshHelper.appendItems(result);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            notifyEmptyState(keyword);
                            // Load-more failures use handleError, while refresh failures use
                            // resetWithError.
                            refreshHelper.handleError(message);
                        }

                        @Override
                        public void onError(PageInfo pageInfo) {
                            refreshHelper.updatePagination(pageInfo);
                        }
                    });
        } else {
            ApiServices.getUserService()
                    .listFans(userId, refreshHelper.getNextPage(), refreshHelper.getPageSize(), keyword)
                    .enqueue(new BaseCallBack<List<ListFollowResponse>>() {
                        @Override
                        public void onSuccess3(List<ListFollowResponse> result) {
                            notifyEmptyState(keyword);
                    refreshHelper.appendItems(result);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            notifyEmptyState(keyword);
                            refreshHelper.handleError(message);
                        }

                        @Override
                        public void onError(PageInfo pageInfo) {
                            refreshHelper.updatePagination(pageInfo);
                        }
                    });
        }
    }

    /**
     * Fetches page 1 with page size 5 of the default-range interaction ranking for the top-fans
     * strip; a failure is ignored and the strip keeps its previous contents.
     */
    public final void loadFollowStatus() {
        if (TextUtils.isEmpty(celebrityId)) return;
        ApiServices.getUserService()
                .getFansInteractRankByDate(celebrityId, DateFormatter.defaultRange(), 1, 5)
                .enqueue(new BaseCallBack<FansInteractionResponse>() {
                    @Override
                    public void onFailed(int success, String message) {
                    }

                    @Override
                    public void onSuccess3(FansInteractionResponse response) {
                        // Clearing first means repeated calls never duplicate entries; a null list
                        // leaves fansList empty, which hides the strip below.
                        fansList.clear();
                        if (response.getList() != null) {
                            fansList.addAll(response.getList());
                        }
                        if (fansList.isEmpty()) {
                            searchBinding.recyclerView.setVisibility(View.GONE);
                        } else {
                            searchBinding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        // A full notify is needed because the list was changed in place without
                        // item-level notifications.
                        searchAdapter.notifyDataSetChanged();
                    }
                });
    }

    public final void onMoreFansClick(View view) {
        // Opens the celebrity ranking page for the same celebrity id as this list.
        CelebrityRankLauncher.openCelebrityRank(this, celebrityId);
    }

    /**
     * 根据当前是否带搜索词切换空状态的文案和图片。
     */
    public final void notifyEmptyState(String keyword) {
        // Example: keyword "" gives string ti with image Y7, the same defaults initView sets;
        // keyword "abc" gives string Ai with image a8.
        if (TextUtils.isEmpty(keyword)) {
            listBinding.statusView.setNoDataMainText(getString(R.string.ti));
            listBinding.statusView.setNoDataImg(getDrawable(R.drawable.Y7));
        } else {
            listBinding.statusView.setNoDataMainText(getString(R.string.Ai));
            listBinding.statusView.setNoDataImg(getDrawable(R.drawable.a8));
        }
    }

    private void onSearchClick(View v) {
        // onRefresh runs synchronously here, so searchMode is 1 only while the request is being
        // built and is 0 again before any response arrives.
        searchMode = 1;
        onRefresh(listBinding.refreshLayout);
        searchMode = 0;
    }

    /**
     * 无网状态页点击时重新刷新列表。
     */
    private void onNoNetRetry(View view) {
        // Retries with the current search text, through the same branch choice on celebrityId as a
        // normal refresh.
        onRefresh(listBinding.refreshLayout);
    }
}
