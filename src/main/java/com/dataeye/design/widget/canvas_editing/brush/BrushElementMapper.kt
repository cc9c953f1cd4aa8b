/*
 * Converts brush elements between the style map stored on a page element and a list of frame-local
 * stroke points. On load, applyDownloadedBrushFields reads the raw track and passes it to
 * resolveLocalTrackOnLoadEx. That method keeps the points as local coordinates, shrinks oversized
 * display coordinates to fit the frame, or shifts absolute coordinates by the frame's left and
 * top. The style map is then rebuilt through buildStyleJson, with the width scaled by the same
 * factor. The read helpers fall back to defaults on missing or mistyped fields, and every
 * buildStyleJson overload funnels into the one taking a texture list and a BrushLineMode.
 */
package com.dataeye.design.widget.canvas_editing.brush

import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp
import kotlin.math.abs

/**
 * Maps between library element frames and a brush's local track, persisted into msgTrack.
 */
object BrushElementMapper {

    /**
     * Replaces styleJsonObj wholesale, so only msglist, msgTrack, drawType, brushType and
     * brushWidth survive. Missing frame values count as 0, which stops the display-scale fit from
     * applying.
     */
    @JvmStatic
    fun applyDownloadedBrushFields(element: BookPageDetailResp.Element, json: Any?) {
        val left = (element.coordinateX?.toFloat() ?: 0f)
        val top = (element.coordinateY?.toFloat() ?: 0f)
        val frameW = (element.width?.toFloat() ?: 0f)
        val frameH = (element.height?.toFloat() ?: 0f)
        val resolved = resolveLocalTrackOnLoadEx(json, left, top, frameW, frameH)
        val scale = resolved.scaleFix
        val local = resolved.points
        val mode = readLineMode(json)
        // Width shrinks with the track, e.g. a stored width of 20 with scaleFix 0.5 becomes 10,
        // floored at 3.
        val width = BrushConstants.lineWidthClampForSet(readBrushLineWidth(json) * scale)
        val textures = readBrushTextureUrls(json)
        element.styleJsonObj = buildStyleJson(
            localTrack = local,
            textureUrls = textures,
            lineMode = mode,
            lineWidth = width,
            drawType = readDrawType(json)
        )
        // A null rotation is stored as 0.
        element.rotate = normalizeDegrees(element.rotate?.toFloat() ?: 0f).toDouble()
    }

    /**
     * Builds the frame from left/top plus width/height, treating each null as 0.
     */
    @JvmStatic
    fun frameFromElement(element: BookPageDetailResp.Element) = RectF(
        element.coordinateX?.toFloat() ?: 0f,
        element.coordinateY?.toFloat() ?: 0f,
        (element.coordinateX?.toFloat() ?: 0f) + (element.width?.toFloat() ?: 0f),
        (element.coordinateY?.toFloat() ?: 0f) + (element.height?.toFloat() ?: 0f)
    )

    /**
     * True if the track's top-left sits at the origin or a point lies far outside
     * [frameWidth]×[frameHeight], i.e. the track is in absolute screen coordinates.
     */
    @JvmStatic
    fun looksLikeLegacyAbsoluteTrack(
        track: List<PointF>,
        originX: Float,
        originY: Float,
        frameWidth: Float,
        frameHeight: Float,
    ): Boolean {
        if (track.isEmpty()) return false
        val minX = track.minOf { it.x }
        val minY = track.minOf { it.y }
        // A bounding-box corner within 2 units of the element's left/top means absolute points.
        // Example: origin (100,50) with minimum (101,49) returns true.
        if (abs(minX - originX) <= 2f && abs(minY - originY) <= 2f) return true
        // Example: a 200×100 frame gives a margin of 58, so any x below -58 or above 258 marks the
        // track as absolute.
        val margin = maxOf(frameWidth, frameHeight) * 0.25f + 8f
        return track.any { p ->
            p.x < -margin || p.y < -margin ||
                    p.x > frameWidth + margin || p.y > frameHeight + margin
        }
    }

    @JvmStatic
    fun normalizeDegrees(degrees: Float): Float {
        // Kotlin's % keeps the dividend's sign, so -90 stays -90 and becomes 270, while 720
        // becomes 0.
        var d = degrees % 360f
        if (d < 0f) d += 360f
        return d
    }

