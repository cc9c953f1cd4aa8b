/*
 * Holds the state of a profile page that shows either an ordinary user or a celebrity, and fills
 * it from server calls whose results reach observers through LiveData pairs (a private mutable
 * field plus a public read-only alias). init must run first, since every request reads params, and
 * initData then starts the user branch or the celebrity branch according to homePageStatus. Some
 * successful responses chain further requests. User info leads on to the group name and the doll
 * cabinet check, and actor info leads on to the DIY guard station check. The cotton doll rank list
 * pages into a shared buffer that like and unlike results edit in place, with a generation counter
 * that drops stale pages. Growth task refreshes pass through a gate that coalesces overlapping
 * requests.
 */
package com.prinorex.fansjcc.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.response.ActorFansDataResponse;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.CottonDollsCancelCancelLikeRsq;
import com.prinorex.fansjcc.data.response.CottonDollsExperienceTaskListResp;
import com.prinorex.fansjcc.data.response.CottonDollsGuardDetailResp;
import com.prinorex.fansjcc.data.response.CottonDollsLikeResp;
import com.prinorex.fansjcc.data.response.CottonDollsLikeRsq;
import com.prinorex.fansjcc.data.response.CottonDollsRankListItem;
import com.prinorex.fansjcc.data.response.CottonDollsRankListResp;
import com.prinorex.fansjcc.data.response.CottonDollsRankListRsq;
import com.prinorex.fansjcc.data.response.DiyDollsMineResp;
import com.prinorex.fansjcc.data.response.DiyDollsStationStatsResp;
import com.prinorex.fansjcc.data.response.FansGroupItems;
import com.prinorex.fansjcc.data.response.FunsCircleDetailHeaderResp;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.doll.RankListUpdater;
import com.prinorex.fansjcc.doll.RankUtilsKt;
import com.prinorex.fansjcc.enums.HomePageStatus;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.navigation.HomePageUtils;
import com.prinorex.fansjcc.pagedata.PageInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.strategy.ActorRankBgStrategy;
import com.prinorex.fansjcc.strategy.DefaultActorRankBgStrategy;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页ViewModel
 */
public class HomePageViewModel extends BaseViewModel {
    /**
     * Rows requested per rank page; a page that returns fewer rows than this is taken as the last
     * page.
     */
    private static final int COTTON_RANK_PAGE_SIZE = 10;
    /**
     * Highest rank kept in the list. Rows ranked above it are filtered out and the buffer is cut
     * to this many rows.
     */
    private static final int COTTON_RANK_MAX_DISPLAY = 99;

    // 主页参数
    public HomePageParams params;
    // 主页类型
    public HomePageStatus homePageStatus;
    // 明星信息
    public ActorInfoResponse actorInfo;
    // 等级样式
    public ActorRankBgStrategy actorRankBgStrategy = new DefaultActorRankBgStrategy();

    /** 用户信息 */
    private final MutableLiveData<UserInfo> _getUserInfo = new MutableLiveData<>();
    /**
     * The public fields from here on are read-only views of the private MutableLiveData above
     * them, so only this class can publish values.
     */
    public LiveData<UserInfo> getUserInfo = _getUserInfo;

    /** 明星信息 */
    private final MutableLiveData<ActorInfoResponse> _getActorInfo = new MutableLiveData<>();
    public LiveData<ActorInfoResponse> getActorInfo = _getActorInfo;

    /** 获取用户在本团信息 */
    private final MutableLiveData<FunsCircleDetailHeaderResp> _getUserAtClubInfo = new MutableLiveData<>();
    public LiveData<FunsCircleDetailHeaderResp> getUserAtClubInfo = _getUserAtClubInfo;

    /** 粉丝关注 */
    private final MutableLiveData<Boolean> _fanDomFollow = new MutableLiveData<>();
    public LiveData<Boolean> fanDomFollow = _fanDomFollow;

