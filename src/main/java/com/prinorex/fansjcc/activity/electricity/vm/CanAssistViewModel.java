/*
 * Checks whether the user may power-assist a campaign and reports the verdict to a caller's
 * callback as success or failure, caching the server's answer in canResult. Once an answer is
 * cached, later calls reuse it without a request, whatever campaignId they pass. A request failure
 * clears the cache, so the next call asks the server again.
 */
package com.prinorex.fansjcc.activity.electricity.vm;

import android.text.TextUtils;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.CanCreatePGCompaignResponse;
import androidx.lifecycle.MutableLiveData;

public class CanAssistViewModel extends BaseViewModel {

    public final MutableLiveData<CanCreatePGCompaignResponse> canResult=new MutableLiveData<>();


    /**
     * The cache is used only when a callback is given; with a null callback the request is always
     * sent.
     */
    public void canPowerAssist(Long campaignId, BaseCallBack<String>callback){
        CanCreatePGCompaignResponse response= canResult.getValue();
        if(callback!=null&&response!=null){
            // An empty or null message means assisting is allowed, reported as success with an
            // empty string; any message goes to onFailed with code -1 and that text.
            if(TextUtils.isEmpty(response.getMessage()))
                callback.onSuccess3("");
            else
                callback.onFailed(-1,response.getMessage());
            return;
        }


        ApiServices.getUserService().canPowerAssist(campaignId)
                .subscribe(new BaseCallBack<CanCreatePGCompaignResponse>() {
                    @Override
                    public void onFailed(int code, String message) {
                        canResult.setValue(null);
                        if(callback!=null)
                            callback.onFailed(code,message);
                    }

                    @Override
                    public void onSuccess3(CanCreatePGCompaignResponse response) {
                        if(callback!=null){
                            canResult.setValue(response);
                            if(response!=null){
                                if(TextUtils.isEmpty(response.getMessage()))
                                    callback.onSuccess3("");
                                else
                                    callback.onFailed(-1,response.getMessage());
                            }
                        }
                    }
                });
    }
}
