package com.prinorex.fansjcc.callback;

/**
 * 底部两项选择弹框（DialogHelper.showBottomActionSheet）的回调：第一项 / 第二项。
 */
public interface PermissionCallback {
    void onShareA();

    void onShareB();
}
