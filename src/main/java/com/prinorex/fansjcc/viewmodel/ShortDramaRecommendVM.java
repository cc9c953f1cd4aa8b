/*
 * Feeds the short-drama recommendation screen. Sub-rank and "my recommendation" results are
 * forwarded straight into LiveData, online dates are fetched once and then cached, and ranked
 * pages are tagged as refresh or append before being published.
 */
package com.prinorex.fansjcc.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.PlayletRecommendRankResp;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.List;

public class ShortDramaRecommendVM extends BaseViewModel {
    public AppLiveData<ApiResult<PlayletRecommendRankResp>> getRecommendPlayletSubRankData = new AppLiveData<>();
    public AppLiveData<ApiResult<ItemShortDramaRankBean>> getMyRecommendPlayletData = new AppLiveData<>();
    public AppLiveData<List<String>> getOnlineDateData = new AppLiveData<>();

    public AppLiveData<ApiResult<List<ItemShortDramaRankBean>>> getRecommentPlayletRankData = new AppLiveData<>();

    public void getRecommendPlayletSubRank() {
        ApiServices.getUserService().getPlayletSubRank().enqueue(new ResultCallBack<PlayletRecommendRankResp>() {
            @Override
            public void onResult(ApiResult<PlayletRecommendRankResp> apiResult) {
                getRecommendPlayletSubRankData.setValue(apiResult);
            }
        });
    }

    public void getMyRecommendPlaylet() {
        ApiServices.getUserService().getMyRecommendPlaylet().enqueue(new ResultCallBack<ItemShortDramaRankBean>() {
            @Override
            public void onResult(ApiResult<ItemShortDramaRankBean> apiResult) {
                getMyRecommendPlayletData.setValue(apiResult);
            }
        });
    }

    public void getOnlineDate(BaseCallBack<List<String>> callBack) {
        // A non-null cached list answers the caller at once, synchronously, without a request.
        // Only successful results are stored, so a failed fetch is retried on the next call, and
        // calls made before the first reply each send their own request.
        if (getOnlineDateData.getValue() != null){
            if (callBack != null){
                callBack.onSuccess3(getOnlineDateData.getValue());
            }
            return;
        }
        ApiServices.getUserService().getPlayletOnlineDates().enqueue(new BaseCallBack<List<String>>() {
            @Override
            public void onSuccess3(List<String> data) {
                // The list is stored before the caller is notified, so a callback that calls
                // getOnlineDate again is answered from the cache.
                getOnlineDateData.setValue(data);
                if (callBack != null){
                    callBack.onSuccess3(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailed(code, msg);
                }
            }
        });
    }

    public void getRecommentPlayletRank(boolean isRefresh, Integer page, Integer pageSize, Integer type, String date) {
        ApiServices.getUserService().getPlayletRank(page, pageSize, type, date).enqueue(new ResultCallBack<List<ItemShortDramaRankBean>>() {
            @Override
            public void onResult(ApiResult<List<ItemShortDramaRankBean>> apiResult) {
                // The isRefresh flag is written onto the result object itself, so the observer can
                // tell whether the list replaces what is shown or is a page to append.
                apiResult.setRefresh(isRefresh);
                getRecommentPlayletRankData.setValue(apiResult);
            }
        });
    }



}
