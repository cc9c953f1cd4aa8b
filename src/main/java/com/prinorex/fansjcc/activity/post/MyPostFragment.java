/*
 * Shows a two-column staggered grid of posts from listAllPosts, paging through the PagingList held
 * by binding.listView, and opens a post's detail screen on tap. Unlike the follow feed, requests
 * go out without any login check. initListener subscribes to two named events on ActivityEventBus,
 * "DELE_POST_DETAIL" and "post_update"; either one reruns onRefresh, so the list reloads from its
 * start page after a post changes elsewhere. Becoming visible again only re-lays out the list and
 * fetches nothing.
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
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

import java.util.List;

public class MyPostFragment  extends BaseVMFragment<FragmentPostBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener {

    @Override
    public boolean isSharedViewModel() {
        // BaseVMFragment reads this flag, and this fragment asks for the shared MainViewModel
        // rather than one of its own.
        return true;  // 子类重写此方法返回true
    }
    @Override
    public void initView(View view) {
        // 创建Adapter并绑定到ListView
        PostAdapter adapter = new PostAdapter(SDDisplayHelper.dpToPx(181), binding.listView.getRefreshDataHelper().getItems(), new PostAdapter.OnPostClickListener() {
            @Override
            public void onPostClick(PostItemResponse item) {
                NewsDetailActivity.launch(requireContext(),item);
            }
        });
        // This fragment is passed both as the host and as the OnRefreshLoadMoreListener that
        // receives the pull and load-more gestures.
        binding.listView.bindList(this, adapter, this);
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // The no-network retry runs the same first-page load as a pull.
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });

        // App-bar scrolling is switched on here, as in OtherUserPostFragment but not in the follow
        // feed.
        binding.listView.setSupportAppBarScroll(true);

        RecyclerView mRecyclerView = binding.listView.getRecyclerView();
        // The layout manager is set before the adapter, so the adapter's first binding uses two
        // vertical staggered columns.
        mRecyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        // Horizontal padding of 3 dp on each side, none at top or bottom.
        mRecyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0,SDDisplayHelper.dpToPx(3), 0);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.V7));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.xi));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        final PagingList<PostItemResponse> pagingList = binding.listView.getRefreshDataHelper();
        // Requests the start page. Success replaces all items, a PageInfo from onError only
        // updates paging, and a failure resets the list with its message.
        ApiServices.getUserService().listAllPosts(pagingList.getStartPage(), pagingList.getPageSize()).subscribe(new BaseCallBack<List<PostItemResponse>>() {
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

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        final PagingList<PostItemResponse> pagingList = binding.listView.getRefreshDataHelper();
        // Requests the page after the ones already loaded. Success appends, and failures go to
        // handleError instead of the reset used by refresh.
        ApiServices.getUserService().listAllPosts(pagingList.getNextPage(), pagingList.getPageSize()).subscribe(new BaseCallBack<List<PostItemResponse>>() {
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

    // 帖子被删除或更新后刷新列表
    @Override
    public void initListener() { 
        super.initListener();
        // The subscription is registered against requireActivity(), which throws
        // IllegalStateException if the fragment is not attached, so this must run after
        // attachment. The event name and payload are ignored; receiving the event is enough to
        // reload.
        ActivityEventBus.getInstance().addSubscriber(requireActivity(),"DELE_POST_DETAIL", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String eventName, EventPayload args) {
                // onRefresh never reads its argument, so passing the helper's refresh layout here
                // instead of the binding's makes no difference to the request.
                onRefresh(binding.listView.getRefreshDataHelper().getRefreshLayout());
            }
        });

        // An edited post is reloaded the same way as a deleted one: the full list is fetched again
        // from the start page.
        ActivityEventBus.getInstance().addSubscriber(requireActivity(),"post_update", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String eventName, EventPayload args) {
                onRefresh(binding.listView.getRefreshDataHelper().getRefreshLayout());
            }
        });

        
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Showing the fragment again only forces a new measure and layout pass of the list;
            // the loaded data is kept and nothing is requested.
            binding.listView.requestLayout();
         }
    }
}
