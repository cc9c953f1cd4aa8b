/*
 * Lets the user pick scrapbook pages from a list. Each row shows a page number, and rows whose
 * page status is 0 can be toggled in or out of a shared selection set. Selection is keyed by page
 * number rather than row index, so two items with the same number toggle together. A tap flips the
 * set entry, rebinds that row so its colors update, then tells the listener, which can read
 * getSelectedPageNos or hasSelection. Rows that can't be appointed are dimmed, disabled and get no
 * click listener.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.ScrapbookAppointablePageItem;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditPageBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PageSelectAdapter extends RecyclerView.Adapter<PageSelectAdapter.PageViewHolder> {

    public final List<ScrapbookAppointablePageItem> items;
    /**
     * Holds the page numbers currently chosen; a null page number is stored as 0.
     */
    public final Set<Integer> selectedPages = new HashSet<>();
    public final OnSelectionChangedListener listener;

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public PageSelectAdapter(List<ScrapbookAppointablePageItem> items, OnSelectionChangedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    public List<Integer> getSelectedPageNos() {
        // Returns a new list each time, so callers can't alter the selection through it. Its order
        // follows HashSet iteration, not page order.
        return new ArrayList<>(selectedPages);
    }

    public boolean hasSelection() {
        return !selectedPages.isEmpty();
    }

    public final boolean isAppointable(ScrapbookAppointablePageItem item) {
        // A null status counts as not appointable. The null check must come first, because
        // comparing the Integer with 0 unboxes it and would throw on null.
        return item.getPageStatus() != null && item.getPageStatus() == 0;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_heart_note_edit_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        holder.bindPage(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        public final ItemHeartNoteEditPageBinding binding;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditPageBinding.bind(itemView);
        }

        public void bindPage(ScrapbookAppointablePageItem item) {
            Context context = binding.getRoot().getContext();
            // A missing page number falls back to 0, both for the label and as the selection key.
            int pageNo = item.getPageNo() == null ? 0 : item.getPageNo();

            // A page that is selected but no longer appointable stays in the set and is drawn in
            // the unselectable style.
            boolean selected = selectedPages.contains(pageNo);
            boolean appointable = isAppointable(item);

            // 选中且可预约
            if (selected && appointable) {
                binding.text.setBackground(context.getDrawable(R.color.page_selected_bg));
                binding.text.setTextColor(context.getColor(R.color.page_selected_text));
            } else if (appointable) {
                // 未选中且可预约
                binding.text.setBackground(context.getDrawable(R.color.page_normal_bg));
                binding.text.setTextColor(context.getColor(R.color.text_primary));
            } else {
                // 不可预约
                binding.text.setBackground(context.getDrawable(R.color.page_normal_bg));
                binding.text.setTextColor(context.getColor(R.color.text_secondary));
            }

            binding.text.setText(context.getString(R.string.page_no_format, pageNo));
            // Rows that can't be appointed are drawn at 40% opacity on top of the secondary text
            // color.
            binding.text.setAlpha(appointable ? 1f : 0.4f);
            binding.getRoot().setEnabled(appointable);

            // Passing null clears any listener left from an earlier bind of this recycled holder,
            // so a disabled row can't toggle anything.
            binding.getRoot().setOnClickListener(appointable ? new DebouncedClickListener() {
                // Copied at bind time so the tap toggles the page this row showed when it was
                // bound.
                private final int selectedPage = pageNo;
                @Override
                public void onDebouncedClick(View v) {
                    if (selectedPages.contains(selectedPage)) {
                        selectedPages.remove(selectedPage);
                    } else {
                        selectedPages.add(selectedPage);
                    }
                    // Rebinding only this row recomputes selected and repaints its colors;
                    // getBindingAdapterPosition gives the row's current index at tap time.
                    notifyItemChanged(getBindingAdapterPosition());
                    if (listener != null) listener.onSelectionChanged();
                }
            } : null);
        }
    }
}
