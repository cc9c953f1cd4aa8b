/*
 * Hosts the heart-note page editor. It builds a HeartNoteEditView in the frame container, reads
 * the book id and page status from the intent, and forwards title-bar actions to
 * HeartNoteEditViewModel. An edit session starts in two view-model steps, startEdit and then
 * enterCurrentPageForEdit, and usually ends through exitEditMode or switchPageAfterExit, which
 * cancel the autosave timer and call exitEdit. While editing, a main-looper handler reruns
 * autoSaveTask every 300000 ms (five minutes) and saves only when the view model reports dirty
 * state. Unsaved changes raise a save dialog before back, exit or a page switch, and canvas font
 * lookups are routed to FontLoader until onDestroy clears them.
 */
package com.prinorex.fansjcc.activity.heart_note;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.widget.canvas_editing.core.SDCanvasFontRegistry;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.font.EditorTextState;
import com.prinorex.fansjcc.font.FontLoader;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.HeartNoteEditTextView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.pop.HeartNoteEditBaseInfoView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.pop.HeartNoteEditMoreView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.data.response.BookDetailResp;
import com.prinorex.fansjcc.data.response.BookPageNos;
import com.prinorex.fansjcc.databinding.ActivityHeartNoteEditBinding;
import com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.callback.DialogCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binding supplies frameContainer and textEditor; viewModel holds the page, dirty and edit state
 * that most actions here consult before acting.
 */
public class HeartNoteActivity extends BaseVMActivity<ActivityHeartNoteEditBinding, HeartNoteEditViewModel> {

    /**
     * Created in initView; almost every method dereferences it, so none of them may run before
     * initView has built it.
     */
    public HeartNoteEditView editView;

    /**
     * Set once in initLoading and passed to viewModel.initBook; nothing else in this class reads
     * it.
     */
    public long bookId;

    /**
     * Bound to the main looper so autoSaveTask runs on the UI thread, where editView and viewModel
     * are touched.
     */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Self-rescheduling loop: each run saves if needed, then posts itself again 300000 ms later,
     * so it keeps going until cancelAutoSaveTimer removes it.
     */
    public final Runnable autoSaveTask = new Runnable() {
        @Override
        public void run() {
            autoSaveIfDirty();
            scheduleAutoSaveTimer();
        }
    };

    /**
     * Callbacks that editView raises from its title bar; each action goes through
     * GuardedClickListener.onDebouncedClick (via runAfterRootClick or runAfterClick) before the
     * handler runs.
     */
    public final TitleBarListener actionListener = new TitleBarListener() {

        @Override
        public void onBack() {
            runAfterRootClick(this::handleBack);
        }

        @Override
        public void onEdit() {
            runAfterRootClick(this::handleEdit);
        }

        @Override
        public void onSave() {
            runAfterRootClick(this::handleSave);
        }

        @Override
        public void onPublish() {
            runAfterRootClick(this::handlePublish);
        }

        @Override
        public void onMoreClick(View anchor) {
            // The tapped view serves both as click target and as the anchor the popup is shown
            // against.
            runAfterClick(anchor, () -> handleMore(anchor));
        }

        @Override
        public void onPageSelector(int anchorId) {
            runAfterRootClick(this::handlePageSelector);
        }

        @Override
        public void onIdleClick() {
            runAfterRootClick(() -> {
            });
        }

        // Checks run in a fixed order: close an open text editor first, then ask about unsaved
        // edits, then let editView consume the press, and only then treat it as an exit request.
        public final void handleBack() {
            if (editView.isEditorShowing()) {
                editView.prepare();
                return;
            }
            if (editView.isInEditMode() && viewModel.isDirty()) {
                confirmSave();
                return;
            }
            // When editView consumes the press and is no longer in edit mode afterwards, the
            // autosave loop is stopped; while still editing it keeps running.
            if (editView.handleBackPressed()) {
                if (!editView.isInEditMode()) {
                    cancelAutoSaveTimer();
                }
                return;
            }
            onExitRequested();
        }

        // Two view-model gates, edit entry enabled for this screen and the current page editable;
        // if either fails the tap does nothing.
        public final void handleEdit() {
            if (!viewModel.isEditEntryEnabled()) {
                return;
            }
            if (!viewModel.canEditCurrentPage()) {
                return;
            }
            startEditing();
        }

        public final void handleMore(View anchor) {
            showMoreMenu(anchor);
        }

        public final void handlePageSelector() {
            showPageSelectorDialog();
        }

        public final void handlePublish() {
            publishPage();
        }

        public final void handleSave() {
            saveCurrentPage();
        }
    };

