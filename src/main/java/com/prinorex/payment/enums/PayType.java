/*
 * Lists the two payment methods a caller can choose, WeChat and Alipay.
 */
package com.prinorex.payment.enums;

public enum PayType {
    WECHAT_PAY,
    ALI_PAY;

    public static PayType[] getAllTypes() {
        return new PayType[]{WECHAT_PAY, ALI_PAY};
    }
}
