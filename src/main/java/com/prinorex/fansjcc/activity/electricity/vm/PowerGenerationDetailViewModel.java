/*
 * Loads the data for a power-generation campaign's detail screen: the campaign detail, its support
 * list and the user's DKP balance, each into its own LiveData. campaignId must be set before the
 * detail and list requests, which pass it to the server. Detail and list failures show the server
 * message as a toast, while the DKP load publishes failures inside its ApiResult for observers to
 * check.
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

public class PowerGenerationDetailViewModel extends BaseViewModel {

    //    详情
    public final MutableLiveData<GetCompaignDetailResponse> getPowerGenerationCampaignDetail = new MutableLiveData<>();
    //    支持列表
    public final MutableLiveData<List<GetPowerGenerationListResponse>> getPowerGenerationSupportList = new MutableLiveData<>();
    //获取dkp
    public final MutableLiveData<ApiResult<Long>> dkpResult = new MutableLiveData<>();

    //指定
    public Long campaignId;

    /**
     * Every result is posted, success or not, so observers must test it before reading the
     * balance.
     */
    public void getDKP() {
        ApiServices.getUserService().getUserDkpBalance()
                .subscribe(new ResultCallBack<Long>() {
                    @Override
                    public void onResult(ApiResult<Long> result) {
                        dkpResult.setValue(result);
                    }
                });
    }


    public void getPowerGenerationCampaignDetail() {
        ApiServices.getUserService().getPowerGenerationCampaignDetail(campaignId).subscribe(new BaseCallBack<GetCompaignDetailResponse>() {
            @Override
            public void onFailed(int code, String message) {
                // The flag is reset before the toast, so a failed detail load always leaves
                // showDialog false.
                showDialog = false;
                ToastUtils2.showShort(message);
            }

            @Override
            public void onSuccess3(GetCompaignDetailResponse result) {

                getPowerGenerationCampaignDetail.setValue(result);

            }
        });
    }

    public void getPowerGenerationSupportList() {
        // Requests once with the fixed arguments 1 and 50; a success replaces the whole list.
        ApiServices.getUserService().getPowerGenerationSupportList(new GetPowerGenerationListRequest(campaignId, 1, 50)).subscribe(new BaseCallBack<List<GetPowerGenerationListResponse>>() {
            // Errors show a toast with the server message; the list LiveData stays as it was.
            @Override
            public void onFailed(int code, String message) {
                ToastUtils2.showShort(message);
            }

            @Override
            public void onSuccess3(List<GetPowerGenerationListResponse> result) {
                getPowerGenerationSupportList.setValue(result);
            }
        });
    }

    /**
     * Within this class it is only ever assigned false, on a failed detail load.
     */
    public boolean showDialog = false;
}
