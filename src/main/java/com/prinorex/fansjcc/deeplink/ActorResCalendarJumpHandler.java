/*
 * Parses the payload with Gson into ActorResCalendarParams and opens the actor resource calendar
 * through Navigator. It always reports the jump as handled.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;

import com.google.gson.Gson;
import com.prinorex.fansjcc.data.params.ActorResCalendarParams;
import com.prinorex.fansjcc.session.Navigator;

public class ActorResCalendarJumpHandler implements JumpAction<Object> {
    @Override
    public boolean handle(Context context, Object params){
        Gson gson = new Gson();
        // The payload must be a String; any other type fails this cast with a ClassCastException.
        String paramsJson = (String) params;
        ActorResCalendarParams actorResCalendarParams = gson.fromJson(paramsJson, ActorResCalendarParams.class);
        Navigator.openActorResCalendar(context, actorResCalendarParams);
        return true;
    }
}
