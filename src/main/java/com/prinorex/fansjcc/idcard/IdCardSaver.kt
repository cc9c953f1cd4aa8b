/*
 * Saves a snapshot of a card view to storage. The view is drawn into a bitmap on the UI thread,
 * BitmapSaver writes it on a new background thread, and the success flag is posted back through
 * the view so onComplete runs on the UI thread. If the capture fails, false is reported at once
 * and no thread is started.
 */
package com.prinorex.fansjcc.idcard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.prinorex.fansjcc.image.BitmapSaver

object IdCardSaver {

    fun saveCard(context: Context, cardView: View, onComplete: (Boolean) -> Unit) {
        // Posting defers the capture until work already queued on the view has run, so the view
        // can have its final width and height.
        cardView.post {
            captureAndSave(cardView, onComplete, context)
        }
    }

    private fun captureAndSave(view: View, onComplete: (Boolean) -> Unit, context: Context) {
        val bitmap = captureView(view)
        if (bitmap == null) {
            onComplete(false)
            return
        }
        Thread {
            saveBitmap(context, bitmap, view, onComplete)
        }.start()
    }

    /**
     * Returns null for a view that has not been laid out yet (zero width or height) or when
     * drawing throws. An ARGB_8888 bitmap takes four bytes per pixel, e.g. 1080×1920 is about 8.3
     * MB.
     */
    fun captureView(view: View): Bitmap? {
        return try {
            val width = view.width
            val height = view.height
            if (width <= 0 || height <= 0) {
                null
            } else {
                val bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                bitmap
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        view: View,
        onComplete: (Boolean) -> Unit
    ) {
        val fileName = "diy_doll_id_card_${System.currentTimeMillis()}"
        val success = BitmapSaver.saveBitmap(context, bitmap, fileName)
        // Recycling right after the call requires BitmapSaver.saveBitmap to be finished with the
        // bitmap before it returns.
        bitmap.recycle()
        view.post {
            notifyResult(onComplete, success)
        }
    }

    private fun notifyResult(onComplete: (Boolean) -> Unit, success: Boolean) {
        onComplete(success)
    }
}
