package com.prinorex.fansjcc.html

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

/**
 * 视频封面：用原生截帧取视频开头一帧，存成 JPEG 缓存文件（每个地址一份）。
 */
internal object VideoPosterHelper {

    /** The frame is taken at 0.12 s, the same point the page seeks to for its own first frame. */
    private const val FRAME_TIME_US = 120_000L

    /** Returns the cached cover of [videoUrl] in [cacheDir], grabbing it first when missing; null on failure. */
    fun ensureCoverFile(videoUrl: String, cacheDir: File): File? {
        val file = File(cacheDir, coverName(videoUrl))
        if (file.exists() && file.length() > 0L) return file
        val retriever = MediaMetadataRetriever()
        return try {
            if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                retriever.setDataSource(videoUrl, HashMap())
            } else {
                retriever.setDataSource(videoUrl)
            }
            val frame = retriever.getFrameAtTime(FRAME_TIME_US, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: return null
            // Written to a temporary file first, so a half-written cover is never served.
            val tmp = File(cacheDir, file.name + ".tmp")
            FileOutputStream(tmp).use { frame.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            frame.recycle()
            if (tmp.renameTo(file)) file else null
        } catch (_: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }

    /** The cover of [videoUrl] as a data: URI the page can show directly; null when there is none. */
    fun coverDataUri(videoUrl: String, cacheDir: File): String? {
        val file = ensureCoverFile(videoUrl, cacheDir) ?: return null
        return try {
            "data:image/jpeg;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (_: Exception) {
            null
        }
    }

    private fun coverName(videoUrl: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(videoUrl.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) } + ".jpg"
    }
}
