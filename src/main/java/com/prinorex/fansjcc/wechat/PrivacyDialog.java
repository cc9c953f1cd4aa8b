/*
 * Handles the auth code of a WeChat login. It builds a login request from the code, adds the share
 * token and phone number when they are set, and sends it. On success it updates the stored login
 * state, announces the finish on the event bus and hands the user to LoginManager with the
 * callback given at construction. On failure it shows the server's error in the activity.
 */
package com.prinorex.fansjcc.wechat;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.WxLoginRequest;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.WeChatLoginListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;

/**
 * WeChat login of the login page and the one-key login page: once WeChatLoginHandler delivers the
 * auth code, logs in with it (with the share token and, from one-key login, the phone number) the
 * way BindPhoneViewModel.wxLogin does, then runs the given callback.
 */
public class PrivacyDialog implements WeChatLoginListener {
    private final Activity activity;
    private final LoginManager.LoginCallback callback;
    @Nullable
    private String shareToken;
    @Nullable
    private String phoneNumber;

    public PrivacyDialog(Activity activity, LoginManager.LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Both setters take effect only if called before onAuthCode, since the request reads the
     * fields only when the code arrives.
     */
    public void setShareToken(@Nullable String shareToken) {
        this.shareToken = shareToken;
    }

    public void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onAuthCode(String code) {
        WxLoginRequest request = new WxLoginRequest(code);
        // Null and empty are treated alike, so an empty token is never sent.
        if (!TextUtils.isEmpty(shareToken)) {
            request.setShareToken(shareToken);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            request.setPhoneNumber(phoneNumber);
        }
        ApiServices.getUserService().loginByWechat(request).enqueue(new BaseCallBack<UserInfo>() {
            @Override
            public void onSuccess3(UserInfo userInfo) {
                // Runs in a fixed order: the stored login state is reset and marked before the
                // login_finish event goes out, and LoginManager gets the user last.
                userInfo.setVerifyResult(true);
                UserSpManager.getInstance().resetLoginState();
                UserSpManager.getInstance().setIntValue(3);// 快捷登录
                ActivityEventBus.getInstance().publish("login_finish", new EventPayload<>(null));
                LoginManager.getInstance().onLoginSuccess(userInfo, callback);
            }

            @Override
            public void onFailed(int code, String msg) {
                DialogHelper.showErrorMessage(activity, code, msg);
            }
        });
    }
}
