/*
 * Fetches the Spring Festival task list and the user's invite-share data through the user API
 * service and publishes them in LiveData. getTask posts the list to taskResult and only toasts on
 * failure. getUserShareData reuses a share result already stored in shareResult instead of calling
 * the network again, and hands the result to an optional callback.
 */
package com.prinorex.fansjcc.activity.spingacts.vm;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.data.response.SpringFestivalTaskResponse;
import com.prinorex.fansjcc.data.response.UserShareResponse;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.List;

public class SpringFestivalTaskViewModel extends BaseViewModel {
    public final MutableLiveData<List<SpringFestivalTaskResponse>> taskResult = new MutableLiveData<>();
    public final MutableLiveData<UserShareResponse> shareResult = new MutableLiveData<>();

    public void getTask() {
        ApiServices.getUserService().getSpringFestivalTasks().enqueue(new BaseCallBack<List<SpringFestivalTaskResponse>>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onSuccess3(List<SpringFestivalTaskResponse> data) {
                taskResult.postValue(data);
            }
        });
    }

    /**
     * With a non-null callback and a stored share value, the callback gets the cached value at
     * once and no request is made. postValue only lands on the main thread later, so a second call
     * made before that still sends a new request. A null callback always fetches and only updates
     * shareResult.
     */
    public void getUserShareData(BaseCallBack<UserShareResponse> callback) {
        if (callback != null && shareResult.getValue() != null) {
            callback.onSuccess3(shareResult.getValue());
            return;
        }
        ApiServices.getUserService().generateInviteShare().enqueue(new BaseCallBack<UserShareResponse>() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }

            @Override
            public void onSuccess3(UserShareResponse data) {
                // The value is stored before the callback runs, so later calls can be answered
                // from the cache.
                shareResult.postValue(data);
                if (callback != null) {
                    callback.onSuccess3(data);
                }
            }
        });
    }
}
