/*
 * Receives a payment outcome: a success message, or an error code and text.
 */
package com.prinorex.fansjcc.pay;

public interface PayCallback {
    void onSuccess(String message);
    void onError(String code, String error);
}
