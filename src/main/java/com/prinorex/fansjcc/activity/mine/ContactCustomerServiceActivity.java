/*
 * Shows the contact-customer-service screen and, after layout, reads the image view's size to work
 * out an integer width-to-height ratio.
 */
package com.prinorex.fansjcc.activity.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivity;
import com.prinorex.fansjcc.databinding.ActivityContactCustomerServiceBinding;

public class ContactCustomerServiceActivity extends BaseActivity<ActivityContactCustomerServiceBinding> {
    private void computeAspectRatio() {
        int width = ((ActivityContactCustomerServiceBinding) this.binding).imageView.getWidth();
        int height = ((ActivityContactCustomerServiceBinding) this.binding).imageView.getHeight();
        // The computed ratio is not used further.
        int aspectRatio = width / height;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Posting to the root view defers the measurement until after layout; read directly in
        // initView, both getWidth and getHeight would still be 0.
        this.binding.getRoot().post(new Runnable() {
            @Override
            public final void run() {
                ContactCustomerServiceActivity.this.computeAspectRatio();
            }
        });
    }
}
