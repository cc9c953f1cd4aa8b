/*
 * Runs the two network flows of the cutout screen and publishes their state through
 * MutableLiveData fields. bind stores the ids and the source file. requestPortrait decodes and
 * compresses that file on a pooled thread, then returns to the main thread to upload it with
 * BatchUploader, sends the first returned URL to the segment API, and downloads the result image
 * on a pooled thread before posting the File. Every portrait failure goes through
 * finishPortraitFailure, which clears the result, ends loading and raises the failure flag.
 * saveExclusive uploads an edited file and submits its URL as an asset, with the saving flag
 * blocking overlapping saves until success or failSave.
 */
package com.prinorex.fansjcc.activity.heart_note.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseViewModel;
import com.dataeye.design.utils.SDBitmapCompressor;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.request.SegmentPortraitReq;
import com.prinorex.fansjcc.data.request.UploadExclusiveAssetReq;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.data.response.PortraitSegmentQuotaResp;
import com.prinorex.fansjcc.data.response.SegmentPortraitResp;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.session.ThreadPoolManager;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * 抠图 Activity 的 ViewModel：
 * <p>职责：上传原图（压缩到 ≤ 5MB）→ 人像分割接口返回抠图结果 URL →
 * 从 URL 下载为本地 File；保存时上传本地文件并提交为专属素材。</p>
 */
public class HeartNoteCutoutViewModel extends BaseViewModel {

    /**
     * &lt;= 5MB
     */
    private static final int COMPRESS_MAX_KB = 5 * 1024;

    /**
     * The same 5 MB limit as COMPRESS_MAX_KB, expressed in bytes (5,242,880). It is used to
     * re-check the compressor's output file directly.
     */
    private static final long MAX_BYTES = 5L * 1024 * 1024;

    /**
     * Passed as the output file name to the compressor; it is the same name on every request.
     */
    private static final String PORTRAIT_SRC_NAME = "portrait_src.jpg";

    /**
     * setValue is used on these fields throughout, and it must be called on the main thread. That
     * is why the background steps post back with postToMainThread before touching them.
     */
    public MutableLiveData<PortraitSegmentQuotaResp> quotaLiveData = new MutableLiveData<>();
    public MutableLiveData<String> toastLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<File> portraitFileLiveData = new MutableLiveData<>();
    /**
     * In this class it is only ever set to true, once per failed portrait attempt.
     */
    public MutableLiveData<Boolean> portraitFailedLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> savedLiveData = new MutableLiveData<>();

    /**
     * bookId and groupId are required by saveExclusive and are passed, possibly null, to the
     * segment request. originalFile is read only by requestPortrait.
     */
    @Nullable
    private Long bookId;
    @Nullable
    private Long groupId;
    @Nullable
    private File originalFile;

    private boolean saving;
    /**
     * Set to true only after a downloaded result file is non-empty. It is cleared by
     * clearPortraitResult and by every portrait failure.
     */
    private boolean hasPortraitResult;

    public boolean hasPortraitResult() {
        return hasPortraitResult;
    }

    public boolean isSaving() {
        return saving;
    }

    /**
     * @param bookId        所属对象 id
     * @param groupId       所属对象组 id
     * @param originalFile  原图本地文件
     */
    public void bind(@Nullable Long bookId, @Nullable Long groupId, @Nullable File originalFile) {
        // Overwrites the previous binding without touching any result or loading state already
        // published.
        this.bookId = bookId;
        this.groupId = groupId;
        this.originalFile = originalFile;
    }

