/*
 * Pages through the logged-in user's vouchers, filtered by type, using the same pattern as the
 * delivery list. refresh requests the PagingList's start page and loadMore its next page. Each
 * ApiResult is tagged as refresh or not before being passed to setLoadState. mRefreshDataHelper
 * must be set before use. Without a logged-in user, no request is sent.
 */
package com.prinorex.fansjcc.activity.voucher.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.GetUserVouchersRequest;
import com.prinorex.fansjcc.data.response.GetVoucherDetailResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.session.UserInfoHolder;

import java.util.List;

public class MyVoucherViewModel extends BaseViewModel {

    //paging数据
    public PagingList<GetVoucherDetailResponse.VoucherDTO> mRefreshDataHelper;

    /**
     * Sent as-is as the voucher filter in both requests; it may be null.
     */
    public Integer type;



    public void loadMore(){
        UserInfo loginInfo = UserInfoHolder.getInstance().getUserInfo();
        if (loginInfo != null) {
            // The page number comes from the PagingList when the request is built, so it depends
            // on the pages it has already recorded.
            GetUserVouchersRequest getUserVouchersRequest = new GetUserVouchersRequest(mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize(), type, loginInfo.getUserId());
            ApiServices.getUserService().getUserVouchers(getUserVouchersRequest).enqueue(new ResultCallBack<List<GetVoucherDetailResponse.VoucherDTO>>() {
                @Override
                public void onResult(ApiResult<List<GetVoucherDetailResponse.VoucherDTO>> apiResult) {
                    // Tags the result as an appended page rather than a reload.
                    apiResult.setRefresh(false);
                    mRefreshDataHelper.setLoadState(apiResult);
                }
            });
        }
    }


    public void refresh(){
        UserInfo loginInfo = UserInfoHolder.getInstance().getUserInfo();
        if (loginInfo != null) {
            GetUserVouchersRequest getUserVouchersRequest = new GetUserVouchersRequest(mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize(),type, loginInfo.getUserId());
            ApiServices.getUserService().getUserVouchers(getUserVouchersRequest).enqueue(new ResultCallBack<List<GetVoucherDetailResponse.VoucherDTO>>() {
                @Override
                public void onResult(ApiResult<List<GetVoucherDetailResponse.VoucherDTO>> apiResult) {
                    // Tags the result as a reload of the first page.
                    apiResult.setRefresh(true);
                    mRefreshDataHelper.setLoadState(apiResult);
                }
            });
        }
    }



}
