/*
 * Lists fonts for the heart note editor and tracks two separate states: one selected position that
 * draws the selection background, and a set of type codes whose rows show a loading animation.
 * Callers address fonts by typeCode; findPositionByTypeCode turns a code into a position, and the
 * notify helpers rebind just that row. Each bind resets the typeface and applies a font only if
 * its file is already on the device. A holder ignores typeface results for a font it no longer
 * shows, and its animation stops when the row is recycled. Position 0 never loads a typeface and
 * never shows loading or a download marker.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.font.FontLoader;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomTextFontBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 心动笔记字体适配器。
 * <p>
 * 一方面负责把 typeCode 映射到列表位置，另一方面负责单个字体项的显示、
 * 加载动画状态和点击切换逻辑。
 */
public class HeartNoteFontAdapter extends RecyclerView.Adapter<HeartNoteFontAdapter.FontViewHolder> {
    public final List<BookFontInfoItem> fonts;
    private final OnFontSelectedListener listener;
    /**
     * Type codes marked by setTypeCodeChecked. A row whose code is in this set, except position 0,
     * shows the loading animation instead of the download icon.
     */
    private final Set<String> selectedTypeCodes = new HashSet<>();
    /**
     * -1 means nothing is selected; setSelectedPosition turns any out-of-range value into it.
     */
    private int selectedPosition = -1;

    public interface OnFontSelectedListener {
        void onFontSelected(int position, BookFontInfoItem font);
    }

    public HeartNoteFontAdapter(List<BookFontInfoItem> fonts, OnFontSelectedListener listener) {
        this.fonts = fonts;
        this.listener = listener;
    }

    /**
     * Map a typeCode to its list position.
     * <p>
     * Falls back to the first item when no match is found, or -1 when the list is empty.
     */
    public final int findPositionByTypeCode(String typeCode) {
        // An empty code and an unknown code both fall back to position 0, so refreshing or
        // selecting an unknown code acts on the first row; only an empty list gives -1. Example:
        // with codes [default, a, b], looking up b gives 2 and looking up x gives 0.
        if (TextUtils.isEmpty(typeCode)) {
            return fonts.isEmpty() ? -1 : 0;
        }
        for (int i = 0; i < fonts.size(); i++) {
            BookFontInfoItem font = fonts.get(i);
            if (font != null && TextUtils.equals(typeCode, font.getTypeCode())) {
                return i;
            }
        }
        return fonts.isEmpty() ? -1 : 0;
    }

