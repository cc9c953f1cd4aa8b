/*
 * Loads three blocks for the honor part of discovery: the rank display, the user's follow summary
 * and a paged list of recommended actors, each published as an ApiResult in its own LiveData.
 * Guests get recommended actors from a club endpoint and logged-in users from a personal endpoint,
 * both paged by recommendActorsPageId with six per page. The follow and actor callbacks each carry
 * a token from markTagHelper and return without publishing when verify fails for their key.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.honor;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp;
import com.prinorex.fansjcc.data.response.MyFollowHomeResponse;
import com.prinorex.fansjcc.data.response.RecommendActorResponse;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.livedata.TokenStore;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.List;

public class MainFindHonorVM extends BaseViewModel {
    private static final int RECOMMEND_ACTOR_PAGE_SIZE = 6;
    private static final int HOME_FOLLOW_ACTOR_COUNT = 2;

    private final TokenStore markTagHelper = new TokenStore();
    /**
     * One-based page shared by both actor loaders; reset to 1 by loadRecommendActors(true) and by
     * each accepted follow-summary result.
     */
    private int recommendActorsPageId = 1;

    public final MutableLiveData<ApiResult<AppNewsRankDisplayResp>> rankDisplayData =
            new MutableLiveData<ApiResult<AppNewsRankDisplayResp>>();
    public final MutableLiveData<ApiResult<MyFollowHomeResponse>> myFollowHomeData =
            new MutableLiveData<ApiResult<MyFollowHomeResponse>>();
    public final MutableLiveData<ApiResult<List<RecommendActorResponse>>> recommendActorsData =
            new MutableLiveData<ApiResult<List<RecommendActorResponse>>>();

    private void loadGuestRecommendActors() {
        // Both actor loaders generate under the same key, so a guest request and a logged-in
        // request are checked against one shared key.
        final String token = markTagHelper.generate("loadRecommendActors");
        ApiServices.getUserService().getClubRecommendedActors(recommendActorsPageId, RECOMMEND_ACTOR_PAGE_SIZE)
                .enqueue(new BaseCallBack<List<RecommendActorResponse>>() {
                    @Override
                    public void onSuccess3(final List<RecommendActorResponse> data) {
                        if (!markTagHelper.verify("loadRecommendActors", token)) return;
                        // The guest endpoint gives bare data, so it is wrapped as code 200 with an
                        // empty message to match the ApiResult the logged-in path publishes;
                        // failures carry the server code and message with null data.
                        recommendActorsData.setValue(new ApiResult<>(200, "", data));
                    }

                    @Override
                    public void onFailed(final int code, final String msg) {
                        if (!markTagHelper.verify("loadRecommendActors", token)) return;
                        recommendActorsData.setValue(new ApiResult<>(code, msg, null));
                    }
                });
    }

    private void loadLoggedInRecommendActors() {
        final String token = markTagHelper.generate("loadRecommendActors");
        ApiServices.getUserService().getRecommendedActors(null, recommendActorsPageId, RECOMMEND_ACTOR_PAGE_SIZE)
                .enqueue(new ResultCallBack<List<RecommendActorResponse>>() {
                    @Override
                    public void onResult(final ApiResult<List<RecommendActorResponse>> result) {
                        if (!markTagHelper.verify("loadRecommendActors", token)) return;
                        recommendActorsData.setValue(result);
                    }
                });
    }

    /**
     * 排行榜展示数据
     */
    public void getAppNewsRankDisplay() {
        // There is no token check here, so every result that arrives is published.
        ApiServices.getUserService().getAppNewsRankDisplay().enqueue(new ResultCallBack<AppNewsRankDisplayResp>() {
            @Override
            public void onResult(final ApiResult<AppNewsRankDisplayResp> result) {
                rankDisplayData.setValue(result);
            }
        });
    }

    /**
     * 我的关注，未登录时发送 null
     */
    public void getMyFollowHome() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            // Null, not an ApiResult, is the logged-out signal that observers must handle.
            myFollowHomeData.setValue(null);
            return;
        }
        final String token = markTagHelper.generate("getMyFollowHome");
        ApiServices.getUserService().getMyFollowHome(HOME_FOLLOW_ACTOR_COUNT)
                .enqueue(new ResultCallBack<MyFollowHomeResponse>() {
                    @Override
                    public void onResult(final ApiResult<MyFollowHomeResponse> result) {
                        if (!markTagHelper.verify("getMyFollowHome", token)) return;
                        // A fresh follow summary restarts actor paging from page 1.
                        recommendActorsPageId = 1;
                        myFollowHomeData.setValue(result);
                    }
                });
    }

    /**
     * 推荐演员：reset 为 true 时重置分页
     */
    public void loadRecommendActors(boolean reset) {
        if (reset) {
            recommendActorsPageId = 1;
        }
        // The login state is read at call time, so the endpoint follows the current session.
        if (LoginManager.getInstance().isLoggedIn()) {
            loadLoggedInRecommendActors();
        } else {
            loadGuestRecommendActors();
        }
    }

    /**
     * 下一页推荐演员
     */
    public void refreshRecommendActors() {
        // Advances the page before loading; for example, page 1 becomes 2 and page 2 is requested
        // with a size of 6.
        recommendActorsPageId++;
        loadRecommendActors(false);
    }
}
