/*
 * Loads recommended posts for discovery through one cursor endpoint and publishes them to separate
 * LiveData for logged-in and logged-out users. Logged-in requests page by nextCursor, while
 * logged-out requests always send a null cursor and are marked as refreshes. Both branches share
 * one token key, so a callback returns without publishing when verify fails for that key.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.post;

import com.dataeye.base.ui.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.data.response.RecommendPostListResponse;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.livedata.TokenStore;
import com.prinorex.fansjcc.api.ApiServices;

/**
 * 发现 - 推荐帖子
 */
public class MainFindPostVM extends BaseViewModel {


    public final MutableLiveData<ApiResult<RecommendPostListResponse>> unLoginPostsData =
            new MutableLiveData<ApiResult<RecommendPostListResponse>>();

    public final MutableLiveData<ApiResult<RecommendPostListResponse>> loginPostsData = new MutableLiveData<>();

    private final TokenStore markTagHelper = new TokenStore();
    /**
     * Null until the first logged-in success or a refresh sets it, and a refresh sets it to empty;
     * a non-refresh first call therefore sends null.
     */
    private String nextCursor;


    public void getRecommendPosts(boolean isRefresh) {
        if (isRefresh) nextCursor = "";
        final String token = markTagHelper.generate("getListRecommendPosts");
        if (LoginManager.getInstance().isLoggedIn()) {
            ApiServices.getUserService().listRecommendPostsByCursor(nextCursor).enqueue(new ResultCallBack<RecommendPostListResponse>() {

                @Override
                public void onResult(ApiResult<RecommendPostListResponse> data) {
                    if (!markTagHelper.verify("getListRecommendPosts", token)) return;
                    if (data.isSuccess() && data.getData() != null) {
                        // The cursor advances only on success with data, so after a failed page
                        // the next call sends the same cursor again.
                        nextCursor = data.getData().getNextCursor();
                    }
                    // Passes the caller's refresh flag to observers along with the result.
                    data.setRefresh(isRefresh);
                    loginPostsData.setValue(data);
                }

            });
        } else {
            ApiServices.getUserService().listRecommendPostsByCursor(null).enqueue(new ResultCallBack<RecommendPostListResponse>() {

                @Override
                public void onResult(final ApiResult<RecommendPostListResponse> data) {
                    if (!markTagHelper.verify("getListRecommendPosts", token)) return;
                    //  未登录时不带游标，始终按刷新处理
                    data.setRefresh(true);
                    unLoginPostsData.setValue(data);
                }

            });
        }
    }

}
