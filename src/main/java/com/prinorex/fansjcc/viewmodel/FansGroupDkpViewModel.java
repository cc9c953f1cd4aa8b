/*
 * Fetches pages of a fan group's DKP ranking by name, group id and common-group flag. The two
 * methods send the same request and differ only in which LiveData they fill, so an observer can
 * tell a first page from a later one. Requests are neither cancelled nor ordered, so each late
 * reply still lands in the LiveData its method owns.
 */
package com.prinorex.fansjcc.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.data.response.FanGroupDkpResponse;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.List;

public class FansGroupDkpViewModel extends BaseViewModel {
    public AppLiveData<ApiResult<List<FanGroupDkpResponse>>> getRefreshData = new AppLiveData<>();
    public AppLiveData<ApiResult<List<FanGroupDkpResponse>>> getLoadMoreData = new AppLiveData<>();

    public void refreshData(Long groupId, Integer isCommonGroup, String customName, Integer currentPage, Integer pageSize) {
        // The fourth argument is passed as null in both methods.
        ApiServices.getUserService().getDkpRankListByName(customName, groupId, isCommonGroup, null, currentPage, pageSize).enqueue(new ResultCallBack<List<FanGroupDkpResponse>>() {
            @Override
            public void onResult(ApiResult<List<FanGroupDkpResponse>> apiResult) {
                getRefreshData.setValue(apiResult);
            }
        });
    }

    public void loadMoreData(Long groupId, Integer isCommonGroup, String customName, Integer currentPage, Integer pageSize) {
        ApiServices.getUserService().getDkpRankListByName(customName, groupId, isCommonGroup, null, currentPage, pageSize).enqueue(new ResultCallBack<List<FanGroupDkpResponse>>() {
            @Override
            public void onResult(ApiResult<List<FanGroupDkpResponse>> apiResult) {
                getLoadMoreData.setValue(apiResult);
            }
        });
    }
}
