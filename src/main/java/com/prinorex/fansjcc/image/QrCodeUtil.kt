/*
 * Renders text into a square black-and-white QR bitmap with ZXing and can stamp a drawable logo on
 * a rounded white pad in the centre. createQrCode encodes the matrix and copies it pixel by pixel
 * into an ARGB_8888 bitmap. When a logo is given, it then hands that bitmap to addCenterLogo.
 */
package com.prinorex.fansjcc.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import androidx.annotation.DrawableRes

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.EnumMap

/**
 * 二维码生成（ZXing），可选中心圆角 logo。
 */
object QrCodeUtil {

    @JvmStatic
    fun createQrCode(
        context: Context,
        content: String,
        size: Int,
        @DrawableRes logoRes: Int?,
    ): Bitmap? {
        val text = content.trim()
        // Content is trimmed first, so whitespace-only text returns null, just like empty text or
        // a non-positive size.
        if (text.isEmpty() || size <= 0) return null
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            // 有 logo 时使用高纠错等级，否则使用中等纠错等级；边距为 1。
            put(
                EncodeHintType.ERROR_CORRECTION,
                if (logoRes != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
            )
            put(EncodeHintType.MARGIN, 1)
        }
        // Any encoding or bitmap failure, such as text too long for the chosen correction level,
        // yields null instead of throwing.
        return try {
            val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(
                text,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints,
            )
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                val off = y * size
                for (x in 0 until size) {
                    // Pixels are stored row by row: index y*size+x matches the stride passed to
                    // setPixels.
                    pixels[off + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bmp.setPixels(pixels, 0, size, 0, 0, size, size)
            if (logoRes != null) addCenterLogo(context, bmp, logoRes) else bmp
        } catch (t: Throwable) {
            null
        }
    }

    // 中心 logo 边长占二维码宽度的比例。
    private const val LOGO_RATIO = 0.22f

    fun addCenterLogo(context: Context, qr: Bitmap, @DrawableRes logoRes: Int): Bitmap {
        val w = qr.width
        // Drawing goes onto a mutable copy, so the bitmap passed in is left unchanged.
        val out = qr.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        val logoSize = (w * LOGO_RATIO).toInt().coerceAtLeast(1)
        val left = (w - logoSize) / 2f
        val top = left
        val radius = logoSize * 0.12f
        val white = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
        // The white pad reaches radius beyond the logo on each side. For w=500, logoSize is 110,
        // left and top are 195 and radius is 13.2, so the pad spans 181.8 to 318.2.
        val rect = RectF(left - radius, top - radius, left + logoSize + radius, top + logoSize + radius)
        canvas.drawRoundRect(rect, radius, radius, white)
        // If the logo cannot be decoded, the QR code is returned with only the white pad.
        val raw = BitmapFactory.decodeResource(context.resources, logoRes) ?: return out
        val scaled = Bitmap.createScaledBitmap(raw, logoSize, logoSize, true)
        canvas.drawBitmap(scaled, left, top, null)
        // createScaledBitmap can return the source itself when the sizes already match, so the
        // scaled bitmap is recycled only when it is a separate object.
        if (scaled !== raw) scaled.recycle()
        raw.recycle()
        return out
    }
}
