/*
 * One payment channel: it starts paying an order string and reports through a callback.
 */
package com.prinorex.fansjcc.pay;

import android.app.Activity;

public interface PayHandler {
    void pay(Activity activity, String orderInfo, PayCallback callback);
}
