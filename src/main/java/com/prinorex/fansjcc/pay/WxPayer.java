/*
 * Starts a WeChat payment from a JSON order string. It checks, in turn, the arguments, that WeChat
 * is installed, that the JSON parses and that the required fields are present, and stops with an
 * error callback at the first failure. Otherwise it copies the fields into an SDK PayReq,
 * registers the callback with PayManager and sends the request. This method never reports success
 * itself, and every error it reports carries a null code and a fixed message.
 */
package com.prinorex.fansjcc.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.prinorex.fansjcc.helper.WeChatApiManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WxPayer implements PayHandler {

    @Override
    public void pay(Activity activity, String payInfo, PayCallback callback) {
        if (activity == null || TextUtils.isEmpty(payInfo) || callback == null) {
            // With a null callback there is no one to tell, so the call simply returns.
            if (callback != null) callback.onError(null, "支付参数错误");
            return;
        }

        try {
            if (!WeChatApiManager.isWeChatInstalled()) {
                callback.onError(null, "请先安装微信");
                return;
            }

            com.prinorex.payment.data.WxPayRequest wxPayReq;
            try {
                Gson gson = new Gson();
                // Gson yields null for a JSON null document, which isValidRequest then rejects.
                wxPayReq = gson.fromJson(payInfo, com.prinorex.payment.data.WxPayRequest.class);
            } catch (JsonSyntaxException e) {
                callback.onError(null, "支付参数解析失败");
                return;
            }

            if (!isValidRequest(wxPayReq)) {
                callback.onError(null, "支付参数不完整");
                return;
            }

            PayReq req = new PayReq();
            req.appId = wxPayReq.getAppId();
            req.partnerId = wxPayReq.getPartnerId();
            req.prepayId = wxPayReq.getPrepayId();
            req.packageValue = wxPayReq.getPackageValue();
            req.nonceStr = wxPayReq.getNonceStr();
            req.timeStamp = wxPayReq.getTimeStamp();
            req.sign = wxPayReq.getSign();

            // The callback is stored before sendReq so it is already in place when a response
            // comes back. A false return removes it again so no stale callback is left behind.
            PayManager.getInstance().setCallback(callback);
            boolean sent = WeChatApiManager.getApi().sendReq(req);
            if (!sent) {
                PayManager.getInstance().clearCallback();
                callback.onError(null, "发起支付失败");
            }
        } catch (IllegalStateException e) {
            callback.onError(null, "微信SDK初始化失败");
        } catch (Exception e) {
            callback.onError(null, "支付失败: " + e.getMessage());
        }
    }

    /**
     * The second alternative only adds partnerId to the first, so the result equals the first.
     * appId, prepayId, packageValue, nonceStr, timeStamp and sign must all be non-empty, while
     * partnerId may be empty.
     */
    public final boolean isValidRequest(com.prinorex.payment.data.WxPayRequest request) {
        if (request == null) {
            return false;
        }

        return (!TextUtils.isEmpty(request.getAppId()) &&
                (!TextUtils.isEmpty(request.getPackageValue()) && !TextUtils.isEmpty(request.getNonceStr()) && !TextUtils.isEmpty(request.getTimeStamp()) && !TextUtils.isEmpty(request.getSign()) && !TextUtils.isEmpty(request.getPrepayId())))
                ||
                (!TextUtils.isEmpty(request.getAppId()) && !TextUtils.isEmpty(request.getPartnerId()) &&
                        !TextUtils.isEmpty(request.getPrepayId()) &&
                        !TextUtils.isEmpty(request.getPackageValue()) &&
                        !TextUtils.isEmpty(request.getNonceStr()) &&
                        !TextUtils.isEmpty(request.getTimeStamp()) &&
                        !TextUtils.isEmpty(request.getSign()));
    }
}
