/*
 * Shows one batch of recommended posts in a two-column staggered grid, in the feed that
 * RecommendPostsFragment displays when no one is logged in. initView switches off both
 * pull-to-refresh and load-more, and onLoadMore is empty. Data therefore arrives only when
 * onRefresh is called, for example from the no-network retry button. A successful refresh stores
 * the whole response in recommendResponse, replaces the grid items and sets the refresh layout's
 * no-more-data flag from hasMore.
 */
package com.prinorex.fansjcc.activity.post;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.adapter2.PostAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.RecommendPostListResponse;
import com.prinorex.fansjcc.databinding.FragmentPostUnLoginBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

public class UnLoginRecommendPostsFragment extends BaseVMFragment<FragmentPostUnLoginBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener{

    // 最近一次刷新得到的推荐结果
    public RecommendPostListResponse recommendResponse;

    @Override
    public void initView(View view) {
        binding.getRoot().setBackground(null);
        // 创建Adapter并绑定到ListView
        PostAdapter adapter = new PostAdapter(SDDisplayHelper.dpToPx(181), binding.listView.getRefreshDataHelper().getItems(), new PostAdapter.OnPostClickListener() {
            @Override
            public void onPostClick(PostItemResponse item) {
                NewsDetailActivity.launch(requireContext(),item);
            }
        });
        // This fragment is passed as the host and as the OnRefreshLoadMoreListener, even though
        // the two calls below turn off both gestures.
        binding.listView.bindList(this, adapter,  this);
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });

        binding.listView.getBinding().refreshLayout.setEnableLoadMore(false);  // 设置不启用加载更多
        // With pull-to-refresh off as well, the retry button is the only caller of onRefresh in
        // this class.
        binding.listView.getBinding().refreshLayout.setEnableRefresh(false);

        RecyclerView mRecyclerView = binding.listView.getRecyclerView();
        // With nested scrolling off, the grid does not pass its scroll deltas to a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        // Horizontal padding of 3 dp on each side, none vertically.
        mRecyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0,SDDisplayHelper.dpToPx(3), 0);

        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.V7));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.xi));

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        final PagingList<PostItemResponse> pagingList = binding.listView.getRefreshDataHelper();
        // The request carries no page number or page size from the PagingList, so each call
        // returns a fresh batch rather than a page.
        ApiServices.getUserService().listRecommendPosts("").subscribe(new BaseCallBack<RecommendPostListResponse>() {
            @Override
            public void onSuccess3(RecommendPostListResponse data) {
                // The full response is kept, not only its items, so that other code can read it
                // after the load.
                recommendResponse = data;
                pagingList.replaceItems(data.getItems());
                // The layout stays open for more data only when BooleanUtils.isTrue reports
                // hasMore as true; any other value marks the end.
                pagingList.getRefreshLayout().setNoMoreData(!BooleanUtils.isTrue(data.getHasMore()));
            }

            // Paging info arriving on this path is not applied, so the list keeps its current
            // items and state.
            @Override
            public void onError(PageInfo data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure resets the list with the server's message, as the other post lists do.
                pagingList.resetWithError(msg); 
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }


}
