/*
 * Drives a book-page editor screen that shows either a canvas page of elements or a footer page,
 * and moves between four modes: view, edit, footer edit and paint. initView wires the canvas,
 * title bar, touch handling, toolbar and footer panel, then enters view mode. initListener
 * subscribes to the view model's LiveData, and those callbacks drive the rest. A page-number
 * change runs resetPageState, which bumps loadSeq and clears the canvas. A page emission then runs
 * loadPage, initPageAsync, onPageDataReady and applyPageResponse, and each async step drops its
 * result if loadSeq or the current page has changed. The editMode, loadSeq, the cached and loaded
 * page fields, pendingFlipDirection and pendingElementIds are shared by the loading, panel-layout,
 * page-flip and font-sync paths.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.bumptech.glide.Glide;
import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasElement;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasFontRegistry;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasPaintConfig;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasView;
import com.dataeye.design.widget.canvas_editing.core.SDFlowTextElement;
import com.dataeye.design.widget.canvas_editing.core.SDTextElement;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.prinorex.fansjcc.activity.heart_note.HeartNoteActivity;
import com.prinorex.fansjcc.activity.heart_note.view.editfooter.bottom.HeartNoteEditFooterBottomView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.data.response.BookDetailResp;
import com.prinorex.fansjcc.data.response.BookFooterPageDetailResp;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.BookTemplateResp;
import com.prinorex.fansjcc.databinding.FragmentHeartNoteEditBinding;
import com.prinorex.fansjcc.dialog4.BottomHeartNoteFooterInputDialog;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.font.EditorTextState;
import com.prinorex.fansjcc.font.FontLoader;
import com.prinorex.fansjcc.font.ListTextFitter;
import com.prinorex.fansjcc.font.MaterialColorResolver;
import com.prinorex.fansjcc.font.PageFooterConverter;
import com.prinorex.fansjcc.font.PageFlipAnimator;
import com.prinorex.fansjcc.font.TextFitter;
import com.prinorex.fansjcc.font.TextOverlayHelper;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.bumptech.glide.request.transition.Transition;
import kotlin.Unit;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Frame layout bound to FragmentHeartNoteEditBinding and HeartNoteEditViewModel. Fields are public
 * and mutable, so anything that writes them bypasses the ordering that resetPageState and
 * applyPageResponse keep.
 */
public class HeartNoteEditView extends BaseVMActivityFrameLayout<FragmentHeartNoteEditBinding, HeartNoteEditViewModel> {

    /**
     * Implemented by the owner of the text editor UI. isShowing and dismiss are checked first by
     * prepare, isEditorShowing and onDismissTextEditor. onTextStyle receives the element id, null
     * for a new text, and the style parsed in beginTextEdit.
     */
    public interface TextEditorHost {
        void dismiss();

        boolean isShowing();

        void onTextStyle(@Nullable Long elementId, @Nullable EditorTextState.TextStyle style);
    }

    /**
     * Values of editMode. View and paint lock the canvas. Edit unlocks it and shows bottomView.
     * Footer shows footerBottomView over the zoomable footer layout.
     */
    private static final int MODE_VIEW = 0;
    private static final int MODE_EDIT = 1;
    private static final int MODE_FOOTER = 2;
    private static final int MODE_PAINT = 3;
    /**
     * Minimum horizontal swipe in dp, turned into pixels with the display density in handleSwipe.
     * For example, 60 dp at density 3 is 180 px.
     */
    private static final float SWIPE_DISTANCE_DP = 60f;
    /**
     * The horizontal distance must be at least this many times the vertical distance, so a swipe
     * of 100 px down needs at least 140 px across.
     */
    private static final float SWIPE_ANGLE = 1.4f;

    public int editMode = MODE_VIEW;
    /**
     * Id of the text element handed to the text editor by beginTextEdit; null means a new text.
     * Cleared once applyTextStyle applies a non-empty style, or by clearPendingElement.
     */
    public Long pendingElementId;
    @Nullable
    public BookMaterialItem pendingMaterial;
    /**
     * Next eindex given to a new element. applyPageResponse resets it to one above the largest
     * eindex on the loaded page, and onElementAdded keeps it ahead of any element the canvas adds.
     */
    public int elementIndex = 1;
    @Nullable
    public Integer livePageNo;
    @Nullable
    public Integer cachedPageNo;
    @Nullable
    public Integer cachedPageType;
    @Nullable
    public Integer loadedPageNo;
    @Nullable
    public Integer loadedPageType;
    @Nullable
    public Integer loadedDraftVersion;
    @Nullable
    public Integer loadedPublishedVersion;
    /**
     * True while the page changed during page creation or painting. refreshPanels then shows
     * creatingView instead of the stale canvas until applyPageResponse clears it.
     */
    public boolean footerPending;
    /**
     * Mirror of currentPageCreatingLiveData, kept by onCreatingChanged.
     */
    public boolean pageCreating;
    /**
     * True when the applied page was shown in edit mode. isPageLoaded uses it to relax or tighten
     * the version check when the mode differs from the one the page was loaded in.
     */
    public boolean pendingReload;
    /**
     * Generation counter for page loads. resetPageState increments it on every page change, and
     * each async load step compares the value captured in loadPage so that results for an older
     * page are discarded.
     */
    public int loadSeq;
    /**
     * Flip animation waiting for the next page to appear: 1 for next, -1 for previous, 0 for none.
     * finishPageFlip reads it and resets it to 0.
     */
    public int pendingFlipDirection;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to measure a swipe on ACTION_UP.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * Set once a swipe has triggered a page change, and reset on each down, up or cancel so that
     * one gesture flips at most once.
     */
    public boolean swipeConsumed;
    /**
     * The tasks are held as fields so that removeCallbacks can find the same instance, which makes
     * each postDelayed call restart a 300 ms debounce instead of stacking runs.
     */
    public final Runnable flowTextTask = this::refreshFlowTexts;
    public final Runnable elementSyncTask = this::refreshPendingElements;
    /**
     * Ids of elements whose font finished loading and whose data must be pushed to the canvas
     * again. elementSyncTask copies and then empties the set.
     */
    public final Set<Long> pendingElementIds = new HashSet<>();
    public HeartNoteActivity.TitleBarListener titleBarListener;
    @Nullable
    public TextEditorHost textEditorHost;

    /**
     * Callbacks from the bottom toolbar. ToolbarListener implements them and setupToolbar
     * registers it on bottomView.
     */
    public interface ToolActionListener {
        void onTextMaterialSelected(BookMaterialItem material);

        void onAddText();

        void onMaterialSelected(BookMaterialItem material);

        void onPaintCommit();

        void onMaterialRemoved(BookMaterialItem material);

        void onPaintConfigChanged(float widthPx, int brushType);

        void onDismissTextEditor();

        void onTemplateSelected(BookTemplateResp template);

        void onPaintStart(BookMaterialItem material, float widthPx, int brushType, int drawType);

        void onPaintCancel();

        void onFittedMaterialSelected(BookMaterialItem material);

        void onBackgroundColorSelected(String color);

        void onBackgroundImageSelected(BookMaterialItem material);
    }