    @JvmStatic
    fun readBrushLineWidth(json: Any?): Float {
        val map = json as? Map<*, *> ?: return BrushConstants.DEFAULT_LINE_WIDTH
        // A missing or non-numeric brushWidth yields 20; a stored value is only floored at 3.
        return (map["brushWidth"] as? Number)?.toFloat()?.let { BrushConstants.lineWidthClampForSet(it) }
            ?: BrushConstants.DEFAULT_LINE_WIDTH
    }

    /** 从 brushType 解析画线类型，缺省为曲线 [BrushLineMode.Curve]。 */
    @JvmStatic
    fun readLineMode(json: Any?): BrushLineMode {
        val map = json as? Map<*, *> ?: return BrushLineMode.Curve
        // A missing or non-numeric brushType falls back to Curve.
        val code = (map["brushType"] as? Number)?.toInt() ?: return BrushLineMode.Curve
        return BrushLineMode.fromServerBrushType(code)
    }

    /** 返回客户端画线类型：1 直线，0 曲线。 */
    @JvmStatic
    fun readClientBrushType(json: Any?): Int {
        return when (readLineMode(json)) {
            BrushLineMode.Straight -> 1
            BrushLineMode.Curve -> 0
        }
    }

    @JvmStatic
    fun readBrushTextureUrl(json: Any?): String? =
        readBrushTextureUrls(json).firstOrNull()

