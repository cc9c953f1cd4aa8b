/*
 * Backs a product's resource screen: refresh loads the product detail for id into dataResult, and
 * watchLocation hands an exchange address to a callback, fetching it and caching it in
 * addressResult. The three campaign lists start empty and are not filled in this class.
 */
package com.prinorex.fansjcc.activity.electricity.vm;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.OfflineScreenAddressResponse;
import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class TwoCreateResourceViewModel extends BaseViewModel {

    public List<ProductDetailResponse.CampaignsDTO> recommendCampaigns = new ArrayList<>();
    public List<ProductDetailResponse.CampaignsDTO> allUnderwayCampaigns = new ArrayList<>();
    public List<ProductDetailResponse.CampaignsDTO> allAchievementCampaigns = new ArrayList<>();

    //产品id
    public Long id;

    public final MutableLiveData<ApiResult<ProductDetailResponse>>dataResult=new MutableLiveData<>();
    public final MutableLiveData<OfflineScreenAddressResponse>addressResult=new MutableLiveData<>();

    /**
     * id must be set first. Every result, success or failure, is posted to dataResult, and a
     * failure also shows the server message as a toast.
     */
    public void refresh(){
        ApiServices.getUserService().getProductDetail(id)
                .subscribe(new ResultCallBack<ProductDetailResponse>() {
                    @Override
                    public void onResult(ApiResult<ProductDetailResponse> result) {
                        dataResult.setValue(result);
                        if(!result.isSuccess()){
                            ToastUtils2.showShort(result.getMessage());
                        }
                    }
                });
    }
    /**
     * Shows loading, then either answers at once from the cached address or fetches it; on both
     * paths loading is dismissed before the callback runs.
     */
    public void watchLocation(BaseCallBack<OfflineScreenAddressResponse> callBack){
        showLoading();

        // A cached address skips the request, so the address is fetched only while addressResult
        // is empty, as at first or after a failure cleared it.
        if(addressResult.getValue()!=null){
            dismissLoading();
            if(callBack!=null)
                callBack.onSuccess3(addressResult.getValue());
            return;
        }

        ApiServices.getUserService().getExchangeAddress()
                .subscribe(new ResultCallBack<OfflineScreenAddressResponse>() {
                    @Override
                    public void onResult(ApiResult<OfflineScreenAddressResponse> result) {
                        dismissLoading();
                        // On failure the cache is cleared and only a toast is shown; the callback
                        // is not invoked.
                        if(!result.isSuccess()){
                            addressResult.setValue(null);
                            ToastUtils2.showShort(result.getMessage());
                        }
                        else{
                            // Caching the address before the callback lets the next call be served
                            // from addressResult without a request, provided the data was
                            // non-null.
                            addressResult.setValue(result.getData());

                            if(callBack!=null)
                                callBack.onSuccess3(result.getData());
                        }
                    }
                });

    }
}
