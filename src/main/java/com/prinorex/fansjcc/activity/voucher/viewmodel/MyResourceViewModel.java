/*
 * Pages through the logged-in user's resource delivery records, filtered by type. refresh asks for
 * the PagingList's start page and loadMore for its next page, both with its page size. Each result
 * is flagged as refresh or not and handed back to the same PagingList. mRefreshDataHelper must be
 * assigned before either call. With no logged-in user, neither method does anything.
 */
package com.prinorex.fansjcc.activity.voucher.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.DeliveryListRequest;
import com.prinorex.fansjcc.data.response.GetVoucherDetailResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.session.UserInfoHolder;

import java.util.List;

public class MyResourceViewModel extends BaseViewModel {

    //paging数据
    public PagingList<GetVoucherDetailResponse.ResourceDeliveryDTO> mRefreshDataHelper;

    /**
     * Passed unchanged as the list filter in every request; it may be null.
     */
    public Integer type;



    public void loadMore(){
        UserInfo loginInfo = UserInfoHolder.getInstance().getUserInfo();
        if (loginInfo != null) {
            // The next page number is read from the PagingList at send time, so it reflects
            // whatever pages it has already recorded.
            DeliveryListRequest deliveryListRequest = new DeliveryListRequest(mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize(), type, loginInfo.getUserId());
            ApiServices.getUserService().getDeliveryList(deliveryListRequest).enqueue(new ResultCallBack<List<GetVoucherDetailResponse.ResourceDeliveryDTO>>() {
                @Override
                public void onResult(ApiResult<List<GetVoucherDetailResponse.ResourceDeliveryDTO>> apiResult) {
                    // Marks the result as a following page so the PagingList can tell it apart
                    // from a reload.
                    apiResult.setRefresh(false);
                    mRefreshDataHelper.setLoadState(apiResult);
                }
            });
        }
    }


    public void refresh(){
        UserInfo loginInfo = UserInfoHolder.getInstance().getUserInfo();
        if (loginInfo != null) {
            DeliveryListRequest deliveryListRequest = new DeliveryListRequest(mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize(),type, loginInfo.getUserId());
            ApiServices.getUserService().getDeliveryList(deliveryListRequest).enqueue(new ResultCallBack<List<GetVoucherDetailResponse.ResourceDeliveryDTO>>() {
                @Override
                public void onResult(ApiResult<List<GetVoucherDetailResponse.ResourceDeliveryDTO>> apiResult) {
                    // Marks the result as a reload from the start page.
                    apiResult.setRefresh(true);
                    mRefreshDataHelper.setLoadState(apiResult);
                }
            });
        }
    }



}
