/*
 * Shows a horizontal row of address tabs. Each tab displays its name, or its level name when the
 * name is null. The last tab uses colour T and all the others use F. The first tab has 16dp
 * padding on both sides and later tabs only on the right, which keeps 16dp between tabs. A tap
 * reports the tapped position as an Integer rather than the item.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.data.response.ExchangeResourceAddressResponse;
import com.prinorex.fansjcc.databinding.ItemVoucherLocationTabBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class VoucherLocationTabAdapter extends RecyclerView.Adapter<VoucherLocationTabAdapter.TabViewHolder> {
    /**
     * Held by reference. The last tab's colour depends on the size at bind time, so after an
     * append the old last tab needs rebinding to lose that colour.
     */
    public final List<ExchangeResourceAddressResponse> items ;
    /**
     * Receives the tapped position, not the entry.
     */
    public final ItemClickListener<Integer> itemClickListener;

    public VoucherLocationTabAdapter(List<ExchangeResourceAddressResponse> items, ItemClickListener<Integer> itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Ud, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        holder.bindItem(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder{
        public ItemVoucherLocationTabBinding binding ;
        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemVoucherLocationTabBinding.bind(itemView);
        }

        public void bindItem(int position, ExchangeResourceAddressResponse exchangeResourceAddressResponse) {
            Context context = binding.getRoot().getContext();
            // Padding is set in both branches because holders are recycled.
            if (position == 0){
                binding.getRoot().setPadding(SDDisplayHelper.dpToPx(16),0,SDDisplayHelper.dpToPx(16),0);
            }else {
                binding.getRoot().setPadding(0,0,SDDisplayHelper.dpToPx(16),0);
            }
            // With three tabs, positions 0 and 1 get F and position 2 gets T.
            if (position == items.size() - 1){
                binding.getRoot().setTextColor(context.getColor(R.color.T));
            }else {
                binding.getRoot().setTextColor(context.getColor(R.color.F));
            }
            // Only a null name falls back to getLevelName. An empty name is shown as it is.
            if (exchangeResourceAddressResponse.getName() != null){
                binding.getRoot().setText(exchangeResourceAddressResponse.getName());
            }else {
                binding.getRoot().setText(exchangeResourceAddressResponse.getLevelName());
            }
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The position is captured at bind time. The listener is called without a null
                    // check, so it must be supplied.
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}
