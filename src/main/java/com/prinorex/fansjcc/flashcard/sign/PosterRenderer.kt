/*
 * Synchronously renders a second poster layout that shows an existing poster bitmap with the card
 * number and user name overlaid. The view is sized exactly to the bitmap's pixel dimensions, so
 * the output matches the input's width and height. Unlike captureView, this path does not catch
 * exceptions; they reach the caller.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prinorex.fansjcc.R

object PosterRenderer {

    fun createPoster(
        context: Context,
        posterBitmap: Bitmap,
        cardNo: String,
        userName: String,
    ): Bitmap {
        return renderPosterView(context, posterBitmap, cardNo, userName)
    }

    private fun renderPosterView(
        context: Context,
        bitmap: Bitmap,
        cardNo: String,
        userName: String,
    ): Bitmap {
        val posterView = LayoutInflater.from(context).inflate(R.layout.de, null, false)
        val imgPoster: ImageView = posterView.findViewById(R.id.gi)
        val tvCardNo: TextView = posterView.findViewById(R.id.cM)
        val tvUserName: TextView = posterView.findViewById(R.id.IV)

        imgPoster.setImageBitmap(bitmap)
        tvCardNo.text = cardNo
        tvUserName.text = userName

        // EXACTLY specs make the output size come from the bitmap, whatever sizes the layout
        // itself declares.
        posterView.measure(
            View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY),
        )
        posterView.layout(0, 0, posterView.measuredWidth, posterView.measuredHeight)

        val output = Bitmap.createBitmap(posterView.measuredWidth, posterView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        posterView.draw(canvas)
        return output
    }
}
