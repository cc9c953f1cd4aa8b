/*
 * Shows template thumbnails with 8dp rounded corners and covers each locked template with an
 * overlay. Taps reach the listener only for unlocked templates, and only when a listener is set.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class BookTemplateAdapter extends RecyclerView.Adapter<BookTemplateAdapter.TemplateHolder> {

    /**
     * Kept by reference and not copied. Each position binds the element at the same index.
     */
    public final List<com.prinorex.fansjcc.data.response.BookTemplateResp> templates;
    /**
     * May be null. The click handler checks it at tap time, so it can be set or replaced after
     * construction.
     */
    public TemplateClickListener listener;
    public BookTemplateAdapter(List<com.prinorex.fansjcc.data.response.BookTemplateResp> templates, TemplateClickListener listener) {
        this.templates = templates;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateHolder templateHolder, int position) {
        templateHolder.bind(position, templates.get(position));
    }

    @NonNull
    @Override
    public TemplateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.na, viewGroup, false);
        return new TemplateHolder(view);
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public class TemplateHolder extends RecyclerView.ViewHolder {

        public com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomTemplateBinding binding;

        public TemplateHolder(@NonNull View itemView) {
            super(itemView);
            binding = com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomTemplateBinding.bind(itemView);
        }

        /**
         * The unlocked flag and the position are captured when the row is bound. A tap reports
         * those captured values, not values read again at tap time.
         */
        public void bind(final int position, final com.prinorex.fansjcc.data.response.BookTemplateResp template) {
            final boolean unlocked = template.isUnlocked();
            // The overlay is removed for unlocked templates and shown for locked ones.
            binding.layout.setVisibility(unlocked ? View.GONE : View.VISIBLE);
            ImageLoader.loadRoundedImage(binding.image, template.getUrl(), SDDisplayHelper.dpToPx(8));
            binding.image.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    if (unlocked && listener != null) {
                        listener.onTemplateClick(position, template);
                    }
                }
            });
        }
    }

    public interface TemplateClickListener {

        void onTemplateClick(int position, com.prinorex.fansjcc.data.response.BookTemplateResp template);
    }

}
