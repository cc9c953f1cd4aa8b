/*
 * Loads the data of a rank screen into public AppLiveData fields: two lists wrapped in ApiResult,
 * two rank-date responses and pages of the group rank. The two date loaders share one private
 * method that fills the matching field and then forwards to the caller's callback. The rank-list
 * loader also keeps the first group name of a refreshed page, which getShareTeamName hands back
 * later.
 */
package com.prinorex.fansjcc.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.GetGroupDkpRankDateResponse;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.MyFanGroupBannerItemBean;
import com.prinorex.fansjcc.data.response.RecommendFansGroupResponse;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

/**
 * 星光集结榜: the user's fans groups, the recommended fans groups, the week/month rank dates and the
 * paged fans-group DKP rank of HomeStarLightGatheringActivity.
 */
public class StarLightGatheringVM extends BaseViewModel {

    /**
     * Public fields: screens observe them directly, with no read-only view in between.
     */
    public AppLiveData<ApiResult<List<MyFanGroupBannerItemBean>>> getMyRecommendData = new AppLiveData<>();
    public AppLiveData<ApiResult<RecommendFansGroupResponse>> getRecommendData = new AppLiveData<>();
    public AppLiveData<GetGroupDkpRankDateResponse> getGroupDkpRankWeekDateData = new AppLiveData<>();
    public AppLiveData<GetGroupDkpRankDateResponse> getGroupDkpRankMonthDateData = new AppLiveData<>();
    public AppLiveData<ApiResult<List<GroupDkpItemBean>>> getFansDkpRankListData = new AppLiveData<>();

    /** Name of the first group of the last first-page rank result, used in the share text. */
    private String shareTeamName = "";

    /** 我的粉丝团 (month rank top 10 of the user's groups) */
    public void getMyRecommendPlaylet() {
        ApiServices.getUserService().getUserFanGroupsMonthRankTop10().enqueue(new ResultCallBack<List<MyFanGroupBannerItemBean>>() {
            @Override
            public void onResult(ApiResult<List<MyFanGroupBannerItemBean>> result) {
                // The whole ApiResult is posted, success or not, so success and failure reach the
                // same observer.
                getMyRecommendData.setValue(result);
            }
        });
    }

    /** 推荐粉丝团 */
    public void getRecommendPlayletSubRank() {
        ApiServices.getUserService().getRecommendFansGroup().enqueue(new ResultCallBack<RecommendFansGroupResponse>() {
            @Override
            public void onResult(ApiResult<RecommendFansGroupResponse> result) {
                getRecommendData.setValue(result);
            }
        });
    }

    public void getGroupDkpWeekRankDate(int rankType, BaseCallBack<GetGroupDkpRankDateResponse> callBack) {
        loadRankDate(rankType, getGroupDkpRankWeekDateData, callBack);
    }

    public void getGroupDkpMonthRankDate(int rankType, BaseCallBack<GetGroupDkpRankDateResponse> callBack) {
        loadRankDate(rankType, getGroupDkpRankMonthDateData, callBack);
    }

    /**
     * Both date loaders call the same endpoint; only the rankType they pass and the target field
     * differ.
     */
    private void loadRankDate(int rankType, AppLiveData<GetGroupDkpRankDateResponse> target,
                              BaseCallBack<GetGroupDkpRankDateResponse> callBack) {
        ApiServices.getUserService().getGroupDkpRankDate(rankType).enqueue(new BaseCallBack<GetGroupDkpRankDateResponse>() {
            @Override
            public void onSuccess3(GetGroupDkpRankDateResponse response) {
                // The field is set before the caller's callback runs, so the callback already sees
                // the new value.
                target.setValue(response);
                callBack.onSuccess3(response);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the field keeps its old value, and only the callback hears of it.
                // callBack is called without a null check, so it must not be null.
                callBack.onFailed(code, message);
            }
        });
    }

    /**
     * One page of the fans-group DKP rank for the given type (0 week, 1 month) and start date. The
     * result carries the refresh flag so the observer can replace or append.
     */
    public void getFansDkpRankList(boolean refresh, int pageId, int pageSize, int rankType, String startDate) {
        ApiServices.getUserService().getDkpGroupList(pageId, pageSize, rankType, startDate).enqueue(new ResultCallBack<List<GroupDkpItemBean>>() {
            @Override
            public void onResult(ApiResult<List<GroupDkpItemBean>> result) {
                result.setRefresh(refresh);
                // Only a successful refresh with at least one row renames the share team. A
                // load-more page, a failure or an empty first page leaves the previous name in
                // place.
                if (refresh && result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                    shareTeamName = result.getData().get(0).getGroupName();
                }
                getFansDkpRankListData.setValue(result);
            }
        });
    }

    public String getShareTeamName() {
        // Reflects the last refreshed first page, not whatever later pages have been loaded since.
        return shareTeamName;
    }
}
