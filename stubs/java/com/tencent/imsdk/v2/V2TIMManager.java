// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Entry point: the login state of this process and the two managers over one in-memory store. initSDK must
// come first; login takes any non-empty user and signature (there is no server to check them against).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    // The one error code of this stand-in; desc says what was refused.
    static final int ERR_STAND_IN = -1;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager(CONVERSATIONS);

    private volatile V2TIMSDKConfig config;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.config = config == null ? new V2TIMSDKConfig() : config;
        log("initSDK sdkAppID=" + sdkAppID);
        return true;
    }

    // Session events have no source in one process, so the listener is not kept.
    public void addIMSDKListener(V2TIMSDKListener listener) {
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        String error = config == null ? "initSDK not called" : TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig) ? "userID or userSig empty" : null;
        if (error == null) {
            loginStatus = V2TIM_STATUS_LOGINING;
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            log("login " + userID);
            CONVERSATIONS.loggedIn();
        }
        reply(callback, error);
    }

    public void logout(V2TIMCallback callback) {
        log("logout " + loginUser);
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        reply(callback, null);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGES.send(MESSAGES.createTextMessage(text), null, groupID, callback);
    }

    static String self() {
        return INSTANCE.loginUser;
    }

    // Success when error is null, else onError with it.
    static void reply(V2TIMCallback callback, String error) {
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onError(ERR_STAND_IN, error);
        }
    }

    static <T> void reply(V2TIMValueCallback<T> callback, T value, String error) {
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess(value);
        } else {
            callback.onError(ERR_STAND_IN, error);
        }
    }

    private void log(String line) {
        V2TIMSDKConfig c = config;
        if (c != null && c.logListener != null && c.logLevel != 0) {
            c.logListener.onLog(c.logLevel, line);
        }
    }
}
