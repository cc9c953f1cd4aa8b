/*
 * Shows exchange addresses as single text rows and reports debounced taps with the tapped item.
 * The constructor copies the initial data into the adapter's own list, so later edits to the
 * caller's list do not appear. Edits must go through getItems() and then a notify call.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.data.response.ExchangeResourceAddressResponse;
import com.prinorex.fansjcc.databinding.ItemVoucherLocationListBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeAddressAdapter extends RecyclerView.Adapter<ExchangeAddressAdapter.AddressViewHolder> {
    /**
     * Owned by the adapter and never null.
     */
    public final List<ExchangeResourceAddressResponse> items = new ArrayList<>();
    public final ItemClickListener<ExchangeResourceAddressResponse> itemClickListener;

    public ExchangeAddressAdapter(List<ExchangeResourceAddressResponse> initialData,
                                  ItemClickListener<ExchangeResourceAddressResponse> itemClickListener) {
        // Null initial data leaves the list empty.
        if (initialData!= null){
            this.items.addAll(initialData);
        }
        this.itemClickListener = itemClickListener;
    }
    /**
     * Returns the live internal list, not a copy. Changes made through it need a notify call to
     * show.
     */
    public List<ExchangeResourceAddressResponse> getItems() {
        return items;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Td, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        ExchangeResourceAddressResponse item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public ItemVoucherLocationListBinding binding ;
        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemVoucherLocationListBinding.bind(itemView);
        }

        public void bind(ExchangeResourceAddressResponse item) {
            // The binding's root is itself the text view, so the name is set on it directly.
            binding.getRoot().setText(item.getName());
            // Debounced, and captures this row's item for the callback.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The listener is called with no null check, so it must be supplied to the
                    // constructor.
                    itemClickListener.onItemClick(v, item);
                }
            });
        }
    }
}
