/*
 * Holds the label list and the banner list fetched from the user service, each delivered through
 * its own LiveData. getAppBannerListByDisplayArea posts the banner list on success and null on
 * failure. getLabelList posts the whole ApiResult, success or not, so observers check success
 * themselves. MainShopElectricityFragment gets this view model through the activity's
 * ViewModelProvider, so fragments that look it up the same way share the one instance and its last
 * posted values.
 */
package com.prinorex.fansjcc.activity.main.fragment.shop;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.ListAppBannerDisplayArea;
import com.prinorex.fansjcc.data.response.PGLabelListItem;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class MainShopCenterViewModel extends BaseViewModel {

    /**
     * Carries the full ApiResult rather than bare data; MainShopElectricityFragment reads
     * isSuccess and getData from it and ignores failed results.
     */
    public final MutableLiveData<ApiResult<List<PGLabelListItem>>> getLabelListResult = new MutableLiveData<>();
    /**
     * Observers must treat null as a failed request, since onFailed posts null here.
     */
    public final MutableLiveData<List<ListAppBannerDisplayArea>> shopBannerByDisplayAreaResult = new MutableLiveData<>();

    /**
     * 获取appBanner列表
     */
    public void getAppBannerListByDisplayArea() {
        ApiServices.getUserService().listBannersByDisplayArea(3).enqueue(new BaseCallBack<List<ListAppBannerDisplayArea>>() {
            @Override
            public void onSuccess3(List<ListAppBannerDisplayArea> listAppBannerDisplayAreas) {
                shopBannerByDisplayAreaResult.setValue(listAppBannerDisplayAreas);
            }

            @Override
            public void onFailed(int code, String message) {
                // Null is the failure signal; no code or message reaches observers.
                shopBannerByDisplayAreaResult.setValue(null);
            }
        });
    }

    /**
     * 获取标签列表
     */
    public void getLabelList() {
        ApiServices.getUserService().getLabelList().enqueue(new ResultCallBack<List<PGLabelListItem>>() {
            @Override
            public void onResult(ApiResult<List<PGLabelListItem>> result) {
                getLabelListResult.setValue(result);
            }
        });
    }
}
