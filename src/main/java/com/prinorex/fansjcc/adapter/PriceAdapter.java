/*
 * A RecyclerView adapter that shows a list of price plans and tracks one selected row by its
 * position. A tap on a row stores that row's current adapter position, rebinds every row so only
 * the new row is marked selected, and then passes the tapped plan to the listener. Callers read
 * the current choice through getSelectedItem. The adapter keeps the list it was given, so the
 * list's contents should change only together with a notify call.
 */
package com.prinorex.fansjcc.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.vip.PriceBinder;
import com.prinorex.payment.data.PriceListResponse;
import com.prinorex.payment.databinding.ItemPaymentPriceBinding;

import java.util.List;

/**
 * Price grid of the VIP payment dialog. One item is selected at a time, the first at the start.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

    private final List<PriceListResponse> items;
    private final ItemClickListener<PriceListResponse> listener;
    /**
     * Position 0 starts selected, so an empty or null list has no selection until a row exists.
     */
    private int selectedPosition = 0;

    public PriceAdapter(List<PriceListResponse> items, ItemClickListener<PriceListResponse> listener) {
        this.items = items;
        this.listener = listener;
    }

    public PriceListResponse getSelectedItem() {
        // Gives null rather than throwing when there are no items or the stored position is out of
        // range. For example, a tap that landed while the row had no position stores -1, and this
        // check turns that into null.
        if (items == null || selectedPosition < 0 || selectedPosition >= items.size()) {
            return null;
        }
        return items.get(selectedPosition);
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceViewHolder(ItemPaymentPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        PriceListResponse item = items.get(position);
        // First text: title, second: price, third: first-price tip.
        PriceBinder.bindPriceItem(holder.binding.itemFirstText, holder.binding.itemSecondText, holder.binding.itemThirdText, item);
        // The view's selected state drives how the row looks. It is set on every bind, so recycled
        // views never keep the previous row's state.
        holder.binding.getRoot().setSelected(position == selectedPosition);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Reads the position at tap time rather than using the bound position, which may be
            // stale if rows moved after this bind.
            selectedPosition = holder.getBindingAdapterPosition();
            // Rebinds all rows so the previously selected row clears its state and the tapped row
            // gets it.
            notifyDataSetChanged();
            if (listener != null) {
                // The listener gets the plan captured at bind time, after the selection has
                // already moved to it.
                listener.onItemClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, matching the null check in getSelectedItem.
        return items == null ? 0 : items.size();
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        final ItemPaymentPriceBinding binding;

        PriceViewHolder(ItemPaymentPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
