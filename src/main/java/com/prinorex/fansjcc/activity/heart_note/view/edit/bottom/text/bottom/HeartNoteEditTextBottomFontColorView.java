/*
 * Shows a font colour panel for the text editor's bottom area. It inflates its own layout, adds it
 * as its only child, and passes each colour picked in the inner colour view to one external
 * listener. Tapping the panel's root hides this whole view.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditCommonSolidBgView;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditTextTabFontColorBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteEditTextBottomFontColorView extends FrameLayout {

    /**
     * Created in the constructor, so setSelectedColor can rely on it already being set.
     */
    public ViewHeartNoteEditTextTabFontColorBinding binding;
    public HeartNoteEditCommonSolidBgView.ColorSelectListener listener;

    public HeartNoteEditTextBottomFontColorView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditTextBottomFontColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated without a parent so that addView below attaches it to this view.
        binding = ViewHeartNoteEditTextTabFontColorBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_text_tab_font_color, null, false));
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                setVisibility(GONE);
            }
        });

        binding.colorView.setListener(this::onColorSelected);
        addView(binding.getRoot());
    }

    public final void onColorSelected(String color) {
        // Read once into a local so the null check and the call use the same listener; with none
        // set, the picked colour is dropped.
        HeartNoteEditCommonSolidBgView.ColorSelectListener listener = this.listener;
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    public void setListener(HeartNoteEditCommonSolidBgView.ColorSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(@Nullable String color) {
        binding.colorView.setSelectedColor(color);
    }
}
