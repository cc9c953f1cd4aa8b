/*
 * Loads what an assistance screen for one power-generation campaign shows: the campaign detail,
 * its support list and the user's DKP balance. Each load is independent and writes to its own
 * LiveData. campaignId must be set before the detail and list loads, as both send it to the
 * server. Only the DKP load passes failures on, inside its ApiResult.
 */
package com.prinorex.fansjcc.activity.electricity.vm;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.GetPowerGenerationListRequest;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.data.response.GetPowerGenerationListResponse;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class PowerGenerationAssistanceViewModel extends BaseViewModel {

    /**
     * Read each time a request is built, so changing it makes later loads target the new campaign.
     */
    public Long campaignId;

    public final MutableLiveData<GetCompaignDetailResponse> getPowerGenerationCampaignDetail=new MutableLiveData<>();
    public final MutableLiveData<List<GetPowerGenerationListResponse>>getPowerGenerationSupportList=new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Long>>dkpResult=new MutableLiveData<>();

    public void getDKP(){
        ApiServices.getUserService().getUserDkpBalance()
                .subscribe(new ResultCallBack<Long>() {
                    @Override
                    public void onResult(ApiResult<Long> result) {
                        dkpResult.setValue(result);
                    }
                });
    }

    public void getPowerGenerationCampaignDetail(){
        ApiServices.getUserService().getPowerGenerationCampaignDetail(campaignId)
                .subscribe(new BaseCallBack<GetCompaignDetailResponse>() {
                    @Override
                    public void onFailed(int code, String message) {
                        // A failed detail load only shows a toast; the LiveData keeps its previous
                        // value.
                        ToastUtils2.showShort(message);
                    }

                    @Override
                    public void onSuccess3(GetCompaignDetailResponse result) {
                        getPowerGenerationCampaignDetail.setValue(result);

                    }
                });

    }

    public void getPowerGenerationSupportList(){
        // Requests once with the fixed arguments 1 and 50, replacing the whole list on success; a
        // failure does nothing, so the previous list stays.
        ApiServices.getUserService().getPowerGenerationSupportList(new GetPowerGenerationListRequest(campaignId, 1, 50))
                .subscribe(new BaseCallBack<List<GetPowerGenerationListResponse>>() {
                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void onSuccess3(List<GetPowerGenerationListResponse> result) {
                        getPowerGenerationSupportList.setValue(result);
                    }
                });
    }

}
