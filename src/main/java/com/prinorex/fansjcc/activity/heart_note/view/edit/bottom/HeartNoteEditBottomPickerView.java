/*
 * Hosts the editor's bottom picker layout inside a FrameLayout, inflating it once at construction
 * and publishing the binding for outside access.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomPickerBinding;

/**
 * @Desc 选取
 */
public class HeartNoteEditBottomPickerView extends FrameLayout {

    public ViewHeartNoteEditBottomPickerBinding binding;

    public HeartNoteEditBottomPickerView(@NonNull Context context) {
        // Delegates to the two-argument constructor, which is the single place initView is called.
        this(context, null);
    }

    public HeartNoteEditBottomPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化
     */
    public final void initView() {
        // initView is final because a constructor calls it. The layout is inflated detached and
        // then added, so it fills this view with FrameLayout's default match-parent params.
        binding = ViewHeartNoteEditBottomPickerBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_bottom_picker, null, false));
        addView(binding.getRoot());
    }

}
