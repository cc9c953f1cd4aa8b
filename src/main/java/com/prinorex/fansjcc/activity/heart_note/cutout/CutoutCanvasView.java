/*
 * Shows a source bitmap under a tinted mask overlay and lets the user edit that mask with a brush,
 * an eraser or a selectable shape stroke, while two-finger pinch and drag zoom and pan the view.
 * Touch points go from view space into mask space through `matrix` (source to view) plus a
 * prescale from source size to mask size. During a one-finger gesture, edits go to the
 * StrokeCanvas and are also stamped straight into `maskBitmap`, so the overlay updates live;
 * refreshMask rebuilds the overlay in full when the gesture ends. Preview mode swaps the overlay
 * for a masked copy of the image and ignores editing touches. The listener is notified after
 * edits, undo, redo and image changes.
 */
package com.prinorex.fansjcc.activity.heart_note.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinorex.fansjcc.bitmap.CutoutFileExporter;
import com.prinorex.fansjcc.bitmap.MatrixMath;
import com.prinorex.fansjcc.bitmap.StrokeCanvas;
import com.prinorex.fansjcc.R;

import java.util.Arrays;

public class CutoutCanvasView extends View {
    /**
     * Callback fired after the mask content changes: at the end of a paint, move or scale gesture,
     * after undo or redo, when a handle is added or dismissed, and when a new image is set.
     */
    public interface OnMaskChangedListener {
        void onMaskChanged();
    }

    /**
     * Single ARGB colour used to fill the selection outline, to tint the rebuilt overlay and as
     * the brush paint colour in stampMask.
     */
    private static final int MASK_COLOR = 0x66FC573F;
    /**
     * Handle sizes in dp, exposed to other classes only through the static getters below.
     */
    private static final float HANDLE_SIZE = 16f;
    private static final float HANDLE_TOUCH_SLOP = 26f;
    private static final float HANDLE_STROKE_WIDTH = 6f;
    /**
     * Tool ids accepted by setTool; brush paints and eraser clears. The handle tool selects, moves
     * and scales shape strokes instead of painting.
     */
    private static final int TOOL_BRUSH = 0;
    private static final int TOOL_HANDLE = 1;
    private static final int TOOL_ERASER = 2;
    /**
     * Single-finger gesture state. PAINT, MOVE and SCALE are the modes that need a mask refresh
     * when they end. MULTI covers the whole time two or more pointers are or were down.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_PAINT = 1;
    private static final int TOUCH_MOVE = 2;
    private static final int TOUCH_SCALE = 3;
    private static final int TOUCH_MULTI = 4;

    public final ScaleGestureDetector scaleDetector;
    /**
     * Maps source-bitmap pixels to view pixels. Mask coordinates reach the view only after the
     * prescale applied in getDisplayMatrix.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Scratch array filled by getValues in many methods, so its contents are valid only right
     * after the call that filled it.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Shared output for view-to-mask mapping, written by handleTouch and addHandle.
     */
    public final float[] mappedPoint = new float[2];
    /**
     * Scratch output of mapImageToView, used for the two corner handles of the selected stroke.
     */
    public final float[] handlePoints = new float[2];
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint filterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint selectionFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect handleRect = new Rect();
    public final Path selectionPath = new Path();
    /**
     * Reused instance returned by getDisplayMatrix; callers must not keep it across calls.
     */
    public final Matrix displayMatrix = new Matrix();

    /**
     * CLEAR erases mask pixels under the eraser. SRC overwrites them with the mask colour under
     * the brush instead of blending on top.
     */
    public final Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public final Xfermode srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    public final float[] scratchPoint = new float[2];

    @Nullable
    public Drawable startHandleDrawable;
    @Nullable
    public Drawable endHandleDrawable;

    @Nullable
    public Bitmap sourceBitmap;
    @Nullable
    public StrokeCanvas maskEditor;
    @Nullable
    public Bitmap maskBitmap;
    /**
     * Cached ARGB buffer of mask size, reused by rebuildMask while the mask dimensions stay the
     * same.
     */
    @Nullable
    public int[] maskPixels;
    @Nullable
    public Bitmap previewBitmap;
    @Nullable
    public OnMaskChangedListener maskListener;

    public int tool = TOOL_HANDLE;
    public float minScale = 1f;
    public float scale = 1f;
    public float brushRadius;
    public float paddingX;
    public float paddingY;

    /**
     * Id of the stroke whose handles are shown, or -1 when none is selected.
     */
    public int selectedHandle = -1;

