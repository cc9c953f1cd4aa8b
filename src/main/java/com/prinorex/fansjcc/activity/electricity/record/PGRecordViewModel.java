/*
 * Loads one type of power generation record page by page. refresh asks for the PagingList's start
 * page and loadMore for its next page, both with the same page size and the current type. Each
 * result is tagged as a refresh or an append and handed back to the same PagingList.
 */
package com.prinorex.fansjcc.activity.electricity.record;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.request.PGRecordRequest;
import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class PGRecordViewModel extends BaseViewModel {

    /**
     * Read when each request is built, so it must be set before the first refresh or loadMore.
     */
    public int type;
    /**
     * Supplies the page numbers and size for requests and receives every load result.
     */
    public PagingList<ProductDetailResponse.CampaignsDTO> mRefreshDataHelper = new PagingList<>();

    public final MutableLiveData<ApiResult<List<ProductDetailResponse.CampaignsDTO>>> getLabelListResult = new MutableLiveData<>();

    public void loadMore() {
        PGRecordRequest pGRecordRequest = new PGRecordRequest(mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize(), type);
        ApiServices.getUserService().getMyPowerGenerationRecords(pGRecordRequest).subscribe(
                new ResultCallBack<List<ProductDetailResponse.CampaignsDTO>>() {

                    @Override
                    public void onResult(ApiResult<List<ProductDetailResponse.CampaignsDTO>> apiResult) {
                        // False marks this result as a page to append after the existing items.
                        apiResult.setRefresh(false);
                        mRefreshDataHelper.setLoadState(apiResult);

                    }

                });
    }

    public void refresh() {
        PGRecordRequest pGRecordRequest = new PGRecordRequest(mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize(), type);
        ApiServices.getUserService().getMyPowerGenerationRecords(pGRecordRequest).subscribe(
                new ResultCallBack<List<ProductDetailResponse.CampaignsDTO>>() {

                    @Override
                    public void onResult(ApiResult<List<ProductDetailResponse.CampaignsDTO>> apiResult) {
                        // True marks this result as replacing the list from the start page.
                        apiResult.setRefresh(true);
                        mRefreshDataHelper.setLoadState(apiResult);
                    }

                });
    }

}
