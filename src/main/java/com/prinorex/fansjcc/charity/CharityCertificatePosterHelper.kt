/*
 * Renders a charity certificate into an off-screen poster bitmap and saves it. createPosterBitmap
 * inflates the poster layout, fills the certificate card and passes the root view to
 * drawViewToBitmap, which measures it, lays it out and draws it onto a bitmap.
 * saveCertificatePoster runs this on the main thread, saves the bitmap and reports the outcome by
 * toast and an optional callback. A rendering exception yields null instead of propagating.
 */
package com.prinorex.fansjcc.charity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.charity3.CharityCertificateFormatter
import com.prinorex.fansjcc.data.model.CharityCertificate
import com.prinorex.fansjcc.databinding.CharityCertificatePosterBinding
import com.prinorex.fansjcc.image.BitmapSaver
import com.prinorex.fansjcc.toast.ToastUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 公益慈善证书海报生成助手
 */
object CharityCertificatePosterHelper {

    /**
     * 生成证书海报位图
     */
    fun createPosterBitmap(context: Context, certificate: CharityCertificate): Bitmap? {
        return try {
            val posterBinding = CharityCertificatePosterBinding.inflate(LayoutInflater.from(context))

            CharityCertificateFormatter.bindCertificate(posterBinding.certificateCard, certificate)
            // The issue date is written after the formatter binds the card, so this value is the
            // one shown. A null date shows as empty text.
            posterBinding.certificateCard.tvIssueDate.text = certificate.issueDate.orEmpty()

            // Clipping is turned off so that children extending past their bounds or into padding
            // are still drawn.
            posterBinding.root.clipChildren = false
            posterBinding.root.clipToPadding = false

            drawViewToBitmap(posterBinding.root)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 保存证书海报
     */
    fun saveCertificatePoster(context: Context, certificate: CharityCertificate, onResult: ((Boolean) -> Unit)? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = withContext(Dispatchers.Main) {
                createPosterBitmap(context, certificate)
            }
            
            // A null bitmap means rendering failed. The failure toast and the false result end the
            // coroutine before any save.
            if (bitmap == null) {
                ToastUtils2.showShort(context.getString(R.string.save_failed))
                onResult?.invoke(false)
                return@launch
            }
            
            // 保存海报图片
            BitmapSaver.saveBitmap(
                context,
                bitmap,
                "charity_certificate_${System.currentTimeMillis()}"
            )
            
            ToastUtils2.showShort(context.getString(R.string.save_success))
            onResult?.invoke(true)
        }
    }
    
    /**
     * 将View绘制为Bitmap
     */
    fun drawViewToBitmap(view: View): Bitmap? {
        return try {
            val width = SDDisplayHelper.dpToPx(375) // 基础宽度
            // Width is fixed exactly while height is unspecified, so the view reports its natural
            // content height. That height is then capped at 667 dp, and content below the cap is
            // not drawn.
            val height = view.apply {
                measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }.measuredHeight.coerceAtMost(
                SDDisplayHelper.dpToPx(667) // 最大高度
            )

            view.layout(0, 0, width, height)

            // A measured height of zero makes bitmap creation throw, and the catch turns that into
            // null.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
