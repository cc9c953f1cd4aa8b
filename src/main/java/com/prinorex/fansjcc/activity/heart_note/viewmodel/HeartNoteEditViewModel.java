/*
 * Drives the heart-note page editor: it tracks which page of a book is selected, loads that page
 * or its footer page, decides whether the user may edit it, and runs the edit, save, publish and
 * discard steps against the user service. Call initBook first, because every request path treats a
 * null or non-positive book id as invalid. loadBookDetail then fills the page list, which selects
 * an initial page, and finally loads the editable-page list. Page selection, edit permission and
 * loaded content are shared through LiveData fields and a few private fields. An edit session runs
 * in order: startEdit takes the lock and snapshots the page, saves or publishes clear the dirty
 * flag, and exitEdit releases the lock.
 */
package com.prinorex.fansjcc.activity.heart_note.viewmodel;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseViewModel;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.font.EditorTextState;
import com.prinorex.fansjcc.font.PageFooterConverter;
import com.prinorex.fansjcc.font.PageNoUtils;
import com.prinorex.fansjcc.livedata.AppLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.ThreadPoolManager;
import com.prinorex.fansjcc.data.request.BookPublishPageReq;
import com.prinorex.fansjcc.data.request.BookSavePageReq;
import com.prinorex.fansjcc.data.request.BookStartEditReq;
import com.prinorex.fansjcc.data.request.EnterCreationReq;
import com.prinorex.fansjcc.data.response.BookDetailResp;
import com.prinorex.fansjcc.data.response.BookEnterCreationResp;
import com.prinorex.fansjcc.data.response.BookFooterPageDetailResp;
import com.prinorex.fansjcc.data.response.BookPageNos;
import com.prinorex.fansjcc.data.response.BookStartEditResp;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * 心迹编辑 ViewModel
 * 管理编辑态权限、草稿保存、页面发布和页面切换状态。
 */
public class HeartNoteEditViewModel extends BaseViewModel {

    /**
     * Key strings for callers; nothing in this class reads them.
     */
    public static final String EXTRA_BOOK_ID = "bookId";
    public static final String EXTRA_PAGE_STATUS = "pageStatus";
    /**
     * Only PAGE_STATUS_WATCH_WITH_EDIT passes isEditEntryEnabled; any other value, including
     * PAGE_STATUS_WATCH_ONLY, turns off every edit and creation path that checks it.
     */
    public static final int PAGE_STATUS_WATCH_ONLY = 0;
    public static final int PAGE_STATUS_WATCH_WITH_EDIT = 1;
    /**
     * Shared Gson instance, used for the deep copies in copyPage and for template parsing.
     */
    private static final Gson GSON = new Gson();

    /**
     * Reached through notifySuccess and notifyFailed; a null failure message means no toast was
     * posted.
     */
    public interface ActionCallback {
        void onSuccess();
        void onFailure(@Nullable String message);
    }

    /**
     * Gets the converted template page, or null at once when the template id is empty.
     */
    public interface TemplateCallback {
        void onTemplateLoaded(@Nullable BookPageDetailResp page);
    }

    /**
     * Used by fetchEnableEditPageNos.
     */
    public interface CompletionCallback {
        void onFinish();
    }

    /**
     * Null until initBook runs; each loader and action checks it for null or a value of zero or
     * less before making any request.
     */
    private Long bookId;
    private int pageStatus = PAGE_STATUS_WATCH_WITH_EDIT;
    /**
     * Set only through updateGroupLeaderState from book detail and reset to false by initBook; a
     * leader may edit every page.
     */
    private boolean currentUserIsGroupLeader;
    /**
     * Set when the server grants editing in startEdit and cleared when exitEdit's request returns,
     * whatever its result; while it is set, startEdit refuses.
     */
    private boolean editingLocked;
    /**
     * Increased by each page or footer load; a response whose number no longer matches is dropped.
     * Example: load page 2 (seq 5), then page 3 (seq 6), and the late reply for seq 5 is ignored.
     */
    private int pageLoadRequestSeq;
    /**
     * True while the initial enterCreation request is pending, so applyAllPageNos does not also
     * open a watch page; if creation fails, enterCreation opens that page itself.
     */
    private boolean initialEnterCreationLoading;
    /** 当前页是否有人正在编辑 */
    public AppLiveData<Boolean> currentPageCreatingLiveData = new AppLiveData<>(false);
    /** 简单提示消息 */
    public AppLiveData<String> actionMessageLiveData = new AppLiveData<>();
    /** 当前模板页数据 */
    public AppLiveData<BookPageDetailResp> templatePageLiveData = new AppLiveData<>();

    /**
     * 子页请求切换 Fragment 事件
     */
    public AppLiveData<Integer> changeFragmentLiveData = new AppLiveData<>();
    /**
     * 当前页数据变化
     */
    public AppLiveData<BookPageDetailResp> pageLiveData = new AppLiveData<>();
    /**
     * 当前尾页数据变化
     */
    public AppLiveData<BookFooterPageDetailResp> footerPageLiveData = new AppLiveData<>();
    /**
     * 当前心迹首页
     */
    public AppLiveData<BookDetailResp> bookDetailLiveData = new AppLiveData<>();
    /**
     * 当前书本的所有页码
     */
    public AppLiveData<List<BookPageNos>> editPageNosLiveData  = new AppLiveData<>();
    /**
     * 当前用户可编辑的页码列表
     */
    public AppLiveData<List<BookPageNos>> enabledEditPageNosLiveData = new AppLiveData<>();
    /**
     * 编辑态下是否有未保存的修改
     */
    public AppLiveData<Boolean> dirtyLiveData = new AppLiveData<>(false);
    /** 当前页码（0=封面，负数=尾页） */
    public AppLiveData<Integer> currentPageNoLiveData = new AppLiveData<>();
    /** 当前页在列表中的索引（0-based） */
    public AppLiveData<Integer> currentPageIndexLiveData = new AppLiveData<>(0);
    /**
     * Filled from PageNoUtils.describePage for the page at the current index.
     */
    public AppLiveData<String> currentPageTitleLiveData = new AppLiveData<>();
    /** 是否上一页/下一页（根据当前页在列表中的索引判断） */
    public AppLiveData<Boolean> canGoPreviousPageLiveData = new AppLiveData<>(false);
    /**
     * Both navigation flags are written only by updatePageNavigationState.
     */
    public AppLiveData<Boolean> canGoNextPageLiveData = new AppLiveData<>(false);
    /** 当前页是否可编辑 */
    public AppLiveData<Boolean> canEditCurrentPageLiveData = new AppLiveData<>(false);
    /** 是否有页面操作（保存/发布）正在提交 */
    private boolean pageActionSubmitting;
    /** 进入编辑状态之前，内容的快照，用于放弃编辑恢复 */
    @Nullable
    private BookPageDetailResp editSnapshotPage;
    /** 进入编辑状态之前，尾页内容快照，用于放弃编辑恢复 */
    @Nullable
    private BookFooterPageDetailResp editSnapshotFooterPage;
    /**
     * 当前画布尺寸（来自进入创作响应）。
     */
    private int currentCanvasWidth = EditorTextState.defaultCanvasWidth();
    /**
     * Start at the editor defaults and change only when an enter-creation response arrives; every
     * page conversion here is given these values.
     */
    private int currentCanvasHeight = EditorTextState.defaultCanvasHeight();

