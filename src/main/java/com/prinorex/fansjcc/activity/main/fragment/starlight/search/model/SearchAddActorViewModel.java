/*
 * Drives the paged actor search behind the add-actor picker. getActorList results go into a
 * PagingList, and every response also triggers a refetch of search history, which is published
 * through getHistory. content holds the last query set by searchActor, and loadMoreData compares
 * against it to decide between restarting and appending.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.search.model;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.GetActorListResponse;
import com.prinorex.fansjcc.data.response.GetHistoryResponse;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.livedata.PagingList;

import java.util.List;

public class SearchAddActorViewModel extends BaseViewModel {
    private final PagingList<GetActorListResponse> mRefreshDataHelper = new PagingList<>();
    /**
     * Set only by searchActor. The refreshData overloads leave it unchanged.
     */
    private String content;
    private final MutableLiveData<GetHistoryResponse> _getHistory = new MutableLiveData<>();
    public LiveData<GetHistoryResponse> getHistory = _getHistory;

    /**
     * Marks the result as a refresh or not before handing it to the paging helper, then always
     * refetches history.
     */
    private void searchActorV2(boolean refresh, String content, int start, int limit) {
        ApiServices.getUserService().getActorList(1, content, start, limit).enqueue(new ResultCallBack<List<GetActorListResponse>>() {
            @Override
            public void onResult(ApiResult<List<GetActorListResponse>> apiResult) {
                apiResult.setRefresh(refresh);
                mRefreshDataHelper.setLoadState(apiResult);
                getHistory();
            }
        });
    }

    public void getHistory() {
        ApiServices.getUserService().getSearchHistoryList(2).enqueue(new BaseCallBack<GetHistoryResponse>() {
            // Failures are ignored, so the LiveData keeps its last value.
            @Override
            public void onFailed(int code, String err) {

            }

            @Override
            public void onSuccess3(GetHistoryResponse cloneObject) {
                _getHistory.setValue(cloneObject);
            }
        });
    }

    public PagingList<GetActorListResponse> getRefreshDataHelper() {
        return mRefreshDataHelper;
    }

    public void loadMoreData(String content) {
        // New, non-null text resets the no-more-data footer and runs a fresh search. Otherwise the
        // next page is appended.
        if (content != null && !content.equals(this.content)) {
            mRefreshDataHelper.getRefreshLayout().resetNoMoreData();
            searchActor(content);
        } else {
            searchActorV2(false, content, mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize());
        }
    }

    public void refreshAll() {
        // Reloads everything currently loaded in one request. For example, 30 loaded items give a
        // limit of 30.
        searchActorV2(true, content, mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getItems().size());
    }

    public void refreshData(int position, String content) {
        // 从第一页重新加载，条数取包含该位置的整页数
        int limit = (position + 1) / mRefreshDataHelper.getPageSize() + 1;
        limit = limit * mRefreshDataHelper.getPageSize();
        searchActorV2(true, content, mRefreshDataHelper.getStartPage(), limit);
    }

    public void refreshData(String content) {
        searchActorV2(true, content, mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize());
    }

    public void searchActor(String content) {
        this.content = content;
        refreshData(content);
    }
}
