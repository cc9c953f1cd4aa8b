/*
 * Receives Douyin SDK callbacks for a share and forwards the outcome to a pending ShareListener.
 * onCreate and onNewIntent hand the intent to the SDK. The SDK then calls onResp or onErrorIntent,
 * which read the listener and text from ShareCallbackHolder and finish the activity.
 */
package com.prinorex.fansjcc.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.prinorex.fansjcc.share.ShareCallbackHolder;
import com.prinorex.fansjcc.share.ShareListener;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    private DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the factory yields null, the activity closes at once with no callback.
        douYinOpenApi = DouYinOpenApiFactory.create(this);

        if (douYinOpenApi != null) {
            // The SDK dispatches back to this activity's handler methods.
            douYinOpenApi.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        // Reads the stored listener and text even when the listener is null.
        ShareListener listener = ShareCallbackHolder.takeCallback();
        String downloadUrl = ShareCallbackHolder.takeText();
        if (listener != null) {
            listener.onError(1, downloadUrl, -102, "Intent 出错");
        }
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent reflects the latest delivery.
        setIntent(intent);
        if (douYinOpenApi != null) {
            douYinOpenApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ShareListener listener = ShareCallbackHolder.takeCallback();
        String downloadUrl = ShareCallbackHolder.takeText();
        // A null response ends the activity without notifying the listener.
        if (listener != null && resp != null) {
            int errorCode = resp.errorCode;
            // Code 20000 maps to onStart and 20013 to onSuccess; any other code is reported as an
            // error.
            if (errorCode == 20000) {
                listener.onStart(1, downloadUrl);
            } else if (errorCode == 20013) {
                listener.onSuccess(1, downloadUrl);
            } else {
                listener.onError(1, downloadUrl, errorCode, resp.errorMsg);
            }
        }
        // Finishes after every response, handled or not.
        finish();
    }
}
