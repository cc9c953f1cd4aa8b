/*
 * Shows an exchange entry for a campaign voucher. bindDetail sets the resource name, makes the
 * whole view visible only when BooleanUtils.isInvalid accepts the status, and wires a debounced
 * button that opens VoucherDialogFragment with the voucher id and status. A null response changes
 * nothing: the text, the visibility and the click listener all stay as they were.
 */
package com.prinorex.fansjcc.view.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.data.params.DialogVoucherParams;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.databinding.ViewPgExchangeVoucherBinding;
import com.prinorex.fansjcc.dialog4.VoucherDialogFragment;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class PGExchangeVoucherView extends FrameLayout {
    public ViewPgExchangeVoucherBinding binding;

    public PGExchangeVoucherView(@NonNull Context context) {
        this(context, null);
    }

    public PGExchangeVoucherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }


    public final void initBinding(){
        binding = ViewPgExchangeVoucherBinding.inflate(LayoutInflater.from(getContext()), this ,true);
    }

    public void bindDetail(GetCompaignDetailResponse detailResponse) {
        Context context = getContext();
        if (detailResponse != null) {
            binding.resourceNameText.setText(detailResponse.getResourceName());
            if (BooleanUtils.isInvalid(detailResponse.getStatus())){
                setVisibility(View.VISIBLE);
            }
            else {
                setVisibility(View.GONE);
            }
            // The listener captures this detailResponse, so a later bindDetail replaces it with a
            // listener holding the new id and status.
            binding.exchangeButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The activity found for v must be an AppCompatActivity, or this cast throws.
                    VoucherDialogFragment.showVoucherDialog(((AppCompatActivity) SDActivityUtils.getActivity(v)).getSupportFragmentManager(),new DialogVoucherParams(detailResponse.getGenerationVoucherId(),detailResponse.getStatus()));
                }
            });
        }

    }
}
