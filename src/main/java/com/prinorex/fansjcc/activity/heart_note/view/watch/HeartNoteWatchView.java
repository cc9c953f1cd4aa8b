/*
 * Displays a book page on a zoomable canvas and turns pages with animated slides driven by arrow
 * buttons, horizontal swipes or page changes pushed from the view model. A new page from
 * pageLiveData passes through onPageChanged, which preloads its fonts, then initPageData, which
 * draws it on the canvas, then applyPageResult, which updates the title and author label and plays
 * the flip. pendingSwipeDirection carries the direction from slidePage to calcSwipeDirection and
 * is cleared in finishPageTurn. lastPageNo supplies a direction when the page changed without a
 * slide. Title-bar actions go to titleBarListener, except back, which finishes the activity, and
 * idle clicks, which reset the canvas zoom.
 */
package com.prinorex.fansjcc.activity.heart_note.view.watch;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasFontRegistry;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.prinorex.fansjcc.font.FontLoader;
import com.prinorex.fansjcc.font.TextOverlayHelper;
import com.prinorex.fansjcc.font.PageFlipAnimator;
import com.prinorex.fansjcc.activity.heart_note.HeartNoteActivity;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.data.response.BookDetailResp;
import com.prinorex.fansjcc.databinding.FragmentHeartNoteWatchBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteWatchView extends BaseVMActivityFrameLayout<FragmentHeartNoteWatchBinding, HeartNoteEditViewModel> {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; raw values let the frame and the canvas,
     * which share one touch handler, measure in the same coordinate space.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Set when handleSwipe starts a page turn; cleared on every down, up and cancel event.
     */
    public boolean swipeTriggered;

    /**
     * Page number of the last page fully applied; null until the first page arrives or when a page
     * has no number.
     */
    @Nullable
    public Integer lastPageNo;

    /**
     * -1 or 1 while a button or swipe turn waits for its page to load, otherwise 0.
     */
    public int pendingSwipeDirection;

    /**
     * Receives edit, publish, save, more and page-selector actions from the title bar; while it is
     * null those actions do nothing.
     */
    public HeartNoteActivity.TitleBarListener titleBarListener;

    public HeartNoteWatchView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteWatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleBarListener(HeartNoteActivity.TitleBarListener titleBarListener){
        this.titleBarListener = titleBarListener;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observers use the host activity as their lifecycle owner.
        viewModel.pageLiveData.observe(activity, this::onPageChanged);
        viewModel.currentPageTitleLiveData.observe(activity, this::applyPageTitle);
        viewModel.canGoPreviousPageLiveData.observe(activity, this::updatePreviousEnabled);
        viewModel.canGoNextPageLiveData.observe(activity, this::updateNextEnabled);
        viewModel.bookDetailLiveData.observe(activity, this::onBookDetailChanged);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.canvasView.setLocked(true);

        // 页面容器和画布都捕获滑动手势
        OnTouchListener swipeListener = this::handleTouch;
        binding.frameLayout.setOnTouchListener(swipeListener);
        binding.canvasView.setExternalTouchListener(swipeListener);

        // 上一页
        binding.leftTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // No canGoPrevious or canGoNext check is made here, because the arrows are
                // disabled through setEnabledWithAlpha when the view model reports that the move
                // is not possible.
                slidePage(-1, this::navigatePrevious);
            }

            private void navigatePrevious() {
                viewModel.goToPreviousPage();
            }
        });
        // 下一页
        binding.rightTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                slidePage(1, this::navigateNext);
            }

            private void navigateNext() {
                viewModel.goToNextPage();
            }
        });

        // 设置标题栏监听
        binding.titleBarView.setListener(new HeartNoteActivity.TitleBarListener() {
            @Override
            public void onEdit() {
                if (titleBarListener != null){
                    titleBarListener.onEdit();
                }
            }

            @Override
            public void onBack() {
                // Back closes the host activity directly instead of going to titleBarListener.
                if (activity != null){
                    activity.finish();
                }
            }

            @Override
            public void onPublish() {
                if (titleBarListener != null){
                    titleBarListener.onPublish();
                }
            }

            @Override
            public void onSave() {
                if (titleBarListener != null){
                    titleBarListener.onSave();
                }
            }

            @Override
            public void onIdleClick() {
                // An idle tap on the title bar resets the canvas zoom.
                binding.canvasView.resetZoom();
            }

            @Override
            public void onMoreClick(View anchorView) {
                if (titleBarListener != null){
                    titleBarListener.onMoreClick(anchorView);
                }
            }

            @Override
            public void onPageSelector(int index) {
                if (titleBarListener != null){
                    titleBarListener.onPageSelector(index);
                }
            }
        });

        // 画布布局后把作者标签添加到覆盖层
        binding.canvasView.post(this::attachZoomHelper);
    }

    public void onPageChanged(BookPageDetailResp resp) {
        // The page number is captured now, so the deferred callback applies this response's number
        // even if pageLiveData changes in the meantime.
        Integer targetPageNo = resp != null ? resp.getPageNo() : null;
        if (resp != null && resp.getElements() != null) {
            // Typefaces named by the page's elements start loading before the prefetch; a null
            // response or element list skips this step but still goes through prefetchPage.
            SDCanvasFontRegistry.preloadTypefaces(FontLoader.collectFontNames(resp.getElements()));
        }
        // initPageData runs only after prefetchPage calls back.
        FontLoader.prefetchPage(getContext(), resp, () -> initPageData(resp, targetPageNo));
    }

    private void applyPageTitle(String title) {
        // A null title leaves the current title in place.
        if (title != null) {
            binding.titleBarView.setPageTitle(title);
        }
    }

    private void updatePreviousEnabled(Boolean canPrev) {
        // A null LiveData value counts as false, so the arrow stays disabled until the view model
        // reports otherwise.
        setEnabledWithAlpha(binding.leftTextView, canPrev != null && canPrev);
    }

    private void updateNextEnabled(Boolean canNext) {
        setEnabledWithAlpha(binding.rightTextView, canNext != null && canNext);
    }

    public final void updateAuthorLabel(@Nullable BookPageDetailResp page) {
        String authorName = resolveAuthorName(page);
        setAuthorName(binding.watchBottomView, authorName);
    }

    @Nullable
    public final String resolveAuthorName(@Nullable BookPageDetailResp page) {
        // The author source depends on pageType: 2 uses the page's editor user name, 1 and 3 use
        // the book's group name, and any other or missing type yields no author.
        if (page == null || page.getPageType() == null) {
            return null;
        }
        int type = page.getPageType();
        if (type == 2) {
            return page.getEditorUserName();
        }
        if (type == 1 || type == 3) {
            // Book detail may arrive after the page, which is why onBookDetailChanged recomputes
            // this label.
            BookDetailResp bookDetail = viewModel.bookDetailLiveData.getValue();
            return bookDetail != null ? bookDetail.getGroupName() : null;
        }
        return null;
    }

    private void setAuthorName(@NonNull TextView target, @Nullable String authorName) {
        // Example: "Ann 😀" strips to "Ann" and shows as "@Ann"; a name made only of emoji strips
        // to an empty string and hides the label.
        String clean = stripEmoji(authorName);
        if (TextUtils.isEmpty(clean)) {
            target.setVisibility(GONE);
            target.setText("");
            return;
        }
        target.setText("@" + clean);
        target.setVisibility(VISIBLE);
    }

    @Nullable
    private String stripEmoji(@Nullable String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        StringBuilder builder = new StringBuilder(source.length());
        // Walks by code point, so a surrogate pair is tested and kept or dropped as one unit, with
        // i advancing by one or two chars.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (!isEmojiCodePoint(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // Trimming removes spaces left behind where emoji sat at either end.
        return builder.toString().trim();
    }

    private boolean isEmojiCodePoint(int codePoint) {
        // Every supplementary-plane code point counts, which covers most emoji but also removes
        // any other character above U+FFFF.
        if (codePoint > 0xFFFF) {
            return true;
        }
        // Zero-width joiner and combining enclosing keycap, which join or decorate emoji
        // sequences.
        if (codePoint == 0x200D || codePoint == 0x20E3) {
            return true;
        }
        // Variation selectors U+FE00 to U+FE0F, such as the one that requests emoji presentation.
        return codePoint >= 0xFE00 && codePoint <= 0xFE0F;
    }

    private void setEnabledWithAlpha(View target, boolean enabled) {
        target.setEnabled(enabled);
        // Disabled controls are dimmed to 40 percent opacity.
        target.setAlpha(enabled ? 1f : 0.4f);
    }

    public final void initPageData(BookPageDetailResp resp, Integer pageNo) {
        // Font prefetch finishes asynchronously, so the view may already be detached; in that case
        // nothing is drawn and lastPageNo keeps its old value.
        if (!isAttachedToWindow()) {
            return;
        }
        if (resp != null && resp.getElements() != null) {
            for (String url : FontLoader.collectFontNames(resp.getElements())) {
                // Once the prefetch has finished, each of the page's fonts is marked settled in
                // the registry before the canvas draws.
                SDCanvasFontRegistry.markFontLoadSettled(url);
            }
        }
        // Title, author label and flip are applied only after the canvas finishes loading the
        // page.
        binding.canvasView.initDataAsync(resp, () -> applyPageResult(pageNo, resp));
    }

    public final void applyPageResult(Integer pageNo, BookPageDetailResp resp) {
        // The title is read again here because it may have changed while the page was loading.
        String pageTitle = viewModel.currentPageTitleLiveData.getValue();
        if (pageTitle != null) {
            binding.titleBarView.setPageTitle(pageTitle);
        }
        // The direction must be computed before lastPageNo is overwritten; for example, lastPageNo
        // 3, pageNo 5 and no pending slide give 1.
        int swipeDirection = calcSwipeDirection(pageNo);
        lastPageNo = pageNo;
        updateAuthorLabel(resp);
        finishPageTurn(swipeDirection);
    }

    public final void goPrevious() {
        viewModel.goToPreviousPage();
    }

    public final void goNext() {
        viewModel.goToNextPage();
    }

    public final void onBookDetailChanged(BookDetailResp detail) {
        // Recomputes the author for the page currently shown, because pageTypes 1 and 3 take the
        // name from book detail.
        updateAuthorLabel(viewModel.pageLiveData.getValue());
    }

    public final int calcSwipeDirection(@Nullable Integer pageNo) {
        // A direction recorded by slidePage wins over the page-number comparison.
        if (pendingSwipeDirection != 0) {
            return pendingSwipeDirection;
        }
        if (lastPageNo != null && pageNo != null && !lastPageNo.equals(pageNo)) {
            return pageNo > lastPageNo ? 1 : -1;
        }
        // No previous page, a missing number or the same page number give 0, which means no flip.
        return 0;
    }

    public final void finishPageTurn(int swipeDirection) {
        // Cleared before animating, so the next page change without a slide falls back to
        // comparing page numbers.
        pendingSwipeDirection = 0;
        if (swipeDirection == 0) {
            // With no direction, the container's transform is reset instead of animated.
            PageFlipAnimator.resetTransform(binding.frameLayout);
            return;
        }
        PageFlipAnimator.flipPage(binding.frameLayout, swipeDirection);
    }

    private void slidePage(int direction, @NonNull Runnable action) {
        // The direction is stored first because the page result that consumes it returns later
        // through pageLiveData; the navigation action is handed to snapshotAndHold rather than run
        // here.
        pendingSwipeDirection = direction;
        PageFlipAnimator.snapshotAndHold(binding.frameLayout, direction, action);
    }

    private void attachZoomHelper() {
        TextOverlayHelper.addTextToOverlay(binding.canvasView, binding.watchBottomView);
    }

    private boolean handleTouch(View v, MotionEvent event) {
        // Every branch returns false, so the event is never consumed and the views keep their own
        // touch handling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts here, and its start point is what ACTION_UP measures
                // against.
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                swipeTriggered = false;
                return false;
            case MotionEvent.ACTION_UP:
                if (!swipeTriggered) {
                    float dx = event.getRawX() - touchDownX;
                    float dy = event.getRawY() - touchDownY;
                    // A swipe is judged only once, on lift, from the total movement since the down
                    // event.
                    handleSwipe(dx, dy);
                }
                swipeTriggered = false;
                return false;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never turns a page.
                swipeTriggered = false;
                return false;
            default:
                return false;
        }
    }

    private void handleSwipe(float dx, float dy) {
        // The threshold is 60dp; at density 3 the finger must move at least 180 pixels
        // horizontally.
        final float minDistance = getResources().getDisplayMetrics().density * 60f;
        if (Math.abs(dx) < minDistance) {
            return;
        }
        // The movement must be mostly horizontal: dx -200 with dy 100 passes because 200 is at
        // least 1.4 times 100, which is 140.
        if (Math.abs(dx) < Math.abs(dy) * 1.4f) {
            return;
        }
        // A finger moving left (negative dx) means next page and moving right means previous; on
        // the first or last page the swipe does nothing.
        if (dx < 0 && hasNextPage()) {
            swipeTriggered = true;
            slidePage(1, this::goNext);
            return;
        }
        if (dx > 0 && hasPreviousPage()) {
            swipeTriggered = true;
            slidePage(-1, this::goPrevious);
        }
    }

    private boolean hasNextPage() {
        Boolean canNext = viewModel.canGoNextPageLiveData.getValue();
        // A null value counts as no next page.
        return canNext != null && canNext;
    }

    private boolean hasPreviousPage() {
        Boolean canPrev = viewModel.canGoPreviousPageLiveData.getValue();
        return canPrev != null && canPrev;
    }
}
