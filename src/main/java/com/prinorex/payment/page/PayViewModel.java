/*
 * Starts a payment for one price plan through Alipay or WeChat. It asks the server to create an
 * order, reports the order number (or the failure) to an optional pre-order callback, and then
 * passes the server's payload to the matching payer, which reports back through the caller's
 * PayCallback. On the Alipay path it also sends start, success and fail analytics events when a
 * page source is given. It digs the Alipay order number out of the returned order string through a
 * chain of helpers that try query parameters, biz_content JSON, regex matches and URL-decoded
 * forms. The context must be an Activity, because it is cast before the payer is called.
 */
package com.prinorex.payment.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dataeye.base.ui.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.api.ApiManager;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.helper.ToastHelper;
import com.prinorex.fansjcc.pay.AlipayPayer;
import com.prinorex.fansjcc.pay.PayCallback;
import com.prinorex.fansjcc.pay.PayHandler;
import com.prinorex.fansjcc.pay.WxPayer;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.vip.PriceFormatter;
import com.prinorex.payment.data.PriceListResponse;
import com.prinorex.payment.data.WxPayRequest;
import com.prinorex.payment.enums.PayType;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayViewModel extends BaseViewModel {

    /**
     * Both payers are created once in the constructor and reused for every payment this view model
     * starts.
     */
    private final PayHandler aliPay;
    private final PayHandler wxPay;
    private final Gson gson;
    private static final String PAY_CHANNEL_ALIPAY = "alipay";
    private static final String PAY_CHANNEL_WECHAT = "wechat";
    /**
     * Sent to the pre-order callback when the server created an order but no order number could be
     * found in its response.
     */
    private static final int PRE_ORDER_MISSING_ORDER_NO_CODE = -10001;
    /**
     * Server failure code that gets the cooling-period tip instead of the plain toast.
     */
    private static final int PAYMENT_COOLING_PERIOD_CODE = 601;
    /**
     * Captures a quoted JSON value for any of the four order keys, e.g. {"orderNo":"X9"} gives X9;
     * the value is returned as written, not URL-decoded.
     */
    private static final Pattern ORDER_NO_JSON_PATTERN = Pattern.compile("\"(?:out_trade_no|outTradeNo|orderNo|order_no)\"\\s*:\\s*\"([^\"]+)\"");
    /**
     * Captures a key=value value up to the next &, quote, comma, whitespace or closing brace, e.g.
     * out_trade_no=A%201&x=1 gives A%201, which the caller then decodes to "A 1".
     */
    private static final Pattern ORDER_NO_KV_PATTERN = Pattern.compile("(?:out_trade_no|outTradeNo|orderNo|order_no)\\s*=\\s*([^&\",\\s}]+)");

    public PayViewModel() {
        aliPay = new AlipayPayer();
        wxPay = new WxPayer();
        gson = new Gson();
    }

    /**
     * With no pre-order callback, both notify helpers return at once and only payCallback hears
     * the outcome.
     */
    public void pay(Context context, PayType payType, PriceListResponse data, String pageSource, PayCallback payCallback) {
        pay(context, payType, data, pageSource, null, payCallback);
    }

    /**
     * data must not be null on either branch, since its id is read; any other payType value,
     * including null, starts nothing and fires no callback.
     */
    public void pay(Context context, PayType payType, PriceListResponse data, String pageSource, com.prinorex.fansjcc.vip.PayCallback vipCallback, PayCallback payCallback) {
        if (payType == PayType.ALI_PAY) {
            // The start event is sent before the order request, so it is recorded even when order
            // creation then fails.
            trackPayStart(context, pageSource, data);
            // Wraps the caller's callback so that the success or fail event is tracked first and
            // the result is then forwarded unchanged.
            PayCallback wrappedCallback = new PayCallback() {
                @Override
                public void onSuccess(String message) {
                    trackPaySuccess(context, pageSource, data, PAY_CHANNEL_ALIPAY);
                    payCallback.onSuccess(message);
                }

                @Override
                public void onError(String code, String msg) {
                    trackPayFail(context, pageSource, data, code, msg, PAY_CHANNEL_ALIPAY);
                    payCallback.onError(code, msg);
                }
            };
            ApiManager.getInstance().createAliPayOrder(data.getId()).execute(new BaseCallBack<String>() {
                @Override
                public void onSuccess3(String s) {
                    // The pre-order callback hears about the order before the Alipay payer starts;
                    // the raw order string s goes to the payer as received.
                    notifyPreOrderSuccess(vipCallback, extractAliOrderNo(s), PAY_CHANNEL_ALIPAY);
                    aliPay.pay((Activity) context, s, wrappedCallback);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // The pre-order callback is told before the toast is shown; the payment
                    // callback is not called when order creation fails.
                    notifyPreOrderFail(vipCallback, code, msg);
                    handlePreOrderFail(context, code, msg);
                }
            });
        } else if (payType == PayType.WECHAT_PAY) {
            ApiManager.getInstance().createWxPayOrder(data.getId()).execute(new BaseCallBack<WxPayRequest>() {
                @Override
                public void onSuccess3(WxPayRequest wxPayRequest) {
                    // The order number comes straight from the response object, with no parsing; a
                    // null response counts as a missing order number.
                    notifyPreOrderSuccess(vipCallback, wxPayRequest != null ? wxPayRequest.getOrderNo() : null, PAY_CHANNEL_WECHAT);
                    // The payer takes a string, so the response object is serialised back to JSON;
                    // the caller's callback is passed directly, so no analytics events are tracked
                    // for WeChat.
                    String json = gson.toJson(wxPayRequest);
                    wxPay.pay((Activity) context, json, payCallback);
                }

                @Override
                public void onFailed(int code, String msg) {
                    notifyPreOrderFail(vipCallback, code, msg);
                    handlePreOrderFail(context, code, msg);
                }
            });
        }

    }

    /**
     * A success with a null or empty order number is turned into a failure with code -10001, so
     * the callback's onSuccess only ever sees a non-empty orderNo.
     */
    private void notifyPreOrderSuccess(com.prinorex.fansjcc.vip.PayCallback vipCallback, String orderNo, String payChannel) {
        if (vipCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(orderNo)) {
            vipCallback.onFail(PRE_ORDER_MISSING_ORDER_NO_CODE, "missing orderNo");
            return;
        }
        vipCallback.onSuccess(orderNo, payChannel);
    }

    private void notifyPreOrderFail(com.prinorex.fansjcc.vip.PayCallback vipCallback, int code, String msg) {
        if (vipCallback == null) {
            return;
        }
        vipCallback.onFail(code, msg);
    }

    private void handlePreOrderFail(Context context, int code, String msg) {
        // For 601 the server's message is shown in the cooling-period tip; every other code shows
        // msg as a short toast.
        if (code == PAYMENT_COOLING_PERIOD_CODE) {
            ToastHelper.showCoolingPeriodTip(context, msg);
            return;
        }
        ToastUtils2.showShort(msg);
    }

    // Looks in the raw order string, then its biz_content parameter, then the URL-decoded form.
    private String extractAliOrderNo(String aliPayResponse) {
        if (TextUtils.isEmpty(aliPayResponse)) {
            return null;
        }
        String orderNo = extractOrderNoFromText(aliPayResponse);
        if (!TextUtils.isEmpty(orderNo)) {
            return orderNo;
        }

        // Inside biz_content the value is first parsed as a JSON object, then scanned as text if
        // that finds nothing.
        String bizContent = extractQueryParam(aliPayResponse, "biz_content");
        if (!TextUtils.isEmpty(bizContent)) {
            String fromJson = extractOrderNoFromJson(bizContent);
            if (!TextUtils.isEmpty(fromJson)) {
                return fromJson;
            }
            String fromBiz = extractOrderNoFromText(bizContent);
            if (!TextUtils.isEmpty(fromBiz)) {
                return fromBiz;
            }
        }

        String decoded = safeDecode(aliPayResponse);
        // The decoded pass runs only when decoding changed the string. For example,
        // a%3D1%26out_trade_no%3DB2 has no literal = or &, so the earlier steps miss it, but it
        // decodes to a=1&out_trade_no=B2 and yields B2.
        if (!TextUtils.equals(decoded, aliPayResponse)) {
            String fromDecoded = extractOrderNoFromText(decoded);
            if (!TextUtils.isEmpty(fromDecoded)) {
                return fromDecoded;
            }
            String decodedBizContent = extractQueryParam(decoded, "biz_content");
            if (!TextUtils.isEmpty(decodedBizContent)) {
                String decodedJson = extractOrderNoFromJson(decodedBizContent);
                if (!TextUtils.isEmpty(decodedJson)) {
                    return decodedJson;
                }
                // This is the last attempt, so its result, possibly null, is returned as it is.
                return extractOrderNoFromText(decodedBizContent);
            }
        }
        return null;
    }

    private String extractOrderNoFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            if (jsonObject == null) {
                return null;
            }
            // Keys are tried in this order and the first non-empty value wins; a value that is not
            // a primitive throws, and the catch then ends the search with null instead of trying
            // later keys.
            String[] keys = new String[]{"out_trade_no", "outTradeNo", "orderNo", "order_no"};
            for (String key : keys) {
                if (!jsonObject.has(key) || jsonObject.get(key).isJsonNull()) {
                    continue;
                }
                String value = jsonObject.get(key).getAsString();
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception ignored) {
            return null;
        }
        return null;
    }

    private String extractOrderNoFromText(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        String[] keys = new String[]{"out_trade_no", "outTradeNo", "orderNo", "order_no"};
        // Exact key=value pairs are checked first, then the quoted JSON regex, then the looser
        // key=value regex.
        for (String key : keys) {
            String value = extractQueryParam(text, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        Matcher jsonMatcher = ORDER_NO_JSON_PATTERN.matcher(text);
        if (jsonMatcher.find()) {
            return jsonMatcher.group(1);
        }
        Matcher kvMatcher = ORDER_NO_KV_PATTERN.matcher(text);
        if (kvMatcher.find()) {
            return safeDecode(kvMatcher.group(1));
        }
        return null;
    }

    private String extractQueryParam(String source, String key) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(key)) {
            return null;
        }
        // Pairs are split on &; a pair whose = is the first or last character is skipped. Names
        // and values are both URL-decoded, and the first match with a non-empty value wins, e.g.
        // orderNo=&orderNo=Z gives Z.
        String[] pairs = source.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int index = pair.indexOf('=');
            if (index <= 0 || index >= pair.length() - 1) {
                continue;
            }
            String name = safeDecode(pair.substring(0, index));
            if (key.equals(name)) {
                String value = safeDecode(pair.substring(index + 1));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Null or empty input is returned as it is; a malformed escape such as %zz throws, so the
     * input comes back unchanged. Note that URL decoding also turns + into a space.
     */
    private String safeDecode(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception ignored) {
            return value;
        }
    }

    private void trackPayStart(Context context, String pageSource, PriceListResponse data) {
        // With no page source, this event and the success and fail events are all skipped.
        if (TextUtils.isEmpty(pageSource)) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("page_source", pageSource);
        properties.put("vip_duration", resolveVipDuration(data));
        // The channel is fixed, because only the Alipay branch calls this method.
        properties.put("pay_channel", "alipay");
        EventTracker.trackEvent(context, "vip_pay_start", properties);
    }

    private void trackPaySuccess(Context context, String pageSource, PriceListResponse data, String payChannel) {
        if (TextUtils.isEmpty(pageSource)) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("page_source", pageSource);
        properties.put("vip_duration", resolveVipDuration(data));
        properties.put("pay_channel", payChannel);
        if (data != null) {
            // The amount is the first price if there is one, otherwise the regular price, as an
            // int divided by 100.0; e.g. 1990 is formatted from 19.9.
            properties.put("pay_amount",
                    PriceFormatter.divideToString((data.getFirstPrice() != null ? data.getFirstPrice()
                    : data.getPrice()).intValue(), 100.0));
        }
        EventTracker.trackEvent(context, "vip_pay_success", properties);
    }

    private void trackPayFail(Context context, String pageSource, PriceListResponse data, String errorCode,
            String error, String payChannel) {
        if (TextUtils.isEmpty(pageSource)) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("page_source", pageSource);
        properties.put("pay_channel", payChannel);
        properties.put("vip_duration", resolveVipDuration(data));
        // The error code and message are added only when non-empty, so either key can be absent
        // from the event.
        if (!TextUtils.isEmpty(errorCode)) {
            properties.put("error_code", errorCode);
        }
        if (!TextUtils.isEmpty(error)) {
            properties.put("error_msg", error);
        }
        EventTracker.trackEvent(context, "vip_pay_fail", properties);
    }

    /**
     * Maps 1, 3 and 12 months to month, quarter and year; any other count, e.g. 6, gives null,
     * which is still stored under vip_duration.
     */
    private String resolveVipDuration(PriceListResponse data) {
        if (data == null) {
            return null;
        }
        if (data.getValidityMonths() == 1) {
            return "month";
        }
        if (data.getValidityMonths() == 3) {
            return "quarter";
        }
        if (data.getValidityMonths() == 12) {
            return "year";
        }
        return null;
    }

    /**
     * Sends the Alipay result query; the method returns nothing and takes no callback.
     */
    public void aliPayResult() {
        ApiManager.getInstance().queryAliPayResult().execute(new BaseCallBack<Object>() {
            @Override
            public void onSuccess3(Object o) {
            }

            @Override
            public void onFailed(int i, String s) {
            }
        });
    }

    public void wechatPayResult() {
        ApiManager.getInstance().queryWechatPayResult().execute(new BaseCallBack<Object>() {
            @Override
            public void onSuccess3(Object o) {
            }

            @Override
            public void onFailed(int i, String s) {
            }
        });
    }
}
