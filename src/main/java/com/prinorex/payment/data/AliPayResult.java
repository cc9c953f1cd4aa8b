package com.prinorex.payment.data;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of the Alipay SDK's PayTask.payV2: resultStatus and memo are read.
 */
public class AliPayResult {
    private String resultStatus;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * Only the SDK's status 9000 (order paid) counts as success.
     */
    public boolean isSuccess() {
        return TextUtils.equals(resultStatus, "9000");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
