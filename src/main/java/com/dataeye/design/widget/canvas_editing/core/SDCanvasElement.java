/*
 * Abstract ConstraintLayout that hosts one canvas element: its content sits in a padded
 * FrameLayout, framed by a border view, with four corner handle images (delete, rotate, duplicate,
 * scale) and an edit hint below. It keeps its own frame position (x, y), content size (origin size
 * times scale) and committed rotation. It mirrors these into translation, layout params and view
 * rotation, and writes them back into the element data on move, resize, gesture commit or export.
 * While selected and unlocked, dispatchTouchEvent routes touches on the rotate and scale handles
 * into gestures that hold the view rotation at 0 and draw the live angle by rotating the canvas in
 * dispatchDraw; up or cancel normalizes that angle and commits it back to the view rotation.
 * initView must run before select or initLayoutParams, since it creates the handle views and sets
 * handleMargin, which every frame size depends on.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.design.R;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.dataeye.design.widget.canvas_editing.listener.SDCanvasElementListener;
import com.dataeye.design.widget.canvas_editing.utils.ViewVisibilityHelper;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 画布元素：每个子元素为独立 View
 */
public abstract class SDCanvasElement extends ConstraintLayout {
    protected static final String TAG = "CanvasElement";

    /**
     * Receives delete and duplicate callbacks from the click listeners set in initListener; while
     * null those clicks do nothing.
     */
    protected SDCanvasElementListener listener;

    //元素类型
    public enum ElementType {
        /**
         * When the element data carries no type, mapElementType gives TEXT and BACKGROUND their
         * own codes and every other type one shared code.
         */
        IMAGE, TEXT, BACKGROUND, TEMPLATE, DECORATION, USER_UPLOAD
    }

    //元素Id
    protected Long elementId;

    /**
     * Element record this view was laid out from; moveBy, resizeContentKeepingCenter and the
     * gesture commit write coordinates, size and rotation back into it, and toElement copies
     * metadata and style from it.
     */
    protected BookPageDetailResp.Element elementData;

    //元素容器
    protected FrameLayout elementContainer;
    //元素边框
    protected SDCanvasElementBorderView elementBorderView;

    //删除按钮
    protected ImageView deleteView;
    //旋转按钮
    protected ImageView rotateView;
    //编辑按钮（复制）
    protected ImageView editView;
    //缩放按钮
    protected ImageView scaleView;

    //文本可编辑提示条（选中时显示）
    protected TextView editHintView;

    /**
     * Half the icon size, used as the container margin on every side, so each corner handle (icon
     * size = 2 * handleMargin, pinned to a frame corner) is centred on a corner of the content
     * box.
     */
    protected int handleMargin;
    /**
     * Together with four handle margins this sets the minimum frame side, so two handles on one
     * edge keep at least this 8dp gap between them.
     */
    protected int minHandleGap;

    //程序生成的原始宽高
    protected float originWidth;
    /**
     * Unscaled content height; multiplied by scale it gives the current content box before any
     * canvas zoom.
     */
    protected float originheight;

    /**
     * Top-left of the whole frame (content plus handle margins) in parent coordinates, applied as
     * translation; the saved coordinate is this plus the content offset.
     */
    protected float x, y;

    /**
     * scale is the element scale, clamped to [0.2, 5] by applyScale; canvasScale is only
     * multiplied in scaleCanvasScale and returned by getCanvasScale.
     */
    protected float scale = 1.f, canvasScale = 1.f;
    /**
     * Committed rotation in [0, 360); the live angle during a handle gesture is kept separately in
     * mMoveRotation.
     */
    protected float rotation;
    //是否被选中
    protected boolean isSelected;
    //是否被锁定
    protected boolean locked;

    /**
     * Set while a scale or rotate handle gesture owns the touch stream, so dispatchTouchEvent
     * keeps routing moves to it after the pointer leaves the handle's hit box.
     */
    protected boolean isScaleDrag;
    protected boolean isRotate;
    private static final float MIN_ELEMENT_SCALE = 0.2f;
    private static final float MAX_ELEMENT_SCALE = 5.0f;
    //手柄最小触摸区域（dp）
    private static final float HANDLE_MIN_TOUCH_DP = 48.0f;

    /** 元素中心（屏幕坐标）及手势开始时的中心快照 */
    private double centerX, centerY, gestureCenterX, gestureCenterY;
    /**
     * mMoveRotation is the live signed angle drawn in dispatchDraw; mDownRotation and
     * lastPointerAngle are pointer angles around the gesture centre; gesturePendingRaw* is the
     * last pointer for the no-argument commit; scaleDragStart* are the scale and pointer distance
     * that later distances are divided against.
     */
    private float mMoveRotation, mDownRotation, lastPointerAngle, rotationAtGestureStart, gesturePendingRawX,
            gesturePendingRawY, scaleDragStartScale, scaleDragStartDistance;
    /**
     * gestureRotationActive runs from the start of a handle gesture until commit or detach; it
     * switches drawing to canvas rotation and makes getRotation report mMoveRotation.
     */
    private boolean gestureRotationActive, gesturePointerMoved;

    /**
     * 渲染尺寸上限：greatestDimension = max(width, height)，
     * 如果 ≤ MAX_RENDER_DIMENSION → imageScale = 1（不降）；
     * 否则 imageScale = MAX_RENDER_DIMENSION / greatestDimension。
     */
    private static final int MAX_RENDER_DIMENSION_PX = 4096;

    public SDCanvasElement(@NonNull Context context) {
        this(context, null);
    }

