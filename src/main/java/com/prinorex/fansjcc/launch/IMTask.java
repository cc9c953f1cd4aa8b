/*
 * Starts the IM SDK only when the Q flag in user preferences is set, and only while imStarted is
 * still false. run() builds init params with a log level, a listener that forwards to LogUtils2
 * and a signature provider, then initializes IMManager. If a user is already logged in, it logs IM
 * out and logs back in through that provider. The provider calls fetchUserSig, which requests the
 * signature and hands the result to UserSignCallback.
 */
package com.prinorex.fansjcc.launch;

import android.content.Context;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.chat.AudioPlayer;
import com.prinorex.fansjcc.im.IMManager;
import com.prinorex.fansjcc.im.MessageSender;
import com.prinorex.fansjcc.imconfig.ImInitParams;
import com.prinorex.fansjcc.imconfig.ImJoinListener;
import com.prinorex.fansjcc.imconfig.ImLogListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.LogUtils2;

/**
 * 初始化 IM，仅在已设置 Q 标志时执行。
 */
public class IMTask implements LaunchTask {

    public final Context context;
    /**
     * This flag is static, so every IMTask instance shares it. Once it is set, later run() calls
     * return early; nothing in this class clears it.
     */
    public static boolean imStarted;

    /**
     * @param context 运行上下文
     */
    public IMTask(Context context) {
        this.context = context;
    }

    /**
     * 从服务端获取用户签名。
     *
     * @param listener 结果回调
     */
    public final void fetchUserSig(ImJoinListener listener) {
        ApiServices.getUserService().getImUserSig().enqueue(new UserSignCallback(this, listener));
    }

    @Override
    public void run() {
        // The flag is checked before imStarted is set, so a run() made while the flag is off
        // leaves the task free to start on a later call.
        if (!UserSpManager.getInstance().isFlagSetQ()) {
            return;
        }
if (imStarted) return;
        imStarted = true;
        ImInitParams params = new ImInitParams();
        params.setLogLevel(3);
        params.setLogListener(new ImLogListener() {
            @Override
            public void onLog(int level, String message) {
                LogUtils2.debug("IMTask", message);
            }
        });
        params.setUserSigProvider(listener -> fetchUserSig(listener));
        IMManager.getInstance().initIM(context, Integer.parseInt("0"), params);
        if (LoginManager.getInstance().isLoggedIn()) {
            IMManager.getInstance().logout();
            IMManager.getInstance().loginWithProvider(new ImJoinListener() {
                @Override
                public void onSuccess(String userId, String userSig) {
                    MessageSender.getInstance().registerAdvancedListener();
                    AudioPlayer.release();
                }

                @Override
                public void onFail(int errorCode, String message) {
                    LogUtils2.error("IMTask", "IM login failed, code=" + errorCode + " msg=" + message);
                }
            });
        }
    }
}
