/*
 * Captures touch gestures as brush strokes on a transparent View and previews them with
 * BrushStrokeRenderer. ACTION_DOWN starts a current stroke, moves append points, and ACTION_UP or
 * CANCEL normalizes and validates the stroke through BrushGeometry before adding it to the
 * completed list. The configure overloads set width, type, color and drawType, and start async
 * Glide loads of texture bitmaps. A generation counter makes callbacks from superseded loads do
 * nothing, and the bitmap list is compacted once every load of the current generation has
 * reported. Each onDraw renders all completed strokes and then the current one, all sharing the
 * overlay's current textures and drawType.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.canvas_editing.brush.BrushGeometry;
import com.dataeye.design.widget.canvas_editing.brush.BrushLineMode;
import com.dataeye.design.widget.canvas_editing.brush.BrushStroke;
import com.dataeye.design.widget.canvas_editing.brush.BrushStrokeRenderer;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 独立画笔层：在 {@link #onDraw} 中用 {@link BrushStrokeRenderer} 预览笔迹：
 * 线形见 {@link #brushType}，贴图见 {@link #brushBitmaps}，纯线见 {@link #drawType}。
 */
public class SDCanvasPaintOverlay extends View {

    /**
     * Receives hasStroke(), so the flag reflects whether at least one completed stroke exists. It
     * fires on every accepted move point and on each successful finish.
     */
    public interface OnPaintChangedListener {
        void onPaintChanged(boolean stroked);
    }

    /**
     * Strokes accepted by finishStroke, drawn in insertion order beneath any in-progress stroke.
     */
    private final List<BrushStroke> completedStrokes = new ArrayList<>();
    /**
     * Stroke under the finger between ACTION_DOWN and ACTION_UP/CANCEL; null at other times or
     * after a stroke is rejected.
     */
    @Nullable
    private BrushStroke currentStroke;

    /**
     * Width, type and color are copied into each new stroke at startStroke, so changing them does
     * not restyle strokes that already exist.
     */
    private float lineWidthPx = 20f;
    /**
     * Value 1 selects the two-point mode in appendPoint; other values record a filtered polyline.
     */
    private int brushType = 1;
    /**
     * Normalized to 0 or 1 by configure and applied at draw time to every stroke, not stored per
     * stroke.
     */
    private int drawType = 0;
    private int fallbackColor = 0xFFFC573F;

    /**
     * Holds one slot per requested URL while loading, null until ready. After compaction it holds
     * only the loaded, unrecycled bitmaps, so positions no longer line up with the URL list.
     */
    private final List<Bitmap> brushBitmaps = new ArrayList<>();
    /**
     * Loads of the current generation that have not reported yet; reaching zero triggers
     * compaction in onTextureLoadFinished.
     */
    private int pendingTextureLoads;
    /**
     * Bumped on each loadBrushBitmaps. For example, after two quick configure calls the field is
     * 2, so callbacks that captured 1 return without touching the list or the counter.
     */
    private int textureLoadGeneration;

    @Nullable
    private OnPaintChangedListener listener;

    public SDCanvasPaintOverlay(Context context) {
        super(context);
        // Fully transparent background, so content beneath the overlay shows through.
        setBackgroundColor(0x00000000);
    }

    public void setOnPaintChangedListener(@Nullable OnPaintChangedListener l) {
        this.listener = l;
    }

