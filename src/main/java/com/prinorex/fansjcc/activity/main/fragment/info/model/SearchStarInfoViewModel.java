/*
 * Drives a tabbed search page: keyword searches, per-tab result caches, search history and a
 * separate recommended-post feed. searchInfo, refreshData and loadMoreData all go through
 * requestSearch, which cancels any call in flight and searches the current tab through
 * AggregatedSearchApi. On success it updates the page counters, stores the page in that tab's
 * ListState and emits a ListSnapshot through single-delivery LiveData. Switching tabs or restoring
 * a cache copies the counters back from the tab's ListState when its key equals the last keyword
 * in content. History edits publish a fresh copy of the history object rather than changing the
 * one observers hold.
 */
package com.prinorex.fansjcc.activity.main.fragment.info.model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.helper.AggregatedSearchApi;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.image.SingleDeliveryLiveData;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.data.response.GetHistoryResponse;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.RecommendPostListResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.pagedata.PageInfo;
import retrofit2.Call;
import com.prinorex.fansjcc.starlight2.ListSnapshot;
import com.prinorex.fansjcc.starlight2.ListState;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStarInfoViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;

    /** 帖子推荐流（无搜索词），与搜索页多 Tab 状态无关 */
    private final PagingList<PostItemResponse> mRecommendRefreshDataHelper = new PagingList<>();

    private final MutableLiveData<GetHistoryResponse> _getHistory = new MutableLiveData<>();
    public LiveData<GetHistoryResponse> getHistory = _getHistory;
    /** 搜索结果：单次事件 */
    private final SingleDeliveryLiveData<ListSnapshot> _searchEvent = new SingleDeliveryLiveData<>();
    public SingleDeliveryLiveData<ListSnapshot> searchEvent = _searchEvent;
    /** 搜索请求加载中 */
    private final MutableLiveData<Boolean> _searchLoading = new MutableLiveData<>(false);
    public LiveData<Boolean> searchLoading = _searchLoading;

    /**
     * The one search call in flight; requestSearch cancels it before starting another, and it is
     * cleared once a callback finishes.
     */
    private Call<?> activeSearchCall;

    private void cancelActiveSearch() {
        if (activeSearchCall != null) {
            activeSearchCall.cancel();
            activeSearchCall = null;
        }
    }

    private void finishSearchLoading() {
        // Called on every callback path, including results dropped for a switched tab, so the
        // loading flag cannot stay true.
        _searchLoading.setValue(false);
        activeSearchCall = null;
    }

    /** 最后一次搜索的关键词，供切 Tab 时判断是否复用 cache */
    private String content;
    private String nextCursor;//帖子分页
    private int loadedCount;//搜索分页
    /**
     * Starts at Integer.MAX_VALUE so hasMoreData is true until a page reports its total.
     */
    private int totalSize = Integer.MAX_VALUE;//搜索分页
    private int currPage = 1;//搜索分页

    /** 各 Tab 的搜索结果缓存 */
    private final Map<Integer, ListState> tabStates = new HashMap<>();

    /** 当前选中的 Tab */
    private int currentTabFlag = 4;

    public int getCurrentTabFlag() {
        return currentTabFlag;
    }

    /**
     * Restores the page counters from the tab's cache only when that cache was built for the last
     * keyword; otherwise it resets to page 1 with no known total, so the tab searches afresh.
     */
    public void setCurrentTabFlag(int tabFlag) {
        currentTabFlag = tabFlag;
        ListState state = tabStates.get(tabFlag);
        if (state != null && state.getKey() != null && state.getKey().equals(content)) {
            syncPaginationFromTabState(tabFlag);
        } else {
            currPage = 1;
            loadedCount = 0;
            totalSize = Integer.MAX_VALUE;
        }
    }

    private void invalidateTabCacheIfKeywordChanged(int tabFlag, String keyword) {
        ListState old = tabStates.get(tabFlag);
        // Clears the list, count and key. updateTabState sets the key once the new search
        // succeeds. A state with a null key is left as is.
        if (old != null && old.getKey() != null && !old.getKey().equals(keyword)) {
            old.clearList(tabFlag);
            old.setCount(0);
            old.setKey(null);
        }
    }

    private void syncPaginationFromTabState(int tabFlag) {
        ListState state = tabStates.get(tabFlag);
        if (state == null || state.getKey() == null || !state.getKey().equals(content)) {
            return;
        }
        // ListState keeps totalSize under pageOffset and currPage under pageSize (see
        // updateTabState), so these reads reverse those writes.
        loadedCount = state.getCount();
        totalSize = state.getPageOffset();
        currPage = state.getPageSize();
    }

    /**
     * Returns true only when the tab has a cache for this non-empty keyword; it then adopts the
     * keyword, restores the counters and re-emits the cached snapshot without any request.
     */
    public boolean tryRestoreTabCache(int tabFlag, String keyword) {
        if (TextUtils.isEmpty(keyword)) return false;
        ListState state = tabStates.get(tabFlag);
        if (state == null || !state.matchesKey(keyword)) return false;
        content = keyword;
        syncPaginationFromTabState(tabFlag);
        _searchEvent.setValue(state.toSnapshot(tabFlag));
        return true;
    }

    /**
     * Builds a new object with a new history list, so the removals below do not change the value
     * observers already hold; the hot list is shared by reference, and null input yields an empty
     * history.
     */
    private static GetHistoryResponse copyHistory(GetHistoryResponse src) {
        GetHistoryResponse copy = new GetHistoryResponse();
        if (src == null) {
            copy.setSearchHistory(new ArrayList<>());
            return copy;
        }
        if (src.getSearchHistory() != null) {
            copy.setSearchHistory(new ArrayList<>(src.getSearchHistory()));
        } else {
            copy.setSearchHistory(new ArrayList<>());
        }
        copy.setHotSearchHistory(src.getHotSearchHistory());
        return copy;
    }

    public void deleteHistoryKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        // On success the keyword is removed locally instead of refetching the whole history; on
        // failure only a toast is shown.
        ApiServices.getUserService().deleteSearchHistory(0, keyword, null).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onSuccess3(Object v) {
                removeKeywordFromHistory(keyword);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShort(msg);
                }
            }
        });
    }

    public void deleteAllHistory() {
        ApiServices.getUserService().deleteSearchHistory(0, null, true).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onSuccess3(Object v) {
                // Keeps the hot-search list and empties only the user's history.
                GetHistoryResponse data = copyHistory(_getHistory.getValue());
                data.setSearchHistory(new ArrayList<>());
                _getHistory.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShort(msg);
                }
            }
        });
    }

    private void removeKeywordFromHistory(String keyword) {
        GetHistoryResponse data = copyHistory(_getHistory.getValue());
        List<String> history = data.getSearchHistory();
        if (history != null) {
            // List.remove(Object) drops only the first equal entry.
            history.remove(keyword);
        }
        _getHistory.setValue(data);
    }


    // ==================== 搜索页的方法 ====================
    public void getHistory() {
        ApiServices.getUserService().getSearchHistoryList(0).enqueue(new BaseCallBack<GetHistoryResponse>() {

            @Override
            public void onSuccess3(GetHistoryResponse data) {
                _getHistory.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Publishes an empty response on failure so observers still get a value.
                _getHistory.setValue(new GetHistoryResponse());
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShort(msg);
                }
            }

        });
    }

    /**
     * 当前选中的子 Tab 是否还有更多数据
     */
    public boolean hasMoreData() {
        // For example, with a total of 45 and pages of 20, the loaded count goes 20, then 40, then
        // 45, and after the third page this returns false.
        return loadedCount < totalSize;
    }

    /**
     * 在当前 Tab 上向下分页
     */
    public void loadMoreData(final String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        // A new keyword cannot continue the old paging, so it starts a fresh search without
        // refreshing history.
        if (keyword != null && !keyword.equals(content)) {
            refreshData(keyword, false);
            return;
        }
        // No request is made once every reported item is loaded.
        if (loadedCount >= totalSize) return;
        requestSearch(keyword, currPage + 1, false, false);
    }

    /**
     * 点击搜索按钮：只刷新当前 Tab
     */
    public void searchInfo(final String keyWork) {
        if (TextUtils.isEmpty(keyWork)) return;
        // Unlike the keyword switch in loadMoreData, this path asks for the history list to be
        // refetched after success.
        content = keyWork;
        refreshData(keyWork, true);
    }

    public String getLastSearchContent() {
        return content;
    }

    public PagingList<PostItemResponse> getmRecommendRefreshDataHelper() {
        return mRecommendRefreshDataHelper;
    }

    public void refreshData(final String searchContent, boolean refreshSearchHistory) {
        if (TextUtils.isEmpty(searchContent)) return;
        content = searchContent;
        // Clears the current tab's cache when it belongs to another keyword, before the counters
        // restart at page 1.
        invalidateTabCacheIfKeywordChanged(currentTabFlag, searchContent);
        currPage = 1;
        loadedCount = 0;
        requestSearch(searchContent, FIRST_PAGE, true, refreshSearchHistory);
    }

    private void requestSearch(final String keyword, final int page, final boolean reset,
            final boolean refreshHistory) {
        // Only one search runs at a time: any earlier call is cancelled before this one replaces
        // it.
        cancelActiveSearch();
        // The tab is captured for the request; the callbacks compare the tab a result belongs to
        // with the tab selected when it arrives.
        final int tabFlag = currentTabFlag;
        _searchLoading.setValue(true);
        activeSearchCall = AggregatedSearchApi.searchAggregated(tabFlag, keyword, page, PAGE_SIZE, reset,
                new AggregatedSearchApi.SearchCallback() {
                    @Override
                    public void onSearchSuccess(int listTabFlag, boolean isReset, List<?> list, PageInfo pageInfo) {
                        // 结果所属 Tab 已不是当前 Tab 时丢弃
                        if (listTabFlag != currentTabFlag) {
                            finishSearchLoading();
                            return;
                        }
                        if (refreshHistory) {
                            getHistory();
                        }
                        int pageCount = list != null ? list.size() : 0;
                        // A reset page replaces the count and later pages add to it, for example
                        // 20 and then 20 + 20 = 40.
                        if (isReset) {
                            loadedCount = pageCount;
                        } else {
                            loadedCount += pageCount;
                        }
                        // Without page info the previous total stays in place.
                        if (pageInfo != null) {
                            totalSize = pageInfo.getTotal();
                        }
                        currPage = page;
                        // The cache is updated before the event so that switching back to this tab
                        // later finds the same counters.
                        updateTabState(listTabFlag, keyword, list, isReset, pageInfo);
                        _searchEvent.setValue(ListSnapshot.ofPage(listTabFlag, isReset, pageInfo, list));
                        finishSearchLoading();
                    }

                    @Override
                    public void onSearchFailed(int listTabFlag, boolean isReset, String msg) {
                        if (listTabFlag != currentTabFlag) {
                            finishSearchLoading();
                            return;
                        }
                        // A failed search still emits an empty snapshot carrying the message, and
                        // leaves the counters and cache unchanged.
                        _searchEvent.setValue(ListSnapshot.empty(listTabFlag, isReset, msg));
                        finishSearchLoading();
                    }
                });
    }

    /**
     * Cancels the call and clears the loading flag at once rather than waiting on a callback.
     */
    public void cancelSearchIfAny() {
        cancelActiveSearch();
        finishSearchLoading();
    }

    @Override
    public void onCleared() {
        cancelActiveSearch();
        _searchLoading.setValue(false);
        super.onCleared();
    }

    private void updateTabState(int tabFlag, String keyword, List<?> list, boolean reset, PageInfo pageInfo) {
        ListState state = tabStates.get(tabFlag);
        if (state == null) {
            state = new ListState();
            tabStates.put(tabFlag, state);
        }
        // The counters are copied from the fields the success callback has just set; pageOffset
        // holds the total and pageSize holds the current page.
        state.setKey(keyword);
        state.setCount(loadedCount);
        state.setPageOffset(totalSize);
        state.setPageSize(currPage);
        state.setTarget(pageInfo);

        // A reset clears only this tab's list; later pages append to it.
        if (reset) {
            state.clearList(tabFlag);
        }
        // An empty page still updates the key and counters above.
        if (list == null || list.isEmpty()) return;

        // Tab 1 holds honors, 2 short drama ranks and 3 DKP items; the default tab 4 and any other
        // flag go to posts. The unchecked casts rely on the search API returning that element type
        // for the tab.
        switch (tabFlag) {
            case 1:
                state.getHonors().addAll((List<StarLightHonorResponse>) list);
                break;
            case 2:
                state.getShortDramaRanks().addAll((List<ItemShortDramaRankBean>) list);
                break;
            case 3: {
                state.getDkpItems().addAll((List<GroupDkpItemBean>) list);
                break;
            }
            default:
                state.getPosts().addAll((List<PostItemResponse>) list);
                break;
        }
    }

    // ==================== 帖子推荐流 ====================

    public void recommendLoadMoreData() {
        // This feed pages by nextCursor, which is null on the first call, and does not touch the
        // search counters or caches.
        ApiServices.getUserService().listRecommendPosts(nextCursor).enqueue(new BaseCallBack<RecommendPostListResponse>() {
            @Override
            public void onSuccess3(RecommendPostListResponse data) {
                // Items are appended and the cursor advanced only on success; error page info and
                // failure messages go to the paging list instead.
                mRecommendRefreshDataHelper.appendItems(data.getItems());
                nextCursor = data.getNextCursor();
            }

            @Override
            public void onError(PageInfo error) {
                mRecommendRefreshDataHelper.updatePagination(error);
            }

            @Override
            public void onFailed(int code, String msg) {
                mRecommendRefreshDataHelper.handleError(msg);
            }
        });
    }
}