    /** 当前页原始数据 */
    private BookPageDetailResp currentPage;
    /** 当前尾页原始数据 */
    private BookFooterPageDetailResp currentFooterPage;

    // ==================== 初始化 ====================

    public void initBook(long bookId) {
        // Uses the watch-with-edit status, so editing stays possible.
        initBook(bookId, PAGE_STATUS_WATCH_WITH_EDIT);
    }

    /**
     * Resets leader state and the editable list but keeps the selected page and loaded content;
     * the later book detail and editable-page responses rebuild permission.
     */
    public void initBook(long bookId, int pageStatus) {
        this.bookId = bookId;
        this.pageStatus = pageStatus;
        this.currentUserIsGroupLeader = false;
        // Emptying the list and refreshing makes canEditCurrentPageLiveData false until the leader
        // flag or the editable list arrives.
        this.enabledEditPageNosLiveData.setValue(Collections.emptyList());
        refreshCanEditCurrentPage();
    }

    // ==================== 页码管理（业务逻辑）====================

    /**
     * 切换到指定索引的页
     */
    public void switchToPageAtIndex(int index) {
        // Shows loading, unlike the navigation helpers below.
        switchToPageAtIndex(index, true);
    }

    /**
     * Does nothing when PageNoUtils.pageAt gives no page for the index or the page has no number.
     * The index, navigation, title and page number are set before the load because
     * isLatestPageLoadRequest compares the response with currentPageNoLiveData.
     */
    public void switchToPageAtIndex(int index, boolean showLoading) {
        List<BookPageNos> noList = editPageNosLiveData.getValue();
        BookPageNos page = PageNoUtils.pageAt(noList, index);
        if (page != null && page.getPageNo() != null) {
            resetPageCreatingState();
            currentPageIndexLiveData.setValue(index);
            updatePageNavigationState(index, noList != null ? noList.size() : 0);
            currentPageTitleLiveData.setValue(PageNoUtils.describePage(page));
            currentPageNoLiveData.setValue(page.getPageNo());
            // Must follow the index update, because canEditCurrentPage reads the page at
            // currentPageIndexLiveData.
            refreshCanEditCurrentPage();
            // Page type 3 goes to the footer loader; any other type goes to the normal page
            // loader.
            if (isFooterPage(page)) {
                loadFooterPageDetail(page.getPageNo(), showLoading);
            } else {
                loadPageDetail(page.getPageNo(), showLoading);
            }
        }
    }

    public void goToPreviousPage() {
        Integer currentIndex = currentPageIndexLiveData.getValue();
        // A null index counts as 0, so from the first page the target is -1, which is left to
        // switchToPageAtIndex and PageNoUtils.pageAt.
        int targetIndex = (currentIndex != null ? currentIndex : 0) - 1;
        switchToPageAtIndex(targetIndex, false);
    }

    public void goToNextPage() {
        Integer currentIndex = currentPageIndexLiveData.getValue();
        // Past the last index the same rule applies: only a page that pageAt returns is opened.
        int targetIndex = (currentIndex != null ? currentIndex : 0) + 1;
        switchToPageAtIndex(targetIndex, false);
    }

    /**
     * 通过 pageNo 切换页面（负数=尾页）
     */
    public void switchPage(int pageNo) {

        // Cleared here as well because the fallback branch below does not go through
        // switchToPageAtIndex.
        currentPageCreatingLiveData.setValue(false);

        List<BookPageNos> noList = editPageNosLiveData .getValue();
        // A page number found in the list goes the normal way; otherwise only the page number is
        // set and the loader is chosen by sign, so the index, title and navigation keep their old
        // values.
        int index = PageNoUtils.indexOfPageNo(noList, pageNo);
        if (index >= 0) {
            switchToPageAtIndex(index, false);
        } else {
            // Set before loading so the load's latest-request check matches this page number.
            currentPageNoLiveData.setValue(pageNo);
            if (pageNo < 0) {
                // Example: pageNo -1 is missing from the list, so the footer loader runs for -1.
                loadFooterPageDetail(pageNo, false);
            } else {
                loadPageDetail(pageNo, false);
            }
        }
    }

    /**
     * 进入当前创作页
     */
    public void enterCreation() {
        // Used when no page is selected yet and as the fallback in loadPageDetail.
        enterCreation(null);
    }


