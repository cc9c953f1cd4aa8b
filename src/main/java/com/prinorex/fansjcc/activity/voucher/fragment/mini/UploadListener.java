/*
 * Attached to the upload button in place of the initView listener; each debounced click calls
 * uploadMaterial, just as SubmitListener does.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.prinorex.fansjcc.listener.DebouncedClickListener;

class UploadListener extends DebouncedClickListener {
    private final ConfirmUploadMiniFragment fragment;

    UploadListener(ConfirmUploadMiniFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.uploadMaterial();
    }

}
