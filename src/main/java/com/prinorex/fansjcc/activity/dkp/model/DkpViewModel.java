/*
 * Wraps three DKP requests: the balance, giving a gift box and checking what is ready to receive.
 * Each method enqueues one request and stores the whole ApiResult, success or failure, in its own
 * LiveData, so observers must check isSuccess themselves.
 */
package com.prinorex.fansjcc.activity.dkp.model;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.ReadyForReceiveResponse;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

public class DkpViewModel extends BaseViewModel {

    /**
     * These fields are public and mutable, so code outside the class can also set values on them.
     */
    public final MutableLiveData<ApiResult<ReadyForReceiveResponse>> readyDkpForReceiveResult=new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Object>> giveDkpGiftBoxResult=new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Long>> dkpResult=new MutableLiveData<>();

    /**
     * Repeated calls each enqueue a new request, and the last response to arrive sets the value.
     */
    public void getDKP() {
        ApiServices.getUserService().getUserDkpBalance().enqueue(new ResultCallBack<Long>() {
            @Override
            public void onResult(ApiResult<Long> result) {
                dkpResult.setValue(result);
            }
        });
    }

    public void giveDkpGiftBox() {
        // Object is used as the result type, so observers should only rely on the success flag of
        // this result.
        ApiServices.getUserService().giveDkpGiftBox().enqueue(new ResultCallBack<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {
                giveDkpGiftBoxResult.setValue(result);
            }
        });
    }

    public void readyDkpForReceive() {
        // The result is stored unchanged, and any handling of an empty response is left to the
        // observer.
        ApiServices.getUserService().getReadyForReceive().enqueue(new ResultCallBack<ReadyForReceiveResponse>() {
            @Override
            public void onResult(ApiResult<ReadyForReceiveResponse> result) {
                readyDkpForReceiveResult.setValue(result);
            }
        });
    }
}
