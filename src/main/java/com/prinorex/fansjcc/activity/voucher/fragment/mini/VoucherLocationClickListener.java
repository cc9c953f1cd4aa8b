/*
 * Opens the location dialog on a debounced tap. It passes the bound voucher type and the date that
 * is selected at tap time, read from the view model.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.data.params.DialogVoucherLocationParams;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.dialog4.VoucherLocationDialogFragment;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

/**
 * 这个是地点逻辑的点击事件
 */
class VoucherLocationClickListener extends DebouncedClickListener {
    private final ExchangeMiniFragment fragment;
    /**
     * The detail response captured when bindResourceDetail attached this listener; only its
     * voucher type is used.
     */
    private final GetResourceDetailResponse response;

    public VoucherLocationClickListener(final ExchangeMiniFragment fragment, final GetResourceDetailResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Without an AppCompatActivity host the tap does nothing.
        Activity activity = SDActivityUtils.getActivity(v);
        if (activity instanceof AppCompatActivity) {
            DialogVoucherLocationParams params = new DialogVoucherLocationParams(response.getVoucherType(), fragment.getExchangeViewModel().selectedVouchDate);
            VoucherLocationDialogFragment.showLocationDialog(((AppCompatActivity) activity).getSupportFragmentManager(), params);
        }
    }
}
