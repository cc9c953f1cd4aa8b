/*
 * Holds the same edit, region-list and user-info calls as the profile editor. It submits its own
 * edit request and caches the province/city/district list in mProvinces after the first non-empty
 * fetch. getUserInfo here requests user info with a null argument and does not use the
 * logged-in-user endpoint.
 */
package com.prinorex.fansjcc.activity.planner;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.EditInfoRequest;
import com.prinorex.fansjcc.data.response.ProvinceCityDistrictResponse;
import com.prinorex.fansjcc.data.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PlannerViewModel extends BaseViewModel {
    /**
     * Filled in by the screen and sent unchanged by editInfo.
     */
    public final EditInfoRequest infoRequest = new EditInfoRequest();

    /**
     * Stays empty until a fetch returns regions, and emptiness is what decides whether to fetch.
     */
    private final List<ProvinceCityDistrictResponse> mProvinces = new ArrayList<>();

    public void editInfo(BaseCallBack<Object> callBack) {
        ApiServices.getUserService().editInfo(infoRequest).subscribe(callBack);
    }

    /**
     * With showDialog false, neither the network path nor the cached path calls the callback, so
     * the call only warms the cache.
     */
    public void getProvinceCityDistrict(boolean showDialog, BaseCallBack<List<ProvinceCityDistrictResponse>> callBack) {
        if (mProvinces.isEmpty()) {
            if (showDialog) {
                showLoading();
            }
            ApiServices.getUserService().getProvinceCityDistricts().subscribe(new BaseCallBack<List<ProvinceCityDistrictResponse>>() {
                @Override
                public void onFailed(int code, String message) {
                    if (showDialog) {
                        dismissLoading();
                        callBack.onFailed(code, message);
                    }
                }

                @Override
                public void onSuccess3(List<ProvinceCityDistrictResponse> data) {
                    // Replaces the cache contents instead of appending, so overlapping fetches do
                    // not duplicate regions.
                    mProvinces.clear();
                    mProvinces.addAll(data);
                    if (showDialog) {
                        dismissLoading();
                        callBack.onSuccess3(data);
                    }
                }
            });
        } else if (showDialog) {
            // Hands back the live cache list, not a copy.
            callBack.onSuccess3(mProvinces);
        }
    }

    public void getUserInfo(BaseCallBack<UserInfo> callBack) {
        // Passes null as the argument to getUserInfo.
        ApiServices.getUserService().getUserInfo(null).subscribe(callBack);
    }
}
