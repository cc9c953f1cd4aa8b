/*
 * Footer explanation for vouchers: the layout is inflated in the constructor, and
 * updateExplainText switches the footer string between a selected and a default message, depending
 * on whether BooleanUtils.isOne accepts useStatus.
 */
package com.prinorex.fansjcc.view.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewVoucherExplainBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;

public class VoucherExplainView extends FrameLayout {
    public ViewVoucherExplainBinding binding;

    public VoucherExplainView(@NonNull Context context) {
        this(context, null);
    }

    public VoucherExplainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    /**
     * Any value that isOne rejects falls through to the default text; the early return stops the
     * selected text from being overwritten.
     */
    public void updateExplainText(Integer useStatus) {
        if (binding == null) {
            return;
        }
        if (BooleanUtils.isOne(useStatus)) {
            binding.footerText.setText(R.string.voucher_explain_selected);
            return;
        }
        binding.footerText.setText(R.string.voucher_explain_default);
    }


    public final void initBinding() {
        binding = ViewVoucherExplainBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
