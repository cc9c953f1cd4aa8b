/*
 * Loads an animated avatar into an ImageView. loadLoopOrGlide looks for the URL's bytes in an
 * in-memory LRU, then in a per-URL file under the cache directory, then through a Glide download,
 * then from a plain URL stream. It decodes them with ApngDrawable on IO and sets the drawable on
 * Main. When no bytes arrive or decoding fails, Glide loads the URL into the view instead. Both
 * caches keep only bytes that have a GIF header or that the APNG decoder accepts, and
 * prefetchAtlasGifUrls reuses the Glide download step ahead of time.
 */
package com.prinorex.fansjcc.plushdoll

import android.content.Context
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.apng.ApngDrawable
import com.prinorex.fansjcc.firework.FireWorkFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prinorex.fansjcc.image.ImageLoader.ImageUrlModel
import com.prinorex.fansjcc.toast.TextFormatUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 毛绒娃娃头像：拉取动图（APNG / GIF）字节，能解码时用 [ApngDrawable] 播放，否则回退 Glide 加载。
 * 字节在内存 LRU 与磁盘目录 `plush_doll_anim_cache` 两级缓存。
 */
object PlushDollApngLoader {
    /**
     * 逐条经 Glide 预下载 URL（去空白、去空、去重），结果不使用。
     */

    fun prefetchAtlasGifUrls(
        scope: CoroutineScope,
        context: Context,
        urls: List<String>,
    ): Job {
        // Example: [" a ", "a", ""] becomes ["a"], so each URL is fetched once.
        val uniq = urls.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        return if (uniq.isEmpty()) {
            // An empty list still returns a Job, one whose body does nothing, so callers can
            // always keep or cancel it.
            scope.launch { }
        } else {
            scope.launch(Dispatchers.IO) {
                uniq.forEach { url ->
                    ensureActive()
                    // Failures are swallowed so later URLs still run, and the returned bytes are
                    // discarded.
                    runCatching { loadUrlBytesThroughGlide(context, url, null) }
                }
            }
        }
    }

    /**
     * 在 IO 线程直接读取 URL 的全部字节，失败时返回 null。
     */
    private suspend fun loadUrlBytesRaw(urlStr: String): ByteArray? = withContext(Dispatchers.IO) {
        runCatching {
            // Reads the whole body into memory; any exception gives null.
            URL(urlStr).openStream().use { it.readBytes() }
        }.getOrNull()
    }

    /**
     * 经 Glide 把 [url] 加载进 [view]；[clearForNewFrame] 为 true 时先重置视图。加载成功或失败都会在视图线程回调 [onLoaderFinished]。
     */

