package com.prinorex.fansjcc.activity.login;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.model.PictureAuthResponse;
import com.prinorex.fansjcc.data.request.SendCodeRequest;
import com.prinorex.fansjcc.data.request.VerifyCodeLoginRequest;
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.phone.PhoneStrategy;
import com.prinorex.fansjcc.phone.PhoneValidator;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.state.CodeStatus;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/**
 * Shared by LoginActivity and its phone and code pages: holds the area code, the number and the
 * share token, and drives the page change and the end of login through LiveData.
 */
public class LoginViewModel extends BaseViewModel {

    public String areaCode = "+86";
    public String phoneNumber;
    public String shareToken;

    private final PhoneStrategy mPhoneStrategy = new PhoneValidator();

    /** Each applied prefill raises the revision, so the phone page reloads the saved input. */
    public final MutableLiveData<Integer> prefillRevision = new MutableLiveData<>(0);

    /** True once login has finished; the activity then closes. */
    public final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();

    /** False then true after a code was sent from the phone page; the activity moves to the code page. */
    public final MutableLiveData<Boolean> phoneStatus = new MutableLiveData<>();

    private final MutableLiveData<CodeStatus> _mCodeStatus = new MutableLiveData<>();
    public LiveData<CodeStatus> codeStatus = _mCodeStatus;

    private final MutableLiveData<Boolean> _mSendCodeSuccessStatus = new MutableLiveData<>();
    public LiveData<Boolean> mSendCodeSuccessStatus = _mSendCodeSuccessStatus;

    private final MutableLiveData<List<SmsPhoneCoderResponse>> _phoneCodeList = new MutableLiveData<>();
    public LiveData<List<SmsPhoneCoderResponse>> phoneCodeList = _phoneCodeList;

    /**
     * Takes the prefill values of the login intent; empty values keep what is already there.
     */
    public void applyPrefill(String phone, String dialCode, String token) {
        if (!TextUtils.isEmpty(phone)) {
            phoneNumber = phone.replace(" ", "");
        }
        if (!TextUtils.isEmpty(dialCode)) {
            areaCode = dialCode;
        }
        if (!TextUtils.isEmpty(token)) {
            shareToken = token;
        }
        Integer revision = prefillRevision.getValue();
        prefillRevision.setValue(revision == null ? 1 : revision + 1);
    }

    /**
     * The area code list is fetched once; a failed fetch leaves it empty, so a later call retries.
     */
    public void getSmsPhoneCodeList() {
        if (phoneCodeList.getValue() != null) {
            return;
        }
        ApiServices.getUserService().getPhoneCodeList()
                .enqueue(new BaseCallBack<List<SmsPhoneCoderResponse>>() {
                    @Override
                    public void onSuccess3(List<SmsPhoneCoderResponse> list) {
                        _phoneCodeList.setValue(list);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    public boolean isValidPhone(String phoneNumber) {
        return mPhoneStrategy.isValid(phoneNumber, areaCode);
    }

    public void markSendCodeCountingDown() {
        _mCodeStatus.setValue(new CodeStatus("send_count_down", ""));
    }

    public void codeCountDownFinish() {
        _mCodeStatus.setValue(new CodeStatus("send_count_down_finish", ""));
    }

    /**
     * After the picture check: sends the SMS code. From the phone page (toCodePage true) a sent
     * code also moves the flow to the code page.
     */
    public void pictureAuthSuccess(PictureAuthResponse pictureAuthResponse, boolean toCodePage) {
        if (!isValidPhone(phoneNumber)) {
            ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.d8));
            return;
        }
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
                        _mSendCodeSuccessStatus.setValue(false);
                        _mSendCodeSuccessStatus.setValue(true);
                        if (toCodePage) {
                            phoneStatus.setValue(false);
                            phoneStatus.setValue(true);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        codeCountDownFinish();
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    /**
     * Logs in with the SMS code; the flow ends when LoginManager reports completion.
     */
    public void authVerify(Activity activity, String phoneNumber, String verifyCode) {
        VerifyCodeLoginRequest request = new VerifyCodeLoginRequest();
        request.setAreaCode(areaCode);
        request.setPhoneNumber(phoneNumber);
        request.setVerifyCode(verifyCode);
        if (!TextUtils.isEmpty(shareToken)) {
            request.setShareToken(shareToken);
        }
        showLoading();
        ApiServices.getUserService().loginByVerifyCode(request)
                .enqueue(new BaseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess3(UserInfo userInfo) {
                        dismissLoading();
                        UserSpManager.getInstance().resetLoginState();
                        UserSpManager.getInstance().setIntValue(1);
                        LoginManager.getInstance().onLoginSuccess(userInfo, () -> loginStatus.setValue(true));
                        ActivityEventBus.getInstance().publish("login_finish", new EventPayload<>(null));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        DialogHelper.showErrorMessage(activity, code, msg);
                    }
                });
    }
}
