/*
 * Returns resource type 0 as its type and the app's localized "all" string as its label, read from
 * the context passed in.
 */
package com.prinorex.fansjcc.filteritem;

import android.content.Context;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.resource.ActorResRequestError;

/**
 * The first filter option: every resource type (resourceType 0).
 */
public class HeaderFilterItem extends ActorResRequestError {

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.all);
    }
}
