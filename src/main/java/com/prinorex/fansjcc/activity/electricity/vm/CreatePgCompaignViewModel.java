/*
 * Loads the choices needed to create a power-generation campaign and then submits one.
 * getCreatePowerGenerationCampaignDetail publishes the server result to getCreateResult, which
 * supplies playlet and product entries; createPowerGenerationCampaign combines one of each with
 * the URL in ossData, shows a loading state during the request, and posts the created campaign to
 * updateFinish.
 */
package com.prinorex.fansjcc.activity.electricity.vm;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.CreatePgCompaignRequest;
import com.prinorex.fansjcc.data.response.CreatePGCompaignResponse;
import com.prinorex.fansjcc.data.response.GetCreatePgCompaignResponse;
import com.prinorex.fansjcc.data.response.OssData;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class CreatePgCompaignViewModel extends BaseViewModel {

    public final MutableLiveData<ApiResult<GetCreatePgCompaignResponse>> getCreateResult=new MutableLiveData<>();

    /**
     * Must be non-null before createPowerGenerationCampaign runs, since that method reads its URL
     * without a check.
     */
    public OssData ossData;

    public final MutableLiveData<CreatePGCompaignResponse> updateFinish = new MutableLiveData<>();


    public void createPowerGenerationCampaign(GetCreatePgCompaignResponse.PlayletListDTO play, GetCreatePgCompaignResponse.ProductListDTO product){
        // Loading is dismissed in both callbacks, so every finished request ends the loading
        // state.
        showLoading();

        // play and product must be non-null as well; the request takes the celebrity and playlet
        // ids from play and the product id from product.
        ApiServices.getUserService().createPowerGenerationCampaign(new CreatePgCompaignRequest(play.getCelebrityId(), play.getPlayletId(), product.getProductId(), ossData.getUrl()))
                .subscribe(new BaseCallBack<CreatePGCompaignResponse>() {
                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        ToastUtils2.showShort(message);
                    }

                    @Override
                    public void onSuccess3(CreatePGCompaignResponse result) {
                        dismissLoading();
                        // Observers of updateFinish see only successful creations; a failure
                        // produces just a toast with the server message.
                        updateFinish.setValue(result);
                        ToastUtils2.showShort("发起成功");
                    }
                });

    }


    public void getCreatePowerGenerationCampaignDetail(){
        ApiServices.getUserService().getCreatePowerGenerationDetail()
                .subscribe(new ResultCallBack<GetCreatePgCompaignResponse>() {
                    @Override
                    public void onResult(ApiResult<GetCreatePgCompaignResponse> result) {
                        getCreateResult.setValue(result);

                    }
                });
    }

}
