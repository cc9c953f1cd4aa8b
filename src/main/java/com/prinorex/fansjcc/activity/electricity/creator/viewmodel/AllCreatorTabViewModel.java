/*
 * Loads paged campaign lists for a tab. refresh stores a new filter and requests the start page,
 * and loadMore requests the next page with the stored filter. Each callback compares the filter
 * captured with its request to the current one and drops results from an outdated search, but it
 * always finishes the refresh layout's loading indicator.
 */
package com.prinorex.fansjcc.activity.electricity.creator.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.params.AllCreatorTabParams;
import com.prinorex.fansjcc.data.request.GetAllCampaignsRequest;
import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.TextFormatUtils;

import java.util.List;

public class AllCreatorTabViewModel extends BaseViewModel {
    /**
     * The fragment sets this in initView; every request reads page numbers and page size from it.
     */
    public PagingList<ProductDetailResponse.CampaignsDTO> mRefreshDataHelper;
    public AllCreatorTabParams params;
    public String playletName;
    public String fansGroupLeaderUserName;

    public void loadMore() {
        // The filter is copied into locals so the callback can tell whether it changed while the
        // request was pending.
        String playletName = this.playletName;
        String fansGroupLeaderUserName = this.fansGroupLeaderUserName;
        ApiServices.getUserService().getAllCampaigns(new GetAllCampaignsRequest(mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize(),
                params.getProductId(), playletName, fansGroupLeaderUserName, params.getCampaignStatus()))
                .subscribe(new ResultCallBack<List<ProductDetailResponse.CampaignsDTO>>() {
                    @Override
                    public void onResult(ApiResult<List<ProductDetailResponse.CampaignsDTO>> result) {
                        // Only apply the result if the filter has not changed meanwhile
                        if (TextFormatUtils.equalsNullable(playletName, AllCreatorTabViewModel.this.playletName)
                                && TextFormatUtils.equalsNullable(fansGroupLeaderUserName, AllCreatorTabViewModel.this.fansGroupLeaderUserName)) {
                            // false marks the page as one to append rather than a replacement
                            // list.
                            result.setRefresh(false);
                            mRefreshDataHelper.setLoadState(result);
                        }
                        // This runs even for dropped results, so the load-more indicator always
                        // stops.
                        mRefreshDataHelper.getRefreshLayout().finishLoadMore();
                    }
                });
    }

    /**
     * The filter is stored before the request, so earlier pending callbacks see the change and
     * discard their data. Example: typing "a" then "ab" sends two requests; when the "a" reply
     * arrives, the current filter is "ab" and the reply is ignored.
     */
    public void refresh(String playletName, String fansGroupLeaderUserName) {
        this.playletName = playletName;
        this.fansGroupLeaderUserName = fansGroupLeaderUserName;
        ApiServices.getUserService().getAllCampaigns(new GetAllCampaignsRequest(mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize(),
                params.getProductId(), playletName, fansGroupLeaderUserName, params.getCampaignStatus()))
                .subscribe(new ResultCallBack<List<ProductDetailResponse.CampaignsDTO>>() {
                    @Override
                    public void onResult(ApiResult<List<ProductDetailResponse.CampaignsDTO>> result) {
                        // Only apply the result if the filter has not changed meanwhile
                        if (TextFormatUtils.equalsNullable(playletName, AllCreatorTabViewModel.this.playletName)
                                && TextFormatUtils.equalsNullable(fansGroupLeaderUserName, AllCreatorTabViewModel.this.fansGroupLeaderUserName)) {
                            // true marks the page as a replacement for the current list.
                            result.setRefresh(true);
                            mRefreshDataHelper.setLoadState(result);
                        }
                        mRefreshDataHelper.getRefreshLayout().finishRefresh();
                    }
                });

    }

    /**
     * Reloads from the start page with the stored filter.
     */
    public void refresh() {
        refresh(playletName, fansGroupLeaderUserName);
    }
}
