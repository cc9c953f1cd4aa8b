/*
 * Fetches the label list on demand and exposes each outcome through a public live-data field that
 * observers watch.
 */
package com.prinorex.fansjcc.activity.shopping.viewmodel;

import com.bochk.saildesign.livedata.ResultLiveData;
import com.bochk.saildesign.network.ApiClient;
import com.bochk.saildesign.callback.ResultCallback;
import com.bochk.saildesign.result.ApiResult;
import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.data.response.PGLabelListItem;

import java.util.List;

public class ShopCenterViewModel extends BaseViewModel {
    public final ResultLiveData<ApiResult<List<PGLabelListItem>>> getLabelListResult = new ResultLiveData<>();

    public void getLabelList() {
        ApiClient.service()
                .getLabelList()
                .enqueue(new ResultCallback<List<PGLabelListItem>>() {
                    @Override
                    public void onResult(ApiResult<List<PGLabelListItem>> result) {
                        // Posts the ApiResult as received, so observers read the list from it
                        // themselves; every call to getLabelList posts one more result.
                        getLabelListResult.post(result);
                    }
                });
    }
}
