/*
 * Draws a row of voucher tabs, styling each from its item's selected flag. A tap marks only the
 * tapped item as selected across the whole list, redraws every row, then tells the listener.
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
import com.prinorex.fansjcc.data.params.MyVoucherTabItem;
import com.prinorex.fansjcc.databinding.ItemMyVoucherTabBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class MyVoucherTabAdapter extends RecyclerView.Adapter<MyVoucherTabAdapter.MyVoucherTabHolder> {

    /**
     * The caller's list; selection flags are written straight into its items, so the caller sees
     * the same state.
     */
    private final List<MyVoucherTabItem> vouchers;
    private final ItemClickListener<MyVoucherTabItem> listener;

    public MyVoucherTabAdapter(List<MyVoucherTabItem> vouchers, ItemClickListener<MyVoucherTabItem> listener) {
        this.vouchers = vouchers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyVoucherTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_my_voucher_tab, parent, false);
        return new MyVoucherTabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVoucherTabHolder holder, int position) {
        holder.bind(position, vouchers.get(position));
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public class MyVoucherTabHolder extends RecyclerView.ViewHolder {

        public ItemMyVoucherTabBinding binding;

        public MyVoucherTabHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMyVoucherTabBinding.bind(itemView);
        }

        public void bind(int position, MyVoucherTabItem item) {
            Context context = binding.getRoot().getContext();

            // The first tab sits flush left and each later tab gets 8dp of left padding as
            // spacing. Both branches set padding because holders are reused at other positions.
            if (position == 0) {
                binding.getRoot().setPadding(0, 0, 0, 0);
            } else {
                binding.getRoot().setPadding(SDDisplayHelper.dpToPx(8), 0, 0, 0);
            }

            binding.tvTab.setText(item.getName());
            // Selected tabs get the selected text colour on an on_primary background; the others
            // lose the background entirely.
            if (item.isSelected()) {
                binding.tvTab.setTextColor(context.getColor(R.color.tab_selected_text));
                binding.tvTab.setBackground(context.getDrawable(R.color.on_primary));
            } else {
                binding.tvTab.setTextColor(context.getColor(R.color.tab_normal_text));
                binding.tvTab.setBackground(null);
            }

            binding.tvTab.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The selection changes only when a listener is set, and it changes before the
                    // listener runs, so the listener already sees the tapped item marked.
                    if (listener != null) {
                        setSelectedItem(item);
                        listener.onItemClick(v, item);
                    }
                }
            });
        }
    }

    private void setSelectedItem(MyVoucherTabItem item) {
        if (vouchers == null) {
            return;
        }

        for (int i = 0; i <vouchers.size(); i++) {
            // Compares by reference, so only the tapped instance is selected even if another item
            // is equal to it, and every other item is cleared. For three items with the middle one
            // tapped, the flags become false, true, false.
            vouchers.get(i).setSelected(vouchers.get(i) == item);
        }
        // All rows are redrawn because both the old and the new selected tab must change style.
        notifyDataSetChanged();
    }
}
