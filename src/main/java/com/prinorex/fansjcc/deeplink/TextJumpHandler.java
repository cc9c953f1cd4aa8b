/*
 * Reads a userId from the payload and opens that user's home page through Navigator. It returns
 * false without opening anything when the id is missing or empty.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.session.Navigator;

public class TextJumpHandler implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object paramsJson){
        String userId = JumpParamParser.getUserId(paramsJson);
        if (TextUtils.isEmpty(userId)) {
            // 缺少 userId 参数，无法跳转
            return false;
        }
        Navigator.openHomePageByUserId(context, userId);
        return true;
    }
}
