/*
 * Adapts a Glide request listener so one optional callback runs after a drawable load ends. It
 * runs whether the load succeeded or failed, and it is posted to the ImageView's message queue.
 */
package com.prinorex.fansjcc.plushdoll

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GlideLoadCallback(
    private val view: ImageView,
    private val callback: (() -> Unit)?,
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        view.post {
            callback?.invoke()
        }
        // Returning false lets Glide still apply the result, or its failure handling, to the
        // target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        view.post {
            callback?.invoke()
        }
        return false
    }
}
