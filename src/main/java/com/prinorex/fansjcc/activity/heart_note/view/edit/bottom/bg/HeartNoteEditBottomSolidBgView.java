/*
 * Presents the solid-colour picker as a dismissible bottom sheet and relays the chosen colour
 * outward. The inner colour grid reports picks through notifyColorSelected to an optional
 * listener, and setSelectedColor pushes a colour down to that grid. Hiding the sheet by any path
 * that calls setVisibility runs an optional dismiss callback.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomSolidBgBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

/**
 * @Desc 底部选择纯色背景弹窗
 */
public class HeartNoteEditBottomSolidBgView extends FrameLayout {

    public ViewHeartNoteEditBottomSolidBgBinding binding;
    /**
     * May stay null; notifyColorSelected checks it before calling.
     */
    public HeartNoteEditCommonSolidBgView.ColorSelectListener listener;

    public HeartNoteEditBottomSolidBgView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBottomSolidBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化
     */
    public final void initView() {
        binding = ViewHeartNoteEditBottomSolidBgBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_bottom_solid_bg, null, false));

        // Taps on the area outside the content hide the sheet, which also triggers dismissCallback
        // through setVisibility.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                HeartNoteEditBottomSolidBgView.this.setVisibility(View.GONE);
            }
        });

        // 阻止列表区域触摸事件向下传递到根布局
        binding.contentLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });

        // The close button hides the sheet the same way the outer area does.
        binding.closeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                HeartNoteEditBottomSolidBgView.this.setVisibility(View.GONE);
            }
        });

        // Colours picked in the inner grid are only forwarded here, not stored.
        binding.solidBgView.setListener(color -> {
            notifyColorSelected(color);
        });
        addView(binding.getRoot());
    }

    public final void notifyColorSelected(String color) {
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    public void setListener(HeartNoteEditCommonSolidBgView.ColorSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    public Runnable dismissCallback;

    public void setOnDismissListener(@Nullable Runnable callback) {
        this.dismissCallback = callback;
    }

    public void setSelectedColor(@Nullable String color) {
        // The inner grid handles the colour, including null, as it sees fit.
        binding.solidBgView.setSelectedColor(color);
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility is read before super changes it, so only a real transition fires the
        // callback. VISIBLE to GONE or INVISIBLE runs it, while GONE to GONE or any change to
        // VISIBLE does not.
        boolean wasVisible = getVisibility() == VISIBLE;
        super.setVisibility(visibility);
        if (wasVisible && visibility != VISIBLE && dismissCallback != null) {
            dismissCallback.run();
        }
    }
}
