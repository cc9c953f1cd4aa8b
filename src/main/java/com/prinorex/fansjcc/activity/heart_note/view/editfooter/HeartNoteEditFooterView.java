/*
 * A footer editing panel that draws the view model's current footer page onto its texts and
 * background, and writes edits from its bottom editor back as modified copies. Page data arrives
 * through footerPageLiveData, which initListener observes. A page is applied only when the view
 * model reports the footer page as current and the page number matches currentPageNoLiveData.
 * Edits go through applyFooterPageUpdate, which stores a changed copy and marks the data dirty;
 * the same change is then drawn on screen directly. Most title bar clicks are passed to this
 * view's own titleBarListener, but back finishes the activity and the idle and edit clicks are
 * ignored.
 */
package com.prinorex.fansjcc.activity.heart_note.view.editfooter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.activity.heart_note.HeartNoteActivity;
import com.prinorex.fansjcc.activity.heart_note.view.editfooter.bottom.HeartNoteEditFooterBottomView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.data.response.BookFooterPageDetailResp;
import com.prinorex.fansjcc.databinding.FragmentHeartNoteEditFooterBinding;
import com.prinorex.fansjcc.font.ListTextFitter;
import com.prinorex.fansjcc.font.PageFooterConverter;
import com.prinorex.fansjcc.font.TextFitter;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * 编辑页页脚编辑模块容器。
 */
public class HeartNoteEditFooterView extends BaseVMActivityFrameLayout<FragmentHeartNoteEditFooterBinding, HeartNoteEditViewModel> {

    /**
     * Outer listener for the embedded title bar's more, publish, page-selector and save events;
     * while it is null those events are dropped.
     */
    public HeartNoteActivity.TitleBarListener titleBarListener;

    public HeartNoteEditFooterView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Each callback reads the titleBarListener field at click time, so forwarding still works
        // when setTitleBarListener is called after initView.
        binding.titleBarView.setTitleBarListener(new HeartNoteActivity.TitleBarListener() {
            @Override
            public void onMoreClick(View view) {
                if (titleBarListener != null) {
                    titleBarListener.onMoreClick(view);
                }
            }

            @Override
            public void onPublish() {
                if (titleBarListener != null) {
                    titleBarListener.onPublish();
                }
            }

            @Override
            public void onBack() {
                // Back is not forwarded; this panel finishes the host activity itself.
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onPageSelector(int tabType) {
                if (titleBarListener != null) {
                    titleBarListener.onPageSelector(tabType);
                }
            }

            // Scale-text clicks and edit clicks from the inner bar are ignored in this panel.
            @Override
            public void onIdleClick() {
            }

            @Override
            public void onSave() {
                if (titleBarListener != null) {
                    titleBarListener.onSave();
                }
            }

            @Override
            public void onEdit() {
            }
        });
        bindFooterEditListener();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observed with the activity as lifecycle owner, so LiveData delivers updates only while
        // the activity is active and removes the observer when it is destroyed.
        viewModel.footerPageLiveData.observe(activity, this::onFooterPageChanged);
    }

    public final void onFooterPageChanged(BookFooterPageDetailResp page) {
        // Pages meant for another screen are ignored.
        if (page == null || !viewModel.isCurrentFooterPage()) {
            return;
        }
        // If currentPageNoLiveData has no value yet, equals fails against null and nothing is
        // drawn. Example: with current page 3, a page numbered 4, or one with no number, is
        // dropped.
        Integer currentPageNo = viewModel.currentPageNoLiveData.getValue();
        Integer pageNo = page.getPageNo();
        if (pageNo == null || !pageNo.equals(currentPageNo)) {
            return;
        }
        applyFooterPageDetail(page);
    }

    private void applyFooterPageDetail(@Nullable BookFooterPageDetailResp page) {
        if (page == null) {
            return;
        }
        // The bottom editor gets the same layer text and colors, so its controls start from the
        // page's values.
        binding.footerBottomView.setLayerState(page.getLayerText(), page.getLayerColor(), page.getNickNameColor());
        // Nick names go to the second text and the layer text to the first, each through its own
        // fitter.
        ListTextFitter.setWrappedText(binding.secondText, page.getNickNames());
        TextFitter.setAutoText(binding.firstText, page.getLayerText());
        setLayerBackgroundColor(page.getLayerColor());
        applyTextColors(page.getNickNameColor());
    }

