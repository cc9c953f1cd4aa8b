/*
 * Shows a brush stroke as a canvas element: the stroke points, brush width and texture URLs are
 * read from the server style, and the stroke is rendered into one cached bitmap that an inner view
 * draws. Textures load asynchronously through Glide, and a generation counter discards callbacks
 * from older batches. When the last texture arrives, pattern strokes may widen their bounds, and
 * then the bitmap is rebuilt. Scaling works in one of two ways: during a scale drag it only
 * changes the visual scale, and otherwise it is baked into the points, brush width and content
 * size, with the element centre kept in place. toElement first bakes any pending scale, then
 * exports the points divided by the export scale.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.canvas_editing.brush.BrushConstants;
import com.dataeye.design.widget.canvas_editing.brush.BrushElementMapper;
import com.dataeye.design.widget.canvas_editing.brush.BrushGeometry;
import com.dataeye.design.widget.canvas_editing.brush.BrushLineMode;
import com.dataeye.design.widget.canvas_editing.brush.BrushStrokeRenderer;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 画笔元素：笔迹坐标 + 纹理 + 路径模式。 */
public class SDPaintElement extends SDCanvasElement {

    /**
     * Every scale path clamps to this range; for example, a current scale of 4 times a setScale
     * factor of 1.5 gives 6, which is clamped to 5.
     */
    private static final float MIN_ELEMENT_SCALE = 0.2f;
    private static final float MAX_ELEMENT_SCALE = 5.0f;

    /**
     * Stroke points in content-local design units at scale 1; they are changed in place by bound
     * fitting and geometry scaling, and only copies go to the renderer or the export.
     */
    private final List<PointF> localPoints = new ArrayList<>();
    /**
     * Holds one slot per requested texture URL, filled by index as loads finish, then compacted to
     * the usable bitmaps once every load has reported back.
     */
    private final List<Bitmap> brushBitmaps = new ArrayList<>();
    private BrushLineMode lineMode = BrushLineMode.Curve;
    private int fallbackColor = 0xFFFC573F;
    @Nullable
    private String brushTextureUrl;
    private final List<String> brushTextureUrls = new ArrayList<>();
    /**
     * A value of 1 turns on pattern bound fitting; the value is also passed unchanged to the
     * renderer and the export.
     */
    private int drawType = 0;
    /**
     * Makes bound fitting run at most once for each applyPaintStyle call, even if textures are
     * reloaded.
     */
    private boolean patternBoundsFitted = false;
    /**
     * True while a scale drag is active; scale changes then stay visual and are only baked into
     * geometry when the deferral ends.
     */
    private boolean deferScaleBake = false;

    private float designContentWidth;
    private float designContentHeight;
    private float designBrushWidth;
    /**
     * Counts the loads still outstanding in the current batch; the rebuild waits until this
     * reaches zero.
     */
    private int pendingTextureLoads = 0;
    /**
     * Increased by every loadBrushBitmaps call; each callback compares the value it captured and
     * ignores itself if a newer batch has started.
     */
    private int textureLoadGeneration = 0;

    @Nullable
    private Bitmap contentBitmap;
    @Nullable
    private Bitmap brushBitmap;
    private PaintRenderView paintRenderView;

    public SDPaintElement(@NonNull Context context) {
        super(context);
    }

    @Override
    public ElementType getType() {
        return ElementType.IMAGE;
    }

