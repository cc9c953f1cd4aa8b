/*
 * Wraps the heart note editor's bottom flow-text layout in a FrameLayout and exposes its generated
 * binding, so callers can reach the inflated child views directly.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomFlowTextBinding;

/**
 * @Desc 文本流
 */
public class HeartNoteEditBottomFlowTextView extends FrameLayout {

    /**
     * Assigned by initView during construction, so it is non-null once any constructor returns.
     */
    public ViewHeartNoteEditBottomFlowTextBinding binding;


    public HeartNoteEditBottomFlowTextView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBottomFlowTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // The layout is inflated with no parent, so its XML root's layout params are dropped.
        // addView then gives it FrameLayout's default match-parent size.
        binding = ViewHeartNoteEditBottomFlowTextBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_bottom_flow_text, null, false));

        addView(binding.getRoot());
    }


}
