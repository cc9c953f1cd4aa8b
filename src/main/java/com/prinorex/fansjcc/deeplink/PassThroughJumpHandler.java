/*
 * Passes the payload unchanged to Navigator.openHomePageByTarget and returns that call's result as
 * the handled flag.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;

import com.prinorex.fansjcc.session.Navigator;

/**
 * 透传参数的跳转 Handler
 * 直接将参数原样交给 Navigator 处理
 */
public class PassThroughJumpHandler implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object paramsJson) {
        // 透传参数，直接打开主页
        return Navigator.openHomePageByTarget(context, paramsJson);
    }
}