    /**
     * Opens the creation page for the book without a page number. On success it stores the canvas
     * size, shows the page through updatePageData, which also syncs page number and index, and
     * clears the dirty flag. On failure it shows an empty page and, if no page is selected but the
     * page list is known, opens the initial watch page.
     */
    public void enterCreation(@Nullable ActionCallback callback) {
        if (bookId == null || bookId <= 0L) {
            // With an invalid book the editor still gets an empty page before the failure is
            // reported.
            updatePageData(EditorTextState.emptyPage());
            notifyFailed(callback, "进入创作失败");
            return;
        }

        // Blocks the initial watch page in applyAllPageNos while this request is pending.
        initialEnterCreationLoading = true;
        ApiServices.getUserService().enterBookCreation(new EnterCreationReq(bookId))
                .enqueue(new ResultCallBack<BookEnterCreationResp>() {
                    @Override
                    public void onResult(ApiResult<BookEnterCreationResp> result) {
                        // Cleared first, so the failure branch below and any later applyAllPageNos
                        // can pick an initial page.
                        initialEnterCreationLoading = false;
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            BookEnterCreationResp data = result.getData();
                            // Must come before toPageDetail, which is given the updated width and
                            // height.
                            updateCurrentCanvasSize(
                                    data.getCanvasWidth(),
                                    data.getCanvasHeight());
                            updatePageData(EditorTextState.toPageDetail(data, currentCanvasWidth, currentCanvasHeight));
                            markDirty(false);
                            notifySuccess(callback);
                        } else {
                            updatePageData(EditorTextState.emptyPage());
                            List<BookPageNos> noList = editPageNosLiveData.getValue();
                            // Covers the case where applyAllPageNos skipped its initial page
                            // because this request was still pending.
                            if (currentPageNoLiveData.getValue() == null && noList != null && !noList.isEmpty()) {
                                loadInitialWatchPage(noList);
                            }
                            // A null result falls back to the default failure text; the server's
                            // message is used otherwise.
                            notifyFailed(callback, result != null ? result.getMessage() : "进入创作失败");
                        }
                    }
                });
    }

    // ==================== 编辑流程（业务逻辑）====================

    public void startEdit() {
        startEdit(null);
    }

    /**
     * Keeps the permission check.
     */
    public void startEdit(@Nullable ActionCallback callback) {
        startEdit(callback, false);
    }

    /**
     * Checks, in order: edit entry enabled, permission for the current page (skipped when
     * forceStart is true), a valid book that is not already locked, and a selected page. Each of
     * these failures passes a null message, so nothing is posted. Only then does the server
     * decide.
     */
    public void startEdit(@Nullable ActionCallback callback, boolean forceStart) {
        if (!isEditEntryEnabled()) {
            notifyFailed(callback, null);
            return;
        }
        if (!forceStart && !canEditCurrentPage()) {
            notifyFailed(callback, null);
            return;
        }
        if (bookId == null || bookId <= 0L || editingLocked) {
            notifyFailed(callback, null);
            return;
        }
        Integer pageNo = currentPageNoLiveData.getValue();
        if (pageNo == null) {
            notifyFailed(callback, null);
            return;
        }
        // Clears any earlier "someone is editing" state before asking again.
        currentPageCreatingLiveData.setValue(false);

        // 先调接口判断是否可以开始编辑
        ApiServices.getUserService().startBookEdit(new BookStartEditReq(bookId, pageNo))
                .enqueue(new ResultCallBack<BookStartEditResp>() {
                    @Override
                    public void onResult(ApiResult<BookStartEditResp> result) {
                        if (result != null && result.isSuccess()) {
                            BookStartEditResp data = result.getData();
                            if (data != null && data.isEditable()) {
                                // Locked before the snapshot, so a second startEdit is refused
                                // from here on.
                                editingLocked = true;
                                // 接口返回可编辑后才保存快照（保存用户修改前的数据）
                                captureEditSnapshot();
                                currentPageCreatingLiveData.setValue(false);
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                // 接口返回当前页不可编辑
                                currentPageCreatingLiveData.setValue(true);
                                if (callback != null) {
                                    callback.onFailure(null);
                                }
                            }
                        } else {
                            // Request failures, unlike the local checks above, post a message.
                            String msg = result != null ? result.getMessage() : "开始编辑失败";
                            postMessage(msg);
                            if (callback != null) {
                                callback.onFailure(msg);
                            }
                        }
                    }
                });
    }

    /**
     * A no-op unless a lock is held. The lock stays until the response returns, so startEdit keeps
     * refusing in the meantime.
     */
    public void exitEdit() {
        if (bookId == null || bookId <= 0L || !editingLocked) {
            return;
        }
        Integer pageNo = currentPageNoLiveData.getValue();
        if (pageNo == null) return;
        ApiServices.getUserService().exitBookEdit(new BookStartEditReq(bookId, pageNo))
                .enqueue(new ResultCallBack<Object>() {
                    @Override
                    public void onResult(ApiResult<Object> result) {
                        // Cleared on success and failure alike.
                        editingLocked = false;
                    }
                });
    }

    // ==================== 加载数据 ====================

    /**
     * 加载心迹首页详情。
     * 包含默认第一页的初始化逻辑。
     */
    public void loadBookDetail() {
        // Without a valid book nothing is requested and no page is selected.
        if (bookId == null || bookId <= 0L) {
            return;
        }

        ApiServices.getUserService().getBookDetail(bookId)
                .enqueue(new ResultCallBack<BookDetailResp>() {
                    @Override
                    public void onResult(ApiResult<BookDetailResp> result) {
                        // A failed or empty response is dropped silently; the LiveData keep their
                        // old values.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            return;
                        }

                        BookDetailResp data = result.getData();
                        bookDetailLiveData.setValue(data);
                        // Leader state is set before the page list is applied, so the permission
                        // refresh in applyAllPageNos already sees it.
                        resolveGroupLeaderFromBookDetail(data);

                        // 以首页返回的已发布页列表覆盖 editPageNosLiveData
                        applyAllPageNos(PageNoUtils.toPageNos(data.getPublishedPageNos()));

                        // Runs last; its callback refreshes permission again with the server's
                        // editable list.
                        loadEnableEditPageNos();
                    }
                });
    }

    /**
     * 加载可编辑页码列表（enabledEditPageNosLiveData）
     */
    private void loadEnableEditPageNos() {
        // Without edit entry or a valid book, no request is made and the list becomes empty, so
        // only a leader check could grant editing, and the entry check already refuses.
        if (!isEditEntryEnabled() || bookId == null || bookId <= 0L) {
            enabledEditPageNosLiveData.setValue(Collections.emptyList());
            refreshCanEditCurrentPage();
            return;
        }

        ApiServices.getUserService().getEnableEditPageNos(bookId)
                .enqueue(new ResultCallBack<List<BookPageNos>>() {
                    @Override
                    public void onResult(ApiResult<List<BookPageNos>> result) {
                        // Any failure empties the list instead of keeping the old one, so a
                        // non-leader loses edit permission.
                        if (result == null || !result.isSuccess() || result .getData() == null) {
                            enabledEditPageNosLiveData.setValue(Collections.emptyList());
                        } else {
                            enabledEditPageNosLiveData.setValue(result.getData());
                        }
                        // 统一刷新 canEdit（同时受页面列表与接口数据影响）
                        refreshCanEditCurrentPage();
                    }
                });
    }

    /**
     * 带加载提示地拉取可编辑页码列表；书本无效时直接回调。
     */
    public void fetchEnableEditPageNos(@Nullable CompletionCallback callback) {
        // With an invalid book the callback runs at once. Otherwise loading is shown and dismissed
        // when the response arrives, before the list is replaced and permission refreshed.
        if (bookId == null || bookId <= 0L) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        showLoading();
        ApiServices.getUserService().getEnableEditPageNos(bookId)
                .enqueue(new ResultCallBack<List<BookPageNos>>() {
                    @Override
                    public void onResult(ApiResult<List<BookPageNos>> result) {
                        // Dismissed before the result is checked, so it is hidden on failure too.
                        dismissLoading();
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            enabledEditPageNosLiveData.setValue(result.getData());
                        } else {
                            enabledEditPageNosLiveData.setValue(Collections.emptyList());
                        }
                        refreshCanEditCurrentPage();
                    }
                });
    }

    /**
     * 加载普通页详情。
     */
    public void loadPageDetail(@Nullable Integer pageNo) {
        // Shows loading by default.
        loadPageDetail(pageNo, true);
    }

    /**
     * With an invalid book this falls back to enterCreation. A response is applied only if it is
     * still the latest load and the selected page number still equals pageNo; success converts it
     * with the current canvas size, fills missing number and type, and clears the dirty flag.
     */
    public void loadPageDetail(@Nullable Integer pageNo, boolean showLoading) {
        if (bookId == null || bookId <= 0L) {
            enterCreation();
            return;
        }
        // Example: two quick switches give seq 7 then 8, and only the reply carrying 8 is applied.
        final int requestSeq = ++pageLoadRequestSeq;
        ApiServices.getUserService().getBookPageDetail(bookId, pageNo)
                .enqueue(new ResultCallBack<BookPageDetailResp>() {
                    @Override
                    public void onResult(ApiResult<BookPageDetailResp> result) {
                        // Also drops the response when pageNo was null, because the check needs
                        // both page numbers.
                        if (!isLatestPageLoadRequest(requestSeq, pageNo)) {
                            return;
                        }
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // A loaded page is viewable again, so the "being edited" flag is
                            // cleared.
                            currentPageCreatingLiveData.setValue(false);
                            applyLoadedPageDetail(EditorTextState.toPublishedPageDetail(
                                    result.getData(), currentCanvasWidth, currentCanvasHeight));
                            markDirty(false);
                        } else if (isLatestPageLoadRequest(requestSeq, pageNo)) {
                            postMessage(result != null ? result.getMessage() : "加载页面失败");
                        }
                    }
                });
    }

    /**
     * 用导出的画布页替换当前页数据。
     */
    public void applyExportedCanvasPage(@Nullable BookPageDetailResp page) {
        // Replaces currentPage and pageLiveData only; the page number, index, dirty flag and
        // snapshot are left unchanged. A null page is ignored.
        if (page == null) {
            return;
        }
        this.currentPage = page;
        pageLiveData.setValue(page);
    }

    /**
     * Fills gaps before publishing. A missing page number comes from the selected page number, and
     * a missing type from resolvePageTypeForPageNo. Example: page 0 not in the list and no type
     * gives 1. A null page is still stored and published.
     */
    private void applyLoadedPageDetail(BookPageDetailResp page) {
        if (page != null) {
            if (page.getPageNo() == null) {
                page.setPageNo(currentPageNoLiveData.getValue());
            }
            if (page.getPageType() == null) {
                List<BookPageNos> noList = editPageNosLiveData.getValue();
                Integer resolvedPageNo = page.getPageNo();
                if (resolvedPageNo != null) {
                    page.setPageType(resolvePageTypeForPageNo(noList, resolvedPageNo));
                }
            }
        }
        currentPage = page;
        pageLiveData.setValue(page);
    }

    /**
     * 加载尾页详情。
     */
    public void loadFooterPageDetail(@Nullable Integer pageNo) {
        loadFooterPageDetail(pageNo, true);
    }

    /**
     * With an invalid book the footer is built from null and shown through updateFooterPageData;
     * no request is made.
     */
    public void loadFooterPageDetail(@Nullable Integer pageNo, boolean showLoading) {
        if (bookId == null || bookId <= 0L) {
            updateFooterPageData(PageFooterConverter.toFooterResp(null));
            return;
        }
        // Shares the counter with normal page loads, so a footer load also makes an older page
        // reply stale.
        final int requestSeq = ++pageLoadRequestSeq;
        ApiServices.getUserService().getBookPageDetail(bookId, pageNo)
                .enqueue(new ResultCallBack<BookPageDetailResp>() {
                    @Override
                    public void onResult(ApiResult<BookPageDetailResp> result) {
                        if (!isLatestPageLoadRequest(requestSeq, pageNo)) {
                            return;
                        }
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // The same endpoint as normal pages; PageFooterConverter turns the
                            // reply into footer data.
                            applyLoadedFooterPage(PageFooterConverter.toFooterResp(result.getData()));
                            markDirty(false);
                        } else if (isLatestPageLoadRequest(requestSeq, pageNo)) {
                            postMessage(result != null ? result.getMessage() : "加载尾页失败");
                        }
                    }
                });
    }

    /**
     * Unlike updateFooterPageData, does not touch the page number or index.
     */
    private void applyLoadedFooterPage(BookFooterPageDetailResp footerPage) {
        currentFooterPage = footerPage;
        footerPageLiveData.setValue(footerPage);
    }

    /**
     * A null or empty list is ignored and the old list kept. The selected page number is read
     * before the list is replaced. With no selection, the initial page opens unless enterCreation
     * is pending. Otherwise the current page is looked up again; if it is not found, the index,
     * title and navigation stay as they were.
     */
    private void applyAllPageNos(@Nullable List<BookPageNos> all) {
        if (all == null || all.isEmpty()) {
            return;
        }
        Integer pageNo = currentPageNoLiveData.getValue();
        editPageNosLiveData.setValue(all);
        if (pageNo == null) {
            if (!initialEnterCreationLoading) {
                loadInitialWatchPage(all);
            }
            return;
        }
        BookPageDetailResp page = currentPage;
        // The type comes from currentPage when one is stored, else 3 when a footer is loaded, else
        // null.
        Integer currentPageType = page != null ? page.getPageType()
                : currentFooterPage != null ? 3 : null;
        int index = PageNoUtils.indexOfPageNoAndType(all, pageNo, currentPageType);
        if (index >= 0) {
            currentPageIndexLiveData.setValue(index);
            updatePageNavigationState(index, all.size());
            currentPageTitleLiveData.setValue(PageNoUtils.describePage(PageNoUtils.pageAt(all, index)));
            refreshCanEditCurrentPage();
        }
    }

    /**
     * Refreshes permission only when the flag actually changes.
     */
    private void updateGroupLeaderState(boolean isLeader) {
        if (currentUserIsGroupLeader == isLeader) {
            return;
        }
        currentUserIsGroupLeader = isLeader;
        refreshCanEditCurrentPage();
    }

    private void resolveGroupLeaderFromBookDetail(@Nullable BookDetailResp data) {
        updateGroupLeaderState(isCurrentUserGroupLeader(data));
    }

    /**
     * The leader id is compared as a string against the signed-in user; a logged-out user or a
     * missing leader id gives false.
     */
    private boolean isCurrentUserGroupLeader(@Nullable BookDetailResp data) {
        if (data == null || data.getLeaderUserId() == null) {
            return false;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            return false;
        }
        return LoginManager.getInstance().isCurrentUser(String.valueOf(data.getLeaderUserId()));
    }

    private void loadInitialWatchPage(@Nullable List<BookPageNos> noList) {
        // 有页码时切到封面页（找不到封面则切到第一页）；没有页码且允许编辑时进入创作。
        if (noList != null && !noList.isEmpty()) {
            int coverIndex = PageNoUtils.indexOfCover(noList);
            // Shows loading through the one-argument overload.
            switchToPageAtIndex(coverIndex >= 0 ? coverIndex : 0);
        } else if (isEditEntryEnabled()) {
            enterCreation();
        }
    }

    /**
     * Example: index 0 of 3 gives previous false, next true; index 2 of 3 gives next false; size 0
     * gives both false.
     */
    private void updatePageNavigationState(int index, int size) {
        canGoPreviousPageLiveData.setValue(index > 0);
        canGoNextPageLiveData.setValue(size > 0 && index < size - 1);
    }

    // ==================== 页面数据更新（自动计算 pageNo 和切换状态）====================

    public void updatePageData(BookPageDetailResp page) {
        // Stores and publishes the page even when it is null. The page number is taken from the
        // page, but the index, navigation and title change only when the number and type are found
        // in the list; otherwise they keep their old values.
        this.currentPage = page;
        if (page != null && page.getPageNo() != null) {
            currentPageNoLiveData.setValue(page.getPageNo());
            List<BookPageNos> noList = editPageNosLiveData.getValue();
            int index = PageNoUtils.indexOfPageNoAndType(noList, page.getPageNo(), page.getPageType());
            if (index >= 0) {
                currentPageIndexLiveData.setValue(index);
                updatePageNavigationState(index, noList != null ? noList.size() : 0);
                currentPageTitleLiveData.setValue(PageNoUtils.describePage(PageNoUtils.pageAt(noList, index)));
            }
        }
        pageLiveData.setValue(page);
    }

    /**
     * Like updatePageData, with the type fixed at 3 for the lookup.
     */
    public void updateFooterPageData(BookFooterPageDetailResp footerPage) {
        this.currentFooterPage = footerPage;
        if (footerPage != null && footerPage.getPageNo() != null) {
            currentPageNoLiveData.setValue(footerPage.getPageNo());
            List<BookPageNos> noList = editPageNosLiveData.getValue();
            int index = PageNoUtils.indexOfPageNoAndType(
                    noList,
                    footerPage.getPageNo(),
                    3
            );
            if (index >= 0) {
                currentPageIndexLiveData.setValue(index);
                updatePageNavigationState(index, noList != null ? noList.size() : 0);
                currentPageTitleLiveData.setValue(PageNoUtils.describePage(PageNoUtils.pageAt(noList, index)));
            }
        }
        footerPageLiveData.setValue(footerPage);
    }

    // ==================== 修改状态（业务逻辑）====================

    public void markDirty(boolean dirty) {
        dirtyLiveData.setValue(dirty);
    }

    /**
     * A null value counts as clean.
     */
    public boolean isDirty() {
        Boolean dirty = dirtyLiveData.getValue();
        return dirty != null && dirty;
    }

    public boolean isEditingLocked() {
        return editingLocked;
    }

    public boolean isPageActionSubmitting() {
        return pageActionSubmitting;
    }

    /**
     * Restores from the footer snapshot if one exists, else from the page snapshot, always as a
     * fresh copy. LiveData is pushed only when there were unsaved changes, because a clean view
     * already shows that content. The dirty flag and both snapshots are then cleared; the edit
     * lock is left alone, so exitEdit is still needed.
     */
    public void discardEditChanges() {
        boolean wasDirty = isDirty();
        if (editSnapshotFooterPage != null) {
            currentFooterPage = copyFooterPage(editSnapshotFooterPage);
            if (wasDirty) {
                footerPageLiveData.setValue(currentFooterPage);
            }
        } else if (editSnapshotPage != null) {
            currentPage = copyPage(editSnapshotPage);
            if (wasDirty) {
                pageLiveData.setValue(currentPage);
            }
        }
        markDirty(false);
        clearEditSnapshot();
    }

    // ==================== 权限判断 ====================

    public boolean isEditEntryEnabled() {
        // The one check on pageStatus; every edit and creation gate that tests pageStatus goes
        // through here.
        return pageStatus == PAGE_STATUS_WATCH_WITH_EDIT;
    }

    public boolean isCurrentUserGroupLeader() {
        return currentUserIsGroupLeader;
    }

    /**
     * 组长可编辑全部页面；非组长按接口可编辑列表判断
     */
    public boolean canEditCurrentPage() {
        // Order matters: a leader is still refused when edit entry is off.
        if (!isEditEntryEnabled()) {
            return false;
        }
        if (isCurrentUserGroupLeader()) {
            return true;
        }
        // 当前页是否在可编辑页列表中（enabledEditPageNosLiveData）
        return isCurrentPageInEnabledEditList();
    }

    /**
     * Uses the page at the current index, so it depends on currentPageIndexLiveData matching the
     * selected page.
     */
    private boolean isCurrentPageInEnabledEditList() {
        BookPageNos currentPageInfo = getCurrentPageInfo();
        if (currentPageInfo == null) {
            return false;
        }
        return PageNoUtils.containsPage(currentPageInfo, enabledEditPageNosLiveData.getValue());
    }

    /**
     * Call after anything changes the index, the page list, the editable list or the leader flag.
     */
    private void refreshCanEditCurrentPage() {
        canEditCurrentPageLiveData.setValue(canEditCurrentPage());
    }

    // ==================== 页码查询（直接从 editPageNosLiveData 获取，头页/尾页自动识别）====================

    public Long getBookId() {
        return bookId;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    public int getCurrentCanvasWidth() {
        return currentCanvasWidth;
    }

    public int getCurrentCanvasHeight() {
        return currentCanvasHeight;
    }

    public BookPageDetailResp getCurrentPage() {
        return currentPage;
    }

    public @Nullable BookFooterPageDetailResp getCurrentFooterPage() {
        return currentFooterPage;
    }

    /**
     * Null until book detail has loaded.
     */
    public @Nullable Long getGroupId() {
        BookDetailResp book = bookDetailLiveData.getValue();
        return book != null ? book.getGroupId() : null;
    }

    /**
     * A null index reads as 0; the result depends on PageNoUtils.pageAt for the list and index.
     */
    public @Nullable BookPageNos getCurrentPageInfo() {
        List<BookPageNos> noList = editPageNosLiveData.getValue();
        Integer index = currentPageIndexLiveData.getValue();
        return PageNoUtils.pageAt(noList, index != null ? index : 0);
    }

    /**
     * 判断当前页是否为尾页
     */
    public boolean isCurrentFooterPage() {
        // Decided by the page list entry at the current index, not by which detail object is
        // stored.
        BookPageNos page = getCurrentPageInfo();
        return page != null && page.getPageType() != null
                && page.getPageType().intValue() == 3;
    }

    // ==================== 页面切换事件 ====================

    public void changeFragment(int position) {
        changeFragmentLiveData.setValue(position);
    }

    // ==================== 刷新当前页 ====================

    public void reloadCurrentPage() {
        // Both loaders show loading here; if no page number is selected, the normal loader drops
        // the response.
        if (isCurrentFooterPage()) {
            loadFooterPageDetail(currentPageNoLiveData.getValue());
        } else {
            loadPageDetail(currentPageNoLiveData.getValue());
        }
    }

    // ==================== 保存操作（所有接口触发都由 ViewModel 统一管理）====================

    private void saveDraftInternal(@Nullable BookPageDetailResp page, @Nullable ActionCallback callback, @Nullable String successMessage) {
        // Checks the page and book, then takes the page-action guard. It converts the page to a
        // request on a cached-pool thread and sends it. On success the saved page becomes
        // currentPage, and its copy replaces the snapshot, so a later discard goes back to the
        // last save rather than to the state before editing.
        if (page == null || bookId == null || bookId <= 0L) {
            notifyFailed(callback, "保存失败");
            return;
        }
        // When the guard refuses, the callback has already been told.
        if (!tryStartPageAction(callback)) {
            return;
        }
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> {
            // 将页面转换为请求对象
            BookSavePageReq req = EditorTextState.toSavePageReq(page);
            ApiServices.getUserService().savePageDraft(req)
                    .enqueue(new ResultCallBack<Object>() {
                        @Override
                        public void onResult(ApiResult<Object> result) {
                            // Released before either branch, so a failed save does not block later
                            // actions.
                            finishPageAction();
                            if (result != null && result.isSuccess()) {
                                currentPage = page;
                                editSnapshotPage = copyPage(page);
                                // The footer snapshot is dropped so discardEditChanges falls
                                // through to the page snapshot.
                                editSnapshotFooterPage = null;
                                markDirty(false);
                                postMessage(successMessage);
                                // 保存成功后静默刷新草稿页
                                refreshDraftPageSilently(page);
                                notifySuccess(callback);
                            } else {
                                notifyFailed(callback, result != null ? result.getMessage() : "保存失败");
                            }
                        }
                    });
        });
    }

    /**
     * Footer version of saveDraftInternal; it converts through PageFooterConverter on the calling
     * thread and keeps only a footer snapshot after success.
     */
    private void saveFooterPageInternal(@Nullable BookFooterPageDetailResp footerPage,
                                        @Nullable ActionCallback callback,
                                        @Nullable String successMessage) {
        if (footerPage == null || bookId == null || bookId <= 0L) {
            notifyFailed(callback, "保存失败");
            return;
        }
        if (!tryStartPageAction(callback)) {
            return;
        }
        BookSavePageReq req = PageFooterConverter.toSaveReq(footerPage);
        ApiServices.getUserService().savePageDraft(req)
                .enqueue(new ResultCallBack<Object>() {
                    @Override
                    public void onResult(ApiResult<Object> result) {
                        finishPageAction();
                        if (result != null && result.isSuccess()) {
                            currentFooterPage = footerPage;
                            editSnapshotFooterPage = copyFooterPage(footerPage);
                            editSnapshotPage = null;
                            markDirty(false);
                            postMessage(successMessage);
                            // Replaces only currentFooterPage, not the shown LiveData.
                            refreshFooterPageSilently(footerPage);
                            notifySuccess(callback);
                        } else {
                            notifyFailed(callback, result != null ? result.getMessage() : "保存失败");
                        }
                    }
                });
    }

    /**
     * 手动保存草稿。
     */
    public void saveDraft(@Nullable BookPageDetailResp page, @Nullable ActionCallback callback) {
        // The manual and automatic variants differ only in the success message posted.
        saveDraftInternal(page, callback, "草稿已保存");
    }

    /**
     * 保存尾页草稿（与 {@link #saveDraft} 对齐）。
     */
    public void saveFooterPage(@Nullable BookFooterPageDetailResp footerPage,
                               @Nullable ActionCallback callback) {
        saveFooterPageInternal(footerPage, callback, "草稿已保存");
    }

    /**
     * 自动保存草稿。
     */
    public void autoSaveDraft(@Nullable BookPageDetailResp page, @Nullable ActionCallback callback) {
        // Shares the page-action guard, so an auto-save while another action is pending fails with
        // the "processing" message.
        saveDraftInternal(page, callback, "自动保存成功");
    }

    public void autoSaveFooterPage(@Nullable BookFooterPageDetailResp footerPage,
                                   @Nullable ActionCallback callback) {
        saveFooterPageInternal(footerPage, callback, "自动保存成功");
    }

    /**
     * 发布普通页。
     */
    public void publishPage(@Nullable BookPageDetailResp page, @Nullable ActionCallback callback) {
        // Same flow as saveDraftInternal but publishes, posts a fixed success message and
        // refreshes from the published page detail.
        if (page == null || bookId == null || bookId <= 0L) {
            notifyFailed(callback, "发布失败");
            return;
        }
        if (!tryStartPageAction(callback)) {
            return;
        }
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> {
            BookPublishPageReq req = EditorTextState.toPublishPageReq(page);
            ApiServices.getUserService().publishBookPage(req)
                    .enqueue(new ResultCallBack<Object>() {
                        @Override
                        public void onResult(ApiResult<Object> result) {
                            finishPageAction();
                            if (result != null && result.isSuccess()) {
                                currentPage = page;
                                editSnapshotPage = copyPage(page);
                                editSnapshotFooterPage = null;
                                markDirty(false);
                                postMessage("发布成功");
                                // Reloads the published version into currentPage without touching
                                // pageLiveData.
                                refreshPublishedPageSilently(page);
                                notifySuccess(callback);
                            } else {
                                notifyFailed(callback, result != null ? result.getMessage() : "发布失败");
                            }
                        }
                    });
        });
    }

    /**
     * 发布尾页。
     */
    public void publishFooterPage(@Nullable BookFooterPageDetailResp footerPage, @Nullable ActionCallback callback) {
        // Footer publish; conversion runs on the calling thread, as in saveFooterPageInternal.
        if (footerPage == null || bookId == null || bookId <= 0L) {
            notifyFailed(callback, "发布失败");
            return;
        }
        if (!tryStartPageAction(callback)) {
            return;
        }
        BookPublishPageReq req = PageFooterConverter.toPublishReq(footerPage);
        ApiServices.getUserService().publishBookPage(req)
                .enqueue(new ResultCallBack<Object>() {
                    @Override
                    public void onResult(ApiResult<Object> result) {
                        finishPageAction();
                        if (result != null && result.isSuccess()) {
                            currentFooterPage = footerPage;
                            editSnapshotFooterPage = copyFooterPage(footerPage);
                            editSnapshotPage = null;
                            markDirty(false);
                            postMessage("发布成功");
                            refreshFooterPageSilently(footerPage);
                            notifySuccess(callback);
                        } else {
                            notifyFailed(callback, result != null ? result.getMessage() : "发布失败");
                        }
                    }
                });
    }


    /**
     * An empty or null id calls back with null and leaves templatePageLiveData alone. Otherwise
     * the result, successful or not, passes through EditorTextState.toTemplatePage with the
     * current canvas size and is both published and passed to the callback.
     */
    public void loadTemplateElements(@Nullable String templateId, @Nullable TemplateCallback callback) {
        if (templateId == null || templateId.isEmpty()) {
            if (callback != null) {
                callback.onTemplateLoaded(null);
            }
            return;
        }
        ApiServices.getUserService().getTemplateMaterials(templateId)
                .enqueue(new ResultCallBack<JsonElement>() {
                    @Override
                    public void onResult(ApiResult<JsonElement> result) {
                        // Failed requests hand null to the converter instead of skipping it.
                        BookPageDetailResp rawPage = result != null && result.isSuccess()
                                ? parseTemplatePage(result.getData())
                                : null;
                        BookPageDetailResp page = EditorTextState.toTemplatePage(rawPage, currentCanvasWidth, currentCanvasHeight);
                        templatePageLiveData.setValue(page);
                        if (callback != null) {
                            callback.onTemplateLoaded(page);
                        }
                    }
                });
    }

    /**
     * A JSON object maps to a full page; a JSON array is read as an element list and wrapped in a
     * new page. Any other JSON, or any parse exception, gives null.
     */
    @Nullable
    private BookPageDetailResp parseTemplatePage(@Nullable JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        try {
            if (data.isJsonObject()) {
                return GSON.fromJson(data, BookPageDetailResp.class);
            }
            if (data.isJsonArray()) {
                Type type = new TypeToken<List<BookPageDetailResp.Element>>() {}.getType();
                List<BookPageDetailResp.Element> elements = GSON.fromJson(data, type);
                BookPageDetailResp page = new BookPageDetailResp();
                // Array templates get the editor default size, not the current canvas size.
                page.setCanvasWidth((double) EditorTextState.defaultCanvasWidth());
                page.setCanvasHeight((double) EditorTextState.defaultCanvasHeight());
                page.setElements(elements);
                return page;
            }
        } catch (Exception ignored) {
            // 解析失败时返回 null。
        }
        return null;
    }

    // ==================== 私有方法 ====================

    /**
     * 点击编辑后保存上下文，放弃编辑时恢复。
     */
    private void captureEditSnapshot() {
        // Chooses footer or page from the page list type at the current index. A missing current
        // object gives a null snapshot, which discardEditChanges then skips.
        if (isCurrentFooterPage()) {
            editSnapshotFooterPage = copyFooterPage(currentFooterPage);
            editSnapshotPage = null;
        } else {
            editSnapshotPage = copyPage(currentPage);
            editSnapshotFooterPage = null;
        }
    }

    /**
     * Called once changes are discarded, so a later discard without a new startEdit finds no
     * snapshot.
     */
    private void clearEditSnapshot() {
        editSnapshotPage = null;
        editSnapshotFooterPage = null;
    }

    /**
     * Refetches the footer after a save or publish and replaces only currentFooterPage; no
     * LiveData update and no stale-request check.
     */
    private void refreshFooterPageSilently(@Nullable BookFooterPageDetailResp footerPage) {
        if (footerPage == null || bookId == null || bookId <= 0L) {
            return;
        }
        Integer pageNo = footerPage.getPageNo();
        if (pageNo == null) {
            return;
        }
        ApiServices.getUserService().getBookPageDetail(bookId, pageNo)
                .enqueue(new ResultCallBack<BookPageDetailResp>() {
                    @Override
                    public void onResult(ApiResult<BookPageDetailResp> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            currentFooterPage = PageFooterConverter.toFooterResp(result.getData());
                        }
                    }
                });
    }


    @Nullable
    private BookFooterPageDetailResp copyFooterPage(@Nullable BookFooterPageDetailResp footerPage) {
        // Relies on the model's own copy().
        return footerPage != null ? footerPage.copy() : null;
    }

    @Nullable
    private BookPageDetailResp copyPage(@Nullable BookPageDetailResp page) {
        if (page == null) {
            return null;
        }
        // Deep copy by a Gson round trip, so editing the live page does not change the snapshot;
        // fields Gson skips are not carried over.
        return GSON.fromJson(GSON.toJson(page), BookPageDetailResp.class);
    }

    /**
     * Allows one save or publish at a time. Example: a save is pending and publish is called, so
     * publish fails with the "processing" message. The flag stays set until finishPageAction runs
     * in the pending response.
     */
    private boolean tryStartPageAction(@Nullable ActionCallback callback) {
        if (pageActionSubmitting) {
            postMessage("正在处理中，请稍候");
            if (callback != null) {
                callback.onFailure("正在处理中，请稍候");
            }
            return false;
        }
        pageActionSubmitting = true;
        return true;
    }

    private void finishPageAction() {
        pageActionSubmitting = false;
    }

    /**
     * Null or empty messages are dropped, so failures reported with null show no toast.
     */
    private void postMessage(@Nullable String message) {
        if (message != null && !message.isEmpty()) {
            actionMessageLiveData.setValue(message);
        }
    }

    private void notifySuccess(@Nullable ActionCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Posts before calling back, and hands the callback the same, possibly null, message.
     */
    private void notifyFailed(@Nullable ActionCallback callback, @Nullable String message) {
        postMessage(message);
        if (callback != null) {
            callback.onFailure(message);
        }
    }

    /**
     * Both must hold: the sequence is still the newest and the selected page number equals the
     * requested one. Example: seq matches but the user switched from 4 to 5, so a reply for 4 is
     * dropped.
     */
    private boolean isLatestPageLoadRequest(int requestSeq, @Nullable Integer expectedPageNo) {
        if (requestSeq != pageLoadRequestSeq) {
            return false;
        }
        Integer selectedPageNo = currentPageNoLiveData.getValue();
        return expectedPageNo != null && selectedPageNo != null && expectedPageNo.equals(selectedPageNo);
    }

    /**
     * Type 3 is the footer marker used throughout this class.
     */
    private boolean isFooterPage(@Nullable BookPageNos page) {
        return page != null && page.getPageType() != null
                && page.getPageType().intValue() == 3;
    }

    /**
     * Prefers the type stored in the list entry for that number. Otherwise it goes by sign: pageNo
     * -2 gives 3, 0 gives 1, and 7 gives 2.
     */
    @Nullable
    private Integer resolvePageTypeForPageNo(@Nullable List<BookPageNos> noList, int pageNo) {
        int index = PageNoUtils.indexOfPageNo(noList, pageNo);
        BookPageNos page = PageNoUtils.pageAt(noList, index);
        if (page != null && page.getPageType() != null) {
            return page.getPageType();
        }
        if (pageNo < 0) {
            return 3;
        }
        if (pageNo == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Clears the "being edited by someone" flag on each page switch.
     */
    private void resetPageCreatingState() {
        currentPageCreatingLiveData.setValue(false);
    }

    /**
     * Re-enters creation for the saved page number and type, then updates the canvas size and
     * currentPage only. pageLiveData is not set, so the editor on screen is not reset after a
     * save.
     */
    private void refreshDraftPageSilently(@Nullable BookPageDetailResp saved) {
        if (saved == null || bookId == null || bookId <= 0L || saved.getPageNo() == null) {
            return;
        }

        ApiServices.getUserService().enterBookCreation(new EnterCreationReq(bookId, saved.getPageNo(), saved.getPageType()))
                .enqueue(new ResultCallBack<BookEnterCreationResp>() {
                    @Override
                    public void onResult(ApiResult<BookEnterCreationResp> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // 这里不通过 updatePageData 刷新，只更新 currentPage。
                            BookEnterCreationResp data = result.getData();
                            updateCurrentCanvasSize(
                                    data.getCanvasWidth(),
                                    data.getCanvasHeight());
                            currentPage = EditorTextState.toPageDetail(data, currentCanvasWidth, currentCanvasHeight);
                        }
                    }
                });
    }

    /**
     * 发布后静默刷新当前页数据。
     */
    private void refreshPublishedPageSilently(@Nullable BookPageDetailResp saved) {
        // Needs a saved page with a number; otherwise nothing is refetched.
        if (saved == null || bookId == null || bookId <= 0L || saved.getPageNo() == null) {
            return;
        }
        ApiServices.getUserService().getBookPageDetail(bookId, saved.getPageNo())
                .enqueue(new ResultCallBack<BookPageDetailResp>() {
                    @Override
                    public void onResult(ApiResult<BookPageDetailResp> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            currentPage = EditorTextState.toPublishedPageDetail(
                                    result.getData(), currentCanvasWidth, currentCanvasHeight);
                        }
                    }
                });
    }

    /**
     * 以当前页码进入创作，并刷新当前页数据。
     */
    public void enterCurrentPageForEdit(@Nullable ActionCallback callback) {
        // Enters creation for the selected page, with its type resolved from the list or by sign.
        // Success updates canvas size, page data and dirty flag; failure posts the message.
        if (bookId == null || bookId <= 0L) {
            notifyFailed(callback, "进入创作失败");
            return;
        }
        Integer pageNo = currentPageNoLiveData.getValue();
        if (pageNo == null) {
            notifyFailed(callback, "进入创作失败");
            return;
        }
        Integer pageType = resolvePageTypeForPageNo(editPageNosLiveData.getValue(), pageNo);

        ApiServices.getUserService().enterBookCreation(new EnterCreationReq(bookId, pageNo, pageType))
                .enqueue(new ResultCallBack<BookEnterCreationResp>() {
                    @Override
                    public void onResult(ApiResult<BookEnterCreationResp> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            BookEnterCreationResp data = result.getData();
                            // A type-3 reply reports success without changing the canvas size, the
                            // page data or the dirty flag.
                            if (data.getPageType() != null && data.getPageType().intValue() == 3) {
                                // 尾页不更新当前页数据，直接回调成功
                                notifySuccess(callback);
                                return;
                            }
                            updateCurrentCanvasSize(
                                    data.getCanvasWidth(),
                                    data.getCanvasHeight());
                            BookPageDetailResp page = EditorTextState.toPageDetail(data, currentCanvasWidth, currentCanvasHeight);
                            // Goes through updatePageData so page number, index and title follow
                            // the returned page.
                            updatePageData(page);
                            markDirty(false);
                            notifySuccess(callback);
                        } else {
                            String msg = result != null ? result.getMessage() : "进入创作失败";
                            notifyFailed(callback, msg);
                        }
                    }
                });
    }

    private void updateCurrentCanvasSize(@Nullable Integer width, @Nullable Integer height) {
        // Missing sizes are resolved by EditorTextState's own fallback.
        currentCanvasWidth = EditorTextState.canvasWidthOrDefault(width);
        currentCanvasHeight = EditorTextState.canvasHeightOrDefault(height);
    }
}
