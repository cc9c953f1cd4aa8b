/*
 * Runs an Alipay payment on a new background thread, because PayTask.payV2 blocks until the
 * payment flow finishes. It then reports the outcome to the callback on the UI thread.
 */
package com.prinorex.fansjcc.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.prinorex.payment.data.AliPayResult;

import java.util.HashMap;
import java.util.Map;

public class AlipayPayer implements PayHandler {

    @Override
    public void pay(Activity activity, String orderInfo, PayCallback callback) {
        Runnable runnable = new Runnable() {
            // Wraps the raw result map in AliPayResult. Success sends a localized message;
            // anything else forwards the result status and memo as the error code and text.
            public static void notifyResult(Map map, PayCallback payCallback, Activity act) {
                AliPayResult result = new AliPayResult(map);
                if(result.isSuccess()) {
                    payCallback.onSuccess(act.getString(com.prinorex.fansjcc.res.StringRes2.paySuccess));
                } else {
                    payCallback.onError(result.getResultStatus(), result.getMemo());
                }
            }

            @Override
            public void run() {
                try {
                    final Map map = (new PayTask(activity)).payV2(orderInfo, true);
                    // With a null activity, no callback is ever made.
                    if(activity != null) {
                        activity.runOnUiThread(() -> notifyResult(map, callback, activity));
                    }

                    Log.e("AlipayUtil", map.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    if(activity != null) {
                        // A failure is reported through the same path, using a map that holds only
                        // the exception text under memo.
                        final Map<String, String> error = new HashMap<>();
                        error.put("memo", e.toString());
                        activity.runOnUiThread(() -> notifyResult(error, callback, activity));
                    }
                }
            }
        };
        (new Thread(runnable)).start();
    }
}
