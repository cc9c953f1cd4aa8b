/*
 * Holds the state for confirming DKP support of a campaign: refreshDKP loads the user's DKP
 * balance into dkpResult, and supportDKP sends an amount for the campaign in id, posting the whole
 * ApiResult to supportPowerResult. Both publish success and failure alike, so observers must check
 * each result before using its data.
 */
package com.prinorex.fansjcc.activity.electricity.vm;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.SupportDKPRequest;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

public class ConfirmPGAssistanceViewModel extends BaseViewModel {

    public final MutableLiveData<ApiResult<Long>> dkpResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Object>> supportPowerResult = new MutableLiveData<>();


    public String totalDkp;

    public Long id;

    public void refreshDKP(){

        ApiServices.getUserService().getUserDkpBalance()
                .subscribe(new ResultCallBack<Long>() {
                    @Override
                    public void onResult(ApiResult<Long> result) {
                        dkpResult.setValue(result);
                    }
                });

    }

    public void supportDKP(String dkp){
        // id must be set before this call; it is sent in its string form, and the amount string is
        // passed through as given.
        ApiServices.getUserService().supportPower(new SupportDKPRequest("" + id, dkp))
                .subscribe(new ResultCallBack<Object>() {
                    @Override
                    public void onResult(ApiResult<Object> result) {
                        supportPowerResult.setValue(result);
                    }
                });

    }


}
