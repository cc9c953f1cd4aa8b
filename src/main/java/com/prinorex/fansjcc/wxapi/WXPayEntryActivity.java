/*
 * Receives WeChat payment results through the OpenSDK IWXAPIEventHandler interface. onCreate and
 * onNewIntent pass the intent to WeChatApiManager's API, which calls back onReq or onResp; if that
 * handoff throws, the error is logged and the activity finishes. onResp keeps only pay responses
 * and wraps them in WxPayResult. On success it reports to the backend through PayViewModel. It
 * routes the outcome to the PayCallback held by PayManager, then clears that callback.
 */
package com.prinorex.fansjcc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.prinorex.fansjcc.helper.WeChatApiManager;
import com.prinorex.fansjcc.pay.PayCallback;
import com.prinorex.fansjcc.pay.PayManager;
import com.prinorex.payment.data.WxPayResult;
import com.prinorex.payment.page.PayViewModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 调用支付后端回调接口
     */
    public final void reportPaymentResult() {
        // Exceptions from creating or calling the view model are logged and swallowed, so a
        // reporting failure does not stop the client callback that follows.
        try {
            PayViewModel viewModel = new PayViewModel();
            viewModel.wechatPayResult();
        } catch (Exception e) {
            android.util.Log.e("WXPayEntryActivity", "调用后端回调接口失败", e);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 处理微信回调
        try {
            WeChatApiManager.getApi().handleIntent(getIntent(), this);
        } catch (Exception e) {
            android.util.Log.e("WXPayEntryActivity", "处理微信回调失败", e);
            finish();
        }
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This keeps getIntent() consistent with the intent being handled now.
        setIntent(intent);
        
        // 处理新的回调请求
        try {
            WeChatApiManager.getApi().handleIntent(intent, this);
        } catch (Exception e) {
            android.util.Log.e("WXPayEntryActivity", "处理微信回调失败", e);
            finish();
        }
    }
    
    @Override
    public void onReq(BaseReq baseReq) {
        android.util.Log.d("WXPayEntryActivity", "onReq: " + baseReq.getType());
        // Requests from WeChat are only logged; the activity then closes.
        finish();
    }
    
    @Override
    public void onResp(BaseResp baseResp) {
        android.util.Log.d("WXPayEntryActivity", "onResp: type=" + baseResp.getType() + ", errCode=" + baseResp.errCode);
        
        // 检查Activity是否还有效
        if (isFinishing() || isDestroyed()) {
            android.util.Log.w("WXPayEntryActivity", "Activity已销毁，跳过处理");
            return;
        }
        
        // 只处理支付结果
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            android.util.Log.w("WXPayEntryActivity", "非支付回调，跳过处理");
            finish();
            return;
        }
        
        // 解析支付结果
        WxPayResult payResult = new WxPayResult(baseResp);
        
        // 获取支付回调监听器
        PayCallback callback = PayManager.getInstance().getCallback();
        // With no callback there is nothing to notify, and nothing is cleared.
        if (callback == null) {
            android.util.Log.w("WXPayEntryActivity", "支付监听器为null，无法回调");
            finish();
            return;
        }
        
        // On success, the backend report runs before onSuccess, which receives getErrorMessage().
        // Cancel and failure both go to onError with the errCode as a string plus errStr, so
        // callers can tell them apart only by the code.
        if (payResult.isSuccess()) {
            // 支付成功
            android.util.Log.i("WXPayEntryActivity", "支付成功");
            // 调用后端回调接口
            reportPaymentResult();
            callback.onSuccess(payResult.getErrorMessage());
        } else if (payResult.isCanceled()) {
            // 用户取消支付
            android.util.Log.i("WXPayEntryActivity", "用户取消支付");
            callback.onError(String.valueOf(payResult.getErrCode()), payResult.getErrStr());
        } else {
            // 支付失败
            android.util.Log.e("WXPayEntryActivity", "支付失败: " + payResult.getErrorMessage());
            callback.onError(String.valueOf(payResult.getErrCode()), payResult.getErrStr());
        }
        // Clearing after all three branches means a later response without a newly set callback
        // takes the null branch above.
        PayManager.getInstance().clearCallback();

        // 关闭Activity
        finish();
    }
}