    /**
     * fitted is set once fitImage succeeds. userTransformed is set by any pinch or pan and cleared
     * when settleScale snaps back to the fit, which lets layout changes refit only an untouched
     * view.
     */
    public boolean fitted;
    public boolean previewMode;
    public boolean userTransformed;
    /**
     * When set, preview mode draws the raw source instead of a masked copy whenever the editor is
     * present and isBlank() returns false, or the editor is absent.
     */
    public boolean emptyMaskAsIdentity;

    public int touchMode = TOUCH_NONE;
    public float downX;
    public float downY;
    public float touchX;
    public float touchY;
    public boolean touchActive;
    public boolean multiTouch;
    public boolean panning;
    public float lastMidX;
    public float lastMidY;
    /**
     * Distance in mask pixels from the selected stroke's position to the finger at the last scale
     * step. The ratio between successive spans gives the scale factor.
     */
    public float lastHandleSpan;

    public CutoutCanvasView(Context context) {
        this(context, null);
    }

    public CutoutCanvasView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutoutCanvasView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF333333);

        selectionFillPaint.setStyle(Paint.Style.FILL);
        selectionFillPaint.setColor(MASK_COLOR);

        handleStrokePaint.setStyle(Paint.Style.STROKE);
        handleStrokePaint.setColor(0xFFFF9086);
        handleStrokePaint.setStrokeWidth(dp(1f));

        handleFillPaint.setStyle(Paint.Style.FILL);
        handleFillPaint.setColor(0xFFFF9086);

        // Icons drawn inside the start-corner and end-corner handle circles of the selected
        // stroke.
        startHandleDrawable = ContextCompat.getDrawable(context, R.drawable.r5);
        endHandleDrawable = ContextCompat.getDrawable(context, R.drawable.s5);
        // Default brush is 16dp in diameter, so its radius is 8dp in view pixels; paddings default
        // to 16dp until setBottomInset changes them.
        brushRadius = dp(16f) * 0.5f;
        paddingX = dp(16f);
        paddingY = dp(16f);

        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(0xFFFFFFFF);
        cursorPaint.setStrokeWidth(dp(1f));

        filterPaint.setFilterBitmap(true);
        filterPaint.setAntiAlias(true);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float next = scale * factor;
                if (next < minScale) {
                    next = minScale;
                    factor = next / scale;
                }
                if (Math.abs(factor - 1f) < 0.0001f) {
                    return true;
                }
                scale = next;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                userTransformed = true;
                clampScale();
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                settleScale();
            }
        });
    }

    public static float getHandleSize() {
        return HANDLE_SIZE;
    }

    public static float getHandleTouchSlop() {
        return HANDLE_TOUCH_SLOP;
    }

    public static float getHandleStrokeWidth() {
        return HANDLE_STROKE_WIDTH;
    }

    /**
     * Replaces the image and its StrokeCanvas, dropping the selection and both cached bitmaps. It
     * fits only when the view already has a size; otherwise onSizeChanged does it later.
     * refreshMask rebuilds the overlay for the new editor, or clears it when the editor is null.
     */
    public void setImage(@Nullable Bitmap bitmap, @Nullable StrokeCanvas handles) {
        sourceBitmap = bitmap;
        maskEditor = handles;
        selectedHandle = -1;
        fitted = false;
        userTransformed = false;
        recycleBitmap(previewBitmap);
        previewBitmap = null;
        recycleBitmap(maskBitmap);
        maskBitmap = null;
        if (sourceBitmap != null && maskEditor != null && getWidth() > 0 && getHeight() > 0) {
            fitImage();
        }
        refreshMask();
        if (previewMode) {
            rebuildPreview();
        }
        invalidate();
        notifyMaskChanged();
    }

    public void setOnMaskChangedListener(@Nullable OnMaskChangedListener listener) {
        maskListener = listener;
    }

    /**
     * Leaving the handle tool with a selected stroke that has pending changes pushes an undo step
     * and then commits the pending stroke, so those changes can be undone as one step. The
     * selection is then dropped. Switching to any tool other than brush or eraser hides the brush
     * cursor.
     */
    public void setTool(int newTool) {
        boolean committed = false;
        if (newTool != TOOL_HANDLE && selectedHandle >= 0 && maskEditor != null && maskEditor.hasPending()) {
            committed = true;
        }
        tool = newTool;
        if (newTool != TOOL_HANDLE) {
            if (committed) {
                maskEditor.pushUndo();
                maskEditor.commitPending();
            }
            selectedHandle = -1;
        }
        if (newTool != TOOL_BRUSH && newTool != TOOL_ERASER) {
            touchActive = false;
        }
        if (committed) {
            refreshMask();
            notifyMaskChanged();
        }
        invalidate();
    }

    public int getTool() {
        return tool;
    }

    /**
     * The radius is kept at 1 view pixel or more, so a diameter of 0 yields radius 1.
     */
    public void setBrushViewDiameter(float diameter) {
        setBrushViewRadius(diameter * 0.5f);
    }

    public void setBrushViewRadius(float radius) {
        brushRadius = Math.max(1f, radius);
        invalidate();
    }

    public float getBrushViewDiameter() {
        return brushRadius * 2f;
    }

    /**
     * Recomputes the paddings: the horizontal inset plus 16dp sideways, and the bottom bar's
     * height plus 8dp when the bar is visible and measured, else 16dp. Changes under half a pixel
     * are ignored. An untouched view is refitted; a zoomed or panned one is only clamped. Preview
     * mode only redraws.
     */
    public void setBottomInset(@Nullable View bottomBar, boolean barVisible, float horizontalInset) {
        float newPaddingX = Math.max(0f, horizontalInset) + dp(16f);
        float newPaddingY;
        if (barVisible && bottomBar != null && bottomBar.getVisibility() != GONE && bottomBar.getHeight() > 0) {
            newPaddingY = bottomBar.getHeight() + dp(8f);
        } else {
            newPaddingY = dp(16f);
        }
        if (Math.abs(paddingX - newPaddingX) < 0.5f && Math.abs(paddingY - newPaddingY) < 0.5f) {
            return;
        }
        paddingX = newPaddingX;
        paddingY = newPaddingY;
        if (sourceBitmap != null && getWidth() > 0 && getHeight() > 0) {
            if (previewMode) {
                invalidate();
                return;
            }
            if (!userTransformed) {
                fitImage();
            } else {
                clampScale();
            }
            invalidate();
        }
    }

    /**
     * Refits only while the user has not zoomed or panned; a transformed view keeps its matrix.
     */
    public void fitIfUntouched() {
        if (sourceBitmap == null || sourceBitmap.isRecycled() || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (!userTransformed) {
            fitImage();
            invalidate();
        }
    }

    public boolean canRedo() {
        return maskEditor != null && maskEditor.canRedo();
    }

    public boolean canUndo() {
        return maskEditor != null && maskEditor.canUndo();
    }

    /**
     * After a successful redo, a pending stroke restored by the editor becomes the selection again
     * so its handles reappear.
     */
    public void redo() {
        if (maskEditor == null) {
            return;
        }
        if (!maskEditor.redo()) {
            return;
        }
        if (maskEditor.hasPending()) {
            selectedHandle = maskEditor.getPendingId();
        }
        refreshMask();
        if (previewMode) {
            rebuildPreview();
        }
        notifyMaskChanged();
        invalidate();
    }

    /**
     * Undo restores the selection to any pending stroke. If the selected stroke no longer exists,
     * the selection is cleared so the overlay never asks for a missing stroke's rectangle.
     */
    public void undo() {
        if (maskEditor == null) {
            return;
        }
        if (!maskEditor.undo()) {
            return;
        }
        if (maskEditor.hasPending()) {
            selectedHandle = maskEditor.getPendingId();
        } else if (selectedHandle >= 0 && maskEditor.findStroke(selectedHandle) == null) {
            selectedHandle = -1;
        }
        refreshMask();
        if (previewMode) {
            rebuildPreview();
        }
        notifyMaskChanged();
        invalidate();
    }

    public void setEmptyMaskAsIdentity(boolean identity) {
        emptyMaskAsIdentity = identity;
    }

    /**
     * Entering preview commits any pending stroke as its own undo step and deselects, so the
     * preview reflects every stroke. Leaving preview recycles the preview bitmap; it is rebuilt on
     * the next entry.
     */
    public void setPreviewMode(boolean enabled) {
        previewMode = enabled;
        if (enabled) {
            if (maskEditor != null && maskEditor.hasPending()) {
                maskEditor.pushUndo();
                maskEditor.commitPending();
            }
            selectedHandle = -1;
            refreshMask();
            rebuildPreview();
            // Rebuild once more on the next frame if the preview is still active.
            post(new Runnable() {
                @Override
                public void run() {
                    if (previewMode) {
                        rebuildPreview();
                        invalidate();
                    }
                }
            });
        } else {
            recycleBitmap(previewBitmap);
            previewBitmap = null;
        }
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases both cached bitmaps; later drawing or editing recreates them through
        // refreshMask and rebuildPreview.
        recycleBitmap(maskBitmap);
        maskBitmap = null;
        recycleBitmap(previewBitmap);
        previewBitmap = null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sourceBitmap != null && w > 0 && h > 0) {
            if (previewMode) {
                return;
            }
            boolean sizeChanged = oldw > 0 && oldh > 0 && (w != oldw || h != oldh);
            boolean untouched = !userTransformed && (!fitted || Math.abs(scale - minScale) < 0.001f);
            if (!fitted || (sizeChanged && untouched)) {
                fitImage();
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sourceBitmap == null || maskEditor == null) {
            return false;
        }

        int action = event.getActionMasked();
        if (event.getPointerCount() >= 2 || action == MotionEvent.ACTION_POINTER_DOWN) {
            if (touchMode == TOUCH_PAINT || touchMode == TOUCH_MOVE || touchMode == TOUCH_SCALE) {
                refreshMask();
                notifyMaskChanged();
            }
            touchActive = false;
            multiTouch = true;
            touchMode = TOUCH_MULTI;
            handleMultiTouch(event);
            return true;
        }

        if (multiTouch) {
            handleMultiTouch(event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                multiTouch = false;
                panning = false;
                touchMode = TOUCH_NONE;
            }
            return true;
        }

        if (previewMode) {
            return true;
        }
        return handleTouch(event);
    }

    public final boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        // Touches that miss the image are consumed and ignored, except a lift or cancel, which
        // still ends the gesture.
        if (!mapToImage(x, y, mappedPoint) && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        float imageX = mappedPoint[0];
        float imageY = mappedPoint[1];

        // pushUndo runs before the first stamp so one undo restores the mask as it was before the
        // whole stroke. The first dab is applied on DOWN and later moves stamp from the previous
        // point.
        if (action == MotionEvent.ACTION_DOWN) {
            if (tool == TOOL_HANDLE) {
                return onHandleDown(x, y, imageX, imageY);
            }
            maskEditor.pushUndo();
            touchMode = TOUCH_PAINT;
            setTouchPoint(x, y);
            applyBrushAt(imageX, imageY);
            downX = imageX;
            downY = imageY;
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // downX and downY track the last mask-space point, so each move paints or drags only
            // the segment since the previous event.
            if (touchMode == TOUCH_PAINT) {
                setTouchPoint(x, y);
                strokeLine(downX, downY, imageX, imageY);
                downX = imageX;
                downY = imageY;
            } else if (touchMode == TOUCH_MOVE && selectedHandle >= 0) {
                maskEditor.moveStroke(selectedHandle, imageX - downX, imageY - downY);
                downX = imageX;
                downY = imageY;
                invalidate();
            } else if (touchMode == TOUCH_SCALE && selectedHandle >= 0) {
                // Scale is incremental. For example, if the span grows from 40 to 50 mask pixels,
                // the stroke is scaled by 1.25 and 50 becomes the new reference. Spans of 1 pixel
                // or less are skipped to avoid dividing by a near-zero value.
                float span = distance(imageX - maskEditor.getX(selectedHandle), imageY - maskEditor.getY(selectedHandle));
                if (lastHandleSpan > 1f && span > 1f) {
                    maskEditor.scaleStroke(selectedHandle, span / lastHandleSpan);
                    lastHandleSpan = span;
                    invalidate();
                }
            }
            return true;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting ends the gesture. Only modes that changed strokes rebuild the whole overlay
            // from the editor, replacing the live stamps, and notify the listener.
            if (touchMode == TOUCH_PAINT || touchMode == TOUCH_MOVE || touchMode == TOUCH_SCALE) {
                refreshMask();
                notifyMaskChanged();
            }
            touchActive = false;
            touchMode = TOUCH_NONE;
            invalidate();
            return true;
        }
        return true;
    }

    /**
     * With a stroke selected, a touch within 12dp of the start corner (top-left of the stroke
     * rectangle) drops pending changes and deselects. A touch near the end corner starts scaling.
     * Any other touch starts a move, even outside the rectangle. Without a selection the touch
     * does nothing. The 12dp radius matches the drawn handle circle.
     */
    public final boolean onHandleDown(float viewX, float viewY, float imageX, float imageY) {
        if (selectedHandle >= 0) {
            float[] rect = maskEditor.getStrokeRect(selectedHandle);
            if (rect != null) {
                float showRadius = dp(24f) / 2f;
                mapImageToView(rect[0], rect[1], handlePoints);
                if (distance(viewX - handlePoints[0], viewY - handlePoints[1]) <= showRadius) {
                    maskEditor.clearPending();
                    selectedHandle = -1;
                    refreshMask();
                    notifyMaskChanged();
                    invalidate();
                    return true;
                }
                mapImageToView(rect[2], rect[3], handlePoints);
                if (distance(viewX - handlePoints[0], viewY - handlePoints[1]) <= showRadius) {
                    touchMode = TOUCH_SCALE;
                    // The reference span is measured from the stroke's own position, not from the
                    // corner, and held at 1 or more so the first ratio stays finite.
                    lastHandleSpan = distance(imageX - maskEditor.getX(selectedHandle), imageY - maskEditor.getY(selectedHandle));
                    if (lastHandleSpan < 1f) {
                        lastHandleSpan = 1f;
                    }
                    invalidate();
                    return true;
                }
                touchMode = TOUCH_MOVE;
                downX = imageX;
                downY = imageY;
                invalidate();
                return true;
            }
        }
        touchMode = TOUCH_NONE;
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        matrix.getValues(matrixValues);

        int save = canvas.save();
        float visibleBottom = Math.max(1f, getHeight() - paddingY);
        canvas.clipRect(0f, 0f, getWidth(), visibleBottom);
        if (previewMode) {
            if (emptyMaskAsIdentity && (maskEditor == null || !maskEditor.isBlank())) {
                // No mask yet: preview the source frame itself.
                canvas.drawBitmap(sourceBitmap, matrix, bitmapPaint);
            } else if (previewBitmap != null && !previewBitmap.isRecycled()) {
                canvas.drawBitmap(previewBitmap, getDisplayMatrix(), bitmapPaint);
            }
            canvas.restoreToCount(save);
            return;
        }

        canvas.drawBitmap(sourceBitmap, matrix, bitmapPaint);
        Matrix displayMatrix = getDisplayMatrix();
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            canvas.drawBitmap(maskBitmap, displayMatrix, filterPaint);
        }
        if (maskEditor != null) {
            drawOverlay(canvas);
        }
        canvas.restoreToCount(save);

        drawBrushCursor(canvas);
    }

    /**
     * MatrixMath.computeFitScale writes a fitted matrix into matrixValues and returns its scale,
     * using a fixed 16dp together with paddingX and paddingY as insets. A non-positive result
     * leaves the matrix and flags as they were. The fitted scale becomes the zoom floor.
     */
    public final void fitImage() {
        if (sourceBitmap == null) {
            return;
        }
        float fitPadding = dp(16f);
        float fitScale = MatrixMath.computeFitScale(
                matrixValues,
                sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                getWidth(), getHeight(),
                fitPadding, paddingX, fitPadding, paddingY
        );
        if (fitScale <= 0f) {
            return;
        }
        matrix.setValues(matrixValues);
        minScale = fitScale;
        scale = fitScale;
        fitted = true;
    }

    /**
     * Clamps the matrix against the view with only the bottom inset set, then reads the scale
     * back. If the clamped scale is below minScale, it zooms about the view centre by minScale
     * divided by scale: for example 1.2 against a floor of 1.5 gives 1.25.
     */
    public final void clampScale() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        matrix.getValues(matrixValues);
        MatrixMath.clampMatrix(matrixValues, sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                getWidth(), getHeight(), 0f, 0f, 0f, paddingY);
        matrix.setValues(matrixValues);
        scale = Math.abs(matrixValues[Matrix.MSCALE_X]);
        if (minScale > 0f && scale < minScale) {
            float fix = minScale / scale;
            matrix.postScale(fix, fix, getWidth() * 0.5f, getHeight() * 0.5f);
            scale = minScale;
        }
    }

    /**
     * Any scale within 0.001 of the floor counts as fully zoomed out. The view refits and is
     * treated as untouched again, so later layout changes may refit it.
     */
    public final void settleScale() {
        if (sourceBitmap == null || sourceBitmap.isRecycled() || minScale <= 0f) {
            return;
        }
        matrix.getValues(matrixValues);
        scale = Math.abs(matrixValues[Matrix.MSCALE_X]);
        if (scale > minScale + 0.001f) {
            return;
        }
        fitImage();
        userTransformed = false;
        invalidate();
    }

    /**
     * The scale detector sees every event. Panning follows the midpoint of the first two pointers,
     * but only while no pinch is in progress. During a pinch the midpoint is still tracked, so the
     * pan does not jump when the pinch stops. Panning ends and the scale settles once fewer than
     * two pointers remain and the gesture lifts or cancels.
     */
    public final void handleMultiTouch(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() < 2) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                panning = false;
                settleScale();
            }
            return;
        }

        float midX = (event.getX(0) + event.getX(1)) * 0.5f;
        float midY = (event.getY(0) + event.getY(1)) * 0.5f;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_DOWN) {
            lastMidX = midX;
            lastMidY = midY;
            panning = true;
            return;
        }
        if (action == MotionEvent.ACTION_MOVE && panning && !scaleDetector.isInProgress()) {
            matrix.postTranslate(midX - lastMidX, midY - lastMidY);
            userTransformed = true;
            clampScale();
            lastMidX = midX;
            lastMidY = midY;
            invalidate();
        } else if (action == MotionEvent.ACTION_MOVE && panning) {
            lastMidX = midX;
            lastMidY = midY;
        }
    }

    /**
     * Prescales `matrix` by the source-to-mask size ratio so mask-space drawing lands on the
     * source. For example, a 2000-pixel-wide source over a 500-pixel-wide mask gives a horizontal
     * factor of 4.
     */
    public final Matrix getDisplayMatrix() {
        displayMatrix.set(matrix);
        if (maskEditor != null && sourceBitmap != null) {
            displayMatrix.preScale(
                    (float) sourceBitmap.getWidth() / maskEditor.getWidth(),
                    (float) sourceBitmap.getHeight() / maskEditor.getHeight()
            );
        }
        return displayMatrix;
    }

    /**
     * Returns false when the image or editor is missing, or when MatrixMath.viewToImage returns
     * false. On true, `out` holds the point in mask pixels.
     */
    public final boolean mapToImage(float viewX, float viewY, float[] out) {
        if (sourceBitmap == null || maskEditor == null) {
            return false;
        }
        matrix.getValues(matrixValues);
        return MatrixMath.viewToImage(
                matrixValues,
                sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                maskEditor.getWidth(), maskEditor.getHeight(),
                viewX, viewY, out
        );
    }

    /**
     * Needs both the source bitmap and the editor to be set; callers reach it only while a stroke
     * is selected or handle touches are active.
     */
    public final void mapImageToView(float imageX, float imageY, float[] out) {
        matrix.getValues(matrixValues);
        MatrixMath.imageToView(
                matrixValues,
                sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                maskEditor.getWidth(), maskEditor.getHeight(),
                imageX, imageY, out
        );
    }

    /**
     * Converts the view-pixel brush radius into mask pixels using the current matrix and the
     * source-to-mask width ratio.
     */
    public final float getImageBrushRadius() {
        matrix.getValues(matrixValues);
        return MatrixMath.brushRadiusInImage(matrixValues, sourceBitmap.getWidth(), maskEditor.getWidth(), brushRadius);
    }

    public final void notifyMaskChanged() {
        OnMaskChangedListener listener = maskListener;
        if (listener != null) {
            listener.onMaskChanged();
        }
    }

    /**
     * Records the finger position in view pixels for the brush cursor drawn by drawBrushCursor.
     */
    public final void setTouchPoint(float x, float y) {
        touchActive = true;
        touchX = x;
        touchY = y;
        invalidate();
    }

    /**
     * Each dab goes to the editor, which is the lasting record, and into maskBitmap so the overlay
     * shows it before the end-of-gesture rebuild.
     */
    public final void applyBrushAt(float imageX, float imageY) {
        float imageRadius = getImageBrushRadius();
        boolean fill = tool == TOOL_BRUSH;
        maskEditor.stampBrush(imageX, imageY, imageRadius, fill);
        stampMask(imageX, imageY, imageRadius, fill);
        invalidate();
    }

    /**
     * Fills the segment with dabs spaced at most half a radius apart, and at least 1 pixel apart.
     * For example, a 20-pixel move with radius 8 gives spacing 4 and 5 dabs at t = 0.2 to 1.0. The
     * start point is skipped because the previous event already stamped it.
     */
    public final void strokeLine(float startX, float startY, float endX, float endY) {
        float imageRadius = getImageBrushRadius();
        boolean fill = tool == TOOL_BRUSH;
        float dx = endX - startX;
        float dy = endY - startY;
        float length = distance(dx, dy);
        int steps = Math.max(1, (int) Math.ceil(length / Math.max(1f, imageRadius * 0.5f)));
        for (int i = 1; i <= steps; i++) {
            float t = (float) i / (float) steps;
            float x = startX + dx * t;
            float y = startY + dy * t;
            maskEditor.stampBrush(x, y, imageRadius, fill);
            stampMask(x, y, imageRadius, fill);
        }
        invalidate();
    }

    /**
     * Measures how many mask pixels a horizontal view distance covers at the view centre. When
     * either point falls off the image, or the result is under one pixel, it returns half the mask
     * width, or spanView itself when there is no editor.
     */
    public final float getImageSpan(float spanView) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (!mapToImage(cx, cy, scratchPoint)) {
            return maskEditor != null ? maskEditor.getWidth() * 0.5f : spanView;
        }
        float ix = scratchPoint[0];
        if (!mapToImage(cx + spanView, cy, scratchPoint)) {
            return maskEditor != null ? maskEditor.getWidth() * 0.5f : spanView;
        }
        float span = Math.abs(scratchPoint[0] - ix);
        if (span < 1f) {
            return maskEditor != null ? maskEditor.getWidth() * 0.5f : spanView;
        }
        return span;
    }

    /**
     * Places a new stroke at the centre of the selected stroke's rectangle, sized to that
     * rectangle's width. Otherwise it uses the mask point under the view centre, or the mask
     * centre, with a 110dp-wide default span. StrokeCanvas.fitScaleUniform adjusts the span per
     * shape type. The new stroke becomes the selection and its id is returned, or -1 when nothing
     * is loaded.
     */
    public int addHandle(int shapeType) {
        if (maskEditor == null || sourceBitmap == null) {
            return -1;
        }
        float centerX;
        float centerY;
        float defaultSpan;
        if (selectedHandle >= 0) {
            float[] rect = maskEditor.getStrokeRect(selectedHandle);
            if (rect != null) {
                centerX = (rect[0] + rect[2]) * 0.5f;
                centerY = (rect[1] + rect[3]) * 0.5f;
                defaultSpan = rect[2] - rect[0];
            } else if (mapToImage(getWidth() / 2f, getHeight() / 2f, mappedPoint)) {
                centerX = mappedPoint[0];
                centerY = mappedPoint[1];
                defaultSpan = getImageSpan(dp(110f));
            } else {
                centerX = maskEditor.getWidth() / 2f;
                centerY = maskEditor.getHeight() / 2f;
                defaultSpan = getImageSpan(dp(110f));
            }
        } else if (mapToImage(getWidth() / 2f, getHeight() / 2f, mappedPoint)) {
            centerX = mappedPoint[0];
            centerY = mappedPoint[1];
            defaultSpan = getImageSpan(dp(110f));
        } else {
            centerX = maskEditor.getWidth() / 2f;
            centerY = maskEditor.getHeight() / 2f;
            defaultSpan = getImageSpan(dp(110f));
        }

        float spanByType = StrokeCanvas.fitScaleUniform(shapeType, defaultSpan);
        selectedHandle = maskEditor.addStroke(shapeType, centerX, centerY, spanByType);
        int added = selectedHandle;
        refreshMask();
        notifyMaskChanged();
        invalidate();
        return added;
    }

    /**
     * The cursor is a circle of the view-space brush radius, shown only while a brush or eraser
     * finger is down outside preview.
     */
    public final void drawBrushCursor(Canvas canvas) {
        if (previewMode || !touchActive || (tool != TOOL_BRUSH && tool != TOOL_ERASER)) {
            return;
        }
        canvas.drawCircle(touchX, touchY, brushRadius, cursorPaint);
    }

    /**
     * Draws the selected shape's tinted outline, then the stroke rectangle mapped to view space
     * with the start handle on its first corner and the end handle on its second, matching the hit
     * tests in onHandleDown.
     */
    public final void drawOverlay(Canvas canvas) {
        if (selectedHandle >= 0) {
            drawSelectedOutline(canvas);
        }
        if (selectedHandle < 0) {
            return;
        }
        float[] rect = maskEditor.getStrokeRect(selectedHandle);
        if (rect == null) {
            return;
        }
        mapImageToView(rect[0], rect[1], handlePoints);
        float left = handlePoints[0];
        float top = handlePoints[1];
        mapImageToView(rect[2], rect[3], handlePoints);
        float right = handlePoints[0];
        float bottom = handlePoints[1];
        canvas.drawRect(left, top, right, bottom, handleStrokePaint);
        drawStartHandle(canvas, left, top);
        drawEndHandle(canvas, right, bottom);
    }

    public final void drawSelectedOutline(Canvas canvas) {
        if (maskEditor == null || selectedHandle < 0) {
            return;
        }
        // A negative shape type or a near-zero scale means there is nothing drawable, so the
        // outline is skipped.
        int shapeType = maskEditor.getShapeType(selectedHandle);
        float mapScale = Math.abs(maskEditor.getScale(selectedHandle));
        if (shapeType < 0 || mapScale < 0.001f) {
            return;
        }
        // The path is built in mask coordinates and drawn through the display matrix, so it zooms
        // and pans with the image.
        StrokeCanvas.buildShapePath(selectionPath, shapeType,
                maskEditor.getX(selectedHandle), maskEditor.getY(selectedHandle), mapScale);
        canvas.save();
        canvas.concat(getDisplayMatrix());
        canvas.drawPath(selectionPath, selectionFillPaint);
        canvas.restore();
    }

    public final void drawStartHandle(Canvas canvas, float x, float y) {
        drawHandle(canvas, startHandleDrawable, x, y);
    }

    public final void drawEndHandle(Canvas canvas, float x, float y) {
        drawHandle(canvas, endHandleDrawable, x, y);
    }

    /**
     * A 24dp filled circle marks the handle. The icon, if present, is centred in a HANDLE_SIZE dp
     * square with bounds rounded to whole pixels.
     */
    public final void drawHandle(Canvas canvas, @Nullable Drawable drawable, float centerX, float centerY) {
        float circleDiameter = dp(24f);
        canvas.drawCircle(centerX, centerY, circleDiameter / 2f, handleFillPaint);
        if (drawable == null) {
            return;
        }
        float size = dp(HANDLE_SIZE);
        int left = Math.round(centerX - size / 2f);
        int top = Math.round(centerY - size / 2f);
        int right = Math.round(centerX + size / 2f);
        int bottom = Math.round(centerY + size / 2f);
        handleRect.set(left, top, right, bottom);
        drawable.setBounds(handleRect);
        drawable.draw(canvas);
    }

    /**
     * Passes the selection as the pending id so the stroke being edited is included in the
     * overlay.
     */
    public final void refreshMask() {
        rebuildMask(selectedHandle >= 0 ? selectedHandle : -1);
    }

    /**
     * Renders coverage into a zeroed buffer of mask size and then lets the editor render strokes
     * with pendingId. The low byte of each pixel is read as coverage and scaled into the mask
     * colour's alpha: 255 gives the full alpha, 0 stays transparent. The result is then copied
     * into a reused or new bitmap.
     */
    public final void rebuildMask(int pendingId) {
        if (maskEditor == null) {
            recycleBitmap(maskBitmap);
            maskBitmap = null;
            maskPixels = null;
            return;
        }
        int imageWidth = maskEditor.getWidth();
        int imageHeight = maskEditor.getHeight();
        int count = imageWidth * imageHeight;
        maskBitmap = obtainBitmap(maskBitmap, imageWidth, imageHeight);
        if (maskPixels == null || maskPixels.length != count) {
            maskPixels = new int[count];
        }
        int alpha = Color.alpha(MASK_COLOR);
        int red = Color.red(MASK_COLOR);
        int green = Color.green(MASK_COLOR);
        int blue = Color.blue(MASK_COLOR);
        Arrays.fill(maskPixels, 0);
        maskEditor.renderCoverage(maskPixels);
        maskEditor.render(maskPixels, pendingId);
        // Coverage sits in the low byte; tint it with the mask colour.
        for (int i = 0; i < count; i++) {
            int value = maskPixels[i] & 0xFF;
            if (value > 0) {
                maskPixels[i] = Color.argb(value * alpha / 255, red, green, blue);
            }
        }
        maskBitmap.setPixels(maskPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
    }

    /**
     * Builds a mutable copy of the source scaled to mask size and applies the editor's full render
     * to it. The empty-mask identity case leaves previewBitmap null, and onDraw then shows the raw
     * source. createScaledBitmap can return the source itself when the sizes already match, so the
     * intermediate is recycled only when it is a distinct bitmap.
     */
    public final void rebuildPreview() {
        recycleBitmap(previewBitmap);
        previewBitmap = null;
        if (maskEditor == null || sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        if (emptyMaskAsIdentity && !maskEditor.isBlank()) {
            return;
        }
        int width = maskEditor.getWidth();
        int height = maskEditor.getHeight();
        Bitmap source = Bitmap.createScaledBitmap(sourceBitmap, width, height, true);
        previewBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (source != sourceBitmap && source != previewBitmap) {
            source.recycle();
        }
        // Apply the rendered mask to the scaled copy.
        CutoutFileExporter.applyPixels(previewBitmap, maskEditor.renderAll());
    }

    /**
     * Draws one dab straight into the overlay, with SRC writing the mask colour and CLEAR erasing
     * pixels to transparent. Without an overlay bitmap it does a full rebuild instead, which
     * already contains the dab because the editor was stamped first.
     */
    public final void stampMask(float imageX, float imageY, float radius, boolean fill) {
        if (maskBitmap == null) {
            refreshMask();
            return;
        }
        brushPaint.setStyle(Paint.Style.FILL);
        brushPaint.setAntiAlias(true);
        brushPaint.setXfermode(fill ? srcMode : clearMode);
        brushPaint.setColor(fill ? MASK_COLOR : 0x00000000);
        new Canvas(maskBitmap).drawCircle(imageX, imageY, radius, brushPaint);
    }

    /**
     * Converts dp to pixels with the display density; 16dp at density 3 is 48px.
     */
    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public static float distance(float dx, float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static void recycleBitmap(@Nullable Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Nullable
    public static Bitmap obtainBitmap(@Nullable Bitmap reusable, int width, int height) {
        if (reusable != null && !reusable.isRecycled() && reusable.getWidth() == width && reusable.getHeight() == height) {
            reusable.eraseColor(Color.TRANSPARENT);
            return reusable;
        }
        recycleBitmap(reusable);
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
