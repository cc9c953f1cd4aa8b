/*
 * Copies the code and text of a WeChat pay response and sorts them: code 0 is success, -2 is
 * canceled, and anything else is failure reported with its text.
 */
package com.prinorex.payment.data;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxPayResult {
    private int errCode;
    private String errStr;
    
    public WxPayResult(BaseResp baseResp) {
        // A null response leaves errCode at 0, so isSuccess returns true.
        if (baseResp != null) {
            this.errCode = baseResp.errCode;
            this.errStr = baseResp.errStr;
        }
    }
    
    public int getErrCode() {
        return errCode;
    }
    
    public String getErrStr() {
        return errStr;
    }
    
    public boolean isSuccess() {
        return errCode == 0;
    }
    
    public boolean isCanceled() {
        return errCode == -2;
    }
    
    // 支付结果提示文案
    public String getErrorMessage() {
        if (isSuccess()) {
            return "支付成功";
        } else if (isCanceled()) {
            return "支付已取消";
        } else {
            // A null errStr is appended as the text "null".
            return "支付失败: " + errStr;
        }
    }
}
