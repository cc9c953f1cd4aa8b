/*
 * Opens agreement pages in CommonWebViewActivity, each with a title from StringRes2 and a URL from
 * UrlConfig.
 */
package com.prinorex.fansjcc.vip;

import android.content.Context;

import com.dataeye.base.ui.CommonWebViewActivity;
import com.prinorex.fansjcc.res.StringRes2;
import com.prinorex.fansjcc.toast.UrlConfig;

/**
 * 支付相关网页跳转工具
 */
public class WebPageLauncher {

    public static void openUserAgreement(Context context) {
        // Despite the method name, this opens the auto-pay VIP agreement.
        CommonWebViewActivity.start(context, context.getString(StringRes2.autoPayVipAgreementTitle), UrlConfig.autoPayVipAgreementUrl);
    }

    public static void openPrivacyPolicy(Context context) {
        // This opens the VIP agreement URL.
        CommonWebViewActivity.start(context, context.getString(StringRes2.vipAgreementTitle), UrlConfig.vipAgreementUrl);
    }
}
