package com.prinorex.fansjcc.activity.message.vm;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.UnReadMessageDataResponse;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.session.LoginManager;

public class MessageViewModel extends BaseViewModel {
    private int requestGeneration = 0;

    public final MutableLiveData<UnReadMessageDataResponse> unReadMessageData = new MutableLiveData<>();

    public void getUnReadMessageData() {
        final int generation = ++requestGeneration;
        if (!LoginManager.getInstance().isLoggedIn()) {
            unReadMessageData.postValue(null);
            return;
        }
        ApiServices.getUserService().getInteractionUnreadMessageData().enqueue(new BaseCallBack<UnReadMessageDataResponse>() {
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError(PageInfo pageInfo) {

            }

            @Override
            public void onSuccess3(UnReadMessageDataResponse response) {
                // 忽略过期请求的结果
                if (generation != requestGeneration) {
                    return;
                }
                unReadMessageData.postValue(response);
            }
        });
    }
}
