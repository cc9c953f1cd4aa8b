/*
 * Starts MainActivity on tab 1 with the avatar frame list page path and ignores the params
 * argument. It always returns true.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.content.Intent;

import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.jump.WrapIntent;

public class MallAvatarFrameJumpHandler implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        Intent intent = WrapIntent.create(context, MainActivity.class);
        // Tab 1 is shared with the medal handler; only page_path tells the two targets apart.
        intent.putExtra("target_tab", 1);
        intent.putExtra("page_path", getPagePath());
        context.startActivity(intent);
        return true;
    }

    /**
     * The handler builds the page_path extra from this method.
     */
    public String getPagePath() {
        return "mall_dkp_avatar_frame_list";
    }
}