    public PopupWindow morePopup = null;

    /**
     * Timer body. Skips outside edit mode, when nothing changed, or while a page action is already
     * submitting, so autosave doesn't start alongside a save or publish in flight. Footer pages
     * use autoSaveFooterPage and normal pages autoSaveDraft; results are ignored, and the caller
     * reschedules either way.
     */
    public final void autoSaveIfDirty() {
        if (!editView.isInEditMode()) {
            return;
        }
        if (!viewModel.isDirty() || viewModel.isPageActionSubmitting()) {
            return;
        }
        if (editView.isFooterEditMode()) {
            viewModel.autoSaveFooterPage(editView.exportFooterPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
        } else if (editView.isEditEditingMode()) {
            viewModel.autoSaveDraft(editView.exportCurrentPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
        }
    }

    /**
     * Second step of starting an edit, called after viewModel.startEdit succeeds. Success shows
     * the current page in its edit mode and restarts the five-minute timer; failure ends edit in
     * the view model and, when scrollToTop is set, puts editView back in mode 0.
     */
    public final void enterEdit(boolean scrollToTop) {
        viewModel.enterCurrentPageForEdit(new HeartNoteEditViewModel.ActionCallback() {
            @Override
            public void onSuccess() {
                refreshPageMode();
                restartAutoSaveTimer();
            }

            @Override
            public void onFailure(@Nullable String message) {
                viewModel.exitEdit();
                if (scrollToTop) {
                    editView.applyMode(0, false);
                }
            }
        });
    }

    /**
     * Timer is stopped before the view-model edit state ends, then the view resets and reloads;
     * this follows a successful publish or save-and-exit.
     */
    public final void exitEditMode() {
        cancelAutoSaveTimer();
        viewModel.exitEdit();
        editView.resetAndReload();
    }

    /**
     * Dirty edit prompts to save, clean edit just leaves edit mode and keeps the screen open, and
     * the activity finishes only outside edit mode.
     */
    public final void onExitRequested() {
        if (editView.isInEditMode() && viewModel.isDirty()) {
            confirmSave();
            return;
        }
        if (editView.isInEditMode()) {
            exitEditMode();
            return;
        }
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Page-number changes drive editView.onPageNoChanged, and action messages from the view
        // model become toasts.
        viewModel.changeFragmentLiveData.observe(this, this::onCurrentPageChanged);
        viewModel.actionMessageLiveData.observe(this, this::showMessage);
    }

    /**
     * A tap on the page already shown is ignored; a null current value counts as different.
     * Example: on page 3, tapping 3 returns at once, while tapping 5 switches directly in view
     * mode, leaves edit first when clean, or shows the save dialog when dirty.
     */
    public final void switchPage(int pageNo) {
        Integer currentPageNo = viewModel.currentPageNoLiveData.getValue();
        if (currentPageNo != null && currentPageNo == pageNo) {
            return;
        }
        if (!editView.isInEditMode()) {
            viewModel.switchPage(pageNo);
            return;
        }
        if (!viewModel.isDirty()) {
            switchPageAfterExit(pageNo);
            return;
        }
        confirmSwitchPage(pageNo);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        editView = new HeartNoteEditView(this);
        // The view fills the container and gets its listeners before any view-model call, because
        // the callbacks below reach into editView.
        binding.frameContainer.addView(editView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        editView.setListener(actionListener);
        setupEditorListeners();
        // When edit entry is enabled, creation is requested first and, on success, editing starts
        // with scrollToTop true; on failure the screen stays in view mode.
        if (viewModel.isEditEntryEnabled()) {
            viewModel.enterCreation(new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {
                    startEditAndForce();
                }

                @Override
                public void onFailure(@Nullable String message) {
                }
            });
        }
        // Book detail is later read from bookDetailLiveData by the base-info popup and by
        // shareBookInfo.
        viewModel.loadBookDetail();
        // These registry callbacks capture this activity, so onDestroy resets all three to null.
        SDCanvasFontRegistry.setLoader((fontName, fontType) -> loadFont(fontName, fontType));
        SDCanvasFontRegistry.setPreloader((fontName) -> preloadFont(fontName));
        SDCanvasFontRegistry.setAvailabilityChecker((fontName) -> isFontAvailable(fontName));
        FontLoader.fetchFontList(this);
        // Posted so fixEditorLayout runs after the container's first layout pass, when its width
        // and height are known.
        postLayoutFix();
    }

    /**
     * Null values and updates that arrive while the activity is finishing or destroyed are
     * dropped, so editView is not changed after exit.
     */
    public final void onCurrentPageChanged(Integer pageNo) {
        if (pageNo == null) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        editView.onPageNoChanged(pageNo);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // Missing extras give bookId 0 and PAGE_STATUS_WATCH_WITH_EDIT.
        bookId = getIntent().getLongExtra(HeartNoteEditViewModel.EXTRA_BOOK_ID, 0L);
        int pageStatus = getIntent().getIntExtra(HeartNoteEditViewModel.EXTRA_PAGE_STATUS,
                HeartNoteEditViewModel.PAGE_STATUS_WATCH_WITH_EDIT);
        viewModel.initBook(bookId, pageStatus);
    }

    /**
     * Null and empty messages show nothing.
     */
    public final void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Font callbacks pass the application context to FontLoader rather than the activity.
     */
    public final Typeface loadFont(String fontName, int fontType) {
        return FontLoader.getTypeface(getApplicationContext(), fontName, fontType);
    }

    public final void preloadFont(String fontName) {
        FontLoader.prefetchTypeface(getApplicationContext(), fontName);
    }

    public final boolean isFontAvailable(String fontName) {
        return FontLoader.isFontReady(getApplicationContext(), fontName);
    }

    // Pins the container to its measured size, anchored to the parent's top and start.
    public final void fixEditorLayout() {
        View frameContainer = binding.frameContainer;
        int width = frameContainer.getWidth();
        int height = frameContainer.getHeight();
        // Before layout the size is 0, and pinning then would fix the container at zero size, so
        // the original params are left untouched.
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = frameContainer.getLayoutParams();
        if (!(layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)) {
            return;
        }
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params =
                (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams;
        params.width = width;
        params.height = height;
        params.topToTop = 0;
        params.startToStart = 0;
        // -1 is ConstraintLayout's UNSET; dropping the bottom and end constraints keeps the fixed
        // width and height from being stretched between opposite edges.
        params.bottomToBottom = -1;
        params.endToEnd = -1;
        frameContainer.setLayoutParams(params);
    }

    public final void onPageSelected(int pageNo) {
        switchPage(pageNo);
    }

    public final void postLayoutFix() {
        binding.frameContainer.post(this::fixEditorLayout);
    }

    /**
     * Builds a fresh menu on each call and stores the returned PopupWindow so each menu action can
     * dismiss it first. Base info reads bookDetailLiveData as it is now, which is null until
     * loadBookDetail has delivered.
     */
    public final void showMoreMenu(View anchor) {
        HeartNoteEditMoreView menuView = new HeartNoteEditMoreView(HeartNoteActivity.this);
        menuView.setListener(new HeartNoteEditMoreView.MoreActionListener() {
            @Override
            public void onBaseInfoClick() {
                if (morePopup != null) {
                    morePopup.dismiss();
                }
                BookDetailResp detailResp = viewModel.bookDetailLiveData.getValue();
                HeartNoteEditBaseInfoView baseInfoView = new HeartNoteEditBaseInfoView(HeartNoteActivity.this);
                baseInfoView.showPopup(anchor, detailResp);
            }

            @Override
            public void onWebPageClick() {
                if (morePopup != null) {
                    morePopup.dismiss();
                }
                WebLinks.openJournalingTutorialPage(HeartNoteActivity.this);
            }

            @Override
            public void onShareClick() {
                if (morePopup != null) {
                    morePopup.dismiss();
                }
                shareBookInfo();
            }
        });
        morePopup = menuView.showPopup(anchor);
    }

    /**
     * If a fragment with this tag already exists, returns instead of stacking a second dialog; a
     * chosen page comes back through onPageSelected into switchPage.
     */
    public final void showPageDialog(@Nullable java.util.List<BookPageNos> pages,
                                int currentPageNo,
                                boolean currentPageEnabled,
                                @Nullable java.util.List<BookPageNos> enabledPages,
                                boolean enabledPageApiFailed) {
        if (getSupportFragmentManager().findFragmentByTag("HeartNotePageDialogFragment") != null) {
            return;
        }
        HeartNotePageDialogFragment.show(
                getSupportFragmentManager(),
                pages,
                currentPageNo,
                currentPageEnabled,
                enabledPages,
                enabledPageApiFailed
        ).setPageSelectedListener(this::onPageSelected);
    }

    /**
     * Blocked with a toast while editView.pageCreating is set. Footer and normal edit modes
     * publish through separate view-model calls and leave edit mode only on success, so a failure
     * keeps the editor open. Outside both modes a toast is shown instead.
     */
    public final void publishPage() {
        if (editView.pageCreating) {
            Toast.makeText(this, "其他人正在创作中！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editView.isFooterEditMode()) {
            viewModel.publishFooterPage(editView.exportFooterPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {
                    exitEditMode();
                }

                @Override
                public void onFailure(@Nullable String message) {
                }
            });
            return;
        }
        if (editView.isEditEditingMode()) {
            viewModel.publishPage(editView.exportCurrentPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {
                    exitEditMode();
                }

                @Override
                public void onFailure(@Nullable String message) {
                }
            });
            return;
        }
        Toast.makeText(this, "请进入编辑页后发布", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the given anchor, or the binding root when it is null, as the click target; the action
     * runs from onGuardedClick, and a null action is skipped.
     */
    public final void runAfterClick(@Nullable View anchor, Runnable action) {
        View clickTarget = anchor != null ? anchor : binding.getRoot();
        new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (action != null) {
                    action.run();
                }
            }
        }.onDebouncedClick(clickTarget);
    }

    public final void runAfterRootClick(Runnable action) {
        runAfterClick(binding.getRoot(), action);
    }

    /**
     * Contract that editView calls into; actionListener is its only implementation here.
     */
    public interface TitleBarListener {
        void onPublish();

        void onBack();

        void onEdit();

        void onMoreClick(View anchor);

        void onPageSelector(int anchorId);

        void onIdleClick();

        void onSave();
    }

    /**
     * Manual save keeps edit mode and the timer running. saveAndExitPage and saveAndSwitch use the
     * same mode checks but add a follow-up step after success.
     */
    public final void saveCurrentPage() {
        if (editView.isFooterEditMode()) {
            viewModel.saveFooterPage(editView.exportFooterPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
            return;
        }
        if (editView.isEditEditingMode()) {
            viewModel.saveDraft(editView.exportCurrentPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
            return;
        }
        Toast.makeText(this, "请进入编辑页后保存", Toast.LENGTH_SHORT).show();
    }

    /**
     * Save branch of the exit dialog: exitEditMode runs only after a successful save, so a failed
     * save leaves the user editing with the changes intact. Outside both edit modes nothing
     * happens.
     */
    public final void saveAndExitPage() {
        if (editView.isFooterEditMode()) {
            viewModel.saveFooterPage(editView.exportFooterPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {
                    exitEditMode();
                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
            return;
        }
        if (editView.isEditEditingMode()) {
            viewModel.saveDraft(editView.exportCurrentPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {
                    exitEditMode();
                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
        }
    }

    /**
     * Success leaves edit and loads pageNo; failure stays on the current page in edit mode.
     */
    public final void saveAndSwitch(int pageNo) {
        if (editView.isFooterEditMode()) {
            viewModel.saveFooterPage(editView.exportFooterPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {
                    switchPageAfterExit(pageNo);
                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
            return;
        }
        if (editView.isEditEditingMode()) {
            viewModel.saveDraft(editView.exportCurrentPage(), new HeartNoteEditViewModel.ActionCallback() {
                @Override
                public void onSuccess() {
                    switchPageAfterExit(pageNo);
                }

                @Override
                public void onFailure(@Nullable String message) {

                }
            });
        }
    }

    /**
     * Removing first leaves at most one pending run, so repeated calls restart the 300000 ms
     * countdown instead of stacking saves.
     */
    public final void scheduleAutoSaveTimer() {
        handler.removeCallbacks(autoSaveTask);
        handler.postDelayed(autoSaveTask, 300000L);
    }

    /**
     * Two-way bridge with the text editor panel in the binding. editView can ask whether the panel
     * is showing, hide it, and push a target id and style into it. The panel returns an edited
     * style on save, which is applied before the panel hides, and on cancel clears editView's
     * pending element.
     */
    public final void setupEditorListeners() {
        editView.setTextEditorHost(new HeartNoteEditView.TextEditorHost() {
            @Override
            public boolean isShowing() {
                return binding.textEditor.isShowing();
            }

            @Override
            public void dismiss() {
                binding.textEditor.hideView();
            }

            @Override
            public void onTextStyle(@Nullable Long targetId, @Nullable EditorTextState.TextStyle style) {
                binding.textEditor.bindData(targetId, style);
            }
        });

        binding.textEditor.setTextEditorListener(new HeartNoteEditTextView.TextEditorListener() {
            @Override
            public void onSave(@Nullable Long targetId, @Nullable EditorTextState.TextStyle style) {
                editView.applyTextStyle(targetId, style);
                binding.textEditor.hideView();
            }

            @Override
            public void onCancel() {
                editView.clearPendingElement();
            }
        });
    }

    /**
     * Adds query parameters only for fields the detail has: groupId and celebrityName when
     * non-null, celebrityId and groupName when non-empty. LinkedHashMap keeps them in insertion
     * order. With no detail the map is empty, and a null URL from buildPathWithQuery falls back to
     * default share content.
     */
    public final void shareBookInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        BookDetailResp detailResp = viewModel.bookDetailLiveData.getValue();
        if (detailResp != null) {
            if (detailResp.getGroupId() != null) {
                params.put("groupId", String.valueOf(detailResp.getGroupId()));
            }
            if (!TextUtils.isEmpty(detailResp.getCelebrityId())) {
                params.put("celebrityId", detailResp.getCelebrityId());
            }
            if (detailResp.getCelebrityName() != null) {
                params.put("celebrityName", detailResp.getCelebrityName());
            }
            if (!TextUtils.isEmpty(detailResp.getGroupName())) {
                params.put("groupName", detailResp.getGroupName());
            }
        }
        String resolvedUrl = ShareUtils.buildPathWithQuery("fans_club_internal", params);
        var shareObject = resolvedUrl != null
                ? ShareUtils.buildShareContentFromJump(this, resolvedUrl)
                : ShareUtils.buildDefaultShareContent(this);
        ShareDialog.showShareDialog(getSupportFragmentManager(), shareObject);
    }

    /**
     * Save runs saveAndExitPage. Don't-save discards through editView.cancelEdit and stops
     * autosave; this branch does not call viewModel.exitEdit.
     */
    public final void confirmSave() {
        DialogHelper.createRoundedCommonDialog(this, "", "此次编辑是否保存", "保存", "不保存", true,
                new DialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        saveAndExitPage();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        editView.cancelEdit();
                        cancelAutoSaveTimer();
                    }
                });
    }

    /**
     * A null current page becomes 0. The dialog gets the edit page list with the current page
     * marked not enabled, no enabled-page list and no API failure.
     */
    public final void showPageSelectorDialog() {
        int currentPageNo = viewModel.currentPageNoLiveData.getValue() != null
                ? viewModel.currentPageNoLiveData.getValue()
                : 0;
        showPageDialog(viewModel.editPageNosLiveData.getValue(), currentPageNo, false, null, false);
    }

    /**
     * Don't-save clears the dirty flag before switching, so the discarded edits don't trigger
     * another prompt.
     */
    public final void confirmSwitchPage(int pageNo) {
        DialogHelper.createRoundedCommonDialog(this, "", "此次编辑是否保存", "保存", "不保存", true,
                new DialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        saveAndSwitch(pageNo);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        viewModel.markDirty(false);
                        switchPageAfterExit(pageNo);
                    }
                });
    }

    /**
     * scheduleAutoSaveTimer already removes pending runs, so the extra cancel changes nothing
     * about the outcome.
     */
    public final void restartAutoSaveTimer() {
        cancelAutoSaveTimer();
        scheduleAutoSaveTimer();
    }

    /**
     * 进入编辑模式
     */
    public final void startEditing() {
        startEditMode(false);
    }

    /**
     * On startEdit success with scrollToTop, the page is shown in edit mode and the timer
     * restarted at once. enterEdit then runs either way and repeats those two steps after
     * enterCurrentPageForEdit succeeds. On failure only the view-model edit state is ended.
     */
    public final void startEditMode(boolean scrollToTop) {
        viewModel.startEdit(new HeartNoteEditViewModel.ActionCallback() {
            @Override
            public void onSuccess() {
                if (scrollToTop) {
                    refreshPageMode();
                    restartAutoSaveTimer();
                }
                enterEdit(scrollToTop);
            }

            @Override
            public void onFailure(@Nullable String message) {
                viewModel.exitEdit();
            }
        }, scrollToTop);
    }

    /**
     * Entry used once enterCreation succeeds in initView.
     */
    public final void startEditAndForce() {
        startEditMode(true);
    }

    /**
     * Removes any pending autoSaveTask; with none pending it does nothing.
     */
    public final void cancelAutoSaveTimer() {
        handler.removeCallbacks(autoSaveTask);
    }

    /**
     * Order matters: autosave stops and view-model edit ends before editView returns to mode 0 and
     * clears its page fields. Only then is the new page requested, so onCurrentPageChanged reaches
     * a view that has left edit mode.
     */
    public final void switchPageAfterExit(int pageNo) {
        cancelAutoSaveTimer();
        viewModel.exitEdit();
        editView.applyMode(0, false);
        editView.resetPageFields();
        viewModel.switchPage(pageNo);
    }

    /**
     * A footer page gets mode 2 without loading a page; any other page is loaded from the view
     * model and shown in mode 1.
     */
    public final void refreshPageMode() {
        if (viewModel.isCurrentFooterPage()) {
            editView.switchMode(2);
            return;
        }
        editView.loadPage(viewModel.getCurrentPage());
        editView.switchMode(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 49264 makes the editor reset and reload.
        if (requestCode == 49264 && resultCode == RESULT_OK) {
            editView.resetAndReload();
        }
    }

    /**
     * Autosave stops and edit ends before the font callbacks are unregistered and settled loads
     * cleared; FontLoader's update listener is cleared as well, so neither refers to this activity
     * after destruction.
     */
    @Override
    public void onDestroy() {
        cancelAutoSaveTimer();
        viewModel.exitEdit();
        SDCanvasFontRegistry.setLoader(null);
        SDCanvasFontRegistry.setPreloader(null);
        SDCanvasFontRegistry.setAvailabilityChecker(null);
        SDCanvasFontRegistry.clearSettledFontLoads();
        FontLoader.setOnFontsUpdated(null);
        super.onDestroy();
    }

    /**
     * Same checks and order as actionListener's handleBack, applied to the system back key.
     */
    @Override
    public void onBackPressed() {
        if (editView.isEditorShowing()) {
            editView.prepare();
            return;
        }
        if (editView.isInEditMode() && viewModel.isDirty()) {
            confirmSave();
            return;
        }
        if (editView.handleBackPressed()) {
            if (!editView.isInEditMode()) {
                cancelAutoSaveTimer();
            }
            return;
        }
        onExitRequested();
    }
}
