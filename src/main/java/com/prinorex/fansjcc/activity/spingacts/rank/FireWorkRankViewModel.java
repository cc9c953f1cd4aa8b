/*
 * A view model shared by the ranking activity and its tab fragments. It holds the parameters
 * parsed from the intent, a PagingList for personal ranks, a PagingList for team ranks, and
 * LiveData for the header counts and the latest personal response. Every request reads
 * args.getPlayletId, so initParams must run first. Refresh results replace a helper's items and
 * load-more results append to them. Failures go to the helper, except the header request, which
 * shows a toast.
 */
package com.prinorex.fansjcc.activity.spingacts.rank;

import android.content.Intent;

import com.dataeye.base.ui.BaseViewModel;
import com.google.gson.Gson;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.local.FireWorkRankParams;
import com.prinorex.fansjcc.data.response.DetailsCountResponse;
import com.prinorex.fansjcc.data.response.FireWorkPersonalRankResponse;
import com.prinorex.fansjcc.data.response.FireWorkTeamRankResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class FireWorkRankViewModel extends BaseViewModel {
    private FireWorkRankParams args;
    /**
     * The fragments bind their refresh layout, status view and adapter to these helpers. The view
     * model only passes results and errors into them.
     */
    private final PagingList<FireWorkPersonalRankResponse.FireWorkUser> mPersonalRefreshDataHelper = new PagingList<>();
    private final PagingList<FireWorkTeamRankResponse> mTeamRefreshDataHelper = new PagingList<>();

    /**
     * The field and the method below are both named getTopData. The activity observes this field,
     * and the personal fragment calls the method.
     */
    public final MutableLiveData<DetailsCountResponse> getTopData = new MutableLiveData<>();
    /**
     * This is set only by a successful personal refresh, and the value may be null. The activity
     * reads the user's own rank from it.
     */
    public final MutableLiveData<FireWorkPersonalRankResponse> getPersonalData = new MutableLiveData<>();

    public FireWorkRankParams getArgs() {
        return args;
    }

    public PagingList<FireWorkPersonalRankResponse.FireWorkUser> getPersonalRefreshDataHelper() {
        return mPersonalRefreshDataHelper;
    }

    public PagingList<FireWorkTeamRankResponse> getTeamRefreshDataHelper() {
        return mTeamRefreshDataHelper;
    }

    public void getTopData(){
        ApiServices.getUserService().getFireworkDetailsCount(args.getPlayletId()).enqueue(new BaseCallBack<DetailsCountResponse>() {
            @Override
            public void onFailed(int code, String failDesc) {
                ToastUtils2.showShort(failDesc);
            }

            @Override
            public void onSuccess3(DetailsCountResponse response) {
                // setValue must run on the main thread, so this relies on the callback being
                // delivered there.
                getTopData.setValue(response);
            }
        });
    }

    public void getUserInfo(BaseCallBack<UserInfo> callback) {
        // The caller's callback is enqueued directly, so success and failure handling are left
        // entirely to the caller.
        ApiServices.getUserService()
                .getLoginUserInfo()
                .enqueue(callback);
    }

    public void initParams(Intent intent) {
        // Parses the JSON string stored in the "params" extra. If the extra is absent, Gson
        // returns null for a null string and args stays null, while every request below reads from
        // args.
        args = new Gson().fromJson(intent.getStringExtra("params"), FireWorkRankParams.class);
    }

    public void personalLoadMore() {
        // Load-more asks for the helper's next page, where refresh uses the start page.
        ApiServices.getUserService().getFireworkPersonalRank(args.getPlayletId(), mPersonalRefreshDataHelper.getNextPage(), mPersonalRefreshDataHelper.getPageSize())
                .enqueue(new BaseCallBack<FireWorkPersonalRankResponse>() {

                    @Override
                    public void onFailed(int failCode, String failDesc) {
                        // A load-more failure goes to handleError, while a refresh failure goes to
                        // resetWithError.
                        mPersonalRefreshDataHelper.handleError(failDesc);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        super.onError(pageInfo);
                        // After the base handling, the page info passed to onError is given to the
                        // helper's pagination.
                        mPersonalRefreshDataHelper.updatePagination(pageInfo);
                    }

                    @Override
                    public void onSuccess3(FireWorkPersonalRankResponse result) {
                        // A null response still appends an empty list, so the helper finishes the
                        // load with no new rows.
                        if (result != null) {
                            mPersonalRefreshDataHelper.appendItems(result.getUserList());
                        } else {
                            mPersonalRefreshDataHelper.appendItems(new ArrayList<>());
                        }
                    }
                });
    }

    public void personalRefresh() {
        ApiServices.getUserService().getFireworkPersonalRank(args.getPlayletId(), mPersonalRefreshDataHelper.getStartPage(), mPersonalRefreshDataHelper.getPageSize())
                .enqueue(new BaseCallBack<FireWorkPersonalRankResponse>() {
                    @Override
                    public void onFailed(int failCode, String failDesc) {
                        mPersonalRefreshDataHelper.resetWithError(failDesc);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        super.onError(pageInfo);
                        mPersonalRefreshDataHelper.updatePagination(pageInfo);
                    }

                    @Override
                    public void onSuccess3(FireWorkPersonalRankResponse response) {
                        // The response is published before the null check, so observers can
                        // receive null. updateMyRankView in the activity handles that case.
                        getPersonalData.setValue(response);
                        if (response != null) {
                            // A refresh replaces the whole list, and a null response becomes an
                            // empty list.
                            mPersonalRefreshDataHelper.replaceItems(response.getUserList());
                        } else {
                            mPersonalRefreshDataHelper.replaceItems(new ArrayList<>());
                        }
                    }
                });
    }

    public void teamRefresh() {
        // The team list uses a fixed page size of 10 rather than the helper's page size. There is
        // no team load-more method here.
        ApiServices.getUserService().getFireworkTeamRank(args.getPlayletId(), mTeamRefreshDataHelper.getStartPage(), 10)
                .enqueue(new BaseCallBack<List<FireWorkTeamRankResponse>>() {
                    @Override
                    public void onFailed(int failCode, String failDesc) {
                        mTeamRefreshDataHelper.resetWithError(failDesc);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        super.onError(pageInfo);
                        // The server's page info is dropped and replaced by a new PageInfo that
                        // sets only the page size of 10.
                        PageInfo fixedPageInfo = new PageInfo();
                        fixedPageInfo.setPageSize(10);
                        mTeamRefreshDataHelper.updatePagination(fixedPageInfo);
                    }

                    @Override
                    public void onSuccess3(List<FireWorkTeamRankResponse> response) {
                        // The list from the response is passed straight to replaceItems without a
                        // null check.
                        mTeamRefreshDataHelper.replaceItems(response);
                    }
                });
    }
}
