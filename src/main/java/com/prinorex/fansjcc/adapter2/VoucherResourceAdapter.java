/*
 * Renders the resource-delivery entries attached to a voucher, with each row laid out by the
 * entry's voucher type and status. Each row shows the delivery name, start date, celebrity names
 * joined into one string and the voucher code. The voucher type picks the type badge and which of
 * the resource-point and time lines appear, while the status picks the time text and the status
 * badge. Each row's exchange button opens the exchange-resource screen for the entry's generation
 * voucher id and status.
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
import com.prinorex.fansjcc.data.params.ExchangeResourceParams;
import com.prinorex.fansjcc.data.response.GetVoucherDetailResponse;
import com.prinorex.fansjcc.databinding.ItemMyVoucherResourceTabBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;

import java.util.List;

public class VoucherResourceAdapter extends RecyclerView.Adapter<VoucherResourceAdapter.ResourceViewHolder> {
    /**
     * Held by reference and read for the count and for binding.
     */
    public final List<GetVoucherDetailResponse.ResourceDeliveryDTO> resourceDeliveries;

    public VoucherResourceAdapter(List<GetVoucherDetailResponse.ResourceDeliveryDTO> delivers) {
        this.resourceDeliveries = delivers;
    }

    @NonNull
    @Override
    public ResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db, parent, false);
        return new ResourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceViewHolder holder, int position) {
        holder.bind(position, resourceDeliveries.get(position));
    }

    @Override
    public int getItemCount() {
        return resourceDeliveries.size();
    }

    public class ResourceViewHolder extends RecyclerView.ViewHolder {

        public ItemMyVoucherResourceTabBinding binding;

        public ResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMyVoucherResourceTabBinding.bind(itemView);
        }

        public void bind(int index, GetVoucherDetailResponse.ResourceDeliveryDTO resourceDeliveryDTO) {
            final Context context = binding.getRoot().getContext();
            // Made visible on every bind, whatever state a recycled view was left in.
            binding.contentView.setVisibility(View.VISIBLE);
            // 标题
            binding.deliveryNameText.setText(resourceDeliveryDTO.getDeliveryName());
            binding.startDateText.setText(String.format(context.getString(R.string.T2), resourceDeliveryDTO.getDeliveryStartDate()));
            // Each name is followed by two spaces, so ["A","B"] becomes "A  B  " with a trailing
            // gap. A null or empty list puts an empty string into the P2 template.
            List<GetVoucherDetailResponse.ResourceDeliveryDTO.CelebritiesDTO> celebrities = resourceDeliveryDTO.getCelebrities();
            StringBuilder builder = new StringBuilder();
            if (celebrities != null && !celebrities.isEmpty()) {
                for (int i = 0; i < celebrities.size(); i++) {
                    builder.append(celebrities.get(i).getCelebrityName() + "  ");
                }
            }
            binding.celebrityText.setText(String.format(context.getString(R.string.P2), builder));
            // Type three shows both the resource-point and time lines, with the S5 badge.
            if (BooleanUtils.isThree(resourceDeliveryDTO.getVoucherType())) {
                binding.resourcePointText.setVisibility(View.VISIBLE);
                binding.timeText.setVisibility(View.VISIBLE);
                binding.voucherTypeView.setBackground(context.getDrawable(R.drawable.S5));
                // Statuses one, two and four insert the material delivery end time as it comes,
                // with no date formatting.
                if (BooleanUtils.isOne(resourceDeliveryDTO.getStatus()) ||
                        BooleanUtils.isTwo(resourceDeliveryDTO.getStatus()) ||
                        BooleanUtils.isFour(resourceDeliveryDTO.getStatus())) {
                    binding.timeText.setText(String.format(context.getString(R.string.R2),
                            resourceDeliveryDTO.getMaterialDeliveryEndTime()));
                } else if (BooleanUtils.isThree(resourceDeliveryDTO.getStatus())) {
                    // Status three formats the review success time to yyyy-MM-dd; statuses five
                    // and six hide the time line instead.
                    String time = DateFormatter.format(resourceDeliveryDTO.getReviewSuccessTime(), "yyyy-MM-dd");
                    binding.timeText.setText(String.format(context.getString(R.string.Q2), time));
                } else if (BooleanUtils.isFive(resourceDeliveryDTO.getStatus()) ||
                        BooleanUtils.isSix(resourceDeliveryDTO.getStatus())) {
                    binding.timeText.setVisibility(View.GONE);
                }
                // For type three, the resource point name is set whatever the status.
                binding.resourcePointText.setText(String.format(context.getString(R.string.S2),
                        resourceDeliveryDTO.getResourcePointName()));
            } else if (BooleanUtils.isFour(resourceDeliveryDTO.getVoucherType()) ||
                    BooleanUtils.isSeven(resourceDeliveryDTO.getVoucherType())) {
                // Types four and seven hide the resource-point line and use the G5 badge, applying
                // the same status rules to the time line as type three.
                binding.timeText.setVisibility(View.VISIBLE);
                binding.resourcePointText.setVisibility(View.GONE);
                binding.voucherTypeView.setBackground(context.getDrawable(R.drawable.G5));
                if (BooleanUtils.isOne(resourceDeliveryDTO.getStatus()) ||
                        BooleanUtils.isTwo(resourceDeliveryDTO.getStatus()) ||
                        BooleanUtils.isFour(resourceDeliveryDTO.getStatus())) {
                    binding.timeText.setText(String.format(context.getString(R.string.R2),
                            resourceDeliveryDTO.getMaterialDeliveryEndTime()));
                } else if (BooleanUtils.isThree(resourceDeliveryDTO.getStatus())) {
                    String time = DateFormatter.format(resourceDeliveryDTO.getReviewSuccessTime(), "yyyy-MM-dd");
                    binding.timeText.setText(String.format(context.getString(R.string.Q2), time));
                } else if (BooleanUtils.isFive(resourceDeliveryDTO.getStatus()) ||
                        BooleanUtils.isSix(resourceDeliveryDTO.getStatus())) {
                    binding.timeText.setVisibility(View.GONE);
                }
            } else if (BooleanUtils.isTwo(resourceDeliveryDTO.getVoucherType())) {
                // Type two shows both lines with the O5 badge and always the review success date,
                // whatever the status.
                binding.timeText.setVisibility(View.VISIBLE);
                binding.resourcePointText.setVisibility(View.VISIBLE);
                binding.voucherTypeView.setBackground(context.getDrawable(R.drawable.O5));
                binding.resourcePointText.setText(String.format(context.getString(R.string.S2),
                        resourceDeliveryDTO.getResourcePointName()));
                String time = DateFormatter.format(resourceDeliveryDTO.getReviewSuccessTime(), "yyyy-MM-dd");
                binding.timeText.setText(String.format(context.getString(R.string.Q2), time));
            }
            // 生成码
            binding.voucherCodeText.setText(String.format(context.getString(R.string.U2), resourceDeliveryDTO.getVoucherCode()));
            // 兑换状态
            if (BooleanUtils.isOne(resourceDeliveryDTO.getStatus())) {
                // Each of statuses one to six has its own status badge drawable, checked one at a
                // time in order.
                binding.statusView.setBackground(context.getDrawable(R.drawable.g8));
            } else if (BooleanUtils.isTwo(resourceDeliveryDTO.getStatus())) {
                binding.statusView.setBackground(context.getDrawable(R.drawable.f8));
            } else if (BooleanUtils.isThree(resourceDeliveryDTO.getStatus())) {
                binding.statusView.setBackground(context.getDrawable(R.drawable.h8));
            } else if (BooleanUtils.isFour(resourceDeliveryDTO.getStatus())) {
                binding.statusView.setBackground(context.getDrawable(R.drawable.e8));
            } else if (BooleanUtils.isFive(resourceDeliveryDTO.getStatus())) {
                binding.statusView.setBackground(context.getDrawable(R.drawable.c8));
            } else if (BooleanUtils.isSix(resourceDeliveryDTO.getStatus())) {
                binding.statusView.setBackground(context.getDrawable(R.drawable.d8));
            }
            // 兑换按钮

            binding.exchangeButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The hosting activity is resolved from the tapped view and passed with the
                    // entry's generation voucher id and status.
                    Activity activity = SDActivityUtils.getActivity((v));
                    Navigator.openExchangeResource(activity, new ExchangeResourceParams(resourceDeliveryDTO.getGenerationVoucherId(), resourceDeliveryDTO.getStatus()));
                }
            });
        }
    }
}
