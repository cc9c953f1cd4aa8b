/*
 * Holds the state behind the fan contribution screens: the rank item, month rank id and sex read
 * from the launching Intent, two paging lists (personal and team), and two LiveData holders for
 * header data. Each refresh or load-more call reads the celebrity id from args, asks ApiServices
 * for one page, and routes the callback into the matching PagingList, which the fragments bind to
 * their views. The header calls publish their result to LiveData that the activity observes.
 * initParams must run first, because every request method dereferences args.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.local.FanContributionTodayData;
import com.prinorex.fansjcc.data.response.GetFanContributionRankDateResponse;
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse;
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.livedata.PagingList;

import java.util.ArrayList;
import java.util.List;

public class FanDKPViewModel extends BaseViewModel {

    /**
     * Personal rank rows. Its items list is what the personal fragment's adapter draws, and its
     * start page, next page and page size feed each personal request.
     */
    private final PagingList<GetFanContributionRankResponse.RankData> mPersonalRefreshDataHelper = new PagingList<>();

    /**
     * Team rank rows, used the same way as the personal list but filled only by teamRefresh and
     * teamLoadMore.
     */
    private final PagingList<GetFanContributionTeamRankResponse> mTeamRefreshDataHelper = new PagingList<>();

    /**
     * Null until initParams runs. It stays null if the extra is absent, since Gson returns null
     * for null input, and every request method calls args.getCelebrityId().
     */
    private GetMonthRankListResponse args;

    /**
     * Falls back to 0 when the Intent lacks the extra; it is sent with every rank and header
     * request.
     */
    private int monthRankId;

    /**
     * Falls back to 0 when absent; no request here sends it, and it is only read back through
     * getSex by the views.
     */
    private int sex;

    /**
     * Written with setValue, not postValue, so the callback that fills it must arrive on the main
     * thread; the activity observes it through the public field below.
     */
    private final MutableLiveData<GetFanContributionRankDateResponse> _getFanContributionRankDate = new MutableLiveData<>();

    public LiveData<GetFanContributionRankDateResponse> getFanContributionRankDate = _getFanContributionRankDate;

    /**
     * Filled by getFanContributionTeamRankDate, which calls the same endpoint as the personal
     * header but passes 1 instead of 0.
     */
    private final MutableLiveData<GetFanContributionRankDateResponse> _getFanContributionTeamRankDate = new MutableLiveData<>();

    public LiveData<GetFanContributionRankDateResponse> getFanContributionTeamRankDate = _getFanContributionTeamRankDate;


    public GetMonthRankListResponse getArgs() {
        return args;
    }

    public int getMonthRankId() {
        return monthRankId;
    }

    public int getSex() {
        return sex;
    }


    public PagingList<GetFanContributionRankResponse.RankData> getPersonalRefreshDataHelper() {
        return mPersonalRefreshDataHelper;
    }


    public PagingList<GetFanContributionTeamRankResponse> getTeamRefreshDataHelper() {
        return mTeamRefreshDataHelper;
    }


    /**
     * The rank item arrives as a JSON string and is parsed with Gson; the id and sex default to 0.
     * Call this before any request method, or args is still null.
     */
    public void initParams(Intent intent) {
        args = new Gson().fromJson(intent.getStringExtra("star_light_month_rank_item_data"), GetMonthRankListResponse.class);
        monthRankId = intent.getIntExtra("star_light_month_rank_id", 0);
        sex = intent.getIntExtra("star_light_month_sex", 0);
    }


    /**
     * Always returns exactly four rows in fixed order. Each row pairs a string-resource label with
     * a today value and a month value: starlight, fans number, group starlight, then activity
     * number.
     */
    public List<FanContributionTodayData> getContributionData(
            Context context,
            GetFanContributionRankDateResponse.ContributeVODTO data) {
        // The activity passes null before any response has arrived. In that case this yields four
        // rows of "0" and "0" instead of throwing.
        if (null == data) {
            data = new GetFanContributionRankDateResponse.ContributeVODTO();
            data.setTodayStarlight("0");
            data.setMonthStarlight("0");
            data.setTodayFansNum("0");
            data.setMonthFansNum("0");
            data.setTodayGroupStarlight("0");
            data.setMonthGroupStarlight("0");
            data.setTodayActivityNum("0");
            data.setMonthActivityNum("0");
        }
        List<FanContributionTodayData> list = new ArrayList<>();
        list.add(new FanContributionTodayData(
                context.getString(R.string.gh),
                data.getTodayStarlight(),
                data.getMonthStarlight()));
        list.add(new FanContributionTodayData(
                context.getString(R.string.fh),
                data.getTodayFansNum(),
                data.getMonthFansNum()));
        list.add(new FanContributionTodayData(
                context.getString(R.string.ih),
                data.getTodayGroupStarlight(),
                data.getMonthGroupStarlight()));
        list.add(new FanContributionTodayData(
                context.getString(R.string.hh),
                data.getTodayActivityNum(),
                data.getMonthActivityNum()));
        return list;
    }


    /**
     * Passes null as the request argument and leaves all result handling to the caller's callback.
     */
    public void getUserInfo(BaseCallBack<UserInfo> callBack) {
        ApiServices.getUserService().getUserInfo(null)
                .enqueue(callBack);
    }


    /**
     * Requests the first page from getStartPage and replaces the list on success. The trailing 0
     * is the value the personal calls send; the team calls send 1 in the same slot.
     */
    public void personalRefresh() {
        String actorId = args.getCelebrityId();
        ApiServices.getUserService().getFanContributionRankPage(
                        actorId,
                        monthRankId,
                        mPersonalRefreshDataHelper.getStartPage(),
                        mPersonalRefreshDataHelper.getPageSize(),
                        0)
                .enqueue(new DataCallBack<List<GetFanContributionRankResponse.RankData>>() {
                    @Override
                    public void onDataResult(List<GetFanContributionRankResponse.RankData> data, String msg) {
                        // replaceItems drops earlier pages, so a refresh never mixes old rows with
                        // new ones.
                        mPersonalRefreshDataHelper
                                .replaceItems(data);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        // This path receives a PageInfo rather than items and only updates
                        // pagination state.
                        mPersonalRefreshDataHelper
                                .updatePagination(pageInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failed refresh uses resetWithError, whereas a failed load-more uses
                        // handleError.
                        mPersonalRefreshDataHelper
                                .resetWithError(msg);
                    }
                });
    }


    /**
     * Sends the same request as personalRefresh but with getNextPage. Success appends, so rows
     * already shown stay in place.
     */
    public void personalLoadMore() {
        String actorId = args.getCelebrityId();
        ApiServices.getUserService().getFanContributionRankPage(
                        actorId,
                        monthRankId,
                        mPersonalRefreshDataHelper.getNextPage(),
                        mPersonalRefreshDataHelper.getPageSize(),
                        0)
                .enqueue(new DataCallBack<List<GetFanContributionRankResponse.RankData>>() {
                    @Override
                    public void onDataResult(List<GetFanContributionRankResponse.RankData> data, String msg) {
                        mPersonalRefreshDataHelper
                                .appendItems(data);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        mPersonalRefreshDataHelper
                                .updatePagination(pageInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Uses handleError rather than the resetWithError used on refresh, so the
                        // pages already loaded are not put through the refresh reset.
                        mPersonalRefreshDataHelper
                                .handleError(msg);
                    }
                });
    }


    /**
     * Team counterpart of personalRefresh: it requests the start page from
     * getFanContributionTeamRank with 1 in the final argument and replaces the team list on
     * success.
     */
    public void teamRefresh() {
        String actorId = args.getCelebrityId();
        ApiServices.getUserService().getFanContributionTeamRank(
                        actorId,
                        monthRankId,
                        mTeamRefreshDataHelper.getStartPage(),
                        mTeamRefreshDataHelper.getPageSize(),
                        1)
                .enqueue(new DataCallBack<List<GetFanContributionTeamRankResponse>>() {
                    @Override
                    public void onDataResult(List<GetFanContributionTeamRankResponse> data, String msg) {
                        mTeamRefreshDataHelper
                                .replaceItems(data);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        mTeamRefreshDataHelper
                                .updatePagination(pageInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mTeamRefreshDataHelper
                                .resetWithError(msg);
                    }
                });

    }


    /**
     * Team counterpart of personalLoadMore: it requests the next page and appends the result to
     * the team list.
     */
    public void teamLoadMore() {
        String actorId = args.getCelebrityId();
        ApiServices.getUserService().getFanContributionTeamRank(
                        actorId,
                        monthRankId,
                        mTeamRefreshDataHelper.getNextPage(),
                        mTeamRefreshDataHelper.getPageSize(),
                        1)
                .enqueue(new DataCallBack<List<GetFanContributionTeamRankResponse>>() {
                    @Override
                    public void onDataResult(List<GetFanContributionTeamRankResponse> data, String msg) {
                        mTeamRefreshDataHelper
                                .appendItems(data);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        mTeamRefreshDataHelper
                                .updatePagination(pageInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mTeamRefreshDataHelper
                                .handleError(msg);
                    }
                });
    }

    /**
     * Fetches header data for the personal tab, with 0 as the last argument, and publishes it. On
     * failure the LiveData keeps its previous value, so observers are not called.
     */
    public void getFanContributionRankDate() {
        String actorId = args.getCelebrityId();
        ApiServices.getUserService().getFanContributionRankDate(actorId,monthRankId,0)
                .enqueue(new BaseCallBack<GetFanContributionRankDateResponse>() {

                    @Override
                    public void onSuccess3(GetFanContributionRankDateResponse data) {
                        _getFanContributionRankDate.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    /**
     * Same request as getFanContributionRankDate with 1 as the last argument; the result goes to
     * the team LiveData.
     */
    public void getFanContributionTeamRankDate() {
        String actorId = args.getCelebrityId();
        ApiServices.getUserService().getFanContributionRankDate(actorId,monthRankId,1)
                .enqueue(new BaseCallBack<GetFanContributionRankDateResponse>() {

                    @Override
                    public void onSuccess3(GetFanContributionRankDateResponse data) {
                        _getFanContributionTeamRankDate.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

}
