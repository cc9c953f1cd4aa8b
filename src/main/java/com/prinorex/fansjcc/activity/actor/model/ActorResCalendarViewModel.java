/*
 * Runs the calendar screen's two network calls and publishes their results through LiveData that
 * the activity observes. On failure the calendar call shows a short toast and leaves its LiveData
 * unchanged; on success it replaces the value. List responses arrive as an ApiResult, are tagged
 * with the caller's refresh flag so observers can tell a reload from a next page, and are posted
 * to the list LiveData.
 */
package com.prinorex.fansjcc.activity.actor.model;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.ActorResCalendarRequest;
import com.prinorex.fansjcc.data.request.ActorResListRequest;
import com.prinorex.fansjcc.data.response.ActorResCalendarResponse;
import com.prinorex.fansjcc.data.response.ActorResListResponse;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class ActorResCalendarViewModel extends BaseViewModel {
    public final MutableLiveData<ActorResCalendarResponse> getActorResCalendarResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<List<ActorResListResponse>>> getActorResListResult
            = new MutableLiveData<>();

    /**
     * Each call subscribes fresh; earlier calls are not cancelled, so their results can arrive
     * after later ones and be set last.
     */
    public void getActorResCalendar(ActorResCalendarRequest request) {
        ApiServices.getUserService().getExposureCalendar(request)
                .subscribe(new BaseCallBack<ActorResCalendarResponse>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess3(ActorResCalendarResponse response) {
                        getActorResCalendarResult.setValue(response);
                    }
                });
    }

    /**
     * The refresh argument is captured by the callback and copied onto the result before setValue,
     * which LiveData requires on the main thread.
     */
    public void loadActorResList(boolean refresh, ActorResListRequest request) {
        ApiServices.getUserService().listExposureResources(request)
                .subscribe(new ResultCallBack<List<ActorResListResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<ActorResListResponse>> response) {
                        response.setRefresh(refresh);
                        getActorResListResult.setValue(response);
                    }
                });
    }

}
