/*
 * Uploads a list of files one after another to OSS and collects the per-file results. startUpload
 * or startShopUpload stores the listener and moves to a pooled thread, where listener.checkBatch
 * may stop the batch; otherwise an OSS sign is requested, and the sign callback resets state and
 * starts the matching sequential chain. Each item's callback goes through relayResult or
 * relayError to checkCompletion, which reports progress and, once completed reaches total, sorts
 * the results and hands them to the auditor or to listener.onSuccess. Counters and lists are per
 * instance, so an uploader runs one batch at a time.
 */
package com.prinorex.fansjcc.upload;

import android.content.Context;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.AuditFileBatchResponse;
import com.prinorex.fansjcc.data.response.GetOssShopSignResponse;
import com.prinorex.fansjcc.data.response.GetOssSignResponse;
import com.prinorex.fansjcc.session.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BatchUploader<T> {
    /**
     * Set by the start methods and read by checkCompletion; while it is null a batch reports no
     * progress and never finishes.
     */
    public UploadListener<T> listener;
    /**
     * File count of the running batch, set by the sign callback before any upload starts; both
     * continuation and completion are measured against it.
     */
    public final AtomicInteger total;
    /**
     * Counts finished items, successful or failed.
     */
    public final AtomicInteger completed;
    public final AtomicInteger successCount;

    /**
     * Holds successful item results only, in arrival order until checkCompletion sorts them by
     * index; synchronized so item callbacks on any thread can add to it.
     */
    public final List<ItemUploader.UploadItem> results;
    public final List<AuditFileBatchResponse> responses;
    /**
     * When null, the sorted results themselves are passed to listener.onSuccess.
     */
    public AuditCallback<T> auditor;

    public BatchUploader(AuditCallback<T> auditor) {
        this.total = new AtomicInteger(0);
        this.completed = new AtomicInteger(0);
        this.successCount = new AtomicInteger(0);
        this.results = Collections.synchronizedList(new ArrayList<>());
        this.responses = Collections.synchronizedList(new ArrayList<>());
        this.auditor = auditor;
    }

    /**
     * Classifies by case-sensitive suffix, and anything other than .mp4 or .mov counts as image;
     * e.g. clip.mp4 gives video, but clip.MP4 gives image.
     */
    public static String getFileType(File file) {
        String name = file.getName();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".heic") || name.endsWith(".heif") || name.endsWith(".webp") || name.endsWith(".svg")) {
            return "image";
        } else {
            return name.endsWith(".mp4") || name.endsWith(".mov") ? "video" : "image";
        }
    }

    /**
     * With a null listener nothing starts, not even the sign request.
     */
    public void startUpload(final Context context, final List<File> fileList, final UploadListener<T> listener) {
        this.listener = listener;
        if (listener != null) {
            ThreadPoolManager.getInstance().executeOnCachedPool(() -> BatchUploader.this.prepareSignUpload(listener, fileList, context));
        }
    }


    public final void prepareSignUpload(final UploadListener<T> listener, final List<File> files, final Context context) {
        // Runs on the pooled thread; a null result counts as passing the check.
        OssBatchUpdateCheckResult summary = listener.checkBatch(files);
        if (summary != null && !summary.isSuccess()) {
            // A failed check ends the batch here: no sign is requested, and onError runs on the
            // main thread.
            ThreadPoolManager.getInstance().postToMainThread(() -> BatchUploader.reportCheckFailure(listener, summary));
            return;
        }
        // 先请求OSS签名：成功后再用拿到的签名发起上传
        ApiServices.getUserService().getOssSign().enqueue(new OssSignCallback(this, files, listener, context));
    }

    public static void reportCheckFailure(UploadListener listener, OssBatchUpdateCheckResult summary) {
        listener.onError(summary.getCode(), summary.getMessage());
    }

    public final void uploadSequentially(final Context context, final GetOssSignResponse sign, final List<File> fileList) {
        // The next file starts only from the previous file's callback. File i carries index i so
        // results can be sorted later. With an empty list nothing is uploaded and checkCompletion
        // never runs, so the listener gets no onSuccess.
        final int[] nextIndex = {0};
        final Runnable[] nextTask = new Runnable[1];
        nextTask[0] = new Runnable() {

            @Override
            public void run() {
                // Guards against reading past the list; normally the completed-versus-total check
                // in the callbacks stops the chain first.
                if (nextIndex[0] >= fileList.size()) {
                    return;
                }
                int i = nextIndex[0];
                nextIndex[0] = i + 1;
                File file = fileList.get(i);
                try {
                    ItemUploader.uploadItem(context, sign, i, file, new ItemUploader.UploadCallback<ItemUploader.UploadItem>() {

                        @Override
                        public void onError(int code, String message, ItemUploader.UploadItem result) {
                            relayError(BatchUploader.this, code, message);
                            // completed was already raised by relayError, so with 3 files the
                            // check after the third sees 3 < 3 as false and the chain stops.
                            if (getCompleted(BatchUploader.this).get() < getTotal(BatchUploader.this).get()) {
                                nextTask[0].run();
                            }
                        }

                        @Override
                        public void onSuccess(ItemUploader.UploadItem result) {
                            relayResult(BatchUploader.this, result);
                            if (getCompleted(BatchUploader.this).get() < getTotal(BatchUploader.this).get()) {
                                nextTask[0].run();
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while starting an item counts as a failure with code -1,
                    // so the chain still moves on to the next file.
                    relayError(BatchUploader.this, -1, e.getMessage());
                    e.printStackTrace();
                    if (getCompleted(BatchUploader.this).get() < getTotal(BatchUploader.this).get()) {
                        nextTask[0].run();
                    }
                }
            }
        };
        nextTask[0].run();
    }

    // Counts a finished item; once all are done, the results are sorted by index and passed on.
    public final void checkCompletion() {
        // Incremented before reporting so the progress call already includes this item.
        this.completed.incrementAndGet();
        if (this.listener != null) {
            this.listener.onProgress(this.total.get(), this.completed.get(), this.successCount.get());
        }

        // Finishes on the call where the counts become equal, e.g. total 3 and the third finished
        // item; failed items count too, so results can hold fewer than total entries.
        if (this.completed.get() == this.total.get() && this.listener != null) {
            // Sorting restores file order, e.g. results for indexes 2 and 0 become 0, 2; indexes
            // of failed files are simply absent.
            Collections.sort(this.results, (r1, r2) -> compareResultIndex(r1, r2));

            AuditCallback<T> localAuditor = this.auditor;
            if (localAuditor == null) {
                // Unchecked cast: without an auditor, T has to be a list of UploadItem for the
                // listener to receive the type it expects.
                this.listener.onSuccess((T) this.results);
            } else {
                // From here the auditor does the reporting; in this branch checkCompletion calls
                // neither onSuccess nor onError itself.
                localAuditor.audit(this.results, this.listener);
            }
        }
    }

    /**
     * Same chain as uploadSequentially, using the shop sign and ItemUploader.uploadShopItem, with
     * the same stop rule and the same -1 code on exceptions.
     */
    public final void uploadShopSequentially(final Context context, final GetOssShopSignResponse sign, final List<File> fileList) {
        final int[] nextIndex = {0};
        final Runnable[] nextTask = new Runnable[1];
        nextTask[0] = new Runnable() {

            @Override
            public void run() {
                if (nextIndex[0] >= fileList.size()) {
                    return;
                }
                int i = nextIndex[0];
                nextIndex[0] = i + 1;
                File file = fileList.get(i);
                try {
                    ItemUploader.uploadShopItem(context, sign, i, file, new ItemUploader.UploadCallback<ItemUploader.UploadItem>() {

                        @Override
                        public void onError(int code, String message, ItemUploader.UploadItem result) {
                            relayError(BatchUploader.this, code, message);
                            if (getCompleted(BatchUploader.this).get() < getTotal(BatchUploader.this).get()) {
                                nextTask[0].run();
                            }
                        }

                        @Override
                        public void onSuccess(ItemUploader.UploadItem result) {
                            relayResult(BatchUploader.this, result);
                            if (getCompleted(BatchUploader.this).get() < getTotal(BatchUploader.this).get()) {
                                nextTask[0].run();
                            }
                        }
                    });
                } catch (Exception e) {
                    relayError(BatchUploader.this, -1, e.getMessage());
                    e.printStackTrace();
                    if (getCompleted(BatchUploader.this).get() < getTotal(BatchUploader.this).get()) {
                        nextTask[0].run();
                    }
                }
            }
        };
        nextTask[0].run();
    }

    public static void reportShopCheckFailure(UploadListener listener, OssBatchUpdateCheckResult summary) {
        listener.onError(summary.getCode(), summary.getMessage());
    }

    /**
     * The result is counted and stored before checkCompletion, so the final call already sees it
     * in results and successCount.
     */
    public final void onItemSucceeded(ItemUploader.UploadItem result) {
        this.successCount.incrementAndGet();
        this.results.add(result);
        checkCompletion();
    }

    /**
     * The code and message are not passed on; a failed item only advances the completed count.
     */
    public final void onItemFailed(int code, String message) {
        checkCompletion();
    }

    /**
     * Shop counterpart of startUpload: the same null-listener rule applies, but the pooled task
     * requests the shop sign.
     */
    public void startShopUpload(final Context context, final List<File> fileList, final UploadListener<T> listener) {
        this.listener = listener;
        if (listener != null) {
            ThreadPoolManager.getInstance().executeOnCachedPool(() -> BatchUploader.this.prepareShopSignUpload(listener, fileList, context));
        }
    }

    public final void prepareShopSignUpload(final UploadListener<T> listener, final List<File> files, final Context context) {
        // As in prepareSignUpload, a null result passes, and a failed one is reported on the main
        // thread without requesting a sign.
        OssBatchUpdateCheckResult summary = listener.checkBatch(files);
        if (summary != null && !summary.isSuccess()) {
            ThreadPoolManager.getInstance().postToMainThread(() -> BatchUploader.reportShopCheckFailure(listener, summary));
            return;
        }
        // 先请求OSS签名：成功后再用拿到的签名发起上传
        ApiServices.getUserService().getOssShopSign().enqueue(new ShopSignCallback(this, files, listener, context));
    }

    /**
     * Orders by ascending index; used by the sort in checkCompletion.
     */
    public static int compareResultIndex(ItemUploader.UploadItem r1, ItemUploader.UploadItem r2) {
        return r1.getIndex() - r2.getIndex();
    }

    /**
     * This static wrapper and the accessors below are how OssSignCallback and ShopSignCallback
     * reach the uploader's counters, lists and upload chains.
     */
    public static void uploadWithShopSign(BatchUploader<?> uploader, Context context, GetOssShopSignResponse sign, List<File> fileList) {
        uploader.uploadShopSequentially(context, sign, fileList);
    }

    public static void relayError(BatchUploader batchUploader, int code, String message) {
        batchUploader.onItemFailed(code, message);
    }

    public static void relayResult(BatchUploader batchUploader, ItemUploader.UploadItem result) {
        batchUploader.onItemSucceeded(result);
    }

    public static void uploadWithSign(BatchUploader<?> uploader, Context context, GetOssSignResponse sign, List<File> fileList) {
        uploader.uploadSequentially(context, sign, fileList);
    }

    public static AtomicInteger getCompleted(BatchUploader<?> uploader) {
        return uploader.completed;
    }

    public static List getResponses(BatchUploader<?> uploader) {
        return uploader.responses;
    }

    public static AtomicInteger getSuccessCount(BatchUploader<?> uploader) {
        return uploader.successCount;
    }

    public static AtomicInteger getTotal(BatchUploader<?> uploader) {
        return uploader.total;
    }

    public static List getResults(BatchUploader batchUploader) {
        return batchUploader.results;
    }

    /**
     * Known suffixes are matched first; any other path yields the text after its last dot, e.g.
     * a/b.webp gives webp, and a null path or one without a dot yields an empty string.
     */
    public static String getFileFormat(String path) {
        if (path != null) {
            if (path.endsWith(".jpg")) {
                return "jpg";
            }
            if (path.endsWith(".jpeg")) {
                return "jpeg";
            }
            if (path.endsWith(".png")) {
                return "png";
            }
            if (path.endsWith(".gif")) {
                return "gif";
            }
            if (path.endsWith(".mp4")) {
                return "mp4";
            }
            if (path.endsWith(".mov")) {
                return "mov";
            }
            int lastIndexOf = path.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                return path.substring(lastIndexOf + 1);
            }
        }
        return "";
    }

    /**
     * checkBatch runs on the pooled thread before the sign request; onProgress follows the reset
     * and each finished item; onSuccess receives either the sorted results or what the auditor
     * reports.
     */
    public interface UploadListener<T> {
        void onError(int code, String message);

        OssBatchUpdateCheckResult checkBatch(List<File> fileList);

        void onSuccess(T result);

        void onProgress(int total, int completed, int successCount);
    }
}
