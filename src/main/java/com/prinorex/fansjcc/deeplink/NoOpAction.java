/*
 * Handles no link: every call returns false, whatever the params.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;

public class NoOpAction implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        return false;
    }
}
