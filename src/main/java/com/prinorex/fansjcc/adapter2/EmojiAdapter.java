/*
 * Shows material items as emoji tiles in a RecyclerView, one row per item, and passes taps to an
 * optional callback. Each bind loads the item's asset image and shows an overlay layout only while
 * the item is locked. Taps on locked tiles are dropped, so the callback only sees items that were
 * unlocked when their row was bound. The list is kept by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomEmjioBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    public final List<BookMaterialItem> items;
    /**
     * Mutable, and checked for null on each tap, so it can be replaced or cleared after
     * construction.
     */
    public OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiClick(int position, BookMaterialItem item);
    }

    public EmojiAdapter(List<BookMaterialItem> items, OnEmojiClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_heart_note_edit_bottom_emjio, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
        // The bind-time index is captured by the click listener, so it matches the item only while
        // the list is unchanged or the row has been rebound.
        holder.bindEmoji(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public ItemHeartNoteEditBottomEmjioBinding binding;

        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditBottomEmjioBinding.bind(itemView);
        }

        public void bindEmoji(int position, BookMaterialItem item) {
            // Read once per bind; the tap handler uses this copy, so a later unlock on the item
            // takes effect only after the row is rebound.
            boolean unlocked = item.isUnlocked();
            binding.layout.setVisibility(unlocked ? View.GONE : View.VISIBLE);
            // The third argument is 8 dp converted to pixels for the current screen density.
            ImageLoader.loadImage(binding.image, item.getAssetUrl(), SDDisplayHelper.dpToPx(8));
            // A fresh listener replaces the previous one on every bind, because holders are
            // recycled across different items.
            binding.image.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (!unlocked) return;
                    if (listener != null) {
                        listener.onEmojiClick(position, item);
                    }
                }
            });
        }
    }
}
