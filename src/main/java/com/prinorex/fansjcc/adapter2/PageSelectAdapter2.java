/*
 * Shows a multi-select grid of scrapbook pages and keeps the selection as a set of page numbers.
 * The set starts with every page whose status is 2. Pages with status 1 or with no status are
 * unavailable: they are dimmed, disabled and cannot be clicked. Clicking an available page toggles
 * it in the set, redraws that row and tells the listener. Removing the last selected page is
 * refused with a toast, so once something is selected the set never becomes empty through clicks.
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
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PageSelectAdapter2 extends RecyclerView.Adapter<PageSelectAdapter2.PageViewHolder> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public final List<ScrapbookAppointablePageItem> pages;
    /**
     * Keyed by page number, not by position, so it does not depend on list order, and two items
     * with the same number share one entry.
     */
    public final Set<Integer> selectedPages = new HashSet<>();
    public final OnSelectionChangedListener listener;
    public PageSelectAdapter2(List<ScrapbookAppointablePageItem> pages, OnSelectionChangedListener listener) {
        this.pages = pages;

        // Pages with status 2 start out selected
        for (ScrapbookAppointablePageItem page : pages) {
            // Skips null items and items without a number or status while seeding; the list itself
            // must be non-null.
            if (page != null
                    && page.getPageNo() != null
                    && page.getPageStatus() != null
                    && page.getPageStatus() == 2) {
                selectedPages.add(page.getPageNo());
            }
        }

        this.listener = listener;
    }

    /**
     * A page is available when its status is set and is not 1. For example, statuses 0 and 2 are
     * available, while 1 and null are not.
     */
    private boolean isPageAvailable(ScrapbookAppointablePageItem item) {
        Integer pageStatus = item.getPageStatus();
        return pageStatus != null && pageStatus != 1;
    }

    @NonNull
    public List<Integer> getSelectedPageNumbers() {
        // Returns a copy, so callers cannot change the selection. The order follows the HashSet
        // and is not sorted.
        return new ArrayList<>(selectedPages);
    }

    public boolean hasSelection() {
        return !selectedPages.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        holder.bindPage(pages.get(position));
    }


    @Override
    public int getItemCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pa, parent, false);
        return new PageViewHolder(view);

    }


    public class PageViewHolder extends RecyclerView.ViewHolder {

        public final ItemHeartNoteEditPageBinding binding;
        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditPageBinding.bind(itemView);
        }

        public void bindPage(ScrapbookAppointablePageItem page) {
            Context context = binding.getRoot().getContext();
            // A missing page number is both shown and used as the key 0.
            Integer pageNo = page.getPageNo() == null ? 0 : page.getPageNo();
            boolean pageAvailable = isPageAvailable(page);
            // Selected styling applies only to available pages; an unavailable page that is in the
            // set is drawn as unavailable.
            if (selectedPages.contains(pageNo) && pageAvailable) {
                binding.text.setBackground(context.getDrawable(R.color.n0));
                binding.text.setTextColor(context.getColor(R.color.L0));
            } else if (pageAvailable) {
                binding.text.setBackground(context.getDrawable(R.color.l0));
                binding.text.setTextColor(context.getColor(R.color.F));
            } else {
                binding.text.setBackground(context.getDrawable(R.color.l0));
                binding.text.setTextColor(context.getColor(R.color.T));
            }
            binding.text.setText(context.getString(R.string.Ge, pageNo));
            binding.text.setAlpha(pageAvailable ? 1f : 0.4f);
            binding.getRoot().setEnabled(pageAvailable);
            // Unavailable rows get a null listener so that a recycled holder does not keep the
            // click handler of the page it showed before.
            binding.getRoot().setOnClickListener(pageAvailable ? new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (selectedPages.contains(pageNo)) {
                        // At least one page must stay selected
                        if (selectedPages.size() <= 1) {
                            ToastUtils2.showShort(context.getString(R.string.Je));
                            return;
                        }
                        selectedPages.remove(pageNo);
                    } else {
                        selectedPages.add(pageNo);
                    }
                    // getBindingAdapterPosition gives the holder's current position, so only this
                    // row is redrawn to show its new state.
                    notifyItemChanged(getBindingAdapterPosition());
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
            } : null);
        }
    }
}
