/*
 * Finishes the hosting activity; requireActivity throws IllegalStateException if the fragment is
 * no longer attached.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.prinorex.fansjcc.listener.DebouncedClickListener;

class CloseListener extends DebouncedClickListener {
    private final ConfirmUploadMiniFragment fragment;

    CloseListener(ConfirmUploadMiniFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.requireActivity().finish();
    }
}
