/*
 * Lists page-number chips for the heart note page dialog. For each chip,
 * PageNoUtils.shouldShowPage decides, from the filter settings given at construction, whether it
 * may be picked. Each chip is drawn in one of three states: selected, selectable or disabled. The
 * only state that changes is selectedPageNo: a tap sets it, tells the dialog's listener and
 * redraws the whole list.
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
import com.prinorex.fansjcc.data.response.BookPageNos;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditPageBinding;
import com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment;
import com.prinorex.fansjcc.font.PageNoUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

/**
 * 页码弹窗列表适配器。
 * <p>
 * 负责把页码映射成显示状态：选中、可选、不可选三种状态有不同的视觉与点击反馈。
 */
public class PageNumberAdapter extends RecyclerView.Adapter<PageNumberAdapter.PageViewHolder> {
    public final List<BookPageNos> pages;
    private final boolean filterEnabled;
    @Nullable
    private final List<BookPageNos> filterPages;
    private final boolean strictMode;
    /**
     * Compared with each page's number on bind; a page with a null number counts as 0 here.
     */
    private int selectedPageNo;
    private final HeartNotePageDialogFragment.PageSelectedListener listener;

    public PageNumberAdapter(List<BookPageNos> pages, int selectedPageNo, boolean filterEnabled,
                      @Nullable List<BookPageNos> filterPages, boolean strictMode,
                      HeartNotePageDialogFragment.PageSelectedListener listener) {
        this.pages = pages;
        this.selectedPageNo = selectedPageNo;
        this.filterEnabled = filterEnabled;
        this.filterPages = filterPages;
        this.strictMode = strictMode;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heart_note_edit_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        holder.bind(pages.get(position));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        public final ItemHeartNoteEditPageBinding binding;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditPageBinding.bind(itemView);
        }

        /**
         * Render a single page chip as selected, selectable or disabled.
         */
        public void bind(BookPageNos page) {
            Context context = binding.getRoot().getContext();
            // Null page numbers become 0, so when selectedPageNo is 0 such a page shows as
            // selected if it is selectable.
            int currentPageNo = page.getPageNo() != null ? page.getPageNo() : 0;
            // 不可选的页码仍会显示，但置灰且不响应点击。
            boolean visibleForEditing = PageNoUtils.shouldShowPage(page, filterEnabled, strictMode,
                    filterPages);
            // Example with selectedPageNo 3: selectable page 3 is drawn as selected, selectable
            // page 4 as normal, and non-selectable page 5 gets the disabled text color, 0.4 alpha
            // and no click listener.
            if (selectedPageNo == currentPageNo && visibleForEditing) {
                binding.text.setBackground(context.getDrawable(R.color.page_selected_bg));
                binding.text.setTextColor(context.getColor(R.color.page_selected_text));
            } else if (visibleForEditing) {
                binding.text.setBackground(context.getDrawable(R.color.page_normal_bg));
                binding.text.setTextColor(context.getColor(R.color.page_normal_text));
            } else {
                binding.text.setBackground(context.getDrawable(R.color.page_normal_bg));
                binding.text.setTextColor(context.getColor(R.color.page_disabled_text));
            }
            binding.text.setText(PageNoUtils.describePage(page));
            binding.text.setAlpha(visibleForEditing ? 1f : 0.4f);
            // Disabling the root and clearing its listener both stop a disabled chip from
            // reacting. The listener is set on every bind so a reused holder doesn't keep an
            // earlier page's click.
            binding.getRoot().setEnabled(visibleForEditing);
            binding.getRoot().setOnClickListener(visibleForEditing ? new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Set before the refresh so the rebound rows draw the new selection.
                    selectedPageNo = currentPageNo;
                    if (listener != null) {
                        listener.onSelected(currentPageNo);
                    }
                    // 点击后整表刷新，同时更新新旧选中项。
                    notifyDataSetChanged();
                }
            } : null);
        }
    }
}
