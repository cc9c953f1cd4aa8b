/*
 * Opens the honor rank page through Navigator, ignoring the params and always returning true.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;

import com.prinorex.fansjcc.session.Navigator;

public class HonorRankAction implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        Navigator.openHonorRank(context);
        return true;
    }
}
