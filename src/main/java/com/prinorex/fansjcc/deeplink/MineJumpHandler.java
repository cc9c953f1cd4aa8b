/*
 * Opens the main screen with target_tab set to 3 and a page_path extra, and adds a user_id extra
 * when JumpParamParser finds a userId. It always reports success.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.jump.WrapIntent;

public class MineJumpHandler implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        Intent i = WrapIntent.create(context, MainActivity.class);
        i.putExtra("target_tab", 3);
        i.putExtra("page_path", getPagePath());
        String userId = JumpParamParser.getUserId(params);
        if (!TextUtils.isEmpty(userId)) {
            i.putExtra("user_id", userId);
        }
        context.startActivity(i);
        return true;
    }

    /**
     * The method is public and non-final, so a subclass can send a different page_path while
     * reusing handle.
     */
    public String getPagePath() { return "mine_home"; }
}