    /**
     * Only completed strokes count; a stroke still being drawn does not.
     */
    public boolean hasStroke() {
        return !completedStrokes.isEmpty();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onPaintChanged(hasStroke());
        }
    }

    /**
     * 贴图列表中的最大宽高比。
     */
    public float getMaxTextureAspect() {
        return BrushGeometry.maxTextureAspect(brushBitmaps);
    }

    /**
     * Drops completed and in-progress strokes but keeps the textures and the brush settings.
     */
    public void clear() {
        completedStrokes.clear();
        currentStroke = null;
        invalidate();
    }

    @NonNull
    public List<BrushStroke> copyCompletedStrokes() {
        // Each stroke is rebuilt as a new BrushStroke with the same type, width and color and a
        // new list built from copyPoints(). The returned list and its strokes are therefore
        // separate objects from completedStrokes.
        List<BrushStroke> out = new ArrayList<>(completedStrokes.size());
        for (BrushStroke s : completedStrokes) {
            out.add(new BrushStroke(s.brushType, s.lineWidth, s.fallbackColor, new ArrayList<>(s.copyPoints())));
        }
        return out;
    }

    /**
     * 更新笔宽、线形与颜色，不清空已绘制点，也不重新加载贴图。
     */
    public void updateStrokeSettings(float lineWidthPx, int brushType, int fallbackColor, boolean useGradient) {
        // Only strokes started afterwards pick these values up, because startStroke snapshots
        // them; drawType and textures stay as they are.
        this.lineWidthPx = lineWidthPx;
        this.brushType = brushType;
        this.fallbackColor = fallbackColor;
    }

    /**
     * 单贴图 URL。
     */
    public void configure(
            float lineWidthPx,
            int brushType,
            @Nullable String textureUrl,
            int fallbackColor,
            boolean useGradient) {
        // A null or empty URL produces an empty list, which clears the textures in
        // loadBrushBitmaps.
        List<String> list = new ArrayList<>();
        if (textureUrl != null && !textureUrl.isEmpty()) {
            list.add(textureUrl);
        }
        configure(lineWidthPx, brushType, list, fallbackColor, useGradient, 0);
    }

    public void configure(
            float lineWidthPx,
            int brushType,
            @Nullable List<String> textureUrls,
            int fallbackColor,
            boolean useGradient) {
        configure(lineWidthPx, brushType, textureUrls, fallbackColor, useGradient, 0);
    }

    public void configure(
            float lineWidthPx,
            int brushType,
            @Nullable List<String> textureUrls,
            int fallbackColor,
            boolean useGradient,
            int drawType) {
        this.lineWidthPx = lineWidthPx;
        this.brushType = brushType;
        // Any value other than 1 becomes 0.
        this.drawType = drawType == 1 ? 1 : 0;
        this.fallbackColor = fallbackColor;
        // Reloads even when the URLs are unchanged. The current bitmaps are dropped at once, so
        // strokes draw without textures until the loads finish.
        loadBrushBitmaps(textureUrls);
    }

    private void loadBrushBitmaps(@Nullable List<String> textureUrls) {
        // The generation is bumped first, so callbacks still pending from an earlier call see a
        // mismatch and are ignored.
        textureLoadGeneration++;
        brushBitmaps.clear();
        // Resetting the counter here stops leftover counts from an abandoned load from delaying
        // compaction.
        pendingTextureLoads = 0;
        if (textureUrls == null || textureUrls.isEmpty()) {
            invalidate();
            return;
        }
        int n = textureUrls.size();
        // Pre-filling null slots lets each callback write into its own index whatever order the
        // loads complete in.
        for (int i = 0; i < n; i++) {
            brushBitmaps.add(null);
        }
        // The counter is set before any request starts, so blank URLs can count down
        // synchronously. For example, ["a", "", "b"] starts at 3, the blank drops it to 2, and the
        // two callbacks bring it to 0.
        pendingTextureLoads = n;
        for (int i = 0; i < n; i++) {
            String url = textureUrls.get(i);
            if (url == null || url.isEmpty()) {
                onTextureLoadFinished();
                continue;
            }
            final int idx = i;
            final int gen = textureLoadGeneration;
            // The request is bound through Glide to the activity that SDActivityUtils resolves for
            // this view.
            Glide.with(SDActivityUtils.getActivity(this))
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            if (gen != textureLoadGeneration) {
                                return;
                            }
                            // This bounds check keeps a late write from failing if the list has
                            // already been shrunk.
                            if (idx < brushBitmaps.size()) {
                                brushBitmaps.set(idx, resource);
                            }
                            onTextureLoadFinished();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (gen != textureLoadGeneration) {
                                return;
                            }
                            // A failed load leaves its slot null, and compaction then removes it.
                            onTextureLoadFinished();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    private void onTextureLoadFinished() {
        // Clamped so that extra calls cannot drive the count negative.
        pendingTextureLoads = Math.max(0, pendingTextureLoads - 1);
        if (pendingTextureLoads == 0) {
            // Keeps only non-null, unrecycled bitmaps. For example, three slots with the middle
            // load failed compact to two bitmaps, and the view then redraws with them.
            List<Bitmap> cleaned = new ArrayList<>();
            for (Bitmap b : brushBitmaps) {
                if (b != null && !b.isRecycled()) {
                    cleaned.add(b);
                }
            }
            brushBitmaps.clear();
            brushBitmaps.addAll(cleaned);
            invalidate();
        }
    }

    private void startStroke(float x, float y) {
        // Starts with the touch-down point only; the listener is not told until a move point is
        // accepted.
        currentStroke = new BrushStroke(brushType, lineWidthPx, fallbackColor);
        currentStroke.points.add(new PointF(x, y));
        invalidate();
    }

    private void appendPoint(float x, float y) {
        if (currentStroke == null) {
            return;
        }
        List<PointF> pts = currentStroke.points;
        int bt = brushType;
        if (bt == 1) {
            // 点线用第一点与「最新到达点」两点绘制
            if (pts.isEmpty()) {
                pts.add(new PointF(x, y));
            } else if (pts.size() == 1) {
                pts.add(new PointF(x, y));
            } else {
                // The second PointF is reused, so the list never grows past two points. The
                // preview is a segment from the touch-down point to the latest finger position.
                pts.get(1).set(x, y);
            }
            invalidate();
            notifyChanged();
            return;
        }
        // Other types skip points closer than 2 px to the last kept point. From (10,10), a move to
        // (11,11) at about 1.41 px is dropped, while (12,11) at about 2.24 px is kept. A dropped
        // point causes no redraw and no notification.
        if (!pts.isEmpty()) {
            PointF last = pts.get(pts.size() - 1);
            double d = Math.hypot(x - last.x, y - last.y);
            if (d < 2.0) {
                return;
            }
        }
        pts.add(new PointF(x, y));
        invalidate();
        notifyChanged();
    }

    private void finishStroke(float x, float y) {
        if (currentStroke == null) {
            return;
        }
        // The release position goes through appendPoint first, so the same 2 px filter and the
        // two-point rule apply to it.
        appendPoint(x, y);
        // The mode comes from the overlay's current brushType field.
        BrushLineMode mode = BrushLineMode.fromClientBrushType(brushType);
        List<PointF> normalized = BrushGeometry.normalizeCanvasPointsForMode(currentStroke.copyPoints(), mode);
        // A stroke that fails validation is discarded without notifying the listener, and the
        // completed list is unchanged.
        if (!BrushGeometry.validateStroke(normalized, mode)) {
            currentStroke = null;
            invalidate();
            return;
        }
        // Points are replaced in place, so the stored stroke keeps the normalized geometry rather
        // than the raw touch samples.
        currentStroke.points.clear();
        currentStroke.points.addAll(normalized);
        completedStrokes.add(currentStroke);
        currentStroke = null;
        invalidate();
        notifyChanged();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Completed strokes are drawn first so that the in-progress stroke appears on top.
        for (BrushStroke s : completedStrokes) {
            drawStroke(canvas, s);
        }
        if (currentStroke != null) {
            drawStroke(canvas, currentStroke);
        }
    }

    private void drawStroke(@NonNull Canvas canvas, @NonNull BrushStroke stroke) {
        // Each stroke uses its own width, color and line mode but the overlay's current bitmaps
        // and drawType. Reconfiguring textures therefore changes the look of every stroke, old
        // ones included.
        BrushStrokeRenderer.drawStrokeOnCanvas(
                canvas,
                stroke.copyPoints(),
                stroke.getLineMode(),
                brushBitmaps,
                stroke.lineWidth,
                stroke.fallbackColor,
                drawType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning true for ACTION_DOWN keeps the following moves coming to this view.
        // Coordinates are those of the event's first pointer, and other actions go to super.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                appendPoint(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so an interrupted gesture is still committed if it
                // passes validation.
                finishStroke(x, y);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
