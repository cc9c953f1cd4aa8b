/*
 * Opens HomeShortDramaRecommendActivity through an intent from WrapIntent.create, ignoring the
 * params and always reporting the link as handled.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;

import com.prinorex.fansjcc.activity.starlight.HomeShortDramaRecommendActivity;
import com.prinorex.fansjcc.jump.WrapIntent;

public class HomeShortDramaAction implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        context.startActivity(WrapIntent.create(context, HomeShortDramaRecommendActivity.class));
        return true;
    }
}
