package com.prinorex.fansjcc.session;

/**
 * Hook that LoginManager.onLoginSuccess runs on a fresh login (not on an account switch).
 * No part of the app adds login-time work to it.
 */
final class LoginHooks {

    private LoginHooks() {
    }

    static void onLogin() {
    }
}
