/*
 * Shows book material images as rows that respond to two kinds of tap. A small image control,
 * visible only while the adapter is in editing mode, reports onImageSelected with the bind
 * position. A tap on the whole row reports onItemClicked, and only for unlocked items. setEditing
 * switches the mode for every row at once by rebinding the full list, and each row loads its
 * picture through ImageLoader with the item's list URL plus a fallback URL.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomImageBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;

import java.util.List;

public class HeartNoteBottomImageAdapter extends RecyclerView.Adapter<HeartNoteBottomImageAdapter.BottomImageViewHolder> {
    public final List<BookMaterialItem> items;
    /**
     * Read in bind for every row, so change it through setEditing, which triggers the rebind; a
     * direct write shows only on rows bound later.
     */
    public boolean editing;
    public ImageClickListener listener;


    public HeartNoteBottomImageAdapter(List<BookMaterialItem> items, ImageClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BottomImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heart_note_edit_bottom_image, parent, false);
        return new BottomImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomImageViewHolder holder, int position) {
        BookMaterialItem item = items.get(position);
        holder.bind(position, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BottomImageViewHolder extends RecyclerView.ViewHolder {
        public ItemHeartNoteEditBottomImageBinding binding;
        public BottomImageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditBottomImageBinding.bind(itemView);
        }

        public void bind(final int position, final BookMaterialItem item){
            final boolean unlocked = item.isUnlocked();
            // The fallback address is handed to ImageLoader together with the main one, and
            // ImageLoader decides when it is used.
            ImageLoader.loadImageWithFallback(binding.roundImage, item.resolveListUrl(), item.resolveListFallbackUrl());
            // Set explicitly both ways because recycled holders keep the visibility from their
            // previous bind.
            binding.image.setVisibility(editing ? View.VISIBLE : View.GONE);
            // Fires for locked and unlocked items alike, unlike the row tap below, which checks
            // unlocked.
            binding.image.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    if (listener != null) {
                        listener.onImageSelected(position, item);
                    }
                }
            });
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (unlocked) {
                        if (listener != null){
                            listener.onItemClicked(item);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns early when the value is unchanged, which avoids a full notifyDataSetChanged rebind.
     * Otherwise every row is rebound so each one updates the visibility of its editing control.
     */
    public void setEditing(boolean editing) {
        if (this.editing == editing) {
            return;
        }
        this.editing = editing;
        notifyDataSetChanged();
    }

    public interface ImageClickListener{
        void onImageSelected(int position, BookMaterialItem item);
        void onItemClicked(BookMaterialItem item);
    }
}
