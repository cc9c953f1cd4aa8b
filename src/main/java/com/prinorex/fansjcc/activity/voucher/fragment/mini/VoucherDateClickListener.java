/*
 * Opens the voucher date dialog on a debounced tap. It works out which resource type to query from
 * the voucher type captured at bind time and the splash type picked on the view model, and stops
 * with a toast when it can't. The dialog gets a month span from
 * ExchangeResourceViewModel.monthsToAddFor and the chosen location id, if any. A picked date is
 * handled by the fragment's "voucher_date_selected" subscriber.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.data.params.DialogVoucherDateParams;
import com.prinorex.fansjcc.dialog4.VoucherDateDialogFragment;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.util3.IntegerUtils;

/**
 * 这个是日期逻辑的点击事件
 */
class VoucherDateClickListener extends DebouncedClickListener {

    private final ExchangeMiniFragment fragment;
    /**
     * The voucher type of the detail response that was bound when this listener was created.
     */
    private final Integer resourceType;

    public VoucherDateClickListener(final ExchangeMiniFragment fragment, final Integer resourceType) {
        this.fragment = fragment;
        this.resourceType = resourceType;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Blocks the dialog while the special voucher type still has no splash type picked.
        if (IntegerUtils.isSpecialAndNull(resourceType, fragment.getExchangeViewModel().selectedSplashResourceType)) {
            ToastUtils2.showShort(fragment.getString(R.string.Y4));
            return;
        }

        // A null result also stops the tap with the same toast.
        Integer resolvedResourceType = IntegerUtils.replaceIfSpecial(
                resourceType,
                fragment.getExchangeViewModel().selectedSplashResourceType
        );
        if (resolvedResourceType == null) {
            ToastUtils2.showShort(fragment.getString(R.string.Y4));
            return;
        }


        // Only an AppCompatActivity host can show the dialog; with any other host the tap does
        // nothing.
        Activity activity = SDActivityUtils.getActivity(v);
        if (activity instanceof AppCompatActivity) {
            int monthsToAdd = ExchangeResourceViewModel.monthsToAddFor(resolvedResourceType);
            Long locationId = null;
            if (fragment.getExchangeViewModel().locationInfo != null) {
                locationId = fragment.getExchangeViewModel().locationInfo.getLocationId();
            }
            VoucherDateDialogFragment.showVoucherDate(
                    ((AppCompatActivity) activity).getSupportFragmentManager(),
                    new DialogVoucherDateParams(monthsToAdd, resolvedResourceType, locationId)
            );
        }
    }
}
