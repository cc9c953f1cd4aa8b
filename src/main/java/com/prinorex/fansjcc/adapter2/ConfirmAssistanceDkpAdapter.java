/*
 * Shows options as rows whose background reflects each item's own selected flag. A click marks the
 * clicked item selected and every other item not selected, tells the listener, then redraws the
 * whole list. selectByDkp applies a selection from a value given from outside. The item flagged
 * isAll is selected when that value equals a second given value. Selection lives in the item
 * objects, so the caller's list is changed in place.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.local.ConfirmAssistanceDKPItem;
import com.prinorex.fansjcc.databinding.ItemConfirmAssistanceDkpBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class ConfirmAssistanceDkpAdapter extends RecyclerView.Adapter<ConfirmAssistanceDkpAdapter.ViewHolder> {
    /**
     * The list comes from the caller, and selection flags are written straight into its items.
     */
    private final List<ConfirmAssistanceDKPItem> items;
    /**
     * May be null; the click handler checks for that before calling it.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ConfirmAssistanceDKPItem item);
    }

    public ConfirmAssistanceDkpAdapter(List<ConfirmAssistanceDKPItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_assistance_dkp, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConfirmAssistanceDKPItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemConfirmAssistanceDkpBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemConfirmAssistanceDkpBinding.bind(itemView);
        }

        public void bind(ConfirmAssistanceDKPItem item) {
            Context context = binding.firstText.getContext();
            // The background is set in both branches because a recycled row may still carry the
            // other state.
            if (item.isSelected()) {
                binding.getRoot().setBackground(context.getDrawable(R.drawable.bg_dkp_item_selected));
            } else {
                binding.getRoot().setBackground(context.getDrawable(R.drawable.bg_dkp_item_normal));
            }
            binding.firstText.setText(item.getDkp());
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // Items are compared by reference, so only the clicked instance is selected,
                    // even when another item holds the same dkp.
                    for (int i = 0; i < items.size(); i++) {
                        ConfirmAssistanceDKPItem current = items.get(i);
                        current.setSelected(current == item);
                    }
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    // The whole list is rebound so the row that was selected before loses its
                    // selected background.
                    notifyDataSetChanged();
                }
            });
        }
    }

    // Selects the item whose dkp matches; the "all" item is selected when dkp equals the second value.
    public void selectByDkp(String dkp, String start) {
        if (items == null || dkp == null) return;
        for (int i = 0; i < items.size(); i++) {
            ConfirmAssistanceDKPItem item = items.get(i);
            // A matching dkp wins even for the isAll item. Example: dkp "100" with start "0"
            // selects the item "100" and clears the isAll item. If dkp equals start and an
            // ordinary item also holds that dkp, both it and the isAll item end up selected.
            if (dkp.equals(item.getDkp())) {
                item.setSelected(true);
            } else if (item.isAll()) {
                if (dkp.equals(start)) {
                    item.setSelected(true);
                }else {
                    item.setSelected(false);
                }
            } else {
                item.setSelected(false);
            }
        }
        // Called even when nothing changed, so every visible row rebinds.
        notifyDataSetChanged();
    }
}
