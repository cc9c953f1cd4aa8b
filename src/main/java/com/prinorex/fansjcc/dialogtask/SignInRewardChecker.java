/*
 * Reports whether a sign-in reward response says an activity is running: true only for a non-null,
 * successful result whose data exists and whose isInActivity passes BooleanUtils.isTrue.
 */
package com.prinorex.fansjcc.dialogtask;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.AppSignInRewardResp;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.BooleanUtils;

public final class SignInRewardChecker {

    public static boolean isInActivityReward(@Nullable ApiResult<AppSignInRewardResp> result) {
        if (result == null || !result.isSuccess()) {
            return false;
        }
        AppSignInRewardResp data = result.getData();
        return data != null && BooleanUtils.isTrue(data.isInActivity());
    }
}
