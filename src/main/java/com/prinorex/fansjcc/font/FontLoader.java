/*
 * Resolves Android Typefaces for font names by keeping font files in the app's internal storage,
 * downloading missing ones from the URLs carried in font list items, and caching decoded faces in
 * memory. All state is static: a 32-entry Typeface LRU keyed by name plus style, a name-to-File
 * map, per-type-code lock objects and the current font list. Background work runs on one
 * single-thread executor, so queued loads run one after another, and results for callers are
 * posted to the main thread through mainHandler. A download can only start once a font list is
 * held, either set through setFontList or fetched on demand by getFontList.
 */
package com.prinorex.fansjcc.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import com.prinorex.fansjcc.pagedata.ApiResult;
import retrofit2.Response;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 心情手帐字体加载器（磁盘 + 异步下载 + 单文件互斥）。
 *
 * <h3>核心保证</h3>
 * <ol>
 *   <li><b>单文件互斥</b>：同一个字体文件任意时刻只有一个下载任务，
 *       由 {@link #loadLocks} 按字体名锁保证。</li>
 *   <li><b>渲染零阻塞</b>：{@link #getTypeface} 在主线程只查 LruCache，
 *       未命中立即返回 null 并异步预热。</li>
 * </ol>
 *
 * <h3>加载时机</h3>
 * <ul>
 *   <li>{@link #prefetchPage} 预加载页面所用字体；</li>
 *   <li>{@link #setFontList} → {@link #prefetchDefaultFont}
 *       字体列表写入后立即预热默认字体。</li>
 * </ul>
 */
public final class FontLoader {

    /** 支持的字体文件后缀，按优先级排序。 */
    public static final String[] SUFFIXES = {".ttf", ".otf", ".TTF", ".OTF"};

    // ------------------------------------------------------------------
    // 资源
    // ------------------------------------------------------------------

    public static final android.util.LruCache<String, Typeface> typefaceCache =
            new android.util.LruCache<>(32);

    /**
     * Maps a sanitized type code to its font file on disk; getFontFile re-checks each entry
     * against the disk before trusting it, so a deleted or emptied file is dropped and looked up
     * again.
     */
    public static final ConcurrentHashMap<String, File> fileCache = new ConcurrentHashMap<>();

    /** 单文件锁：保证同一字体下载/写入互斥。 */
    public static final ConcurrentHashMap<String, Object> loadLocks = new ConcurrentHashMap<>();

    /** 后台单线程执行器。 */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Bound to the main looper, so every Runnable posted here, including TypefaceCallback
     * deliveries and the debounced list notification, runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ------------------------------------------------------------------
    // 字体列表缓存
    // ------------------------------------------------------------------

    public static final Object listLock = new Object();

    /**
     * Current font list, replaced as a whole rather than edited; volatile so getFontList's
     * unlocked fast path sees a list written under listLock by another thread.
     */
    @Nullable
    public static volatile List<BookFontInfoItem> fontList;

    /**
     * Invoked on the main thread by notifyFontsUpdated; it is read once into a local there, so a
     * concurrent setOnFontsUpdated(null) cannot lead to a call on null.
     */
    @Nullable
    public static volatile Runnable onFontsUpdated;

    /** 延迟合并字体列表变更通知，避免连续回调造成重复 UI 刷新。 */
    public static final Runnable notifyRunnable = FontLoader::notifyFontsUpdated;

    // ------------------------------------------------------------------
    // 对外 API
    // ------------------------------------------------------------------

    /**
     * 获取指定字体的 Typeface（同步）。
     *
     * <p><b>主线程零阻塞</b>：只查 LruCache，未命中立即返回 {@code null}
     * 并异步预热；子线程未命中时从磁盘加载。</p>
     */
    @Nullable
    public static Typeface getTypeface(@Nullable Context context,
                                       @Nullable String fontName,
                                       int style) {
        if (context == null || TextUtils.isEmpty(fontName)) {
            return Typeface.defaultFromStyle(style);
        }
        // Cache keys join the name and the style constant, so the NORMAL (0) and BOLD (1) faces of
        // font "KaiTi" are stored as "KaiTi_0" and "KaiTi_1"; the other methods build keys the
        // same way.
        String cacheKey = fontName + "_" + style;
        Typeface cached = typefaceCache.get(cacheKey);
        if (cached != null) {
            return cached;
        }

        // A miss on the UI thread returns null rather than the default face, so callers must treat
        // null as not yet loaded and redraw once the background decode has filled the cache.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程未命中：只触发后台预热，立即返回 null。
            prefetchTypeface(context, fontName);
            return null;
        }
        // Off the main thread the file is decoded synchronously; if no file is on disk the default
        // face for the style comes back and nothing is cached, so a later call checks the disk
        // again.
        return loadTypefaceFromFile(context, fontName, style, cacheKey);
    }

    /** 判断指定字体文件是否已落盘可用。 */
    public static boolean hasFontFile(@Nullable Context context, @Nullable String fontName) {
        return context != null && getFontFile(context, fontName) != null;
    }

    /**
     * 判断指定字体是否已经可渲染。
     *
     * <p>只读 Typeface 缓存，不读取磁盘或解码字体文件。</p>
     */
    public static boolean isFontReady(@Nullable Context context, @Nullable String fontName) {
        // A null context, an empty name or the name "default" in any letter case counts as ready
        // without consulting the cache.
        if (context == null || TextUtils.isEmpty(fontName) || "default".equalsIgnoreCase(fontName)) {
            return true;
        }
        // Only the NORMAL entry is checked, so a font whose bold style was decoded but not its
        // regular style reports not ready.
        return typefaceCache.get(fontName + "_" + Typeface.NORMAL) != null;
    }

    // ------------------------------------------------------------------
    // 字体列表（渲染相关）
    // ------------------------------------------------------------------

    /** 注册字体列表变更回调。 */
    public static void setOnFontsUpdated(@Nullable Runnable callback) {
        onFontsUpdated = callback;
    }

    /** 写入字体列表。 */
    public static void setFontList(@Nullable Context context,
                                   @Nullable List<BookFontInfoItem> list) {
        // A null or empty list is ignored, so a failed or empty response never clears a list that
        // is already held.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Written under listLock so it cannot interleave with getFontList's locked
        // check-and-fetch.
        synchronized (listLock) {
            fontList = list;
        }
        // The notification is debounced through scheduleNotify rather than run here, so it reaches
        // onFontsUpdated on the main thread even when this method is called from a network or
        // executor thread.
        scheduleNotify();
        // 字体列表写入后预热默认字体（金刚体）
        if (context != null) {
            // The application context is passed on because the prefetch task can outlive the
            // caller while waiting in the executor queue.
            prefetchDefaultFont(context.getApplicationContext(), list);
        }
    }

    /** 合并 300ms 内的多次变更，降低列表刷新频率。 */
    public static void scheduleNotify() {
        // Removing the pending runnable before reposting restarts the 300 ms window: calls at 0 ms
        // and 100 ms produce a single notification at about 400 ms.
        mainHandler.removeCallbacks(notifyRunnable);
        mainHandler.postDelayed(notifyRunnable, 300);
    }

    // ------------------------------------------------------------------
    // 对外 API（预热 / 获取）
    // ------------------------------------------------------------------

    /**
     * 获取默认字体（金刚体）的 Typeface，结果在主线程回调。
     * 无 context 或找不到默认字体时回调 null。
     */
    public static void getDefaultTypeface(@Nullable Context context,
                                           @Nullable TypefaceCallback callback) {
        if (callback == null) {
            return;
        }
        if (context == null) {
            // Without a context there is nothing to load, yet the callback is still posted, so it
            // runs on the main thread just as on success.
            mainHandler.post(() -> callback.onTypefaceReady(null));
            return;
        }
        Context appContext = context.getApplicationContext();
        // With no cached list, getDefaultItem performs a synchronous network fetch on the executor
        // thread.
        executor.execute(() -> {
            // Runs on the executor thread; resolveItemTypeface below only queues a further task on
            // the same single-thread executor, which starts after this lambda returns, so nothing
            // waits on itself.
            BookFontInfoItem item = getDefaultItem();
            if (item == null) {
                mainHandler.post(() -> callback.onTypefaceReady(null));
                return;
            }
            // 复用字体项 Typeface 解析入口，由该方法负责子线程调度
            resolveItemTypeface(appContext, item, false, callback);
        });
    }

    /** 获取指定字体项的 Typeface，在子线程读取或下载后于主线程回调。 */
    public static void resolveItemTypeface(@Nullable Context context,
                                            @Nullable BookFontInfoItem item,
                                            boolean bold,
                                            @Nullable TypefaceCallback callback) {
        if (context == null || item == null || callback == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        String typeCode = item.getTypeCode();
        // If the file for the type code is already on disk, the item's download path is skipped
        // and the file is decoded directly.
        if (!TextUtils.isEmpty(typeCode) && getFontFile(appContext, typeCode) != null) {
            // The bold flag becomes Typeface.BOLD or Typeface.NORMAL, which selects both the style
            // applied and the cache key written.
            executor.execute(() -> loadAndDeliver(appContext, typeCode, bold ? Typeface.BOLD : Typeface.NORMAL, callback));
            return;
        }
        // Otherwise loadItemTypeface downloads the file first; an item with an empty type code
        // also takes this path, and its callback then receives null.
        executor.execute(() -> loadItemTypeface(appContext, item, typeCode, bold ? Typeface.BOLD : Typeface.NORMAL, callback));
    }

    /** 根据字体名称解析 Typeface，下载流程放在子线程回调。 */
    public static void resolveNamedTypeface(@Nullable Context context,
                                            @Nullable String fontName,
                                            boolean bold,
                                            @Nullable TypefaceCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(fontName)) {
            // An empty name resolves immediately to the system default in the requested style,
            // still posted so the callback runs on the main thread.
            mainHandler.post(() -> callback.onTypefaceReady(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL)));
            return;
        }
        // Named lookups go through loadNamedTypeface, which can download the file when the name
        // matches an item's type code in the font list.
        executor.execute(() -> loadNamedTypeface(appContext, fontName, bold ? Typeface.BOLD : Typeface.NORMAL, callback));
    }

    /** Typeface 解析结果回调。 */
    public interface TypefaceCallback {
        /**
         * @param typeface 解析完成的 Typeface；失败时为 null
         */
        void onTypefaceReady(@Nullable Typeface typeface);
    }

    /**
     * 从磁盘加载并解码字体（仅子线程调用），成功后写入 LruCache。
     */
    @Nullable
    public static Typeface loadTypefaceFromFile(@NonNull Context context,
                                                 @NonNull String fontName,
                                                 int style,
                                                 @NonNull String cacheKey) {
        // Decodes even when the cache already holds this key, and the new face overwrites the
        // entry; getTypeface is the path that checks the cache first.
        File file = getFontFile(context, fontName);
        if (file == null) {
            // A missing file yields the default face for the style but writes nothing to the
            // cache, so isFontReady stays false and a later load can still pick up a downloaded
            // file.
            return Typeface.defaultFromStyle(style);
        }
        try {
            // createFromFile throws on an unreadable or non-font file; the catch below turns that
            // into the default face instead of failing the caller.
            Typeface base = Typeface.createFromFile(file);
            Typeface styled = Typeface.create(base, style);
            // Only successfully decoded faces are cached; the LRU keeps 32 entries, so a regular
            // and bold pair of one font uses two slots.
            typefaceCache.put(cacheKey, styled);
            return styled;
        } catch (Exception e) {
            LogUtils2.error("HeartNoteFontHelper",
                    "getTypeface failed: " + fontName + ", " + e.getMessage());
            return Typeface.defaultFromStyle(style);
        }
    }

    /** 异步拉取字体列表并写入缓存。 */
    public static void fetchFontList(Context context) {
        final Context appContext = context.getApplicationContext();
        ApiServices.getUserService().getBookFontList().enqueue(new ResultCallBack<List<BookFontInfoItem>>() {
            @Override
            public void onResult(@Nullable ApiResult<List<BookFontInfoItem>> result) {
                // Null results, missing data and empty lists are dropped here, matching
                // setFontList, which ignores an empty list anyway.
                if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                    setFontList(appContext, result.getData());
                }
            }
        });
    }

    /**
     * 后台预加载默认字体（金刚体）文件。
     * 仅当列表中存在默认字体时预热。
     */
    public static void prefetchDefaultFont(@NonNull Context context,
                                            @Nullable List<BookFontInfoItem> fonts) {
        // The default item is matched by display name first and by type code second; a list with
        // neither skips the prefetch entirely.
        @Nullable BookFontInfoItem defaultFont = findDefaultItem(fonts);
        if (defaultFont == null) {
            return;
        }
        // Only the file is downloaded; no Typeface is decoded, so isFontReady stays false until
        // something loads it.
        executor.execute(() -> prefetchItem(context, defaultFont));
    }

    // ------------------------------------------------------------------
    // 对外 API（预热 / 加载）
    // ------------------------------------------------------------------

    /**
     * 页面级预热：在后台加载页面元素使用的字体，完成后在主线程执行 completeRunnable。
     */
    public static void prefetchPage(@Nullable Context context,
                                     @Nullable BookPageDetailResp page,
                                     @Nullable Runnable completeRunnable) {
        if (context == null) {
            if (completeRunnable != null) {
                // Completion is posted even without a context, so a caller that waits for it
                // before showing the page is still released.
                mainHandler.post(completeRunnable);
            }
            return;
        }
        Context appContext = context.getApplicationContext();
        // Runs on the shared single-thread executor, so completion also waits for any loads queued
        // before this page.
        executor.execute(() -> {
            prefetchElements(appContext, page);
            if (completeRunnable != null) {
                mainHandler.post(completeRunnable);
            }
        });
    }

    /** 预热页面元素使用的字体：缺失时下载文件，并加载常规样式 Typeface。 */
    public static void prefetchElements(@Nullable Context context,
                                         @Nullable BookPageDetailResp page) {
        if (context == null || page == null || page.getElements() == null) {
            return;
        }
        // collectFontNames returns a set, so a font used by several elements is downloaded and
        // decoded once per call.
        for (String fontName : collectFontNames(page.getElements())) {
            // The element's font name is treated as a type code; the lookup may run getFontList's
            // blocking fetch, so this method belongs on a background thread.
            BookFontInfoItem item = findItemByTypeCode(fontName);
            if (item != null) {
                ensureItemFile(context, item);
            }
            // Decoding the regular style fills the cache key that getTypeface and isFontReady read
            // on the main thread; fonts with no list item are still decoded if their file is
            // already on disk.
            loadTypefaceFromFile(context, fontName, Typeface.NORMAL, fontName + "_" + Typeface.NORMAL);
        }
    }

    /**
     * 后台预热指定字体的常规与粗体 Typeface，不阻塞调用线程。
     */
    public static void prefetchTypeface(@Nullable Context context, @Nullable String fontName) {
        if (context == null || TextUtils.isEmpty(fontName)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        executor.execute(() -> prefetchBothStyles(appContext, fontName));
    }

    /**
     * Decodes regular then bold within one executor task, filling both cache keys; a missing file
     * leaves both uncached.
     */
    public static void prefetchBothStyles(@NonNull Context context, @NonNull String fontName) {
        loadTypefaceFromFile(context, fontName, Typeface.NORMAL, fontName + "_" + Typeface.NORMAL);
        loadTypefaceFromFile(context, fontName, Typeface.BOLD, fontName + "_" + Typeface.BOLD);
    }

    /**
     * Runs on the executor: downloads the file when it is missing and the name matches a list
     * item's type code, then decodes and posts the result.
     */
    public static void loadNamedTypeface(@NonNull Context context,
                                          @NonNull String fontName,
                                          int style,
                                          @NonNull TypefaceCallback callback) {
        if (getFontFile(context, fontName) == null) {
            BookFontInfoItem item = findItemByTypeCode(fontName);
            if (item != null && ensureItemFile(context, item) != null) {
                // After a fresh download the cached faces and the file map entry for the name are
                // dropped; loadTypefaceFromFile then finds the new file on disk and caches it
                // again.
                evictFont(fontName);
            }
        }
        // When no file exists even after the download attempt, the callback receives the default
        // face for the style rather than null.
        Typeface typeface = loadTypefaceFromFile(context, fontName, style, fontName + "_" + style);
        mainHandler.post(() -> callback.onTypefaceReady(typeface));
    }

    /**
     * Runs on the executor; unlike loadNamedTypeface it posts null when the item's file cannot be
     * obtained or the type code is empty.
     */
    public static void loadItemTypeface(@NonNull Context context,
                                         @NonNull BookFontInfoItem item,
                                         @Nullable String fontName,
                                         int style,
                                         @NonNull TypefaceCallback callback) {
        Typeface typeface = null;
        if (ensureItemFile(context, item) != null && !TextUtils.isEmpty(fontName)) {
            evictFont(fontName);
            // The eviction just above guarantees a cache miss, and because this runs on the
            // executor thread, getTypeface decodes from disk rather than returning null.
            typeface = getTypeface(context, fontName, style);
        }
        Typeface finalTypeface = typeface;
        mainHandler.post(() -> callback.onTypefaceReady(finalTypeface));
    }

    /**
     * Used when the file is already on disk: decodes on the executor and posts the result, which
     * is the default face if the file has vanished in the meantime.
     */
    public static void loadAndDeliver(@NonNull Context context,
                                       @NonNull String fontName,
                                       int style,
                                       @NonNull TypefaceCallback callback) {
        Typeface typeface = loadTypefaceFromFile(context, fontName, style, fontName + "_" + style);
        mainHandler.post(() -> callback.onTypefaceReady(typeface));
    }

    /**
     * Downloads the item's file if it is missing and discards the result; prefetchDefaultFont
     * queues this on the executor.
     */
    public static void prefetchItem(@NonNull Context context, @NonNull BookFontInfoItem item) {
        ensureItemFile(context, item);
    }

    // ------------------------------------------------------------------
    // 内部：文件加载（单文件互斥）
    // ------------------------------------------------------------------

    /**
     * 确保指定字体项的本地文件存在；不存在则下载。
     *
     * <p><b>单文件互斥</b>：使用按字体名的独立锁，同一个文件任意时刻只有
     * 一个线程在下载，其他线程等到文件落盘后直接命中缓存。</p>
     */
    @Nullable
    public static File ensureItemFile(@NonNull Context context, @Nullable BookFontInfoItem item) {
        // Both the type code, which names the local file, and the file name, which is used as the
        // download URL, are required; either one missing yields null.
        if (item == null || TextUtils.isEmpty(item.getTypeCode())
                || TextUtils.isEmpty(item.getFileName())) {
            return null;
        }
        Context appContext = context.getApplicationContext();

        // 快路径：已落盘
        File cached = getFontFile(appContext, item.getTypeCode());
        // Calls after the first successful download return here without taking a lock.
        if (cached != null) {
            return cached;
        }

        // One lock object per raw type code, created atomically, so two threads asking for the
        // same font share a monitor while different fonts download independently.
        Object lock = loadLocks.computeIfAbsent(item.getTypeCode(), FontLoader::newLock);
        synchronized (lock) {
            // Re-checked inside the lock: a thread that waited while another downloaded the same
            // font finds the file here and returns it without downloading again.
            cached = getFontFile(appContext, item.getTypeCode());
            if (cached != null) {
                return cached;
            }
            // The local name comes from the sanitized type code and the extension from the URL;
            // type code "A/B" with a URL ending in .otf gives heart_note_fonts/A_B.otf.
            File target = fontFile(appContext, item.getTypeCode(), item.getFileName());
            boolean success = downloadFile(item.getFileName(), target);
            if (success) {
                // Eviction has to come before cacheFile, because evictFont also removes the file
                // map entry that cacheFile is about to set.
                evictFont(item.getTypeCode());
                cacheFile(item.getTypeCode(), target);
                return target;
            }
        }
        return null;
    }

    /** 从远程 URL 下载字体文件。 */
    public static boolean downloadFile(@NonNull String urlStr, @NonNull File target) {
        // Bytes go to a .tmp sibling first; findFontFile ignores .tmp names, so a half-written
        // download is never decoded, and the rename publishes the complete file.
        File temp = new File(target.getAbsolutePath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // 15 s to connect and 30 s per read; a stall past either throws into the catch block,
            // which deletes the temp file.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            conn.connect();
            // Any status other than 200 returns false before the temp file is created, so nothing
            // needs cleaning up.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            // Streams in 8 KB chunks; both streams close when the block exits, before the size
            // check and rename look at the file.
            try (InputStream in = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            // An empty body counts as failure and its temp file is removed, in line with
            // getFontFile, which never accepts zero-length files.
            if (temp.length() <= 0) {
                //noinspection ResultOfMethodCallIgnored
                temp.delete();
                return false;
            }
            // The existing target is removed first because File.renameTo can fail when the
            // destination exists; the rename result becomes the method's result.
            if (target.exists()) {
                //noinspection ResultOfMethodCallIgnored
                target.delete();
            }
            return temp.renameTo(target);
        } catch (Exception e) {
            // 下载失败：记录日志并清理写到一半的临时文件
            LogUtils2.error("HeartNoteFontHelper",
                    "downloadFile failed: " + urlStr + ", " + e.getMessage());
            //noinspection ResultOfMethodCallIgnored
            temp.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // ------------------------------------------------------------------
    // 内部：辅助方法
    // ------------------------------------------------------------------

    /** 创建用于字体下载互斥的对象锁。 */
    public static Object newLock(String key) {
        // The key is ignored; the signature only fits the mapping function that computeIfAbsent
        // expects.
        return new Object();
    }

    /** 获取字体列表；缓存为空时同步拉取。 */
    @Nullable
    public static List<BookFontInfoItem> getFontList() {
        // Unlocked fast path through the volatile field; only a null or empty cache takes the
        // lock.
        List<BookFontInfoItem> local = fontList;
        if (local != null && !local.isEmpty()) {
            return local;
        }
        // Checked again under listLock so concurrent callers without a list run one blocking fetch
        // rather than one each; the request executes on the calling thread, so this must not run
        // on the main thread.
        synchronized (listLock) {
            local = fontList;
            if (local != null && !local.isEmpty()) {
                return local;
            }
            // 兜底：同步从网络拉取
            try {
                Response<ApiResult<List<BookFontInfoItem>>> resp =
                        ApiServices.getUserService().getBookFontList().execute();
                if (resp.isSuccessful() && resp.body() != null) {
                    List<BookFontInfoItem> list = resp.body().getData();
                    if (list != null && !list.isEmpty()) {
                        fontList = list;
                        scheduleNotify();
                        return fontList;
                    }
                }
            } catch (Exception e) {
                LogUtils2.error("HeartNoteFontHelper",
                        "fetchFontListBlocking failed: " + e.getMessage());
            }
            // After a failed or empty fetch the current field value is returned, which callers
            // such as findItemByTypeCode handle when it is null.
            return fontList;
        }
    }

    /**
     * Matches by display name with both sides trimmed and case kept; the first match in list order
     * wins.
     */
    @Nullable
    public static BookFontInfoItem findItemByName(@Nullable List<BookFontInfoItem> list,
                                                   @Nullable String name) {
        if (list == null || list.isEmpty() || TextUtils.isEmpty(name)) {
            return null;
        }
        String normalized = name.trim();
        for (BookFontInfoItem item : list) {
            if (item.getName() != null && normalized.equals(item.getName().trim())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Looks up the default font by its display name first, then by a fixed type code compared
     * trimmed and ignoring case; null when neither is present.
     */
    @Nullable
    public static BookFontInfoItem findDefaultItem(@Nullable List<BookFontInfoItem> list) {
        BookFontInfoItem fallback = findItemByName(list, "金刚体");
        if (fallback != null) {
            return fallback;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (BookFontInfoItem item : list) {
            if (item.getTypeCode() != null
                    && "ChuangkitKingKong-".equalsIgnoreCase(item.getTypeCode().trim())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matching is trimmed and case-insensitive, so " kaiti " finds an item whose type code is
     * "KaiTi"; the list comes from getFontList and may trigger its blocking fetch.
     */
    @Nullable
    public static BookFontInfoItem findItemByTypeCode(@Nullable String typeCode) {
        if (TextUtils.isEmpty(typeCode)) {
            return null;
        }
        String normalized = typeCode.trim();
        List<BookFontInfoItem> list = getFontList();
        if (list == null) {
            return null;
        }
        for (BookFontInfoItem item : list) {
            if (item.getTypeCode() != null
                    && normalized.equalsIgnoreCase(item.getTypeCode().trim())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Combines the possibly blocking getFontList with findDefaultItem, so it belongs on a
     * background thread.
     */
    @Nullable
    public static BookFontInfoItem getDefaultItem() {
        return findDefaultItem(getFontList());
    }

    /**
     * 获取字体文件（优先内存缓存，否则查找磁盘）。
     */
    @Nullable
    public static File getFontFile(Context context, @Nullable String fontName) {
        if (context == null || TextUtils.isEmpty(fontName)) {
            return null;
        }
        // Names are sanitized before use as a map key or file name, so "a/b" and "a_b" refer to
        // the same file.
        fontName = sanitizeName(fontName);
        File cached = fileCache.get(fontName);
        // A cached File is trusted only while it still exists with content; otherwise the disk is
        // searched again.
        if (cached != null && cached.exists() && cached.length() > 0) {
            return cached;
        }
        // The two-argument remove drops the entry only if it still maps to this stale File,
        // leaving a newer file that another thread cached in the meantime.
        if (cached != null) {
            fileCache.remove(fontName, cached);
        }
        File found = findFontFile(context, fontName);
        if (found != null) {
            fileCache.put(fontName, found);
        }
        return found;
    }

    /**
     * Tries exact names with each suffix in SUFFIXES order, then falls back to any non-empty,
     * non-.tmp file whose name starts with the font name, such as "KaiTi" matching "KaiTi.woff".
     */
    @Nullable
    public static File findFontFile(@NonNull Context context, @NonNull String fontName) {
        File root = getFontDir(context);
        for (String suffix : SUFFIXES) {
            File file = new File(root, fontName + suffix);
            if (file.exists() && file.length() > 0) {
                return file;
            }
        }
        // listFiles returns null when the directory cannot be read, which ends the search with no
        // file.
        File[] files = root.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(fontName)
                    && !file.getName().endsWith(".tmp") && file.length() > 0) {
                return file;
            }
        }
        return null;
    }

    /** 字体存储目录（内部 filesDir/heart_note_fonts/）。 */
    public static File getFontDir(@NonNull Context context) {
        // Lives under the app's internal files directory and is created on first use; the
        // application context is taken, so any Context works.
        File dir = new File(context.getApplicationContext().getFilesDir(), "heart_note_fonts");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Builds the download target from the sanitized type code plus the extension taken from the
     * URL.
     */
    public static File fontFile(@NonNull Context context,
                                 @NonNull String typeCode,
                                 @Nullable String url) {
        String ext = extensionOf(url);
        return new File(getFontDir(context), sanitizeName(typeCode) + ext);
    }

    /**
     * Strips any query, then takes the text from the last dot; an extension longer than five
     * characters including the dot falls back to .ttf, so "f.otf?v=2" gives ".otf" and "f.woff2"
     * gives ".ttf".
     */
    public static String extensionOf(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return ".ttf";
        }
        int q = url.indexOf('?');
        String pure = q >= 0 ? url.substring(0, q) : url;
        int dot = pure.lastIndexOf('.');
        // The dot must not be the last character, so a URL ending in "." also falls back to .ttf.
        if (dot >= 0 && dot < pure.length() - 1) {
            String ext = pure.substring(dot);
            if (ext.length() <= 5) {
                return ext;
            }
        }
        return ".ttf";
    }

    /**
     * Replaces both kinds of slash with underscores so a type code cannot name a subdirectory.
     */
    public static String sanitizeName(@NonNull String name) {
        return name.replace("/", "_").replace("\\", "_");
    }

    /**
     * Records only a file that exists with content, under the sanitized key that getFontFile
     * reads.
     */
    public static void cacheFile(@Nullable String typeCode, @Nullable File file) {
        if (TextUtils.isEmpty(typeCode) || file == null || !file.exists() || file.length() <= 0) {
            return;
        }
        fileCache.put(sanitizeName(typeCode), file);
    }

    /**
     * Typeface keys use the raw type code while the file map uses the sanitized one, mirroring how
     * getTypeface and getFontFile build their keys.
     */
    public static void evictFont(@Nullable String typeCode) {
        if (TextUtils.isEmpty(typeCode)) {
            return;
        }
        typefaceCache.remove(typeCode + "_" + Typeface.NORMAL);
        typefaceCache.remove(typeCode + "_" + Typeface.BOLD);
        fileCache.remove(sanitizeName(typeCode));
    }

    /**
     * Only flow-text and text elements yield a name; any other element yields null and is skipped
     * by collectFontNames.
     */
    @Nullable
    public static String elementFontName(@Nullable BookPageDetailResp.Element element) {
        if (element == null) {
            return null;
        }
        if (element.isFlowTextElement()) {
            return EditorTextState.parseFlowText(element).text;
        }
        if (element.isTextElement()) {
            return EditorTextState.parseTextStyle(element.getStyleJsonObj()).fontFamily;
        }
        return null;
    }

    /**
     * Returns a new, possibly empty set; null and empty names are left out and duplicates collapse
     * into one entry.
     */
    @NonNull
    public static Set<String> collectFontNames(@Nullable List<BookPageDetailResp.Element> elements) {
        Set<String> fontNames = new HashSet<>();
        if (elements == null) {
            return fontNames;
        }
        for (BookPageDetailResp.Element element : elements) {
            String fontName = elementFontName(element);
            if (!TextUtils.isEmpty(fontName)) {
                fontNames.add(fontName);
            }
        }
        return fontNames;
    }

    /**
     * Target of notifyRunnable, so it runs on the main thread once the debounce delay has passed.
     */
    public static void notifyFontsUpdated() {
        Runnable callback = onFontsUpdated;
        if (callback != null) {
            callback.run();
        }
    }
}
