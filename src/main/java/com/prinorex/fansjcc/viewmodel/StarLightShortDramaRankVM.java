/*
 * Requests one page of a short-drama sub rank and posts the whole ApiResult into its single public
 * field, tagged with whether it was a refresh.
 */
package com.prinorex.fansjcc.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

/**
 * Short-drama sub ranks of StarLightShortDramaRankActivity (1 day surge, 2 month surge, 3 platform
 * recommend), one page per request.
 */
public class StarLightShortDramaRankVM extends BaseViewModel {
    public AppLiveData<ApiResult<List<ItemShortDramaRankBean>>> getFansGroupRankData = new AppLiveData<>();

    public void getFansGroupWeekRank(boolean isRefresh, int pageId, int pageSize, int rankType) {
        // rankType, pageId and pageSize go to the endpoint unchanged; no sub rank is chosen here.
        ApiServices.getUserService().getPlayletSubRankPage(pageId, pageSize, rankType).enqueue(new ResultCallBack<List<ItemShortDramaRankBean>>() {
            @Override
            public void onResult(ApiResult<List<ItemShortDramaRankBean>> apiResult) {
                // Tagged before posting, so one field serves both first pages and later ones.
                apiResult.setRefresh(isRefresh);
                getFansGroupRankData.setValue(apiResult);
            }
        });
    }
}