    /** 是否显示粉丝群帖子 */
    private final MutableLiveData<Boolean> _showFanDomPost = new MutableLiveData<>();
    public LiveData<Boolean> showFanDomPost = _showFanDomPost;

    /**
     * TA的小棉花 Banner 是否展示（请求 DIY 主页后，在 created 为 true 时为 true）。
     */
    private final MutableLiveData<Boolean> _taDollCabinetVisible =
            new MutableLiveData<>(false);
    public LiveData<Boolean> taDollCabinetVisible = _taDollCabinetVisible;
    /**
     * Public flag that this class neither reads nor writes; only code outside it uses it.
     */
    public boolean taDollCabinetTabAdded = false;

    /**
     * DIY 守护站 Tab 是否展示（明星主页 DIY 统计里 totalGuardCount &gt; 0 时为 true）。
     */
    private final MutableLiveData<Boolean> _diyGuardStationVisible =
            new MutableLiveData<>(false);
    public LiveData<Boolean> diyGuardStationVisible = _diyGuardStationVisible;
    public boolean diyGuardStationTabAdded = false;
    /**
     * Last tab title passed to showBottomFandomPost.
     */
    public String currTabTitle;

    /** 明星-粉丝数据 */
    private final MutableLiveData<ActorFansDataResponse> _getFansData = new MutableLiveData<>();
    public LiveData<ActorFansDataResponse> getFansData = _getFansData;
    /** 明星信息接口调用状态 */
    private final MutableLiveData<Boolean> _actorInfoStatsFailed = new MutableLiveData<>();
    public LiveData<Boolean> actorInfoStatsFailed = _actorInfoStatsFailed;
    /** 明星-粉丝数据接口调用状态 */
    private final MutableLiveData<Boolean> _fansDataStatsFailed = new MutableLiveData<>();
    public LiveData<Boolean> fansDataStatsFailed = _fansDataStatsFailed;

    private final MutableLiveData<String> _getMyGroupName = new MutableLiveData<>();
    /**
     * Set to null on failure, so observers also see a value when the request fails.
     */
    public LiveData<String> getMyGroupName = _getMyGroupName;

    /** 获取粉丝分组 */
    public MutableLiveData<List<FansGroupItems>> groupList = new MutableLiveData<>();
    /** 粉丝分组接口失败错误提示 */
    public MutableLiveData<String> errGroupList = new MutableLiveData<>();
    /**
     * Receives the PageInfo passed to the group list request's onError.
     */
    public MutableLiveData<PageInfo> groupListPage = new MutableLiveData<>();

    /** 棉花娃娃-守护详情 */
    private final MutableLiveData<CottonDollsGuardDetailResp> _cottonDollsGuardDetail =
            new MutableLiveData<>();
    public LiveData<CottonDollsGuardDetailResp> cottonDollsGuardDetail = _cottonDollsGuardDetail;

    /** 棉花娃娃 - 排行榜列表 */
    private final MutableLiveData<List<CottonDollsRankListItem>> _cottonDollsRankList =
            new MutableLiveData<>();
    public LiveData<List<CottonDollsRankListItem>> cottonDollsRankList = _cottonDollsRankList;
    /** 棉花娃娃 - 我的排名 */
    private final MutableLiveData<CottonDollsRankListItem> _cottonDollsMyRank =
            new MutableLiveData<>();
    public LiveData<CottonDollsRankListItem> cottonDollsMyRank = _cottonDollsMyRank;
    /** 棉花娃娃 - 排行榜是否有更多分页 */
    private final MutableLiveData<Boolean> _cottonDollsRankHasMore = new MutableLiveData<>();
    public LiveData<Boolean> cottonDollsRankHasMore = _cottonDollsRankHasMore;

