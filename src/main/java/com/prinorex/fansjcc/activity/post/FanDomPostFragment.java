/*
 * Lists one celebrity's fan posts of a single FanDomPostType in a paged two-column staggered grid.
 * initArgs reads the celebrity id, name and post type and derives selectedOnly. initView builds
 * the post adapter and, for feed types, puts a pinned star-news adapter in front of it and loads
 * the pins. onRefresh and onLoadMore request pages from listCheckinWallPosts for WALL and from
 * listPosts otherwise, and pass the results to the list view's PagingList. The adapter renders
 * that PagingList's own item list. The pinned list and the refresh toggle are shared by the pin
 * loader and the refresh callbacks.
 */
package com.prinorex.fansjcc.activity.post;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.PostAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.params.ActorResCalendarParams;
import com.prinorex.fansjcc.data.request.FanDomPostRequest;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.databinding.FragmentPostBinding;
import com.prinorex.fansjcc.enums.FanDomPostType;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.starlight.StarLightNewsListItem;
import com.prinorex.fansjcc.starlightnews.detail.StarLightNewsDetailActivity;
import com.prinorex.fansjcc.Ab.FanDomPostTypeChecker;
import com.prinorex.fansjcc.Ab.StarNewsPinAdapter;
import com.prinorex.fansjcc.Ab.StarNewsPinLoader;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class FanDomPostFragment extends BaseVMFragment<FragmentPostBinding, MainViewModel> implements BaseListView.OnRefreshLoadMoreListener {
    public String celebrityId;
    public String celebrityName;
    public FanDomPostType postType;
    /**
     * True only for SELECTED. It is sent with every page request.
     */
    public boolean selectedOnly;
    /**
     * Always false after initArgs, but still sent with every page request.
     */
    public boolean extraFlag;
    @Nullable
    public List<StarLightNewsListItem> postItems;
    @Nullable
    public StarNewsPinAdapter pinAdapter;

    @Override
    public void initView(View view) {
        // The adapter gets the helper's item list itself, so replaceItems and appendItems on the
        // helper change what it shows.
        PostAdapter postAdapter = new PostAdapter(SDDisplayHelper.dpToPx(181), binding.listView.getRefreshDataHelper().getItems(), new PostAdapter.OnPostClickListener() {
            @Override
            public void onPostClick(PostItemResponse data) {
                NewsDetailActivity.launch(requireContext(), data);

            }
        });
        binding.listView.setSupportAppBarScroll(true);
        // Registers this fragment as the listener, so pull and scroll events reach onRefresh and
        // onLoadMore.
        binding.listView.bindList(this, postAdapter, this);
        // setupFooter turns pull-to-refresh and load-more off. For feed types the helper's refresh
        // flag is switched on later in this method, after this call.
        setupFooter();

        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh(binding.listView.getBinding().refreshLayout);
                    }
                }
        );

        final RecyclerView recyclerView = binding.listView.getRecyclerView();
        recyclerView.setLayoutManager(new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // ConcatAdapter shows every pin row before the post rows. The pin adapter shares postItems
        // with the pin loader, so filling that list fills the pin section.
        if (FanDomPostTypeChecker.isFeedType(postType)) {
            postItems = new ArrayList<>();
            pinAdapter = new StarNewsPinAdapter(
                    postItems,
                    item -> openStarLightNews(item)
            );
            recyclerView.setAdapter(new ConcatAdapter(pinAdapter, postAdapter));
            binding.listView.getRefreshDataHelper().setRefreshEnabled(true);
            loadStarLightList();
        } else {
            postItems = null;
            pinAdapter = null;
            recyclerView.setAdapter(postAdapter);
        }

        recyclerView.setPadding(SDDisplayHelper.dpToPx(3), 0, SDDisplayHelper.dpToPx(3), 0);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.ic_empty_post));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.fan_dom_post_empty));

        // Only the wall shows the header row. Its title opens the resource calendar for this
        // celebrity.
        if (postType == FanDomPostType.WALL) {
            binding.linearLayout.setVisibility(View.VISIBLE);

            binding.titleText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    //跳转到资源日历
                    Navigator.openActorResCalendar(SDActivityUtils.getActivity(view), new ActorResCalendarParams(celebrityId, celebrityName, null));

                }
            });
        } else {
            binding.linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initArgs() {
        super.initArgs();
        // getArguments() must be non-null and must carry these keys. onRefresh and onLoadMore call
        // postType.getValue(), so the type is required.
        celebrityId = getArguments().getString("celebrity_id");
        celebrityName = getArguments().getString("celebrity_name");
        postType = (FanDomPostType) getArguments().getSerializable("fan_dom_post_type");

        // LATEST_POSTS, LATEST_REVIEW and WALL set selectedOnly to false, and SELECTED sets it to
        // true. Any other type leaves the field as it was, which is false for a new fragment.
        extraFlag = false;
        if (postType == FanDomPostType.LATEST_POSTS) {
            selectedOnly = false;
        } else if (postType == FanDomPostType.LATEST_REVIEW) {//最新评论
            selectedOnly = false;
        } else if (postType == FanDomPostType.SELECTED) {
            selectedOnly = true;
        } else if (postType == FanDomPostType.WALL) {
            selectedOnly = false;
        }

    }

    /**
     * 配置底部样式
     */
    public void setupFooter() {
        // Returns early when the fragment is detached or has no binding, so the method can be
        // called at any point in the lifecycle.
        if (!isAdded() || binding == null) {
            return;
        }
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        binding.listView.getBinding().flTitle
                .setVisibility(View.GONE);

        binding.listView.getBinding().flViewContainer.setVisibility(View.GONE);

        RefreshLayout refresh = binding.listView.getBinding().refreshLayout;
        refresh.setEnableRefresh(false);

        // The anonymous subclass's initializer runs after ClassicsFooter's constructor, so these
        // blank texts and transparent colours replace the footer's defaults.
        refresh.setRefreshFooter(new ClassicsFooter(ctx) {
            {
                this.mTextPulling = "";
                this.mTextRelease = "";
                this.setPrimaryColor(0);
                this.setBackgroundColor(Color.TRANSPARENT);
                this.setAccentColor(0);
            }
        });
        refresh.setEnableLoadMore(false);
    }

    public final void setRefreshEnabled(boolean enabled) {
        // Called from asynchronous callbacks, so a call that arrives with no binding is ignored.
        if (binding == null) {
            return;
        }
        binding.listView.getRefreshDataHelper().setRefreshEnabled(enabled);
    }

    public final void openStarLightNews(StarLightNewsListItem item) {
        String newsId = item.getNewsId();
        // Items without a news id, or with an empty one, are ignored instead of opening a detail
        // screen with no id.
        if (newsId == null || newsId.isEmpty()) {
            return;
        }
        StarLightNewsDetailActivity.startFromNews(requireContext(), newsId);
    }

    public final void loadStarLightList() {
        // Does nothing for non-feed types, where both fields are null.
        if (postItems == null || pinAdapter == null) {
            return;
        }
        // StarNewsPinLoader gets the shared list and adapter, and its boolean result is applied
        // through setRefreshEnabled.
        StarNewsPinLoader.loadPins(
                this,
                celebrityId,
                postItems,
                pinAdapter,
                enabled -> setRefreshEnabled(enabled)
        );
    }

    public void scrollToTop() {
        // Any exception, for example from a missing binding, is printed and swallowed.
        try {
            RecyclerView recyclerView = binding.listView.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        final PagingList refreshDataHelper = binding.listView.getRefreshDataHelper();
        // A refresh reloads the pins before requesting the first posts page.
        loadStarLightList();
        if (postType != FanDomPostType.WALL) {
            // Requests the start page with the type's value and the selectedOnly and extraFlag
            // filters.
            ApiServices.getUserService().listPosts(new FanDomPostRequest(refreshDataHelper.getStartPage(), refreshDataHelper.getPageSize(), celebrityId, postType.getValue(), selectedOnly, extraFlag)).subscribe(new BaseCallBack<List<PostItemResponse>>() {
                @Override
                public void onFailed(int code, String message) {
                    refreshDataHelper.resetWithError(message);
                    // Refresh is switched back on only when pins exist, that is, a feed type with
                    // at least one pin loaded. Otherwise the toggle is left as it is.
                    if (!(postItems == null || postItems.isEmpty())) {
                        setRefreshEnabled(true);
                    }
                }

                @Override
                public void onError(PageInfo pageInfo) {
                    // A PageInfo result updates the pagination state, not the items.
                    refreshDataHelper.updatePagination(pageInfo);
                }

                @Override
                public void onSuccess3(List<PostItemResponse> data) {
                    // Replaces all earlier pages with the first page.
                    refreshDataHelper.replaceItems(data);
                    if (!(postItems == null || postItems.isEmpty())) {
                        setRefreshEnabled(true);
                    }
                }
            });
        }else {
            // The wall branch uses the check-in wall endpoint and never touches the refresh
            // toggle.
            ApiServices.getUserService().listCheckinWallPosts(new FanDomPostRequest(refreshDataHelper.getStartPage(), refreshDataHelper.getPageSize(), celebrityId, postType.getValue(), selectedOnly, extraFlag)).subscribe(new BaseCallBack<List<PostItemResponse>>() {
                @Override
                public void onFailed(int code, String message) {
                    refreshDataHelper.resetWithError(message);
                }

                @Override
                public void onError(PageInfo pageInfo) {
                    refreshDataHelper.updatePagination(pageInfo);
                }

                @Override
                public void onSuccess3(List<PostItemResponse> data) {
                    refreshDataHelper.replaceItems(data);
                }
            });
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for getNextPage with the same filters. Success appends the page, and
        // failure goes to handleError, not resetWithError.
        final PagingList refreshDataHelper = binding.listView.getRefreshDataHelper();
        if (postType != FanDomPostType.WALL) {
            ApiServices.getUserService().listPosts(new FanDomPostRequest(refreshDataHelper.getNextPage(), refreshDataHelper.getPageSize(), celebrityId, postType.getValue(), selectedOnly, extraFlag)).subscribe(new BaseCallBack<List<PostItemResponse>>() {
                @Override
                public void onFailed(int code, String message) {
                    refreshDataHelper.handleError(message);
                }

                @Override
                public void onError(PageInfo pageInfo) {
                    refreshDataHelper.updatePagination(pageInfo);
                }

                @Override
                public void onSuccess3(List<PostItemResponse> data) {
                    refreshDataHelper.appendItems(data);
                }
            });
        } else {
            ApiServices.getUserService().listCheckinWallPosts(new FanDomPostRequest(refreshDataHelper.getNextPage(), refreshDataHelper.getPageSize(), celebrityId, postType.getValue(), selectedOnly, extraFlag)).subscribe(new BaseCallBack<List<PostItemResponse>>() {
                @Override
                public void onFailed(int code, String message) {
                    refreshDataHelper.handleError(message);
                }

                @Override
                public void onError(PageInfo pageInfo) {
                    refreshDataHelper.updatePagination(pageInfo);
                }

                @Override
                public void onSuccess3(List<PostItemResponse> data) {
                    refreshDataHelper.appendItems(data);
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Uses isHidden() rather than the parameter and re-lays out the list each time the
        // fragment becomes visible.
        if (!isHidden()) {
            binding.listView.requestLayout();
        }
    }
}
