package com.prinorex.fansjcc.chat

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import com.prinorex.fansjcc.picker2.GlideImageEngine
import com.prinorex.fansjcc.toast.ToastUtils2
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream

object ImagePicker {

    /**
     * Allows a single image, locks the picker to portrait and hides the camera tile from the grid.
     */
    fun openGallery(activity: Activity, onPath: (String) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .setImageEngine(GlideImageEngine.instance())
            .forResult(GalleryResultCallback(activity, onPath))
    }

    private class GalleryResultCallback(
        private val activity: Activity,
        private val onPath: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null or empty result list gives a null media item, which leads to the
            // invalid-image toast.
            val path = getMediaPath(activity, result?.firstOrNull())
            if (!path.isNullOrBlank()) {
                onPath(path)
            } else {
                ToastUtils2.showShort("图片无效")
            }
        }

        override fun onCancel() {}
    }

    fun openCamera(activity: Activity, onPath: (String) -> Unit) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .forResult(CameraResultCallback(activity, onPath))
    }

    private class CameraResultCallback(
        private val activity: Activity,
        private val onPath: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val path = getMediaPath(activity, result?.firstOrNull())
            if (!path.isNullOrBlank()) {
                onPath(path)
            } else {
                ToastUtils2.showShort("图片无效")
            }
        }

        override fun onCancel() {}
    }

    fun getMediaPath(context: Context, media: LocalMedia?): String? {
        // A usable candidate path can still resolve to null when the file is missing or empty, or
        // when the copy fails.
        val raw = getValidLocalPath(media) ?: return null
        return resolveRawPath(context, raw)
    }

    // Prefers a local cropped file, then the first usable path the media carries.
    private fun getValidLocalPath(media: LocalMedia?): String? {
        if (media == null) return null
        if (media.isCut) {
            media.cutPath?.takeIf { it.isUsablePath() && it.isLocalPath() }?.let { return it }
        }
        // The first non-blank candidate wins, even one that resolveRawPath later rejects (such as
        // an http URL), because later candidates are not tried.
        return listOf(
            media.realPath,
            media.sandboxPath,
            media.compressPath,
            media.cutPath,
            media.originalPath,
            media.path,
            media.availablePath
        ).firstOrNull { it.isUsablePath() }
    }

    fun resolveRawPath(context: Context, raw: String): String? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return null
        return when {
            // A local path must point to an existing file with at least one byte, otherwise the
            // result is null.
            trimmed.isLocalPath() -> File(trimmed).let {
                if (it.exists() && it.length() > 0L) it.absolutePath else null
            }
            trimmed.startsWith("content://", ignoreCase = true) ->
                context.copyUriToCache(Uri.parse(trimmed))
            else -> null
        }
    }

    private fun Context.copyUriToCache(uri: Uri): String? {
        return try {
            // Copies go to a "private_chat_img" subfolder of the app cache, named with the current
            // time in milliseconds.
            val cacheDir = File(this.cacheDir, "private_chat_img").apply { mkdirs() }
            val ext = getImageExtension(uri, this) ?: "jpg"
            val outFile = File(cacheDir, "pc_img_${System.currentTimeMillis()}.$ext")
            // If the resolver returns no stream, the function returns null without creating the
            // file.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(outFile).use { output -> input.copyTo(output) }
            } ?: return null
            // A copy that ends up empty is deleted so no zero-byte files are left behind.
            if (outFile.exists() && outFile.length() > 0L) outFile.absolutePath else {
                outFile.delete()
                null
            }
        } catch (_: Exception) {
            // Any failure while copying (I/O, permissions) gives null rather than an exception.
            null
        }
    }

    private fun getImageExtension(uri: Uri, context: Context): String? {
        // A null MIME type becomes "", which skips the type checks and falls back to the URI's
        // last segment.
        val mime = context.contentResolver.getType(uri).orEmpty()
        return when {
            mime.contains("png") -> "png"
            mime.contains("webp") -> "webp"
            mime.contains("gif") -> "gif"
            mime.contains("jpeg") || mime.contains("jpg") -> "jpg"
            else -> {
                // The suffix after the last dot is kept only if it is 2 to 4 characters long;
                // "IMG_1.heic" gives "heic", and no dot gives "", so the caller uses "jpg".
                val fromPath = uri.lastPathSegment.orEmpty().substringAfterLast('.', "")
                fromPath.takeIf { it.length in 2..4 }
            }
        }
    }

    private fun String.isLocalPath(): Boolean =
        !startsWith("content://", ignoreCase = true) &&
            !startsWith("http://", ignoreCase = true) &&
            !startsWith("https://", ignoreCase = true)

    private fun String?.isUsablePath(): Boolean {
        if (this.isNullOrBlank()) return false
        val trimmed = trim()
        // A lone "/" and the literal text "null" are rejected as well as blank strings.
        return trimmed != "/" && !trimmed.equals("null", ignoreCase = true)
    }
}
