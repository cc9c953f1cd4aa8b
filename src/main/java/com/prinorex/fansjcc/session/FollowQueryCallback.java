/*
 * Completes a check-in whose reply had no day count, using the continuous check-in days from
 * follow info.
 */
package com.prinorex.fansjcc.session;

import com.prinorex.fansjcc.data.response.ActorFollowInfoResp;
import com.prinorex.fansjcc.data.response.CheckInResponse;

public class FollowQueryCallback implements CheckInHelper.FollowCallback {
    public final CheckInResponse response;
    public final CheckInRequestCallback outer;
    public FollowQueryCallback(final CheckInRequestCallback requestCallback, final CheckInResponse response) {
        this.outer = requestCallback;
        this.response = response;
    }

    @Override
    public void onFollowInfo(ActorFollowInfoResp resp) {
        // Days from follow info are written into the response itself; a null response stays null.
        Integer days = resp.getContinueCheckinDays();
        if (days != null && response != null) {
            response.setCheckinDays(days);
        }
        // Once days are filled in, the dialog path runs. Otherwise only the toast path runs,
        // passing the follow-info days or the response's own.
        if (CheckInHelper.hasCheckInDays(response)) {
            CheckInHelper.onCheckInSucceeded(outer.context, outer.celebrityId, outer.name, response, outer.callback);
        } else {
            CheckInHelper.reportCheckInResult(
                    outer.celebrityId,
                    days != null ? days : (response != null ? response.getCheckinDays() : null),
                    response,
                    outer.callback);
        }
    }

    @Override
    public void onFail(int code, String message) {
        CheckInHelper.reportCheckInResult(
                outer.celebrityId,
                response != null ? response.getCheckinDays() : null,
                response,
                outer.callback);
    }
}
