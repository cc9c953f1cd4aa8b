/*
 * Opens fixed web pages such as the about, privacy policy, service and rule pages in
 * CommonWebViewActivity. Each page gets a title from a string resource and an address from
 * UrlConfig.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;

import com.dataeye.base.ui.CommonWebViewActivity;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.toast.UrlConfig;

public class WebLinks {

    /**
     * The title is resolved through the given Context's resources, so it follows that context's
     * configuration. The URL is the UrlConfig field's value at the moment of the call.
     */
    public static void openAboutPage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.a), UrlConfig.aboutUrl);
    }

    /**
     * Every method below follows the same pattern and differs only in the title resource and the
     * UrlConfig field.
     */
    public static void openJournalingTutorialPage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.v0), UrlConfig.journalingTutorialUrl);
    }

    public static void openConventionPage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.B1), UrlConfig.conventionUrl);
    }

    public static void openDkpRulePage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.c4), UrlConfig.dkpRuleUrl);
    }

    public static void openPrivacyPolicyPage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.ld), UrlConfig.privacyPolicyUrl);
    }

    public static void openStarRulePage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.Rd), UrlConfig.starRuleUrl);
    }

    public static void openRefuelActivityRulesPage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.me), UrlConfig.refuelActivityRulesUrl);
    }

    public static void openStarlightAdditionRulePage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.Sg), UrlConfig.starlightAdditionRuleUrl);
    }

    public static void openThirdPartySdkPage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.kd), UrlConfig.thirdPartySdkUrl);
    }

    public static void openServicePage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.wm), UrlConfig.serviceUrl);
    }

    public static void openVipRightsPage(Context context) {
        CommonWebViewActivity.start(context, context.getString(R.string.xm), UrlConfig.vipRightsUrl);
    }


}
