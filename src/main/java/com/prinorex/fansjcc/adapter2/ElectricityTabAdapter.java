/*
 * Shows a horizontal strip of sub-tab labels where one tab is selected. The selection lives on
 * each SubTabsDTO, and bindItem paints text colour and background from that flag. A debounced tap
 * on a label calls updateSelection, which marks only the tapped item, redraws every row, and then
 * informs the listener. The first tab has no left padding and every later tab has 8dp, which
 * spaces the tabs apart.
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
import com.prinorex.fansjcc.data.response.PGLabelListItem;
import com.prinorex.fansjcc.databinding.ItemShopElectricityTabBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class ElectricityTabAdapter extends RecyclerView.Adapter<ElectricityTabAdapter.ElectricityTabViewHolder> {
    /**
     * Shared with the caller, and the selection flags are changed in place. The caller's objects
     * therefore show the new selection too.
     */
    public final List<PGLabelListItem.SubTabsDTO> items;
    public final ItemClickListener<PGLabelListItem.SubTabsDTO> itemClickListener;

    public ElectricityTabAdapter(List<PGLabelListItem.SubTabsDTO> items, ItemClickListener<PGLabelListItem.SubTabsDTO> itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ElectricityTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fc, parent, false);
        return new ElectricityTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ElectricityTabViewHolder holder, int position) {
        PGLabelListItem.SubTabsDTO subTabsDTO = items.get(position);
        holder.bindItem(position, subTabsDTO);
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return items.size();
    }

    public class ElectricityTabViewHolder extends RecyclerView.ViewHolder {
        public ItemShopElectricityTabBinding binding;
        public ElectricityTabViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShopElectricityTabBinding.bind(itemView);
        }
        public void bindItem(int position, PGLabelListItem.SubTabsDTO subTabsDTO) {
            Context context = binding.getRoot().getContext();
            // Both branches set the padding because holders are recycled. Without the first
            // branch, a view reused at position 0 would keep its 8dp.
            if (position == 0){
                binding.getRoot().setPadding(0,0,0,0);
            }else {
                binding.getRoot().setPadding(SDDisplayHelper.dpToPx(8), 0, 0,  0);
            }

            binding.label.setText(subTabsDTO.getLabelName());
            // Colour and background are set in both branches so a recycled label does not keep
            // another tab's look.
            if (subTabsDTO.isSelected()){
                binding.label.setTextColor(context.getColor(R.color.F));
                binding.label.setBackground(context.getDrawable(R.color.L0));
            }else {
                binding.label.setTextColor(context.getColor(R.color.R));
                binding.label.setBackground(null);
            }
            // A new listener is attached on each bind and captures this row's item.
            binding.label.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // With no listener, a tap changes nothing, not even the selection.
                    if (itemClickListener != null){
                        updateSelection(subTabsDTO);
                        itemClickListener.onItemClick(v, subTabsDTO);
                    }
                }
            });
        }
    }

    /**
     * Matches by identity (==), not equals, so only that exact instance is marked. With three
     * tabs, tapping the second leaves the flags false, true, false.
     */
    private void updateSelection(PGLabelListItem.SubTabsDTO selectedData) {
        if (items != null){
            for (int i = 0; i < items.size();i++ ){
                items.get(i).setSelected(items.get(i) == selectedData);
            }
            // A full refresh repaints every visible tab, including the one that was selected
            // before.
            notifyDataSetChanged();
        }
    }
}
