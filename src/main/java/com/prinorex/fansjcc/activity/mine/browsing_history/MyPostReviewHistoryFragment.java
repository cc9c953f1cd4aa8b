/*
 * Shows the posts the user has commented on as a two-column staggered grid, with paging, a
 * multi-select edit mode and deletion. Pull-to-refresh and the no-network retry button both load
 * the first page through listCommentPosts. Load-more fetches the next page. Results go into the
 * list view's PagingList, whose item list also backs the adapter. Selection counts and the editing
 * state are exchanged with the host activity when it implements StateListener. Deletion goes
 * through DeleteHistoryHelper, which locks and unlocks the host's actions through the private
 * edit-mode callbacks.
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
 * 浏览历史 帖子评论
 */
public class MyPostReviewHistoryFragment extends BaseVMFragment<FragmentPostBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener, SelectionCallback {

    /**
     * Stays null until initView builds it, which is why the selection and reset methods guard
     * against null.
     */
    public PostBrowsingAdapter adapter;

    @Override
    public void initView(@Nullable View rootView) {
        // The adapter is handed the paging helper's item list. The request callbacks change data
        // only via the paging helper.
        adapter = new PostBrowsingAdapter(
                SDDisplayHelper.dpToPx(181),
                binding.listView.getRefreshDataHelper().getItems(),
                new PostBrowsingAdapter.SelectionListener() {
                    @Override
                    public void onPostClick(PostItemResponse item) {
                        // Opens the detail page of the tapped post.
                        NewsDetailActivity.launch(requireContext(), item);
                    }

                    @Override
                    public void onSelectionChanged(int count) {
                        // Forwards every selection change as a count, but only when the host
                        // implements StateListener.
                        if (getActivity() instanceof StateListener) {
                            ((StateListener) getActivity()).onSelectedCountChanged(count);
                        }

                    }
                });
        binding.listView.bindList(this, adapter, this);

        // Retrying from the no-network state reuses onRefresh, so it always restarts from the
        // first page.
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
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.empty_post_review_history));

        // Puts a newly built view straight into multi-select when the host is already editing.
        if (getActivity() instanceof StateListener) {
            if (((StateListener) getActivity()).isEditing()) {
                setEditable(true);
            }
        }
    }


    /**
     * Loads the first page of commented posts and replaces the existing items, dropping any pages
     * added by earlier load-more calls.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PagingList pagingList = binding.listView.getRefreshDataHelper();

        ApiServices.getUserService()
                .listCommentPosts(pagingList.getStartPage(), pagingList.getPageSize())
                .enqueue(new BaseCallBack<List<PostItemResponse>>() {
                    @Override
                    public void onSuccess3(List<PostItemResponse> data) {
                        pagingList.replaceItems(data);
                        if (adapter != null) {
                            // The item set has just been swapped, so the adapter's selection is
                            // brought back in line with the new items.
                            adapter.syncSelection();
                        }
                    }

                    @Override
                    public void onFailed(int status, String errMsg) {
                        // The first-page failure path resets the list with the message, unlike
                        // load-more, which uses handleError.
                        pagingList.resetWithError(errMsg);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        // Only the pagination state is updated from the PageInfo here; no message
                        // is shown through this path.
                        pagingList.updatePagination(pageInfo);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // The page requested comes from getNextPage(), which depends on the pagination left by the
        // previous request.
        PagingList pagingList = binding.listView.getRefreshDataHelper();

        ApiServices.getUserService()
                .listCommentPosts(pagingList.getNextPage(), pagingList.getPageSize())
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
        // Does nothing if called before initView, which applies the host's editing state itself
        // once the adapter exists.
        if (adapter != null) {
            adapter.setMultiSelect(editable);
        }
    }

    @Override
    public int getCount() {
        // Before the adapter exists this reports zero selected items.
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
            // The relayout is posted with a 100 ms delay after the fragment becomes visible.
            binding.listView.postDelayed(this::refreshLayoutIfVisible, 100);
        }
    }

    /**
     * 仅在可见状态才页面重绘
     */
    private void refreshLayoutIfVisible() {
        // Visibility is checked again because the fragment can be hidden again before the delayed
        // call runs.
        if (!isHidden()) {
            binding.listView.requestLayout();
        }
    }

    private void enterEditMode() {
        setEditMode(true);
    }

    private void exitEditMode() {
        setEditMode(false);
    }

    private void setEditMode(boolean editing) {
        // Locks or unlocks actions only on a BrowsingHistoryActivity host; with other hosts it has
        // no effect.
        if (getActivity() instanceof BrowsingHistoryActivity) {
            ((BrowsingHistoryActivity) getActivity()).setActionLocked(editing);
        }
    }

    @Override
    public void reset() {
        // Returns without deleting when initView has not yet created the adapter.
        if (adapter == null) {
            return;
        }

        // Identical to the post-history fragment's delete call except for the value 2 in place of
        // 1. The enter and exit callbacks lock the host's actions for the duration of the
        // deletion.
        DeleteHistoryHelper.deleteHistoryPosts(
                requireContext(),
                adapter,
                binding.listView.getRefreshDataHelper(),
                2,
                this::enterEditMode,
                this::exitEditMode
                );
    }
}
