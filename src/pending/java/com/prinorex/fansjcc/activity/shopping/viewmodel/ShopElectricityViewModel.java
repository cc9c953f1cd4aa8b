/*
 * Loads paged item lists for one of three screen kinds and hands each page to a shared refresh
 * helper, which owns the paging and the refresh view. The caller sets type and mRefreshDataHelper
 * before calling refresh or loadMore; both build the same request and differ only in the page
 * number and the refresh flag.
 */
package com.prinorex.fansjcc.activity.shopping.viewmodel;

import android.text.TextUtils;

import com.bochk.saildesign.network.ApiClient;
import com.bochk.saildesign.callback.ResultCallback;
import com.bochk.saildesign.result.ApiResult;
import com.bochk.saildesign.refresh.RefreshDataHelper;
import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.data.request.EletricityItemRequest;
import com.prinorex.fansjcc.data.response.EletricityItemResponse;

import java.util.List;

public class ShopElectricityViewModel extends BaseViewModel {
    /**
     * Selects the request key: 0, 1 and 2 are the known screens, and any other value makes both
     * loads stop at once.
     */
    public int type;
    public RefreshDataHelper<EletricityItemResponse> mRefreshDataHelper;

    // Maps the screen type to the request key; unknown types give an empty key.
    private String getKey() {
        if (type == 0) {
            return "projectionScreen";
        } else if (type == 1) {
            return "splashScreen";
        } else if (type == 2) {
            return "largeScreen";
        } else {
            return "";
        }
    }

    public void loadMore() {
        String key = getKey();
        // With no key no request is sent; the load-more spinner is just closed so the view does
        // not hang.
        if (TextUtils.isEmpty(key)) {
            mRefreshDataHelper.getRefreshView().finishLoadMore();
            return;
        }
        ApiClient.service()
                .getElectricityItems(new EletricityItemRequest(mRefreshDataHelper.nextPage(), mRefreshDataHelper.pageSize(), key))
                .enqueue(new ResultCallback<List<EletricityItemResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<EletricityItemResponse>> result) {
                        // False marks this as a further page, so the helper can tell it apart from
                        // a refresh.
                        result.setRefresh(false);
                        mRefreshDataHelper.handleResult(result);
                    }
                });
    }

    public void refresh() {
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            mRefreshDataHelper.getRefreshView().finishRefresh();
            return;
        }
        ApiClient.service()
                .getElectricityItems(new EletricityItemRequest(mRefreshDataHelper.firstPage(), mRefreshDataHelper.pageSize(), key))
                .enqueue(new ResultCallback<List<EletricityItemResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<EletricityItemResponse>> result) {
                        result.setRefresh(true);
                        mRefreshDataHelper.handleResult(result);
                    }
                });
    }
}
