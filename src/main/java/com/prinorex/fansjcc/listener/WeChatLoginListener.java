package com.prinorex.fansjcc.listener;

/**
 * Receives the code of a successful WeChat authorization started for login.
 */
public interface WeChatLoginListener {
    void onAuthCode(String code);
}
