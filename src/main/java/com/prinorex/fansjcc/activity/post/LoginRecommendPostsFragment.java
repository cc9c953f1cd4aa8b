/*
 * Shows recommended posts for a logged-in user in a two-column staggered grid, paged by cursor
 * instead of page number. onRefresh requests the first batch with an empty cursor and stores the
 * response in recommendPostList. onLoadMore sends that response's next cursor and stores each new
 * response, so the cursor always comes from the latest batch. Neither method sends a request while
 * no user is logged in. Showing the fragment again triggers a refresh.
 */
package com.prinorex.fansjcc.activity.post;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.PostAdapter;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.RecommendPostListResponse;
import com.prinorex.fansjcc.databinding.FragmentPostBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

public class LoginRecommendPostsFragment extends BaseVMFragment<FragmentPostBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener {
    @Nullable
    public RecommendPostListResponse recommendPostList;
    /**
     * Set only to true anywhere in this class, so the check in onHiddenChanged always passes.
     */
    public boolean shouldReload = true;

    @Override
    public void initView(View view) {
        binding.getRoot().setBackground(null);
        // The adapter gets the helper's item list, so replacing or appending items through the
        // helper updates the grid.
        PostAdapter postAdapter = new PostAdapter(SDDisplayHelper.dpToPx(181), binding.listView.getRefreshDataHelper().getItems(), new PostAdapter.OnPostClickListener() {
            @Override
            public void onPostClick(PostItemResponse data) {
                NewsDetailActivity.launch(requireContext(), data);

            }
        });
        binding.listView.bindList(this, postAdapter, this);

        // The no-network retry runs the same refresh as a pull.
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(
                new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                        onRefresh(binding.listView.getBinding().refreshLayout);
                    }
                }
        );

        final RecyclerView recyclerView = binding.listView.getRecyclerView();
        recyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(postAdapter);
        recyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0, SDDisplayHelper.dpToPx(3), 0);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.ic_empty_post));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.recommend_post_empty));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (LoginManager.getInstance().isLoggedIn()) {
            shouldReload = true;
            final PagingList refreshDataHelper = binding.listView.getRefreshDataHelper();

            // An empty cursor asks for the first batch.
            ApiServices.getUserService().listRecommendPosts("").subscribe(new BaseCallBack<RecommendPostListResponse>() {
                @Override
                public void onFailed(int code, String message) {
                    refreshDataHelper.resetWithError(message);
                }

                @Override
                public void onError(PageInfo pageInfo) {

                }

                @Override
                public void onSuccess3(RecommendPostListResponse data) {
                    recommendPostList = data;
                    refreshDataHelper.replaceItems(data.getItems());
                    // The footer reports no more data unless BooleanUtils.isTrue accepts hasMore.
                    refreshDataHelper.getRefreshLayout().setNoMoreData(!BooleanUtils.isTrue(data.getHasMore()));
                }
            });
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (LoginManager.getInstance().isLoggedIn()) {
            // Nothing loads until a refresh has stored a response whose hasMore is set.
            if (recommendPostList != null && recommendPostList.getHasMore()) {
                final PagingList refreshDataHelper = binding.listView.getRefreshDataHelper();
                ApiServices.getUserService().listRecommendPosts(recommendPostList.getNextCursor()).subscribe(new BaseCallBack<RecommendPostListResponse>() {
                    @Override
                    public void onFailed(int code, String message) {
                        refreshDataHelper.handleError(message);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        refreshDataHelper.updatePagination(pageInfo);
                    }

                    @Override
                    public void onSuccess3(RecommendPostListResponse data) {
                        // Replacing the stored response makes the next load use this batch's
                        // cursor.
                        recommendPostList = data;
                        refreshDataHelper.appendItems(data.getItems());
                        refreshDataHelper.getRefreshLayout().setNoMoreData(!BooleanUtils.isTrue(data.getHasMore()));
                    }
                });
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A refresh runs each time the fragment is shown again, and it still requires a logged-in
        // user.
        if (!isHidden() && shouldReload) {
            shouldReload = true;
            onRefresh(binding.listView.getBinding().refreshLayout);
        }

    }
}
