/*
 * Holds one LiveData through which observers receive star-light box detail results wrapped in
 * ApiResult, together with a request method that takes a StarLightBabyBoxDetailReq.
 */
package com.prinorex.fansjcc.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.data.request.StarLightBabyBoxDetailReq;
import com.prinorex.fansjcc.data.response.StarLightBoxDetailResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;

public class StarLightBabyBoxDetailVM extends BaseViewModel {
    public AppLiveData<ApiResult<StarLightBoxDetailResponse>> getStarLightBoxDetailLiveData = new AppLiveData<>();

    public void getStarLightBoxDetail(StarLightBabyBoxDetailReq req) {
    }
}
