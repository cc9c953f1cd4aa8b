/*
 * Popup menu with three actions that it reports through MoreActionListener. Taps on the three
 * groups are debounced and forwarded only while a listener is set. showPopup measures the content
 * with no size limits, then shows it below the anchor. It is centered horizontally on the anchor
 * and raised by 10dp.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditMoreBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteEditMoreView extends FrameLayout {
    public ViewHeartNoteEditMoreBinding binding;

    public interface MoreActionListener {
        void onBaseInfoClick();

        void onWebPageClick();

        void onShareClick();
    }

    public MoreActionListener listener;

    public void setListener(MoreActionListener listener) {
        this.listener = listener;
    }

    public HeartNoteEditMoreView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        binding = ViewHeartNoteEditMoreBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_more, null, false));
        addView(binding.getRoot());

        // The mapping goes by the code and not by the view names: deleteGroup fires
        // onWebPageClick, changeGroup fires onBaseInfoClick and lockGroup fires onShareClick.
        binding.deleteGroup.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onWebPageClick();
                }
            }
        });

        binding.changeGroup.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onBaseInfoClick();
                }
            }
        });


        binding.lockGroup.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onShareClick();
                }
            }
        });
    }

    /**
     * 通过PopupWindow#showAsDropDown方法实现锚点下方显示并水平居中
     *
     * @param anchorView 作为锚点的View
     * @return 创建的PopupWindow对象
     */
    public PopupWindow showPopup(View anchorView) {
        // 创建PopupWindow，尺寸根据内容自适应
        final PopupWindow popupWindow = new PopupWindow(this,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Styling is applied before the popup is shown.
        setPopupStyle(popupWindow);

        // A negative y offset pulls the popup up by 10dp, so it overlaps the anchor's bottom edge.
        int topOffset = -SDDisplayHelper.dpToPx(10);

        // The popup has not been laid out yet, so an explicit UNSPECIFIED measure is what gives
        // the measured width used for centering.
        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int popupWidth = this.getMeasuredWidth();
        int popupHeight = this.getMeasuredHeight();

        // 将锚点View作为参考进行定位
        popupWindow.showAsDropDown(anchorView, (anchorView.getWidth() - popupWidth)/2, topOffset);
        return popupWindow;
    }


    /**
     * pop基础配置
     */
    public static void setPopupStyle(@NonNull PopupWindow popupWindow) {
        // A transparent background leaves only the content's own background visible, and
        // outsideTouchable lets taps outside the popup reach it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }
}
