/*
 * Holds the state and network calls behind the phone binding screens: the area code and phone
 * number, the bind parameters, and the LiveData that the activity and its pages observe. Sending a
 * code starts from a passed picture check. The phone number is checked against the area code, then
 * the send request carries the check's tokens, and a success marks the send and pushes the flow to
 * the code page. The code is then verified in one of two ways: as a bind or rebind, which ends in
 * a confirmation dialog, or as a code login. A WeChat login is also offered. Each path that
 * completes sets closePage, and the activity finishes on that signal.
 */
package com.prinorex.fansjcc.activity.bindphone;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.model.PictureAuthResponse;
import com.prinorex.fansjcc.data.params.BindPhoneParams;
import com.prinorex.fansjcc.data.request.SendCodeRequest;
import com.prinorex.fansjcc.data.request.VerifyCodeLoginRequest;
import com.prinorex.fansjcc.data.request.WxLoginRequest;
import com.prinorex.fansjcc.data.response.AuthVerifyResponse;
import com.prinorex.fansjcc.data.response.BindAuthResponse;
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.phone.PhoneStrategy;
import com.prinorex.fansjcc.phone.PhoneValidator;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.state.CodeStatus;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class BindPhoneViewModel extends BaseViewModel {

    private final static  String DEFAULT_AREA_CODE = "+86";
    /**
     * Sent with every send, verify and login request and used when validating numbers. It defaults
     * to +86.
     */
    public String areaCode = DEFAULT_AREA_CODE;
    /**
     * Read by pictureAuthSuccess and requestSendCode, so it must hold the number before a send is
     * started.
     */
    public String phoneNumber;
    public BindPhoneParams bindPhoneParams;

    private final PhoneStrategy mPhoneStrategy = new PhoneValidator();

    public final AppLiveData<Boolean> alterPhoneStatus = new AppLiveData<>();

    /**
     * Written only by requestSendCode, as false then true, and only on the non-rebind path.
     */
    private final AppLiveData<Boolean> _mPhoneStatus = new AppLiveData<>();
    public LiveData<Boolean> phoneStatus = _mPhoneStatus;

    private final AppLiveData<CodeStatus> _mCodeStatus = new AppLiveData<>();
    public LiveData<CodeStatus> codeStatus = _mCodeStatus;

    private final AppLiveData<PictureAuthResponse> _mSendCodeStatus = new AppLiveData<>();
    public LiveData<PictureAuthResponse> mSendCodeStatus = _mSendCodeStatus;

    /**
     * Set to false and then true on each successful send, so observers see a fresh true even when
     * the previous value was already true.
     */
    private final AppLiveData<Boolean> _mSendCodeSuccessStatus = new AppLiveData<>();
    public LiveData<Boolean> mSendCodeSuccessStatus = _mSendCodeSuccessStatus;

    public final AppLiveData<Boolean> closePage = new AppLiveData<>();

    private final AppLiveData<List<SmsPhoneCoderResponse>> _phoneCodeList = new AppLiveData<>();
    public LiveData<List<SmsPhoneCoderResponse>> phoneCodeList = _phoneCodeList;

    /**
     * 1. 设置验证码倒计时Idle
     */
    public void codeCountDownFinish() {
        markSendCodeResendable();
    }

    /**
     * 1.获取手机号区号列表
     */
    public void getSmsPhoneCodeList() {
        // The list is fetched at most once per view model after a success. A failed fetch leaves
        // the value null, so a later call tries again.
        if (phoneCodeList.getValue() != null) {
            return;
        }
        ApiServices.getUserService().getPhoneCodeList()
                .enqueue(new BaseCallBack<List<SmsPhoneCoderResponse>>() {
                    @Override
                    public void onSuccess3(List<SmsPhoneCoderResponse> smsPhoneCoderResponses) {
                        _phoneCodeList.setValue(smsPhoneCoderResponses);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    /**
     * 2.1 校验用户输入的手机号
     */
    public boolean isValidPhone(String phoneNumber) {
        return mPhoneStrategy.isValid(phoneNumber, areaCode);
    }

    /**
     * 2.1 标记验证码倒计时状态
     */
    public void markSendCodeCountingDown() {
        _mCodeStatus.setValue(new CodeStatus("send_count_down", ""));
    }

    /**
     * 2.2 标记验证码可重新发送
     */
    public void markSendCodeResendable() {
        _mCodeStatus.setValue(new CodeStatus("send_count_down_finish", ""));
    }

    /**
     * 3.1 图片二次验证通过后，校验手机号格式，发送验证码接口
     */
    public void pictureAuthSuccess(PictureAuthResponse pictureAuthResponse, boolean bindAlterPhone) {
        // Validation uses the current areaCode, so changing the area code changes which numbers
        // pass. An invalid number only shows a toast and never reaches the network.
        if (!isValidPhone(phoneNumber)) {
            ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.invalid_phone_number));
            return;
        }
        requestSendCode(pictureAuthResponse, bindAlterPhone);
    }

    /**
     * 3.2 请求发送验证码的接口 request code with auth
     */
    private void requestSendCode(PictureAuthResponse pictureAuthResponse, boolean bindAlterPhone) {
        // Every exit from the request dismisses the loading indicator, in both the success and the
        // failure callback.
        showLoading();
        SendCodeRequest request = new SendCodeRequest(areaCode,
                pictureAuthResponse.getLot_number(),
                pictureAuthResponse.getCaptcha_output(),
                pictureAuthResponse.getPass_token(),
                pictureAuthResponse.getGen_time(),
                phoneNumber);
        ApiServices.getUserService().sendVerificationCode(request)
                .enqueue(new BaseCallBack<Object>() {
                    @Override
                    public void onSuccess3(Object o) {
                        dismissLoading();
                        _mSendCodeStatus.setValue(pictureAuthResponse);
                        _mSendCodeSuccessStatus.setValue(false);
                        _mSendCodeSuccessStatus.setValue(true);
                        // When bindAlterPhone is false, only the send-status LiveData fire, and
                        // the activity stays on its current page. When true, the rebind flag
                        // chooses the signal: rebind emits alterPhoneStatus and any other case
                        // emits phoneStatus. Either signal makes the activity switch to page 2.
                        if (bindAlterPhone) {
                            if (bindPhoneParams != null && bindPhoneParams.isRebind()) {
                                alterPhoneStatus.setValue(false);
                                alterPhoneStatus.setValue(true);
                            } else {
                                _mPhoneStatus.setValue(false);
                                _mPhoneStatus.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        markSendCodeResendable();// 失败了可重新发送
                        // Prefers an error dialog on the foreground activity, tracked by
                        // AppLifecycleCallbacks. It falls back to a plain toast when no activity
                        // is recorded.
                        if (AppLifecycleCallbacks.currentActivity != null) {
                            DialogHelper.showErrorToast(AppLifecycleCallbacks.currentActivity, code, msg);
                        }else {
                            ToastUtils2.showShort(msg);
                        }
                    }
                });
    }

    /**
     * 校验验证码，成功后弹出绑定结果弹窗
     */
    public void verifyCode(Context context, String phoneNum, String code) {
        showLoading();
        // The first argument tells the server whether this is a rebind. Null params count as a
        // first bind.
        VerifyCodeLoginRequest request = new VerifyCodeLoginRequest(
                bindPhoneParams != null && bindPhoneParams.isRebind(), // 是否为换绑流程
                phoneNum,
                code
        );
        request.setAreaCode(areaCode);
        ApiServices.getUserService().verifyAuthCode(request)
                .enqueue(new BaseCallBack<BindAuthResponse>() {
                    @Override
                    public void onSuccess3(BindAuthResponse bindAuthResponse) {
                        dismissLoading();
                        // The success dialog is shown on AppLifecycleCallbacks.currentActivity,
                        // not on the passed context. Only confirming the dialog closes the page;
                        // cancelling leaves the flow open.
                        UserSpManager.getInstance().resetLoginState();
                        DialogHelper.showFirstBindSuccessDialog(AppLifecycleCallbacks.currentActivity,
                                bindAuthResponse, new DialogCallback() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        closePage.setValue(true);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {

                                    }
                                });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Errors use the caller's context, unlike the success path.
                        DialogHelper.showErrorMessage(context, code, msg);
                    }
                });
    }


    /**
     * Logs in with the phone and code rather than binding, and can attach WeChat identity fields.
     * Those fields are added only when authVerifyResponse is non-null; a null response sends a
     * phone-only login.
     */
    public void verifyCodeLogin(String phoneNumber, String verifyCode, AuthVerifyResponse authVerifyResponse) {
        VerifyCodeLoginRequest request = new VerifyCodeLoginRequest();
        request.setAreaCode(areaCode);
        request.setPhoneNumber(phoneNumber);
        request.setVerifyCode(verifyCode);
        if (authVerifyResponse != null) {
            request.setUnionId(authVerifyResponse.getUnionId());
            request.setWechatNickName(authVerifyResponse.getWechatNickname());
            request.setWxOpenId(authVerifyResponse.getWxOpenId());
        }
        // The share token is sent only when present and non-empty, so an empty token never reaches
        // the request.
        if (bindPhoneParams != null && !TextUtils.isEmpty(bindPhoneParams.getShareToken())) {
            request.setShareToken(bindPhoneParams.getShareToken());
        }
        showLoading();
        ApiServices.getUserService().loginByVerifyCode(request)
                .enqueue(new BaseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess3(UserInfo userInfo) {
                        dismissLoading();
                        UserSpManager.getInstance().resetLoginState();
                        // Stores 1 as the login-type marker, where the WeChat path stores 3. Here
                        // closePage is set only when LoginManager invokes its completion callback.
                        // The login_finish event is published after onLoginSuccess is called,
                        // whereas wxLogin publishes it before.
                        UserSpManager.getInstance().setIntValue(1);// 验证码登录
                        LoginManager.getInstance().onLoginSuccess(userInfo, () -> {
                            closePage.setValue(true);
                        });
                        ActivityEventBus.getInstance().publish("login_finish", new EventPayload<>(null));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    /**
     * 授权登陆
     */
    public void wxLogin() {
        // Reads the WeChat auth code from the bind params. This action is only wired up when
        // isLogin is true.
        WxLoginRequest request = new WxLoginRequest(bindPhoneParams.getData().getWxAuthCode());
        if (bindPhoneParams != null && !TextUtils.isEmpty(bindPhoneParams.getShareToken())) {
            request.setShareToken(bindPhoneParams.getShareToken());
        }
        // No loading indicator is shown for this request, unlike the other network calls here.
        ApiServices.getUserService().loginByWechat(request).enqueue(new BaseCallBack<UserInfo>() {
            @Override
            public void onSuccess3(UserInfo userInfo) {
                // The user is flagged as verified before the state is stored and login_finish is
                // published. LoginManager then runs, and its completion callback closes the page.
                userInfo.setVerifyResult(true);
                UserSpManager.getInstance().resetLoginState();
                UserSpManager.getInstance().setIntValue(3);// 快捷登录
                ActivityEventBus.getInstance().publish("login_finish", new EventPayload<>(null));
                LoginManager.getInstance().onLoginSuccess(userInfo, new LoginManager.LoginCallback() {
                    @Override
                    public void onComplete() {
                        closePage.setValue(true);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
            }
        });
    }

}
