/*
 * Shows the user's post browsing history as a two-column staggered grid, with paging, a
 * multi-select edit mode and deletion. Pull-to-refresh and the no-network retry button both fetch
 * the first page of viewed posts through listViewPosts. Load-more fetches the next page. Results
 * go into the list view's PagingList, whose item list also backs the adapter. Selection counts and
 * the editing state are exchanged with the host activity when it implements StateListener.
 * Deletion is delegated to DeleteHistoryHelper, which locks and unlocks the host's actions through
 * the edit-mode callbacks.
 */
package com.prinorex.fansjcc.activity.mine.browsing_history;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.adapter2.PostBrowsingAdapter;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.databinding.FragmentPostBinding;
import com.prinorex.fansjcc.history.DeleteHistoryHelper;
import com.prinorex.fansjcc.history.SelectionCallback;
import com.prinorex.fansjcc.history.StateListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

import java.util.List;

/**
 * 浏览历史 帖子
 */
public class MyPostBrowsingHistoryFragment extends BaseVMFragment<FragmentPostBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener, SelectionCallback {

    /**
     * Null until initView runs, so every method below that uses it checks for null first and falls
     * back to a neutral result.
     */
    public PostBrowsingAdapter adapter;

    /**
     * The adapter gets the list from the paging helper's getItems(). The network callbacks below
     * update data only through the paging helper and never through the adapter.
     */
    @Override
    public void initView(@Nullable View rootView) {
        // 适配器
        adapter = new PostBrowsingAdapter(
                SDDisplayHelper.dpToPx(181),
                binding.listView.getRefreshDataHelper().getItems(),
                new PostBrowsingAdapter.SelectionListener() {
                    @Override
                    public void onPostClick(PostItemResponse item) {
                        // Tapping a post opens its detail page, whether or not multi-select is on;
                        // the adapter decides when this callback fires.
                        NewsDetailActivity.launch(requireContext(), item);
                    }

                    @Override
                    public void onSelectionChanged(int count) {
                        // Each change in selection is pushed to the host as a count. A host that
                        // is not a StateListener gets no notification.
                        if (getActivity() instanceof StateListener) {
                            ((StateListener) getActivity()).onSelectedCountChanged(count);
                        }

                    }
                });
        binding.listView.bindList(this, adapter, this);

        // The retry button on the no-network status view runs the same first-page request as
        // pull-to-refresh.
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });

        RecyclerView recyclerView = binding.listView.getRecyclerView();
        recyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // 设置边距等
        recyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0, SDDisplayHelper.dpToPx(3), 0);

        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.ic_empty_history));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.empty_post_browsing_history));

        // If the host is already editing when this view is built, the adapter starts in
        // multi-select so it matches the host's state.
        if (getActivity() instanceof StateListener) {
            if (((StateListener) getActivity()).isEditing()) {
                setEditable(true);
            }
        }
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    /**
     * Always requests the first page (getStartPage) with the helper's page size, so a refresh
     * discards anything loaded by earlier load-more calls.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PagingList pagingList = binding.listView.getRefreshDataHelper();

        ApiServices.getUserService()
                .listViewPosts(pagingList.getStartPage(), pagingList.getPageSize())
                .enqueue(new BaseCallBack<List<PostItemResponse>>() {
                    @Override
                    public void onSuccess3(List<PostItemResponse> data) {
                        pagingList.replaceItems(data);
                        if (adapter != null) {
                            // replaceItems swaps the whole item set, so syncSelection brings the
                            // adapter's selection state back in line with the new items. Load-more
                            // only appends and does not call it.
                            adapter.syncSelection();
                        }
                    }

                    @Override
                    public void onFailed(int status, String errMsg) {
                        // A failed refresh resets the list with the error message, while a failed
                        // load-more goes through handleError instead.
                        pagingList.resetWithError(errMsg);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        // This path receives a PageInfo rather than a message, and only the
                        // pagination state is updated from it.
                        pagingList.updatePagination(pageInfo);
                    }
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continues from getNextPage(), so this depends on the pagination state left by the
        // previous refresh or load-more.
        PagingList pagingList = binding.listView.getRefreshDataHelper();

        ApiServices.getUserService()
                .listViewPosts(pagingList.getNextPage(), pagingList.getPageSize())
                .enqueue(new BaseCallBack<List<PostItemResponse>>() {
                    @Override
                    public void onSuccess3(List<PostItemResponse> data) {
                        pagingList.appendItems(data);
                    }

                    @Override
                    public void onFailed(int status, String errMsg) {
                        pagingList.handleError(errMsg);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        pagingList.updatePagination(pageInfo);
                    }
                });
    }

    @Override
    public void setEditable(boolean editable) {
        // The host may call this before initView has created the adapter; in that case the call
        // does nothing, and initView applies the editing state itself.
        if (adapter != null) {
            adapter.setMultiSelect(editable);
        }
    }

    @Override
    public int getCount() {
        // Reports 0 when the adapter does not exist yet.
        return adapter == null ? 0 : adapter.getSelectedCount();
    }

    @Override
    public boolean isSelected() {
        return adapter != null && adapter.hasSelection();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment 从 hidden 恢复可见时执行业务
        if (!isHidden()) {
            // The relayout waits 100 ms after the fragment becomes visible again.
            binding.listView.postDelayed(this::refreshLayoutIfVisible, 100);
        }
    }

    /**
     * 仅在可见状态才页面重绘
     */
    public final void refreshLayoutIfVisible() {
        // Checks visibility again because the fragment may be hidden once more within the 100 ms
        // delay.
        if (!isHidden()) {
            binding.listView.requestLayout();
        }
    }

    public final void enterEditMode() {
        setEditMode(true);
    }

    public final void exitEditMode() {
        setEditMode(false);
    }

    public final void setEditMode(boolean editing) {
        // Only a BrowsingHistoryActivity host has its actions locked or unlocked; with any other
        // host this does nothing.
        if (getActivity() instanceof BrowsingHistoryActivity) {
            ((BrowsingHistoryActivity) getActivity()).setActionLocked(editing);
        }
    }

    @Override
    public void reset() {
        // Before initView there is nothing to delete from, so this returns without calling the
        // helper.
        if (adapter == null) {
            return;
        }

        // The helper receives the adapter and paging helper together with the value 1, where the
        // review-history fragment passes 2. The two method references let it lock the host's
        // actions while it works and unlock them afterwards.
        DeleteHistoryHelper.deleteHistoryPosts(
                requireContext(),
                adapter,
                binding.listView.getRefreshDataHelper(),
                1,
                this::enterEditMode,
                this::exitEditMode
                );
    }
}
