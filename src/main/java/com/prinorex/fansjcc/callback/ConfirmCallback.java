package com.prinorex.fansjcc.callback;

/**
 * 底部选项弹框（DialogHelper.showOptionSheet / showSingleOptionSheet）的回调：选项 A / 选项 B。
 */
public interface ConfirmCallback {
    void onOptionA();

    void onOptionB();
}
