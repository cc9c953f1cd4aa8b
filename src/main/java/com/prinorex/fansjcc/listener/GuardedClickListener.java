/*
 * Debounced click that first passes the view's activity to LoginManager.requireLogin. A true
 * answer drops the click; otherwise onGuardedClick runs.
 */
package com.prinorex.fansjcc.listener;

import android.app.Activity;
import android.view.View;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.session.LoginManager;

/**
 * 需要登录的防抖点击：requireLogin 返回 true 时不执行 onGuardedClick。
 */
public abstract class GuardedClickListener extends DebouncedClickListener {

    @Override
    public void onDebouncedClick(View view) {
        Activity activity = SDActivityUtils.getActivity(view);
        if (LoginManager.getInstance().requireLogin(activity)) {
            return;
        }
        onGuardedClick(view);
    }

    /**
     * 登录态下的点击回调
     */
    public abstract void onGuardedClick(View view);
}