    @Override
    public boolean handleScaleTouch(MotionEvent event) {
        // A consumed ACTION_DOWN starts deferral, so the drag only resizes the view visually; the
        // stroke is re-baked once, when the drag ends.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                boolean consumed = super.handleScaleTouch(event);
                if (consumed) {
                    beginDeferScaleBake();
                }
                return consumed;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The flag is read before super handles the event, so the bake depends on whether
                // this gesture was a scale drag, whatever the super call does to the flag.
                boolean wasScaleDrag = isScaleDrag;
                boolean consumed = super.handleScaleTouch(event);
                if (wasScaleDrag) {
                    endDeferScaleBake();
                }
                return consumed;
            }
            default:
                return super.handleScaleTouch(event);
        }
    }

    @Override
    public void initElement(SDCanvasUIParams canvasUIParams, BookPageDetailResp.Element serverData) {
        setPadding(0, 0, 0, 0);
        elementContainer.setPadding(0, 0, 0, 0);
        elementContainer.removeAllViews();
        paintRenderView = new PaintRenderView(getContext());

        // The size is rounded and floored at 1 pixel; for example, a width of 0.4 rounds to 0 and
        // becomes 1, and a null width also gives 1.
        int w = serverData.getWidth() != null ? Math.max(1, Math.round(serverData.getWidth().floatValue())) : 1;
        int h = serverData.getHeight() != null ? Math.max(1, Math.round(serverData.getHeight().floatValue())) : 1;
        elementContainer.addView(paintRenderView);
        applySafeRenderLayout(paintRenderView, w, h);
        applyPaintStyle(serverData);
    }

    private void applyPaintStyle(@Nullable BookPageDetailResp.Element serverData) {
        if (serverData == null || paintRenderView == null) {
            return;
        }
        Object paintStyleObj = serverData.getStyleJsonObj();
        // A missing or non-positive size falls back to 1, so later divisions and bitmap sizes
        // never see zero.
        designContentWidth = serverData.getWidth() != null && serverData.getWidth().doubleValue() > 0
                ? serverData.getWidth().floatValue()
                : 1f;
        designContentHeight = serverData.getHeight() != null && serverData.getHeight().doubleValue() > 0
                ? serverData.getHeight().floatValue()
                : 1f;
        designBrushWidth = SDCanvasPaintStyleHelper.readLogicalBrushWidth(paintStyleObj);
        lineMode = BrushLineMode.fromClientBrushType(SDCanvasPaintStyleHelper.readServerBrushType(paintStyleObj));
        brushTextureUrl = SDCanvasPaintStyleHelper.readBrushTextureUrl(paintStyleObj);
        brushTextureUrls.clear();
        brushTextureUrls.addAll(SDCanvasPaintStyleHelper.readBrushTextureUrls(paintStyleObj));
        drawType = SDCanvasPaintStyleHelper.readDrawType(paintStyleObj);
        patternBoundsFitted = false;
        // A separate copy of the URL list is handed to the loader.
        List<String> textureUrls = new ArrayList<>(brushTextureUrls);

        float ix = serverData.getCoordinateX() != null ? serverData.getCoordinateX().floatValue() : 0f;
        float iy = serverData.getCoordinateY() != null ? serverData.getCoordinateY().floatValue() : 0f;
        localPoints.clear();
        localPoints.addAll(
                SDCanvasPaintStyleHelper.resolveLocalTrackOnLoad(
                        paintStyleObj,
                        ix,
                        iy,
                        designContentWidth,
                        designContentHeight
                )
        );
        // Geometry is now held in design units, so any earlier scale is discarded.
        scale = 1f;
        // The loader clears the textures and rebuilds right away for an empty list; otherwise the
        // rebuild below draws with the texture slots still empty, and each finished batch triggers
        // another rebuild.
        loadBrushBitmaps(textureUrls);
        rebuildContentBitmap();
    }

    private void loadBrushBitmap(@Nullable String url) {
        // A null or empty URL becomes an empty list, which clears the textures and rebuilds
        // without them.
        List<String> urls = new ArrayList<>();
        if (url != null && !url.isEmpty()) {
            urls.add(url);
        }
        loadBrushBitmaps(urls);
    }

    private void loadBrushBitmaps(@Nullable List<String> urls) {
        brushBitmaps.clear();
        brushBitmap = null;
        pendingTextureLoads = 0;
        textureLoadGeneration++;
        if (urls == null || urls.isEmpty()) {
            rebuildContentBitmap();
            return;
        }
        // Null placeholders keep each texture at its URL's index, so the order of the bitmaps
        // follows the order of the URLs, not the order in which loads finish.
        int count = urls.size();
        for (int i = 0; i < count; i++) {
            brushBitmaps.add(null);
        }
        // The counter is set before any load starts, so a callback that runs inside this loop
        // cannot bring it to zero early.
        pendingTextureLoads = count;
        for (int i = 0; i < count; i++) {
            String url = urls.get(i);
            // An empty URL counts as finished at once, so it cannot stall the batch.
            if (url == null || url.isEmpty()) {
                onBrushTextureLoaded();
                continue;
            }
            final int index = i;
            final int generation = textureLoadGeneration;
            Glide.with(SDActivityUtils.getActivity(this))
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                            if (generation != textureLoadGeneration) {
                                return;
                            }
                            if (index < brushBitmaps.size()) {
                                brushBitmaps.set(index, resource);
                            }
                            onBrushTextureLoaded();
                        }

                        @Override
                        public void onLoadFailed(@androidx.annotation.Nullable Drawable errorDrawable) {
                            if (generation != textureLoadGeneration) {
                                return;
                            }
                            onBrushTextureLoaded();
                        }

                        @Override
                        public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Only the last callback of a batch does any work. Failed and recycled slots are dropped; for
     * example, three URLs where the second fails leave [first, third], and brushBitmap becomes the
     * first usable bitmap.
     */
    private void onBrushTextureLoaded() {
        pendingTextureLoads = Math.max(0, pendingTextureLoads - 1);
        if (pendingTextureLoads > 0) {
            return;
        }
        List<Bitmap> validBitmaps = new ArrayList<>();
        for (Bitmap bitmap : brushBitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                validBitmaps.add(bitmap);
            }
        }
        brushBitmaps.clear();
        brushBitmaps.addAll(validBitmaps);
        brushBitmap = brushBitmaps.isEmpty() ? null : brushBitmaps.get(0);
        fitPatternStampBoundsIfNeeded();
        rebuildContentBitmap();
    }

    /**
     * For pattern strokes, this widens the content so that the stroke path plus the pad from
     * strokeBoundsPad fits inside it. For example, with a pad of 10 and a path left edge of 4,
     * padLeft is 6: every point shifts right by 6, the width grows by 6, and x moves left by 6, so
     * the stroke stays where it was on screen.
     */
    private void fitPatternStampBoundsIfNeeded() {
        if (patternBoundsFitted
                || drawType != 1
                || localPoints.isEmpty()
                || designContentWidth <= 0f
                || designContentHeight <= 0f) {
            return;
        }

        float textureAspect = BrushGeometry.maxTextureAspect(brushBitmaps);
        float pad = BrushGeometry.strokeBoundsPad(designBrushWidth, drawType, textureAspect);
        Path path = BrushGeometry.pathForPoints(localPoints, lineMode);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);

        float padLeft = Math.max(0f, pad - bounds.left);
        float padTop = Math.max(0f, pad - bounds.top);
        float padRight = Math.max(0f, pad - (designContentWidth - bounds.right));
        float padBottom = Math.max(0f, pad - (designContentHeight - bounds.bottom));
        // The flag is set before the small-change exit, so a padding total below half a pixel
        // still counts as fitted and is not checked again.
        patternBoundsFitted = true;
        if (padLeft + padTop + padRight + padBottom < 0.5f) {
            return;
        }

        for (PointF point : localPoints) {
            point.x += padLeft;
            point.y += padTop;
        }
        float newWidth = designContentWidth + (padRight + padLeft);
        float newHeight = designContentHeight + (padBottom + padTop);
        designContentWidth = newWidth;
        designContentHeight = newHeight;
        originWidth = newWidth;
        originheight = newHeight;
        x -= padLeft;
        y -= padTop;
        setTranslationX(x);
        setTranslationY(y);
        int changedW = Math.max(1, Math.round(designContentWidth));
        int changedH = Math.max(1, Math.round(designContentHeight));
        // The overridden changeElementSize also rebuilds the bitmap at the new size.
        changeElementSize(changedW, changedH);
    }

    private void rebuildContentBitmap() {
        rebuildContentBitmap(1f);
    }

    /**
     * bakeRatio scales the design geometry for rendering and is the live scale during deferral;
     * for example, 200x100 content at a ratio of 1.5 with a safe scale of 1 gives a 300x150
     * bitmap.
     */
    private void rebuildContentBitmap(float bakeRatio) {
        float ratio = Math.max(bakeRatio, 0.0001f);
        if (localPoints.isEmpty() || designContentWidth <= 0 || designContentHeight <= 0) {
            contentBitmap = null;
            invalidatePaintView();
            return;
        }
        float renderWidth = designContentWidth * ratio;
        float renderHeight = designContentHeight * ratio;
        float renderBrushWidth = designBrushWidth * ratio;
        // The factor from resolveSafeRenderScale is applied to the size, the points and the brush
        // width alike, so the stroke stays in proportion to the bitmap.
        float safeScale = resolveSafeRenderScale(renderWidth, renderHeight);
        int outW = Math.max(1, Math.round(renderWidth * safeScale));
        int outH = Math.max(1, Math.round(renderHeight * safeScale));
        Bitmap oldBitmap = contentBitmap;
        List<PointF> previewPoints = copyPoints(localPoints, ratio * safeScale);
        BrushLineMode previewLineMode = lineMode;
        // If the list is empty, the single brushBitmap is used if there is one, and null
        // otherwise.
        List<Bitmap> previewBitmaps = brushBitmaps.isEmpty()
                ? (brushBitmap != null ? Collections.singletonList(brushBitmap) : null)
                : brushBitmaps;
        Bitmap newBitmap = BrushStrokeRenderer.strokeImageForLocalPoints(
                previewPoints,
                previewLineMode,
                previewBitmaps,
                renderBrushWidth * safeScale,
                fallbackColor,
                outW,
                outH,
                drawType
        );
        contentBitmap = newBitmap;
        // The old bitmap is recycled only after the new one is assigned, and only if it is a
        // different object, so the field never refers to a bitmap this method has recycled.
        if (oldBitmap != null && oldBitmap != newBitmap && !oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        invalidatePaintView();
    }

    private void invalidatePaintView() {
        if (paintRenderView != null) {
            paintRenderView.invalidate();
        }
    }

    @Override
    public void changeElementSize(int width, int height) {
        super.changeElementSize(width, height);
        // During deferral the bitmap is rendered at the current visual scale, so it fills the
        // enlarged frame instead of being stretched.
        rebuildContentBitmap(deferScaleBake ? scale : 1f);
    }

    @Override
    public BookPageDetailResp.Element toElement(float scale) {
        // Pending visual scale is baked first, so the exported points and width include it.
        endDeferScaleBake();
        // Exported values are divided by the export scale; for example, at scale 2 the point
        // (100,40) is exported as (50,20), and a brush width of 8 becomes 4 before clamping.
        float pixelScale = scale > 0 ? 1f / scale : 1f;
        BookPageDetailResp.Element element = super.toElement(scale);
        if (localPoints.isEmpty() || designContentWidth <= 0) {
            return element;
        }
        List<PointF> pointList = copyPoints(localPoints, pixelScale);
        element.setRotate((double) BrushElementMapper.normalizeDegrees(getRotation()));
        // The same fallback as in rendering: the URL list if it has entries, otherwise the single
        // URL, otherwise null.
        List<String> exportUrls = brushTextureUrls.isEmpty()
                ? (brushTextureUrl != null ? Collections.singletonList(brushTextureUrl) : null)
                : brushTextureUrls;
        element.setStyleJsonObj(
                BrushElementMapper.buildStyleJson(
                        pointList,
                        exportUrls,
                        lineMode,
                        BrushConstants.lineWidthClampForSet(designBrushWidth * pixelScale),
                        drawType
                )
        );
        return element;
    }

    @Override
    public void setScale(ViewGroup container, float scalePercent) {
        if (locked) {
            return;
        }
        // The factor is relative: it multiplies the current scale, and the result is clamped.
        float target = scale * scalePercent;
        applyScale(container, Math.max(MIN_ELEMENT_SCALE, Math.min(MAX_ELEMENT_SCALE, target)));
    }

    @Override
    public void applyScale(ViewGroup container, float targetScale) {
        if (locked) {
            return;
        }
        float target = Math.max(MIN_ELEMENT_SCALE, Math.min(MAX_ELEMENT_SCALE, targetScale));
        // While deferred, only the base class's visual scale changes; otherwise the target is
        // baked into geometry at once.
        if (deferScaleBake) {
            super.applyScale(container, target);
            return;
        }
        bakeScale(target);
    }

    @Override
    public void select(boolean selected) {
        // Deselecting bakes any pending drag scale, so the element is never left with a
        // visual-only scale.
        if (!selected) {
            endDeferScaleBake();
        }
        super.select(selected);
    }

    public void beginDeferScaleBake() {
        deferScaleBake = true;
    }

    public void endDeferScaleBake() {
        if (!deferScaleBake) {
            return;
        }
        // The flag is cleared before baking, so changeElementSize inside applyGeometryScale
        // renders at ratio 1 rather than at the old scale.
        float pendingScale = scale;
        deferScaleBake = false;
        // A scale within 0.001 of 1, or a stroke with no points, only resets the scale field to 1.
        if (localPoints.isEmpty() || Math.abs(pendingScale - 1f) < 0.001f) {
            scale = 1f;
            return;
        }
        applyGeometryScale(pendingScale, pendingScale);
    }

    private void bakeScale(float target) {
        float clamped = Math.max(MIN_ELEMENT_SCALE, Math.min(MAX_ELEMENT_SCALE, target));
        // If both the target and the current scale are within 0.001 of 1, there is nothing to
        // bake.
        if (Math.abs(clamped - 1f) < 0.001f && Math.abs(scale - 1f) < 0.001f) {
            scale = 1f;
            return;
        }
        if (localPoints.isEmpty()) {
            super.applyScale(null, clamped);
            return;
        }
        float current = Math.max(scale, 0.0001f);
        // The factor is relative to the current scale; for example, at scale 1 with a target of
        // 1.5, every point and size is multiplied by 1.5.
        applyGeometryScale(clamped / current, scale);
    }

    // 将缩放烘焙到笔迹几何中，并保持元素中心不变
    private void applyGeometryScale(float factor, float currentScale) {
        // The centre comes from the frame size at the old scale, before the geometry changes, and
        // x and y are worked out from it again after the resize.
        float oldScale = Math.max(currentScale, 0.0001f);
        float oldDisplayW = originWidth * oldScale;
        float oldDisplayH = originheight * oldScale;
        float centerX = x + resolveFrameWidth(oldDisplayW) / 2f;
        float centerY = y + resolveFrameHeight(oldDisplayH) / 2f;

        for (PointF point : localPoints) {
            point.x *= factor;
            point.y *= factor;
        }
        // The brush width goes through the width clamp, so at the clamp limits it may not grow
        // exactly by the factor.
        designBrushWidth = BrushConstants.lineWidthClampForSet(designBrushWidth * factor);
        designContentWidth *= factor;
        designContentHeight *= factor;
        scale = 1f;
        originWidth = designContentWidth;
        originheight = designContentHeight;

        int changedW = Math.max(1, Math.round(designContentWidth));
        int changedH = Math.max(1, Math.round(designContentHeight));
        changeElementSize(changedW, changedH);

        float displayW = resolveFrameWidth(changedW);
        float displayH = resolveFrameHeight(changedH);
        // For example, if resolveFrameWidth returns its input, then x of 100 with a 200-wide frame
        // gives a centre of 200; after a factor of 1.5 the frame is 300 wide, so x becomes 50.
        x = centerX - displayW / 2f;
        y = centerY - displayH / 2f;
        setTranslationX(x);
        setTranslationY(y);
        rebuildContentBitmap();
    }

    @NonNull
    private static List<PointF> copyPoints(@NonNull List<PointF> source) {
        List<PointF> list = new ArrayList<>(source.size());
        for (PointF p : source) {
            list.add(new PointF(p.x, p.y));
        }
        return list;
    }

    @NonNull
    private static List<PointF> copyPoints(@NonNull List<PointF> source, float scale) {
        // A factor within 0.001 of 1 gives an unscaled copy; either way the result is new PointF
        // objects, so callers cannot change localPoints through it.
        if (Math.abs(scale - 1f) < 0.001f) {
            return copyPoints(source);
        }
        List<PointF> list = new ArrayList<>(source.size());
        for (PointF p : source) {
            list.add(new PointF(p.x * scale, p.y * scale));
        }
        return list;
    }

    /**
     * Draws the cached stroke bitmap at the origin without scaling; setWillNotDraw(false) is
     * needed so that onDraw is called for this View.
     */
    public final class PaintRenderView extends View {

        public PaintRenderView(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // This view draws nothing until a bitmap has been built, and skips one that has been
            // recycled.
            if (contentBitmap == null || contentBitmap.isRecycled()) {
                return;
            }
            canvas.drawBitmap(contentBitmap, 0f, 0f, null);
        }
    }
}
