package com.prinorex.fansjcc.imconfig;

/**
 * Settings handed to IMManager.initIM.
 */
public class ImInitParams {
    private int logLevel;
    private ImLogListener logListener;
    private UserSigProvider userSigProvider;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public ImLogListener getLogCallback() {
        return logListener;
    }

    public void setLogListener(ImLogListener logListener) {
        this.logListener = logListener;
    }

    public UserSigProvider getUserSigProvider() {
        return userSigProvider;
    }

    public void setUserSigProvider(UserSigProvider userSigProvider) {
        this.userSigProvider = userSigProvider;
    }
}
