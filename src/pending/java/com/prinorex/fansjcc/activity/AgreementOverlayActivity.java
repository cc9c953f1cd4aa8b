/*
 * Shows a full-window agreement screen whose button opens an agreement dialog and passes it a
 * listener built around this activity. The back button is disabled. Two static methods forward to
 * the core and analytics setup, so code holding the activity can start either step.
 */
package com.prinorex.fansjcc.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bochk.saildesign.dialog.DialogUtils;
import com.dataeye.base.ui.BaseActivity;
import com.prinorex.fansjcc.databinding.ActivityAgreementOverlayBinding;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AgreementOverlayActivity extends BaseActivity<ActivityAgreementOverlayBinding> {
    private void onAgreeClick(View view) {
        DialogUtils.showAgreementDialog(this, new AgreementDialogListener(this));
    }

    /**
     * Static forwarders that call the matching instance method on the given activity.
     */
    public static void runCoreInit(AgreementOverlayActivity agreementOverlayActivity) {
        agreementOverlayActivity.initCore();
    }

    public static void runAnalyticsInit(AgreementOverlayActivity agreementOverlayActivity) {
        agreementOverlayActivity.initAnalytics();
    }

    public final void initCore() {
        com.bochk.saildesign.core.CoreInitializer.INSTANCE.init();
    }

    public final void initAnalytics() {
        // Starts analytics with an app key, the channel "official", device type 1 and an empty
        // push secret.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "official", 1, "");
        // In manual mode, page views are recorded only where code reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    // Back navigation is disabled until the agreement is accepted
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Both -1 values are MATCH_PARENT, so the window fills the screen in width and height.
        getWindow().setLayout(-1, -1);
        ((ActivityAgreementOverlayBinding) binding).btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AgreementOverlayActivity.this.onAgreeClick(view);
            }
        });
    }
}
