/*
 * Runs a fan-club check-in for one celebrity and spreads its result. checkInIfNeeded first asks
 * for follow info. When the server says the user already checked in, it publishes the streak days
 * and reports fromFollowInfo true without calling check-in; otherwise, or when that lookup fails,
 * it calls the check-in API. CheckInRequestCallback and FollowQueryCallback handle the reply and
 * come back through onCheckInSucceeded, which shows a toast and a days dialog, or
 * reportCheckInResult, which shows only the toast. Both publish the days on ActivityEventBus under
 * star_light_honor_check_in before calling the optional callback.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.response.ActorFollowInfoResp;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

public final class CheckInHelper {

    public interface CheckInCallback {
        /**
         * fromFollowInfo is true only when no check-in request was made, and response is then
         * null. dialogShown tells whether the days dialog opened.
         */
        void onCheckInResult(boolean fromFollowInfo, @Nullable Integer checkinDays,
                             @Nullable CheckInResponse response, boolean dialogShown);

        void onFail(int code, String message);
    }

    public interface FollowCallback {
        void onFollowInfo(ActorFollowInfoResp resp);

        void onFail(int code, String message);
    }
    /**
     * Skips the follow-info lookup and does not check for an empty celebrityId.
     */
    public static void checkIn(Context context, String celebrityId, @Nullable String name,
                               @Nullable CheckInCallback callback) {
        requestCheckIn(context, celebrityId, name, callback);
    }

    public static void checkInIfNeeded(Context context, String celebrityId, @Nullable String name,
                                       @Nullable CheckInCallback callback) {
        // An empty id fails with code -1 before any network call.
        if (TextUtils.isEmpty(celebrityId)) {
            if (callback != null) {
                callback.onFail(-1, "celebrityId empty");
            }
            return;
        }
        fetchFollowInfo(celebrityId, new FollowCallback() {
            @Override
            public void onFollowInfo(ActorFollowInfoResp resp) {
                if (BooleanUtils.isTrue(resp.getAlreadyCheckInFlag())) {
                    Integer days = resp.getContinueCheckinDays();
                    postCheckInDays(celebrityId, days);
                    if (callback != null) {
                        callback.onCheckInResult(true, days, null, false);
                    }
                    return;
                }
                checkIn(context, celebrityId, name, callback);
            }

            // A failed lookup does not block check-in; the request is tried anyway.
            @Override
            public void onFail(int code, String message) {
                checkIn(context, celebrityId, name, callback);
            }
        });
    }

    public static void fetchFollowInfo(String celebrityId, FollowCallback callback) {
        if (TextUtils.isEmpty(celebrityId)) {
            if (callback != null) {
                callback.onFail(-1, "celebrityId empty");
            }
            return;
        }
        ApiServices.getUserService().getActorFollowInfo(celebrityId).enqueue(new BaseCallBack<ActorFollowInfoResp>() {
            @Override
            public void onSuccess3(ActorFollowInfoResp resp) {
                if (callback != null) {
                    // A null body becomes an empty response object, so onFollowInfo gets a
                    // non-null argument from this method.
                    callback.onFollowInfo(resp != null ? resp : new ActorFollowInfoResp());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    public static void requestCheckIn(Context context, String celebrityId, @Nullable String name,
                                      @Nullable CheckInCallback callback) {
        ApiServices.getUserService().checkInFansClub(celebrityId).enqueue(
                new CheckInRequestCallback(context, celebrityId, name, callback));
    }

    public static void finishCheckIn(Context context, String celebrityId, @Nullable String name,
                                     CheckInResponse response, @Nullable CheckInCallback callback) {
        ToastUtils2.showShort("签到成功");
        boolean dialogShown = false;
        // The dialog opens only for a live activity context; the toast, the event and the callback
        // happen either way.
        if (SDActivityUtils.isActivityAlive(context)) {
            DialogHelper.showSignInDaysDialog(context, name, response, celebrityId);
            dialogShown = true;
        }
        postCheckInDays(celebrityId, response.getCheckinDays());
        if (callback != null) {
            callback.onCheckInResult(false, response.getCheckinDays(), response, dialogShown);
        }
    }

    /**
     * Used when no dialog is wanted: the day count may come from follow info or be null.
     */
    public static void finishCheckInWithoutUi(String celebrityId, @Nullable Integer checkinDays,
                                              @Nullable CheckInResponse response,
                                              @Nullable CheckInCallback callback) {
        ToastUtils2.showShort("签到成功");
        postCheckInDays(celebrityId, checkinDays);
        if (callback != null) {
            callback.onCheckInResult(false, checkinDays, response, false);
        }
    }

    public static void onCheckInSucceeded(Context context, String celebrityId, @Nullable String name,
                                          CheckInResponse response, @Nullable CheckInCallback callback) {
        finishCheckIn(context, celebrityId, name, response, callback);
    }

    public static void reportCheckInResult(String celebrityId, @Nullable Integer checkinDays,
                                           @Nullable CheckInResponse response,
                                           @Nullable CheckInCallback callback) {
        finishCheckInWithoutUi(celebrityId, checkinDays, response, callback);
    }

    public static void postCheckInDays(String celebrityId, @Nullable Integer checkinDays) {
        postCheckInEvent(celebrityId, checkinDays);
    }

    /**
     * A non-null response with a null day count counts as missing, which sends
     * CheckInRequestCallback to query follow info.
     */
    public static boolean hasCheckInDays(@Nullable CheckInResponse response) {
        return response != null && response.getCheckinDays() != null;
    }

    public static void postCheckInEvent(String celebrityId, @Nullable Integer checkinDays) {
        ActivityEventBus.getInstance().publish("star_light_honor_check_in",
                new EventPayload<>(new StarLightHonorCheckInResult(-1, true, celebrityId, checkinDays)));
    }
}
