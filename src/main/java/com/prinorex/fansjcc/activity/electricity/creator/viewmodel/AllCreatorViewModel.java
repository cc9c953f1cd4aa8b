/*
 * Loads a product's detail by id and publishes the result through dataResult for observers.
 */
package com.prinorex.fansjcc.activity.electricity.creator.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class AllCreatorViewModel extends BaseViewModel {
    public List<ProductDetailResponse.CampaignsDTO> recommendCampaigns = new ArrayList<>();
    public List<ProductDetailResponse.CampaignsDTO> allUnderwayCampaigns = new ArrayList<>();
    public List<ProductDetailResponse.CampaignsDTO> allAchievementCampaigns = new ArrayList<>();
    /**
     * LiveData.setValue must be called on the main thread, so refresh relies on its callback
     * arriving there.
     */
    public final MutableLiveData<ApiResult<ProductDetailResponse>> dataResult = new MutableLiveData<>();

    /**
     * Passed to the request exactly as stored, including null if it was never set.
     */
    public Long id;

    public void refresh() {
        ApiServices.getUserService().getProductDetail(id).subscribe(new ResultCallBack<ProductDetailResponse>() {
            @Override
            public void onResult(ApiResult<ProductDetailResponse> result) {
                dataResult.setValue(result);
            }
        });
    }

}
