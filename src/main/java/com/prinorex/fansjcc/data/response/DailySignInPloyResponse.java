/*
 * Bundles a list of reward progress entries with two flags that describe the sign-in state.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class DailySignInPloyResponse {
    /**
     * The list is null until set, and the getter returns the stored reference itself.
     */
    private List<RewardProgressResp> rewardProgressRespList;
    /**
     * Primitive booleans default to false, so an unset canClaim or inActivity reads as false
     * rather than null.
     */
    private boolean canClaim;
    private boolean inActivity;

    public List<RewardProgressResp> getRewardProgressRespList() {
        return rewardProgressRespList;
    }

    public boolean isCanClaim() {
        return canClaim;
    }

    public boolean isInActivity() {
        return inActivity;
    }

    public void setCanClaim(boolean canClaim) {
        this.canClaim = canClaim;
    }

    public void setInActivity(boolean inActivity) {
        this.inActivity = inActivity;
    }

    public void setRewardProgressRespList(List<RewardProgressResp> rewardProgressRespList) {
        this.rewardProgressRespList = rewardProgressRespList;
    }
}
