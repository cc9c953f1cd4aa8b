/*
 * Keeps the four result lists of the search page and switches the shared RecyclerView between
 * them. Until bindAdapters runs, adapterOf returns null, so selectTab sets no adapter and the
 * notify calls are skipped. applySnapshot fills one list per call, refreshes its adapter and ends
 * the refresh and load-more indicators. It sets the status view only when the snapshot's tab is
 * the one on screen. currentTab, set by selectTab, ties the status and isDataLoaded to the visible
 * tab.
 */
package com.prinorex.fansjcc.searchpage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.activity.main.fragment.info.SearchStarInfoActivity;
import com.prinorex.fansjcc.activity.main.fragment.info.model.SearchStarInfoViewModel;
import com.prinorex.fansjcc.adapter2.GroupDkpAdapter;
import com.prinorex.fansjcc.adapter2.PostAdapter;
import com.prinorex.fansjcc.adapter3.ShortDramaRecommendAdapter;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ActivitySearchStarInfoBinding;
import com.prinorex.fansjcc.fancontribution.StarLightHonorRankAdapter;
import com.prinorex.fansjcc.starlight2.ListSnapshot;
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Result page of the aggregated search: one list per tab (1 star-light honors, 2 short-drama
 * ranks, 3 fan groups, 4 posts) shown in dramasList inside dramasRefresh, with moviesStatus as
 * the result status view. The lists are owned here and handed to the adapters as they are.
 */
public final class PageController {
    private final SearchStarInfoActivity activity;
    private final ActivitySearchStarInfoBinding binding;
    private final SearchStarInfoViewModel viewModel;

    /**
     * The getters return these live lists, which are only cleared and refilled, never replaced, so
     * anything holding them sees later changes.
     */
    private final List<StarLightHonorResponse> starLightHonorList = new ArrayList<>();
    private final List<ItemShortDramaRankBean> shortDramaRankList = new ArrayList<>();
    private final List<GroupDkpItemBean> groupDkpItems = new ArrayList<>();
    private final List<PostItemResponse> postList = new ArrayList<>();

    private PostAdapter postAdapter;
    private StarLightHonorRankAdapter starAdapter;
    private ShortDramaRecommendAdapter rankAdapter;
    private GroupDkpAdapter groupAdapter;
    /**
     * 0 until selectTab runs; any value other than 1 to 3 means the posts tab in listOf and
     * adapterOf.
     */
    private int currentTab;

    public PageController(SearchStarInfoActivity activity, ActivitySearchStarInfoBinding binding,
                          SearchStarInfoViewModel viewModel) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    public void init() {
        // Sets a vertical list as the starting layout; selectTab replaces it.
        binding.dramasList.setLayoutManager(new LinearLayoutManager(activity));
    }

    public List<PostItemResponse> getPostList() {
        return postList;
    }

    public List<StarLightHonorResponse> getStarLightHonorList() {
        return starLightHonorList;
    }

    public List<ItemShortDramaRankBean> getShortDramaRankList() {
        return shortDramaRankList;
    }

    public List<GroupDkpItemBean> getGroupDkpItems() {
        return groupDkpItems;
    }

    public void bindAdapters(PostAdapter postAdapter, StarLightHonorRankAdapter starAdapter,
                             ShortDramaRecommendAdapter rankAdapter, GroupDkpAdapter groupAdapter) {
        this.postAdapter = postAdapter;
        this.starAdapter = starAdapter;
        this.rankAdapter = rankAdapter;
        this.groupAdapter = groupAdapter;
    }

    /**
     * Shows the list of the given tab. Posts use a two-column staggered grid, the other tabs a
     * vertical list.
     */
    public void selectTab(int tabFlag) {
        currentTab = tabFlag;
        // A fresh layout manager is created on every call, even when the tab does not change.
        if (tabFlag == 4) {
            binding.dramasList.setLayoutManager(new SafeStaggeredGridLayoutManager(2, SafeStaggeredGridLayoutManager.VERTICAL));
        } else {
            binding.dramasList.setLayoutManager(new LinearLayoutManager(activity));
        }
        binding.dramasList.setAdapter(adapterOf(tabFlag));
        // An empty list leaves the status view as it was, so loading or no-data stays visible
        // until applySnapshot or showEmpty changes it.
        if (!listOf(tabFlag).isEmpty()) {
            binding.moviesStatus.changeStatus(Status.CONTENT_VIEW);
        }
    }