    public final void notifyFontChangedAt(int position) {
        // Skips -1 and positions at or past the end, so callers can pass lookup results and old
        // selections straight in.
        if (position != -1 && position < fonts.size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Refresh the item that matches the given typeCode.
     */
    public void refreshFontByTypeCode(String typeCode) {
        notifyFontChangedAt(findPositionByTypeCode(typeCode));
    }

    /**
     * Mark whether the font with the given typeCode shows its loading animation.
     */
    public void setTypeCodeChecked(String typeCode, boolean checked) {
        if (TextUtils.isEmpty(typeCode)) {
            return;
        }
        // An unknown code is still added to the set, but the refresh lands on row 0 because of the
        // lookup fallback.
        int position = findPositionByTypeCode(typeCode);
        if (checked) {
            selectedTypeCodes.add(typeCode);
        } else {
            selectedTypeCodes.remove(typeCode);
        }
        notifyFontChangedAt(position);
    }

    /**
     * Select the item that matches the given typeCode.
     */
    public void selectFontByTypeCode(String typeCode) {
        setSelectedPosition(findPositionByTypeCode(typeCode));
    }

    public void setSelectedPosition(int position) {
        // Example: with 3 fonts, 5 becomes -1 and clears the selection; the old row is still
        // refreshed.
        if (position < 0 || position >= fonts.size()) {
            position = -1;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // 选中项切换时需要同时刷新旧项和新项，保证选中框及时更新。
        notifyFontChangedAt(oldPosition);
        notifyFontChangedAt(selectedPosition);
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heart_note_edit_bottom_text_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.bind(position, fonts.get(position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onViewRecycled(@NonNull FontViewHolder holder) {
        // Stops the loading animation so a reused holder doesn't keep playing it for a different
        // font.
        holder.recycle();
        super.onViewRecycled(holder);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public ItemHeartNoteEditBottomTextFontBinding binding;
        @Nullable
        public String boundTypeCode;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditBottomTextFontBinding.bind(itemView);
        }

        public void bind(int position, BookFontInfoItem font) {
            // Kept so applyTypeface can tell whether a typeface result still belongs to the font
            // shown here.
            boundTypeCode = font != null ? font.getTypeCode() : null;
            binding.text.setText(getDisplayName(font));
            loadTypeface(position, font);
            boolean isSelected = position == selectedPosition;
            binding.text.setBackgroundResource(isSelected ? R.drawable.bg_font_item_selected : R.drawable.bg_font_item_normal);
            // Three row states. In the loading set: frame and animation show. Not loading but
            // needing a download: frame and download icon show. Otherwise both are hidden.
            boolean pickable = position != 0 && isFontSelected(font);
            boolean needDownload = needsDownload(position, font);
            binding.frame.setVisibility(pickable || needDownload ? View.VISIBLE : View.GONE);
            binding.image.setVisibility(!pickable && needDownload ? View.VISIBLE : View.GONE);
            setLoadingVisible(pickable);
            // Text and frame share one listener. Position and font are captured at bind time and
            // handed to the listener unchanged.
            DebouncedClickListener onClickListener = new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onFontSelected(position, font);
                    }
                }
            };
            binding.text.setOnClickListener(onClickListener);
            binding.frame.setOnClickListener(onClickListener);
        }

        public void recycle() {
            hideLoading();
        }

        public final String getDisplayName(BookFontInfoItem font) {
            if (font == null) {
                return "";
            }
            if (!TextUtils.isEmpty(font.getName())) {
                return font.getName();
            }
            if (!TextUtils.isEmpty(font.getTypeCode())) {
                return font.getTypeCode();
            }
            return "";
        }

        /**
         * True only past position 0, for a non-default font that has a file name and type code but
         * no local font file yet.
         */
        public final boolean needsDownload(int position, BookFontInfoItem font) {
            return position != 0 && font != null && !TextUtils.isEmpty(font.getFileName())
                    && !TextUtils.isEmpty(font.getTypeCode()) && !"default".equals(font.getTypeCode())
                    && !FontLoader.hasFontFile(binding.getRoot().getContext(), font.getTypeCode());
        }

        public final boolean isDefaultFont(@NonNull BookFontInfoItem font) {
            return TextUtils.isEmpty(font.getTypeCode()) || "default".equals(font.getTypeCode());
        }

        public final boolean isFontSelected(BookFontInfoItem font) {
            return font != null && !TextUtils.isEmpty(font.getTypeCode())
                    && selectedTypeCodes.contains(font.getTypeCode());
        }

        public final void loadTypeface(int position, @Nullable BookFontInfoItem font) {
            // Reset first so a reused row doesn't keep the previous font's typeface when this one
            // can't be applied.
            binding.text.setTypeface(null, Typeface.NORMAL);
            if (position == 0 || font == null || isDefaultFont(font)) {
                return;
            }
            Context context = binding.getRoot().getContext();
            String typeCode = font.getTypeCode();
            if (TextUtils.isEmpty(typeCode) || !FontLoader.hasFontFile(context, typeCode)) {
                return;
            }
            // Only reached when the font file exists locally; the result is passed through
            // applyTypeface.
            FontLoader.resolveItemTypeface(context, font, false, typeface -> applyTypeface(typeCode, typeface));
        }

        public final void applyTypeface(String typeCode, Typeface typeface) {
            // Drops a result whose code differs from the one now bound, which happens once the
            // holder shows another font. A null typeface falls back to the normal default.
            if (!TextUtils.equals(typeCode, boundTypeCode)) {
                return;
            }
            binding.text.setTypeface(typeface == null ? Typeface.defaultFromStyle(Typeface.NORMAL) : typeface);
        }

        public final void setLoadingVisible(boolean visible) {
            if (visible) {
                binding.animation.setVisibility(View.VISIBLE);
                // Calling setAnimation only when nothing is playing keeps a rebind from restarting
                // the animation.
                if (!binding.animation.isAnimating()) {
                    // 加载中的动画由 holder 自己控制，回收时停止。
                    binding.animation.setAnimation("heart_note_edit_text_font_loading.json");
                    binding.animation.playAnimation();
                }
                return;
            }
            hideLoading();
        }

        public final void hideLoading() {
            binding.animation.cancelAnimation();
            binding.animation.setVisibility(View.GONE);
        }
    }
}
