/*
 * Holds the text editor's font size, style choice and bold flag, draws them on the tab and size
 * controls, and reports each user change to one listener. Each click handler changes state only
 * when a listener is set, then redraws through refreshUi, and only then notifies. setStyle loads
 * state from outside without notifying anyone. refreshUi is the single place that maps state to
 * tab backgrounds and the size label.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditTextTabFontStyleBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteEditTextBottomFontStyleView extends BaseActivityFrameLayout<ViewHeartNoteEditTextTabFontStyleBinding> {
    /**
     * Kept within 10 to 56 by the click handlers and by setStyle.
     */
    public int fontSize = 18;
    /**
     * 0, 1 or 2, matching the first, second and third style tabs.
     */
    public int fontStyle = 0;
    public boolean bold = false;
    public OnStyleChangeListener listener;

    public HeartNoteEditTextBottomFontStyleView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditTextBottomFontStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.sizeDecrease.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // With no listener the click changes nothing, not even the shown state.
                if (listener != null) {
                    fontSize = Math.max(10, fontSize - 1);
                    refreshUi();
                    listener.onSizeChanged(fontSize);
                }
            }
        });

        binding.sizeIncrease.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (listener != null) {
                    // Clamped at 56: from 56 the sum 57 gives min(56, 57) = 56, so the size stays
                    // put but the listener is still called with 56.
                    fontSize = Math.min(56, fontSize + 1);
                    refreshUi();
                    listener.onSizeChanged(fontSize);
                }
            }
        });

        binding.firstStyleTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (listener != null) {
                    fontStyle = 0;
                    refreshUi();
                    listener.onStyleChanged(fontStyle);
                }

            }
        });

        binding.secondStyleTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (listener != null) {
                    fontStyle = 1;
                    refreshUi();
                    listener.onStyleChanged(fontStyle);
                }
            }
        });
        binding.thirdStyleTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (listener != null) {
                    fontStyle = 2;
                    refreshUi();
                    listener.onStyleChanged(fontStyle);
                }
            }
        });

        binding.boldTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (listener != null) {
                    // Toggles rather than sets, so each tap flips bold on or off.
                    bold = !bold;
                    refreshUi();
                    listener.onBoldChanged(bold);
                }
            }
        });

        // Draws the current state once so the controls match the fields before any click; with the
        // defaults that is size 18, first style tab, not bold.
        refreshUi();
    }

    public final void refreshUi() {
        setTabSelected(binding.firstStyleTab, fontStyle == 0);
        setTabSelected(binding.secondStyleTab, fontStyle == 1);
        setTabSelected(binding.thirdStyleTab, fontStyle == 2);
        setTabSelected(binding.boldTab, bold);
        binding.fontSizeText.setText(fontSize + "");
    }

    /**
     * Uses colour resources as background drawables, one for selected and one for unselected.
     */
    public final void setTabSelected(View view, boolean selected) {
        if (selected) {
            view.setBackground(getContext().getDrawable(R.color.tab_selected_bg));
        } else {
            view.setBackground(getContext().getDrawable(R.color.tab_unselected_bg));
        }
    }

    public void setStyle(int fontSize, int fontStyle, boolean bold) {
        // Clamps size to 10..56 like the buttons, so 60 becomes 56 and 4 becomes 10. Style is
        // stored as given, so a value outside 0 to 2 leaves no style tab highlighted, and the
        // listener is not called.
        this.fontSize = Math.max(10, Math.min(56, fontSize));
        this.fontStyle = fontStyle;
        this.bold = bold;
        refreshUi();
    }

    public void setListener(OnStyleChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 样式选择
     */
    public interface OnStyleChangeListener {
        void onSizeChanged(int size);

        void onStyleChanged(int style);

        void onBoldChanged(boolean bold);
    }
}
