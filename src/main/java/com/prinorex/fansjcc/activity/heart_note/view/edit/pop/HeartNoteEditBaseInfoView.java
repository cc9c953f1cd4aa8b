/*
 * Popup panel that shows a book's group, leader, theme and celebrity details. showPopup first
 * fills the views through bindData. It then wraps this view in a focusable, full-width PopupWindow
 * styled by setupPopupWindow, shows it below the anchor and wires the close button to dismiss it.
 * bindData skips empty fields, so those views keep whatever they showed before, and a null
 * response leaves every view unchanged.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.BookDetailResp;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBaseInfoBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.sendmsg.BookCardBinder;

public class HeartNoteEditBaseInfoView extends FrameLayout {
    public ViewHeartNoteEditBaseInfoBinding binding;

    public HeartNoteEditBaseInfoView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        binding = ViewHeartNoteEditBaseInfoBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_base_info, null, false));
        addView(binding.getRoot());
        // Turning clipping off lets children draw beyond this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Each call creates a new PopupWindow holding this same view, and the close listener is
     * replaced so that it dismisses the popup from the latest call.
     */
    public void showPopup(View anchorView, @Nullable BookDetailResp bookDetailResp) {
        bindData(bookDetailResp);

        // PopupWindow 宽度铺满，高度根据内容自适应
        final PopupWindow popupWindow = new PopupWindow(this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // 样式设置（透明背景/外部点击消失/无裁剪）
        setupPopupWindow(popupWindow);

        // 在锚点下方弹出
        popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.CENTER);
        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * pop基础配置
     */
    public static void setupPopupWindow(@NonNull PopupWindow popupWindow) {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // With clipping disabled, the popup may extend past the screen edges instead of being
        // pushed inside them.
        popupWindow.setClippingEnabled(false);
        // Elevation of 8dp, converted to pixels, so the popup casts a shadow.
        popupWindow.setElevation(SDDisplayHelper.dpToPx(8));
    }


    public void bindData(@Nullable BookDetailResp data) {
        if (data == null) {
            return;
        }

        if (!TextUtils.isEmpty(data.getGroupName())) {
            binding.groupName.setText(data.getGroupName());
        }

        if (!TextUtils.isEmpty(data.getGroupLogo())) {
            ImageLoader.loadImage(binding.groupLogo, data.getGroupLogo(), R.drawable.ic_group_logo_placeholder);
        } else {
            binding.groupLogo.setImageResource(R.drawable.ic_group_logo_placeholder);
        }

        if (!TextUtils.isEmpty(data.getLeaderUserName())) {
            binding.leaderName.setText(data.getLeaderUserName());
        }

        if (!TextUtils.isEmpty(data.getLeaderUserAvatar())) {
            ImageLoader.loadAvatar(binding.leaderAvatar, data.getLeaderUserAvatar());
        }

        // The theme icon is always set, even when the other fields are empty.
        binding.themeIcon.setImageResource(BookCardBinder.getThemeTypeIcon(data.getThemeType()));

        // 没有主题描述时使用主题类型的默认名称
        String themeTypeDesc = data.getThemeTypeDesc();
        if (TextUtils.isEmpty(themeTypeDesc)) {
            binding.themeName.setText(getContext().getString(BookCardBinder.getThemeTypeName(data.getThemeType())));
        } else {
            binding.themeName.setText(themeTypeDesc.trim());
        }

        if (!TextUtils.isEmpty(data.getCelebrityName())) {
            binding.celebrityName.setText(data.getCelebrityName());
        }

        if (!TextUtils.isEmpty(data.getCelebrityAvatar())) {
            ImageLoader.loadAvatar(binding.celebrityAvatar, data.getCelebrityAvatar());
        }
    }


}
