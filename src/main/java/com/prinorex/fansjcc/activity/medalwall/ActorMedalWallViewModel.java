package com.prinorex.fansjcc.activity.medalwall;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.request.ActorMedalWallRequest;
import com.prinorex.fansjcc.data.response.ActorMedalWallResponse;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class ActorMedalWallViewModel extends BaseViewModel {
    public final MutableLiveData<ActorMedalWallResponse> result = new MutableLiveData<>();

    /**
     * 获取明星勋章墙，已有数据时不再请求
     */
    public void getActorMedalWall(final int type,final String celebrityId){
        if(result.getValue()!=null)
        {
            return;

        }
        ActorMedalWallRequest request = new ActorMedalWallRequest(celebrityId,type);
        ApiServices.getUserService().getActorMedalWall(request).enqueue(new DataCallBack<ActorMedalWallResponse>() {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils2.showShort(message);
            }

            @Override
            public void onDataResult(ActorMedalWallResponse response, String message) {
               result.setValue(response);
            }
        });
    }
}
