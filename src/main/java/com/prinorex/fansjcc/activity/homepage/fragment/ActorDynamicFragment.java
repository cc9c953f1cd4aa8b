/*
 * Shows a celebrity's news list above a paged, two-column post list, both scrolling with the page
 * instead of on their own. actorInfo comes from the fragment arguments in registerEventBus. Both
 * lists' adapters, and every request, use that actorInfo. initView wires each list to its
 * PagingList state and status view. initData then requests the news and the first page of posts.
 * Later post pages load only through the refresh layout's load-more gesture, because
 * pull-to-refresh is turned off.
 */
package com.prinorex.fansjcc.activity.homepage.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.base.ui.BaseFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.adapter2.ActorDynamicAdapter;
import com.prinorex.fansjcc.adapter2.PostAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.ActorListNewsResponse;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.databinding.FragmentActorDynamicBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

import java.util.List;

/**
 * 明星动态 Fragment。
 * <p>
 * 包含明星资讯列表与明星帖子分页列表。
 */
public class ActorDynamicFragment extends BaseFragment<FragmentActorDynamicBinding> {
    /**
     * Holds the news items together with the list's status; each successful load replaces its
     * contents.
     */
    public final PagingList<ActorListNewsResponse> newsState = new PagingList<>();
    /**
     * Holds the accumulated posts and the paging position that loadPosts reads for the next
     * request.
     */
    public final PagingList<PostItemResponse> postState = new PagingList<>();

    public ActorDynamicAdapter newsAdapter;

    public PostAdapter postAdapter;

    /** 当前明星信息，由参数传入，资讯适配器与接口请求均依赖它 */
    public ActorInfoResponse actorInfo;

    /**
     * 初始化资讯列表。
     * <p>
     * 关闭列表自身的嵌套滚动，由整页滚动。
     */
    private void initNewsList() {
        binding.commentList.setNestedScrollingEnabled(false);
        // The adapter is built on the state's item list and then handed to the state, so both
        // refer to the same data.
        newsAdapter = new ActorDynamicAdapter(newsState.getItems());
        // actorInfo must already be read from the arguments here, or the adapter receives null.
        newsAdapter.setActorInfo(actorInfo);
        newsState.setAdapter(newsAdapter);
        newsState.setStatusView(binding.commentStatus);
        binding.commentList.setAdapter(newsAdapter);
        binding.commentList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.commentStatus.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // A retry re-requests the whole news list, and a successful response replaces what
                // was shown.
                loadNews(true);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        initNewsList();
        initPostList();
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        actorInfo = (ActorInfoResponse) getArguments().getSerializable("actorInfo");
    }


    /**
     * 初始化帖子列表。
     * <p>
     * 两列瀑布流，分页数据由 {@link #postState} 管理。
     */
    public final void initPostList() {
        binding.postList.setNestedScrollingEnabled(false);
        // Cards are given a 181dp size converted to pixels, and tapping a post opens
        // NewsDetailActivity for it.
        postAdapter = new PostAdapter(SDDisplayHelper.dpToPx(181), postState.getItems(), post -> {
            NewsDetailActivity.launch(requireContext(), post);
        });
        postState.setAdapter(postAdapter);
        postState.setStatusView(binding.postStatus);
        // The refresh layout is bound to postState; only load-more is enabled, and it calls
        // onRefresh, which fetches the next page.
        postState.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        SafeStaggeredGridLayoutManager layoutManager = new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.postList.setLayoutManager(layoutManager);
        binding.postList.setAdapter(postAdapter);
        binding.postList.setPadding(SDDisplayHelper.dpToPx(3), 0, SDDisplayHelper.dpToPx(3), 0);
        binding.postStatus.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                loadPosts(false);
            }
        });
    }

    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPosts(false);
    }

    /**
     * 加载明星帖子分页数据。
     * <p>
     * 分页与异常状态由 {@link #postState} 管理。
     */
    public final void loadPosts(boolean refresh) {
        // Page number and size come from postState, so each call continues from the state's
        // current pagination.
        ApiServices.getUserService().listFandomHotPosts(
                actorInfo.getCelebrityId(),
                postState.getNextPage(),
                postState.getPageSize()
        ).enqueue(new BaseCallBack<List<PostItemResponse>>() {
            @Override
            public void onSuccess3(List<PostItemResponse> result) {
                // New results are appended, not replaced; the section visibility then follows the
                // whole accumulated list, so an empty first page hides the post section.
                postState.appendItems(result);
                if (postState.getItems() == null || postState.getItems().isEmpty()) {
                    binding.postSection.setVisibility(View.GONE);
                } else {
                    binding.postSection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                postState.handleError(errMsg);
            }

            @Override
            public void onError(PageInfo error) {
                // The PageInfo from the callback is forwarded to the state's pagination handling.
                postState.updatePagination(error);
            }
        });
    }

    /**
     * 加载明星资讯列表，结果整体替换 {@link #newsState} 中的数据。
     */
    public final void loadNews(boolean refresh) {
        ApiServices.getUserService().getActorNews(actorInfo.getCelebrityId()).enqueue(new BaseCallBack<List<ActorListNewsResponse>>() {
            @Override
            public void onSuccess3(List<ActorListNewsResponse> result) {
                newsState.replaceItems(result);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // A failure clears the news state and shows the error message.
                newsState.resetWithError(errMsg);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadNews(false);
        loadPosts(false);
    }

    @Override
    public void initListener() {
        super.initListener();
    }
}
