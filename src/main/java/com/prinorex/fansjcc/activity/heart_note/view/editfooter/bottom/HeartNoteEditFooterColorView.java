/*
 * Shows a full-area color-picker overlay with a title, a preselected color and close controls, and
 * forwards each pick to one replaceable listener. initView inflates the overlay layout into
 * overlayBinding, wires its click handlers and adds it as a child. showEditor needs that binding;
 * it sets the title and selection, makes the view visible and installs the listener. Taps on the
 * backdrop or the back image hide the view, while taps on the card are swallowed. The colorGroup
 * handler reads colorSelectListener at pick time, so picks go to whoever called showEditor last.
 */
package com.prinorex.fansjcc.activity.heart_note.view.editfooter.bottom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.prinorex.fansjcc.font.PageFooterConverter;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg.HeartNoteEditCommonSolidBgView;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditFooterColorBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteEditFooterColorView extends BaseActivityFrameLayout<ViewHeartNoteEditFooterColorBinding> {

    /**
     * Bound to the layout inflated in initView and null before then.
     */
    public ViewHeartNoteEditFooterColorBinding overlayBinding;

    /**
     * Not cleared when the overlay closes; only the next showEditor call replaces it.
     */
    public HeartNoteEditCommonSolidBgView.ColorSelectListener colorSelectListener;

    public HeartNoteEditFooterColorView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditFooterColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks made before any showEditor call are dropped, because the listener is still null.
     */
    private void notifyColorSelected(String hex) {
        if (colorSelectListener != null) {
            colorSelectListener.onColorSelected(hex);
        }
    }
    /**
     * Replaces the previous listener, so picks reach only the latest caller. overlayBinding is
     * assigned in initView, so this must not run before it.
     */
    public void showEditor(@NonNull String title, @Nullable String currentHex,
                           @NonNull HeartNoteEditCommonSolidBgView.ColorSelectListener listener) {
        overlayBinding.saveBtn.setText(title);
        // The incoming hex goes through the same toColorHex that the footer setters use, so the
        // selection is compared in the form the footer stores.
        overlayBinding.colorGroup.setSelectedColor(PageFooterConverter.toColorHex(currentHex));
        setVisibility(View.VISIBLE);
        colorSelectListener = listener;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent; it joins the view tree only through the addView call at the
        // end, after every handler is wired.
        overlayBinding = ViewHeartNoteEditFooterColorBinding.bind(LayoutInflater.from(getContext())
                .inflate(R.layout.view_heart_note_edit_footer_color, null, false));

        // 点击自身区域关闭（遮罩层）
        overlayBinding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Closing changes only visibility; the selected color and the listener stay as
                // they were.
                setVisibility(View.GONE);
            }
        });

        // 拦截卡片点击事件，防止事件穿透导致关闭
        overlayBinding.cl.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // 消费事件
            }
        });

        // 点击关闭按钮关闭
        overlayBinding.backImg.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                setVisibility(View.GONE);
            }
        });

        // 设置颜色选择监听
        overlayBinding.colorGroup.setListener(this::notifyColorSelected);

        addView(overlayBinding.getRoot());
    }
}
