/*
 * EventTracker calls isLoggedIn first and asks for the id only when it returns true.
 */
package com.prinorex.fansjcc.toast;

/**
 * 埋点读取当前登录状态的来源（由 Application 提供）。
 */
public interface LoginProvider {

    boolean isLoggedIn();

    String getCurrentUserId();
}
