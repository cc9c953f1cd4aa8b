// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the Aliyun console),
// which no registry serves here. No carrier gateway is reachable, as on a phone without the carrier
// service: the environment check and every token request fail through the listeners, so the app
// falls back to its other login. The auth page is never shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    /** Return code "cannot determine the carrier". */
    private static final String CODE_NO_CARRIER = "600009";
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private volatile TokenResultListener authListener;
    private String authSDKInfo;
    private AuthUIConfig authUIConfig;
    private ActivityResultListener activityResultListener;
    private AuthUIControlClickListener uiClickListener;
    private boolean protocolChecked;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper, now reporting to {@code listener}. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void checkEnvAvailable(int type) {
        reportFailure();
    }

    public void getLoginToken(Context context, int timeout) {
        reportFailure();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        String ret = noCarrierJson();
        mainHandler.post(() -> listener.onTokenFailed("", ret));
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
        protocolChecked = Boolean.TRUE.equals(config.values.get("privacyState"));
    }

    public boolean queryCheckBoxIsChecked() {
        return protocolChecked;
    }

    public void setProtocolChecked(boolean checked) {
        protocolChecked = checked;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    // Only views, never XML layouts or privacy-page views, can be registered here, so these find
    // nothing to remove.
    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    // The auth page never opens here, so there is no page, loading view or back key to act on.
    public void hideLoginLoading() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void quitLoginPage() {
    }

    /** Delivers the failure later on the main thread, to the listener set at that time. */
    private void reportFailure() {
        String ret = noCarrierJson();
        mainHandler.post(() -> {
            TokenResultListener listener = authListener;
            if (listener != null) {
                listener.onTokenFailed(ret);
            }
        });
    }

    private static String noCarrierJson() {
        try {
            return new JSONObject().put("code", CODE_NO_CARRIER).put("msg", "无法判断运营商").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
