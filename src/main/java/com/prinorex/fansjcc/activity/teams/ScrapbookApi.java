/*
 * Wraps the scrapbook editor endpoints of the ApiServices user service as static calls. Each call
 * takes plain ids, builds the request object, subscribes with a BaseCallBack and reports back
 * through one of three small callback interfaces. Every network wrapper handles failure the same
 * way: it toasts the server message, then forwards it to onError when a callback was given, so
 * callers never need their own error toast. The page-status helpers are pure functions over the
 * list that loadAppointablePages delivers. They let a caller decide whether appointing is offered
 * before it calls appointPages or replacePages.
 */
package com.prinorex.fansjcc.activity.teams;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.ScrapbookAppointEditorReq;
import com.prinorex.fansjcc.data.request.ScrapbookDismissEditorReq;
import com.prinorex.fansjcc.data.request.ScrapbookPublishReq;
import com.prinorex.fansjcc.data.request.ScrapbookReplaceEditorPagesReq;
import com.prinorex.fansjcc.data.response.ScrapbookAppointablePageItem;
import com.prinorex.fansjcc.data.response.ScrapbookGroupBookDetailResp;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps the scrapbook editor endpoints with thin callbacks.
 */
public final class ScrapbookApi {

    /**
     * Completion signal for the write calls; onError is a default no-op, so a lambda only has to
     * implement onSuccess.
     */
    public interface ActionCallback {
        void onSuccess();

        default void onError(String message) {
        }
    }

    public interface PageListCallback {
        void onSuccess(List<ScrapbookAppointablePageItem> pages);

        default void onError(String message) {
        }
    }

    /**
     * Delivers the book id from loadBookId; only ids greater than zero ever reach onBookId.
     */
    public interface BookIdCallback {
        void onBookId(long bookId);

        default void onError(String message) {
        }
    }

    /** Dismisses the editor from a single page. */
    public static void dismissPage(long groupId, long subjectUserId, long bookId, int pageNo,
                                   @Nullable ActionCallback callback) {
        // Boxes pageNo into the nullable Integer of dismissEditor, which scopes the dismissal to
        // that one page.
        dismissEditor(groupId, subjectUserId, bookId, pageNo, callback);
    }

    public static void dismissAllPages(long groupId, long subjectUserId, long bookId,
                                       @Nullable ActionCallback callback) {
        // Passes a null page number, which is the only thing that sets this request apart from
        // dismissPage.
        dismissEditor(groupId, subjectUserId, bookId, null, callback);
    }

