/*
 * Builds share content from a JSON request, gets a thumbnail for it, then opens the share dialog.
 * Every outcome goes back through `onResult(success, shareType, message)`. A missing `path` fails
 * at once. An explicit `scene` list wins over the `showDouyin` flag. With no `imageUrl`, the
 * default logo becomes the thumbnail and the dialog opens straight away. Otherwise Glide loads the
 * image, and on success or failure the dialog opens once a thumbnail is set, unless the activity
 * is finishing. The dialog's listener maps success, cancel and error onto `onResult`, and ignores
 * start and events.
 */
package com.prinorex.fansjcc.jsbridge

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.image.BitmapUtils
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.share.ShareListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinorex.share.ShareContent

object ShareHelper {
    /**
     * `onResult` may be called synchronously or later from a Glide callback, so callers must not
     * assume it has run when this returns.
     */
    fun showShare(activity: FragmentActivity, root: JsonObject, onResult: (Boolean, String?, String?) -> Unit) {
        val path = getStringValue(root, "path", "").trim()
        if (path.isEmpty()) {
            onResult(false, null, "missing path")
            return
        }
        val title = getStringValue(root, "title", "")
        val description = getStringValue(root, "description", "")
        val imageUrl = getStringValue(root, "imageUrl", "").trim()
        val scenes = parseScenes(root)
        val builder =
            ShareContent.Builder()
                .setTitle(title)
                .setDescription(description)
                .setPath(path)
                .setShareAction(0)
                .setShareType(2)
        // When "scene" is present but holds no valid ids, `parseScenes` returns an empty list, not
        // null, so `setScenes` still runs and `showDouyin` is ignored.
        if (scenes != null) {
            builder.setScenes(scenes)
        } else {
            builder.setShowDouyin(getBooleanValue(root, "showDouyin", false))
        }
        if (imageUrl.isNotEmpty()) {
            builder.setImageUrl(imageUrl)
        }
        val content = builder.build()
        // Preloading runs before the thumbnail is chosen, with content that still carries
        // `imageUrl` if one was given.
        ShareUtils.preloadShareImage(activity.applicationContext, content)
        if (imageUrl.isEmpty()) {
            val logoDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_share_default)
            content.setThumbBitmap(BitmapUtils.drawableToBitmap(logoDrawable))
            showShareDialog(activity, content, onResult)
            return
        }
        Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // A finishing activity gets a failure result instead of a dialog.
                        if (activity.isFinishing) {
                            onResult(false, null, "activity finished")
                            return
                        }
                        content.setThumbBitmap(resource)
                        // The loaded bitmap replaces the URL here. In `onLoadFailed` below, the
                        // URL stays set next to the logo thumbnail.
                        content.setImageUrl(null)
                        showShareDialog(activity, content, onResult)
                    }

                    // Nothing to release, because the bitmap has already been handed to the
                    // content.
                    override fun onLoadCleared(drawable: Drawable?) = Unit

                    override fun onLoadFailed(drawable: Drawable?) {
                        if (activity.isFinishing) {
                            onResult(false, null, "activity finished")
                            return
                        }
                        val logoDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_share_default)
                        content.setThumbBitmap(BitmapUtils.drawableToBitmap(logoDrawable))
                        showShareDialog(activity, content, onResult)
                    }
                }
            )
    }

    /**
     * Returns null only when "scene" is missing or JSON null. A `LinkedHashSet` drops repeats and
     * keeps first-seen order. Example: [2, "1", 2, 5] gives [2, 1], and a single "0" gives [0].
     */
    private fun parseScenes(root: JsonObject?): List<Int>? {
        if (root == null || !root.has("scene") || root.get("scene").isJsonNull) {
            return null
        }
        val scenes = LinkedHashSet<Int>()
        val sceneElement = root.get("scene")
        if (sceneElement.isJsonArray) {
            val array = sceneElement.asJsonArray
            for (index in 0 until array.size()) {
                addScene(scenes, array[index])
            }
        } else {
            addScene(scenes, sceneElement)
        }
        return scenes.toList()
    }

    private fun addScene(scenes: LinkedHashSet<Int>, element: JsonElement?) {
        if (element == null || element.isJsonNull) {
            return
        }
        val value =
            try {
                when {
                    // Numeric values go through `asInt`, which truncates, so 1.7 becomes 1. String
                    // values are trimmed and parsed, so "abc" throws and is skipped. Arrays and
                    // objects are skipped.
                    element.isJsonPrimitive && element.asJsonPrimitive.isNumber -> element.asInt
                    element.isJsonPrimitive -> element.asString.trim().toInt()
                    else -> return
                }
            } catch (_: Exception) {
                return
            }
        // Only scene ids 0, 1 and 2 are accepted
        if (value == 0 || value == 1 || value == 2) {
            scenes.add(value)
        }
    }

    private fun showShareDialog(activity: FragmentActivity, content: ShareContent, onResult: (Boolean, String?, String?) -> Unit) {
        ShareDialog.showShareDialog(activity.supportFragmentManager, content).setCallback(
            object : ShareListener {
                override fun onStart(platform: Int, shareType: String?) = Unit

                // A null `errorInfo` is reported as "share fail".
                override fun onError(platform: Int, shareType: String?, errorCode: Int, errorInfo: String?) {
                    onResult(false, shareType, errorInfo ?: "share fail")
                }

                override fun onSuccess(platform: Int, shareType: String?) {
                    onResult(true, shareType, "share success")
                }

                override fun onCancel(platform: Int, shareType: String?) {
                    onResult(false, shareType, "share cancel")
                }

                override fun onEvent(type: String?, params: Any?) = Unit
            }
        )
    }

    /**
     * Objects and arrays yield the default. Numbers and booleans come back as their text.
     */
    private fun getStringValue(root: JsonObject?, key: String, defaultValue: String): String {
        if (root == null || !root.has(key) || root.get(key).isJsonNull) {
            return defaultValue
        }
        val element = root.get(key)
        return if (element.isJsonPrimitive) element.asString else defaultValue
    }

    private fun getBooleanValue(root: JsonObject?, key: String, defaultValue: Boolean): Boolean {
        if (root == null || !root.has(key) || root.get(key).isJsonNull) {
            return defaultValue
        }
        val element = root.get(key)
        return try {
            when {
                // Booleans are used as they are, and any nonzero number is true. Strings count as
                // true only for "1" or "true" in any case, so "yes" gives false.
                element.isJsonPrimitive && element.asJsonPrimitive.isBoolean -> element.asBoolean
                element.isJsonPrimitive && element.asJsonPrimitive.isNumber -> element.asInt != 0
                element.isJsonPrimitive -> {
                    val text = element.asString.trim()
                    "1" == text || "true".equals(text, ignoreCase = true)
                }
                else -> defaultValue
            }
        } catch (_: Exception) {
            // `asInt` on a number outside int range can throw, and the default is returned then.
            defaultValue
        }
    }
}
