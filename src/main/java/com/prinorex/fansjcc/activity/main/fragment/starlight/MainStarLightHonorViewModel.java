/*
 * Loads the month list for the idol rank and pages of ranked celebrities, then fetches activity
 * info for the celebrities on each non-empty page, handing results to observers through LiveData
 * and the PagingList. The month list is cached: once a successful result is held, later calls
 * re-emit it with the new refresh flags and skip the network, and a flag stops overlapping month
 * requests. getMonthCn and getShareYearMonth read that cached list, so they return "" until a
 * successful month load has been delivered. Activity results carry the page start and size so
 * observers can match them to the page they belong to.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.StarLightRankActivityRequest;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorActivityResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.StarlightBalanceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页偶像榜ViewModel
 */
public class MainStarLightHonorViewModel extends BaseViewModel {

    public final PagingList<StarLightHonorResponse> mDataHelper = new PagingList<>();

    public final androidx.lifecycle.MutableLiveData<ApiResult<List<GetMonthRankResponse>>> monthRankData = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<ApiResult<List<StarLightHonorActivityResponse>>> starLightHonorActivityData = new androidx.lifecycle.MutableLiveData<>();


    /**
     * 月份数据加载中
     */
    private boolean loadingMonthRankData = false;

    /**
     * 获取月份数据
     */
    public void getMonthRankData(boolean refreshing, RefreshLayout refreshLayout) {
        // A held successful result is re-set with the caller's refresh flags so the observer can
        // end the refresh indicator without a new request.
        ApiResult<List<GetMonthRankResponse>> history = monthRankData.getValue();
        if (history != null && history.isSuccess()) {
            history.setRefresh(refreshing);
            history.setRefreshLayout(refreshLayout);
            monthRankData.setValue(history);
            return;
        }
        // While a request is in flight, extra calls are dropped, so the eventual result carries
        // only the first caller's refreshing flag and refreshLayout.
        if (loadingMonthRankData) {
            return;
        }
        loadingMonthRankData = true;
        // Success and failure both funnel into onResult, so the loading flag is cleared either
        // way.
        ApiServices.getUserService().getMonthRankList().enqueue(new BaseCallBack<List<GetMonthRankResponse>>() {
            @Override
            public void onSuccess3(List<GetMonthRankResponse> data) {
                onResult(new ApiResult<>(ApiResponse.SUCCESS_CODE, null, data));
            }

            @Override
            public void onFailed(int code, String message) {
                onResult(new ApiResult<>(code, message, null));
            }

            public void onResult(ApiResult<List<GetMonthRankResponse>> result) {
                // Cleared before anything else so that a failed load can be retried by the next
                // call.
                loadingMonthRankData = false;
                result.setRefresh(refreshing);
                result.setRefreshLayout(refreshLayout);
                // Failed results are stored too; because they are not successful, the next call
                // skips the cache and requests again.
                monthRankData.setValue(result);
                if (result.isSuccess()) {
                    // 更新月份信息
                    List<GetMonthRankResponse> monthRankList = result.getData();
                    // Only a successful month list is shared with the StarlightBalanceManager
                    // singleton.
                    StarlightBalanceManager.getInstance().setMonthRankList(monthRankList);
                }
            }
        });
    }