    @JvmStatic
    fun readBrushTextureUrls(json: Any?): List<String> {
        val map = json as? Map<*, *> ?: return emptyList()
        val msglist = map["msglist"] as? List<*> ?: return emptyList()
        // Entries become trimmed strings, nulls and blanks are dropped, and order is kept.
        return msglist.mapNotNull { raw ->
            raw?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    @JvmStatic
    fun readDrawType(json: Any?): Int {
        val map = json as? Map<*, *> ?: return 0
        val drawType = (map["drawType"] as? Number)?.toInt()
        // Any value other than 1, including a missing one, becomes 0.
        return if (drawType == 1) 1 else 0
    }

    @JvmStatic
    fun readLocalTrack(json: Any?): List<PointF> {
        val map = json as? Map<*, *> ?: return emptyList()
        val trackList = map["msgTrack"] as? List<*> ?: return emptyList()
        return trackList.mapNotNull { p ->
            (p as? Map<*, *>)?.let { point ->
                val x = (point["x"] as? Number)?.toFloat()
                val y = (point["y"] as? Number)?.toFloat()
                // A point lacking either coordinate is skipped rather than defaulted.
                if (x != null && y != null) PointF(x, y) else null
            }
        }
    }

    /**
     * 优先按当前元素框判定是：
     * 1) 框内局部坐标（直接用）
     * 2) 屏幕绝对坐标（减 left/top）
     * 3) 画布展示坐标（按笔刷元素宽高比反推局部坐标）
     */
    @JvmStatic
    fun resolveLocalTrackOnLoad(
        json: Any?,
        left: Float,
        top: Float,
        frameW: Float,
        frameH: Float,
    ): List<PointF> = resolveLocalTrackOnLoadEx(json, left, top, frameW, frameH).points

    @JvmStatic
    fun resolveLocalTrackOnLoadEx(
        json: Any?,
        left: Float,
        top: Float,
        frameW: Float,
        frameH: Float,
    ): ResolvedLocalTrack {
        val raw = readLocalTrack(json)
        if (raw.isEmpty()) return ResolvedLocalTrack(raw, 1f)
        // The display-scale fit is tried first, so a track that overflows the frame but starts
        // near the local origin is shrunk rather than shifted.
        fitDisplayLocalTrackToFrame(raw, frameW, frameH)?.let { return ResolvedLocalTrack(it.points, it.scale) }
        // A track that is neither oversized nor absolute is used as is, with scaleFix 1.
        if (!looksLikeLegacyAbsoluteTrack(raw, left, top, frameW, frameH)) return ResolvedLocalTrack(raw)
        // Absolute points are made local by subtracting the frame origin, with no width scaling.
        return ResolvedLocalTrack(
            raw.map { p ->
            PointF(p.x - left, p.y - top)
        })
    }

    private data class DisplayLocalFix(
        val points: List<PointF>,
        val scale: Float,
    )

    /**
     * scaleFix is the uniform factor applied to the points, which the caller reuses to scale the
     * brush width.
     */
    class ResolvedLocalTrack(
        val points: List<PointF>,
        val scaleFix: Float = 1f,
    )

    private fun fitDisplayLocalTrackToFrame(
        track: List<PointF>,
        frameWidth: Float,
        frameHeight: Float,
    ): DisplayLocalFix? {
        /**
         * Without a positive frame size there is nothing to fit into.
         */
        if (frameWidth <= 0f || frameHeight <= 0f) return null
        val margin = maxOf(frameWidth, frameHeight) * 0.25f + 8f
        val maxX = track.maxOf { it.x }
        val maxY = track.maxOf { it.y }
        val minX = track.minOf { it.x }
        val minY = track.minOf { it.y }
        /**
         * One unit of overflow is tolerated before the track counts as oversized.
         */
        val needScaleX = maxX > frameWidth + 1f
        val needScaleY = maxY > frameHeight + 1f
        if (!needScaleX && !needScaleY) return null
        /**
         * Requires the track to start near the local origin, which separates display-scale tracks
         * from absolute ones offset by the frame position.
         */
        val nearLocalOrigin =
            abs(minX) <= margin &&
                abs(minY) <= margin
        if (!nearLocalOrigin) return null

        /**
         * Example: a 200×100 frame with maxima (400,120) gives sx=0.5 and sy≈0.83. Taking the
         * smaller value, 0.5, scales both axes alike and keeps the stroke's shape.
         */
        val sx = if (needScaleX) frameWidth / maxX else 1f
        val sy = if (needScaleY) frameHeight / maxY else 1f
        val scale = minOf(sx, sy)
        /**
         * Only a factor strictly between 0 and 1 is applied.
         */
        if (scale <= 0f || scale >= 1f) return null
        val fixed = track.map { p ->
            PointF(p.x * scale, p.y * scale)
        }
        return DisplayLocalFix(fixed, scale)
    }

    private fun buildTrackMaps(track: List<PointF>): List<Map<String, Double>> =
        track.map { mapOf("x" to it.x.toDouble(), "y" to it.y.toDouble()) }

    /**
     * Build `styleJsonObj` for [BookPageDetailResp.Element.styleJsonObj].
     * [localTrack] must be in **frame-local** coordinates (relative to element left/top).
     */
    @JvmStatic
    @JvmOverloads
    fun buildStyleJson(
        localTrack: List<PointF>,
        textureUrl: String?,
        lineMode: BrushLineMode,
        lineWidth: Float,
        drawType: Int = 0,
    ): Map<String, Any?> =
        buildStyleJson(localTrack, textureUrl?.let { listOf(it) }.orEmpty(), lineMode, lineWidth, drawType)

    /**
     * Blank URLs are filtered out and drawType is forced to 0 or 1. The width is floored at 3 and
     * stored as a Double, and the track is written as x/y Double maps.
     */
    @JvmStatic
    @JvmOverloads
    fun buildStyleJson(
        localTrack: List<PointF>,
        textureUrls: List<String>?,
        lineMode: BrushLineMode,
        lineWidth: Float,
        drawType: Int = 0,
    ): Map<String, Any?> = mapOf(
        "msglist" to textureUrls?.filter { !TextUtils.isEmpty(it) }.orEmpty(),
        "msgTrack" to buildTrackMaps(localTrack),
        "drawType" to if (drawType == 1) 1 else 0,
        "brushType" to lineMode.toServerBrushType(),
        "brushWidth" to BrushConstants.lineWidthClampForSet(lineWidth).toDouble(),
    )

    /**
     * Converts the client line type through BrushLineMode.fromClientBrushType and always writes
     * drawType 0.
     */
    @JvmStatic
    fun buildStyleJson(
        localTrack: List<PointF>,
        textureUrl: String?,
        clientBrushType: Int,
        lineWidth: Float,
    ): Map<String, Any?> =
        buildStyleJson(localTrack, textureUrl, BrushLineMode.fromClientBrushType(clientBrushType), lineWidth, 0)

    /**
     * Has the same conversion as the single-URL version, but passes the texture list and the
     * caller's drawType through.
     */
    @JvmStatic
    @JvmOverloads
    fun buildStyleJson(
        localTrack: List<PointF>,
        textureUrls: List<String>?,
        clientBrushType: Int,
        lineWidth: Float,
        drawType: Int = 0,
    ): Map<String, Any?> = buildStyleJson(
        localTrack,
        textureUrls,
        BrushLineMode.fromClientBrushType(clientBrushType),
        lineWidth,
        drawType
    )
}
