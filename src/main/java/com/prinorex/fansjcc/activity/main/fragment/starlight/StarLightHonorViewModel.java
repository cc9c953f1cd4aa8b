/*
 * Loads the data behind the starlight honor list: the month list, the rank pages of one month, and
 * the activity info for the celebrities on each page. The month list is fetched once, and a
 * successful result is kept in monthRankData. After that, getMonthRankData re-emits the cached
 * result with new refresh arguments instead of fetching again. Rank pages go into mDataHelper, and
 * each page triggers getStarlightRankActivity. That reply is tagged with the page number and size,
 * then posted to starLightHonorActivityData for the fragment to merge.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.StarLightRankActivityRequest;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorActivityResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.session.StarlightBalanceManager;

import java.util.ArrayList;
import java.util.List;

public class StarLightHonorViewModel extends BaseViewModel {

    /**
     * Holds the loaded rank rows and the paging state; the fragment binds its adapter, status view
     * and refresh layout to this object.
     */
    public final PagingList<StarLightHonorResponse> mDataHelper = new PagingList<>();
    /**
     * Latest month list result. A successful one is reused by every later getMonthRankData call.
     */
    public final MutableLiveData<ApiResult<List<GetMonthRankResponse>>> monthRankData = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<List<StarLightHonorActivityResponse>>> starLightHonorActivityData = new MutableLiveData<>();


    /**
     * Set while a month list request is in flight. Calls that arrive meanwhile return without
     * queuing, so the refresh layout they pass is never finished here.
     */
    private boolean loadingMonthRankData = false;

    public void getMonthRankData(final boolean isRefresh, RefreshLayout refreshLayout) {
        // Posting the same successful result again with a new flag and layout wakes the observers
        // once more. This turns each call into a rank list load without another network request.
        if (monthRankData.getValue() != null) {
            ApiResult<List<GetMonthRankResponse>> apiResult = monthRankData.getValue();
            if (apiResult.isSuccess()) {
                apiResult.setRefresh(isRefresh);
                apiResult.setRefreshLayout(refreshLayout);
                monthRankData.setValue(apiResult);
                return;
            }
        }

        if (loadingMonthRankData) {
            return;
        }

        loadingMonthRankData = true;

        ApiServices.getUserService().getMonthRankData()
                .request(new ResultCallBack<List<GetMonthRankResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<GetMonthRankResponse>> apiResult) {
                        // Cleared before the result is posted, so a failed result can be retried
                        // by the next call.
                        loadingMonthRankData = false;
                        apiResult.setRefresh(isRefresh);
                        apiResult.setRefreshLayout(refreshLayout);
                        monthRankData.setValue(apiResult);
                        // A successful month list is also handed to StarlightBalanceManager.
                        if (apiResult.isSuccess()) {
                            List<GetMonthRankResponse> list = apiResult.getData();
                            StarlightBalanceManager.getInstance().setMonthRankList(list);
                        }
                    }
                });
    }

    public void getMonthRankListV2(final boolean reset, final RefreshLayout refreshLayout, final int monthRankId, final int nextPage, final int pageSize, final int page) {
        // Uses rank type 1.
        getMonthRankListV2(reset, refreshLayout, monthRankId, nextPage, pageSize, page, 1);
    }

    //获取星光榜活动
    public void getStarlightRankActivity(final int nextPage, final int pageSize, String monthRankId, List<String> list) {
        // nextPage and pageSize are not sent with the request; they only label the result through
        // PageInfo so the observer knows which rows to update.
        StarLightRankActivityRequest request = new StarLightRankActivityRequest();
        request.setMonthRankId(monthRankId);
        request.setCelebrityIds(list);
        ApiServices.getUserService().getStarlightRankActivities(request).enqueue(new ResultCallBack<List<StarLightHonorActivityResponse>>() {
            @Override
            public void onResult(ApiResult<List<StarLightHonorActivityResponse>> result) {
                PageInfo pageInfo = new PageInfo();
                pageInfo.setPage(nextPage);
                pageInfo.setPageSize(pageSize);
                result.setPageInfo(pageInfo);
                // The result is posted whether or not the call succeeded; the observer checks
                // isSuccess itself.
                starLightHonorActivityData.setValue(result);
            }
        });
    }

    public void getMonthRankListV2(final boolean reset, final RefreshLayout refreshLayout, final int monthRankId, final int nextPage, final int pageSize, final int page, int rankType) {
        ApiServices.getUserService()
                .getAppMonthRankList(monthRankId, nextPage, pageSize, page, rankType)
                .enqueue(new ResultCallBack<List<StarLightHonorResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<StarLightHonorResponse>> result) {

                        if (result.isSuccess()) {
                            List<String> stringList = new ArrayList<>();
                            List<StarLightHonorResponse> starLightHonorResponseList = result.getData();
                            if (starLightHonorResponseList != null)
                                for (int i = 0; i < starLightHonorResponseList.size(); i++) {
                                    // Each row records the month it belongs to. Every celebrity
                                    // id, including null ones, goes into the activity request
                                    // list.
                                    starLightHonorResponseList.get(i).setMonthRankId(monthRankId);
                                    stringList.add(starLightHonorResponseList.get(i).getCelebrityId());
                                }

                            // No activity request is made when the page is empty, null or failed.
                            if (!stringList.isEmpty()) {
                                getStarlightRankActivity(nextPage, pageSize, monthRankId + "", stringList);
                            }
                        }

                        // mDataHelper receives every result, including failures, along with the
                        // reset flag and the refresh layout.
                        result.setRefresh(reset);
                        result.setRefreshLayout(refreshLayout);
                        mDataHelper.setLoadState(result);
                    }
                });
    }


}
