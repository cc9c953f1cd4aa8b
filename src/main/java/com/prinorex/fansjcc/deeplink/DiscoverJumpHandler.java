/*
 * Starts MainActivity on tab 0 with a fixed discover page path and ignores the params argument. It
 * always returns true.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.content.Intent;

import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.jump.WrapIntent;

public class DiscoverJumpHandler implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        Intent intent = WrapIntent.create(context, MainActivity.class);
        // target_tab and page_path travel together as extras to MainActivity; the mall handlers
        // use the same pair with tab 1.
        intent.putExtra("target_tab", 0);
        intent.putExtra("page_path", getPagePath());
        context.startActivity(intent);
        return true;
    }

    /**
     * The handler builds the page_path extra from this method.
     */
    public String getPagePath() {
        return "discover_info_home";
    }
}
