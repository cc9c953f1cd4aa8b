/*
 * Drives a paged star light actor search for one month rank. Results from searchStarlightActorsV2
 * go into a PagingList, and every response also triggers a refetch of search history, which is
 * published through getHistory. content holds the last query set by searchActor, and loadMoreData
 * compares against it to tell a new query from paging. initData must be given the intent first, or
 * searches run with monthRankId 0.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.search.model;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.GetHistoryResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.livedata.PagingList;

import java.util.List;

public class SearchActorViewModel extends BaseViewModel {
    /**
     * Stays 0 until initData reads the intent extra, which also defaults to 0.
     */
    private int monthRankId;
    private final PagingList<StarLightHonorResponse> mRefreshDataHelper = new PagingList<>();
    /**
     * Set only by searchActor. The refreshData overloads never update it.
     */
    private String content;
    private final MutableLiveData<GetHistoryResponse> _getHistory = new MutableLiveData<>();
    /**
     * This LiveData field shares its name with the getHistory() method and exposes the private
     * mutable value read-only.
     */
    public LiveData<GetHistoryResponse> getHistory = _getHistory;

    /**
     * The refresh flag is set on the result before it goes to PagingList, and history is refetched
     * after each response.
     */
    private void searchActorV2(boolean refresh, int monthRankId, String content, int start, int limit) {
        ApiServices.getUserService().searchStarlightActorsV2(monthRankId, content, start, limit).enqueue(new ResultCallBack<List<StarLightHonorResponse>>() {
            @Override
            public void onResult(ApiResult<List<StarLightHonorResponse>> apiResult) {
                apiResult.setRefresh(refresh);
                mRefreshDataHelper.setLoadState(apiResult);
                getHistory();
            }
        });
    }

    public void getHistory() {
        // Failures are ignored, so observers keep the previous history value.
        ApiServices.getUserService().getSearchHistoryList(3).enqueue(new BaseCallBack<GetHistoryResponse>() {
            @Override
            public void onFailed(int code, String err) {

            }

            @Override
            public void onSuccess3(GetHistoryResponse cloneObject) {
                _getHistory.setValue(cloneObject);
            }
        });
    }

    public int getMonthRankId() {
        return monthRankId;
    }

    public PagingList<StarLightHonorResponse> getRefreshDataHelper() {
        return mRefreshDataHelper;
    }

    public void initData(Intent intent) {
        monthRankId = intent.getIntExtra("star_light_month_rank_id", 0);
    }

    public void loadMoreData(String content) {
        // A new, non-null query clears the footer's no-more-data state and restarts from the first
        // page. Unchanged or null text loads the next page instead.
        if (content != null && !content.equals(this.content)) {
            mRefreshDataHelper.getRefreshLayout().resetNoMoreData();
            searchActor(content);
        } else {
            searchActorV2(false, monthRankId, content, mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize());
        }
    }

    public void refreshAll() {
        // Reloads, in a single request from the start page, as many items as are currently loaded.
        // For example, with 45 items loaded the limit is 45.
        searchActorV2(true, monthRankId, content, mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getItems().size());
    }

    public void refreshData(int position, String content, GetMonthRankListResponse getMonthRankListResponse) {
        // No request is made when the rank response or its rank number is missing.
        if (getMonthRankListResponse == null || getMonthRankListResponse.getRankNum() == null) {
            return;
        }
        // 从第一页重新加载，条数取包含该位置的整页数
        int limit = (position + 1) / mRefreshDataHelper.getPageSize() + 1;
        limit = limit * mRefreshDataHelper.getPageSize();
        int start = limit / mRefreshDataHelper.getPageSize();
        searchActorV2(true, monthRankId, content, mRefreshDataHelper.getStartPage(), limit);
    }

    public void refreshData(String content) {
        searchActorV2(true, monthRankId, content, mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize());
    }

    public void searchActor(String content) {
        this.content = content;
        refreshData(content);
    }
}
