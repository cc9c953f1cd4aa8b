/*
 * Shows background-material tiles in a RecyclerView in which index 0 is a special entry. That
 * entry shows the bottom bar, hides the lock bar and has no image. Every other index loads the
 * material's asset image and shows the top bar only while the material is locked. Debounced taps
 * go to the optional listener for index 0 and for unlocked materials, and taps on locked ones are
 * ignored. The special entry is chosen by index alone, so the caller's list must keep it first.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomBgBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {

    public final List<BookMaterialItem> materials;
    public OnMaterialClickListener listener;

    public interface OnMaterialClickListener {
        void onMaterialClick(int position, BookMaterialItem material);
    }

    public MaterialAdapter(List<BookMaterialItem> materials, OnMaterialClickListener listener) {
        this.materials = materials;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_heart_note_edit_bottom_bg, parent, false);
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        holder.bindMaterial(position, materials.get(position));
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder {
        public ItemHeartNoteEditBottomBgBinding binding;

        public MaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditBottomBgBinding.bind(itemView);
        }

        public void bindMaterial(int position, BookMaterialItem material) {
            Context context = binding.getRoot().getContext();
            // At index 0 the material's lock state and asset URL are never read for display.
            if (position == 0) {
                binding.bottomBar.setVisibility(View.VISIBLE);
                binding.topBar.setVisibility(View.GONE);
                // Clearing the bitmap stops a recycled holder from still showing an image that was
                // loaded for another row.
                binding.backgroundImage.setImageBitmap(null);
            } else {
                binding.bottomBar.setVisibility(View.GONE);
                boolean unlocked = material.isUnlocked();
                // GONE for unlocked materials, so the bar takes no space; VISIBLE marks a locked
                // one.
                binding.topBar.setVisibility(unlocked ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(binding.backgroundImage, material.getAssetUrl());
            }
            binding.backgroundImage.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener == null) return;
                    // The lock state is read again from the item at tap time rather than captured
                    // at bind. For example, a material unlocked after binding becomes clickable at
                    // once, but its top bar stays until the row is rebound.
                    if (position == 0 || material.isUnlocked()) {
                        listener.onMaterialClick(position, material);
                    }
                }
            });
        }
    }
}
