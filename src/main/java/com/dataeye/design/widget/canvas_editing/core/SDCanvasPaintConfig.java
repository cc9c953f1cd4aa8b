/*
 * Holds mutable doodle brush settings: color, stroke width in pixels, brush shape (curve or line),
 * draw mode (tape or pattern stamp), texture URLs, a source id, and whether stamps rotate along
 * the path. The single texture URL and the URL list are kept in step by their setters, and each
 * getter falls back from one to the other. Static helpers map the brush type to and from server
 * codes.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 涂鸦配置
 */
public class SDCanvasPaintConfig {

    /** 曲线刷 */
    public static final int TYPE_CURVE = 0;
    /** 直线刷 */
    public static final int TYPE_LINE = 1;
    /** 胶带绘制 */
    public static final int DRAW_TYPE_TAPE = 0;
    /** 花纹贴图绘制 */
    public static final int DRAW_TYPE_PATTERN = 1;

    private int color;
    private int drawType;
    private int brushType;
    /** 当前笔刷宽度（像素）。 */
    private float strokeWidthPx;
    @Nullable
    private String brushTextureUrl;
    /**
     * Holds only non-empty URLs. After either texture setter, its first entry matches
     * brushTextureUrl.
     */
    private final List<String> brushTextureUrls = new ArrayList<>();
    private long sourceId;
    /**
     * 贴图模式（drawType==1）下，贴图是否随路径方向旋转。
     */
    private boolean rotateStampWithPath;

    public SDCanvasPaintConfig() {
        // Default width is 20dp converted to pixels. The other defaults are a line brush, tape
        // drawing and an orange-red color.
        strokeWidthPx = SDDisplayHelper.dpToPx(20f);
        brushType = TYPE_LINE;
        drawType = DRAW_TYPE_TAPE;
        color = Color.parseColor("#FC573F");
    }

    @Nullable
    public String getBrushTextureUrl() {
        if (brushTextureUrl != null && !brushTextureUrl.isEmpty()) {
            return brushTextureUrl;
        }
        // Falls back to the first list entry when the single URL is empty.
        return brushTextureUrls.isEmpty() ? null : brushTextureUrls.get(0);
    }

    @Nullable
    public List<String> getBrushTextureUrls() {
        if (!brushTextureUrls.isEmpty()) {
            // An unmodifiable view of the internal list, not a copy, so it reflects later setter
            // calls.
            return Collections.unmodifiableList(brushTextureUrls);
        }
        // Gives an empty list rather than null when no texture is set.
        return brushTextureUrl != null && !brushTextureUrl.isEmpty()
                ? Collections.singletonList(brushTextureUrl)
                : Collections.emptyList();
    }

    public void setBrushTextureUrl(@Nullable String brushTextureUrl) {
        this.brushTextureUrl = brushTextureUrl;
        brushTextureUrls.clear();
        // A null or empty URL leaves the list empty, so both getters then report no texture.
        if (brushTextureUrl != null && !brushTextureUrl.isEmpty()) {
            brushTextureUrls.add(brushTextureUrl);
        }
    }

    public void setBrushTextureUrls(@Nullable List<String> brushTextureUrls) {
        this.brushTextureUrls.clear();
        this.brushTextureUrl = null;
        if (brushTextureUrls == null) {
            return;
        }
        for (String url : brushTextureUrls) {
            // Skips null and empty entries. Example: [null, "", "a", "b"] keeps [a, b] and sets
            // brushTextureUrl to "a".
            if (url != null && !url.isEmpty()) {
                this.brushTextureUrls.add(url);
            }
        }
        if (!this.brushTextureUrls.isEmpty()) {
            this.brushTextureUrl = this.brushTextureUrls.get(0);
        }
    }

    public int getBrushType() {
        return brushType;
    }

    public int getColor() {
        return color;
    }

    public int getDrawType() {
        return drawType;
    }

    public long getSourceId() {
        return sourceId;
    }

    public float getStrokeWidthPx() {
        return strokeWidthPx;
    }

    public boolean isCurveMode() {
        return brushType == TYPE_CURVE;
    }

    public boolean isPatternDraw() {
        return drawType == DRAW_TYPE_PATTERN;
    }

    public boolean isRotateStampWithPath() {
        return rotateStampWithPath;
    }

    public void setBrushType(int brushType) {
        // Stored as given, without the normalizing that setDrawType applies.
        this.brushType = brushType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawType(int drawType) {
        // Any value other than DRAW_TYPE_PATTERN becomes tape. For example, 5 becomes 0.
        this.drawType = drawType == DRAW_TYPE_PATTERN ? DRAW_TYPE_PATTERN : DRAW_TYPE_TAPE;
    }

    public void setRotateStampWithPath(boolean rotateStampWithPath) {
        this.rotateStampWithPath = rotateStampWithPath;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setStrokeWidthPx(float strokeWidthPx) {
        this.strokeWidthPx = strokeWidthPx;
    }

    /** 服务端笔刷类型：1→TYPE_LINE，其余→TYPE_CURVE */
    public static int fromServerBrushType(int type) {
        // Example: server 1 gives TYPE_LINE (1), while 0, 2 or any other value gives TYPE_CURVE
        // (0).
        return type == 1 ? TYPE_LINE : TYPE_CURVE;
    }

    public static int toServerBrushType(int brushType) {
        // TYPE_LINE maps to 1 and anything else maps to 2, so a curve goes out as 2 and comes back
        // through fromServerBrushType as TYPE_CURVE.
        return brushType == TYPE_LINE ? 1 : 2;
    }
}
