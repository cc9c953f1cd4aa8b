/*
 * Binds a list of book material items into image tiles, each with an overlay that shows while the
 * item is locked. Tapping a tile passes its bind position and item to the OnMaterialClickListener,
 * but only for unlocked items and after the debounce filter. The image address comes from
 * resolveUrl, a static helper that can be called without an adapter instance. It tries the item's
 * own asset and use URLs before falling back to fields parsed from the item's material JSON.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomFlowTextBinding;
import com.prinorex.fansjcc.font.EditorTextState;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class HeartNoteBottomFlowAdapter extends RecyclerView.Adapter<HeartNoteBottomFlowAdapter.BottomFlowViewHolder> {
    /**
     * Held by reference, not copied, so the tiles follow changes to the caller's list only once
     * the adapter is notified.
     */
    public final List<BookMaterialItem> items;
    /**
     * May be null; the tap handler checks it before calling.
     */
    public OnMaterialClickListener itemClickListener;


    public interface OnMaterialClickListener{
        void onItemClick(int position, BookMaterialItem item);
    }

    public HeartNoteBottomFlowAdapter(List<BookMaterialItem> items, OnMaterialClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BottomFlowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heart_note_edit_bottom_flow_text, parent, false);
        return new BottomFlowViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomFlowViewHolder holder, int position) {
        BookMaterialItem item = items.get(position);
        holder.bind(position, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BottomFlowViewHolder extends RecyclerView.ViewHolder {
        public ItemHeartNoteEditBottomFlowTextBinding binding;
        public BottomFlowViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditBottomFlowTextBinding.bind(itemView);
        }
        public void bind(final int position, final BookMaterialItem item){
            // Captured once per bind, so the tap handler keeps the lock state from bind time and a
            // tile reflects an unlock only after it is rebound.
            final boolean unlocked = item.isUnlocked();
            String url = resolveUrl(item);
            // Set both ways on every bind because a recycled holder keeps the overlay visibility
            // of its previous item.
            binding.layout.setVisibility(unlocked ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithPlaceholder(binding.image, url, SDDisplayHelper.dpToPx(8));
            // Replaces the previous item's listener on reuse. Locked items still get a listener,
            // but it does nothing, and the reported position is the one passed to this bind.
            binding.image.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (unlocked){
                        if (itemClickListener != null){
                            itemClickListener.onItemClick(position, item);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the first non-empty candidate in this order: asset URL, use URL, artFontStyle.useUrl
     * inside the parsed material JSON, then the top-level useUrl from that JSON. A null item or a
     * null parse result gives an empty string. For example, an item with no asset URL, an empty
     * use URL and material JSON whose artFontStyle map holds useUrl "a.png" returns "a.png".
     */
    public static String resolveUrl(@Nullable BookMaterialItem item) {
        if (item == null) {
            return "";
        }
        if (item.getAssetUrl() != null && !item.getAssetUrl().isEmpty()) {
            return item.getAssetUrl();
        }
        if (item.getUseUrl() != null && !item.getUseUrl().isEmpty()) {
            return item.getUseUrl();
        }
        java.util.Map<String, Object> material = EditorTextState.parseJsonToMap(item.getMaterialJson());
        if (material == null) {
            return "";
        }
        Object style = material.get("artFontStyle");
        // artFontStyle counts only when it parsed to a Map. The nested value is turned into text
        // with String.valueOf, so a non-string value such as a number comes back in its text form.
        if (style instanceof java.util.Map && ((java.util.Map<?, ?>) style).get("useUrl") != null) {
            Object nested = ((java.util.Map<?, ?>) style).get("useUrl");
            if (nested != null && !String.valueOf(nested).isEmpty()) {
                return String.valueOf(nested);
            }
        }
        // Reached when artFontStyle is missing, is not a map or has an empty useUrl. Any non-null
        // top-level value is returned as its String.valueOf text.
        Object usedUrl = material.get("useUrl");
        return usedUrl != null ? String.valueOf(usedUrl) : "";
    }
}
