/*
 * Maps ids, numeric codes and club authorization data to home page states and display strings.
 * resolveStatus and currentStatus read the current user from the LoginManager singleton, so their
 * result depends on login state at call time. The club checks build on one another: isClubStaff
 * combines isMember and isOwner, and isMember folds in isOffAccount. Each club check treats a null
 * response or null field as false.
 */
package com.prinorex.fansjcc.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.data.response.ClubAuthResp;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.enums.HomePageStatus;

public class HomePageUtils {

    /**
     * Status 0 maps to R.string.c7 and 1 to R.string.d7. Any other value, including negatives,
     * maps to R.string.e7.
     */
    public static String getStatusText(Context context, int status) {
        if (status == 0) {
            return context.getString(R.string.c7);
        } else if (status == 1) {
            return context.getString(R.string.d7);
        } else {
            return context.getString(R.string.e7);
        }
    }

    /**
     * Returns ERROR straight away only when both ids are empty. When signed in, a non-empty
     * celebrity id takes precedence over the user id. So a target with celebrity id A, viewed by a
     * user whose celebrity id is A, yields ACTOR_SELF without comparing user ids.
     */
    public static HomePageStatus resolveStatus(String targetUserId, String targetCelebrityId) {
        if (TextUtils.isEmpty(targetUserId) && TextUtils.isEmpty(targetCelebrityId)) {
            return HomePageStatus.ERROR;
        }
        
        boolean loggedIn = LoginManager.getInstance().isLoggedIn();
        if (loggedIn) {
            UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
            if (!TextUtils.isEmpty(targetCelebrityId)) {
                if (targetCelebrityId.equals(userInfo.getCelebrityId())) {
                    return HomePageStatus.ACTOR_SELF;
                } else {
                    return HomePageStatus.WATCH_ACTOR;
                }
            } else if (!TextUtils.isEmpty(targetUserId)) {
                if (targetUserId.equals(userInfo.getUserId())) {
                    return HomePageStatus.USER_SELF;
                } else {
                    return HomePageStatus.WATCH_USER;
                }
            }
            return HomePageStatus.ERROR;
        } else {
            // When signed out, only the presence of a celebrity id matters: any non-empty one
            // gives WATCH_ACTOR, otherwise WATCH_USER.
            return !TextUtils.isEmpty(targetCelebrityId) ? HomePageStatus.WATCH_ACTOR : HomePageStatus.WATCH_USER;
        }
    }

    public static HomePageStatus currentStatus() {
        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
        if (userInfo == null) return HomePageStatus.NOLOGIN;
        // A user with both ids counts as ACTOR_SELF. A user with neither id counts as NOLOGIN, the
        // same as a missing user.
        return !TextUtils.isEmpty(userInfo.getCelebrityId()) ? HomePageStatus.ACTOR_SELF : (!TextUtils.isEmpty(userInfo.getUserId()) ? HomePageStatus.USER_SELF : HomePageStatus.NOLOGIN);
    }

    public static String getCountText(Context context, int status) {
        return status == 1 ? context.getString(R.string.O8) : context.getString(R.string.J8);
    }

    public static boolean isClubStaff(ClubAuthResp clubAuthResp) {
        return isMember(clubAuthResp) || isOwner(clubAuthResp);
    }

    public static boolean isOwner(ClubAuthResp clubAuthResp) {
        return clubAuthResp != null && clubAuthResp.getRole() != null && clubAuthResp.getRole() == 2;
    }

    public static boolean isMember(ClubAuthResp clubAuthResp) {
        // Off-account responses count as members whatever their role. Otherwise role 0 is a
        // member, while role 2 is only an owner.
        return isOffAccount(clubAuthResp) || clubAuthResp != null && clubAuthResp.getRole() != null && clubAuthResp.getRole() == 0;
    }

    public static boolean isOffAccount(ClubAuthResp clubAuthResp) {
        return clubAuthResp != null && clubAuthResp.getOffAccount() != null && clubAuthResp.getOffAccount() == 1;
    }
}
