/*
 * Opens the login screen and forwards a user id taken from the payload as the user_id extra when
 * one is present. It always returns true.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.jump.WrapIntent;

public class LoginJumpHandler implements JumpAction<Object> {

        /**
         * 跳转登录页，并传递参数
         * @param context 上下文
         * @param paramsJson 跳转参数
         */
        @Override
        public boolean handle(Context context, Object paramsJson){

            // 构建跳转Intent
            Intent intent = WrapIntent.create(context, LoginActivity.class);

            // 用户ID
            String userId = JumpParamParser.getUserId(paramsJson);
            // A missing or empty id leaves user_id off the intent, and the login screen still
            // opens.
            if (!TextUtils.isEmpty(userId)) {
                intent.putExtra("user_id", userId);
            }

            // 跳转
            context.startActivity(intent);

            return true;
        }
}