    private fun loadInto(view: ImageView, url: String?, fallbackRes: Int, onLoaderFinished: (() -> Unit)?, clearForNewFrame: Boolean) {
        if (clearForNewFrame) {
            FireWorkFactory.clear(view)
        }
        // Glide is bound to the view's activity when one is found, else to the view's context;
        // callers run this on Main.
        val act: Context? = SDActivityUtils.getActivity(view)
        Glide.with(act ?: view.context)
            .load(ImageUrlModel(TextFormatUtils.encodeOrDefault(url)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(fallbackRes)
            .listener(GlideLoadCallback(view, onLoaderFinished))
            .into(view)
    }

    private fun isAnimatedImage(data: ByteArray?): Boolean {
        // Null is never animated, and GIF data counts by its header alone, without the decoder
        // check.
        return (data != null && hasGifHeader(data)) || (data != null && canDecode(data))
    }

    private fun isEmpty(data: ByteArray?): Boolean {
        return data == null || data.isEmpty()
    }

    private suspend fun loadUrlBytesThroughGlide(context: Context, url: String, anchorView: View?): ByteArray? = withContext(Dispatchers.IO) {
        runCatching {
            val key = TextFormatUtils.encodeOrDefault(url)
            val model = ImageUrlModel(key)
            // Prefetch passes no anchor view and so uses the supplied context.
            val glide = if (anchorView != null) {
                val act: Context? = SDActivityUtils.getActivity(anchorView)
                if (act != null) Glide.with(act) else Glide.with(anchorView.context)
            } else {
                Glide.with(context)
            }
            // submit().get() blocks until Glide has the file, hence the IO dispatcher; any failure
            // makes the result null.
            val file: File = glide.downloadOnly().diskCacheStrategy(DiskCacheStrategy.ALL).load(model).submit().get()
            file.readBytes()
        }.getOrNull()
    }

    private fun writeDiskCache(context: Context, url: String, data: ByteArray?) {
        // Only animated data reaches disk, and errors while creating the directory or writing are
        // ignored.
        if (!isAnimatedImage(data)) {
            return
        }
        runCatching {
            val dir = File(context.cacheDir, "plush_doll_anim_cache").apply {
                if (!exists()) mkdirs()
            }
            if (data != null) {
                // The file is named by the URL's MD5 hex, as readDiskCache expects; a later write
                // for the same URL overwrites it.
                File(dir, md5Hex(url)).writeBytes(data)
            }
        }
    }

    private fun canDecode(data: ByteArray): Boolean {
        return runCatching {
            ApngDrawable.decoder.isValid(ByteArrayInputStream(data))
        }.getOrDefault(false)
    }

    private fun hasGifHeader(data: ByteArray): Boolean {
        // Requires six bytes, though only the first three are compared with ASCII G, I, F.
        if (data.size < 6) return false
        val b0 = data[0].toInt() and 0xFF
        val b1 = data[1].toInt() and 0xFF
        val b2 = data[2].toInt() and 0xFF
        return b0 == 'G'.code && b1 == 'I'.code && b2 == 'F'.code
    }

    private fun md5Hex(text: String): String {
        // Each digest byte gives two lowercase hex digits, 32 in all; e.g. 0xA3 (163) gives 'a'
        // from high nibble 10 and '3' from low nibble 3.
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val out = CharArray(digest.size * 2)
        for (i in digest.indices) {
            val v = digest[i].toInt() and 0xFF
            out[i * 2] = "0123456789abcdef"[v ushr 4]
            out[i * 2 + 1] = "0123456789abcdef"[v and 0x0F]
        }
        return String(out)
    }

    private suspend fun peekWarmBytesForUrl(context: Context, url: String): ByteArray? = withContext(Dispatchers.IO) {
        // Checks only the local caches. A disk hit is copied into memory, so resolveBytesForDecode
        // then finds it there.
        MemoryCache[url] ?: readDiskCache(context, url)?.also { bytes -> cacheInMemory(url, bytes) }
    }

    private fun cacheInMemory(url: String, data: ByteArray) {
        if (isAnimatedImage(data)) MemoryCache.put(url, data)
    }

    private fun readDiskCache(context: Context, url: String): ByteArray? {
        return runCatching {
            val dir = File(context.cacheDir, "plush_doll_anim_cache")
            val file = File(dir, md5Hex(url))
            if (!file.exists() || !file.isFile) {
                // runCatching is inline, so this returns from readDiskCache itself.
                return null
            }
            val data = file.readBytes()
            // A stored file that is empty or fails the animation check counts as a miss.
            if (data.isEmpty() || !isAnimatedImage(data)) {
                return null
            }
            data
        }.getOrNull()
    }

    /**
     * 依次取内存缓存、磁盘缓存、Glide 下载、直接下载；直接下载为空时退回 Glide 拿到的字节。
     */
    private suspend fun resolveBytesForDecode(context: Context, url: String, anchorView: ImageView): ByteArray? {
        return MemoryCache[url]
            ?: readDiskCache(context, url)?.also { bytes ->
                cacheInMemory(url, bytes)
            }
            ?: run {
                // Example: if Glide returns a static PNG and the raw stream fails, those PNG bytes
                // come back uncached; if both fail the result is null.
                val glideBytes = loadUrlBytesThroughGlide(context, url, anchorView)
                glideBytes?.takeIf { !isEmpty(it) && isAnimatedImage(it) }?.also { bytes ->
                    cacheInMemory(url, bytes)
                    writeDiskCache(context, url, bytes)
                }
                    ?: loadUrlBytesRaw(url)?.takeIf { !isEmpty(it) }?.also { bytes ->
                        if (isAnimatedImage(bytes)) {
                            // Non-empty raw bytes are returned even when not animated, but they
                            // are cached only when animated.
                            cacheInMemory(url, bytes)
                            writeDiskCache(context, url, bytes)
                        }
                    }
                    ?: glideBytes
            }
    }

    fun loadLoopOrGlide(scope: CoroutineScope, imageView: ImageView, url: String?, fallbackRes: Int, keepOldContent: Boolean = false, onLoaderFinished: (() -> Unit)? = null): Job {
        // Null, empty and blank URLs all trim to empty and get the fallback resource, with the
        // callback run on Main.
        val trimmed = url?.trim().orEmpty()
        return if (trimmed.isEmpty()) {
            scope.launch {
                withContext(Dispatchers.Main) {
                    FireWorkFactory.clear(imageView)
                    imageView.setImageResource(fallbackRes)
                    onLoaderFinished?.invoke()
                }
            }
        } else {
            scope.launch {
                val previewBytes = peekWarmBytesForUrl(imageView.context, trimmed)
                val hasWarmAnimatedBytes = !isEmpty(previewBytes) && isAnimatedImage(previewBytes)
                /** keepOldContent 为 false 时先清空视图旧内容 */
                if (!keepOldContent) {
                    withContext(Dispatchers.Main) {
                        FireWorkFactory.clear(imageView)
                    }
                }
                // Cache reads and writes run on the launching dispatcher; only the Glide and raw
                // downloads switch to IO.
                val rawBytes = resolveBytesForDecode(imageView.context, trimmed, imageView)
                if (isEmpty(rawBytes)) {
                    withContext(Dispatchers.Main) {
                        // With no bytes, Glide loads the URL itself and reports completion through
                        // GlideLoadCallback.
                        loadInto(imageView, trimmed, fallbackRes, onLoaderFinished, !keepOldContent)
                    }
                    return@launch
                }
                /** 在 IO 线程解码；字节无效或解码失败时得到 null。 */
                val applied = withContext(Dispatchers.IO) {
                    // The decoder decides here, so GIF bytes it rejects fall back to Glide.
                    val valid = runCatching { ApngDrawable.decoder.isValid(ByteArrayInputStream(rawBytes)) }.getOrDefault(false)
                    if (!valid) {
                        null
                    } else {
                        try {
                            val drawable = ApngDrawable.factory.create(ApngDrawable.decoder, ByteArrayInputStream(rawBytes))
                            drawable.setLoopCount(0)
                            drawable
                        } catch (oom: OutOfMemoryError) {
                            null
                        } catch (t: Throwable) {
                            null
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    if (applied == null) {
                        /** 解码失败：回退 Glide 加载 */
                        loadInto(imageView, trimmed, fallbackRes, onLoaderFinished, !keepOldContent)
                    } else {
                        // Clearing only now means that, with keepOldContent, the old image stays
                        // visible through fetch and decode.
                        FireWorkFactory.clear(imageView)
                        imageView.setImageDrawable(applied)
                        applied.start()
                        onLoaderFinished?.invoke()
                    }
                }
            }
        }
    }

    private val MemoryCache = ByteCache()
    /**
     * The cache is sized in bytes: sizeOf returns the array length against an 8 MiB limit, so one
     * array larger than that is evicted right after put.
     */
    private class ByteCache : LruCache<String, ByteArray>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: ByteArray): Int {
            return value.size
        }
    }
}