    /**
     * 获取偶像排行榜子榜指定页码偶像数据
     */
    public void getMonthRankListV2(boolean refreshing, RefreshLayout refreshLayout,int monthRankId,int pageStart,int pageSize,int ranktype,int order) {
        // Paging values and the rank type and order are forwarded unchanged to the service.
        ApiServices.getUserService().getAppMonthRankList(monthRankId, pageStart,pageSize,ranktype,order).enqueue(new ResultCallBack<List<StarLightHonorResponse>>() {
            @Override
            public void onResult(ApiResult<List<StarLightHonorResponse>> result) {
                if (result.isSuccess()) {
                    List<String> celebrityIds = new ArrayList<>();
                    List<StarLightHonorResponse> starLightHonorResponseList = result.getData();
                    if (starLightHonorResponseList != null) {
                        for (int i = 0; i < starLightHonorResponseList.size(); i++) {
                            // Each item is stamped with the requested monthRankId so later
                            // handling knows which month sub-rank it came from.
                            starLightHonorResponseList.get(i).setMonthRankId(monthRankId);
                            celebrityIds.add(starLightHonorResponseList.get(i).getCelebrityId());
                        }
                    }
                    // A null or empty page issues no activity request, so
                    // starLightHonorActivityData is not updated for that page.
                    if (!celebrityIds.isEmpty()) {
                        // The month rank id is sent as a String; pageStart and pageSize are passed
                        // through only to tag the activity result.
                        getStarlightRankActivity(pageStart,pageSize,monthRankId+"", celebrityIds);
                    }
                }
                // Refresh flags are attached on failure as well, so the list can leave its loading
                // state in both cases.
                result.setRefresh(refreshing);
                result.setRefreshLayout(refreshLayout);
                mDataHelper.setLoadState(result);
            }
        });
    }


    /**
     * Finds the cached month whose id equals monthId and returns getYear() followed directly by
     * getMonthCn(), with no separator; returns "" for a null id, no loaded or failed data, an
     * empty list, or no match.
     */
    public String getMonthCn(Integer monthId) {
        if (monthId == null) {
            return "";
        }
        if (monthRankData.getValue() == null) {
            return "";
        }
        ApiResult<List<GetMonthRankResponse>> apiResponse = monthRankData.getValue();
        if (!apiResponse.isSuccess() || apiResponse.getData() == null || apiResponse.getData().isEmpty()) {
            return "";
        }
        List<GetMonthRankResponse> monthRankList = apiResponse.getData();
        for (int i = 0; i < monthRankList.size(); i++) {
            GetMonthRankResponse getMonthRankResponse = monthRankList.get(i);
            if (getMonthRankResponse.getId() == monthId) {
                return getMonthRankResponse.getYear() + getMonthRankResponse.getMonthCn();
            }
        }
        return "";
    }

    /**
     * Same lookup and same year-plus-month string as getMonthCn, with the same "" cases.
     */
    public String getShareYearMonth(Integer monthId) {
        if (monthId == null) {
            return "";
        }
        if (monthRankData.getValue() == null) {
            return "";
        }
        ApiResult<List<GetMonthRankResponse>> apiResponse = monthRankData.getValue();
        if (!apiResponse.isSuccess() || apiResponse.getData() == null || apiResponse.getData().isEmpty()) {
            return "";
        }
        List<GetMonthRankResponse> monthRankList = apiResponse.getData();
        for (int i = 0; i < monthRankList.size(); i++) {
            GetMonthRankResponse getMonthRankResponse = monthRankList.get(i);
            if (getMonthRankResponse.getId() == monthId) {
                return getMonthRankResponse.getYear() + getMonthRankResponse.getMonthCn();
            }
        }
        return "";
    }


    //获取偶像活动信息
    public void getStarlightRankActivity(final int pageStart,final int pageSize, String monthRankId, List<String> celebrityIds) {

        // One request covers a whole page: the month rank id and the celebrity ids collected from
        // that page.
        StarLightRankActivityRequest request = new StarLightRankActivityRequest();
        request.setMonthRankId(monthRankId);
        request.setCelebrityIds(celebrityIds);
        ApiServices.getUserService().getStarlightRankActivities(request).enqueue(new ResultCallBack<List<StarLightHonorActivityResponse>>() {

            @Override
            public void onResult(ApiResult<List<StarLightHonorActivityResponse>> result) {

                // PageInfo is attached to failed results as well, so an observer can always tell
                // which page the activity list answers.
                PageInfo pageInfo = new PageInfo();
                pageInfo.setPageStart(pageStart);
                pageInfo.setPageSize(pageSize);
                result.setPageInfo(pageInfo);
                starLightHonorActivityData.setValue(result);
            }

        });


    }




}
