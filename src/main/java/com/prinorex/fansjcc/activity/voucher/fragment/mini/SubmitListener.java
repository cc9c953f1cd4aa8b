/*
 * Attached to the status badge; each debounced click calls uploadMaterial, which shows a toast
 * instead of sending when no material URL is set.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.prinorex.fansjcc.listener.DebouncedClickListener;

class SubmitListener extends DebouncedClickListener {
    private final ConfirmUploadMiniFragment fragment;

    SubmitListener(ConfirmUploadMiniFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.uploadMaterial();
    }
}
