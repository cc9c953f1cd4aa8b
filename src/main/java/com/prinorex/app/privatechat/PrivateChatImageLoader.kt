/*
 * Binds private-chat image messages to an ImageView and reports progress through LoadStateCallback
 * phases. loadMessageImage first tries a usable local file or remote URL taken from the message.
 * If neither is found, it picks one image variant, downloads it into a cache file named by its
 * uuid, and hands that path to the rounded-image loader. The view's tag holds the path currently
 * bound, and download results are dropped once the tag has changed. Glide outcomes are turned into
 * LOADED or FAILED.
 */
package com.prinorex.app.privatechat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dataeye.design.utils.SDDisplayHelper
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prinorex.fansjcc.image.ImageLoader
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import android.graphics.drawable.Drawable
import java.io.File

object PrivateChatImageLoader {
    /**
     * Download callbacks are re-posted here so the view and the caller's callback are only touched
     * on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun interface LoadStateCallback {
        fun onPhaseChanged(phase: PrivateChatImageLoadUi.Phase)
    }

    /**
     * Shows the view only for phases that PrivateChatImageLoadUi.shouldShow accepts; a null view
     * is ignored.
     */
    fun updateVisibility(view: View?, phase: PrivateChatImageLoadUi.Phase) {
        view?.visibility = if (PrivateChatImageLoadUi.shouldShow(phase)) View.VISIBLE else View.GONE
    }

    /**
     * Uses the large-first order, so any non-blank local path or URL is shown directly. The
     * download path is taken only when resolveImagePath returns null.
     */
    fun loadMessageImage(imageView: ImageView, msg: V2TIMMessage, callback: LoadStateCallback?) {
        val cachedPath = resolveImagePath(msg, preferOriginal = false)
        if (cachedPath != null && !cachedPath.isBlank()) {
            // The tag is set before loading so a pending download for an earlier path on this view
            // sees the change and discards its result.
            imageView.tag = cachedPath
            showImage(imageView, cachedPath, callback)
        } else {
            downloadAndLoadImage(imageView, msg, callback)
        }
    }

    /**
     * Same lookup as loadMessageImage, but the original image is tried before the large one.
     */
    fun getPreferredImagePath(msg: V2TIMMessage): String? {
        return resolveImagePath(msg, preferOriginal = true)
    }

    /**
     * A null or blank path clears the image and reports FAILED without starting any load.
     */
    fun loadImageOrFail(imageView: ImageView, path: String?, callback: LoadStateCallback?) {
        if (path != null && !path.isBlank()) {
            imageView.tag = path
            showImage(imageView, path, callback)
        } else {
            imageView.setImageDrawable(null)
            callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.FAILED)
        }
    }

    // Local file first, then the remote URLs in the requested size order.
    private fun resolveImagePath(message: V2TIMMessage, preferOriginal: Boolean): String? {
        val imageElem = message.imageElem ?: return null
        val localPath = imageElem.path
        if (localPath != null) {
            val file = File(localPath)
            // A zero-length file is treated as missing, so an empty file falls through to the
            // URLs.
            if (file.exists() && file.length() > 0) return localPath
        }
        val order = if (preferOriginal) {
            intArrayOf(
                V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN,
                V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE,
                V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
            )
        } else {
            intArrayOf(
                V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE,
                V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN,
                V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
            )
        }
        // Only the first entry of each type is checked, and blank URLs are skipped. For example,
        // with preferOriginal true and images [THUMB with url a, ORIGIN with blank url], ORIGIN is
        // skipped, LARGE is absent, and a is returned.
        for (type in order) {
            val url = imageElem.imageList
                ?.firstOrNull { it.type == type }
                ?.url
            if (!url.isNullOrBlank()) return url
        }
        return null
    }

    private fun downloadAndLoadImage(
        view: ImageView,
        message: V2TIMMessage,
        callback: LoadStateCallback?
    ) {
        // Each early exit (no image element, no image in the list, no usable uuid) reports FAILED
        // and leaves the view's current drawable untouched.
        val imageElem = message.imageElem ?: run {
            callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.FAILED)
            return
        }
        val best = selectBestImage(imageElem.imageList) ?: run {
            callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.FAILED)
            return
        }
        val context = view.context
        val cacheFile = getCacheFile(context, best) ?: run {
            callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.FAILED)
            return
        }
        val targetPath = cacheFile.absolutePath
        // The tag is set before the cache check and the download so ImageDownloadCallback can
        // compare against it later.
        view.tag = targetPath
        // A cache file from an earlier download is reused without contacting the SDK.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            showImage(view, cacheFile.absolutePath, callback)
            return
        }
        // LOADING is reported before the download, and showImage reports it again once the file
        // arrives.
        callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.LOADING)
        cacheFile.parentFile?.mkdirs()
        best.downloadImage(cacheFile.absolutePath, ImageDownloadCallback(view, targetPath, cacheFile, callback))
    }

    /**
     * Carries the path this download was started for; both outcomes are ignored when the view's
     * tag no longer equals it.
     */
    private class ImageDownloadCallback(
        private val view: ImageView,
        private val targetPath: String,
        private val cacheFile: File,
        private val callback: LoadStateCallback?
    ) : V2TIMDownloadCallback {
        override fun onProgress(progress: V2TIMElem.V2ProgressInfo?) = Unit

        override fun onSuccess() {
            mainHandler.post {
                if (view.tag != targetPath) return@post
                // A reported success counts only if the file exists with content; otherwise FAILED
                // is reported.
                if (cacheFile.exists() && cacheFile.length() > 0) {
                    showImage(view, cacheFile.absolutePath, callback)
                } else {
                    callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.FAILED)
                }
            }
        }

        override fun onError(code: Int, desc: String?) {
            mainHandler.post {
                if (view.tag != targetPath) return@post
                callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.FAILED)
            }
        }
    }

    // Prefers the thumbnail, then the large image, then the original, then any image.
    private fun selectBestImage(images: List<V2TIMImageElem.V2TIMImage>?): V2TIMImageElem.V2TIMImage? {
        // A null list yields null, which downloadAndLoadImage turns into FAILED; an empty list
        // also ends in null through the final firstOrNull.
        if (images == null) return null
        return images.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB }
            ?: images.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE }
            ?: images.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }
            ?: images.firstOrNull()
    }

    private fun getCacheFile(context: Context, image: V2TIMImageElem.V2TIMImage): File? {
        // A null or blank uuid gives no cache file. The uuid becomes the file name, so the same
        // image variant always maps to the same file under the app cache directory, which is
        // created on each call.
        val uuid = image.uuid
            ?.takeIf { !it.isBlank() }
            ?: return null
        val dir = File(context.cacheDir, "private_chat_img").apply { mkdirs() }
        return File(dir, uuid)
    }

    /**
     * Reports LOADING before Glide starts; the corner radius is 8 dp converted to pixels.
     */
    private fun showImage(view: ImageView, path: String, callback: LoadStateCallback?) {
        callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.LOADING)
        ImageLoader.loadRoundedImage(
            view,
            path,
            SDDisplayHelper.dpToPx(8),
            GlideLoadCallback(callback)
        )
    }

    /**
     * Both methods return false so Glide still applies the resource or error to the target itself;
     * this class only forwards the outcome as LOADED or FAILED.
     */
    private class GlideLoadCallback(
        private val callback: LoadStateCallback?
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.FAILED)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            callback?.onPhaseChanged(PrivateChatImageLoadUi.Phase.LOADED)
            return false
        }
    }
}
