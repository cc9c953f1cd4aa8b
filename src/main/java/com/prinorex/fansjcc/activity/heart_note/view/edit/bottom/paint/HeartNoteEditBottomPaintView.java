/*
 * Hosts a brush material panel with two tabs, types 0 and 1, inside a PageSwitcher whose factory
 * builds one HeartNoteEditBottomPaintTabView per type and records it in tabViews.
 * showSubMaterialType is the one path for switching tabs: it restyles both labels, shows the page
 * and asks that page to load. bookId controls loading. initFirstShow defers the first load through
 * pendingRefresh until a positive id arrives, and setBookId then pushes the id to every page
 * created so far. Material taps come up from the pages through notifyBrushSelected and are passed
 * to OnBrushSelectedListener together with the current type.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.paint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomPaintBinding;
import com.prinorex.fansjcc.font.NumberUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.livedata.PageSwitcher;
import com.prinorex.fansjcc.view.GradientTextView;

/**
 * 心情笔记编辑器底部的画笔素材面板。
 * 顶部"画笔类型 1 / 画笔类型 2"双 Tab 控制 Pager 切换，点击设置已选中态。
 */
public class HeartNoteEditBottomPaintView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomPaintBinding, HeartNoteEditViewModel> {

    // 素材选中回调：传出选中的 BookMaterialItem 和子素材类型。
    public interface OnBrushSelectedListener {
        void onBrushSelected(BookMaterialItem item, int subMaterialType);
    }

    /**
     * Filled by createTabView under the key the factory receives, and read back by page index in
     * showSubMaterialType.
     */
    public final SparseArray<HeartNoteEditBottomPaintTabView> tabViews = new SparseArray<>();
    public PageSwitcher pageSwitcher;
    // 当前子素材类型。
    public int subMaterialType = 0;
    @Nullable
    public Long bookId;
    /**
     * Set when the first show finds no positive bookId, so setBookId knows to run the deferred
     * showSubMaterialType.
     */
    public boolean pendingRefresh;
    // 编辑器动作事件监听器。
    public HeartNoteEditView.ToolActionListener listener;
    // 素材选中回调。
    public OnBrushSelectedListener brushListener;

    public HeartNoteEditBottomPaintView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBottomPaintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The factory is called by PageSwitcher to build pages, and the pages register themselves
        // through createTabView.
        pageSwitcher = new PageSwitcher.Builder()
                .container(binding.frameLayout)
                .factory(materialType -> createTabView(materialType))
                .build();
        // 点击遮罩关闭面板。
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // This only hides the panel; the pages, their loaded items and the selected type
                // are kept.
                setVisibility(GONE);
            }
        });
        // 点击面板内容不关闭。
        binding.constraintLayout.setOnClickListener(new DebouncedClickListener() {
            // The empty handler still consumes the click, so taps inside the panel do not reach
            // the close handler on the root.
            @Override
            public void onDebouncedClick(View v){}
        });
        // 点击关闭按钮关闭画笔面板。
        binding.imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(GONE);
            }
        });
        // 画笔类型 1 Tab 切换。
        binding.firstGradientTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) { showSubMaterialType(0); }
        });
        // 画笔类型 2 Tab 切换。
        binding.secondGradientTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) { showSubMaterialType(1); }
        });
    }

    @Override
    // 首屏显示时，如已绑定 bookId 则按当前 tab 加载素材。
    public void initFirstShow() {
        super.initFirstShow();
        // Any bookId that NumberUtils.isPositive rejects defers loading until setBookId.
        if (!NumberUtils.isPositive(bookId)) {
            pendingRefresh = true;
            return;
        }
        showSubMaterialType(subMaterialType);
    }

    public void setBookId(@Nullable Long bookId) {
        // The old id is checked before it is overwritten, so the first positive id that follows a
        // missing one triggers a load even if pendingRefresh was never set.
        boolean wasInvalid = !NumberUtils.isPositive(this.bookId);
        this.bookId = bookId;
        if (!NumberUtils.isPositive(bookId)) {
            return;
        }
        // Example: initFirstShow with a null id sets pendingRefresh, and setBookId(12) then shows
        // the current tab once. A later setBookId(15) skips this branch but still rebinds the
        // pages below.
        if (pendingRefresh || wasInvalid) {
            pendingRefresh = false;
            // this.bookId is already assigned, so a page that the factory builds during this call
            // gets the new id.
            showSubMaterialType(subMaterialType);
        }
        // Pages built earlier receive the new id here, even when no reload was triggered above.
        for (int i = 0; i < tabViews.size(); i++) {
            HeartNoteEditBottomPaintTabView tabView = tabViews.valueAt(i);
            if (tabView != null) {
                tabView.bindBookId(bookId);
            }
        }
    }

    // PageSwitcher 工厂：每个素材类型对应一个 Tab 页。
    private BaseActivityFrameLayout createTabView(Integer materialType) {
        HeartNoteEditBottomPaintTabView tabView = new HeartNoteEditBottomPaintTabView(getContext());
        tabView.bindBookId(bookId);
        // Any type other than 1 is stored on the page as 0.
        tabView.setSubMaterialType(materialType.intValue() == 1 ? 1 : 0);
        tabView.setListener(listener);
        tabViews.put(materialType, tabView);
        return tabView;
    }

    // 选中某个 subMaterialType：更新顶部 tab 选中态，并加载 Tab 内容。
    public final void showSubMaterialType(int subMaterialType) {
        this.subMaterialType = subMaterialType;
        // Any value other than 0 selects the second tab and page 1.
        boolean firstSelected = subMaterialType == 0;
        styleTab(binding.firstGradientTextView, firstSelected);
        styleTab(binding.secondGradientTextView, !firstSelected);
        int pageIndex = firstSelected ? 0 : 1;
        pageSwitcher.showPage(pageIndex);
        HeartNoteEditBottomPaintTabView tabView = tabViews.get(pageIndex);
        // A load is requested only if a page is registered under this index.
        if (tabView != null) {
            tabView.setSubMaterialTypeAndLoad(subMaterialType);
        }
    }

    public final void styleTab(GradientTextView tab, boolean selected) {
        // Both states use the same bold setting, so only the indicator and the colors change
        // between them.
        tab.setTextBold(1);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_indicator);
        if (icon != null) {
            // mutate gives this tab its own drawable state, so setting the alpha does not change
            // other drawables loaded from the same resource.
            icon = icon.mutate();
            // An unselected tab keeps the indicator at alpha 0 instead of dropping it, so both
            // tabs take up the same bottom drawable space.
            icon.setAlpha(selected ? 255 : 0);
        }
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
        if (selected) {
            // A selected tab uses a gradient, while an unselected one clears it and falls back to
            // a solid color resource.
            tab.setGradient(0xFFFF8800, 0xFFFF00D4);
        } else {
            tab.clearGradient();
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text_unselected));
        }
    }

    // 当前显示的子素材类型。
    public int getCurrentSubMaterialType() {
        return subMaterialType;
    }

    // 设置编辑器动作事件监听器。
    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    // 设置素材选中回调。
    public void setBrushSelectedListener(OnBrushSelectedListener listener) {
        this.brushListener = listener;
    }

    // Tab 内素材点击时向上层传出素材信息。
    public void notifyBrushSelected(BookMaterialItem item) {
        if (brushListener != null) {
            // This passes the panel's current type, not a type read from the page that was tapped.
            brushListener.onBrushSelected(item, subMaterialType);
        }
    }
}