    private void bindFooterEditListener() {
        binding.footerBottomView.setFooterEditListener(new HeartNoteEditFooterBottomView.FooterEditListener() {
            @Override
            public void onLayerColorChanged(@Nullable String layerColor) {
                // The color is normalized once, and that same string is both stored and drawn, so
                // the saved and shown values match.
                String normalizedColor = PageFooterConverter.toColorHex(layerColor);
                applyFooterPageUpdate(page -> page.setLayerColor(normalizedColor));
                setLayerBackgroundColor(normalizedColor);
            }

            @Override
            public void onNickNameColorChanged(@Nullable String nickNameColor) {
                String normalizedColor = PageFooterConverter.toColorHex(nickNameColor);
                applyFooterPageUpdate(page -> {
                    page.setNickNameColor(normalizedColor);
                    // The nickname color is also written as the layer content color, so the two
                    // fields stay equal after an edit.
                    page.setLayerContentColor(normalizedColor);
                });
                applyTextColors(normalizedColor);
            }

            @Override
            public void onLayerContentChanged(@Nullable String layerText) {
                applyFooterPageUpdate(page -> page.setLayerText(layerText));
                // Layer text is stored as given, including null, and the same value is passed to
                // the fitter.
                TextFitter.setAutoText(binding.firstText, layerText);
            }
        });
    }

    /**
     * The updater runs on currentPage.copy(), not on the page the view model returned, and the
     * result goes back through updateFooterPageData. With no current page the edit is dropped and
     * nothing is marked dirty, yet the callers still redraw the screen.
     */
    private void applyFooterPageUpdate(Consumer<BookFooterPageDetailResp> updater) {
        BookFooterPageDetailResp currentPage = viewModel.getCurrentFooterPage();
        if (currentPage == null) {
            return;
        }
        BookFooterPageDetailResp nextPage = currentPage.copy();
        updater.accept(nextPage);
        viewModel.updateFooterPageData(nextPage);
        viewModel.markDirty(true);
    }

    private void setLayerBackgroundColor(@Nullable String layerColor) {
        // A null or empty color keeps the current background, and a string Color.parseColor
        // rejects is caught, so the background stays unchanged.
        if (TextUtils.isEmpty(layerColor)) {
            return;
        }
        try {
            int parsedColor = Color.parseColor(PageFooterConverter.normalizeHash(layerColor));
            binding.frameLayout.setBackgroundColor(parsedColor);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Both texts take the nickname color's RGB with a fixed alpha: 0x4D (77/255, about 30%) for
     * the nick names and 0x80 (128/255, about 50%) for the layer text.
     */
    private void applyTextColors(@Nullable String nickNameColor) {
        // 页脚文字使用带透明度的昵称颜色。
        setTextColorOf(binding.secondText, withAlpha(nickNameColor, 0x4D));
        setTextColorOf(binding.firstText, withAlpha(nickNameColor, 0x80));
    }

    /**
     * Returns the color as #AARRGGBB with the given alpha. Example: a color that parses to RGB
     * 0xFF0000 with alpha 0x4D gives "#4DFF0000". Empty or unparseable input is returned
     * unchanged, and setTextColorOf then tries to parse it as it is.
     */
    @Nullable
    private String withAlpha(@Nullable String color, int alpha) {
        if (TextUtils.isEmpty(color)) {
            return color;
        }
        try {
            int rgb = Color.parseColor(PageFooterConverter.normalizeHash(color));
            // Masking with 0x00FFFFFF drops any alpha already in the input, so the alpha passed in
            // always replaces it.
            return String.format(Locale.US, "#%02X%06X", alpha, rgb & 0x00FFFFFF);
        } catch (IllegalArgumentException ignored) {
            return color;
        }
    }

    private void setTextColorOf(View view, @Nullable String color) {
        // Only SDTextView instances are colored; any other view, or an empty color, is skipped
        // without error.
        if (!(view instanceof SDTextView) || TextUtils.isEmpty(color)) {
            return;
        }
        try {
            ((SDTextView) view).setTextColor(Color.parseColor(PageFooterConverter.normalizeHash(color)));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Replaces the outer listener; the adapter set up in initView picks up the new value on the
     * next click.
     */
    public void setTitleBarListener(HeartNoteActivity.TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }
}
