/*
 * Static helpers for brush element style maps. Building and reading are forwarded to
 * BrushElementMapper, and the build overloads copy the result into a new HashMap. toLocalTrack
 * shifts points by an origin, and scaleStyleJsonObj multiplies the msgTrack coordinates and
 * brushWidth by a factor, leaving other entries as they were. computeLogicalBounds measures a
 * track as a curve and returns its box as [left, top, width, height].
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.brush.BrushElementMapper;
import com.dataeye.design.widget.canvas_editing.brush.BrushGeometry;
import com.dataeye.design.widget.canvas_editing.brush.BrushLineMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 画笔元素样式的读写与缩放，读写大多委托 {@link BrushElementMapper}。
 */
public final class SDCanvasPaintStyleHelper {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private SDCanvasPaintStyleHelper() {
    }

    @NonNull
    public static Map<String, Object> buildStyleJson(
            @NonNull List<PointF> track,
            @Nullable String brushImage,
            int brushType,
            float brushWidth) {
        // Wrapping the result in a new HashMap gives the caller a separate, mutable map.
        return new HashMap<>(BrushElementMapper.buildStyleJson(track, brushImage, brushType, brushWidth));
    }

    @NonNull
    public static Map<String, Object> buildStyleJson(
            @NonNull List<PointF> track,
            @Nullable List<String> brushImages,
            int brushType,
            float brushWidth) {
        return new HashMap<>(BrushElementMapper.buildStyleJson(track, brushImages, brushType, brushWidth));
    }

    @NonNull
    public static Map<String, Object> buildStyleJson(
            @NonNull List<PointF> track,
            @Nullable List<String> brushImages,
            int brushType,
            float brushWidth,
            int drawType) {
        // This overload also passes drawType through to the mapper.
        return new HashMap<>(BrushElementMapper.buildStyleJson(track, brushImages, brushType, brushWidth, drawType));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static String readBrushTextureUrl(@Nullable Object styleObj) {
        return BrushElementMapper.readBrushTextureUrl(styleObj);
    }

    @NonNull
    public static List<String> readBrushTextureUrls(@Nullable Object styleObj) {
        return BrushElementMapper.readBrushTextureUrls(styleObj);
    }

    @SuppressWarnings("unchecked")
    public static float readLogicalBrushWidth(@Nullable Object styleObj) {
        return BrushElementMapper.readBrushLineWidth(styleObj);
    }

    public static int readDrawType(@Nullable Object styleObj) {
        return BrushElementMapper.readDrawType(styleObj);
    }

    public static int readServerBrushType(@Nullable Object styleObj) {
        // Returns whatever the mapper reads as the client brush type.
        return BrushElementMapper.readClientBrushType(styleObj);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<PointF> readLogicalTrack(@Nullable Object styleObj) {
        return BrushElementMapper.readLocalTrack(styleObj);
    }

    @NonNull
    public static List<PointF> resolveLocalTrackOnLoad(
            @Nullable Object styleObj,
            float baseLeft,
            float baseTop,
            float canvasWidth,
            float canvasHeight) {
        return BrushElementMapper.resolveLocalTrackOnLoad(styleObj, baseLeft, baseTop, canvasWidth, canvasHeight);
    }

    @NonNull
    public static List<PointF> toLocalTrack(@NonNull List<PointF> points, float baseLeft, float baseTop) {
        // Subtracts the base origin from each point. For example, (150,220) with base (100,200)
        // becomes (50,20). New PointF objects are created, and the input list is left unchanged.
        List<PointF> out = new ArrayList<>(points.size());
        for (PointF p : points) {
            out.add(new PointF(p.x - baseLeft, p.y - baseTop));
        }
        return out;
    }

    @Nullable
    public static Map<String, Object> scaleStyleJsonObj(@Nullable Object origin, double scale) {
        // Scaling happens only for a Map with a scale other than 0 and 1. Any other Map gets a
        // plain shallow copy, and a non-Map input returns null.
        if (origin instanceof Map && scale != 0f && scale != 1.0) {
            Map styleObj = (Map) origin;
            // A new map leaves the original untouched, but values other than the track and the
            // width are shared references.
            Map styleObjCopy = new HashMap<>();
            for (Object entryObj : styleObj.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                // Entries with null keys are dropped, and the remaining keys are stored as their
                // String form.
                if (entry.getKey() == null) {
                    continue;
                }
                String entryKey = String.valueOf(entry.getKey());
                if ("msgTrack".equals(entryKey) && entry.getValue() instanceof List) {
                    styleObjCopy.put(entryKey, scaleTrackList((List<?>) entry.getValue(), scale));
                } else if ("brushWidth".equals(entryKey) && entry.getValue() instanceof Number) {
                    // Stored as a float. For example, a width of 20 at scale 1.5 becomes 30.0f.
                    float width = (float) (((Number) entry.getValue()).doubleValue() * scale);
                    styleObjCopy.put(entryKey, width);
                } else {
                    styleObjCopy.put(entryKey, entry.getValue());
                }
            }
            return styleObjCopy;
        } else if (origin instanceof Map) {
            // This shallow copy keeps the original keys as they are, with no String conversion.
            return new HashMap<>((Map<String, Object>) origin);
        } else {
            return null;
        }
    }

    @NonNull
    private static List<Map<String, Object>> scaleTrackList(@NonNull List<?> origin, double scale) {
        List<Map<String, Object>> out = new ArrayList<>(origin.size());
        for (Object item : origin) {
            // Non-map items are dropped, so the scaled track can be shorter than the original.
            if (!(item instanceof Map)) {
                continue;
            }
            Map p = (Map) item;
            Map<String, Object> np = new HashMap<>();
            Object x = p.get("x");
            Object y = p.get("y");
            // Only numeric x and y are carried over, as doubles; any other keys in a point are
            // lost. For example, {x:10, y:4} at scale 2 becomes {x:20.0, y:8.0}.
            if (x instanceof Number) {
                np.put("x", ((Number) x).doubleValue() * scale);
            }
            if (y instanceof Number) {
                np.put("y", ((Number) y).doubleValue() * scale);
            }
            out.add(np);
        }
        return out;
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static float[] computeLogicalBounds(@NonNull List<PointF> localTrack, float brushWidth) {
        // Always measured in Curve mode, whatever the stroke's actual type.
        RectF rect =
                BrushGeometry.boundingRectForPoints(localTrack, BrushLineMode.Curve, brushWidth);
        // Width and height are floored at 1, so a single-point track still yields a non-zero box.
        return new float[] {
                rect.left,
                rect.top,
                Math.max(1f, rect.width()),
                Math.max(1f, rect.height())
        };
    }
}
