/*
 * Converts WxPayer's outcome into the web callback for jcc_shop_wxpay. Success sends code 200 with
 * status success and any non-null message. An error sends code 500 with status fail, plus
 * whichever of errCode and errMsg are non-null.
 */
package com.prinorex.fansjcc.jccshop;

import java.util.HashMap;
import java.util.Map;

public class ShopPayCallback implements com.prinorex.fansjcc.pay.PayCallback {
    private final JccShopBridge bridge;
    private final String callbackId;
    public ShopPayCallback(final JccShopBridge bridge, final String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void onSuccess(String message) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", "success");
        if (message != null) {
            result.put("message", message);
        }
        JccShopBridge.successCallbackWithMap(bridge, callbackId, result, "pay success");
    }

    @Override
    public void onError(String errCode, String errMsg) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", "fail");
        if (errCode != null) {
            result.put("errCode", errCode);
        }
        if (errMsg != null) {
            result.put("errMsg", errMsg);
        }
        // The top-level msg is errMsg when present, and "pay fail" otherwise.
        JccShopBridge.failCallbackWithMap(bridge, callbackId, 500, result, errMsg != null ? errMsg : "pay fail");
    }
}
