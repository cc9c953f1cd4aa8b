package com.prinorex.fansjcc.imstate;

/**
 * Whether the last IM login, logout, kick-off or signature expiry left this device logged in.
 */
public class LoginStateHolder {
    private volatile boolean loggedIn;

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
