/*
 * Shows text tabs and keeps one selected index. The selected tab uses color F and the others use
 * color T. A tap stores the new index, tells the listener and rebinds every tab so the old tab
 * loses its highlight.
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
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class TemplateTabAdapter2 extends RecyclerView.Adapter<TemplateTabAdapter2.TabHolder> {

    public final List<String> tabs;
    /**
     * Starts at 0 and is never range-checked. With an empty tab list no row matches it, so nothing
     * is highlighted.
     */
    public int selectedIndex = 0;
    public TabSelectedListener listener;

    public TemplateTabAdapter2(List<String> tabs, TabSelectedListener listener) {
        this.tabs = tabs;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder tabHolder, int position) {
        tabHolder.bind(position, tabs.get(position));
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ra, viewGroup, false);
        return new TabHolder(view);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public class TabHolder extends RecyclerView.ViewHolder {

        public ItemHeartNoteEditTemplateTabBinding binding;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditTemplateTabBinding.bind(itemView);
        }

        /**
         * Recolors on every bind, so recycled holders never keep the color of another position.
         */
        public void bind(final int position, String tab) {
            Context context = binding.getRoot().getContext();
            binding.text.setText(tab);
            if (position == selectedIndex) {
                binding.text.setTextColor(context.getColor(R.color.F));
            } else {
                binding.text.setTextColor(context.getColor(R.color.T));
            }

            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The index is stored before notifying. Tapping the tab that is already
                    // selected still reaches the listener and still rebinds.
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                    // A full rebind is needed because the previously selected row must return to
                    // color T, and no single position is tracked for it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface TabSelectedListener {

        void onTabSelected(int position);
    }

}
