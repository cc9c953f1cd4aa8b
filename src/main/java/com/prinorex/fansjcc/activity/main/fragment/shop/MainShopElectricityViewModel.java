/*
 * Loads pages of electricity items for one screen type into a PagingList supplied by
 * MainShopElectricityTabFragment. type selects the request key. refresh requests the helper's
 * start page and marks the result as a refresh; loadMore requests the next page and marks it as
 * not a refresh. Both hand the result to setLoadState, so mRefreshDataHelper must be assigned
 * before either is called.
 */
package com.prinorex.fansjcc.activity.main.fragment.shop;

import android.text.TextUtils;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.EletricityItemRequest;
import com.prinorex.fansjcc.data.response.EletricityItemResponse;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

/**
 * 电站
 */
public class MainShopElectricityViewModel extends BaseViewModel {

    /**
     * Assigned from the tab fragment's list view; supplies page numbers and page size and receives
     * each result.
     */
    public PagingList<EletricityItemResponse> mRefreshDataHelper;

    /**
     * Type code 0, 1 or 2, set from the tab fragment's arguments; the default 0 selects
     * "projectionScreen".
     */
    public int type = 0;

    /**
     * Inverse of MainShopElectricityFragment.getTabIndex. Any other code, such as 5, yields an
     * empty key, which blocks the request.
     */
    private String getKey() {
        if (type == 0) {
            return "projectionScreen";
        }
        if (type == 1) {
            return "splashScreen";
        }
        if (type == 2) {
            return "largeScreen";
        }
        return "";
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        String key = getKey();
        // With no key, the load-more spinner is stopped and no request is sent.
        if (TextUtils.isEmpty(key)) {
            mRefreshDataHelper.getRefreshLayout().finishLoadMore();
            return;
        }
        ApiServices.getUserService().getProductListByCategoryId(new EletricityItemRequest(mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize(), key))
                .enqueue(new ResultCallBack<List<EletricityItemResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<EletricityItemResponse>> result) {
                        // Marked as not a refresh so the helper treats these items as a following
                        // page.
                        result.setRefresh(false);
                        mRefreshDataHelper.setLoadState(result);
                    }
                });
    }

    /**
     * 刷新
     */
    public void refresh() {
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            // With no key, the refresh spinner is stopped instead of leaving it running.
            mRefreshDataHelper.getRefreshLayout().finishRefresh();
            return;
        }
        ApiServices.getUserService().getProductListByCategoryId(new EletricityItemRequest(mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize(), key))
                .enqueue(new ResultCallBack<List<EletricityItemResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<EletricityItemResponse>> result) {
                        // Marked as a refresh so the helper treats these items as the first page.
                        result.setRefresh(true);
                        mRefreshDataHelper.setLoadState(result);
                    }
                });
    }

}
