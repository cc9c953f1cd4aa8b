/*
 * Renders voucher cards whose content and styling depend on the voucher status. Each card shows
 * the resource and voucher names, the creation date and the code. The statuses that BooleanUtils
 * tests as zero, one and two choose which date fills the status line and which label the action
 * button carries. Each of those three branches opens the exchange-resource screen with the
 * voucher's id and status. Status two also switches the card to a tinted, muted palette and shows
 * the mark view.
 */
package com.prinorex.fansjcc.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import androidx.core.content.ContextCompat;
import com.prinorex.fansjcc.data.params.ExchangeResourceParams;
import com.prinorex.fansjcc.data.response.GetVoucherDetailResponse;
import com.prinorex.fansjcc.databinding.ItemMyVoucherVoucherTabBinding;
import com.prinorex.fansjcc.image.BitmapUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    /**
     * Held by reference and read for the count and for binding, so changes to it need an adapter
     * notify call.
     */
    public final List<GetVoucherDetailResponse.VoucherDTO> vouchers;

    public VoucherAdapter(List<GetVoucherDetailResponse.VoucherDTO> vouchers) {
        this.vouchers = vouchers;
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb, parent, false);
        return new VoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        holder.bind(position, vouchers.get(position));
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public class VoucherViewHolder extends RecyclerView.ViewHolder {

        public ItemMyVoucherVoucherTabBinding binding;

        public VoucherViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMyVoucherVoucherTabBinding.bind(itemView);
        }


        public void bind(int index, GetVoucherDetailResponse.VoucherDTO voucher) {
            final Context context = binding.getRoot().getContext();
            // 标题
            binding.resourceNameText.setText(voucher.getResourceName());
            binding.voucherNameText.setText(voucher.getVoucherName());
            // 生成日期
            String time = DateFormatter.format(voucher.getCreateTime(), "yyyy-MM-dd");
            binding.createTimeText.setText(String.format(context.getString(R.string.W2), time));
            // 使用期限
            if (BooleanUtils.isZero(voucher.getStatus())) {
                String time2 = DateFormatter.format(voucher.getEndTime(), "yyyy-MM-dd");
                binding.statusTimeText.setText(String.format(context.getString(R.string.V2), time2));
                binding.actionButton.setText(R.string.N2);
                // A new debounced listener is attached on each bind in this branch, capturing this
                // bind's voucher, so the tap opens the voucher currently shown.
                binding.actionButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(@NonNull View v) {
                        Activity activity = SDActivityUtils.getActivity((v));
                        Navigator.openExchangeResource(activity, new ExchangeResourceParams(voucher.getId(), voucher.getStatus()));
                    }
                });
            } else if (BooleanUtils.isOne(voucher.getStatus())) {
                String time2 = DateFormatter.format(voucher.getExchangeTime(), "yyyy-MM-dd");
                binding.statusTimeText.setText(String.format(context.getString(R.string.Z2), time2));
                binding.actionButton.setText(R.string.O2);
                binding.actionButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(@NonNull View v) {
                        Activity activity = SDActivityUtils.getActivity((v));
                        Navigator.openExchangeResource(activity, new ExchangeResourceParams(voucher.getId(), voucher.getStatus()));
                    }
                });
            } else if (BooleanUtils.isTwo(voucher.getStatus())){
                String time2 = DateFormatter.format(voucher.getInvalidTime(), "yyyy-MM-dd");
                binding.statusTimeText.setText(String.format(context.getString(R.string.Y2), time2));
                binding.actionButton.setText(R.string.O2);
                binding.actionButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(@NonNull View v) {
                        Activity activity = SDActivityUtils.getActivity((v));
                        Navigator.openExchangeResource(activity, new ExchangeResourceParams(voucher.getId(), voucher.getStatus()));
                    }
                });
            }
            // Both branches set every colour, background and mark visibility, so a recycled card
            // styled for status two is fully restyled for other statuses and the reverse.
            if (BooleanUtils.isTwo(voucher.getStatus())) {
                // The status-two background is the same b8 drawable passed through
                // BitmapUtils.tint with colour x0.
                binding.getRoot().setBackground(BitmapUtils.tint(ContextCompat.getDrawable((context), R.drawable.b8), context.getColor(R.color.x0)));
                binding.resourceNameText.setTextColor(context.getColor(R.color.T));
                binding.labelText.setTextColor(context.getColor(R.color.T));
                binding.voucherNameText.setTextColor(context.getColor(R.color.T));
                binding.createTimeText.setTextColor(context.getColor(R.color.T));
                binding.statusTimeText.setTextColor(context.getColor(R.color.T));
                binding.codeText.setTextColor(context.getColor(R.color.T));
                // The button background takes a colour resource loaded as a drawable, and the
                // normal branch below does the same with n0.
                binding.actionButton.setBackground(context.getDrawable(R.color.L0));
                binding.actionButton.setTextColor(context.getColor(R.color.T));
                binding.markView.setVisibility(View.VISIBLE);
            } else {
                // The untinted b8 drawable is used for every status other than two.
                binding.getRoot().setBackground(ContextCompat.getDrawable((context), R.drawable.b8));
                binding.resourceNameText.setTextColor(context.getColor(R.color.n0));
                binding.labelText.setTextColor(context.getColor(R.color.n0));
                binding.voucherNameText.setTextColor(context.getColor(R.color.F));
                binding.createTimeText.setTextColor(context.getColor(R.color.R));
                binding.statusTimeText.setTextColor(context.getColor(R.color.R));
                binding.codeText.setTextColor(context.getColor(R.color.R));
                binding.actionButton.setBackground(context.getDrawable(R.color.n0));
                binding.actionButton.setTextColor(context.getColor(R.color.L0));
                binding.markView.setVisibility(View.GONE);
            }

            // 编码
            binding.codeText.setText(String.format(context.getString(R.string.X2), voucher.getCode()));
        }
    }
}
