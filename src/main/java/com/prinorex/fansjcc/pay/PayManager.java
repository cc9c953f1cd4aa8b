/*
 * Process-wide singleton holding at most one pending payment callback, created lazily through the
 * nested holder class. WxPayer stores the callback here before sending its request and clears it
 * if sending fails.
 */
package com.prinorex.fansjcc.pay;

public class PayManager {

    // Used by the holder to create the single instance.
    public PayManager(PayConstants marker) {
        this();
    }

    public PayManager() {}

    public static class Holder {
        public static final PayManager INSTANCE = new PayManager(null);

        public static PayManager getInstance() {
            return INSTANCE;
        }
    }

    public static PayManager getInstance() {
        return Holder.getInstance();
    }

    public PayCallback callback;

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        callback = null;
    }
}
