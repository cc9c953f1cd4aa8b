/*
 * Fetches an actor's medal wall detail and the list of months that can be selected, and publishes
 * each as LiveData for the detail screen to observe. Failures show the error text as a toast.
 * detailRequestFinish is set to true after every detail request, on success and on failure alike,
 * so the screen can always stop its refresh spinner; it is never reset to false.
 */
package com.prinorex.fansjcc.activity.medalwall;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.data.response.ActorMedalWallDetailRequest;
import com.prinorex.fansjcc.data.response.ActorMedalWallDetailResponse;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.List;

public class ActorAllMedalViewModel extends BaseViewModel {
    public final MutableLiveData<ActorMedalWallDetailResponse> result = new MutableLiveData<>();
    public final MutableLiveData<List<String>> monthList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> detailRequestFinish = new MutableLiveData<>();

    public void getActorMedalDetailWall(String actorId, int type, String date) {
        ActorMedalWallDetailRequest request = new ActorMedalWallDetailRequest(actorId, type, date);
        ApiServices.getUserService().getActorMedalWallDetail(request).enqueue(new DataCallBack<ActorMedalWallDetailResponse>() {
                    @Override
                    public void onFailed(int code, String desc) {
                        ToastUtils2.showShort(desc);
                        // LiveData sends setValue to its observers even when the value has not
                        // changed, so each later true still reaches them.
                        detailRequestFinish.setValue(true);
                    }

                    @Override
                    public void onDataResult(ActorMedalWallDetailResponse data, String msg) {
                        result.setValue(data);
                        detailRequestFinish.setValue(true);
                    }
                });
    }

    public void getMedalDateList() {
        ApiServices.getUserService().getMedalDates().enqueue(new DataCallBack<List<String>>() {
                    @Override
                    public void onFailed(int code, String desc) {
                        // On failure monthList is left unchanged and its observers are not called,
                        // so the screen keeps any months it already has.
                        ToastUtils2.showShort(desc);
                    }

                    @Override
                    public void onDataResult(List<String> data, String msg) {
                        monthList.setValue(data);
                    }
                });
    }
}
