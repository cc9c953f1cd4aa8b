package com.prinorex.fansjcc.callback;

/**
 * Called once a loading dialog has been dismissed.
 */
public interface LoadingCallback {
    void dismiss();
}
