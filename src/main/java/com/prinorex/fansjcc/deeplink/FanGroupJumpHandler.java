/*
 * Turns any payload into its string form, or null, and passes it to
 * FanGroupJumpHelper.openFanGroupDetail. It always returns true.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;

public class FanGroupJumpHandler implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        String paramsStr = params == null ? null : String.valueOf(params);
        FanGroupJumpHelper.openFanGroupDetail(context, paramsStr);
        return true;
    }
}