    public void showEmpty() {
        binding.moviesStatus.changeStatus(Status.NO_DATA);
    }

    public void showLoading() {
        binding.moviesStatus.changeStatus(Status.LOADING);
    }

    /** Whether the current tab already shows results. */
    public boolean isDataLoaded() {
        // Reads the live list, so it turns false again after clearSearchState.
        return !listOf(currentTab).isEmpty();
    }

    /** Empties every tab's results and stops the refresh indicators. */
    public void clearSearchState() {
        starLightHonorList.clear();
        shortDramaRankList.clear();
        groupDkpItems.clear();
        postList.clear();
        // Tabs 1 to 4 cover every adapter once; unbound ones are null and skipped.
        for (int tab = 1; tab <= 4; tab++) {
            RecyclerView.Adapter<?> adapter = adapterOf(tab);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        binding.dramasRefresh.finishRefresh();
        binding.dramasRefresh.finishLoadMore();
        // resetNoMoreData lets load-more work again for the next search after a previous one
        // reached its end.
        binding.dramasRefresh.resetNoMoreData();
    }

    /**
     * A snapshot flagged hasMore (a reset page or a cache restore) replaces the tab's list; any
     * other one is appended as the next page.
     */
    public void applySnapshot(ListSnapshot snapshot) {
        int type = snapshot.getType();
        // Types 1 to 3 pick their list; 4 and any other type go to posts, matching listOf and
        // adapterOf.
        switch (type) {
            case 1:
                apply(starLightHonorList, snapshot.getHonors(), snapshot.isHasMore());
                break;
            case 2:
                apply(shortDramaRankList, snapshot.getShortDramaRanks(), snapshot.isHasMore());
                break;
            case 3:
                apply(groupDkpItems, snapshot.getDkpItems(), snapshot.isHasMore());
                break;
            default:
                apply(postList, snapshot.getPosts(), snapshot.isHasMore());
                break;
        }
        RecyclerView.Adapter<?> adapter = adapterOf(type);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        binding.dramasRefresh.finishRefresh();
        binding.dramasRefresh.finishLoadMore();
        // The no-more-data flag comes from the view model, not from the snapshot, whose hasMore
        // only decides whether to replace or append.
        binding.dramasRefresh.setNoMoreData(!viewModel.hasMoreData());
        // A snapshot for a hidden tab updates its list and adapter but leaves the status view
        // alone; selectTab shows the list later.
        if (type == currentTab) {
            binding.moviesStatus.changeStatus(listOf(type).isEmpty() ? Status.NO_DATA : Status.CONTENT_VIEW);
        }
    }

    /**
     * Example: postList holds 20 items, and a snapshot with 10 posts and replace false leaves 30;
     * with replace true it leaves 10. addAll on a null items throws NullPointerException.
     */
    private static <T> void apply(List<T> target, List<T> items, boolean replace) {
        if (replace) {
            target.clear();
        }
        target.addAll(items);
    }

    /**
     * Shares the tab mapping with adapterOf: 1, 2 and 3 go to their lists, and every other value
     * goes to posts.
     */
    private List<?> listOf(int tabFlag) {
        switch (tabFlag) {
            case 1:
                return starLightHonorList;
            case 2:
                return shortDramaRankList;
            case 3:
                return groupDkpItems;
            default:
                return postList;
        }
    }

    private RecyclerView.Adapter<?> adapterOf(int tabFlag) {
        switch (tabFlag) {
            case 1:
                return starAdapter;
            case 2:
                return rankAdapter;
            case 3:
                return groupAdapter;
            default:
                return postAdapter;
        }
    }
}