    public SDCanvasElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Random non-negative id derived from a UUID; initLayoutParams or setElementId replaces it
        // with the data's id.
        elementId = Math.abs(UUID.randomUUID().getMostSignificantBits());
    }

    /** 获取元素类型（子类实现） */
    public abstract ElementType getType();

    /** 初始化界面（子类实现） */
    public abstract void initElement(SDCanvasUIParams uiParams, BookPageDetailResp.Element elementData);

    /**
     * 手势变换中立即刷新：保持视图层旋转为 0，并重绘自身与父容器
     */
    public void applyGestureRotationImmediate() {
        // Outside a gesture this does nothing, so the committed view rotation is never cleared by
        // it.
        if (!isGestureTransforming()) return;
        ensureViewRotationClearedForCanvasGesture();
        invalidate();
        ViewParent p = getParent();
        // The parent is redrawn as well because canvas-rotated content can reach past the view's
        // unrotated bounds, which only the parent repaints.
        if (p instanceof View) ((View) p).invalidate();
    }

    /** 设置渲染安全尺寸，根据最长边限制渲染尺寸 */
    public void applySafeRenderLayout(@Nullable View view, int width, int height) {
        if (view == null) return;
        // Clamping to at least 1 keeps the render size positive and the scale divisions below
        // finite.
        int targetWidth = Math.max(1, width);
        int targetHeight = Math.max(1, height);
        // Example: target 8192 x 2048 gives imageScale 4096 / 8192 = 0.5, so the view is laid out
        // at 4096 x 1024; below the cap imageScale is 1.
        float imageScale = resolveSafeRenderScale(targetWidth, targetHeight);
        int renderWidth = Math.max(1, Math.round(targetWidth * imageScale));
        int renderHeight = Math.max(1, Math.round(targetHeight * imageScale));
        FrameLayout.LayoutParams imgPrm = new FrameLayout.LayoutParams(renderWidth, renderHeight);
        imgPrm.gravity = Gravity.TOP | Gravity.START;
        view.setLayoutParams(imgPrm);
        view.setPivotX(0f);
        view.setPivotY(0f);
        // The laid-out size is scaled back up from a top-left pivot to fill the target; in the
        // example scaleX = 8192 / 4096 = 2.0 and scaleY = 2048 / 1024 = 2.0.
        view.setScaleX((targetWidth * 1.0f) / renderWidth);
        view.setScaleY((targetHeight * 1.0f) / renderHeight);
    }

    /** 设置元素缩放大小 */
    public void applyScale(ViewGroup viewGroup, float target) {
        // Keeps the frame centre fixed while scaling. Example: originWidth 200, scale 1,
        // handleMargin 20 gives frame 240; with x = 100 the centre is 220; target 1.5 gives
        // content 300, frame 340, so x becomes 220 - 170 = 50.
        if (locked) return;
        float minS = MIN_ELEMENT_SCALE;
        float maxS = MAX_ELEMENT_SCALE;
        float clamped = Math.max(minS, Math.min(target, maxS));
        // Changes under 0.001 are dropped, so dragging further past a clamp limit (e.g. still
        // above 5.0) causes no relayout.
        if (Math.abs(clamped - scale) < 0.001f) return;

        float oldContentW = originWidth * scale;
        float oldContentH = originheight * scale;
        float oldW = resolveFrameWidth(oldContentW);
        float oldH = resolveFrameHeight(oldContentH);
        float cx = x + oldW / 2f;
        float cy = y + oldH / 2f;

        scale = clamped;
        // The cast truncates fractional pixels and the minimum of 1 keeps the content from
        // collapsing when the origin size is 0.
        int contentW = Math.max(1, (int) (originWidth * clamped));
        int contentH = Math.max(1, (int) (originheight * clamped));
        changeElementSize(contentW, contentH);

        float newW = resolveFrameWidth(contentW);
        float newH = resolveFrameHeight(contentH);
        x = cx - newW / 2f;
        y = cy - newH / 2f;
        applyTranslation(x, y);
        // The size change triggers a layout pass; during a gesture the view rotation is cleared
        // again and the parent redrawn so the canvas-drawn angle stays in use.
        if (isGestureTransforming()){
            applyGestureRotationImmediate();
        }
    }


    /** 缩放拖拽时不暂停旋转：缩放推动时同步根据新中心算 mMoveRotation。 */
    public void applyScaleWithRotation(float rawX, float rawY) {
        // Rotation is updated first because, in scale mode, that call also refreshes the gesture
        // centre used by the distance below.
        updateScaleRotationGesture(rawX, rawY);
        if (scaleDragStartDistance > 0f) {
            // Scale follows the pointer's distance from the centre. Example: start distance 100 at
            // scale 1 and the pointer now 150 away gives target 1.5, clamped afterwards by
            // applyScale.
            float ratio = distanceToGestureCenter(rawX, rawY) / scaleDragStartDistance;
            ViewGroup parent = (getParent() instanceof ViewGroup) ? (ViewGroup) getParent() : null;
            applyScale(parent, scaleDragStartScale * ratio);
        }
        applyGestureRotationImmediate();
    }

    /**
     * Snapshots centre, scale and pointer distance for a scale-handle drag; scaling later divides
     * by the starting distance.
     */
    public void beginScaleDragGesture(float rawX, float rawY) {
        recordGesturePointer(rawX, rawY);
        updateGestureCenter();
        scaleDragStartScale = scale;
        scaleDragStartDistance = distanceToGestureCenter(rawX, rawY);
        // A pointer exactly on the centre gives distance 0; rotation tracking is then not started
        // and handleScaleTouch does not claim the touch.
        if (scaleDragStartDistance <= 0f) return;
        startScaleRotationGestureState(rawX, rawY);
    }

    /** 旋转手柄：以元素中心为参考点捕获旋转角，按指针-中心真实角度差累加旋转。 */
    public void beginScaleRotationGesture(float rawX, float rawY) {
        // Unlike the scale drag there is no distance check: a rotate gesture always starts
        // tracking.
        recordGesturePointer(rawX,rawY);
        updateGestureCenter();
        startScaleRotationGestureState(rawX,rawY);
    }


    /** 更改元素大小（相对于单个子 View 的尺寸） */
    public void changeElementSize(int width, int height) {
        // Needs a container holding at least one child; only the first child is resized.
        if (elementContainer == null || elementContainer.getChildCount() <= 0) return;
        View child = elementContainer.getChildAt(0);
        int newW = Math.max(1, width);
        int newH = Math.max(1, height);
        // Order: content container size, then the child's capped render layout, then this view's
        // frame params derived from the same content size.
        updateElementContainerLayout(newW, newH);
        applySafeRenderLayout(child, newW, newH);
        updateSelfLayoutParams(newW, newH);
        requestLayout();
        invalidate();
    }

    public void commitScaleRotationGesture(){
        // Uses the last pointer recorded by recordGesturePointer.
        commitScaleRotationGesture(gesturePendingRawX,gesturePendingRawY);
    }

    /**
     * 拷贝元素
     */
    public BookPageDetailResp.Element copyElement() {
        // Exports at canvas scale 1, so coordinates and sizes are not divided by any zoom.
        return toElement(1.0f);
    }

    /** 旋转手势中由 Canvas 绘制旋转，其余情况原样绘制 */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Without an active gesture, or before the first layout, the children draw normally under
        // the view's own rotation.
        if (!gestureRotationActive || getWidth() <= 0 || getHeight() <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        ensureViewRotationClearedForCanvasGesture();
        // 业务旋转只由 Canvas 渲染
        float pivotX = getWidth() / 2f;
        float pivotY = getHeight() / 2f;
        // Save and restoreToCount confine the rotation to this view's children so it does not
        // affect later drawing on the same canvas.
        int saveId = canvas.save();
        // 旋转时对齐旋转中心
        canvas.rotate(mMoveRotation, pivotX, pivotY);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Unselected or locked elements get standard dispatch; their handles are GONE or ignored
        // anyway.
        if (!isSelected || locked) {
            return super.dispatchTouchEvent(event);
        }
        // The rotate handle is tried first; when the rotate handler returns false (e.g. a move
        // with no active rotation) the event falls through to the scale handle and then to the
        // children.
        if ((isRotate || isTouchInHandle(rotateView, event)) && handleRotateTouch(event)) {
            return true;
        }
        if ((isScaleDrag || isTouchInHandle(scaleView, event)) && handleScaleTouch(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void endGestureTransformState() {
        // Clears only the mode flags; gestureRotationActive is cleared separately by
        // stopGestureRotationTracking.
        isScaleDrag = false;
        isRotate = false;
    }

    /** 获取画布缩放倍率 */
    public float getCanvasScale() {
        return canvasScale;
    }


    /**
     * 获取当前缩放后的宽高（基础内容框尺寸，画板缩放前）
     */
    public float getCurrentContentHeight() {
        // The floor of 1 keeps exported sizes and content offsets non-zero even when the origin
        // size is 0.
        return Math.max(1f, originheight * scale);
    }

    public float getCurrentContentWidth() {
        return Math.max(1f, originWidth * scale);
    }

    public BookPageDetailResp.Element getElementData() {
        return elementData;
    }

    public Long getElementId() {
        return elementId;
    }

    public float getOriginHeight() {
        return originheight;
    }

    public float getOriginWidth() {
        return originWidth;
    }

    /**
     * 获取元素旋转
     */
    @Override
    public float getRotation() {
        // During a gesture the view rotation is held at 0, so the live signed angle (e.g. -30) is
        // reported; otherwise the view rotation is normalized to [0, 360).
        if (gestureRotationActive) return mMoveRotation;
        return normalizeRotation(super.getRotation());
    }

    /** 获取元素缩放 */
    public float getScale() {
        return scale;
    }

    @Override
    public float getX() {
        // Returns the stored frame position rather than the View's layout left plus translation.
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    public boolean handleScaleTouch(MotionEvent event) {
        // DOWN claims the touch only on the scale handle and only if the drag actually started; UP
        // and CANCEL always consume and release the ancestors' intercept block.
        if (!isSelected || locked) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isTouchInHandle(scaleView, event)) return false;
                beginScaleDragGesture(event.getRawX(), event.getRawY());
                // The drag counts only when the starting distance is positive and rotation
                // tracking is on, matching the early return in beginScaleDragGesture.
                isScaleDrag = scaleDragStartDistance > 0f && gestureRotationActive;
                requestParentDisallowIntercept(true);
                return isScaleDrag;
            case MotionEvent.ACTION_MOVE:
                if (!isScaleDrag || scaleDragStartDistance <= 0f) return false;
                applyScaleWithRotation(event.getRawX(), event.getRawY());
                return true;
            // The pointer position at release is passed to the commit, which finalises the live
            // angle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScaleDrag) {
                    commitScaleRotationGesture(event.getRawX(), event.getRawY());
                } else {
                    isScaleDrag = false;
                }
                requestParentDisallowIntercept(false);
                return true;
            default:
                return isScaleDrag;
        }
    }

    public void initLayoutParams(ViewGroup viewGroup, BookPageDetailResp.Element elementData) {
        this.elementData = elementData;
        // A data id overrides the random one from the constructor, so exported copies keep the
        // server id.
        if (elementData.getId() != null) {
            elementId = elementData.getId();
        }
        // Missing sizes or rotation fall back to 0; frame sizes then come from the minimum handle
        // frame.
        originWidth = elementData.getWidth() != null ? elementData.getWidth().floatValue() : 0f;
        originheight = elementData.getHeight() != null ? elementData.getHeight().floatValue() : 0f;
        rotation = elementData.getRotate() != null ? elementData.getRotate().floatValue() : 0f;
        // Frame size is content plus handle margins, so handleMargin must already be set by
        // initView.
        int viewW = Math.round(resolveFrameWidth(originWidth));
        int viewH = Math.round(resolveFrameHeight(originheight));
        float coordX = elementData.getCoordinateX() != null ? elementData.getCoordinateX().floatValue() : 0f;
        float coordY = elementData.getCoordinateY() != null ? elementData.getCoordinateY().floatValue() : 0f;
        // The data coordinate is the content's top-left; the frame starts one content offset up
        // and left. Example: coordX 100, width 200, handleMargin 20 gives offset 20 and x = 80.
        x = coordX - resolveContentOffsetX(originWidth);
        y = coordY - resolveContentOffsetY(originheight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewW, viewH);
        // Added with FrameLayout params, which updateSelfLayoutParams later requires before it
        // will resize this frame.
        viewGroup.addView(this, params);
        updateElementContainerLayout(Math.max(1, Math.round(originWidth)), Math.max(1, Math.round(originheight)));
        applyTranslation(x, y);
        applyRotation(rotation);
        // Re-applied after the first layout, when width and height are known and the pivot can be
        // set to the centre; before that updateViewRotationPivot skips.
        post(() -> {
            if (!isGestureTransforming()) applyRotation(rotation);
        });
    }

    /** 初始化元素view */
    public void initView(SDCanvasUIParams uiParams) {
        // Rebuilds every child, so calling it again replaces all handle and container views.
        removeAllViews();
        setClipChildren(false);
        setClipToPadding(false);

        // With icons of 2 * handleMargin pinned to the frame corners and the container inset by
        // handleMargin, each handle's centre lands on a content corner.
        handleMargin = (int) (uiParams.getIconSize() / 2f);
        minHandleGap = dpToPx(8f);
        elementContainer = new FrameLayout(getContext());
        elementBorderView = new SDCanvasElementBorderView(getContext());
        deleteView = new ImageView(getContext());
        rotateView = new ImageView(getContext());
        editView = new ImageView(getContext());
        scaleView = new ImageView(getContext());
        editHintView = new TextView(getContext());

        // Called right after creating the views so all handles start GONE and unselected before
        // being added.
        select(false);

        // 设置Id
        elementContainer.setId(R.id.sd_canvas_view_element_container);
        elementBorderView.setId(R.id.sd_canvas_view_element_border);
        // The container and border use fixed ids because other children constrain to the
        // container's id; the hint only needs a unique one.
        editHintView.setId(View.generateViewId());

        // layout
        ConstraintLayout.LayoutParams containerPrm = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        containerPrm.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        containerPrm.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        containerPrm.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        containerPrm.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // These margins leave the handle area around the content; updateElementContainerLayout
        // re-applies them on each resize.
        containerPrm.setMargins(handleMargin, handleMargin, handleMargin, handleMargin);
        addView(elementContainer, containerPrm);

        ConstraintLayout.LayoutParams borderPrm = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        // The border is constrained to all four container edges, so it always outlines the content
        // box.
        borderPrm.startToStart = R.id.sd_canvas_view_element_container;
        borderPrm.endToEnd = R.id.sd_canvas_view_element_container;
        borderPrm.topToTop = R.id.sd_canvas_view_element_container;
        borderPrm.bottomToBottom = R.id.sd_canvas_view_element_container;
        addView(elementBorderView, borderPrm);

        ConstraintLayout.LayoutParams deletePrm = new ConstraintLayout.LayoutParams(uiParams.getIconSize(), uiParams.getIconSize());
        deletePrm.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        deletePrm.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(deleteView, deletePrm);

        ConstraintLayout.LayoutParams rotatePrm = new ConstraintLayout.LayoutParams(uiParams.getIconSize(), uiParams.getIconSize());
        rotatePrm.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        rotatePrm.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(rotateView, rotatePrm);

        ConstraintLayout.LayoutParams editPrm = new ConstraintLayout.LayoutParams(uiParams.getIconSize(), uiParams.getIconSize());
        editPrm.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        editPrm.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(editView, editPrm);

        ConstraintLayout.LayoutParams scalePrm = new ConstraintLayout.LayoutParams(uiParams.getIconSize(), uiParams.getIconSize());
        scalePrm.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        scalePrm.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(scaleView, scalePrm);

        editHintView.setText("双击编辑文字");
        editHintView.setTextColor(Color.parseColor("#B8B8B8"));
        editHintView.setTextSize(10f);
        editHintView.setGravity(Gravity.CENTER);
        editHintView.setIncludeFontPadding(false);
        editHintView.setVisibility(GONE);
        editHintView.setClickable(false);
        editHintView.setFocusable(false);

        ConstraintLayout.LayoutParams hintPrm = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        hintPrm.startToStart = R.id.sd_canvas_view_element_container;
        hintPrm.endToEnd = R.id.sd_canvas_view_element_container;
        hintPrm.topToBottom = R.id.sd_canvas_view_element_container;
        hintPrm.topMargin = dpToPx(4f);
        addView(editHintView, hintPrm);

        // Resets handle translations so each sits exactly on its constrained corner.
        offsetHandleOutsideBorder();

        elementBorderView.setBorderWidth(uiParams.getBorderWidth());
        elementBorderView.setBorderColor(uiParams.getBorderColor());
        elementBorderView.setDashGap(uiParams.getBorderDashGap());
        elementBorderView.setDashWidth(uiParams.getBorderDashWidth());

        deleteView.setPadding(uiParams.getIconPadding(), uiParams.getIconPadding(),
                uiParams.getIconPadding(), uiParams.getIconPadding());
        rotateView.setPadding(uiParams.getIconPadding(), uiParams.getIconPadding(),
                uiParams.getIconPadding(), uiParams.getIconPadding());
        editView.setPadding(uiParams.getIconPadding(), uiParams.getIconPadding(),
                uiParams.getIconPadding(), uiParams.getIconPadding());
        scaleView.setPadding(uiParams.getIconPadding(), uiParams.getIconPadding(),
                uiParams.getIconPadding(), uiParams.getIconPadding());

        deleteView.setBackground(uiParams.getIconBackground());
        deleteView.setImageDrawable(uiParams.getDeleteIcon());
        rotateView.setBackground(uiParams.getIconBackground());
        rotateView.setImageDrawable(uiParams.getRotateIcon());
        editView.setBackground(uiParams.getIconBackground());
        editView.setImageDrawable(uiParams.getEditIcon());
        scaleView.setBackground(uiParams.getIconBackground());
        scaleView.setImageDrawable(uiParams.getScaleIcon());

        // Rotate and scale are handled by position in dispatchTouchEvent, not by clicks; delete
        // and edit use the click listeners from initListener.
        rotateView.setClickable(false);
        scaleView.setClickable(false);
        rotateView.setFocusable(false);
        scaleView.setFocusable(false);
        elementBorderView.setClickable(false);
        elementBorderView.setFocusable(false);

        elementContainer.setPadding(uiParams.getElementPadding(), uiParams.getElementPadding(),
                uiParams.getElementPadding(), uiParams.getElementPadding());

        initListener();
    }

    /** 判断是否为可编辑文字元素 */
    public boolean isEditableElement() {
        return false;
    }

    /**
     * 检查元素是否至少部分位于父容器的可见区域内
     */
    public boolean isInCanvas(float stageW, float stageH) {
        return ViewVisibilityHelper.isViewPartiallyInParentVisibleArea(this);
    }

    /** 是否被锁定 */
    public boolean isLocked() {
        return locked;
    }

    /**
     * 判断一个点 (px, py) 是否在这个 View 旋转后的真实点击范围内。
     *
     * @param px 按下的 X 坐标（父容器坐标系）
     * @param py 按下的 Y 坐标（父容器坐标系）
     * @return true 代表触摸在图形上，false 代表落在图形外
     */
    public boolean isPointInView(float px, float py) {
        // 0. 安全检查
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }

        // 1. 获取当前 View 未旋转的状态下，在父容器里的基础偏移
        float dx = px - getTranslationX();
        float dy = py - getTranslationY();

        // 2. 构建相对于该 View 自身几何中心的旋转矩阵
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Uses getRotation, so during a gesture the live angle is tested. Example: a 100 x 100
        // view at 90 degrees maps local (0, 0) to (100, 0); the inverse maps (100, 0) back to (0,
        // 0), which counts as inside.
        matrix.setRotate(getRotation(), getWidth() / 2f, getHeight() / 2f);

        // 3. 逆变换：将父容器里的点转换到 View 未旋转的原始坐标系里
        float[] invertPoints = new float[] { dx, dy };

        android.graphics.Matrix inverse = new android.graphics.Matrix();
        // A pure rotation matrix is always invertible, so the false branch is not reached for it.
        if (matrix.invert(inverse)) {
            inverse.mapPoints(invertPoints);

            float localX = invertPoints[0];
            float localY = invertPoints[1];

            // 4. 判定逆变换后的点是否落在 View 的 width / height 矩形内
            if (localX >= 0 && localX <= getWidth() && localY >= 0 && localY <= getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTouchOnTransformHandle(MotionEvent event) {
        // Each handle is tested with its enlarged hit box from isTouchInHandle.
        return isTouchInHandle(rotateView, event) || isTouchInHandle(scaleView, event)
                || isTouchInHandle(deleteView, event) || editView.getVisibility() == VISIBLE && isTouchInHandle(editView, event);
    }

    public boolean isTransforming() {
        return isRotate || isScaleDrag;
    }

    public void moveBy(ViewGroup viewGroup, float dx, float dy) {
        // Locked elements ignore drags; otherwise the saved coordinate becomes frame position plus
        // content offset at the current scaled size.
        if (locked) return;
        x += dx;
        y += dy;
        applyTranslation(x, y);
        if (elementData != null) {
            // Writes the content's top-left, not the frame's, so it matches what toElement exports
            // at canvas scale 1.
            elementData.setCoordinateX((double) (x + resolveContentOffsetX(getCurrentContentWidth())));
            elementData.setCoordinateY((double) (y + resolveContentOffsetY(getCurrentContentHeight())));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the pre-draw listener so a detached view does not keep clearing its rotation.
        stopGestureRotationTracking();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applies the stored frame position and, outside a gesture, the committed rotation with
        // a pivot from the new size.
        applyTranslation(x, y);
        if (gestureRotationActive) {
            ensureViewRotationClearedForCanvasGesture();
        } else {
            applyRotationToView(rotation);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化后重新应用旋转；手势旋转中保持视图旋转为 0
        if (gestureRotationActive) {
            ensureViewRotationClearedForCanvasGesture();
            invalidate();
        } else {
            applyRotationToView(rotation);
        }
    }

    public void recordGesturePointer(float rawX, float rawY) {
        gesturePendingRawX = rawX;
        gesturePendingRawY = rawY;
    }

    public void requestParentDisallowIntercept(boolean disallow) {
        // Walks every ancestor, not just the parent, so no scrolling or gesture container up the
        // chain steals the handle drag.
        ViewGroup vg = (getParent() instanceof ViewGroup) ? (ViewGroup) getParent() : null;
        while (vg != null) {
            vg.requestDisallowInterceptTouchEvent(disallow);
            vg = (vg.getParent() instanceof ViewGroup) ? (ViewGroup) vg.getParent() : null;
        }
    }

    /** 按指定内容尺寸更新内容区，并让当前画布中心保持不动。 */
    public void resizeContentKeepingCenter(int contentW, int contentH) {
        // Computes the current frame centre from the old scaled size, then delegates so the
        // resized frame is re-centred on it.
        int targetW = Math.max(1, contentW);
        int targetH = Math.max(1, contentH);
        float oldContentW = originWidth * scale;
        float oldContentH = originheight * scale;
        float oldFrameW = resolveFrameWidth(oldContentW);
        float oldFrameH = resolveFrameHeight(oldContentH);
        float centerX = x + oldFrameW / 2f;
        float centerY = y + oldFrameH / 2f;
        resizeContentKeepingCenter(targetW, targetH, centerX, centerY);
    }

    /** 内容区内缩后留在外侧 handle 面积的一半偏移。 */
    public float resolveContentOffsetX(float contentW) {
        // Normally equals handleMargin, but larger when the frame is raised to its minimum.
        // Example: content 10, handleMargin 20, minimum 96 gives frame 96 and offset (96 - 10) / 2
        // = 43.
        return (resolveFrameWidth(contentW) - contentW) / 2f;
    }

    /** 内容区内缩后留在外侧 handle 面积的一半偏移。 */
    public float resolveContentOffsetY(float contentH) {
        return (resolveFrameHeight(contentH) - contentH) / 2f;
    }

    public float resolveFrameHeight(float contentH) {
        // Each frame side is content plus two margins or the minimum handle frame, whichever is
        // larger.
        return Math.max(contentH + (handleMargin * 2f), resolveMinHandleFrameSize());
    }

    /** 画布 View 尺寸包含内容区外侧的 handle 面积，避免手柄被裁剪。 */
    public float resolveFrameWidth(float contentW) {
        return Math.max(contentW + (handleMargin * 2f), resolveMinHandleFrameSize());
    }

    public float resolveSafeRenderScale(float width, float height) {
        float greatestDimension = Math.max(width,height);
        // Example: 5000 x 1000 gives 4096 / 5000 = 0.8192; 4096 x 100 stays at 1.
        if (greatestDimension <= MAX_RENDER_DIMENSION_PX) return 1.f;

        // 以最长边计算缩放比例
        return MAX_RENDER_DIMENSION_PX / greatestDimension;
    }

    /** 解析文字粗细：MEDIUM → 1，BOLD/BOLB → 2，其余 → 0 */
    public static int resolveTextBold(@Nullable String bold) {
        // Null or blank gives 0; the rest is trimmed and compared case-insensitively, with "BOLD"
        // or "BOLB" giving 2.
        if (bold == null || bold.trim().isEmpty()) return 0;
        String upper = bold.trim().toUpperCase(Locale.ROOT);
        if ("MEDIUM".equals(upper)) return 1;
        if ("BOLD".equals(upper) || "BOLB".equals(upper)) return 2;
        return 0;
    }

    public void rotateBy(float deltaDeg) {
        // During a gesture applyRotation returns early, so this delta is dropped.
        if (locked) return;
        applyRotation(rotation + deltaDeg);
    }

    public void scaleCanvasScale(float deltaScale) {
        if (locked) return;
        canvasScale *= deltaScale;
    }

    /** 选中状态 */
    public void select(boolean selected) {
        isSelected = selected;
        // Handles and border share one visibility; the hint additionally needs isEditableElement.
        int handleVisibility = selected ? VISIBLE : GONE;
        deleteView.setVisibility(handleVisibility);
        rotateView.setVisibility(handleVisibility);
        editView.setVisibility(handleVisibility);
        scaleView.setVisibility(handleVisibility);
        editHintView.setVisibility(selected && isEditableElement() ? VISIBLE : GONE);
        if (!isGestureTransforming()) {
            applyRotation(rotation);
        }
        elementBorderView.setVisibility(handleVisibility);
        if (selected) {
            deleteView.bringToFront();
            rotateView.bringToFront();
            editView.bringToFront();
            scaleView.bringToFront();
            // Bringing handles to the front keeps them above the container and border for drawing
            // and touch.
            editHintView.bringToFront();
        }
    }

    public void setElementId(Long elementId) {
        this.elementId = elementId;
    }

    public void setListener(SDCanvasElementListener sdCanvasElementListener) {
        listener = sdCanvasElementListener;
    }

    /** 控制元素是否可操作 */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** 设置元素缩放大小 */
    public void setScale(ViewGroup viewGroup, float scale) {
        // The factor multiplies the current scale. Example: scale 1.2 with factor 0.5 targets 0.6.
        if (locked) return;
        applyScale(viewGroup, clampScale(this.scale * scale));
    }

    @Override
    public void setSelected(boolean selected) {
        // Stores the flag only; handle and border visibility change through select.
        isSelected = selected;
    }

    /**
     * 用元素数据对齐当前 frame，刷新 handle/描边大小。
     */
    public void syncFrameFromElement(BookPageDetailResp.Element elementData) {
        if (elementData == null) return;
        // Only positive sizes replace the origin size; coordinates, when present, are converted to
        // frame positions with the new offsets.
        if (elementData.getWidth() != null && elementData.getWidth() > 0) {
            originWidth = elementData.getWidth().floatValue();
        }
        if (elementData.getHeight() != null && elementData.getHeight() > 0) {
            originheight = elementData.getHeight().floatValue();
        }
        // Scale resets to 1, so the data size becomes the displayed content size.
        scale = 1f;
        if (elementData.getCoordinateX() != null) {
            x = elementData.getCoordinateX().floatValue() - resolveContentOffsetX(originWidth);
        }
        if (elementData.getCoordinateY() != null) {
            y = elementData.getCoordinateY().floatValue() - resolveContentOffsetY(originheight);
        }
        // The cast truncates fractional sizes before the container and frame params are updated.
        updateSelfLayoutParams((int) originWidth, (int) originheight);
        applyTranslation(x, y);
    }

    /** 转换当前元素为保存结构（导出） */
    public BookPageDetailResp.Element toElement(float currentCanvasScale) {
        // Values are divided by the canvas zoom; zero or negative zoom is treated as 1. Example:
        // zoom 2, frame x 80 with offset 20 exports (80 + 20) * 0.5 = 50.
        float realScale = currentCanvasScale > 0 ? (1.0f / currentCanvasScale) : 1.0f;
        BookPageDetailResp.Element pageElement = new BookPageDetailResp.Element();
        pageElement.setId(elementId);
        // The data's own type code wins; mapElementType is only the fallback.
        pageElement.setElementType(
                elementData != null && elementData.getElementType() != null
                        ? elementData.getElementType().intValue()
                        : mapElementType(getType())
        );
        // coordinateX 应是元素素材内容框左上角，而当前 x 是包含 handle 面积的 frame 左上角，需加上内容偏移
        float contentW = getCurrentContentWidth();
        float contentH = getCurrentContentHeight();
        // Coordinates and sizes are rounded to whole numbers after scaling.
        pageElement.setCoordinateX((double) Math.round((x + resolveContentOffsetX(contentW)) * realScale));
        pageElement.setCoordinateY((double) Math.round((y + resolveContentOffsetY(contentH)) * realScale));
        pageElement.setWidth((double) Math.round(originWidth * scale * realScale));
        pageElement.setHeight((double) Math.round(originheight * scale * realScale));
        // Rotation is rounded to whole degrees in [0, 360); during a gesture the live angle is
        // exported after normalizing.
        pageElement.setRotate((double) Math.round(normalizeRotation(getRotation())));
        if (elementData != null) {
            pageElement.setOpacity(elementData.getOpacity());
            pageElement.setEindex(elementData.getEindex());
            pageElement.setAssetUrl(elementData.getAssetUrl());
            pageElement.setSourceId(elementData.getSourceId());
            // Paint elements drop their style, text styles are rescaled by the zoom factor
            // (falling back to the source style when scaling yields null), and other styles are
            // copied as they are.
            if (elementData.isPaintElement()) {
                pageElement.setStyleJsonObj(null);
            } else if (elementData.isTextElement()) {
                Object sourceStyle = elementData.getStyleJsonObj();
                Map<String, Object> scaledStyle =
                        BookPageDetailResp.scaleTextStyleJsonObj(
                                sourceStyle, realScale, elementData.isFlowTextElement(), true);
                pageElement.setStyleJsonObj(scaledStyle != null ? scaledStyle : sourceStyle);
            } else {
                pageElement.setStyleJsonObj(elementData.getStyleJsonObj());
            }
        }
        return pageElement;
    }

    public void updateElementContainerLayout(int width, int height) {
        if (elementContainer == null) return;
        // Existing ConstraintLayout params are reused; otherwise new ones are centred on the
        // parent on all four sides.
        ViewGroup.LayoutParams raw = elementContainer.getLayoutParams();
        ConstraintLayout.LayoutParams prm;
        if (raw instanceof ConstraintLayout.LayoutParams) {
            prm = (ConstraintLayout.LayoutParams) raw;
        } else {
            prm = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            prm.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            prm.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            prm.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            prm.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        prm.width = Math.max(1, width);
        prm.height = Math.max(1, height);
        // Margins are set again on every call so the handle area stays consistent with the current
        // handleMargin.
        prm.setMargins(handleMargin, handleMargin, handleMargin, handleMargin);
        elementContainer.setLayoutParams(prm);
    }

    public void updateScaleRotationGesture(float rawX, float rawY) {
        recordGesturePointer(rawX, rawY);
        // Rotate-only mode uses an absolute angle from the down angle. Example: start 30, down
        // angle 0, pointer now at 45 gives 75; crossing the ±180 seam (down 170, now -170) gives a
        // delta of +20, not -340.
        if (isRotate && !isScaleDrag) {
            float moveAngle = angleFromGesturePoint(rawX, rawY);
            mMoveRotation = rotationAtGestureStart + normalizeAngleDelta(moveAngle - mDownRotation);
        } else {
            // In scale mode the centre is recomputed each move, because resizing can shift where
            // the centre lands on screen.
            double prevCenterX = gestureCenterX;
            double prevCenterY = gestureCenterY;
            updateGestureCenter();
            float angle = angleFromGesturePoint(rawX, rawY);
            // The incremental angle is added only if the centre moved by at most 0.5 px, so a
            // centre jump is not read as rotation; lastPointerAngle is refreshed either way.
            boolean centerMoved = Math.hypot(gestureCenterX - prevCenterX, gestureCenterY - prevCenterY) > 0.5d;
            if (!centerMoved) {
                mMoveRotation += normalizeAngleDelta(angle - lastPointerAngle);
            }
            lastPointerAngle = angle;
        }
        // The redraw happens only while a gesture is active; applyGestureRotationImmediate checks
        // that itself.
        gesturePointerMoved = true;
        applyGestureRotationImmediate();
    }

    public void updateSelfLayoutParams(int contentW, int contentH) {
        updateElementContainerLayout(contentW, contentH);
        ViewGroup.LayoutParams raw = getLayoutParams();
        // Only frames attached with FrameLayout params, as initLayoutParams does, are resized;
        // otherwise only the container changes.
        if (raw instanceof FrameLayout.LayoutParams) {
            raw.width = Math.round(resolveFrameWidth(contentW));
            raw.height = Math.round(resolveFrameHeight(contentH));
            setLayoutParams(raw);
        }
    }

    public void commitScaleRotationGesture(float rawX, float rawY) {
        // The signed live angle is normalized to [0, 360), so -30 is committed as 330.
        float finalRotation = normalizeRotation(mMoveRotation);
        // Tracking stops before the view rotation is written; otherwise the pre-draw listener and
        // the layout callbacks would reset it to 0.
        stopGestureRotationTracking();
        endGestureTransformState();
        gesturePointerMoved = false;
        rotation = finalRotation;
        if (elementData != null) {
            elementData.setRotate((double) finalRotation);
        }
        applyRotationToView(finalRotation);
        invalidate();
    }

    /** 按指定内容尺寸与中心点更新内容区，并同步元素数据。 */
    public void resizeContentKeepingCenter(int contentW, int contentH, float centerX, float centerY) {
        int targetW = Math.max(1, contentW);
        int targetH = Math.max(1, contentH);
        // Scale resets to 1 and the target becomes the new origin size, so later applyScale calls
        // scale from this size.
        scale = 1f;
        originWidth = targetW;
        originheight = targetH;
        changeElementSize(targetW, targetH);
        float frameW = resolveFrameWidth(targetW);
        float frameH = resolveFrameHeight(targetH);
        x = centerX - frameW / 2f;
        y = centerY - frameH / 2f;
        applyTranslation(x, y);
        if (elementData != null) {
            elementData.setCoordinateX((double) (x + resolveContentOffsetX(targetW)));
            elementData.setCoordinateY((double) (y + resolveContentOffsetY(targetH)));
            elementData.setWidth((double) targetW);
            elementData.setHeight((double) targetH);
        }
    }

    // ==================== 私有方法 ====================

    /** 以元素几何中心为参考点的触摸角，与"捕获参考角 / 累加角度差"配套使用。 */
    private float angleFromGesturePoint(float rawX, float rawY) {
        // Angle of the pointer around the gesture centre, in screen coordinates.
        double dx = rawX - gestureCenterX;
        double dy = rawY - gestureCenterY;
        // Screen y grows downward, so positive angles turn clockwise, the same direction as View
        // rotation.
        return (float) (Math.atan2(dy, dx) * 180d / Math.PI);
    }

    /** 非手势变换时记录并应用业务旋转角 */
    private void applyRotation(float value) {
        // Ignored during a gesture, so select and the post in initLayoutParams cannot overwrite
        // the live angle.
        if (isGestureTransforming()) return;
        rotation = normalizeRotation(value);
        applyRotationToView(rotation);
    }

    /** 以自身中心为轴写入视图旋转角 */
    private void applyRotationToView(float value) {
        // The pivot is set to the centre before rotating, so handles and border turn with the
        // content.
        updateViewRotationPivot(this);
        super.setRotation(value);
        invalidate();
    }

    private void applyTranslation(float targetX, float targetY) {
        setTranslationX(targetX);
        setTranslationY(targetY);
    }

    private void applyVisualRotation(float value) {
        applyRotationToView(value);
    }

    private void calculateCenterXY() {
        // Before layout the centre keeps its previous value.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        float[] mapped = new float[] { getWidth() / 2f, getHeight() / 2f };
        Matrix matrix = new Matrix();
        // Maps the local centre into screen space, the same space as MotionEvent raw coordinates.
        transformMatrixToGlobal(matrix);
        matrix.mapPoints(mapped);
        centerX = mapped[0];
        centerY = mapped[1];
    }

    private float clampScale(float scale) {
        return Math.max(MIN_ELEMENT_SCALE, Math.min(scale, MAX_ELEMENT_SCALE));
    }

    private float distanceToGestureCenter(float rawX, float rawY) {
        double dx = rawX - gestureCenterX;
        double dy = rawY - gestureCenterY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private int dpToPx(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** 在画布交互期间始终让 view.rotation=0，业务 rotation 仅走 Canvas rotate */
    private void ensureViewRotationClearedForCanvasGesture() {
        // The 0.01 tolerance avoids repeated setRotation calls when the rotation is already 0.
        if (Math.abs(super.getRotation()) > 0.01f) super.setRotation(0f);
    }

    /** 旋转手柄：以元素几何中心为参考点，捕获参考角并按指针绕中心的角度差累加旋转。 */
    private boolean handleRotateTouch(MotionEvent event) {
        if (!isSelected || locked) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a DOWN inside the rotate handle's hit box starts a rotation; UP and CANCEL
                // always consume the event.
                if (!isTouchInHandle(rotateView, event)) return false;
                beginScaleRotationGesture(event.getRawX(),event.getRawY());
                isRotate = true;
                requestParentDisallowIntercept(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isRotate) return false;
                // Records the pointer so the no-argument commit can use it.
                recordGesturePointer(event.getRawX(),event.getRawY());
                updateScaleRotationGesture(event.getRawX(),event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is passed along, and the live angle is committed only if a
                // rotation was running.
                if (isRotate) commitScaleRotationGesture(event.getRawX(), event.getRawY());
                else isRotate = false;
                requestParentDisallowIntercept(false);
                return true;
            default:
                return isRotate;
        }
    }

    private void initListener() {
        // Delete and duplicate go through the listener; with no listener set, clicks do nothing.
        deleteView.setOnClickListener(v -> {
            if (listener != null) listener.delete(this);
        });
        editView.setOnClickListener(v -> {
            if (listener != null) listener.duplicate(this);
        });
    }

    private boolean isGestureTransforming() {
        // True while any handle gesture is active; rotation setters and select skip rotation
        // updates then.
        return gestureRotationActive || isScaleDrag || isRotate;
    }

    private boolean isTouchInHandle(View handle, MotionEvent event) {
        // Hidden or missing handles never match, so unselected elements cannot start handle
        // gestures.
        if (handle == null || handle.getVisibility() != VISIBLE) return false;
        int[] loc = new int[2];
        handle.getLocationOnScreen(loc);
        int viewW = Math.max(handle.getWidth(), 1);
        int viewH = Math.max(handle.getHeight(), 1);
        // The hit box is a square of at least 48dp centred on the handle. Example: density 2 gives
        // 96 px, so a 60 px icon is hit anywhere in a 96 x 96 square.
        float minTouch = dpToPx(HANDLE_MIN_TOUCH_DP);
        float touchW = Math.max(viewW, minTouch);
        float touchH = Math.max(viewH, minTouch);
        float centerX = loc[0] + viewW / 2f;
        float centerY = loc[1] + viewH / 2f;
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        return rawX >= centerX - touchW / 2f && rawX <= centerX + touchW / 2f
                && rawY >= centerY - touchH / 2f && rawY <= centerY + touchH / 2f;
    }

    private static int mapElementType(ElementType type) {
        switch (type) {
            // Used only when the element data has no type code.
            case TEXT: return 5;
            case BACKGROUND: return 2;
            default: return 3;
        }
    }

    private static float normalizeAngleDelta(float angleDelta) {
        // Maps any delta into [-180, 180]. Example: 350 becomes -10 and -200 becomes 160.
        float normalized = angleDelta % 360f;
        if (normalized > 180f) normalized -= 360f;
        else if (normalized < -180f) normalized += 360f;
        return normalized;
    }

    private static float normalizeRotation(float value) {
        // Maps into [0, 360). Example: -30 becomes 330 and 720 becomes 0.
        float normalized = value % 360f;
        return normalized < 0f ? normalized + 360f : normalized;
    }

    /** 重置 handle 偏移，使其贴合描边四角 */
    private void offsetHandleOutsideBorder() {
        // Zero translation places each handle exactly at its constrained frame corner.
        deleteView.setTranslationX(0f);
        deleteView.setTranslationY(0f);

        rotateView.setTranslationX(0f);
        rotateView.setTranslationY(0f);

        editView.setTranslationX(0f);
        editView.setTranslationY(0f);

        scaleView.setTranslationX(0f);
        scaleView.setTranslationY(0f);
    }

    private float resolveMinHandleFrameSize() {
        // Room for two icons (4 * handleMargin) on one edge plus the minimum gap between them.
        return minHandleGap + (handleMargin * 4f);
    }

    /** View rotation 已被清零时，使用业务缓存避免丢失旋转角 */
    private float resolvePersistedRotation() {
        // A non-zero view rotation is trusted; when it reads 0 (cleared by a gesture or truly 0)
        // the cached committed rotation is used.
        float viewRotation = super.getRotation();
        return Math.abs(viewRotation) > 0.01f ? viewRotation : rotation;
    }

    private void startGestureRotationTracking() {
        gestureRotationActive = true;
        ViewTreeObserver observer = getViewTreeObserver();
        // Removing before adding keeps repeated starts from registering the listener twice.
        observer.removeOnPreDrawListener(gestureRotationPreDrawListener);
        observer.addOnPreDrawListener(gestureRotationPreDrawListener);
    }

    private void startScaleRotationGestureState(float rawX, float rawY) {
        float startRotation = resolvePersistedRotation();
        gesturePointerMoved = false;
        // Starting from a signed angle keeps deltas on a -180 to 180 scale. Example: 300 becomes
        // -60.
        rotationAtGestureStart = toSignedRotation(startRotation);
        mMoveRotation = rotationAtGestureStart;
        mDownRotation = angleFromGesturePoint(rawX, rawY);
        lastPointerAngle = mDownRotation;
        ensureViewRotationClearedForCanvasGesture();
        startGestureRotationTracking();
        invalidate();
    }

    private void stopGestureRotationTracking() {
        gestureRotationActive = false;
        ViewTreeObserver observer = getViewTreeObserver();
        // ViewTreeObserver throws on a dead observer, so removal is skipped after the tree is torn
        // down.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(gestureRotationPreDrawListener);
        }
    }

    private static float toSignedRotation(float value) {
        float normalized = value % 360f;
        if (normalized < 0f) normalized += 360f;
        // Example: 270 becomes -90 and 180 stays 180.
        return normalized > 180f ? normalized - 360f : normalized;
    }

    private void updateGestureCenter() {
        calculateCenterXY();
        // The centre is snapshotted so angles and distances are measured from a fixed point
        // between updates.
        gestureCenterX = centerX;
        gestureCenterY = centerY;
    }

    private static void updateViewRotationPivot(@Nullable View view) {
        if (view == null) return;
        int width = view.getWidth();
        int height = view.getHeight();
        // Before the first layout the pivot is left alone; the post in initLayoutParams re-applies
        // rotation once the size is known.
        if (width <= 0 || height <= 0) return;
        // 围绕元素中心旋转，避免 handle/描边相对元素主体偏移。
        view.setPivotX(width / 2f);
        view.setPivotY(height / 2f);
    }

    private final ViewTreeObserver.OnPreDrawListener gestureRotationPreDrawListener = () -> {
        // Runs before every frame during a gesture, undoing any view rotation a layout or setter
        // restored.
        if (gestureRotationActive) {
            // 旋转由 dispatchDraw(Canvas) 绘制，强制把 View rotation 写死为 0
            ensureViewRotationClearedForCanvasGesture();
            invalidate();
        }
        // Returning true lets the frame draw as scheduled.
        return true;
    };

}
