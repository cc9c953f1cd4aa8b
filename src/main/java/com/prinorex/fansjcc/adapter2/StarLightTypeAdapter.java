/*
 * Offers a single-choice list of starlight send amounts, taken from
 * SendStarLightTypeData.getDefList(), with the selection stored on the items themselves. Tapping a
 * row makes it the only selected one, reports it through onSelect and redraws every row. The
 * selected row swaps its value text for a title text; tapping that fires onSelect and then
 * onConfirm. The constructor reports the initial selection to the listener straight away.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.params.SendStarLightTypeData;
import com.prinorex.fansjcc.databinding.ItemGatheringMyStarLightBinding;

import java.util.List;

public class StarLightTypeAdapter extends RecyclerView.Adapter<StarLightTypeAdapter.StarLightTypeViewHolder> {

    /**
     * Each item's isSelected flag is the selection state; after any row tap exactly one flag is
     * set.
     */
    public final List<SendStarLightTypeData> selectedTypes = SendStarLightTypeData.getDefList();
    @Nullable
    public OnStarLightTypeSelectListener listener;

    public StarLightTypeAdapter(@Nullable OnStarLightTypeSelectListener listener) {
        this.listener = listener;
        if (listener != null) {
            // Runs inside the constructor, before the adapter is attached. The listener receives
            // null if no entry in the default list is flagged.
            listener.onSelect(getSelectedType());
        }
    }

    /**
     * A linear scan that returns the first selected entry, or null when none is flagged.
     */
    public SendStarLightTypeData getSelectedType() {
        for (int i = 0; i < selectedTypes.size(); i++) {
            SendStarLightTypeData info = selectedTypes.get(i);
            if (info.isSelected()) return info;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull StarLightTypeViewHolder holder, int positon) {
        holder.bindItem(positon, selectedTypes.get(positon));
    }

    @Override
    public @NonNull StarLightTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ba, parent, false);
        return new StarLightTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return selectedTypes.size();
    }

    public class StarLightTypeViewHolder extends RecyclerView.ViewHolder {
        public ItemGatheringMyStarLightBinding binding;

        public StarLightTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemGatheringMyStarLightBinding.bind(itemView);
        }

        public void bindItem(int pos, SendStarLightTypeData type) {

            final Context context = binding.getRoot().getContext();

            if (type.isSelected()) {
                binding.valueText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.getRoot().setBackground(context.getDrawable(R.drawable.q0));
            } else {
                binding.valueText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.getRoot().setBackground(null);
            }

            binding.countText.setText("x" + type.getCount());
            // A count of -1 replaces the "xN" text with "ALL"; a count of 10 shows "x10".
            if (type.getCount() == -1) {
                binding.countText.setText("ALL");
            }
            // The click lambdas capture pos and type from this bind; the full refresh after a tap
            // rebinds them.
            binding.getRoot().setOnClickListener(v -> onItemClick(pos, type, v));
            binding.titleText.setOnClickListener(v -> onConfirmClick(type, v));
        }

        private void onItemClick(int pos, SendStarLightTypeData type, View v) {
            // Clears every other flag, so only index pos stays selected.
            for (int i = 0; i < selectedTypes.size(); i++) {
                SendStarLightTypeData info = selectedTypes.get(i);
                if (pos == i) {
                    info.setSelected(true);
                } else {
                    info.setSelected(false);
                }
            }

            if (listener != null) {
                listener.onSelect(type);
            }
            // Every row rebinds, because the previously selected row also changes appearance.
            notifyDataSetChanged();
        }

        private void onConfirmClick(SendStarLightTypeData type, View v) {
            if (listener != null) {
                // onSelect is sent before onConfirm, so the listener gets the same type twice in
                // that order.
                listener.onSelect(type);
                listener.onConfirm(type);
            }
        }
    }

    public interface OnStarLightTypeSelectListener {
        void onSelect(SendStarLightTypeData type);

        void onConfirm(SendStarLightTypeData type);
    }
}
