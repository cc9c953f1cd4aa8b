/*
 * Loads the weekly or monthly fan-group ranking. Both methods publish into the same
 * getFansGroupRankData, so the LiveData alone does not show which period a list belongs to. If
 * both are called, the value held is whichever reply arrives last.
 */
package com.prinorex.fansjcc.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.List;

public class StarLightGatheringRankVM extends BaseViewModel {
    public AppLiveData<ApiResult<List<GroupDkpItemBean>>> getFansGroupRankData = new AppLiveData<>();

    public void getFansGroupWeekRank() {
        ApiServices.getUserService().getFansGroupWeekRank().enqueue(new ResultCallBack<List<GroupDkpItemBean>>() {
            @Override
            public void onResult(ApiResult<List<GroupDkpItemBean>> apiResult) {
                getFansGroupRankData.setValue(apiResult);
            }
        });
    }

    /**
     * Matches the weekly method except for the endpoint; its result overwrites any weekly list
     * already published.
     */
    public void getFansGroupMonthRank() {
        ApiServices.getUserService().getFansGroupMonthRank().enqueue(new ResultCallBack<List<GroupDkpItemBean>>() {
            @Override
            public void onResult(ApiResult<List<GroupDkpItemBean>> apiResult) {
                getFansGroupRankData.setValue(apiResult);
            }
        });
    }
}
