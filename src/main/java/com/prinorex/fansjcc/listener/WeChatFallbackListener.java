package com.prinorex.fansjcc.listener;

/**
 * Receives the code of a successful WeChat authorization started for binding WeChat, when no
 * login callback is set.
 */
public interface WeChatFallbackListener {
    void onCodeReceived(String code);
}
