/*
 * Shows posts from followed accounts in a two-column staggered grid, loading page by page from the
 * user service, and only while a user is logged in. The PagingList held by binding.listView is the
 * state everything shares: initView builds the adapter over its items, onRefresh replaces them
 * with the start page, and onLoadMore appends the next page. The list view calls onRefresh and
 * onLoadMore; the no-network retry button and onHiddenChanged call onRefresh directly. Tapping a
 * card opens that post's detail screen.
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
import com.prinorex.fansjcc.databinding.FragmentPostBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

import java.util.List;

public class MyFollowPostsFragment  extends BaseVMFragment<FragmentPostBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener {
    /**
     * onHiddenChanged reads this flag when the fragment is shown again. It starts true, and this
     * class only ever assigns it true, so each return to view requests the first page again.
     */
    public boolean refreshPending = true;
    @Override
    public void initView(View view) {
        // Clearing the root background lets whatever sits behind this fragment show through around
        // the grid.
        binding.getRoot().setBackground(null);
        // 创建Adapter并绑定到ListView
        PostAdapter adapter = new PostAdapter(SDDisplayHelper.dpToPx(181), binding.listView.getRefreshDataHelper().getItems(), new PostAdapter.OnPostClickListener() {
            @Override
            public void onPostClick(PostItemResponse item) {
                NewsDetailActivity.launch(requireContext(),item);
            }
        });
        // This fragment is passed twice: once as the host and once as the
        // OnRefreshLoadMoreListener it implements, which is how gestures on the list reach
        // onRefresh and onLoadMore.
        binding.listView.bindList(this, adapter,  this);
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // A retry from the no-network state runs the same first-page load as a
                // pull-to-refresh.
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });

        RecyclerView mRecyclerView = binding.listView.getRecyclerView();
        // Two vertical columns: the staggered layout places each card of uneven height under the
        // shorter column.
        mRecyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mRecyclerView.setAdapter(adapter);
        // 3 dp of horizontal padding on each side and none vertically, so the two columns sit
        // slightly in from the screen edges.
        mRecyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0,SDDisplayHelper.dpToPx(3), 0);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.V7));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.xi));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When logged out, no request is made and the list is left untouched.
        if(LoginManager.getInstance().isLoggedIn()){
            refreshPending = true;
            final PagingList<PostItemResponse> pagingList = binding.listView.getRefreshDataHelper();
            // Asks for the start page at the helper's page size. Success replaces the whole list.
            // A PageInfo arriving through onError only updates paging state. A failure resets the
            // list with the message.
            ApiServices.getUserService().listFollowPosts(pagingList.getStartPage(), pagingList.getPageSize()).subscribe(new BaseCallBack<List<PostItemResponse>>() {
               @Override
               public void onSuccess3(List<PostItemResponse> data) {
                   pagingList.replaceItems(data);
               }

               @Override
               public void onError(PageInfo data) {
                   pagingList.updatePagination(data);
               }

               @Override
               public void onFailed(int code, String msg) {
                   pagingList.resetWithError(msg);
               }
           });
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(LoginManager.getInstance().isLoggedIn()){
            final PagingList<PostItemResponse> pagingList = binding.listView.getRefreshDataHelper();
            // getNextPage continues from the pages already loaded. Success appends instead of
            // replacing, and a failure goes to handleError rather than resetWithError.
            ApiServices.getUserService().listFollowPosts(pagingList.getNextPage(), pagingList.getPageSize()).subscribe(new BaseCallBack<List<PostItemResponse>>() {
                @Override
                public void onFailed(int code, String message) {
                    pagingList.handleError(message);
                }

                @Override
                public void onError(PageInfo data) {
                    pagingList.updatePagination(data);
                }

                @Override
                public void onSuccess3(List<PostItemResponse> s) {
                    pagingList.appendItems(s);
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible, with the flag set, triggers a fresh first-page load. Hiding
        // the fragment does nothing here.
        if(!hidden && refreshPending){
            refreshPending = true;
            onRefresh(binding.listView.getBinding().refreshLayout);
        }
    }

}
