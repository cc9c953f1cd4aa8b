/*
 * Loads one page of followed actors and forwards the result, flagged by the caller as a first page
 * or not, into the mDataHelper paging list.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.follow;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class MyFollowActorListViewModel extends BaseViewModel {

    public final PagingList<StarLightHonorResponse> mDataHelper = new PagingList<>();

    /**
     * isFirstPage is set on the result before mDataHelper takes it; it is the only thing that
     * separates a first load from a later page here.
     */
    public void getFollowActors(boolean isFirstPage, int page, int per_page) {
        ApiServices.getUserService().getFollowedActorsRank(page, per_page)
                .enqueue(new ResultCallBack<List<StarLightHonorResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<StarLightHonorResponse>> data) {
                        data.setFirstPage(isFirstPage);
                        mDataHelper.setLoadState(data);
                    }
                });
    }

}
