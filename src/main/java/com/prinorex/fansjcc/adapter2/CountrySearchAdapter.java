/*
 * Lists country search results, showing getNameCn as the text of each item's root view. A tap
 * hands the tapped view and its country to the caller's listener.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.ItemClickListener;

import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryHolder> {
    /**
     * Kept by reference. Positions map directly to indexes, with no header row.
     */
    public final List<com.prinorex.fansjcc.data.response.SearchCountryResponse> countries;
    /**
     * May be null. A tap is then ignored by the null check in onItemClick.
     */
    public final ItemClickListener<com.prinorex.fansjcc.data.response.SearchCountryResponse> listener;

    public CountrySearchAdapter(List<com.prinorex.fansjcc.data.response.SearchCountryResponse> countries,
                                ItemClickListener<com.prinorex.fansjcc.data.response.SearchCountryResponse> listener) {
        this.countries = countries;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder countryHolder, int position) {
        countryHolder.bind(countries.get(position));
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.Yb, viewGroup, false);
        return new CountryHolder(view);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class CountryHolder extends RecyclerView.ViewHolder {

        public com.prinorex.fansjcc.databinding.ItemSearchCountryBinding binding;

        public CountryHolder(@NonNull View itemView) {
            super(itemView);
            binding = com.prinorex.fansjcc.databinding.ItemSearchCountryBinding.bind(itemView);
        }

        public void bind(final com.prinorex.fansjcc.data.response.SearchCountryResponse country) {
            binding.getRoot().setText(country.getNameCn());
            // A plain click listener with no debounce, so quick repeated taps each reach the
            // listener.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(country, v);
                }
            });
        }

        /**
         * The tapped view goes first and the country second, which is the order
         * listener.onItemClick expects.
         */
        public final void onItemClick(com.prinorex.fansjcc.data.response.SearchCountryResponse country, View v) {
            if (listener != null) {
                listener.onItemClick(v, country);
            }
        }
    }

}
