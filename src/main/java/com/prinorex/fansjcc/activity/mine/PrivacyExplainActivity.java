/*
 * Shows the privacy explanation screen with four text rows. Two rows open the privacy policy page,
 * one opens the service page, and one asks for confirmation before cancelling the account. The
 * cancel flow is handed to CancelAccountListener, which keeps this activity so it can show and
 * hide loading. Its callback finishes the activity once deregister succeeds.
 */
package com.prinorex.fansjcc.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivity;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ActivityPrivacyExplainBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.session.WebLinks;

public class PrivacyExplainActivity extends BaseActivity<ActivityPrivacyExplainBinding> {
    private void onCancelAccountClick(View view) {
        // On failure the callback only hides loading and toasts, so the dialog stays open for
        // another try or a cancel.
        DialogHelper.showCommonDialog(this, null, getString(R.string.F9), true, new CancelAccountListener(this));
    }

    private void onChildPrivacyClick(View view) {
        WebLinks.openPrivacyPolicyPage(this);
    }

    private void onPrivacyPolicyClick(View view) {
        WebLinks.openPrivacyPolicyPage(this);
    }

    private void onUserAgreementClick(View view) {
        WebLinks.openServicePage(this);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        ((ActivityPrivacyExplainBinding) this.binding).firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyExplainActivity.this.onPrivacyPolicyClick(view);
            }
        });
        ((ActivityPrivacyExplainBinding) this.binding).secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyExplainActivity.this.onUserAgreementClick(view);
            }
        });
        ((ActivityPrivacyExplainBinding) this.binding).fourthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyExplainActivity.this.onChildPrivacyClick(view);
            }
        });
        ((ActivityPrivacyExplainBinding) this.binding).thirdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyExplainActivity.this.onCancelAccountClick(view);
            }
        });
    }
}
