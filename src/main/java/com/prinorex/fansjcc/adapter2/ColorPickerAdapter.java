/*
 * Shows a single-choice row of color swatches built from color strings, and tracks the chosen one
 * in selectedPosition. Each string is converted through PageFooterConverter.toColorHex before it
 * is parsed, and indexOfColor compares parsed color ints, so two different spellings of the same
 * color match. A click first moves the selection, which redraws only the old and new rows, then
 * reports the position and the raw string to the listener. Item 0 is drawn as an image with a
 * fixed gray ring instead of a swatch.
 */
package com.prinorex.fansjcc.adapter2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ItemHeartNoteEditBottomSoildBgBinding;
import com.prinorex.fansjcc.font.PageFooterConverter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    public interface OnColorSelectedListener {

        void onColorClick(int position, String colorName);
    }

    /**
     * Stroke color used in place of a white border, so that a selected white swatch still shows a
     * ring.
     */
    public static final int DEFAULT_BORDER_COLOR = Color.parseColor("#E9E9E9");

    public final List<String> colors;
    public final OnColorSelectedListener listener;
    /**
     * RecyclerView.NO_POSITION (-1) means no color is selected; this is also the starting state.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public ColorPickerAdapter(List<String> colors, OnColorSelectedListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ma, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {

        boolean selected = position == selectedPosition;
        holder.bindColor(position, colors.get(position), selected);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void selectColor(@Nullable String color) {
        setSelectedPosition(indexOfColor(color));
    }

    /**
     * Redraws only the rows that change. For example, moving from 2 to 5 notifies rows 2 and 5,
     * and moving from NO_POSITION to 3 notifies only row 3. Passing the current value returns at
     * once without any redraw.
     */
    private void setSelectedPosition(int newSelectedPosition) {
        if (newSelectedPosition == selectedPosition) {
            return;
        }
        int oldSelectedPosition = selectedPosition;
        selectedPosition = newSelectedPosition;
        if (oldSelectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldSelectedPosition);
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Returns the index of the first entry whose parsed color equals the target, so with duplicate
     * entries the first one wins. A null or blank string, or one Color.parseColor rejects, gives
     * NO_POSITION. A target whose conversion gives no hex becomes 0 and matches the first entry
     * that also yields 0.
     */
    public final int indexOfColor(@Nullable String color) {
        if (color == null || color.trim().isEmpty()) {
            return RecyclerView.NO_POSITION;
        }
        int targetColor;
        try {
            targetColor = parseColorOrZero(color);
        } catch (IllegalArgumentException e) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < colors.size(); i++) {
            if (parseColorOrZero(colors.get(i)) == targetColor) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder  {

        public final ItemHeartNoteEditBottomSoildBgBinding binding;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeartNoteEditBottomSoildBgBinding.bind(itemView);
        }

        public void bindColor(int position, String color, boolean selected) {
            // resolveColor falls back to the raw string when there is no hex form, so the raw
            // string itself must be something Color.parseColor accepts.
            int colorInt = Color.parseColor(resolveColor(color));

            binding.divider.setBackground(createSelectorBorder(position, colorInt, selected));
            // The first item shows an image instead of a color swatch
            if (position == 0) {
                binding.image.setVisibility(View.VISIBLE);
                binding.roundImage.setVisibility(View.GONE);
            } else {
                binding.image.setVisibility(View.GONE);
                binding.roundImage.setVisibility(View.VISIBLE);
                binding.roundImage.setBackgroundColor(colorInt);
            }

            // The position is captured when the row is bound. Selection is updated before the
            // listener runs, so the listener already sees the new selectedPosition.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    setSelectedPosition(position);
                    if (listener != null) {
                        listener.onColorClick(position, color);
                    }
                }
            });
        }
    }

    public static GradientDrawable createSelectorBorder(int index,
                                                        int color,
                                                        boolean selected) {
        return buildBorderDrawable(index, color, selected);
    }

    /**
     * The fill is transparent, so only the stroke shows, and only when the item is selected. Item
     * 0 gets the fixed #EEEEEE ring; every other item gets its own color, with white swapped for
     * DEFAULT_BORDER_COLOR.
     */
    public static GradientDrawable buildBorderDrawable(int index,
                                                       int color,
                                                       boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.TRANSPARENT);

        int borderColor;
        if (index == 0) {
            borderColor = selected ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT;
        } else {
            borderColor = selected ? replaceWhiteBorder(color) : Color.TRANSPARENT;
        }

        // dpToPx rounds to the nearest pixel, so at density 1.5 the 2.25 px stroke becomes 2 px.
        background.setStroke(SDDisplayHelper.dpToPx(1.5f), borderColor);
        return background;
    }

    // A white border would be invisible, so it is drawn in light gray instead
    public static int replaceWhiteBorder(int color) {
        // Only RGB is checked, so white at any alpha, for example 0x80FFFFFF, is also replaced by
        // the gray border.
        if (Color.red(color) == 255
                && Color.green(color) == 255
                && Color.blue(color) == 255) {
            return DEFAULT_BORDER_COLOR;
        }
        return color;
    }

    /**
     * Gives 0 (transparent black) when the converter returns null; a non-null hex that
     * Color.parseColor rejects throws IllegalArgumentException.
     */
    public static int parseColorOrZero(@NonNull String color) {
        String colorHex = PageFooterConverter.toColorHex(color);
        return colorHex == null ? 0 : Color.parseColor(colorHex);
    }

    @NonNull
    public static String resolveColor(@NonNull String color) {
        String colorHex = PageFooterConverter.toColorHex(color);
        return colorHex == null ? color : colorHex;
    }
}
