/*
 * Fills a voucher card from a GetResourceDetailResponse. The constructors inflate
 * ViewVoucherBinding into this FrameLayout, and bindDetail then writes the voucher texts and picks
 * one of two colour schemes from the voucher status. Dates are formatted as yyyy-MM-dd and placed
 * into string resource formats, and the status decides which date goes into noteText. An invalid
 * status swaps in a tinted background, gives every text view the invalid colour and shows the
 * icon; any other status, or a null response, restores the normal look.
 */
package com.prinorex.fansjcc.view.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.ViewVoucherBinding;
import androidx.core.content.ContextCompat;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;

public class ExchangeVoucherView extends FrameLayout {

    /**
     * Public so callers can reach the child views directly; it is set once in the constructor
     * through initBinding.
     */
    public ViewVoucherBinding binding;

    public ExchangeVoucherView(@NonNull Context context) {
        this(context, null);
    }

    public ExchangeVoucherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }


    public final void initBinding(){
        // Because the layout is attached to this view, binding.getRoot() is the layout's own top
        // view, the child added here, so the background set in bindDetail lands on that child
        // rather than on this FrameLayout.
        binding = ViewVoucherBinding.inflate(LayoutInflater.from(getContext()), this ,true);
    }

    /**
     * A null response leaves all texts as they were, but it still reaches the styling block below,
     * which then applies the normal scheme.
     */
    public void bindDetail(GetResourceDetailResponse detailResponse) {
        Context context = getContext();
        if (detailResponse != null) {
            binding.amountText.setText(detailResponse.getVoucherTypeName());
            binding.dateText.setText(detailResponse.getVoucherName());

            String collectTime = DateFormatter.format(detailResponse.getAcquireTime(), "yyyy-MM-dd");
            binding.titleText.setText(String.format(context.getString(R.string.voucher_acquire_time_format), collectTime));

            // The three status checks run in order and at most one applies; when none matches,
            // noteText keeps whatever it showed before. For example, an exchanged voucher has its
            // exchangeTime formatted into voucher_exchange_time_format.
            if (BooleanUtils.isUnused(detailResponse.getVoucherStatus())) {
                String availableTime = DateFormatter.format(detailResponse.getAvailableTime(), "yyyy-MM-dd");
                binding.noteText.setText(String.format(context.getString(R.string.voucher_available_time_format), availableTime));
            } else if (BooleanUtils.isExchanged(detailResponse.getVoucherStatus())) {
                String exchangeTime = DateFormatter.format(detailResponse.getExchangeTime(), "yyyy-MM-dd");
                binding.noteText.setText(String.format(context.getString(R.string.voucher_exchange_time_format), exchangeTime));
            } else if (BooleanUtils.isInvalid(detailResponse.getVoucherStatus())) {
                String expireDate = DateFormatter.format(detailResponse.getInvalidTime(), "yyyy-MM-dd");
                binding.noteText.setText(String.format(context.getString(R.string.voucher_invalid_time_format), expireDate));
            }
            // statusText shows the voucher code, not a status, and it is set whatever the status
            // is.
            binding.statusText.setText(String.format(context.getString(R.string.voucher_code_format),detailResponse.getVoucherCode()));
        }

        // The null check is repeated because this block also runs for a null response, and the
        // else branch must reset the colours and icon that an earlier invalid bind may have left
        // on a reused view.
        if (detailResponse != null && BooleanUtils.isInvalid(detailResponse.getVoucherStatus())) {
            binding.getRoot().setBackground(BitmapUtils.tint(ContextCompat.getDrawable(context, R.drawable.bg_voucher), context.getColor(R.color.voucher_invalid_tint)));
            binding.amountText.setTextColor(context.getColor(R.color.voucher_invalid_text));
            binding.subtitleText.setTextColor(context.getColor(R.color.voucher_invalid_text));
            binding.dateText.setTextColor(context.getColor(R.color.voucher_invalid_text));
            binding.titleText.setTextColor(context.getColor(R.color.voucher_invalid_text));
            binding.noteText.setTextColor(context.getColor(R.color.voucher_invalid_text));
            binding.statusText.setTextColor(context.getColor(R.color.voucher_invalid_text));
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_voucher));
            binding.amountText.setTextColor(context.getColor(R.color.voucher_type_text));
            binding.subtitleText.setTextColor(context.getColor(R.color.voucher_type_text));
            binding.dateText.setTextColor(context.getColor(R.color.voucher_name_text));
            binding.titleText.setTextColor(context.getColor(R.color.voucher_detail_text));
            binding.noteText.setTextColor(context.getColor(R.color.voucher_detail_text));
            binding.statusText.setTextColor(context.getColor(R.color.voucher_detail_text));
            binding.icon.setVisibility(View.GONE);
        }
    }


}