    /** 棉花娃娃 - 成长任务 */
    private final MutableLiveData<CottonDollsExperienceTaskListResp> _cottonDollsExperienceTaskList =
            new MutableLiveData<>();
    public LiveData<CottonDollsExperienceTaskListResp> cottonDollsExperienceTaskList =
            _cottonDollsExperienceTaskList;
    /**
     * 成长任务刷新闸门；latestGrowthTaskCelebrityId 为最近一次请求刷新的目标 celebrityId。
     */
    private final GrowthTaskRefreshGate cottonGrowthTaskRefreshGate =
            new GrowthTaskRefreshGate();
    /**
     * Volatile because a callback may read it on a different thread from the caller that wrote it.
     * Only non-empty ids are stored here, since getCottonDollsExperienceTaskList returns before
     * assigning when the id is empty.
     */
    private volatile String latestGrowthTaskCelebrityId;
    /**
     * Rank rows accumulated over every page of the current rank type and generation, capped at
     * COTTON_RANK_MAX_DISPLAY. The like and unlike callbacks edit it in place, and observers only
     * ever receive copies of it.
     */
    private final List<CottonDollsRankListItem> cottonRankBuffer = new ArrayList<>();
    /** 排行榜：当前请求的榜单类型 */
    private int cottonCurrentRankType = -1;
    /**
     * One-based page to request next. It advances only after a successful page that reports more
     * data.
     */
    private int cottonNextRankPageId = 1;
    /**
     * Blocks a second page request while one is in flight. A reset or a type switch clears it, so
     * a new list can start even while an old response is still pending.
     */
    private boolean cottonRankLoading;
    /** 排行榜：列表代次，重置或切换榜单时递增 */
    private int cottonRankGeneration;

    /**
     * 从 Intent 解析主页入参
     */
    public void init(Intent intent) {
        // A missing extra yields null, which the next check replaces with empty params so later
        // calls never see a null params.
        params = (HomePageParams) intent.getSerializableExtra("params");
        if (params == null) {
            params = new HomePageParams(null, null);
        }
        // 解析主页状态
        homePageStatus = HomePageUtils.resolveStatus(params.getUserId(), params.getCelebrityId());
        // Replaces the default strategy assigned at construction with the one ViewBinder builds
        // from a null argument.
        actorRankBgStrategy = ViewBinder.createLevelStyle(null);
    }

    /**
     * Both ids have to be empty for the profile to count as missing. For example, userId "" with
     * celebrityId "42" returns false, and the page loads as a celebrity page.
     */
    public boolean isProfileParamsMissing() {
        if (params == null) {
            return true;
        }
        return TextUtils.isEmpty(params.getUserId()) && TextUtils.isEmpty(params.getCelebrityId());
    }

