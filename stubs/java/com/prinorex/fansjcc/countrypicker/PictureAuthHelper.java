// Stand-in for the app's picture captcha (Geetest 极验 v4) shown before an SMS code is sent; the
// captcha service and its SDK can't be had. show() passes at once: the callback gets a
// PictureAuthResponse whose captcha fields (captcha_id, lot_number, pass_token, gen_time,
// captcha_output) stay empty, and the API server decides whether to send the code.
package com.prinorex.fansjcc.countrypicker;

import android.app.Activity;
import android.content.res.Configuration;

import com.prinorex.fansjcc.data.model.PictureAuthResponse;

public class PictureAuthHelper {

    public interface PictureAuthCallback {
        void onSuccess(PictureAuthResponse data);

        void onFailure(String message);

        void onDismiss(String message);
    }

    private PictureAuthCallback callback;

    private PictureAuthHelper() {
    }

    public static PictureAuthHelper create(Activity activity) {
        return new PictureAuthHelper();
    }

    public void setCallback(PictureAuthCallback callback) {
        this.callback = callback;
    }

    public void show() {
        if (callback != null) {
            callback.onSuccess(new PictureAuthResponse());
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void release() {
        callback = null;
    }
}
