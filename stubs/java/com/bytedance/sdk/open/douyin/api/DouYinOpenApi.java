// Stand-in for the Douyin open SDK's DouYinOpenApi (opensdk-china-external), which no registry
// serves here.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.ShareToContact;

public interface DouYinOpenApi {

    boolean isAppSupportShareToContacts();

    /** True when Douyin was opened with the request. */
    boolean shareToContacts(ShareToContact.Request request);

    /** True when the intent carried a Douyin request or response and it went to the handler. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
