/*
 * The whole stream is read into chunks first. Factory then groups each fcTL with the IDAT or fdAT
 * data after it, rebuilds every frame as a standalone PNG for BitmapFactory, paints it onto one
 * full-size canvas, and stores a copy of the canvas as that frame. Playback works by the drawable
 * scheduling itself as a Runnable: start schedules the first tick, and each run moves index
 * forward, invalidates, and schedules the next tick after that frame's delay. start, stop and run
 * share index, loopsDone and running. All frames stay in memory as bitmaps of the full image size.
 */
package com.prinorex.fansjcc.apng

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.content.res.AssetManager
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.util.zip.CRC32

/**
 * Animated PNG (APNG) drawable: [decoder] checks a stream, [factory] decodes every frame (fcTL/fdAT
 * chunks rebuilt as single PNGs, composed with their dispose and blend ops) and the drawable plays
 * them in a loop.
 */
class ApngDrawable private constructor(
    private val frames: List<Bitmap>,
    private val delays: List<Long>,
    private var loopCount: Int,
) : Drawable(), Animatable2Compat, Runnable {

    /**
     * FILTER_BITMAP_FLAG smooths frames when the bounds scale them. setAlpha and setColorFilter
     * change this one paint, so they apply to every frame.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * The frame that draw shows; only run moves it forward and only start moves it back to 0.
     */
    private var index = 0
    /**
     * Counts arrivals at the last frame since the most recent start.
     */
    private var loopsDone = 0
    private var running = false
    /**
     * Stays -1 unless fromAsset sets it, in which case the intrinsic size falls back to the first
     * frame.
     */
    private var width = -1
    private var height = -1
    private val callbacks = ArrayList<Animatable2Compat.AnimationCallback>()

    /** 0 plays for ever. */
    fun setLoopCount(count: Int) {
        loopCount = count
    }

    override fun draw(canvas: Canvas) {
        // Draws nothing when no frame decoded. Otherwise the frame is scaled to fill the bounds.
        val frame = frames.getOrNull(index) ?: return
        canvas.drawBitmap(frame, null, bounds, paint)
    }

    override fun start() {
        // A still image or an empty frame list never schedules a tick, and a second start while
        // running does nothing.
        if (running || frames.size < 2) return
        running = true
        loopsDone = 0
        // A run that ended on the last frame starts again from the first frame.
        if (index == frames.size - 1) {
            index = 0
            invalidateSelf()
        }
        callbacks.forEach { it.onAnimationStart(this) }
        scheduleSelf(this, SystemClock.uptimeMillis() + delays[index])
    }

    override fun stop() {
        running = false
        // Removes the pending tick but keeps index, so a later start resumes from the frame that
        // was showing.
        unscheduleSelf(this)
    }

    override fun isRunning(): Boolean = running

    override fun run() {
        // Drops a tick that was already posted when stop ran.
        if (!running) return
        if (index == frames.size - 1) {
            loopsDone++
            if (loopCount > 0 && loopsDone >= loopCount) {
                running = false
                callbacks.forEach { it.onAnimationEnd(this) }
                return
            }
        }
        index = (index + 1) % frames.size
        invalidateSelf()
        scheduleSelf(this, SystemClock.uptimeMillis() + delays[index])
    }

    /**
     * -1 tells views there is no intrinsic size, which happens when there is no frame and no set
     * width.
     */
    override fun getIntrinsicWidth(): Int = if (width > 0) width else frames.firstOrNull()?.width ?: -1

    override fun getIntrinsicHeight(): Int = if (height > 0) height else frames.firstOrNull()?.height ?: -1

    override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
        callbacks.add(callback)
    }

    override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback): Boolean =
        callbacks.remove(callback)

    override fun clearAnimationCallbacks() {
        callbacks.clear()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * type is the four ASCII letters of the chunk; data is its body without the length and CRC
     * fields.
     */
    internal class Chunk(val type: String, val data: ByteArray)

    private class FrameControl(
        val width: Int, val height: Int, val x: Int, val y: Int,
        val delayMs: Long, val dispose: Int, val blend: Int,
    ) {
        /**
         * Collects the frame's compressed image data, from IDAT or fdAT bodies, in file order.
         */
        val data = ByteArrayOutputStream()
    }

    object Decoder {
        private val SIGNATURE = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)

        /**
         * Gives null when the first eight bytes differ from SIGNATURE. A stream that ends before
         * IEND makes readFully or readInt throw. Each CRC is read past without being checked.
         */
        internal fun readChunks(input: InputStream): List<Chunk>? {
            val data = DataInputStream(input)
            val signature = ByteArray(8)
            data.readFully(signature)
            if (!signature.contentEquals(SIGNATURE)) return null
            val chunks = ArrayList<Chunk>()
            while (true) {
                val length = data.readInt()
                val type = ByteArray(4).also { data.readFully(it) }
                val body = ByteArray(length).also { data.readFully(it) }
                data.readInt() // crc
                val chunk = Chunk(String(type, Charsets.US_ASCII), body)
                chunks.add(chunk)
                if (chunk.type == "IEND") return chunks
            }
        }

        /** A PNG whose acTL chunk comes before its image data. */
        fun isValid(input: InputStream): Boolean {
            // runCatching turns read errors into false. The stream is read up to IEND either way.
            val chunks = runCatching { readChunks(input) }.getOrNull() ?: return false
            for (chunk in chunks) {
                if (chunk.type == "acTL") return true
                // An IDAT before any acTL marks a plain PNG.
                if (chunk.type == "IDAT") return false
            }
            return false
        }
    }

    object Factory {
        fun create(decoder: Decoder, input: InputStream): ApngDrawable {
            // Throws on a signature mismatch. first throws when there is no IHDR chunk.
            val chunks = decoder.readChunks(input) ?: throw IllegalArgumentException("not a PNG")
            val ihdr = chunks.first { it.type == "IHDR" }.data
            // IHDR starts with width and then height, each as 4 big-endian bytes.
            val width = readInt(ihdr, 0)
            val height = readInt(ihdr, 4)
            val actl = chunks.firstOrNull { it.type == "acTL" }
            // Offset 4 of acTL holds the play count, and 0 means forever. A file without acTL also
            // gets 0.
            val plays = if (actl != null) readInt(actl.data, 4) else 0
            // Chunks that every frame needs (palette, transparency, colour info).
            val shared = chunks.takeWhile { it.type != "IDAT" && it.type != "fcTL" }
                .filter { it.type != "IHDR" && it.type != "acTL" }
            // Holds one FrameControl per fcTL, in file order. current is the frame that the next
            // IDAT or fdAT bodies belong to.
            val controls = ArrayList<FrameControl>()
            var current: FrameControl? = null
            for (chunk in chunks) {
                // An IDAT before the first fcTL has no current frame, so it is skipped; an IDAT
                // after an fcTL becomes the first frame's data. Each fdAT body begins with a
                // 4-byte sequence number, and that number is skipped.
                when (chunk.type) {
                    "fcTL" -> {
                        val d = chunk.data
                        // Delay is num/den seconds. For example, 5/100 gives 50 ms, and a den of 0
                        // counts as 100, so 1/0 gives 10 ms.
                        val num = readShort(d, 20)
                        val den = readShort(d, 22).let { if (it == 0) 100 else it }
                        // fcTL offsets are 4 width, 8 height, 12 x, 16 y, 24 dispose and 25 blend.
                        // The sequence number at offset 0 is not used.
                        current = FrameControl(
                            readInt(d, 4), readInt(d, 8), readInt(d, 12), readInt(d, 16),
                            num * 1000L / den, d[24].toInt(), d[25].toInt(),
                        ).also { controls.add(it) }
                    }
                    "IDAT" -> current?.data?.write(chunk.data)
                    "fdAT" -> current?.data?.write(chunk.data, 4, chunk.data.size - 4)
                }
            }
            // Without frame controls the PNG is a still image.
            if (controls.isEmpty()) {
                // Joins every IDAT body into one stream. The single frame gets a 100 ms delay and
                // is never animated, because start needs two frames.
                val png = buildPng(ihdr, width, height, shared, chunks.filter { it.type == "IDAT" }
                    .fold(ByteArrayOutputStream()) { out, c -> out.write(c.data); out }.toByteArray())
                val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
                return ApngDrawable(listOf(bitmap), listOf(100L), plays)
            }
            // The full-size canvas carries what earlier frames leave behind. Each frame is drawn
            // only into its own area.
            val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)
            // The CLEAR mode makes every rect drawn with this paint transparent.
            val clear = Paint().apply { xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            val frames = ArrayList<Bitmap>()
            val delays = ArrayList<Long>()
            for (control in controls) {
                val png = buildPng(ihdr, control.width, control.height, shared, control.data.toByteArray())
                // A frame that fails to decode is skipped together with its delay, so frames and
                // delays stay the same length.
                val frame = BitmapFactory.decodeByteArray(png, 0, png.size) ?: continue
                val area = Rect(control.x, control.y, control.x + control.width, control.y + control.height)
                // Dispose 2 restores the canvas as it was before this frame, so a snapshot is
                // taken before drawing.
                val previous = if (control.dispose == 2) canvasBitmap.copy(Bitmap.Config.ARGB_8888, false) else null
                // Blend 0 replaces the area, so it is cleared first to keep earlier pixels out
                // from under this frame's transparent ones. Other values draw over them.
                if (control.blend == 0) canvas.drawRect(area, clear)
                canvas.drawBitmap(frame, null, area, null)
                // A copy is needed because canvasBitmap keeps changing for the later frames.
                frames.add(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false))
                // Delays under 10 ms become 10 ms; for example, 0 turns into 10.
                delays.add(control.delayMs.coerceAtLeast(10L))
                // Disposal runs after the copy, so it shapes only the next frame. Dispose 1 clears
                // the area, dispose 2 restores the snapshot, and other values leave the canvas as
                // it is.
                when (control.dispose) {
                    1 -> canvas.drawRect(area, clear)
                    2 -> if (previous != null) {
                        canvas.drawRect(Rect(0, 0, width, height), clear)
                        canvas.drawBitmap(previous, 0f, 0f, null)
                    }
                }
            }
            return ApngDrawable(frames, delays, plays)
        }

        /**
         * Builds a standalone PNG holding the frame's own size, the shared chunks, one IDAT with
         * all the frame's data, and IEND.
         */
        private fun buildPng(ihdr: ByteArray, width: Int, height: Int, shared: List<Chunk>, idat: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            // The IHDR is copied so that writing one frame's size does not change the IHDR array
            // that other frames use.
            val header = ihdr.copyOf()
            writeInt(header, 0, width)
            writeInt(header, 4, height)
            writeChunk(out, "IHDR", header)
            shared.forEach { writeChunk(out, it.type, it.data) }
            writeChunk(out, "IDAT", idat)
            writeChunk(out, "IEND", ByteArray(0))
            return out.toByteArray()
        }

        private fun writeChunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
            val length = ByteArray(4).also { writeInt(it, 0, data.size) }
            val typeBytes = type.toByteArray(Charsets.US_ASCII)
            out.write(length)
            out.write(typeBytes)
            out.write(data)
            // The CRC covers the type and the data but not the length, as PNG requires.
            val crc = CRC32().apply { update(typeBytes); update(data) }.value.toInt()
            out.write(ByteArray(4).also { writeInt(it, 0, crc) })
        }

        /**
         * Reads four bytes big-endian. Masking with 0xFF stops sign extension, so 00 00 01 2C
         * gives 300.
         */
        private fun readInt(b: ByteArray, at: Int): Int =
            (b[at].toInt() and 0xFF shl 24) or (b[at + 1].toInt() and 0xFF shl 16) or
                (b[at + 2].toInt() and 0xFF shl 8) or (b[at + 3].toInt() and 0xFF)

        /**
         * Reads an unsigned 16-bit value, so 00 64 gives 100.
         */
        private fun readShort(b: ByteArray, at: Int): Int =
            (b[at].toInt() and 0xFF shl 8) or (b[at + 1].toInt() and 0xFF)

        /**
         * Writes big-endian, the reverse of readInt.
         */
        private fun writeInt(b: ByteArray, at: Int, v: Int) {
            b[at] = (v ushr 24).toByte(); b[at + 1] = (v ushr 16).toByte()
            b[at + 2] = (v ushr 8).toByte(); b[at + 3] = v.toByte()
        }
    }

    companion object {
        /**
         * JvmField lets Java reach the decoder and the factory as static fields.
         */
        @JvmField
        val decoder = Decoder

        @JvmField
        val factory = Factory

        /** The APNG at [path] in the assets, shown at [width] x [height] px. */
        fun fromAsset(assets: AssetManager, path: String, width: Int, height: Int): ApngDrawable =
            assets.open(path).use { Factory.create(Decoder, it) }.also {
                // This size replaces the intrinsic size only. The bitmaps keep their decoded size
                // and draw scales them to the bounds. use has already closed the asset stream by
                // this point.
                it.width = width
                it.height = height
            }
    }
}
