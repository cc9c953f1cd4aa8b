/*
 * Holds the paging state and network calls behind the gathering contribution ranking screen.
 * initParams stores the ids from the intent. resetData fetches the activity info and the page at
 * getStartPage, then replaces the PagingList contents. loadMoreData fetches getNextPage and
 * appends the result. Each rank request reports through loadRankDataFail and hands server paging
 * info to updatePagination, and activity info is published through mActivityInfo.
 */
package com.prinorex.fansjcc.activity.clubs.gathering_rank;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GatheringContributionRankResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class GatheringContributionViewModel extends BaseViewModel {

    /**
     * Owns the ranked items and page counters that resetData and loadMoreData share; the
     * activity's adapter and refresh layout are bound to it.
     */
    private PagingList<GatheringContributionRankResponse> mRefreshDataHelper = new PagingList<>();

    private String groupId;
    private String groupActivityId;

    /**
     * The private mutable field and its public LiveData view let only this class publish values
     * while the activity observes.
     */
    private final MutableLiveData<GatheringContributionActivityInfoResponse> _mActivityInfo = new MutableLiveData<>();
    public LiveData<GatheringContributionActivityInfoResponse> mActivityInfo = _mActivityInfo;

    private final MutableLiveData<Boolean> _loadRankDataFail = new MutableLiveData<>();
    public LiveData<Boolean> loadRankDataFail = _loadRankDataFail;

    /**
     * If initParams has not run and null is passed, null is sent to the service.
     */
    public void getActivityInfo(String groupActivityId) {
        // Falls back to the id passed in through the intent
        if (groupActivityId == null) {
            groupActivityId = this.groupActivityId;
        }
        ApiServices.getUserService().getContributionInfo(groupActivityId).enqueue(new BaseCallBack<GatheringContributionActivityInfoResponse>() {
            @Override
            public void onSuccess3(GatheringContributionActivityInfoResponse data) {
                _mActivityInfo.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure only a toast is shown, and mActivityInfo keeps whatever value it had
                // before.
                ToastUtils2.showShort(msg);
            }
        });
    }

    /**
     * The caller supplies the callback, so the result goes straight to it and is not stored here.
     */
    public void getUserInfo(BaseCallBack<UserInfo> callBack) {
        ApiServices.getUserService().getUserInfo(null).enqueue(callBack);
    }

    public PagingList<GatheringContributionRankResponse> getmRefreshDataHelper() {
        return mRefreshDataHelper;
    }

    /**
     * Missing extras leave the fields null, and later requests then go out with a null activity
     * id.
     */
    public void initParams(Intent intent) {
        this.groupId = intent.getStringExtra("fan_club_group_id");
        this.groupActivityId = intent.getStringExtra("fan_club_group_activity_id");
    }

    public void loadMoreData() {
        // Page number and size both come from the PagingList, so loadMoreData relies on an earlier
        // reset or load having advanced its counters.
        ApiServices.getUserService().getContributionRank(mRefreshDataHelper.getNextPage(), mRefreshDataHelper.getPageSize(), groupActivityId).enqueue(new BaseCallBack<List<GatheringContributionRankResponse>>() {
            @Override
            public void onSuccess3(List<GatheringContributionRankResponse> data) {
                mRefreshDataHelper.appendItems(data);
                _loadRankDataFail.setValue(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed follow-on page goes through handleError, whereas a failed reset uses
                // resetWithError.
                mRefreshDataHelper.handleError(msg);
                _loadRankDataFail.setValue(true);
            }

            @Override
            public void onError(PageInfo pageInfo) {
                // Paging info from the response goes to the PagingList, which supplies the page
                // numbers for later requests.
                mRefreshDataHelper.updatePagination(pageInfo);
            }
        });
    }

    /**
     * The activity info and rank requests run independently, so their responses may arrive in
     * either order.
     */
    public void resetData() {
        getActivityInfo(null);
        ApiServices.getUserService().getContributionRank(mRefreshDataHelper.getStartPage(), mRefreshDataHelper.getPageSize(), groupActivityId).enqueue(new BaseCallBack<List<GatheringContributionRankResponse>>() {
            @Override
            public void onSuccess3(List<GatheringContributionRankResponse> data) {
                mRefreshDataHelper.replaceItems(data);
                _loadRankDataFail.setValue(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                mRefreshDataHelper.resetWithError(msg);
                _loadRankDataFail.setValue(true);
            }

            @Override
            public void onError(PageInfo pageInfo) {
                mRefreshDataHelper.updatePagination(pageInfo);
            }
        });
    }
}