    public void loadQuota() {
        ApiServices.getUserService().getPortraitSegmentQuota()
                .enqueue(new ResultCallBack<PortraitSegmentQuotaResp>() {
                    @Override
                    public void onResult(ApiResult<PortraitSegmentQuotaResp> result) {
                        // Publishes the quota only for a successful result with data. Otherwise it
                        // shows the server message, or a fixed text when there is no result at
                        // all.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            quotaLiveData.setValue(result.getData());
                        } else {
                            toastLiveData.setValue(result != null
                                    ? result.getMessage() : "加载失败");
                        }
                    }
                });
    }

    /**
     * 触发抠图：① 压缩并上传原图 → ② 调 segment 拿结果 URL → ③ 下载为本地 File。
     */
    public void requestPortrait() {
        // A second call while a request is running is ignored. The loading flag is set
        // synchronously below, before any background work starts.
        if (Boolean.TRUE.equals(loadingLiveData.getValue())) {
            return;
        }
        File src = originalFile;
        Context context = RApplication.getAppContext();
        // A missing file, a file that no longer exists, or a missing app context all end the
        // attempt at once with the compression-failure toast.
        if (src == null || !src.exists() || context == null) {
            finishPortraitFailure("图片过大，压缩失败");
            return;
        }
        loadingLiveData.setValue(true);
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> {
            // 1) 压缩原图
            Bitmap bitmap = null;
            File compressed = null;
            try {
                // Decoding and compression run on a pooled thread because both read and write
                // whole image files.
                bitmap = BitmapFactory.decodeFile(src.getAbsolutePath());
                if (bitmap != null) {
                    compressed = SDBitmapCompressor.compressToFile(
                            context, bitmap, PORTRAIT_SRC_NAME, COMPRESS_MAX_KB);
                }
            } catch (Exception e) {
                // Any exception during decode or compression is treated the same as a null result,
                // which leads to the compression failure below.
                compressed = null;
            } finally {
                // The decoded bitmap is only needed to produce the compressed file, so it is
                // recycled on both the success and the failure path.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            // Rejects a missing output and also any output still above 5,242,880 bytes, whatever
            // the compressor returned.
            if (compressed == null || !compressed.exists() || compressed.length() > MAX_BYTES) {
                ThreadPoolManager.getInstance().postToMainThread(() -> failCompress());
                return;
            }
            // 2) 上传压缩后的原图
            File upload = compressed;
            // Returns to the main thread before starting the upload, so the upload callbacks and
            // the LiveData updates they make begin from there.
            ThreadPoolManager.getInstance().postToMainThread(
                    () -> uploadOriginalThenSegment(context, upload));
        });
    }

    /**
     * 上传原图（压缩后）拿到可访问的 URL，再调 segment 接口。
     */
    private void uploadOriginalThenSegment(Context context, File original) {
        new BatchUploader<List<OssData>>(new FileAuditorWithReview())
                .startUpload(context, Collections.singletonList(original),
                        new BatchUploader.UploadListener<List<OssData>>() {
                            @Override
                            public OssBatchUpdateCheckResult checkBatch(List<File> list) {
                                // No batch check is supplied for this single-file upload, and the
                                // progress callback below ignores its counts.
                                return null;
                            }

                            @Override
                            public void onProgress(int total, int completed, int successCount) {
                            }

                            @Override
                            public void onSuccess(List<OssData> ossDataList) {
                                String url = firstUrl(ossDataList);
                                if (TextUtils.isEmpty(url)) {
                                    // An upload without a usable URL ends the attempt with no
                                    // toast, but it still resets loading and raises the failure
                                    // flag.
                                    finishPortraitFailure(null);
                                    return;
                                }
                                segmentPortrait(url);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                finishPortraitFailure(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                            }
                        });
    }

    /**
     * 结果图 url 下载为本地文件。
     */
    private void downloadResult(String segmentResultUrl) {
        Context context = RApplication.getAppContext();
        ThreadPoolManager.getInstance().executeOnCachedPool(() -> {
            // Blocking network and file IO, kept on the pool. The result is handed to the main
            // thread in the next step.
            File result = downloadToExternal(context, segmentResultUrl);
            ThreadPoolManager.getInstance().postToMainThread(() -> {
                // Only an existing, non-empty file counts as success. In that case the result flag
                // and the file are published before loading is switched off.
                if (result != null && result.exists() && result.length() > 0) {
                    hasPortraitResult = true;
                    portraitFileLiveData.setValue(result);
                    loadingLiveData.setValue(false);
                } else {
                    failPortrait();
                }
            });
        });
    }

    /**
     * Clears both the flag and the published file, so observers receive null.
     */
    public void clearPortraitResult() {
        hasPortraitResult = false;
        portraitFileLiveData.setValue(null);
    }

    private void segmentPortrait(String uploadedUrl) {
        // Argument order here is URL, groupId, bookId, which differs from the bookId-first order
        // of UploadExclusiveAssetReq.
        SegmentPortraitReq req = new SegmentPortraitReq(uploadedUrl, groupId, bookId);
        ApiServices.getUserService().segmentPortrait(req).enqueue(new ResultCallBack<SegmentPortraitResp>() {
            @Override
            public void onResult(ApiResult<SegmentPortraitResp> result) {
                String resultUrl = null;
                if (result != null && result.isSuccess() && result.getData() != null) {
                    resultUrl = result.getData().getResultUrl();
                }
                // A failed call, a missing body or an empty result URL all lead to the same
                // recognition-failure path.
                if (TextUtils.isEmpty(resultUrl)) {
                    failPortrait();
                    return;
                }
                downloadResult(resultUrl);
            }
        });
    }

    private void failPortrait() {
        finishPortraitFailure("人像识别失败");
    }

    private void failCompress() {
        finishPortraitFailure("图片过大，压缩失败");
    }

    /**
     * Lets a caller send its own failure, after the file has been delivered, through the same
     * reset as an API failure, with the recognition-failure toast.
     */
    public void reportPortraitDecodeFailure() {
        finishPortraitFailure("人像识别失败");
    }

    private void finishPortraitFailure(@Nullable String toast) {
        // A null or empty message skips the toast, but the reset below always runs.
        if (!TextUtils.isEmpty(toast)) {
            toastLiveData.setValue(toast);
        }
        // The result is cleared first, then loading is switched off, then the failure flag is
        // raised, so an observer of the failure flag sees no stale result.
        clearPortraitResult();
        loadingLiveData.setValue(false);
        portraitFailedLiveData.setValue(true);
    }

    /**
     * 保存为专属素材：上传本地抠图文件拿 URL，然后提交专属素材。
     */
    public void saveExclusive(File localFile) {
        // Ignores taps while a save is still in progress.
        if (saving) {
            return;
        }
        Context context = RApplication.getAppContext();
        // Fails immediately with a toast when either id is unbound, when the context is missing,
        // or when the file is missing. In these cases saving stays false.
        if (localFile == null || !localFile.exists()
                || bookId == null || groupId == null || context == null) {
            toastLiveData.setValue("上传失败");
            return;
        }
        // Set before the upload starts. Every path of exclusiveUploadListener ends either in the
        // success branch of uploadExclusive or in failSave, and both clear it.
        saving = true;
        new BatchUploader<List<OssData>>(new FileAuditorWithReview())
                .startUpload(context, Collections.singletonList(localFile), exclusiveUploadListener());
    }

    private void uploadExclusive(String uploadedUrl) {
        UploadExclusiveAssetReq req = new UploadExclusiveAssetReq(bookId, groupId, uploadedUrl);
        ApiServices.getUserService().uploadExclusiveAsset(req).enqueue(new ResultCallBack<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {
                // Only a successful submission clears saving and publishes true. Any other result
                // goes to failSave with the server message.
                if (result != null && result.isSuccess()) {
                    saving = false;
                    savedLiveData.setValue(true);
                } else {
                    failSave(result != null ? result.getMessage() : "上传失败");
                }
            }
        });
    }

    // 上传监听器（专属素材文件上传）
    private BatchUploader.UploadListener<List<OssData>> exclusiveUploadListener() {
        return new BatchUploader.UploadListener<List<OssData>>() {
            @Override
            public OssBatchUpdateCheckResult checkBatch(List<File> list) {
                return null;
            }

            @Override
            public void onProgress(int total, int completed, int successCount) {
            }

            @Override
            public void onSuccess(List<OssData> ossDataList) {
                String url = firstUrl(ossDataList);
                if (TextUtils.isEmpty(url)) {
                    // An upload that returns no URL is reported as an upload failure, and no asset
                    // request is made.
                    failSave("上传失败");
                    return;
                }
                uploadExclusive(url);
            }

            @Override
            public void onError(int errorCode, String error) {
                failSave(TextUtils.isEmpty(error) ? "上传失败" : error);
            }
        };
    }

    // 上传工具：拿到 OSS 返回的首个 url（用于人像分割与专属素材保存）
    @Nullable
    private static String firstUrl(@Nullable List<OssData> result) {
        // Only the first entry is used. A null or empty list, or a null first element, gives null,
        // which both callers treat as failure.
        if (result == null || result.isEmpty()) {
            return null;
        }
        OssData data = result.get(0);
        return data == null ? null : data.getUrl();
    }

    /**
     * 同步阻塞下载结果 url。返回 null 表示失败。
     */
    @Nullable
    private static File downloadToExternal(@Nullable Context context, @Nullable String urlString) {
        if (context == null || TextUtils.isEmpty(urlString)) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        // The timestamp gives each download its own name. The extension comes from the URL path.
        File out = new File(dir, "portrait_result_" + System.currentTimeMillis() + resultExt(urlString));
        // Bytes are written to a .tmp sibling and renamed only after a non-empty body, so a partly
        // written file is never returned.
        File tmp = new File(out.getAbsolutePath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlString).openConnection();
            // Waits up to 15 s to connect and 30 s between reads. Any timeout ends up in the catch
            // block and returns null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            conn.connect();
            // Only HTTP 200 is accepted; any other status returns null before any file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            if (!dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            try (InputStream in = conn.getInputStream();
                 FileOutputStream fos = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }
            // An empty body is treated as a failure, and its temp file is removed.
            if (tmp.length() <= 0) {
                //noinspection ResultOfMethodCallIgnored
                tmp.delete();
                return null;
            }
            if (out.exists()) {
                //noinspection ResultOfMethodCallIgnored
                out.delete();
            }
            // Returns null if the rename fails, so callers only ever receive the final file name.
            return tmp.renameTo(out) ? out : null;
        } catch (Exception e) {
            //noinspection ResultOfMethodCallIgnored
            tmp.delete();
            return null;
        } finally {
            if (conn != null) {
                // Disconnects on every path, including the early returns above.
                conn.disconnect();
            }
        }
    }

    /**
     * Strips the query, lowercases, and maps .jpg or .jpeg to ".jpg"; anything else becomes
     * ".png". For example, "/img/B.JPEG?sig=1" gives ".jpg", and "/img/b.webp" gives ".png".
     */
    private static String resultExt(String url) {
        int q = url.indexOf('?');
        String path = q >= 0 ? url.substring(0, q) : url;
        path = path.toLowerCase();
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return ".jpg";
        }
        return ".png";
    }

    private void failSave(@Nullable String msg) {
        // Clears the flag so the user can try saving again, then shows the message or the fixed
        // upload-failure text.
        saving = false;
        toastLiveData.setValue(TextUtils.isEmpty(msg) ? "上传失败" : msg);
    }
}