    public HeartNoteEditView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setupCanvas();
        setupTitleBar();
        setupTouchAndClicks();
        setupToolbar();
        setupFooter();
        switchMode(MODE_VIEW);
    }

    public void setListener(HeartNoteActivity.TitleBarListener listener) {
        this.titleBarListener = listener;
    }

    public void setTextEditorHost(@Nullable TextEditorHost host) {
        this.textEditorHost = host;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            binding.canvasContainer.post(this::fixLayoutParams);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(flowTextTask);
        removeCallbacks(elementSyncTask);
        pendingElementIds.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.pageLiveData.observe(activity, this::onPageLoaded);
        viewModel.bookDetailLiveData.observe(activity, this::onBookDetailLoaded);
        viewModel.currentPageTitleLiveData.observe(activity, this::setTitle);
        viewModel.currentPageNoLiveData.observe(activity, this::onPageNoChanged);
        viewModel.canGoPreviousPageLiveData.observe(activity, this::onCanGoPrevious);
        viewModel.canGoNextPageLiveData.observe(activity, this::onCanGoNext);
        viewModel.footerPageLiveData.observe(activity, this::onFooterPageChanged);
        viewModel.canEditCurrentPageLiveData.observe(activity, this::onCanEditChanged);
        viewModel.currentPageCreatingLiveData.observe(activity, this::onCreatingChanged);
    }

    /**
     * Back is handled in priority order: first an open editor or panel is closed, then page
     * creation or painting is ended, then editing is cancelled. Only in plain view mode does it
     * return false so the caller can handle back.
     */
    public boolean handleBackPressed() {
        if (isEditorShowing()) {
            prepare();
            return true;
        }
        if (isPaintOrCreating()) {
            // Clearing the creating flag notifies onCreatingChanged, which may pick a mode.
            // applyMode right after forces view mode either way, without a reload.
            viewModel.currentPageCreatingLiveData.setValue(false);
            applyMode(MODE_VIEW, false);
            return true;
        }
        if (isInEditMode()) {
            cancelEdit();
            return true;
        }
        return false;
    }

    @Override
    public void prepare() {
        if (textEditorHost != null && textEditorHost.isShowing()) {
            textEditorHost.dismiss();
            return;
        }
        if (editMode == MODE_FOOTER) {
            binding.footerBottomView.prepare();
        } else if (editMode == MODE_EDIT) {
            binding.bottomView.prepare();
        }
    }

    /**
     * Enters view mode without refresh so the stale page is not rebound. The page bookkeeping is
     * then cleared so the page the view model reloads is not taken for one already shown.
     */
    public void resetAndReload() {
        applyMode(MODE_VIEW, false);
        resetPageFields();
        viewModel.reloadCurrentPage();
    }

    public void resetPageFields() {
        clearPageFields();
    }

    public void switchMode(int mode) {
        applyMode(mode, true);
    }

    public boolean isEditEditingMode() {
        return editMode == MODE_EDIT;
    }

    public boolean isFooterEditMode() {
        return editMode == MODE_FOOTER;
    }

    /**
     * Paint mode and page creation are handled alike: both hide the edit panels and show
     * creatingView.
     */
    public boolean isPaintOrCreating() {
        return editMode == MODE_PAINT || pageCreating;
    }

    public boolean isEditorShowing() {
        if (textEditorHost != null && textEditorHost.isShowing()) {
            return true;
        }
        if (editMode == MODE_FOOTER) {
            return binding.footerBottomView.isPanelVisible();
        }
        if (editMode == MODE_EDIT) {
            return binding.bottomView.isAnyPanelShowing();
        }
        return false;
    }

    @Override
    public boolean isInEditMode() {
        return editMode == MODE_EDIT || editMode == MODE_FOOTER;
    }

    public void hideBottomPanel() {
        binding.bottomView.resetToDefault();
    }

    public void updateCanvasMetadata(@Nullable BookPageDetailResp page) {
        binding.canvasView.updatePageMetadata(page);
    }

    /**
     * The canvas supplies the content. Identity, page number, type, versions and editor fields are
     * copied from the view model's current page so a save targets the right page. With no current
     * page the bare export is returned.
     */
    public BookPageDetailResp exportCurrentPage() {
        BookPageDetailResp page = binding.canvasView.exportData();
        BookPageDetailResp current = viewModel.getCurrentPage();
        if (current != null) {
            page.setBookId(current.getBookId());
            page.setPageId(current.getPageId());
            page.setPageNo(current.getPageNo());
            page.setPageType(current.getPageType());
            page.setPublishedVersion(current.getPublishedVersion());
            page.setDraftVersion(current.getDraftVersion());
            page.setEditorUserId(current.getEditorUserId());
            page.setEditorUserName(current.getEditorUserName());
        }
        return page;
    }

    /**
     * Builds the footer to save from a copy of the stored footer overlaid with the panel's text
     * and colours. A null panel colour keeps the stored one. The nickname colour is also written
     * as the layer content colour. A missing page number is taken from the live page number.
     * Returns null when no footer page exists.
     */
    @Nullable
    public BookFooterPageDetailResp exportFooterPage() {
        BookFooterPageDetailResp currentFooter = viewModel.getCurrentFooterPage();
        if (currentFooter == null) {
            return null;
        }
        BookFooterPageDetailResp footer = currentFooter.copy();
        footer.setBookId(viewModel.getBookId());
        footer.setLayerText(binding.footerBottomView.getLayerContent());
        footer.setLayerColor(PageFooterConverter.toColorHex(
                binding.footerBottomView.getLayerColor() != null
                        ? binding.footerBottomView.getLayerColor()
                        : footer.getLayerColor()));
        String nickNameColor = PageFooterConverter.toColorHex(
                binding.footerBottomView.getNickNameColor() != null
                        ? binding.footerBottomView.getNickNameColor()
                        : footer.getNickNameColor());
        footer.setNickNameColor(nickNameColor);
        footer.setLayerContentColor(nickNameColor);
        if (footer.getPageNo() == null) {
            footer.setPageNo(viewModel.currentPageNoLiveData.getValue());
        }
        return footer;
    }

    /**
     * Central mode switch. It stores the mode, updates the title bar, sets panel visibility, then
     * does per-mode work: zoom reset in view and paint, a page bind or load in view when refresh
     * is set, a load or pendingReload in edit, and a bind of page and panel state in footer mode.
     */
    public void applyMode(int mode, boolean refresh) {
        editMode = mode;
        Boolean canEdit = viewModel.canEditCurrentPageLiveData.getValue();
        binding.titleBarView.setCanEditCurrentPage(canEdit != null && canEdit);
        binding.titleBarView.setEditMode(mode);
        boolean view = mode == MODE_VIEW;
        boolean edit = mode == MODE_EDIT;
        boolean footer = mode == MODE_FOOTER;
        boolean paint = mode == MODE_PAINT;
        // In edit mode the title bar keeps whatever onPaintStart set, because painting disables it
        // until commit or cancel. Every other mode re-enables it.
        if (!edit) {
            binding.titleBarView.setInteractionEnabled(true);
        }
        binding.linearLayout.setVisibility((view || paint) ? VISIBLE : GONE);
        // Edit panels stay hidden while a page is being created, even in their own mode.
        binding.bottomView.setVisibility(edit && !pageCreating ? VISIBLE : GONE);
        binding.footerBottomView.setVisibility(footer && !pageCreating ? VISIBLE : GONE);
        refreshPanels();
        binding.canvasView.setLocked(view || paint);
        if (paint) {
            resetAllZoom();
            return;
        }
        if (view) {
            resetAllZoom();
            // Callers passing refresh false, such as resetAndReload and onCreatingChanged, manage
            // loading themselves.
            if (!refresh) {
                return;
            }
            if (viewModel.isCurrentFooterPage()) {
                BookFooterPageDetailResp page = viewModel.getCurrentFooterPage();
                if (page != null) {
                    bindFooterPage(page);
                }
                return;
            }
            BookPageDetailResp page = viewModel.getCurrentPage();
            if (page != null && needsReload(page)) {
                // needsReload returns false when the same page and versions are already shown, or
                // when its load is already in flight.
                loadPage(page);
            }
            return;
        }
        if (edit) {
            BookPageDetailResp page = viewModel.getCurrentPage();
            if (page != null && needsReload(page)) {
                loadPage(page);
            } else if (page != null) {
                // The page is already on the canvas, so it is kept. Marking pendingReload records
                // that it is now being edited, which changes the version rule in isPageLoaded when
                // view mode later returns.
                pendingReload = true;
            }
            // refreshPanels does not lock the canvas here, but the lock call above ran with view
            // or paint false, so this repeats the unlock after any load was started.
            binding.canvasView.setLocked(false);
            return;
        }
        if (footer) {
            BookFooterPageDetailResp page = viewModel.getCurrentFooterPage();
            if (page != null) {
                bindFooterPage(page);
                bindFooterState(page);
            }
        }
    }

    /**
     * Writes the footer's nicknames, layer text and colours into the preview views. In view mode
     * on a footer page, the pending flip animation is posted so it runs after these views update.
     */
    public void bindFooterPage(@Nullable BookFooterPageDetailResp page) {
        if (page == null) {
            return;
        }
        ListTextFitter.setWrappedText(binding.secondText, page.getNickNames());
        TextFitter.setAutoText(binding.firstText, page.getLayerText());
        applyFooterBackground(page.getLayerColor());
        applyFooterTextColors(page.getNickNameColor());
        if (editMode == MODE_VIEW && viewModel.isCurrentFooterPage()) {
            post(this::flipPendingPage);
        }
    }

    /**
     * Captures loadSeq before any async work, records the page as in flight and preloads the fonts
     * its elements name. Only after FontLoader finishes prefetching does initPageAsync build the
     * canvas.
     */
    public void loadPage(BookPageDetailResp page) {
        int requestSeq = loadSeq;
        Integer pageNo = page != null ? page.getPageNo() : null;
        cachedPageNo = pageNo;
        cachedPageType = page != null ? page.getPageType() : null;
        if (page != null && page.getElements() != null) {
            SDCanvasFontRegistry.preloadTypefaces(FontLoader.collectFontNames(page.getElements()));
        }
        FontLoader.prefetchPage(getContext(), page, () -> initPageAsync(requestSeq, pageNo, page));
    }

    // A load is dropped once a later page change has bumped loadSeq.
    public final void initPageAsync(int requestSeq, Integer pageNo, BookPageDetailResp page) {
        if (isAttachedToWindow() && requestSeq == loadSeq && isCurrentPage(pageNo)) {
            binding.canvasView.initDataAsync(page, () -> onPageDataReady(requestSeq, pageNo, page));
        }
    }

    /**
     * Canvas initialisation is itself async, so loadSeq and the current page are checked again
     * before the result is applied.
     */
    public final void onPageDataReady(int requestSeq, Integer pageNo, BookPageDetailResp page) {
        if (requestSeq == loadSeq && isCurrentPage(pageNo)) {
            applyPageResponse(page);
        }
    }

    /**
     * A null id adds a new text element with the next eindex. Otherwise the existing element, or a
     * new one with that id if the canvas lacks it, is merged with the style and scaled by the
     * display fit scale before updating. Empty text is ignored and leaves pendingElementId as it
     * was.
     */
    public void applyTextStyle(@Nullable Long elementId, @Nullable EditorTextState.TextStyle style) {
        if (style == null || TextUtils.isEmpty(style.text)) {
            return;
        }
        if (elementId == null) {
            applyStyleToCanvas(style);
            binding.canvasView.addElement(EditorTextState.styleToElement(style, elementIndex++));
        } else {
            BookPageDetailResp.Element existing = findElementById(elementId);
            if (existing == null) {
                existing = new BookPageDetailResp.Element();
                existing.setId(elementId);
            }
            applyStyleToCanvas(style);
            BookPageDetailResp.Element updated = EditorTextState.mergeStyle(getContext(), existing, style);
            float fitScale = binding.canvasView.getDisplayFitScale();
            binding.canvasView.updateElement(EditorTextState.scaleElement(updated, fitScale));
        }
        pendingElementId = null;
    }

    public void clearPendingElement() {
        pendingElementId = null;
    }

    public void cancelEdit() {
        // Changes are discarded only when the view model reports them as dirty. Exiting edit and
        // reloading happen either way.
        if (Boolean.TRUE.equals(viewModel.dirtyLiveData.getValue())) {
            viewModel.discardEditChanges();
        }
        viewModel.exitEdit();
        resetAndReload();
    }

    /**
     * Page changes by swipe or load apply only in view or edit mode and never while a page is
     * being created.
     */
    public final boolean canSwipePages() {
        return !pageCreating && (editMode == MODE_VIEW || editMode == MODE_EDIT);
    }

    public final void bindFooterState(@Nullable BookFooterPageDetailResp page) {
        if (page == null) {
            return;
        }
        binding.footerBottomView.setLayerState(
                page.getLayerText(),
                page.getLayerColor(),
                page.getNickNameColor());
    }

    /**
     * Plays the flip on the footer layout, which is the target once a footer page has been bound.
     */
    public final void flipPendingPage() {
        finishPageFlip(binding.zoomableLayout);
    }

    /**
     * Stores the direction before running the action, so finishPageFlip can animate once the new
     * page is applied. Outside view mode, or with no visible page view, the action runs at once.
     * Otherwise PageFlipAnimator snapshots the view and then runs the action.
     */
    public final void flipThen(int direction, @NonNull Runnable action) {
        pendingFlipDirection = direction;
        if (editMode != MODE_VIEW) {
            action.run();
            return;
        }
        View target = findVisibleEditView();
        if (target == null) {
            action.run();
            return;
        }
        PageFlipAnimator.snapshotAndHold(target, direction, action);
    }

    /**
     * The footer layout is checked first, matching refreshPanels, which shows at most one of the
     * two.
     */
    @Nullable
    public final View findVisibleEditView() {
        if (binding.zoomableLayout.getVisibility() == VISIBLE) {
            return binding.zoomableLayout;
        }
        if (binding.canvasContainer.getVisibility() == VISIBLE) {
            return binding.canvasContainer;
        }
        return null;
    }

    /**
     * Only observes the gesture and always returns false, so the canvas and zoom layout still
     * receive every event. It is ignored outside view mode and while creating.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (editMode != MODE_VIEW || pageCreating) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                swipeConsumed = false;
                break;
            case MotionEvent.ACTION_UP:
                // A gesture already used for a page change is not measured again.
                if (!swipeConsumed) {
                    handleSwipe(event.getRawX() - touchStartX, event.getRawY() - touchStartY);
                }
                swipeConsumed = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                swipeConsumed = false;
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Example at density 2.75: the threshold is 165 px. dx -200 and dy 100 passes, because 200 ≥
     * 165 and 200 ≥ 140, and with a next page it flips forward. dx -200 and dy 150 fails, because
     * 150 × 1.4 = 210 exceeds 200. Leftward movement means next and rightward means previous.
     */
    public final void handleSwipe(float dx, float dy) {
        float distance = SWIPE_DISTANCE_DP * getResources().getDisplayMetrics().density;
        if (Math.abs(dx) < distance || Math.abs(dx) < Math.abs(dy) * SWIPE_ANGLE) {
            return;
        }
        if (dx < 0 && hasNextPage()) {
            swipeConsumed = true;
            flipThen(1, this::goNext);
        } else if (dx > 0 && hasPreviousPage()) {
            swipeConsumed = true;
            flipThen(-1, this::goPrevious);
        }
    }

    /**
     * Reads and clears the pending direction. If the mode has left view or nothing is pending, the
     * transform left by the snapshot is reset instead of animated, so the view is not left offset.
     */
    public final void finishPageFlip(@NonNull View target) {
        int direction = pendingFlipDirection;
        pendingFlipDirection = 0;
        if (editMode != MODE_VIEW || direction == 0) {
            resetViewTransform(target);
            return;
        }
        PageFlipAnimator.flipPage(target, direction);
    }

    /**
     * Empty or unparseable colours leave the container's current background unchanged.
     */
    public final void applyFooterBackground(@Nullable String layerColor) {
        if (TextUtils.isEmpty(layerColor)) {
            return;
        }
        try {
            binding.footerContainer.setBackgroundColor(Color.parseColor(PageFooterConverter.normalizeHash(layerColor)));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Both preview texts take the nickname colour at different opacities: alpha 77 of 255 (about
     * 30 %) for the nicknames and 128 (about 50 %) for the layer text.
     */
    public final void applyFooterTextColors(@Nullable String value) {
        applyTextColor(binding.secondText, withAlpha(value, 77));
        applyTextColor(binding.firstText, withAlpha(value, 128));
    }

    public final void applyTextColor(View view, @Nullable String value) {
        if (!(view instanceof SDTextView) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            ((SDTextView) view).setTextColor(Color.parseColor(PageFooterConverter.normalizeHash(value)));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Replaces any alpha with the given one by keeping only the low 24 RGB bits. For example,
     * FF3366 with 128 becomes #80FF3366. Empty input is returned as is, and unparseable input is
     * returned unchanged.
     */
    @Nullable
    public final String withAlpha(@Nullable String value, int alpha) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            int color = Color.parseColor(PageFooterConverter.normalizeHash(value));
            return String.format(Locale.US, "#%02X%06X", alpha, color & 0x00FFFFFF);
        } catch (IllegalArgumentException ignored) {
            return value;
        }
    }

    public final void applyMentions(boolean view, boolean hasCanvas, boolean footer) {
        // The canvas mention shows only in view mode with the canvas visible, and the group
        // mention only in view mode on the footer layout. A null argument hides the label.
        setMentionText(binding.fifthText, view && hasCanvas ? resolveLayerMention() : null);
        setMentionText(binding.seventhText, view && footer ? groupName() : null);
    }

    /**
     * The read-only label shows only when the live page number equals the number of the loaded
     * current page and that page is not editable. Any mismatch or missing value hides it.
     */
    public final void applyPagerState(boolean show) {
        if (!show) {
            binding.sixthText.setVisibility(GONE);
            return;
        }
        Integer pageNo = viewModel.currentPageNoLiveData.getValue();
        BookPageDetailResp page = viewModel.getCurrentPage();
        if (pageNo == null || page == null || page.getPageNo() == null || !pageNo.equals(page.getPageNo())) {
            binding.sixthText.setVisibility(GONE);
            return;
        }
        boolean readonly = !EditorTextState.isPageEditable(page);
        binding.sixthText.setVisibility(readonly ? VISIBLE : GONE);
    }

    /**
     * Derives what is shown from the mode and page kind. Example: view mode, non-footer page, no
     * creation and footerPending false gives the canvas. The same case with footerPending true
     * gives creatingView. A footer page in view or footer mode gives the zoom layout. It then
     * updates labels, footer zoom and bottom constraints.
     */
    public final void refreshPanels() {
        boolean viewMode = editMode == MODE_VIEW;
        boolean edit = editMode == MODE_EDIT;
        boolean footerEdit = editMode == MODE_FOOTER;
        boolean footer = viewModel.isCurrentFooterPage();
        boolean paint = isPaintOrCreating();
        boolean pending = footerPending && (viewMode || edit) && !footer;
        boolean canvas = !paint && !pending && (viewMode || edit) && !footer;
        boolean zoom = !paint && footer && (viewMode || footerEdit);
        binding.canvasContainer.setVisibility(canvas ? VISIBLE : GONE);
        binding.zoomableLayout.setVisibility(zoom ? VISIBLE : GONE);
        binding.creatingView.setVisibility(paint || pending ? VISIBLE : GONE);
        applyPagerState(canvas && viewMode);
        applyMentions(viewMode, canvas, zoom);
        setFooterZoom(viewMode, footer);
        updateCanvasConstraints(viewMode, edit, footer);
        updateFooterConstraints(viewMode, footer);
    }

    /**
     * -1 is ConstraintLayout's unset value and 0 its parent id, so both bottom anchors are cleared
     * before one is chosen. In view mode the canvas sits above linearLayout. In edit mode it sits
     * on the parent bottom with a 57 dp margin (171 px at density 3). Otherwise it sits flush on
     * the parent bottom.
     */
    public final void updateCanvasConstraints(boolean viewMode, boolean edit, boolean footer) {
        if (footer) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.canvasContainer.getLayoutParams();
        params.bottomToTop = -1;
        params.bottomToBottom = -1;
        if (viewMode) {
            params.bottomToTop = binding.linearLayout.getId();
            params.bottomMargin = 0;
        } else if (edit) {
            params.bottomToBottom = 0;
            params.bottomMargin = (int) (57f * getResources().getDisplayMetrics().density);
        } else {
            params.bottomToBottom = 0;
            params.bottomMargin = 0;
        }
        binding.canvasContainer.setLayoutParams(params);
    }

    /**
     * Same anchoring for the footer layout: above linearLayout in view mode, and otherwise on the
     * parent bottom with a 57 dp margin. Skipped for non-footer pages.
     */
    public final void updateFooterConstraints(boolean viewMode, boolean footer) {
        if (!footer) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.zoomableLayout.getLayoutParams();
        params.bottomToTop = -1;
        params.bottomToBottom = -1;
        if (viewMode) {
            params.bottomToTop = binding.linearLayout.getId();
            params.bottomMargin = 0;
        } else {
            params.bottomToBottom = 0;
            params.bottomMargin = (int) (57f * getResources().getDisplayMetrics().density);
        }
        binding.zoomableLayout.setLayoutParams(params);
    }

    /**
     * Replaces the params with fixed pixel sizes measured now, anchored to the top of the parent
     * or under the title bar. This keeps later content or keyboard changes from resizing the
     * views. Views not measured yet, with height 0, are left alone.
     */
    public final void fixLayoutParams() {
        if (binding.canvasContainer.getHeight() > 0) {
            Constraints.LayoutParams params = new Constraints.LayoutParams(binding.canvasContainer.getWidth(),
                    binding.canvasContainer.getHeight());
            params.topToBottom = binding.titleBarView.getId();
            params.startToStart = 0;
            params.setMargins(0, 0, 0, 0);
            binding.canvasContainer.setLayoutParams(params);
        }
        if (binding.bottomView.getHeight() > 0) {
            ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(binding.bottomView.getWidth(),
                    binding.bottomView.getHeight());
            params.startToStart = 0;
            params.topToTop = 0;
            binding.bottomView.setLayoutParams(params);
        }
    }

    public final void resetViewTransform(@NonNull View target) {
        PageFlipAnimator.resetTransform(target);
    }

    public final void resetAllZoom() {
        binding.canvasView.resetZoom();
        binding.zoomableLayout.resetZoom();
        binding.titleBarView.setScalePercent(100);
    }

    /**
     * Runs on every page change. The loadSeq bump invalidates in-flight loads, and the debounced
     * font syncs are cancelled so they do not touch the new page. footerPending becomes true only
     * during creation or painting, otherwise false. Zoom, flip transforms, canvas content and all
     * page bookkeeping are then reset.
     */
    public final void resetPageState() {
        loadSeq++;
        pendingElementIds.clear();
        removeCallbacks(flowTextTask);
        removeCallbacks(elementSyncTask);
        if (!pageCreating && editMode != MODE_PAINT) {
            footerPending = false;
        }
        if (pageCreating || editMode == MODE_PAINT) {
            footerPending = true;
        }
        resetAllZoom();
        resetViewTransform(binding.canvasContainer);
        resetViewTransform(binding.zoomableLayout);
        binding.canvasView.clearAll();
        cachedPageNo = null;
        cachedPageType = null;
        loadedPageNo = null;
        loadedPageType = null;
        loadedDraftVersion = null;
        loadedPublishedVersion = null;
        pendingReload = false;
        refreshPanels();
    }

    public final void clearPageFields() {
        loadedPageNo = null;
        loadedPageType = null;
        loadedDraftVersion = null;
        loadedPublishedVersion = null;
        pendingReload = false;
        cachedPageNo = null;
        cachedPageType = null;
    }

    /**
     * Footer pages never count, since they do not use the canvas load path.
     */
    public final boolean isCurrentPage(@Nullable Integer pageNo) {
        return pageNo != null && pageNo.equals(viewModel.currentPageNoLiveData.getValue()) && !viewModel.isCurrentFooterPage();
    }

    /**
     * Trace: a match with the in-flight page gives true. A mismatch with the applied page gives
     * false. If the mode being edit differs from pendingReload and the page's draft and published
     * versions differ, the result is false. For example, a page loaded in edit with draft 5 and
     * published 4, seen again in view mode, reloads. Otherwise both stored versions must equal the
     * page's versions.
     */
    public final boolean isPageLoaded(@Nullable BookPageDetailResp page) {
        if (page == null || page.getPageNo() == null) {
            return false;
        }
        if (matchesPage(page, cachedPageNo, cachedPageType)) {
            return true;
        }
        if (!matchesPage(page, loadedPageNo, loadedPageType)) {
            return false;
        }
        boolean editMode = this.editMode == MODE_EDIT;
        if (editMode != pendingReload && !versionsMatch(page)) {
            return false;
        }
        return Objects.equals(page.getDraftVersion(), loadedDraftVersion)
                && Objects.equals(page.getPublishedVersion(), loadedPublishedVersion);
    }

    public final boolean needsReload(@Nullable BookPageDetailResp page) {
        return !isPageLoaded(page);
    }

    /**
     * A page with a null type matches any stored type, and a null page number never matches.
     */
    public final boolean matchesPage(BookPageDetailResp page, @Nullable Integer pageNo, @Nullable Integer pageType) {
        return page.getPageNo() != null
                && page.getPageNo().equals(pageNo)
                && (page.getPageType() == null || page.getPageType().equals(pageType));
    }

    /**
     * True only when both versions are present and equal, meaning the draft adds nothing over the
     * published page.
     */
    public final boolean versionsMatch(@Nullable BookPageDetailResp page) {
        if (page == null) {
            return false;
        }
        Integer draftVersion = page.getDraftVersion();
        Integer publishedVersion = page.getPublishedVersion();
        return draftVersion != null && publishedVersion != null && draftVersion.equals(publishedVersion);
    }

    public final boolean hasPreviousPage() {
        Boolean can = viewModel.canGoPreviousPageLiveData.getValue();
        return can != null && can;
    }

    public final boolean hasNextPage() {
        Boolean can = viewModel.canGoNextPageLiveData.getValue();
        return can != null && can;
    }

    public final void goPrevious() {
        viewModel.goToPreviousPage();
    }

    public final void goNext() {
        viewModel.goToNextPage();
    }

    /**
     * Disabled views are dimmed to 40 % opacity.
     */
    public final void setEnabledWithAlpha(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * Turns toolbar actions into canvas changes. Locked materials and templates are ignored in
     * each handler that checks isUnlocked.
     */
    public class ToolbarListener implements ToolActionListener {
        @Override
        public void onTextMaterialSelected(BookMaterialItem material) {
            if (material == null || !material.isUnlocked()) {
                return;
            }
            int eIndex = elementIndex++;
            int canvasWidth = SDDisplayHelper.getScreenWidth(getContext());
            BookPageDetailResp.Element element = EditorTextState.buildMaterial(material, eIndex, canvasWidth);
            binding.canvasView.addDisplayElementCentered(element);
            loadElementFont(element);
        }

        @Override
        public void onAddText() {
            beginTextEdit(null, null);
        }

        @Override
        public void onMaterialSelected(BookMaterialItem material) {
            if (material == null || !material.isUnlocked()) {
                return;
            }
            addMaterialElement(material, false);
        }

        @Override
        public void onPaintCommit() {
            binding.canvasView.commitPaintMode();
            pendingMaterial = null;
            binding.titleBarView.setInteractionEnabled(true);
        }

        /**
         * Removes the canvas image elements tied to this material. Only when at least one was
         * removed is the page exported, pushed to the view model and saved as a draft, and
         * saveDraftPage saves only in edit mode.
         */
        @Override
        public void onMaterialRemoved(BookMaterialItem material) {
            if (material == null) {
                return;
            }
            long sourceId = material.resolveSourceId();
            String canvasUrl = material.resolveCanvasUrl();
            String assetUrl = material.getAssetUrl();
            int removed = binding.canvasView.removeExclusiveImageElements(sourceId, canvasUrl, assetUrl);
            if (removed <= 0) {
                return;
            }
            BookPageDetailResp exported = exportCurrentPage();
            viewModel.applyExportedCanvasPage(exported);
            saveDraftPage(exported);
        }

        @Override
        public void onPaintConfigChanged(float widthPx, int brushType) {
            binding.canvasView.updatePaintConfig(widthPx, brushType, resolveMaterialColor(pendingMaterial));
        }

        @Override
        public void onDismissTextEditor() {
            if (textEditorHost != null && textEditorHost.isShowing()) {
                textEditorHost.dismiss();
            }
        }

        @Override
        public void onTemplateSelected(BookTemplateResp template) {
            if (template == null || !template.isUnlocked()) {
                return;
            }
            confirmTemplate(template);
        }

        /**
         * A null material is allowed and gives the colour for id 0 with no textures or source id.
         * drawType is normalised so that 1 stays 1 and any other value becomes 0. The title bar
         * stays disabled until commit or cancel.
         */
        @Override
        public void onPaintStart(BookMaterialItem material, float widthPx, int brushType, int drawType) {
            if (material != null && !material.isUnlocked()) {
                return;
            }
            pendingMaterial = material;
            SDCanvasPaintConfig config = new SDCanvasPaintConfig();
            config.setStrokeWidthPx(widthPx);
            config.setBrushType(brushType);
            config.setColor(resolveMaterialColor(material));
            if (material != null) {
                config.setBrushTextureUrls(EditorTextState.brushTextures(material, drawType));
                config.setSourceId(material.resolveSourceId());
            }
            config.setDrawType(drawType != 1 ? 0 : 1);
            config.setRotateStampWithPath(false);
            binding.canvasView.enterPaintMode(config);
            binding.titleBarView.setInteractionEnabled(false);
        }

        @Override
        public void onPaintCancel() {
            binding.canvasView.cancelPaintMode();
            pendingMaterial = null;
            binding.titleBarView.setInteractionEnabled(true);
        }

        @Override
        public void onFittedMaterialSelected(BookMaterialItem material) {
            if (material == null || !material.isUnlocked()) {
                return;
            }
            addMaterialElement(material, true);
        }

        /**
         * The toolbar receives the raw colour, and the canvas receives it with a leading hash
         * added, or white for null.
         */
        @Override
        public void onBackgroundColorSelected(String color) {
            binding.canvasView.setBackgroundColor(normalizeColor(color), 0L);
            binding.bottomView.setSolidBgSelectedColor(color);
        }

        /**
         * Ignored unless the material is unlocked and has a canvas URL.
         */
        @Override
        public void onBackgroundImageSelected(BookMaterialItem material) {
            if (material != null && material.isUnlocked() && !TextUtils.isEmpty(material.resolveCanvasUrl())) {
                binding.canvasView.setBackgroundImage(material.resolveCanvasUrl(), material.resolveSourceId());
            }
        }

        /**
         * Asks the user to confirm because loading a template replaces the page content. Cancel
         * only closes the dialog.
         */
        public final void confirmTemplate(BookTemplateResp template) {
            DialogHelper.createRoundedCommonDialog(
                    getContext(),
                    "确定使用吗？",
                    "使用模板会覆盖之前的内容",
                    "确定",
                    "取消",
                    true,
                    new DialogCallback() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            loadTemplate(template);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }

        /**
         * A template with an id has its elements fetched by the view model. Without an id but with
         * a canvas URL, a single built element replaces all elements and the background is
         * cleared. With neither, only the panel is hidden.
         */
        public final void loadTemplate(BookTemplateResp template) {
            binding.bottomView.hideTemplatePanel();
            String templateId = template.resolveTemplateId();
            if (templateId != null) {
                viewModel.loadTemplateElements(templateId, this::applyTemplateElements);
                return;
            }
            if (template.getCanvasUrl() != null) {
                BookPageDetailResp page = exportWithElements(Collections.singletonList(
                        EditorTextState.buildTemplateElement(template, 1)));
                binding.canvasView.initDataAsync(page, () -> applyLoadedPage(page));
            }
        }

        /**
         * Null or empty results are ignored. Otherwise the current export takes the template's
         * size, background and elements.
         */
        public final void applyTemplateElements(BookPageDetailResp page) {
            if (page == null || page.getElements() == null || page.getElements().isEmpty()) {
                return;
            }
            BookPageDetailResp merged = exportPageWith(page);
            binding.canvasView.initDataAsync(merged, () -> applyLoadedPage(merged));
        }

        /**
         * applyPageResponse marks the canvas clean, so the page is marked dirty afterwards to keep
         * the template change counted as unsaved.
         */
        public final void applyLoadedPage(BookPageDetailResp page) {
            applyPageResponse(page);
            viewModel.markDirty(true);
        }
    }

    /**
     * Re-requests fonts for every flow-text element, so elements waiting on newly available fonts
     * get synced.
     */
    public final void refreshFlowTexts() {
        if (!isAttachedToWindow()) {
            return;
        }
        binding.canvasView.forEachFlowTextElement(this::loadElementFont);
    }

    /**
     * The ids are copied and the set emptied before the updates, so ids queued during them go into
     * the next batch. Re-sending each element's own data makes the canvas redraw it with the
     * loaded typeface. Ids no longer on the canvas are skipped.
     */
    public final void refreshPendingElements() {
        if (!isAttachedToWindow() || pendingElementIds.isEmpty()) {
            pendingElementIds.clear();
            return;
        }
        Set<Long> ids = new HashSet<>(pendingElementIds);
        pendingElementIds.clear();
        for (Long id : ids) {
            BookPageDetailResp.Element data = binding.canvasView.getElementDataById(id);
            if (data != null) {
                binding.canvasView.updateElement(data);
            }
        }
    }

    /**
     * Elements without an id or font family are skipped. The snapshot is taken now, so the
     * callback refers to the font requested at this moment.
     */
    public final void loadElementFont(@Nullable BookPageDetailResp.Element element) {
        if (element == null || element.getId() == null) {
            return;
        }
        Long elementId = element.getId();
        EditorTextState.EditorTextSnapshot snapshot = EditorTextState.snapshotOf(element);
        if (TextUtils.isEmpty(snapshot.fontFamily)) {
            return;
        }
        FontLoader.resolveNamedTypeface(getContext(), snapshot.fontFamily, false,
                typeface -> onFontLoaded(snapshot, elementId, typeface));
    }

    /**
     * Tells the registry the font load has finished, then queues a redraw of the element.
     */
    public final void onFontLoaded(EditorTextState.EditorTextSnapshot snapshot,
                                   Long elementId, Typeface typeface) {
        if (!isAttachedToWindow()) {
            return;
        }
        SDCanvasFontRegistry.markFontLoadSettled(snapshot.fontFamily);
        queueElementSync(elementId);
    }

    /**
     * Debounces to 300 ms, so fonts finishing close together cause one sync pass over all queued
     * ids.
     */
    public final void queueElementSync(@NonNull Long elementId) {
        pendingElementIds.add(elementId);
        removeCallbacks(elementSyncTask);
        postDelayed(elementSyncTask, 300);
    }

    /**
     * Same 300 ms debounce for FontLoader's update signal.
     */
    public final void scheduleFlowRefresh() {
        removeCallbacks(flowTextTask);
        postDelayed(flowTextTask, 300);
    }

    public final void setupToolbar() {
        ToolbarListener listener = new ToolbarListener();
        binding.bottomView.setListener(listener);
        binding.bottomView.setListenerAndBind(listener);
    }

    /**
     * Registers the font-update hook and the canvas listener, which forwards save and publish to
     * titleBarListener, opens text editing and keeps the title bar's zoom in step. The overlays
     * are attached last.
     */
    public final void setupCanvas() {
        FontLoader.setOnFontsUpdated(this::scheduleFlowRefresh);
        binding.canvasView.setActionListener(new SDCanvasView.OnCanvasActionListener() {
            @Override
            public void onPublishRequested() {
                if (titleBarListener != null) {
                    titleBarListener.onPublish();
                }
            }

            @Override
            public void onElementSelected(@Nullable SDCanvasElement element) {
            }

            @Override
            public void onElementEdit(@Nullable SDCanvasElement element) {
                if (element instanceof SDFlowTextElement) {
                    showFlowTextInput(element.getElementId(), element.getElementData());
                    return;
                }
                if (element instanceof SDTextElement) {
                    beginTextEdit(element.getElementId(), element.getElementData());
                }
            }

            @Override
            public void onElementDoubleTap(@Nullable SDCanvasElement element) {
                if (element instanceof SDFlowTextElement) {
                    showFlowTextInput(element.getElementId(), element.getElementData());
                    return;
                }
                if (element instanceof SDTextElement) {
                    beginTextEdit(element.getElementId(), element.getElementData());
                }
            }

            @Override
            public void onElementAdded(SDCanvasElement element) {
                if (element != null && element.getElementData() != null
                        && element.getElementData().getEindex() != null) {
                    elementIndex = Math.max(elementIndex, element.getElementData().getEindex() + 1);
                }
            }

            @Override
            public void onElementDeleted(SDCanvasElement element) {
            }

            @Override
            public void onCanvasDirtyStateChanged(boolean dirty) {
                viewModel.markDirty(dirty);
            }

            @Override
            public void onSaveRequested() {
                if (titleBarListener != null) {
                    titleBarListener.onSave();
                }
            }

            @Override
            public void onScaleChanged(int scalePercent) {
                binding.titleBarView.setScalePercent(scalePercent);
            }
        });
        binding.titleBarView.setScalePercent(100);
        setupOverlays();
    }

    /**
     * Records which element is being edited and hands its parsed style, or a default style for new
     * text, to the host. Without a host nothing opens, but pendingElementId is still set.
     */
    public final void beginTextEdit(@Nullable Long elementId, @Nullable BookPageDetailResp.Element element) {
        pendingElementId = elementId;
        EditorTextState.TextStyle style = element != null
                ? EditorTextState.parseStyle(element.getStyleJsonObj())
                : new EditorTextState.TextStyle();
        if (textEditorHost != null) {
            textEditorHost.onTextStyle(elementId, style);
        }
    }

    /**
     * Needs both an element id and an activity for the fragment manager. The dialog is configured
     * from the element's snapshot, and confirmed text goes to applyTextEdit.
     */
    public final void showFlowTextInput(@Nullable Long elementId, @Nullable BookPageDetailResp.Element element) {
        if (elementId != null && activity != null) {
            EditorTextState.EditorTextSnapshot snapshot = element != null
                    ? EditorTextState.snapshotOf(element)
                    : new EditorTextState.EditorTextSnapshot();
            BottomHeartNoteFooterInputDialog dialog = BottomHeartNoteFooterInputDialog.newInstance(snapshot.text,
                    snapshot.getMaxLength(), snapshot.isNumberInput(), snapshot.fontFamily, snapshot.isBold(), false);
            dialog.setConfirmListener(text -> applyTextEdit(snapshot, elementId, text));
            dialog.show(activity.getSupportFragmentManager(), "BottomHeartNoteFooterInputDialog");
        }
    }

    /**
     * The width limit is the smaller of the view width and the display canvas width when both are
     * known, otherwise whichever is positive, otherwise the screen width. For example, a 900 px
     * display canvas in a 1080 px view gives 900.
     */
    public final void applyStyleToCanvas(@NonNull EditorTextState.TextStyle style) {
        SDCanvasView canvas = binding.canvasView;
        float fitScale = canvas.getDisplayFitScale();
        int displayWidth = canvas.getDisplayCanvasWidth();
        int widthPx = canvas.getWidth();
        int refWidth = displayWidth > 0 ? displayWidth : widthPx;
        int clampWidth;
        if (widthPx > 0 && refWidth > 0) {
            clampWidth = Math.min(widthPx, refWidth);
        } else if (widthPx > 0) {
            clampWidth = widthPx;
        } else if (refWidth > 0) {
            clampWidth = refWidth;
        } else {
            clampWidth = SDDisplayHelper.getScreenWidth(getContext());
        }
        EditorTextState.fitStyleToWidth(getContext(), style, fitScale, clampWidth);
    }

    /**
     * Returns Unit-typed null for the dialog's Kotlin listener. Empty text is ignored. The edited
     * text is written into the captured snapshot, which is then applied over the current element
     * data.
     */
    public final Unit applyTextEdit(EditorTextState.EditorTextSnapshot base, Long elementId, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        base.text = text;
        BookPageDetailResp.Element existing = findElementById(elementId);
        if (existing == null) {
            existing = new BookPageDetailResp.Element();
            existing.setId(elementId);
            // A missing element is recreated with this id as a text element.
            existing.setElementType(BookPageDetailResp.ELEMENT_TYPE_TEXT);
        }
        binding.canvasView.updateElement(EditorTextState.applySnapshot(existing, base));
        return null;
    }

    /**
     * Each footer panel change updates a copy of the footer in the view model, marks it dirty and
     * updates the preview immediately. Colours are turned into hex before being stored and shown.
     */
    public final void setupFooter() {
        binding.zoomableLayout.setOnScaleChangedListener(this::setScaleText);
        binding.footerBottomView.setFooterEditListener(new HeartNoteEditFooterBottomView.FooterEditListener() {
            @Override
            public void onNickNameColorChanged(@Nullable String color) {
                String hex = PageFooterConverter.toColorHex(color);
                updateFooterPage(footer -> {
                    footer.setNickNameColor(hex);
                    footer.setLayerContentColor(hex);
                });
                applyFooterTextColors(hex);
            }

            @Override
            public void onLayerContentChanged(@Nullable String text) {
                updateFooterPage(footer -> footer.setLayerText(text));
                TextFitter.setAutoText(binding.firstText, text);
            }

            @Override
            public void onLayerColorChanged(@Nullable String color) {
                String hex = PageFooterConverter.toColorHex(color);
                updateFooterPage(footer -> footer.setLayerColor(hex));
                applyFooterBackground(hex);
            }
        });
    }

    /**
     * The stored footer is copied before it is changed, so the view model receives a new object.
     * With no footer page nothing happens.
     */
    public final void updateFooterPage(Consumer<BookFooterPageDetailResp> updater) {
        BookFooterPageDetailResp footer = viewModel.getCurrentFooterPage();
        if (footer == null) {
            return;
        }
        BookFooterPageDetailResp updated = footer.copy();
        updater.accept(updated);
        viewModel.updateFooterPageData(updated);
        viewModel.markDirty(true);
    }

    public final void setupOverlays() {
        // Posted so the canvas has been laid out before the label is added to its overlay.
        binding.canvasView.post(this::attachCanvasOverlay);
        TextOverlayHelper.attachLabel(binding.footerContainer, binding.seventhText);
    }

    public final void attachCanvasOverlay() {
        TextOverlayHelper.addTextToOverlay(binding.canvasView, binding.fifthText);
    }

    /**
     * Converts the zoom factor to a percentage, so 1.25 shows as 125.
     */
    public final void setScaleText(float scale) {
        binding.titleBarView.setScalePercent(Math.round(scale * 100f));
    }

    public final void setFooterZoom(boolean viewMode, boolean footer) {
        binding.zoomableLayout.setZoomEnabled(viewMode && footer);
    }

    /**
     * One touch listener observes the container, the canvas and the footer layout, so swipes work
     * over any of them. fourthText goes to the previous page and thirdText to the next, each
     * through the flip animation.
     */
    public final void setupTouchAndClicks() {
        View.OnTouchListener touchListener = this::onTouch;
        binding.canvasContainer.setOnTouchListener(touchListener);
        binding.canvasView.setExternalTouchListener(touchListener);
        binding.zoomableLayout.setExternalTouchListener(touchListener);
        binding.fourthText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                flipThen(-1, this::goPrevious);
            }

            public final void goPrevious() {
                viewModel.goToPreviousPage();
            }
        });
        binding.thirdText.setOnClickListener(new DebouncedClickListener() {
            private void goNext() {
                viewModel.goToNextPage();
            }

            @Override
            public void onDebouncedClick(View v) {
                flipThen(1, this::goNext);
            }
        });
    }

    private void setupTitleBar() {
        // Forwards title bar events to the outer listener when set. An idle click only resets
        // canvas zoom.
        binding.titleBarView.setTitleBarListener(new HeartNoteActivity.TitleBarListener() {
            @Override
            public void onPublish() {
                if (titleBarListener != null) {
                    titleBarListener.onPublish();
                }
            }

            @Override
            public void onBack() {
                if (titleBarListener != null) {
                    titleBarListener.onBack();
                }
            }

            @Override
            public void onEdit() {
                if (titleBarListener != null) {
                    titleBarListener.onEdit();
                }
            }

            @Override
            public void onMoreClick(View v) {
                if (titleBarListener != null) {
                    titleBarListener.onMoreClick(v);
                }
            }

            @Override
            public void onPageSelector(int pageIndex) {
                if (titleBarListener != null) {
                    titleBarListener.onPageSelector(pageIndex);
                }
            }

            @Override
            public void onIdleClick() {
                binding.canvasView.resetZoom();
            }

            @Override
            public void onSave() {
                if (titleBarListener != null) {
                    titleBarListener.onSave();
                }
            }
        });
    }

    /**
     * A page is loaded only in a swipable mode, only when it is not a footer page, only when its
     * number is the live one and only when it is not already shown or loading. The bottom toolbar
     * is rebound and the panels refreshed for every non-null page.
     */
    public final void onPageLoaded(BookPageDetailResp page) {
        if (page != null && canSwipePages() && !viewModel.isCurrentFooterPage()) {
            Integer pageNo = page.getPageNo();
            Integer currentPageNo = viewModel.currentPageNoLiveData.getValue();
            if (pageNo != null && pageNo.equals(currentPageNo) && needsReload(page)) {
                loadPage(page);
            }
        }
        if (page != null) {
            binding.bottomView.bindData(
                    viewModel.getBookId(),
                    viewModel.getGroupId(),
                    viewModel.isCurrentUserGroupLeader());
            refreshPanels();
        }
    }

    /**
     * Records the applied page as loaded and clears the in-flight marker. pendingReload is set
     * only in edit mode, and elementIndex is rebuilt from the largest eindex. The canvas is marked
     * clean before fonts, panels and the pending flip animation run.
     */
    public final void applyPageResponse(@Nullable BookPageDetailResp page) {
        footerPending = false;
        cachedPageNo = null;
        cachedPageType = null;
        loadedPageNo = page != null ? page.getPageNo() : null;
        loadedPageType = page != null ? page.getPageType() : null;
        loadedDraftVersion = page != null ? page.getDraftVersion() : null;
        loadedPublishedVersion = page != null ? page.getPublishedVersion() : null;
        pendingReload = editMode == MODE_EDIT;
        elementIndex = 1;
        if (page != null && page.getElements() != null) {
            for (BookPageDetailResp.Element element : page.getElements()) {
                if (element.getEindex() != null) {
                    elementIndex = Math.max(elementIndex, element.getEindex() + 1);
                }
                if (element.isFlowTextElement()) {
                    loadElementFont(element);
                }
            }
        }
        binding.canvasView.markClean();
        binding.bottomView.setSolidBgSelectedColor(page != null ? page.getBackgroundColor() : null);
        refreshPanels();
        finishPageFlip(binding.canvasContainer);
    }

    /**
     * Code points above 0xFFFF, the zero-width joiner, the combining enclosing keycap and
     * variation selectors FE00 to FE0F are treated as emoji parts. Any supplementary-plane
     * character is therefore dropped, emoji or not.
     */
    public final boolean isEmojiCodePoint(int codePoint) {
        return codePoint > 0xFFFF
                || codePoint == 0x200D
                || codePoint == 0x20E3
                || codePoint >= 0xFE00 && codePoint <= 0xFE0F;
    }

    /**
     * Walks by code point so surrogate pairs are removed whole, then trims. For example, a name
     * followed by a space and an emoji becomes the bare name. Empty input gives null.
     */
    @Nullable
    public final String stripSpecialChars(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (!isEmojiCodePoint(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString().trim();
    }

    /**
     * Hides and blanks the label when nothing is left after stripping, otherwise shows the text
     * with an @ prefix.
     */
    public final void setMentionText(@NonNull TextView view, @Nullable String text) {
        String cleaned = stripSpecialChars(text);
        if (TextUtils.isEmpty(cleaned)) {
            view.setVisibility(GONE);
            view.setText("");
            return;
        }
        view.setText("@" + cleaned);
        view.setVisibility(VISIBLE);
    }

    /**
     * Page type 2 uses the page's editor name, type 1 uses the group name, and any other or
     * missing type gives no mention.
     */
    @Nullable
    public final String resolveLayerMention() {
        BookPageDetailResp page = viewModel.getCurrentPage();
        if (page == null || page.getPageType() == null) {
            return null;
        }
        if (page.getPageType() == 2) {
            return page.getEditorUserName();
        }
        if (page.getPageType() == 1) {
            return groupName();
        }
        return null;
    }

    @Nullable
    public final String groupName() {
        BookDetailResp book = viewModel.bookDetailLiveData.getValue();
        return book != null ? book.getGroupName() : null;
    }

    public final void onBookDetailLoaded(BookDetailResp book) {
        binding.bottomView.bindData(
                viewModel.getBookId(),
                viewModel.getGroupId(),
                viewModel.isCurrentUserGroupLeader());
        refreshPanels();
    }

    public final void setTitle(String pageTitle) {
        if (pageTitle != null) {
            binding.titleBarView.setPageTitle(pageTitle);
        }
    }

    /**
     * Repeated emissions of the same number are ignored. In view mode with no direction set by a
     * swipe or button, the direction is inferred: going from 3 to 5 gives 1. The first page seen
     * gets no animation because livePageNo is still null.
     */
    public final void onPageNoChanged(Integer pageNo) {
        if (pageNo != null && !pageNo.equals(livePageNo)) {
            if (pendingFlipDirection == 0 && livePageNo != null && editMode == MODE_VIEW) {
                pendingFlipDirection = pageNo > livePageNo ? 1 : -1;
            }
            livePageNo = pageNo;
            resetPageState();
        }
    }

    private void onCanGoPrevious(Boolean can) {
        setEnabledWithAlpha(binding.fourthText, can != null && can);
    }

    public final void onCanGoNext(Boolean can) {
        setEnabledWithAlpha(binding.thirdText, can != null && can);
    }

    /**
     * Binds only when the current page is a footer page and the emitted footer is the live page
     * number, so late emissions for another page are dropped.
     */
    public final void onFooterPageChanged(BookFooterPageDetailResp page) {
        if (page == null || !viewModel.isCurrentFooterPage()) {
            return;
        }
        Integer pageNo = page.getPageNo();
        if (pageNo != null && pageNo.equals(viewModel.currentPageNoLiveData.getValue())) {
            bindFooterPage(page);
            refreshPanels();
        }
    }

    public final void onCanEditChanged(Boolean canEdit) {
        binding.titleBarView.setCanEditCurrentPage(canEdit != null && canEdit);
    }

    /**
     * Entering creation switches to paint mode without a reload. Leaving paint mode returns to
     * footer or edit mode when the view model reports editing locked, and to view mode otherwise.
     * Other changes only refresh the panels.
     */
    public final void onCreatingChanged(Boolean creating) {
        pageCreating = creating != null && creating;
        if (pageCreating) {
            applyMode(MODE_PAINT, false);
        } else if (editMode == MODE_PAINT) {
            if (viewModel.isEditingLocked()) {
                if (viewModel.isCurrentFooterPage()) {
                    applyMode(MODE_FOOTER, false);
                } else {
                    applyMode(MODE_EDIT, false);
                }
            } else {
                applyMode(MODE_VIEW, false);
            }
        } else {
            refreshPanels();
        }
    }

    /**
     * Materials without an id use the colour for id 0.
     */
    public final int resolveMaterialColor(@Nullable BookMaterialItem material) {
        if (material != null && material.getMaterialId() != null) {
            return MaterialColorResolver.resolveColor(material.getMaterialId());
        }
        return MaterialColorResolver.resolveColor(0);
    }

    /**
     * The eindex is taken before any image load, so later additions keep their order even if the
     * bitmap arrives late. When the material lacks usable size, the bitmap is loaded for its size.
     * A failed load falls back to size 0, and clearing does nothing.
     */
    public final void addMaterialElement(@NonNull BookMaterialItem material, boolean addSize) {
        int eIndex = elementIndex++;
        int canvasWidth = SDDisplayHelper.getScreenWidth(getContext());
        if (!needsImageFill(material, addSize)) {
            BookPageDetailResp.Element element = addSize
                    ? EditorTextState.buildFittedElement(material, eIndex, 0, 0, canvasWidth)
                    : EditorTextState.buildElement(material, eIndex, 0, 0, canvasWidth);
            binding.canvasView.addDisplayElementCentered(element);
            return;
        }
        String canvasUrl = material.resolveCanvasUrl();
        Glide.with(this).asBitmap()
                .load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(canvasUrl)))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        BookPageDetailResp.Element element = addSize
                                ? EditorTextState.buildFittedElement(material, eIndex, resource.getWidth(), resource.getHeight(), canvasWidth)
                                : EditorTextState.buildElement(material, eIndex, resource.getWidth(), resource.getHeight(), canvasWidth);
                        binding.canvasView.addDisplayElementCentered(element);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        BookPageDetailResp.Element element = addSize
                                ? EditorTextState.buildFittedElement(material, eIndex, 0, 0, canvasWidth)
                                : EditorTextState.buildElement(material, eIndex, 0, 0, canvasWidth);
                        binding.canvasView.addDisplayElementCentered(element);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * No canvas URL means no image load. For a non-fitted add without a width the image is loaded.
     * Otherwise it is loaded only when exactly one of width and height is positive. Example:
     * fitted, width 200 and no height gives true; both positive gives false; fitted with neither
     * gives false.
     */
    public final boolean needsImageFill(@Nullable BookMaterialItem material, boolean hasSize) {
        if (material == null || TextUtils.isEmpty(material.resolveCanvasUrl())) {
            return false;
        }
        boolean hasWidth = material.getWidth() != null && material.getWidth() > 0;
        boolean hasHeight = material.getHeight() != null && material.getHeight() > 0;
        if (!hasSize && !hasWidth) {
            return true;
        }
        return hasWidth != hasHeight;
    }

    /**
     * Saves only in edit mode. A failure with a non-empty message is shown as a toast, and success
     * needs no action.
     */
    public final void saveDraftPage(@NonNull BookPageDetailResp page) {
        if (!isEditEditingMode()) {
            return;
        }
        viewModel.saveDraft(
                page,
                new HeartNoteEditViewModel.ActionCallback() {
                    @Override
                    public void onFailure(@Nullable String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.showShort(message);
                        }
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }

    /**
     * Keeps the canvas export's page fields but clears the background and replaces all elements,
     * then normalises the page.
     */
    public final BookPageDetailResp exportWithElements(@NonNull List<BookPageDetailResp.Element> elements) {
        BookPageDetailResp page = binding.canvasView.exportData();
        page.setBackgroundColor(null);
        page.setBackgroundColorSourceId(null);
        page.setBackgroundImageUrl(null);
        page.setBackgroundImageSourceId(null);
        page.setElements(elements);
        EditorTextState.normalizePage(page);
        return page;
    }

    /**
     * Keeps the canvas export's page fields but takes the template's size, background and
     * elements, then normalises the page.
     */
    public final BookPageDetailResp exportPageWith(@NonNull BookPageDetailResp template) {
        BookPageDetailResp page = binding.canvasView.exportData();
        page.setCanvasWidth(template.getCanvasWidth());
        page.setCanvasHeight(template.getCanvasHeight());
        page.setBackgroundColor(template.getBackgroundColor());
        page.setBackgroundColorSourceId(template.getBackgroundColorSourceId());
        page.setBackgroundImageUrl(template.getBackgroundImageUrl());
        page.setBackgroundImageSourceId(template.getBackgroundImageSourceId());
        page.setElements(template.getElements());
        EditorTextState.normalizePage(page);
        return page;
    }

    @Nullable
    public final BookPageDetailResp.Element findElementById(Long elementId) {
        return binding.canvasView.getElementDataById(elementId);
    }

    /**
     * Null becomes white. Any other value gets a leading hash if it lacks one, and is not
     * otherwise checked.
     */
    public final String normalizeColor(String color) {
        if (color == null) {
            return "#FFFFFF";
        }
        return color.startsWith("#") ? color : "#" + color;
    }
}