    public static void dismissEditor(long groupId, long subjectUserId, long bookId,
                                     @Nullable Integer pageNo, @Nullable ActionCallback callback) {
        ScrapbookDismissEditorReq req = new ScrapbookDismissEditorReq();
        req.setGroupId(groupId);
        req.setSubjectUserId(subjectUserId);
        req.setBookId(bookId);
        // A null pageNo is set on the request as is; dismissAllPages relies on that.
        req.setPageNo(pageNo);
        // The Boolean the server returns is not inspected, so any success response calls onSuccess
        // whatever its value.
        ApiServices.getUserService().dismissScrapbookEditor(req).subscribe(new BaseCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                // The toast is shown even when callback is null, so callers that pass no callback
                // still surface the server message.
                ToastUtils2.showShort(msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess3(Boolean data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Whether a page is still unappointed or more than one page is appointed.
     */
    public static boolean canAppoint(@Nullable List<ScrapbookAppointablePageItem> pages) {
        // Null and empty lists both return false before the helpers run. For statuses [0] the
        // result is true, for [2] false, and for [2, 2] true.
        if (pages == null || pages.isEmpty()) {
            return false;
        }
        return hasUnappointedPage(pages) || countAppointedPages(pages) > 1;
    }

    public static int countAppointedPages(@Nullable List<ScrapbookAppointablePageItem> pages) {
        if (pages == null) {
            return 0;
        }
        int count = 0;
        for (ScrapbookAppointablePageItem item : pages) {
            // Null items and null statuses are skipped, and the null check also keeps the Integer
            // from being unboxed when it is absent. For statuses [2, null, 2, 0] the count is 2.
            if (item != null && item.getPageStatus() != null
                    && item.getPageStatus() == 2) {
                count++;
            }
        }
        return count;
    }

    public static boolean hasUnappointedPage(@Nullable List<ScrapbookAppointablePageItem> pages) {
        if (pages == null) {
            return false;
        }
        for (ScrapbookAppointablePageItem item : pages) {
            // Stops at the first item with status 0; null items and null statuses never match.
            if (item != null && item.getPageStatus() != null
                    && item.getPageStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    public static void loadBookId(long groupId, @Nullable BookIdCallback callback) {
        ApiServices.getUserService().getScrapbookGroupBookDetail(groupId).subscribe(new BaseCallBack<ScrapbookGroupBookDetailResp>() {

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess3(ScrapbookGroupBookDetailResp data) {
                // A null response, a null id and any id of zero or below all collapse into the
                // check below, which turns them into an error.
                long bookId = data != null && data.getBookId() != null ? data.getBookId() : 0L;
                if (bookId <= 0L) {
                    if (callback != null) {
                        // This path calls onError with an empty message and shows no toast, unlike
                        // a network failure.
                        callback.onError("");
                    }
                    return;
                }
                if (callback != null) {
                    callback.onBookId(bookId);
                }
            }
        });
    }

    public static void loadAppointablePages(long groupId, long subjectUserId, long bookId,
                                            @Nullable PageListCallback callback) {
        ApiServices.getUserService().getScrapbookAppointablePages(groupId, subjectUserId, bookId)
                .subscribe(new BaseCallBack<List<ScrapbookAppointablePageItem>>() {

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils2.showShort(msg);
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess3(List<ScrapbookAppointablePageItem> data) {
                        if (callback != null) {
                            // A null list is replaced by a new empty list, so onSuccess never
                            // receives null.
                            callback.onSuccess(data != null ? data : new ArrayList<>());
                        }
                    }
                });
    }

    public static void appointPages(long groupId, long subjectUserId, long bookId,
                                    List<Integer> pageNos, @Nullable ActionCallback callback) {
        ScrapbookAppointEditorReq req = new ScrapbookAppointEditorReq();
        req.setGroupId(groupId);
        req.setSubjectUserId(subjectUserId);
        req.setBookId(bookId);
        // The list is handed to the request as given; singletonPageList builds the one-page case.
        req.setPageNos(pageNos);
        ApiServices.getUserService().appointScrapbookEditor(req).subscribe(new BaseCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess3(Boolean data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static void replacePages(long groupId, long subjectUserId, long bookId,
                                    List<Integer> pageNos, @Nullable ActionCallback callback) {
        // Sets the same fields as appointPages but sends them to the replace endpoint, so the two
        // methods differ only in which service call receives the page list.
        ScrapbookReplaceEditorPagesReq req = new ScrapbookReplaceEditorPagesReq();
        req.setGroupId(groupId);
        req.setSubjectUserId(subjectUserId);
        req.setBookId(bookId);
        req.setPageNos(pageNos);
        ApiServices.getUserService().replaceScrapbookEditorPages(req).subscribe(new BaseCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess3(Boolean data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static void publish(long groupId, long subjectUserId, boolean publish,
                               @Nullable ActionCallback callback) {
        // The flag travels as an int: true becomes 1 and false becomes 0.
        ScrapbookPublishReq req = new ScrapbookPublishReq(groupId, subjectUserId, publish ? 1 : 0);
        ApiServices.getUserService().publishScrapbook(req).subscribe(new BaseCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess3(Boolean data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static List<Integer> singletonPageList(int pageNo) {
        // Collections.singletonList returns an immutable list, so callers must not add to or
        // remove from the result.
        return Collections.singletonList(pageNo);
    }
}
