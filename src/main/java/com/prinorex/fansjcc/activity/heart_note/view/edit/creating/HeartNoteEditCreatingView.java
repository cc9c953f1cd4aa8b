/*
 * Overlay that inflates the creating layout and adds it as its only child. The root's click
 * listener does nothing, so taps stop at this overlay and do not reach the views beneath it.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.creating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditCreatingBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteEditCreatingView extends FrameLayout {
    public ViewHeartNoteEditCreatingBinding binding;

    public HeartNoteEditCreatingView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditCreatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflating with a null parent ignores the layout root's own layout_ attributes; addView
        // then applies FrameLayout default params, which match the parent in both directions.
        binding = ViewHeartNoteEditCreatingBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_creating, null, false));
        addView(binding.getRoot());
        // 拦截点击，防止穿透到下层视图
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

            }
        });
    }
}
