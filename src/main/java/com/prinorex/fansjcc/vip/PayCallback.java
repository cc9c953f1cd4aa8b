/*
 * Receives payment results: paid time and status, or failure code and message.
 */
package com.prinorex.fansjcc.vip;

public interface PayCallback {

    // 支付成功
    void onSuccess(String paidAt, String status);
    // 支付失败
    void onFail(int code,String msg);
}
