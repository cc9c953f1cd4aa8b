/*
 * Drives one-key phone-number login through the gateway auth SDK's PhoneNumberAuthHelper. create
 * runs initAuthHelper, which starts an environment check and preloads the auth page when the check
 * passes. startTokenRequest then configures the page, installs a token listener and requests a
 * login token. AuthVerifyCallback receives the server's check of that token and calls back into
 * submitOneKeyLogin, and a successful login ends in closeLoginPage. The page also offers
 * other-number login through LoginActivity and WeChat login through PrivacyDialog, and a token
 * failure may fall back to LoginActivity.
 */
package com.prinorex.fansjcc.onekeylogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.helper.WeChatLoginHandler;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.login.LoginActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.AuthVerifyRequest;
import com.prinorex.fansjcc.data.request.OneKeyLoginRequest;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ViewWechatLoginIconBinding;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.UrlConfig;
import com.prinorex.fansjcc.wechat.PrivacyDialog;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    /**
     * Created in initAuthHelper. Only configureAuthPage checks it for null; prefetchLoginPage,
     * closeLoginPage, startTokenRequest and the login callbacks use it directly, so create or
     * initAuthHelper must run first.
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * Optional. When non-empty it is added to the login request and to the LoginActivity intent,
     * and it is passed to each PrivacyDialog built here.
     */
    public String shareToken;
    /**
     * Context passed to startTokenRequest, held weakly. On token failure it decides whether only a
     * toast is shown (when it is a LoginActivity) or which Activity starts LoginActivity.
     */
    public WeakReference<Context> contextRef;
    /**
     * Activity from initAuthHelper, held weakly. It is the last fallback for launching
     * LoginActivity after a token failure.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Application context taken in initAuthHelper. configureAuthPage uses it to build the custom
     * views and read resources.
     */
    public Context appContext;
    /**
     * The WeChat entry view, rebuilt on every configureAuthPage call.
     */
    public View authView;
    /**
     * Set true once a WeChat click has subscribed to login_finish, which stops repeated clicks
     * from adding more subscriptions. It is reset to false each time the auth page reports code
     * 600001.
     */
    public boolean protocolPending;
    public TokenResultListener tokenListener;
    /**
     * Starts true and turns false when initAuthHelper's environment check reports failure.
     */
    public boolean authEnabled=true;
    public TokenResultListener preTokenListener;
    /**
     * The returned manager already has authHelper created and the environment check started. The
     * auth page is configured later, by startTokenRequest.
     */
    public static OneKeyLoginManager create(Activity activity) {
        OneKeyLoginManager manager = new OneKeyLoginManager();
        manager.initAuthHelper(activity);
        return manager;
    }
    public final void initAuthHelper(Activity activity) {
        // Stored before the helper is created, so configureAuthPage can build views without
        // holding the caller Activity.
        appContext = activity.getApplicationContext();
        activityRef = new WeakReference<>(activity);
         preTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // Parsing and preloading run inside try, so a malformed result string only prints
                // a stack trace and does not escape the SDK callback.
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // environment check passed: preload the auth page
                    if ("600024".equals(tokenRet.getCode())) {
                        prefetchLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // Any failure of the environment check marks one-key auth as unavailable.
                authEnabled=false;
            }
        };

        // getInstance registers preTokenListener, so the environment check reports there.
        // startTokenRequest later installs tokenListener with setAuthListener.
        authHelper = PhoneNumberAuthHelper.getInstance(activity, preTokenListener);
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        // The result arrives in preTokenListener; prefetchLoginPage runs only on code 600024.
        authHelper.checkEnvAvailable(2);
    }
    /**
     * Asks the SDK to preload the auth page with a timeout argument of 8000. Both outcomes are
     * only logged, so a failed preload does not block a later getLoginToken.
     */
    public void prefetchLoginPage() {
        authHelper.accelerateLoginPage(8000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                LogUtils2.error("OneKeyLoginPage", "accelerateLoginPage onTokenSuccess："+vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                LogUtils2.error("OneKeyLoginPage", "accelerateLoginPage onTokenFailed："+vendor);
            }
        });
    }
    /**
     * Sends the SDK login token to the server asynchronously. AuthVerifyCallback keeps the same
     * token so it can pass it to submitOneKeyLogin once the verification result is known.
     */
    public void verifyAccessToken(String token) {
        AuthVerifyRequest request = new AuthVerifyRequest();
        request.setVerifyType(1);
        request.setAccessToken(token);
        ApiServices.getUserService().verifyAuth(request).enqueue(new AuthVerifyCallback(this,token));
    }
    /**
     * Exchanges the token for a user session. verifyResult is not put in the request; it is copied
     * onto the returned UserInfo. Both outcomes hide the SDK loading indicator. On success the
     * stored int is set to 2, LoginManager handles the user, and the auth page is then closed.
     */
    public final void submitOneKeyLogin(String token, Boolean verifyResult) {
        OneKeyLoginRequest request = new OneKeyLoginRequest(token);
        // A null or empty shareToken is left out of the request.
        if (!TextUtils.isEmpty(shareToken)) {
            request.setShareToken(shareToken);
        }

        ApiServices.getUserService().loginByPhone(request).enqueue(new BaseCallBack<UserInfo>() {
            @Override
            public void onFailed(int errcode, String errmsg) {
                authHelper.hideLoginLoading();
                ToastUtils2.showShort(errmsg);
            }

            @Override
            public void onSuccess3(UserInfo t) {
                authHelper.hideLoginLoading();
                // This is the only place the verification outcome from AuthVerifyCallback is
                // attached: it travels on the UserInfo handed to LoginManager.
                t.setVerifyResult(verifyResult);
                UserSpManager.getInstance().setIntValue(2);
                LoginManager.getInstance().onLoginSuccess(t, new LoginManager.LoginCallback() {
                    @Override
                    public void onComplete() {
                        // Runs after LoginManager reports completion, so the auth page closes only
                        // after the login has been handled.
                        closeLoginPage();
                    }
                });
            }
        });
    }
    /**
     * Used by the other-number button and after a token failure. The share-token extra is added
     * only when shareToken is non-empty.
     */
    public final Intent buildLoginIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!TextUtils.isEmpty(shareToken)) {
            intent.putExtra("extra_share_token", shareToken);
        }
        return intent;
    }

    /**
     * Rebuilds the auth page. Previously registered custom views and XML configs are removed
     * first, so each call starts from an empty set before adding the two custom views. Does
     * nothing when authHelper is null.
     */
    public void configureAuthPage(Context context) {
        if (this.authHelper != null) {
            authHelper.userControlAuthPageCancel();
            authHelper.keepAuthPageLandscapeFullSreen(true);
            authHelper.expandAuthPageCheckedScope(true);
            authHelper.closeAuthPageReturnBack(true);
            authHelper.removeAuthRegisterXmlConfig();
            authHelper.removeAuthRegisterViewConfig();
            authHelper.removePrivacyAuthRegisterViewConfig();
            authHelper.removePrivacyRegisterXmlConfig();
            // Other-number button, 312 dp down in the body. A click opens LoginActivity, carrying
            // the share token when one is set, then closes the auth page.
            authHelper.addAuthRegistViewConfig("phone_login", new AuthRegisterViewConfig.Builder()
                    .setView(createOtherLoginButton(context, 312)).setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context1) {
                           context1.startActivity(buildLoginIntent(context1));
                           closeLoginPage();
                        }
                    }).build());
            // Placed at 426 dp, below the other-number button, which spans 312 to 352 dp because
            // it is 40 dp tall.
            authView = createWechatLoginView(context, 426);
            authHelper.addAuthRegistViewConfig("wechat_login", new AuthRegisterViewConfig.Builder()
                    .setView(authView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context1) {
                            // The guard keeps one login_finish subscription per page showing, even
                            // when the user taps the WeChat entry several times.
                            if(!protocolPending){
                                protocolPending=true;
                                // context1 must be an Activity here, or the cast throws
                                // ClassCastException. When login_finish fires, the auth page is
                                // closed.
                                ActivityEventBus.getInstance().addSubscriber((Activity) context1, "login_finish", (event, payload) -> onLoginFinished(event,payload));
                            }
                            // A new PrivacyDialog is made on every click; when it completes, the
                            // auth page closes.
                            PrivacyDialog privacyDialog = new PrivacyDialog(((Activity) context1), new LoginManager.LoginCallback() {
                                @Override
                                public void onComplete() {
                                    closeLoginPage();
                                }
                            });
                            privacyDialog.setShareToken(shareToken);
                            WeChatLoginHandler.getInstance().setLoginCallback(privacyDialog);
                            // With the agreement box unchecked, WeChat login waits for the
                            // agreement sheet. Confirming ticks the box on the auth page and then
                            // requests login; cancelling only dismisses the sheet. With the box
                            // already checked, login is requested at once.
                            if (!authHelper.queryCheckBoxIsChecked()) {
                                DialogHelper.showAgreementSheet(context1, new DialogCallback() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        dialog.dismiss();
                                        authHelper.setProtocolChecked(true);
                                        WeChatLoginHandler.getInstance().requestLogin();
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                            }else{
                                WeChatLoginHandler.getInstance().requestLogin();
                            }
                        }

                        public final void onLoginFinished(String event, EventPayload payload) {
                            closeLoginPage();
                        }
                    }).build());
            // Read top to bottom, the page places the logo at 68 (56 by 56), the slogan at 134,
            // the number at 198, the 40-high login button at 252 and the privacy block at 363. The
            // custom views sit at 312 and 426. The checkbox is shown and its state is set to
            // false, which is why the WeChat click queries queryCheckBoxIsChecked.
            authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setStatusBarHidden(false).setLightColor(true).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).setLogoHidden(false).setLogoOffsetY(68).setLogoWidth(56).setLogoHeight(56).setLogoImgPath("login_logo")
                    .setNumFieldOffsetY(198)
                    .setSloganHidden(false)
                    .setSloganText(context.getString(R.string.L)).setSloganTextSize(16).setSloganTextColor(context.getColor(R.color.F)).setSloganOffsetY(134).setNumFieldOffsetY(198).setNumberSize(24)
                    .setNumberColor(context.getColor(R.color.K)).setLogBtnWidth(311).setLogBtnMarginLeftAndRight(32).setLogBtnHeight(40).setLogBtnTextSize(16).setLogBtnBackgroundPath("common_btn").setLogBtnOffsetY(252)
                    .setPrivacyOffsetY(363)
                    .setCheckboxHidden(false).setCheckBoxWidth(16).setCheckBoxHeight(16).setUncheckedImgPath("login_agreement_no_agree_icon").setCheckedImgPath("login_agreement_agree_icon").setPrivacyTextSize(12).setAppPrivacyColor(context.getColor(R.color.F), context.getColor(R.color.n0))
                    .setPrivacyBefore("已阅读及同意")
                    .setAppPrivacyOne("《用户协议》", UrlConfig.serviceUrl)
                    .setAppPrivacyTwo("《隐私政策》", UrlConfig.privacyPolicyUrl).setPrivacyConectTexts(new String[]{"", "", ""}).setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").protocolLineSpaceDp(4).setPrivacyOperatorIndex(2).setPrivacyState(false).setProtocolLayoutGravity(Gravity.START)
                    .setSwitchAccHidden(true).setNavHidden(true).setBottomNavColor(context.getColor(R.color.F))
                    .setAuthPageActIn("in_activity", "out_activity").setAuthPageActOut("in_activity", "out_activity")
                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).create()
            );
            authHelper.setActivityResultListener(new ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {


                }
            });
            // Each of the three handled codes closes the auth page, and any other code is ignored.
            this.authHelper.setUIClickListener(new AuthUIControlClickListener() {
                @Override
                public void onClick(String code, Context context, String jsonString) {
                    JSONObject jsonObj;
                    try {

                        // An empty or malformed jsonString becomes an empty object, so parsing
                        // never throws out of the click handler.
                        jsonObj = !TextUtils.isEmpty(jsonString) ? new JSONObject(jsonString) : new JSONObject();
                    } catch (JSONException e) {
                        jsonObj = new JSONObject();
                    }

                    switch (code) {


                        case "700000":

                             closeLoginPage();
                            break;
                        case "700010":

                             closeLoginPage();
                            break;
                        case "700011":

                               closeLoginPage();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Quits the auth page and clears the SDK auth listener, detaching tokenListener. The next
     * startTokenRequest installs a new one.
     */
    public void closeLoginPage() {
        authHelper.quitLoginPage();
        authHelper.setAuthListener(null);
    }


    /**
     * topMarginDp is the top margin in dp, with 32dp on each side. The icon shows only when the
     * stored value is 3, and is GONE otherwise.
     */
    public final View createWechatLoginView(Context context, int topMarginDp) {
        View layout = LayoutInflater.from(context).inflate(R.layout.rg, null, false);
        ViewWechatLoginIconBinding bind = ViewWechatLoginIconBinding.bind(layout);
        // For example, a stored value of 2, which submitOneKeyLogin writes after a one-key login,
        // hides the icon. Only 3 shows it.
        if(UserSpManager.getInstance().getIntValue() ==3){
            bind.wechatIcon.setVisibility(View.VISIBLE);
        }else{
            bind.wechatIcon.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With topMarginDp 426 the view sits 426 dp below the body top, 32 dp in from each side,
        // and centred horizontally.
        layoutParams.setMargins(SDDisplayHelper.dpToPx(32), SDDisplayHelper.dpToPx(topMarginDp), SDDisplayHelper.dpToPx(32), 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layout.setLayoutParams(layoutParams);
        return layout;
    }
    /**
     * Builds the 40 dp tall other-number button, full width minus 32 dp on each side. topMarginDp
     * sets its height in the body, for example 312 from configureAuthPage.
     */
    public final View createOtherLoginButton(Context context, int topMarginDp) {
        SDTextView sdTextView=new SDTextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SDDisplayHelper.dpToPx(40));
        layoutParams.setMargins(SDDisplayHelper.dpToPx(32), SDDisplayHelper.dpToPx(topMarginDp),
                SDDisplayHelper.dpToPx(32), 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        sdTextView.setText("其他手机号登录");
        sdTextView.setBackground(context.getDrawable(R.drawable.W6));
        sdTextView.setTextColor(context.getColor(R.color.T));
        sdTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        sdTextView.setGravity(Gravity.CENTER);
        sdTextView.setLayoutParams(layoutParams);
        return sdTextView;
    }
    /**
     * Read when each request, intent or dialog is built, so a value set after startTokenRequest
     * still reaches later logins.
     */
    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }

    /**
     * Stores the caller's context weakly, rebuilds the page with appContext, installs
     * tokenListener and requests a login token with a timeout argument of 8000. Code 600001 resets
     * protocolPending, and code 600000 passes the token to handleToken.
     */
    public void startTokenRequest(Context context) {
        contextRef = new WeakReference<>(context);
        configureAuthPage(appContext);
         tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                LogUtils2.error("OneKeyLoginPage", "获取token成功");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // auth page shown
                    if ("600001".equals(tokenRet.getCode())) {
                        protocolPending=false;
                        LogUtils2.error("OneKeyLoginPage", "唤起授权页成功："+ret);
                    }
                    // login token obtained
                    if ("600000".equals(tokenRet.getCode())) {
                        handleToken(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                LogUtils2.error("OneKeyLoginPage", "获取token失败："+ret);
                try {
                    // The loading indicator is hidden before any parsing, so it is cleared
                    // whichever branch follows, even if fromJson throws.
                    authHelper.hideLoginLoading();
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Chooses how to report the failure. When the auth page or LoginActivity is on
                    // top, or the requesting context is a LoginActivity, only the SDK message is
                    // toasted. Otherwise LoginActivity is opened from the requesting Activity,
                    // then the current Activity, then the Activity kept from initAuthHelper.
                    Activity activity =AppLifecycleCallbacks.currentActivity;
                    if(activity instanceof LoginAuthActivity || activity instanceof LoginActivity){
                        ToastUtils2.showShort(tokenRet.getMsg());
                        return;
                    }
                    else if(contextRef !=null && contextRef.get()!=null  && contextRef.get() instanceof LoginActivity){
                        ToastUtils2.showShort(tokenRet.getMsg());
                        return;
                    }
                    if(contextRef !=null && contextRef.get()!=null  && contextRef.get() instanceof  Activity){
                        activity= (Activity) contextRef.get();
                    }
                    if(activity==null){
                       if(activityRef !=null && activityRef.get()!=null){
                           activity= activityRef.get();
                       }
                    }
                    if(activity !=null){
                        Intent intent = buildLoginIntent(activity);
                        activity.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogUtils2.error("OneKeyLoginPage", "获取token失败："+ret);
            }
        };

        // tokenListener now receives the SDK results in place of preTokenListener, until
        // closeLoginPage clears it.
        authHelper.setAuthListener(tokenListener);
        authHelper.getLoginToken(context, 8000);
    }

    /**
     * Called only with the token from code 600000. It starts the server round trip that ends in
     * submitOneKeyLogin.
     */
    public void handleToken(String ret) {
        LogUtils2.error("OneKeyLoginPage", "getResultWithToken");
        verifyAccessToken(ret);
    }

}
