/*
 * A FrameLayout that scales and pans its first child in response to touch gestures. Each touch
 * event goes first to an optional external listener, then, while zoom is enabled, to an
 * SDGestureHandler. The gesture callbacks update scale and translation in an SDCanvasStateManager.
 * That manager's change callbacks call applyTransform, which copies the state onto child 0. Layout
 * and size changes move the child's pivot to its center and reapply the transform. Scale limits
 * come from XML attributes, defaulting to 1 and 2, and are handed to the state manager.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;

/**
 * 可缩放布局
 *
 * 封装 SDGestureHandler 和 SDCanvasStateManager
 * 提供开箱即用的缩放功能
 */
public class SDZoomableLayout extends FrameLayout {

    private final SDGestureHandler gestureHandler;
    private final SDCanvasStateManager stateManager;

    /**
     * When false, touches bypass the gesture handler and go through normal FrameLayout dispatch.
     */
    private boolean zoomEnabled = true;
    @Nullable
    private OnScaleChangedListener scaleChangedListener;
    @Nullable
    private OnTouchListener externalTouchListener;

    public interface OnScaleChangedListener {
        void onScaleChanged(float scale);
    }

    public void setOnScaleChangedListener(@Nullable OnScaleChangedListener listener) {
        this.scaleChangedListener = listener;
    }
    
    public void setExternalTouchListener(@Nullable OnTouchListener listener) {
        this.externalTouchListener = listener;
    }

    public SDZoomableLayout(@NonNull Context context) {
        this(context, null);
    }

    public SDZoomableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Clipping keeps the scaled or shifted child drawn only inside this layout's bounds.
        setClipChildren(true);
        setClipToPadding(true);

        stateManager = new SDCanvasStateManager(context);

        // 读取属性
        float minScale = 1f;
        // These defaults apply when there is no attribute set, and they match the fallbacks passed
        // to getFloat below.
        float maxScale = 2f;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SDZoomableLayout);
            minScale = ta.getFloat(R.styleable.SDZoomableLayout_minScale, 1f);
            maxScale = ta.getFloat(R.styleable.SDZoomableLayout_maxScale, 2f);
            ta.recycle();
        }
        stateManager.setMinScale(minScale);
        stateManager.setMaxScale(maxScale);

        // 监听状态变化，应用 Transform
        stateManager.addOnStateChangeListener(new SDCanvasStateManager.OnStateChangeListener() {
            @Override
            public void onScaleChanged(float scale) {
                // Both change callbacks reapply the whole transform, because applyTransform always
                // writes scale and translation together.
                applyTransform();
                if (scaleChangedListener != null) {
                    scaleChangedListener.onScaleChanged(scale);
                }
            }

            @Override
            public void onTranslateChanged(float x, float y) {
                applyTransform();
            }

            @Override
            public void onElementsChanged() {}

            @Override
            public void onSelectedElementChanged(SDCanvasElement element) {}
        });

        // 创建手势处理器
        gestureHandler = new SDGestureHandler(context, new SDGestureHandler.OnGestureListener() {
            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                // The gesture reports an incremental factor, so it is multiplied onto the current
                // scale; for example, 1.5 × 1.1 gives 1.65. The focus point is not used, so
                // scaling happens around the child's pivot.
                stateManager.setCanvasScale(stateManager.getCanvasScale() * scaleFactor);
            }

            @Override
            public void onScaleEnd() {
                // 缩放结束
            }

            @Override
            public void onDrag(float dx, float dy) {
                // A drag changes translation only when the state manager allows panning.
                if (stateManager.canPanCanvas()) {
                    stateManager.setCanvasTranslation(
                        stateManager.getCanvasTranslateX() + dx,
                        stateManager.getCanvasTranslateY() + dy
                    );
                }
            }

            @Override
            public void onScroll(android.view.MotionEvent e1, android.view.MotionEvent e2, float distanceX, float distanceY) {
                // 单指滚动也可以用于平移画布
                // 注意：scroll 的 distance 需要取反来对应 canvas translate 的累加逻辑
                if (stateManager.canPanCanvas()) {
                    // A scroll distance is the previous position minus the current one.
                    // Subtracting it makes the content follow the finger: a 20 px move to the
                    // right gives distanceX −20, so translateX grows by 20.
                    stateManager.setCanvasTranslation(
                        stateManager.getCanvasTranslateX() - distanceX,
                        stateManager.getCanvasTranslateY() - distanceY
                    );
                }
            }

            @Override
            public void onFling(android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY) {
                // 惯性滑动（暂未实现）
            }

            @Override
            public void onSingleTap(android.view.MotionEvent e) {
                // 单击
            }

            @Override
            public void onDoubleTap(android.view.MotionEvent e) {
                // 双击
            }

            @Override
            public void onLongPress(android.view.MotionEvent e) {
                // 长按
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (externalTouchListener != null) {
            if (externalTouchListener.onTouch(this, ev)) return true;
        }
        if (zoomEnabled) {
            // With zoom enabled, the handler's result is returned and super is not called, so
            // children do not receive these events.
            return gestureHandler.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The pivot is set after layout because the child's width and height are only final at
        // that point.
        super.onLayout(changed, left, top, right, bottom);
        // 直接对第一个元素应用 Transform
        updatePivot();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The state manager receives the new viewport size before the pivot and transform are
        // reapplied.
        stateManager.setViewSize(w, h);
        updatePivot();
    }

    /**
     * 应用 Transform 到子视图
     */
    private void applyTransform() {
        View target = getZoomTarget();
        // With no child there is nothing to transform, so state changes have no visible effect.
        if (target == null) return;

        target.setScaleX(stateManager.getCanvasScale());
        target.setScaleY(stateManager.getCanvasScale());
        target.setTranslationX(stateManager.getCanvasTranslateX());
        target.setTranslationY(stateManager.getCanvasTranslateY());
    }

    /**
     * 获取缩放目标视图
     */
    @Nullable
    private View getZoomTarget() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * 更新缩放中心点
     */
    private void updatePivot() {
        View target = getZoomTarget();
        if (target == null) return;

        // 使用视图的中心点作为缩放中心
        target.setPivotX(target.getWidth() / 2f);
        target.setPivotY(target.getHeight() / 2f);
        applyTransform();
    }

    /**
     * 重置缩放
     */
    public void resetZoom() {
        // After resetting state, the transform is applied directly and scale 1 is reported,
        // without depending on callbacks fired by resetView.
        stateManager.resetView();
        applyTransform();
        if (scaleChangedListener != null) {
            scaleChangedListener.onScaleChanged(1f);
        }
    }

    public void setZoomEnabled(boolean enabled) {
        // Takes effect from the next dispatched touch event.
        this.zoomEnabled = enabled;
    }

}