    /**
     * 初始化ViewModel数据
     */
    public void initData() {
        // Returns before any request when there is nothing to load. Any status other than the two
        // handled below also starts no request.
        if (isProfileParamsMissing()) {
            return;
        }
        if (homePageStatus == HomePageStatus.WATCH_USER) {
            getUserInfo();
        } else if (homePageStatus == HomePageStatus.WATCH_ACTOR) {
            // 先把接口调用状态置为false
            _actorInfoStatsFailed.setValue(false);
            // Both failure flags are cleared before the requests go out, so an error shown from an
            // earlier load disappears while this load is pending.
            _fansDataStatsFailed.setValue(false);
            // The three celebrity requests are sent independently, and their callbacks may arrive
            // in any order.
            getActorInfo();
            // 获取用户在本团信息
            getUserAtClubInfo();
            getFansData();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Uses setValue in its callbacks, so these callbacks have to arrive on the main thread, as
        // LiveData requires.
        ApiServices.getInstance().getUserInfo(params.getUserId())
                .subscribe(new BaseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess3(UserInfo data) {
                        _getUserInfo.setValue(data);
                        // The group name and the doll cabinet check are requested only after user
                        // info succeeds. If user info fails, neither request is sent.
                        getMyGroupName();
                        if (homePageStatus == HomePageStatus.WATCH_USER) {
                            checkTaDollCabinetVisibility();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    /**
     * 获取明星信息
     */
    private void getActorInfo() {
        ApiServices.getInstance().getActorInfo(params.getCelebrityId())
                .subscribe(new BaseCallBack<ActorInfoResponse>() {
                    @Override
                    public void onSuccess3(ActorInfoResponse data) {
                        actorInfo = data;
                        // Copies the actor's userId into params only when the page was opened
                        // without one. Later calls that read params.getUserId, such as
                        // getMyGroupName, then target the actor's own account.
                        if (actorInfo != null && !TextUtils.isEmpty(actorInfo.getUserId())) {
                            if (params != null && TextUtils.isEmpty(params.getUserId())) {
                                params.setUserId(actorInfo.getUserId());
                            }
                        }
                        _actorInfoStatsFailed.setValue(false);
                        _getActorInfo.setValue(data);
                        // Checks the status again because resetParams may have changed it while
                        // the request was pending.
                        if (homePageStatus == HomePageStatus.WATCH_ACTOR) {
                            checkDiyGuardStationVisibility();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        _actorInfoStatsFailed.setValue(true);
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    /**
     * 获取用户在本团信息
     */
    public void getUserAtClubInfo() {
        // Logged out, or no user loaded: no request is sent. userAtClubInfo then stays unset, so
        // isShowBottomFandomPost returns false.
        if (!LoginManager.getInstance().isLoggedIn() || LoginManager.getInstance().getCurrentUser() == null) {
            return;
        }
        // The current user's id has to be a decimal number for Long.parseLong. A failed response
        // is ignored, which keeps the previous club info.
        ApiServices.getInstance().getUserAtClubInfo(Long.parseLong(LoginManager.getInstance().getCurrentUser().getUserId()),
                        params.getCelebrityId())
                .subscribe(new DataCallBack<FunsCircleDetailHeaderResp>() {
                    @Override
                    public void onDataResult(FunsCircleDetailHeaderResp data, String msg) {
                        _getUserAtClubInfo.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    /**
     * 获取粉丝数据
     */
    private void getFansData() {
        ApiServices.getInstance().getActorFansData(params.getCelebrityId())
                .subscribe(new BaseCallBack<ActorFansDataResponse>() {
                    @Override
                    public void onSuccess3(ActorFansDataResponse data) {
                        _fansDataStatsFailed.setValue(false);
                        _getFansData.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        _fansDataStatsFailed.setValue(true);
                    }
                });
    }

    /**
     * 关注明星
     */
    public void follow() {
        ApiServices.getInstance().followActor(params.getCelebrityId())
                .subscribe(new BaseCallBack<Object>() {
                    @Override
                    public void onSuccess3(Object data) {
                        ToastUtils2.showShort("关注成功");
                        // The follow flag is only ever set to true in this class. Nothing here
                        // publishes false.
                        _fanDomFollow.setValue(true);
                        // Broadcasts the follow to other screens under the
                        // "star_light_honor_follow" key, with the followed celebrity id as the
                        // last field.
                        ActivityEventBus.getInstance().publish("star_light_honor_follow",
                                new EventPayload<>(new StarLightHonorFollowResult(
                                        -1,
                                        true,
                                        params.getCelebrityId()
                                )));
                        // Reloads actor info so the page shows the new follow state. This also
                        // runs the DIY guard station check again.
                        getActorInfo();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }
                });
    }


    /**
     * Trims before parsing, so " 123 " gives 123. Any exception, from text that isn't a number or
     * from a null argument, gives null instead of being thrown, and that null is passed into the
     * rank request as it is.
     */
    private static Long parseCelebrityIdLong(String celebrityIdStr) {
        try {
            return Long.parseLong(celebrityIdStr.trim());
        } catch (Exception ignored) {
            return null;
        }
    }

    public void getCottonDollsGuardDetail(String celebrityIdStr) {
        if (TextUtils.isEmpty(celebrityIdStr)) {
            return;
        }
        ApiServices.getInstance().getCottonDollsGuardDetail(celebrityIdStr)
                .subscribe(new BaseCallBack<CottonDollsGuardDetailResp>() {
                    @Override
                    public void onSuccess3(CottonDollsGuardDetailResp data) {
                        // Uses postValue, so the new detail reaches observers later on the main
                        // thread rather than at once.
                        _cottonDollsGuardDetail.postValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    /**
     * Records the newest requested id before asking the gate. A refused call still leaves its id
     * to be fetched when the running refresh finishes.
     */
    public void getCottonDollsExperienceTaskList(String celebrityIdStr) {
        if (TextUtils.isEmpty(celebrityIdStr)) {
            return;
        }
        latestGrowthTaskCelebrityId = celebrityIdStr;
        // When the gate refuses, a refresh is already in flight and this call sends no request of
        // its own.
        if (!cottonGrowthTaskRefreshGate.tryBegin()) {
            return;
        }
        requestCottonDollsExperienceTaskList(celebrityIdStr);
    }

    private void requestCottonDollsExperienceTaskList(String celebrityIdStr) {
        ApiServices.getInstance().getCottonDollsExperienceTasks(celebrityIdStr)
                .subscribe(new BaseCallBack<CottonDollsExperienceTaskListResp>() {
                    @Override
                    public void onSuccess3(CottonDollsExperienceTaskListResp data) {
                        // Posts the data only when the gate says PUBLISH. Otherwise the finishing
                        // step has already sent a follow-up request for the latest id, and this
                        // response is dropped.
                        if (finishCottonDollsExperienceTaskRefresh()) {
                            _cottonDollsExperienceTaskList.postValue(data);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                        // A failure also goes through the finishing step, so a refresh queued
                        // behind the failed one still gets sent.
                        finishCottonDollsExperienceTaskRefresh();
                    }
                });
    }

    /**
     * Returns true only when the gate reports PUBLISH. In any other case it sends a new request
     * for the most recent id, or calls complete again if no id is recorded, and returns false so
     * the caller drops its data.
     */
    private boolean finishCottonDollsExperienceTaskRefresh() {
        if (cottonGrowthTaskRefreshGate.complete() == GrowthTaskRefreshGate.Completion.PUBLISH) {
            return true;
        }
        String pendingCelebrityId = latestGrowthTaskCelebrityId;
        if (TextUtils.isEmpty(pendingCelebrityId)) {
            cottonGrowthTaskRefreshGate.complete();
            return false;
        }
        requestCottonDollsExperienceTaskList(pendingCelebrityId);
        return false;
    }

    public void getMyGroupName(){
        // Reads params.getUserId at call time. That value may be the one that actor info filled
        // in.
        ApiServices.getInstance().getMyGroupName(params.getUserId())
                .subscribe(new BaseCallBack<String>() {
                    @Override
                    public void onSuccess3(String data) {
                        _getMyGroupName.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        _getMyGroupName.setValue(null);
                    }
                });
    }

    /**
     * Results, error messages and page info go to three separate public LiveData through
     * postValue. Observers have to watch all three to follow a single request.
     */
    public void groupList(long userId, int currPage, int pageSize) {
        ApiServices.getInstance().getGroupList(userId, currPage, pageSize)
                .subscribe(new BaseCallBack<List<FansGroupItems>>() {
                    @Override
                    public void onSuccess3(List<FansGroupItems> data) {
                        groupList.postValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        errGroupList.postValue(msg);
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        super.onError(pageInfo);
                        groupListPage.postValue(pageInfo);
                    }
                });
    }

    /**
     * 重置入参
     *
     * @param userId      用户id
     * @param celebrityId 明星id
     */
    public void resetParams(String userId, String celebrityId) {
        // Replaces the ids and the resolved status only. It starts no request, and it leaves
        // actorInfo and every published LiveData value as they are, so callers have to reload, for
        // example through initData.
        params = new HomePageParams(userId, celebrityId);
        homePageStatus = HomePageUtils.resolveStatus(params.getUserId(), params.getCelebrityId());
    }

    /**
     * Loads the next page of the given rank type. Passing reset=true or a different type discards
     * the buffer and starts again at page 1. Calls made while a page is still loading for the same
     * list are ignored.
     */
    public void cottonDollsRankList(String celebrityIdStr, int rankType, boolean reset) {
        if (TextUtils.isEmpty(celebrityIdStr)) {
            return;
        }
        if (reset || cottonCurrentRankType != rankType) {
            cottonRankBuffer.clear();
            cottonNextRankPageId = 1;
            cottonRankLoading = false;
            // Raising the generation marks every pending response as stale. Their callbacks
            // compare against it and return without touching the buffer or the loading flag.
            cottonRankGeneration++;
        }
        if (cottonRankLoading) {
            return;
        }
        cottonCurrentRankType = rankType;
        int page = cottonNextRankPageId;
        CottonDollsRankListRsq rsq = new CottonDollsRankListRsq(
                rankType,
                parseCelebrityIdLong(celebrityIdStr),
                page,
                COTTON_RANK_PAGE_SIZE
        );
        cottonRankLoading = true;
        // Captured per request so the callbacks can tell whether the list was reset after this
        // request went out.
        final int generation = cottonRankGeneration;
        ApiServices.getInstance().getCottonDollsRankList(rsq)
                .subscribe(new BaseCallBack<CottonDollsRankListResp>() {
                    @Override
                    public void onSuccess3(CottonDollsRankListResp resp) {
                        if (generation != cottonRankGeneration) {
                            return;
                        }
                        cottonRankLoading = false;
                        // A null rank list is treated as an empty page, which also makes hasMore
                        // false below.
                        List<CottonDollsRankListItem> pageList =
                                resp.getRankList() != null
                                        ? resp.getRankList()
                                        : new ArrayList<>();
                        List<CottonDollsRankListItem> filterItem =
                                filterRankWithinTop99(pageList);
                        // Only rows ranked 1 to 99 are added. The hasMore check below still uses
                        // the unfiltered page size.
                        cottonRankBuffer.addAll(filterItem);
                        // 去除超过99名的item
                        if(cottonRankBuffer.size() > COTTON_RANK_MAX_DISPLAY){
                            // Copies the first 99 rows before clearing the buffer. subList is a
                            // view backed by the buffer, so clearing the buffer first would break
                            // it. For example, 90 buffered rows plus a full page of 10 gives 100,
                            // which is cut to 99.
                            List<CottonDollsRankListItem> sublist = new ArrayList<>(cottonRankBuffer.subList(0, COTTON_RANK_MAX_DISPLAY));
                            cottonRankBuffer.clear();
                            cottonRankBuffer.addAll(sublist);
                        }
                        // The caller's own rank comes from the latest page's response and replaces
                        // any earlier value.
                        _cottonDollsMyRank.postValue(resp.getMyRank());

                        // Publishes a copy, so observers never hold the buffer that later pages
                        // and like updates change.
                        _cottonDollsRankList.postValue(new ArrayList<>(cottonRankBuffer));

                        // 已满99名或本页不足一页时无更多数据
                        boolean hasMore =
                                cottonRankBuffer.size() < COTTON_RANK_MAX_DISPLAY
                                        && pageList.size() >= COTTON_RANK_PAGE_SIZE;
                        _cottonDollsRankHasMore.postValue(hasMore);
                        if (hasMore) {
                            // The page id moves forward only when more data is expected. After a
                            // failure it stays the same, so the next call asks for the same page
                            // again.
                            cottonNextRankPageId = page + 1;
                        }
                    }

                    @Override
                    public void onError(PageInfo pageInfo) {
                        super.onError(pageInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (generation != cottonRankGeneration) {
                            return;
                        }
                        // Clears the loading flag without moving the page id, so a later call with
                        // reset=false retries the page that failed.
                        cottonRankLoading = false;
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    /**
     * Keeps a row only when RankUtilsKt.parseRank turns its rank text into a value from 1 to 99.
     * Null rows, rows whose rank text parses to null, and rows outside that range are dropped, and
     * the order is kept. A null list gives an empty list.
     */
    private static List<CottonDollsRankListItem> filterRankWithinTop99(
            List<CottonDollsRankListItem> pageList) {
        List<CottonDollsRankListItem> out = new ArrayList<>();
        if (pageList == null) {
            return out;
        }
        for (CottonDollsRankListItem item : pageList) {
            if (item == null) {
                continue;
            }
            Integer rank = RankUtilsKt.parseRank(item.getRankStr());
            if (rank != null && rank >= 1 && rank <= COTTON_RANK_MAX_DISPLAY) {
                out.add(item);
            }
        }
        return out;
    }

    @Nullable
    public CottonDollsRankListItem getCottonDollsMyRankValue() {
        // Because the rank callbacks use postValue, this can still return the previous value right
        // after a post.
        return _cottonDollsMyRank.getValue();
    }

    /**
     * Does nothing without a celebrity id. On success it applies the server's like count and liked
     * flag to the matching buffered row and to a copy of the caller's own rank. It then publishes
     * both so the list and the header stay in step.
     */
    public void cottonDollsLikeRankRow(int rankType, long rankId, String celebrityIdStr) {
        if (TextUtils.isEmpty(celebrityIdStr)) {
            return;
        }
        CottonDollsLikeRsq rsq = new CottonDollsLikeRsq(
                rankType,
                rankId,
                celebrityIdStr
        );
        ApiServices.getInstance().likeCottonDolls(rsq)
                .subscribe(new BaseCallBack<CottonDollsLikeResp>() {
                    @Override
                    public void onSuccess3(CottonDollsLikeResp resp) {
                        // A null response leaves the buffer and the rank values unchanged.
                        if (resp == null) {
                            return;
                        }
                        RankListUpdater.updateLikeState(
                                cottonRankBuffer,
                                rankId,
                                resp.getLikeCount(),
                                resp.getLiked());
                        CottonDollsRankListItem nextMy = RankListUpdater.updatedLikeCopy(
                                getCottonDollsMyRankValue(),
                                rankId,
                                resp.getLikeCount(),
                                resp.getLiked());
                        // A null copy leaves the current value as it is.
                        if (nextMy != null) {
                            _cottonDollsMyRank.postValue(nextMy);
                        }
                        _cottonDollsRankList.postValue(new ArrayList<>(cottonRankBuffer));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(
                                TextUtils.isEmpty(msg)
                                        ? RApplication.getAppContext().getString(R.string.cotton_dolls_like_failed)
                                        : msg);
                    }
                });
    }

    /**
     * Mirrors the like flow, but takes no counts from the server. Any successful response
     * decrements the row and the caller's own rank, whatever Boolean it carries.
     */
    public void cottonDollsCancelLikeRankRow(int rankType, long rankId, String celebrityIdStr) {
        if (TextUtils.isEmpty(celebrityIdStr)) {
            return;
        }
        CottonDollsCancelCancelLikeRsq rsq = new CottonDollsCancelCancelLikeRsq(
                rankType,
                rankId,
                celebrityIdStr
        );
        ApiServices.getInstance().cancelCottonDollsLike(rsq)
                .subscribe(new BaseCallBack<Boolean>() {
                    @Override
                    public void onSuccess3(Boolean data) {
                        RankListUpdater.decrementLikeCount(cottonRankBuffer, rankId);
                        CottonDollsRankListItem nextMy = RankListUpdater.decrementedLikeCopy(
                                getCottonDollsMyRankValue(),
                                rankId);
                        if (nextMy != null) {
                            _cottonDollsMyRank.postValue(nextMy);
                        }
                        // Publishes a fresh copy of the buffer so observers see the decremented
                        // count.
                        _cottonDollsRankList.postValue(new ArrayList<>(cottonRankBuffer));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(
                                TextUtils.isEmpty(msg)
                                        ? RApplication.getAppContext().getString(R.string.cotton_dolls_cancel_like_failed)
                                        : msg);
                    }
                });
    }

    /**
     * 请求 DIY 主页；
     * {@code created == true} 时展示 TA 的小棉花 Banner。
     * 使用主页入参中的 userId。
     */
    private void checkTaDollCabinetVisibility() {
        // Only called from the user info callback in the WATCH_USER status. An empty user id hides
        // the banner without sending a request.
        String taUserId = params == null ? null : params.getUserId();
        if (TextUtils.isEmpty(taUserId)) {
            _taDollCabinetVisible.setValue(false);
            return;
        }
        ApiServices.getInstance().getUserDoll(taUserId, null)
                .subscribe(new BaseCallBack<DiyDollsMineResp>() {
                    @Override
                    public void onSuccess3(DiyDollsMineResp data) {
                        _taDollCabinetVisible.setValue(shouldShowTaDollCabinet(data));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failed request also hides the banner instead of leaving it unchanged.
                        _taDollCabinetVisible.setValue(false);
                    }
                });
    }

    private boolean shouldShowTaDollCabinet(DiyDollsMineResp data) {
        // A null response or a null created flag counts as false, so the banner shows only when
        // the server explicitly returns true.
        return data != null && Boolean.TRUE.equals(data.getCreated());
    }

    /**
     * 请求 DIY 守护站统计；
     * 当 {@link DiyDollsStationStatsResp#getTotalGuardCount()} &gt; 0 时在主页 Tab 中展示 DIY 守护站。
     */
    private void checkDiyGuardStationVisibility() {
        // Only called after actor info succeeds on a celebrity page, by which time params holds
        // the celebrity id the page was opened with.
        String celebrityIdStr = params == null ? null : params.getCelebrityId();
        if (TextUtils.isEmpty(celebrityIdStr)) {
            _diyGuardStationVisible.setValue(false);
            return;
        }
        // Queries station statistics by celebrity only, with the first argument left null.
        ApiServices.getInstance().getDollStationStats(null, celebrityIdStr)
                .subscribe(new BaseCallBack<DiyDollsStationStatsResp>() {
                    @Override
                    public void onSuccess3(DiyDollsStationStatsResp data) {
                        _diyGuardStationVisible.setValue(shouldShowDiyGuardStation(data));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Hides the tab on any failure.
                        _diyGuardStationVisible.setValue(false);
                    }
                });
    }

    private boolean shouldShowDiyGuardStation(DiyDollsStationStatsResp data) {
        // A null response or a null count gives false. So does 0, while 1 or more shows the tab.
        Long total = data == null ? null : data.getTotalGuardCount();
        return total != null && total > 0L;
    }

    /**
     * 是否显示底部粉丝群入口。
     *
     * @param context    上下文
     * @param currTabTitle 当前 Tab 标题
     * @return 满足“已登录 + 有粉丝群数据 + 当前为粉丝群 Tab”时返回 true
     */
    public boolean isShowBottomFandomPost(Context context, String currTabTitle) {
        // A null tab title never equals the resource string, so it counts as not being the fandom
        // tab.
        boolean isNotFanDomTab = !context.getString(R.string.home_page_tab_fandom).equals(currTabTitle);
        // Reads the last value delivered by getUserAtClubInfo. While that request is pending, or
        // after it was skipped because no user is logged in, this is null and the entry stays
        // hidden.
        FunsCircleDetailHeaderResp userAtClubInfo = getUserAtClubInfo.getValue();
        return LoginManager.getInstance().isLoggedIn() && userAtClubInfo != null && !isNotFanDomTab;
    }

    public void showBottomFandomPost(Context context, String currTabTitle) {
        boolean showBottomFandomPost = isShowBottomFandomPost(context, currTabTitle);
        // Records the tab title every time, even when the entry ends up hidden.
        this.currTabTitle = currTabTitle;
        // Uses setValue, so this method has to be called on the main thread.
        _showFanDomPost.setValue(showBottomFandomPost);
    }
}
