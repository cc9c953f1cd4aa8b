/*
 * Undoes a picked or bound material: it nulls the shared materialUrl, so a later submit only shows
 * a toast. It then puts the upload slot back to the placeholder with a 42 dp inset on every side
 * and hides the delete button, matching the pending layout.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

class ClearMaterialListener extends DebouncedClickListener {
    private final ConfirmUploadMiniFragment fragment;

    ClearMaterialListener(ConfirmUploadMiniFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.exchangeViewModel().materialUrl = null;
        fragment.uploadBinding().ivUpload.setImageDrawable(fragment.getContext().getDrawable(R.drawable.j8));
        fragment.uploadBinding().ivUpload.setPadding(SDDisplayHelper.dpToPx(42), SDDisplayHelper.dpToPx(42), SDDisplayHelper.dpToPx(42), SDDisplayHelper.dpToPx(42));
        fragment.uploadBinding().ivDelete.setVisibility(View.GONE);
    }
}
