/*
 * Shows the posts of the user whose id arrives in the "user_id" fragment argument, in a two-column
 * staggered grid paged through the PagingList held by binding.listView. registerEventBus reads
 * that argument into userId, and both onRefresh and onLoadMore send userId with their page
 * numbers, so that read has to happen before the list view's first load. Refresh replaces items
 * with the start page, load-more appends the next page, and tapping a card opens its detail
 * screen.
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
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

import java.util.List;

public class OtherUserPostFragment  extends BaseVMFragment<FragmentPostBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener{
    /**
     * The user id sent with every request. It is null until registerEventBus runs, and whatever
     * value it holds at request time is sent unchanged.
     */
    public String userId;

    @Override
    public boolean isSharedViewModel() {
        // BaseVMFragment reads this flag; this fragment asks for the shared MainViewModel.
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
        // App-bar scrolling is enabled before bindList here.
        binding.listView.setSupportAppBarScroll(true);
        // This fragment is passed as the host and as the OnRefreshLoadMoreListener, which routes
        // list gestures to onRefresh and onLoadMore.
        binding.listView.bindList(this, adapter, this);
        // A plain View.OnClickListener, not the GuardedClickListener used by the other post lists.
        // Each tap on the no-network retry button reruns the first-page load.
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });

        RecyclerView mRecyclerView = binding.listView.getRecyclerView();
        // Two vertical staggered columns, with each card placed under the shorter column.
        mRecyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        // Horizontal padding of 3 dp on each side, none vertically.
        mRecyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0,SDDisplayHelper.dpToPx(3), 0);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.V7));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.xi));
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // The id is read here, inside registerEventBus, rather than in initView. If the key is
        // absent, Bundle.getString returns null and requests carry a null userId.
        userId = getArguments().getString("user_id");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        final PagingList<PostItemResponse> pagingList = binding.listView.getRefreshDataHelper();
        // Requests the start page for userId. Success replaces the list, a PageInfo from onError
        // only updates paging, and a failure resets the list with its message.
        ApiServices.getUserService().listUserPosts(userId,pagingList.getStartPage(), pagingList.getPageSize()).subscribe(new BaseCallBack<List<PostItemResponse>>() {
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
        // Requests the next page for the same userId. Success appends to the items already shown,
        // and a failure goes through handleError.
        ApiServices.getUserService().listUserPosts(userId,pagingList.getNextPage(), pagingList.getPageSize()).subscribe(new BaseCallBack<List<PostItemResponse>>() {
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
