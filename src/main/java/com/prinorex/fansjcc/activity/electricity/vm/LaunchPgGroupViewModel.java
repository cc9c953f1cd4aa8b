/*
 * Decides whether the user may launch a power-generation campaign and answers through a callback,
 * caching the server's reply in canResult. Once a reply is cached, later calls answer from it
 * without a request; a request failure clears the cache so the next call asks the server again.
 */
package com.prinorex.fansjcc.activity.electricity.vm;

import android.text.TextUtils;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.CanCreatePGCompaignResponse;
import androidx.lifecycle.MutableLiveData;

public class LaunchPgGroupViewModel extends BaseViewModel {

    public  final MutableLiveData<CanCreatePGCompaignResponse> canResult=new MutableLiveData<>();


    public void canCreatePowerGenerationCampaign( BaseCallBack<String> callBack){
        CanCreatePGCompaignResponse response=canResult.getValue();
        // The cached reply is used only when a callback is given; with a null callback the request
        // is always sent.
        if(callBack!=null&&response!=null){
            // No message means creation is allowed, reported as success with an empty string; a
            // message becomes onFailed with code -1 and that text.
            if(TextUtils.isEmpty(response.getMessage())){
                callBack.onSuccess3("");
            }
            else
                callBack.onFailed(-1,response.getMessage());
            return;
        }

        ApiServices.getUserService().canCreatePowerGenerationCampaign()
                .subscribe(new BaseCallBack<CanCreatePGCompaignResponse>() {
                    @Override
                    public void onFailed(int code, String message) {
                        canResult.setValue(null);
                        if(callBack!=null)
                            callBack.onFailed(code,message);
                    }

                    @Override
                    public void onSuccess3(CanCreatePGCompaignResponse result) {
                        if(callBack!=null){
                            canResult.setValue(result);
                            if(result!=null){
                                if(TextUtils.isEmpty(result.getMessage())){
                                    callBack.onSuccess3("");
                                }
                                else
                                    callBack.onFailed(-1,result.getMessage());
                            }
                        }
                    }
                });

    }
}
