/*
 * Shows a list of location strings, one text row each, with no click handling. The adapter keeps
 * the caller's list, and each holder binds one string to locationText.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ItemOfflineScreenLocationBinding;

import java.util.List;

public class OfflineLocationAdapter extends RecyclerView.Adapter<OfflineLocationAdapter.OfflineLocationHolder> {

    /**
     * The caller's list, held by reference; changes need a notify call on the adapter before they
     * show.
     */
    private final List<String> items;

    public OfflineLocationAdapter(List<String> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public OfflineLocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_offline_screen_location, parent, false);
        return new OfflineLocationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineLocationHolder holder, int position) {
        // Each bind replaces the row's text, so reused rows never keep an older location.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OfflineLocationHolder extends RecyclerView.ViewHolder {

        public ItemOfflineScreenLocationBinding binding;

        public OfflineLocationHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemOfflineScreenLocationBinding.bind(itemView);
        }

        /**
         * A null string is passed straight to setText, which shows empty text.
         */
        public void bind(String item) {
            binding.locationText.setText(item);
        }
    }
}
