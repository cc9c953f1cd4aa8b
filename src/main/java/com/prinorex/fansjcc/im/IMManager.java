/*
 * Wraps the Tencent IM SDK behind one shared instance. initIM must run first: it configures and
 * starts the SDK and stores the UserSigProvider. A login then fetches a user ID and signature from
 * that provider and passes them to loginIM. loginState is a local flag that this class sets on
 * every login result, logout, kick-off and signature expiry, while isLoggedIn asks the SDK
 * directly.
 */
package com.prinorex.fansjcc.im;

import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.imconfig.ImInitParams;
import com.prinorex.fansjcc.imconfig.ImJoinListener;
import com.prinorex.fansjcc.imconfig.UserSigProvider;
import com.prinorex.fansjcc.imstate.LoginStateHolder;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class IMManager {
    public final String tag = "IMMgr";

    /**
     * The instance is built when this holder class is first initialised, and JVM class
     * initialisation makes sure that happens once.
     */
    public static class SingletonHolder {
        public static final IMManager instance = new IMManager();

        public static IMManager getInstance() {
            return instance;
        }
    }

    public static IMManager getInstance() {
        return IMManager.SingletonHolder.getInstance();
    }

    /**
     * This stays null until initIM runs. Until then requestLogin reports -1 and loginWithProvider
     * does nothing, with no callback at all.
     */
    public UserSigProvider userSigProvider;
    public final LoginStateHolder loginState = new LoginStateHolder();

    public void requestLogin(ImJoinListener listener) {
        // While an SDK login is already running, the caller gets code 2 and no second login
        // starts.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINING) {
            if (listener != null) {
                listener.onFail(2, "请稍后重试");
            }
            return;
        }
        if (userSigProvider == null) {
            if (listener != null) {
                listener.onFail(-1, "IM 未初始化");
            }
            return;
        }
        // SdkLoginCallback receives the provider's result and decides whether a new login is
        // needed.
        userSigProvider.requestUserSig(new SdkLoginCallback(listener));
    }

    public void initIM(Context context, int sdkAppID, ImInitParams imInitParams) {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(imInitParams.getLogLevel());
        config.setLogListener(new V2TIMLogListener() {
            @Override
            public void onLog(int logLevel, String logContent) {
                if (imInitParams.getLogCallback() != null) {
                    imInitParams.getLogCallback().onLog(logLevel, logContent);
                }
            }
        });
        // The provider is stored before initSDK, so a login requested right after this call can
        // find it.
        userSigProvider = imInitParams.getUserSigProvider();
        V2TIMManager.getInstance().initSDK(context, sdkAppID, config);
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                // Being kicked offline or having the signature expire only clears the local flag.
                // Nothing here logs in again.
                loginState.setLoggedIn(false);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                loginState.setLoggedIn(false);
            }
        });
    }

    public boolean isLoggedIn() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    /**
     * Unlike requestLogin, this skips the in-progress check and the same-user check, so it always
     * calls loginIM.
     */
    public void loginWithProvider(ImJoinListener listener) {
        if (userSigProvider != null) {
            userSigProvider.requestUserSig(new ImJoinListener() {
                @Override
                public void onSuccess(String userId, String userSig) {
                    loginIM(userId, userSig, listener);
                }

                @Override
                public void onFail(int code, String msg) {
                    loginState.setLoggedIn(false);
                    if (listener != null) {
                        listener.onFail(code, msg);
                    }
                }
            });
        }
    }

    public void logout() {
        loginState.setLoggedIn(false);
        // The logout result is ignored, and the local flag is cleared before the SDK reports back.
        V2TIMManager.getInstance().logout(null);
    }

    /**
     * Each result updates loginState before the caller's listener is notified.
     */
    public final void loginIM(String userId, String userSig, ImJoinListener listener) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                loginState.setLoggedIn(false);
                if (listener != null) {
                    listener.onFail(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                loginState.setLoggedIn(true);
                if (listener != null) {
                    listener.onSuccess(userId, userSig);
                }
            }
        });
    }

    public class SdkLoginCallback implements ImJoinListener {
        private final ImJoinListener listener;

        public SdkLoginCallback(ImJoinListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String userId, String userSig) {
            // An empty ID or signature fails with -1 before any SDK call, and loginState is left
            // as it was.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                if (listener != null) {
                    listener.onFail(-1, "userSig 为空");
                }
                return;
            }
            String loginId = V2TIMManager.getInstance().getLoginUser();
            // For example, if the SDK is logged in as "a" and the provider returns "a", this
            // reports success without logging in again. If it returns "b", it logs out and then
            // logs in as "b".
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                    && TextUtils.equals(loginId, userId)) {
                // 不需要重新登录
                loginState.setLoggedIn(true);
                if (listener != null) {
                    listener.onSuccess(userId, userSig);
                }
                return;
            }
            // Logout runs even when nobody is logged in, because RetryLoginCallback goes on to log
            // in whether the logout succeeds or fails.
            V2TIMManager.getInstance().logout(new RetryLoginCallback(userId, userSig));
        }

        @Override
        public void onFail(int code, String msg) {
            loginState.setLoggedIn(false);
            if (listener != null) {
                listener.onFail(code, msg);
            }
        }

        // Logs in again once the previous session's logout has finished, whatever its result.
        public class RetryLoginCallback implements V2TIMCallback {
            private final String userId;
            private final String userSig;

            public RetryLoginCallback(String userId, String userSig) {
                this.userId = userId;
                this.userSig = userSig;
            }

            @Override
            public void onSuccess() {
                loginState.setLoggedIn(false);
                loginIM(userId, userSig, listener);
            }

            @Override
            public void onError(int code, String desc) {
                loginState.setLoggedIn(false);
                loginIM(userId, userSig, listener);
            }
        }
    }
}
