/*
 * Opens the dress-up screen for any params, which it ignores, and always reports the jump as
 * handled.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;

import com.prinorex.fansjcc.activity.mydressup.MyUseDressUpActivity;

public class DressUpJumpHandler implements JumpAction<Object> {
    @Override
    public boolean handle(Context context, Object params) {
        MyUseDressUpActivity.Companion.launch(context);
        return true;
    }
}
