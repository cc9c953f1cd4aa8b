package com.prinorex.fansjcc.resource;

import android.content.Context;

/**
 * One option of the resource type filter on the actor resource calendar. getType() is the
 * resourceType sent with the list request (0: all).
 */
public abstract class ActorResRequestError {

    public abstract int getType();

    public abstract String getLabel(Context context);
}
