/*
 * Checks the login state on every click, with no debouncing. A logged-out user is sent to
 * LoginActivity and the callback is skipped; a logged-in user gets onLoggedInClick.
 */
package com.prinorex.fansjcc.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.session.LoginManager;

/**
 * 需要登录才能操作的点击控件包装类
 * <p>
 * 使用方式：view.setOnClickListener(new LoginRequiredClickListener() { ... });
 */
public abstract class LoginRequiredClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Activity activity = SDActivityUtils.getActivity(view);
            // The LoginActivity is started from the view's own activity. The original click is not
            // replayed after login, so the user must tap again.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        onLoggedInClick(view);
    }

    /**
     * 用户已登录时的回调
     */
    public abstract void onLoggedInClick(View view);
}
