/*
 * Loads daily sign-in data (the activity config, whether a claim is allowed, and reward progress)
 * and performs the claim, publishing each response through its own LiveData. Every request carries
 * a generation number. A response is published only if no newer request has started and the
 * logged-in user is the same as when the request began, so results from superseded requests or a
 * switched account are dropped silently and the LiveData keeps its old value. After a claim, its
 * follow-up refreshes reuse the claim's generation.
 */
package com.prinorex.fansjcc.viewmodel;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.data.request.NullBodyReq;
import com.prinorex.fansjcc.data.response.AppSignInRewardResp;
import com.prinorex.fansjcc.data.response.ClaimDailySignInResp;
import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.List;

public class DailySignInVM extends BaseViewModel {
    public AppLiveData<ApiResult<AppSignInRewardResp>> getAppSignInActivityConfigLiveData = new AppLiveData<>();
    public AppLiveData<ApiResult<ClaimDailySignInResp>> claimDailySignInLiveData = new AppLiveData<>();
    public AppLiveData<ApiResult<Boolean>> canClaimLiveData = new AppLiveData<>();
    public AppLiveData<ApiResult<List<RewardProgressResp>>> refreshDialogRewardProgressLiveData = new AppLiveData<>();

    /**
     * The user id captured when the current generation started; "" stands for logged out.
     */
    private String boundUserId = "";
    private int requestGeneration = 0;

    /**
     * Maps both logged-out and a null id to "", so the equals call in isCurrentGeneration never
     * receives null.
     */
    private String currentUserId() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return "";
        }
        String userId = LoginManager.getInstance().getCurrentUserId();
        return userId == null ? "" : userId;
    }

    private boolean isCurrentGeneration(int generation) {
        return generation == requestGeneration && boundUserId.equals(currentUserId());
    }

    /**
     * Every public request bumps the counter, which invalidates all requests still in flight. For
     * example, canClaim() takes generation 3, then getAppSignInActivityConfig() takes 4;
     * canClaim's late reply sees 3 != 4 and is dropped.
     */
    private int nextGeneration() {
        boundUserId = currentUserId();
        return ++requestGeneration;
    }

    public void getAppSignInActivityConfig() {
        getAppSignInActivityConfig(nextGeneration());
    }

    public void refreshDialogRewardProgress() {
        refreshDialogRewardProgress(nextGeneration());
    }

    /**
     * Both requests share one generation so that both results can be published; calling the two
     * public methods one after the other would drop the first one's result.
     */
    public void refreshForCurrentAccount() {
        boundUserId = currentUserId();
        int generation = ++requestGeneration;
        getAppSignInActivityConfig(generation);
        canClaim(generation);
    }

    public void canClaim() {
        canClaim(nextGeneration());
    }

    private void canClaim(int generation) {
        ApiServices.getUserService().canClaimSignIn().enqueue(new ResultCallBack<Boolean>() {
            @Override
            public void onResult(ApiResult<Boolean> apiResult) {
                if (!DailySignInVM.this.isCurrentGeneration(generation)) {
                    return;
                }
                canClaimLiveData.setValue(apiResult);
            }
        });
    }

    public void claimDailySignIn() {
        int generation = nextGeneration();
        ApiServices.getUserService().claimDailySignIn(new NullBodyReq()).enqueue(new ResultCallBack<ClaimDailySignInResp>() {
            @Override
            public void onResult(ApiResult<ClaimDailySignInResp> apiResult) {
                if (!DailySignInVM.this.isCurrentGeneration(generation)) {
                    return;
                }
                claimDailySignInLiveData.setValue(apiResult);
                // The follow-ups reuse this generation instead of calling nextGeneration, so all
                // three stay valid together and none of them cancels the others.
                refreshDialogRewardProgress(generation);
                getAppSignInActivityConfig(generation);
                canClaim(generation);
            }
        });
    }

    private void getAppSignInActivityConfig(int generation) {
        ApiServices.getUserService().getAppSignInReward().enqueue(new ResultCallBack<AppSignInRewardResp>() {
            @Override
            public void onResult(ApiResult<AppSignInRewardResp> apiResult) {
                if (!DailySignInVM.this.isCurrentGeneration(generation)) {
                    return;
                }
                getAppSignInActivityConfigLiveData.setValue(apiResult);
            }
        });
    }

    private void refreshDialogRewardProgress(int generation) {
        ApiServices.getUserService().getSignInRewardProgress().enqueue(new ResultCallBack<List<RewardProgressResp>>() {
            @Override
            public void onResult(ApiResult<List<RewardProgressResp>> apiResult) {
                if (!DailySignInVM.this.isCurrentGeneration(generation)) {
                    return;
                }
                refreshDialogRewardProgressLiveData.setValue(apiResult);
            }
        });
    }
}
