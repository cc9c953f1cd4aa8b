/*
 * Shows a row of text tabs with one selected index, held in selectedPosition and starting at 0.
 * The selected tab uses the primary text color and every other tab the secondary one. A guarded
 * tap stores the tapped index, notifies the listener, then rebinds all tabs so the old and new
 * selections both repaint.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditTemplateTabBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;

import java.util.List;

public class TemplateTabAdapter extends RecyclerView.Adapter<TemplateTabAdapter.TabViewHolder> {

    public final List<String> tabs;
    /**
     * Public and not range-checked; a value outside the tab list leaves every tab in the secondary
     * color.
     */
    public int selectedPosition = 0;
    public OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public TemplateTabAdapter(List<String> tabs, OnTabSelectedListener listener) {
        this.tabs = tabs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_heart_note_edit_template_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        holder.bindTab(position, tabs.get(position));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public ItemHeartNoteEditTemplateTabBinding binding;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditTemplateTabBinding.bind(itemView);
        }

        public void bindTab(int position, String title) {
            Context context = binding.getRoot().getContext();
            binding.text.setText(title);
            if (position == selectedPosition) {
                binding.text.setTextColor(context.getColor(R.color.text_primary));
            } else {
                binding.text.setTextColor(context.getColor(R.color.text_secondary));
            }
            // The bind-time index is captured by the listener, so it names the right tab only
            // while the list is unchanged or has been rebound.
            binding.getRoot().setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    // Stored before the listener runs, so a listener that reads selectedPosition
                    // already sees the new index.
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                    // A full refresh repaints both the previously selected tab and the newly
                    // selected one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
