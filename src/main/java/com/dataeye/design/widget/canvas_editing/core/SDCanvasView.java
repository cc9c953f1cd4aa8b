/*
 * Hosts an editable page canvas: a centered FrameLayout holds a background view, the element views
 * and a content overlay, and the whole container is scaled and translated as one unit from the
 * state manager's values. initData and initDataAsync clear the canvas, apply the background and
 * logical size, convert elements to display coordinates and mount them six per posted main-thread
 * message; a session counter drops work from loads that a newer load has replaced.
 * dispatchTouchEvent passes each event to an external listener, then the paint overlay, then a
 * selected element's transform handles, then the child views, and finally the gesture handler. The
 * gesture handler's callbacks move or scale the selected element, or pan and zoom the canvas.
 * exportData maps mounted views back to logical coordinates, and paint mode turns overlay strokes
 * into new paint elements.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.canvas_editing.brush.BrushGeometry;
import com.dataeye.design.widget.canvas_editing.brush.BrushLineMode;
import com.dataeye.design.widget.canvas_editing.brush.BrushStroke;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.dataeye.design.widget.canvas_editing.listener.SDCanvasElementListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 画布总控件：容器层次、元素管理、手势、初始化与导出。
 * <p>
 * 逻辑整页尺寸使用 {@code canvasWidth/canvasHeight}（默认 1080×1920）；
 * 宿主应以 {@link #getDisplayCanvasWidth()} / {@link #getDisplayCanvasHeight()} 决定画布容器大小，
 * 并用 {@link #getDisplayFitScale()} 做控制条类 dp 的等比换算。
 */
public class SDCanvasView extends ConstraintLayout implements SDCanvasElementListener {

    /**
     * Number of elements mounted per posted main-thread message in addElementsInBatches; a page of
     * 14 elements is mounted in three messages of 6, 6 and 2.
     */
    private static final int ELEMENT_BATCH_SIZE = 6;

    /**
     * Static handler on the main looper; the async load posts prepared element lists through it
     * because views must be created and attached on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Orders elements by eindex ascending, treating a null element or a null eindex as layer 0;
     * used before mounting and before export, and because List.sort is stable, elements with equal
     * layers keep their source order.
     */
    private static final Comparator<BookPageDetailResp.Element> ELEMENT_LAYER_COMPARATOR =
            (left, right) -> {
                int leftLayer = left != null && left.getEindex() != null ? left.getEindex() : 0;
                int rightLayer = right != null && right.getEindex() != null ? right.getEindex() : 0;
                return Integer.compare(leftLayer, rightLayer);
            };

    /** 逻辑画布默认尺寸（数据缺省时使用） */
    private static final int DEFAULT_LOGICAL_WIDTH = 1080;
    /**
     * These defaults apply both when page data lacks a size and when layoutCanvasContainer finds
     * no logical size set yet.
     */
    private static final int DEFAULT_LOGICAL_HEIGHT = 1920;

    /**
     * Holds scale, translation, view and logical sizes, the element list, the selection, the
     * background fields and the dirty flag; every transform applied to canvasContainer is read
     * back from here.
     */
    private SDCanvasStateManager stateManager;
    private SDGestureHandler gestureHandler;
    private OnCanvasActionListener actionListener;

    private FrameLayout canvasContainer;           // 整个画布容器（带背景和元素）
    private SDCanvasBackgroundView canvasBackgroundView;
    /**
     * Overlay inside the container; it keeps one instance across clearAll and is re-added there
     * after the background, so it sits above it.
     */
    private FrameLayout contentOverlay;
    /**
     * Full-view drawing surface that exists only while paint mode is active and is null otherwise.
     */
    private SDCanvasPaintOverlay paintOverlay;

    /**
     * Defaults when no XML attributes are given; only the attribute path in init pushes the limits
     * into the state manager.
     */
    private float minScale = 1f;
    private float maxScale = 2f;

    /**
     * When true, taps, double taps, duplication, deletion, exclusive-image removal and child touch
     * dispatch are skipped; setLocked clears the selection, so drags and pinches reaching the
     * gesture handler still pan and zoom the canvas.
     */
    private boolean locked;
    private boolean paintMode;
    /**
     * UI parameters read from XML attributes and passed to every element in initView and
     * initElement.
     */
    private final SDCanvasUIParams sdCanvasUIParams = new SDCanvasUIParams();
    /**
     * The view's own paint settings; enterPaintMode copies values into it field by field, and
     * commitPaintMode reads texture, draw type and source id from it.
     */
    private final SDCanvasPaintConfig paintConfig = new SDCanvasPaintConfig();
    /**
     * Page header kept for export; exportData copies its book, page, version and editor fields
     * into the output.
     */
    private BookPageDetailResp currentPageData;
    /**
     * Incremented at the start of each load; queued async and batch work compares its captured
     * value with this and stops once a newer load has started.
     */
    private int initDataSession;

    @Nullable
    private View.OnTouchListener externalTouchListener;
    /** 按下时命中选中元素变换手柄的元素，本次手势直接交给它处理 */
    @Nullable
    private SDCanvasElement handleGestureElement;

    /**
     * A single background thread shared by all canvas views; prepareDisplayElements runs there,
     * and having one thread keeps preparations in submission order.
     */
    private static final ExecutorService INIT_DATA_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Callback for forEachFlowTextElement, receiving each flow-text element's data object.
     */
    public interface FlowTextElementConsumer {
        void accept(@NonNull BookPageDetailResp.Element element);
    }

    /** 业务层回调 */
    public interface OnCanvasActionListener {
        /**
         * Fires only for additions made with notify set: single adds, centered adds, duplicates
         * and committed paint strokes, not bulk page loads.
         */
        void onElementAdded(SDCanvasElement element);
        void onElementSelected(@Nullable SDCanvasElement element);
        void onElementDeleted(SDCanvasElement element);
        void onElementDoubleTap(@Nullable SDCanvasElement element);
        void onElementEdit(@Nullable SDCanvasElement element);  // 修改
        /**
         * Receives the canvas scale as a rounded percentage.
         */
        void onScaleChanged(int percent);
        /**
         * Gets true from every change that marks the canvas dirty and false from markClean.
         */
        void onCanvasDirtyStateChanged(boolean dirty);
        void onSaveRequested();
        void onPublishRequested();
    }

    /**
     * Construction from code passes no attributes, so the scale limits and icon parameters keep
     * their defaults.
     */
    public SDCanvasView(Context context) {
        this(context, null);
    }

    public SDCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * The state manager is created first because the attribute block pushes the scale limits into
     * it and initListener registers on it; the container and listeners are built after that.
     */
    private void init(AttributeSet attrs) {
        setBackgroundColor(0xFFF7F7F7);
        setClipChildren(true);
        setClipToPadding(true);

        stateManager = new SDCanvasStateManager(getContext());

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SDCanvasView);
            maxScale = ta.getFloat(R.styleable.SDCanvasView_maxScale, 2f);
            minScale = ta.getFloat(R.styleable.SDCanvasView_minScale, 1f);
            stateManager.setMinScale(minScale);
            stateManager.setMaxScale(maxScale);
            sdCanvasUIParams.setDeleteIcon(ta.getDrawable(R.styleable.SDCanvasView_deleteIcon));
            sdCanvasUIParams.setRotateIcon(ta.getDrawable(R.styleable.SDCanvasView_rotateIcon));
            sdCanvasUIParams.setEditIcon(ta.getDrawable(R.styleable.SDCanvasView_editIcon));
            sdCanvasUIParams.setScaleIcon(ta.getDrawable(R.styleable.SDCanvasView_scaleIcon));

            sdCanvasUIParams.setIconBackground(ta.getDrawable(R.styleable.SDCanvasView_iconBackground));

            // Dimension defaults here are raw pixel values, so an unset icon size is 16 px, not 16
            // dp.
            sdCanvasUIParams.setIconSize(ta.getDimensionPixelSize(R.styleable.SDCanvasView_iconSize, 16));
            sdCanvasUIParams.setIconPadding(ta.getDimensionPixelSize(R.styleable.SDCanvasView_iconPadding, 0));
            sdCanvasUIParams.setElementPadding(ta.getDimensionPixelSize(R.styleable.SDCanvasView_elementPadding, 0));
            sdCanvasUIParams.setBorderColor(ta.getColor(R.styleable.SDCanvasView_elementBorderColor, Color.BLACK));
            sdCanvasUIParams.setBorderDashGap(ta.getDimensionPixelSize(R.styleable.SDCanvasView_elementBorderDashGap, 15));
            sdCanvasUIParams.setBorderDashWidth(ta.getDimensionPixelSize(R.styleable.SDCanvasView_elementBorderDashWidth, 15));
            sdCanvasUIParams.setBorderWidth(ta.getDimensionPixelSize(R.styleable.SDCanvasView_elementBorderWidth, 2));

            // The TypedArray is recycled only after every attribute has been read from it.
            ta.recycle();
        }

        setupCanvasContainer();
        initListener();
    }

    /** 创建画布容器 + 背景 */
    private void setupCanvasContainer() {
        // Clipping is off inside the container so children may draw past the page bounds; the
        // outer view still clips, because init enables clipChildren on it.
        canvasContainer = new FrameLayout(getContext());
        canvasContainer.setClipChildren(false);
        canvasContainer.setClipToPadding(false);

        // 底层背景视图
        canvasBackgroundView = new SDCanvasBackgroundView(getContext());
        // The background is added first, so every later child draws above it.
        canvasContainer.addView(canvasBackgroundView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The content overlay is added after the background, so it draws above it.
        ensureContentOverlay();
        canvasContainer.addView(contentOverlay,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Starts as match-constraint on all four sides; layoutCanvasContainer later replaces width
        // and height with the display canvas size and keeps the same constraints, so the page
        // stays centered.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
        lp.startToStart = lp.endToEnd = lp.topToTop = lp.bottomToBottom = LayoutParams.PARENT_ID;  // 四边固定，居中
        this.addView(canvasContainer, lp);
    }

    private void initListener() {
        // These callbacks are reached only from the last step of dispatchTouchEvent, after the
        // external listener, paint mode, handle dispatch and child views have declined the event.
        gestureHandler = new SDGestureHandler(getContext(), new SDGestureHandler.OnGestureListener() {
            @Override public void onDrag(float dx, float dy) {
                handleDrag(dx, dy);
            }
            @Override public void onDoubleTap(MotionEvent e) {
                if (locked) {
                    return;
                }
                SDCanvasElement element = stateManager.getSelectedElement();
                if (element != null && actionListener != null) {
                    actionListener.onElementDoubleTap(element);
                }
            }
            @Override public void onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                handleScroll(dx, dy);
            }
            @Override public void onScale(float factor, float focusX, float focusY) {
                handleScale(factor, focusX, focusY);
            }
            // Pinch end finishes the deferred bake that handleScale started on a selected paint
            // element.
            @Override public void onScaleEnd() {
                commitSelectedPaintScale();
            }
            @Override public void onSingleTap(MotionEvent e) { handleSingleTap(e); }
            @Override public void onLongPress(MotionEvent e) { }
            @Override public void onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) { /* 不处理 */ }
        });

        stateManager.addOnStateChangeListener(new SDCanvasStateManager.OnStateChangeListener() {
            @Override
            public void onElementsChanged() {
            }

            @Override
            public void onSelectedElementChanged(SDCanvasElement element) {
                if (actionListener != null) {
                    actionListener.onElementSelected(element);
                }
            }

            @Override
            public void onScaleChanged(float scale) {
                // The percentage is rounded, so a scale of 0.987 is reported as 99.
                applyCanvasTransform();
                if (actionListener != null) {
                    actionListener.onScaleChanged(Math.round(scale * 100f));
                }
            }

            @Override
            public void onTranslateChanged(float translateX, float translateY) {
                applyCanvasTransform();
            }
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** 整个画布容器宽：{@link #getDisplayCanvasWidth()} */
    private void layoutCanvasContainer() {
        // Width and height are zero before the first layout pass, so nothing is sized then;
        // onSizeChanged calls back in once real dimensions exist.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // The view size is set first, then the logical size is passed in again, or 1080×1920 when
        // none is set, and only after that are the display width and height read.
        stateManager.setViewSize(getWidth(), getHeight());
        if (stateManager.getLogicalCanvasWidth() > 0 && stateManager.getLogicalCanvasHeight() > 0) {
            stateManager.setLogicalCanvasSize(stateManager.getLogicalCanvasWidth(), stateManager.getLogicalCanvasHeight());
        } else {
            stateManager.setLogicalCanvasSize(DEFAULT_LOGICAL_WIDTH, DEFAULT_LOGICAL_HEIGHT);
        }

        int w = stateManager.getDisplayCanvasWidth();
        int h = stateManager.getDisplayCanvasHeight();

        // Reuses the existing ConstraintLayout params and keeps all four edges tied to the parent,
        // so a container smaller than this view is centered.
        LayoutParams lp = (LayoutParams) canvasContainer.getLayoutParams();
        lp.width = w;
        lp.height = h;
        lp.startToStart = lp.endToEnd = lp.topToTop = lp.bottomToBottom = LayoutParams.PARENT_ID;
        canvasContainer.setLayoutParams(lp);

        // The container's measured width may still be the old value until the new params are laid
        // out, so pivot and transform are applied now with the display-size fallback and once more
        // after the next layout.
        syncCanvasContainerPivot();
        applyCanvasTransform();
        canvasContainer.post(() -> {
            syncCanvasContainerPivot();
            applyCanvasTransform();
        });
    }

    /** scaleX/scaleY + translation 同时作用于背景与元素视图 */
    private void applyCanvasTransform() {
        // The pivot is synced first because scale is applied around it; without a centered pivot,
        // zoom would grow the page from its top-left corner.
        syncCanvasContainerPivot();
        canvasContainer.setScaleX(stateManager.getCanvasScale());
        canvasContainer.setScaleY(stateManager.getCanvasScale());
        canvasContainer.setTranslationX(stateManager.getCanvasTranslateX());
        canvasContainer.setTranslationY(stateManager.getCanvasTranslateY());
    }

    /**
     * Walks the element list from its end, so among unlocked elements containing the point, the
     * one later in the list wins; a tap on empty space passes null and clears the selection.
     */
    private void handleSingleTap(MotionEvent e) {
        if (locked) {
            return;
        }
        // The touch point is converted into container coordinates, so the hit test runs in the
        // container's unscaled, untranslated space.
        float[] pt = viewToContainer(e.getX(), e.getY());
        List<SDCanvasElement> elements = stateManager.getElements();
        SDCanvasElement topHit = null;
        for (int i = elements.size() - 1; i >= 0; i--) {
            SDCanvasElement element = elements.get(i);
            if (element.isLocked()) {
                continue;
            }
            if (topHit == null && element.isPointInView(pt[0], pt[1])) {
                topHit = element;
            }
        }
        selectElement(topHit);
    }

    /** 选中态下拖拽元素，否则平移画布 */
    private void handleDrag(float dx, float dy) {
        // A selected element takes the drag unless its own transform is active, in which case
        // dispatchTouchEvent already routes the events to it; with nothing selected, the canvas
        // pans only when the state manager allows it.
        SDCanvasElement selected = stateManager.getSelectedElement();
        if (selected != null) {
            if (selected.isTransforming()) {
                return;
            }
            selected.moveBy(canvasContainer, dx, dy);
            notifyDirty();
        } else if (stateManager.canPanCanvas()) {
            stateManager.setCanvasTranslation(
                    stateManager.getCanvasTranslateX() + dx,
                    stateManager.getCanvasTranslateY() + dy);
        }
    }

    /** 未选中元素时按滚动距离平移画布 */
    private void handleScroll(float distanceX, float distanceY) {
        // Scrolling pans only with no selection. The distances are subtracted, so a distanceX of
        // -30 moves the translation by +30.
        if (stateManager.getSelectedElement() != null) {
            return;
        }
        if (!stateManager.canPanCanvas()) {
            return;
        }
        float nextX = stateManager.getCanvasTranslateX() - distanceX;
        float nextY = stateManager.getCanvasTranslateY() - distanceY;
        stateManager.setCanvasTranslation(nextX, nextY);
    }

    /**
     * With a selection, the factor scales only that element, and paint elements first enter
     * deferred-bake mode, which ends at gesture end or on a selection change. Without a selection,
     * the canvas scale is multiplied, for example 1.2 × 1.1 = 1.32, before it is handed to the
     * state manager.
     */
    private void handleScale(float factor, float focusX, float focusY) {
        SDCanvasElement selected = stateManager.getSelectedElement();
        if (selected != null) {
            if (selected.isTransforming()) {
                return;
            }
            if (selected instanceof SDPaintElement) {
                ((SDPaintElement) selected).beginDeferScaleBake();
            }
            selected.setScale(canvasContainer, factor);
            notifyDirty();
            return;
        }

        float next = stateManager.getCanvasScale() * factor;
        stateManager.setCanvasScale(next);
    }

    /**
     * Puts the pivot at the center, e.g. 540×960 gives 270, 480. Falls back to the display size
     * when the container has not been measured, and does nothing when that is zero too.
     */
    private void syncCanvasContainerPivot() {
        int width = canvasContainer.getWidth();
        int height = canvasContainer.getHeight();
        if (width <= 0 || height <= 0) {
            width = stateManager.getDisplayCanvasWidth();
            height = stateManager.getDisplayCanvasHeight();
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        canvasContainer.setPivotX(width / 2f);
        canvasContainer.setPivotY(height / 2f);
    }

    /** 视图坐标换算为画布容器内坐标（扣除平移并按中心点反算缩放） */
    private float[] viewToContainer(float x, float y) {
        // Removes the layout offset and translation first, then undoes the scale around the pivot.
        // Example: left 0, top 0, no translation, scale 2, pivot (270, 480); a touch at x 370
        // gives 270 + (370 − 270) / 2 = 320.
        float localX = x - canvasContainer.getLeft() - canvasContainer.getTranslationX();
        float localY = y - canvasContainer.getTop() - canvasContainer.getTranslationY();
        float scaleX = canvasContainer.getScaleX();
        float scaleY = canvasContainer.getScaleY();
        // A scale near zero is treated as 1, so the division below never divides by zero.
        float safeScaleX = Math.abs(scaleX) < 1e-6f ? 1f : scaleX;
        float safeScaleY = Math.abs(scaleY) < 1e-6f ? 1f : scaleY;
        float pivotX = canvasContainer.getPivotX();
        float pivotY = canvasContainer.getPivotY();
        return new float[]{pivotX + (localX - pivotX) / safeScaleX, pivotY + (localY - pivotY) / safeScaleY};
    }

    /**
     * Finishes the bake deferred in handleScale and marks the canvas dirty; does nothing unless a
     * paint element is selected.
     */
    private void commitSelectedPaintScale() {
        SDCanvasElement selected = stateManager.getSelectedElement();
        if (selected instanceof SDPaintElement) {
            ((SDPaintElement) selected).endDeferScaleBake();
            notifyDirty();
        }
    }

    /**
     * Created once on demand; clearAll and getContentOverlay reuse the same instance.
     */
    private void ensureContentOverlay() {
        if (contentOverlay == null) {
            contentOverlay = new SDCanvasContentOverlay(getContext());
        }
    }

    private void bringContentOverlayToFront() {
        if (contentOverlay != null) {
            contentOverlay.bringToFront();
        }
    }

    /**
     * Gives the element a copy of the event shifted by the difference between this view's and the
     * element's screen origins, so coordinates are relative to the element; the copy is recycled,
     * and the original event is not changed.
     */
    private boolean dispatchTouchToElement(@NonNull SDCanvasElement element, @NonNull MotionEvent event) {
        int[] elementPos = new int[2];
        element.getLocationOnScreen(elementPos);
        int[] viewPos = new int[2];
        this.getLocationOnScreen(viewPos);
        MotionEvent childEvent = MotionEvent.obtain(event);
        childEvent.offsetLocation(viewPos[0] - elementPos[0], viewPos[1] - elementPos[1]);
        boolean handled = element.dispatchTouchEvent(childEvent);
        childEvent.recycle();
        return handled;
    }

    /**
     * Sets the dirty flag and reports true to the listener every time, even when the canvas was
     * already dirty.
     */
    private void notifyDirty() {
        stateManager.markDirty();
        if (actionListener != null) {
            actionListener.onCanvasDirtyStateChanged(true);
        }
    }

    /** 过滤背景与无尺寸元素，换算为显示坐标并按层级排序 */
    @NonNull
    private static List<BookPageDetailResp.Element> prepareDisplayElements(
            @NonNull List<BookPageDetailResp.Element> source, float fitScale) {
        // In the async path this runs off the main thread and reads only its arguments and the
        // elements. Background elements are skipped because applyBackgroundFromData shows them
        // through the background view; the remaining sized elements are replaced by their
        // scaleToDisplay results and sorted by layer.
        List<BookPageDetailResp.Element> out = new ArrayList<>();
        for (BookPageDetailResp.Element e : source) {
            if (e.isBackgroundElement()) {
                continue;
            }
            if (!hasDisplaySize(e)) {
                continue;
            }
            out.add(e.scaleToDisplay(fitScale, 0.0, 0.0));
        }
        out.sort(ELEMENT_LAYER_COMPARATOR);
        return out;
    }

    /**
     * A null element, a null width or height, or a non-positive value for either excludes the
     * element from display.
     */
    private static boolean hasDisplaySize(@Nullable BookPageDetailResp.Element element) {
        return element != null
                && element.getWidth() != null
                && element.getHeight() != null
                && element.getWidth() > 0
                && element.getHeight() > 0;
    }

    /**
     * A type-4 element becomes a paint element only when its style yields a non-empty logical
     * track; otherwise createElement builds an image element for it.
     */
    private static boolean hasPaintStyleJson(@Nullable BookPageDetailResp.Element element) {
        if (element == null) {
            return false;
        }
        return !SDCanvasPaintStyleHelper.readLogicalTrack(element.getStyleJsonObj()).isEmpty();
    }

    /**
     * When the selection moves away from a paint element, its deferred bake is ended first. Then
     * exactly the target is marked selected, or none when the target is null, before the target is
     * stored in the state manager.
     */
    private void selectElement(SDCanvasElement target) {
        SDCanvasElement previous = stateManager.getSelectedElement();
        if (previous instanceof SDPaintElement && previous != target) {
            ((SDPaintElement) previous).endDeferScaleBake();
        }
        for (SDCanvasElement element : stateManager.getElements()) {
            element.select(element == target);
        }
        stateManager.setSelectedElement(target);
    }

    @Nullable
    private String resolveBackgroundColorFromElements(@Nullable List<BookPageDetailResp.Element> elements) {
        if (elements == null) {
            return null;
        }
        for (BookPageDetailResp.Element element : elements) {
            if (element == null || !element.isBackgroundElement()) {
                continue;
            }
            Object styleJsonObj = element.getStyleJsonObj();
            if (!(styleJsonObj instanceof Map)) {
                continue;
            }
            Map<?, ?> styleMap = (Map<?, ?>) styleJsonObj;
            Object color = styleMap.get("backgroundColor");
            if (color == null) {
                color = styleMap.get("color");
            }
            if (color != null) {
                return String.valueOf(color);
            }
        }
        return null;
    }

    @Nullable
    private String resolveBackgroundImageUrlFromElements(@Nullable List<BookPageDetailResp.Element> elements) {
        if (elements == null) {
            return null;
        }
        for (BookPageDetailResp.Element element : elements) {
            if (element == null || !element.isBackgroundElement()) {
                continue;
            }
            if (!TextUtils.isEmpty(element.getAssetUrl())) {
                return element.getAssetUrl();
            }
        }
        return null;
    }

    @Nullable
    private String savePaintBitmap(@NonNull Bitmap bitmap) {
        File cacheDir = new File(getContext().getCacheDir(), "canvas_paint");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }
        File output = new File(cacheDir, "paint_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(output)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                return null;
            }
            return output.getAbsolutePath();
        } catch (IOException ignore) {
            return null;
        }
    }

    // ===================== 对外 API =====================

    /** 从服务端数据初始化（刷新/首次加载） */
    public void initData(BookPageDetailResp data) {
        // Synchronous variant: elements are prepared on the calling thread but still mounted in
        // posted batches, so they appear after this call returns.
        initDataInternal(data, null, false);
    }

    /** 画布初始化/切换：大页面在后台解析显示元素，分批挂载以免主线程卡死 */
    public void initDataAsync(@Nullable BookPageDetailResp data, @Nullable Runnable onComplete) {
        // onComplete runs after the last batch is mounted, or directly when there is no data or no
        // elements; it never runs if a newer load replaces this one first.
        initDataInternal(data, onComplete, true);
    }

    private void initDataInternal(@Nullable BookPageDetailResp data, @Nullable Runnable onComplete, boolean asyncElements) {
        // The session is captured before clearAll, so posted work from an older load can detect
        // that it has been replaced.
        int session = ++initDataSession;
        // clearAll also nulls currentPageData, which is why the new page is assigned only
        // afterwards.
        clearAll();
        currentPageData = data;
        if (data == null) {
            layoutCanvasContainer();
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // Missing sizes fall back to 1080×1920; fractional sizes are truncated by the int cast, so
        // 1080.9 becomes 1080.
        double logicalW = data.getCanvasWidth() != null ? data.getCanvasWidth() : DEFAULT_LOGICAL_WIDTH;
        double logicalH = data.getCanvasHeight() != null ? data.getCanvasHeight() : DEFAULT_LOGICAL_HEIGHT;
        stateManager.setLogicalCanvasSize((int) logicalW, (int) logicalH);

        // Background and logical size are set before layout, so the container is sized for the new
        // page before elements are converted with its fit scale.
        applyBackgroundFromData(data);
        layoutCanvasContainer();

        List<BookPageDetailResp.Element> sourceElements = data.getElements();
        if (sourceElements == null || sourceElements.isEmpty()) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // The fit scale is read here on the main thread and captured, so the background task does
        // not query the state manager.
        float fitScale = stateManager.getDisplayFitScale();
        if (asyncElements) {
            INIT_DATA_EXECUTOR.execute(() -> {
                List<BookPageDetailResp.Element> prepared = prepareDisplayElements(sourceElements, fitScale);
                MAIN_HANDLER.post(() -> {
                    // Drops the prepared list if another load started while preparation was
                    // running.
                    if (session != initDataSession) {
                        return;
                    }
                    addElementsInBatches(prepared, session, onComplete);
                });
            });
        } else {
            addElementsInBatches(prepareDisplayElements(sourceElements, fitScale), session, onComplete);
        }
    }

    /**
     * An image URL wins over a color, and for each the page field is tried before background
     * elements. Setting one clears the other in the state manager, so export carries only one
     * kind; with neither, the background view is reset to its default.
     */
    private void applyBackgroundFromData(BookPageDetailResp data) {
        String bgUrl = data.getBackgroundImageUrl();
        if (TextUtils.isEmpty(bgUrl)) {
            bgUrl = resolveBackgroundImageUrlFromElements(data.getElements());
        }
        if (!TextUtils.isEmpty(bgUrl)) {
            canvasBackgroundView.setBackgroundImageUrl(bgUrl);
            stateManager.setBackgroundImageUrl(bgUrl);
            stateManager.setBackgroundImageSourceId(data.getBackgroundImageSourceId());
            stateManager.setBackgroundColor(null);
            stateManager.setBackgroundColorSourceId(null);
            return;
        }
        String bgColor = data.getBackgroundColor();
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = resolveBackgroundColorFromElements(data.getElements());
        }
        if (!TextUtils.isEmpty(bgColor)) {
            // An unparseable color shows white, but the original string is still stored for
            // export.
            canvasBackgroundView.setCanvasBackgroundColor(parseColor(bgColor, Color.WHITE));
            stateManager.setBackgroundColor(bgColor);
            stateManager.setBackgroundColorSourceId(data.getBackgroundColorSourceId());
            stateManager.setBackgroundImageUrl(null);
            stateManager.setBackgroundImageSourceId(null);
        } else {
            canvasBackgroundView.resetDefaultBackground();
        }
    }

    /** 将逻辑坐标系元素按 fitScale 换算为显示像素后添加 */
    public void addElement(BookPageDetailResp.Element element) {
        addElement(element, true);
    }

    /**
     * Conversion is skipped when it is not requested, when the width is missing, or when fitScale
     * is non-positive or exactly 1; in those cases the element's coordinates are used as they are.
     */
    private void addElement(BookPageDetailResp.Element element, boolean convertToDisplay) {
        if (element == null) {
            return;
        }
        float fitScale = stateManager.getDisplayFitScale();
        if (!convertToDisplay || element.getWidth() == null || fitScale <= 0f || fitScale == 1f) {
            addElementInternal(element, true);
            return;
        }
        addElementInternal(element.scaleToDisplay(fitScale, 0.0, 0.0), true);
    }

    /**
     * Builds the view, assigns a random id and the next layer index when they are missing,
     * initializes the view with the UI parameters, mounts it in the container and registers it
     * with the state manager. notify false is the bulk-load path: no selection, no dirty flag and
     * no onElementAdded.
     */
    private void addElementInternal(BookPageDetailResp.Element element, boolean notify) {
        SDCanvasElement view = createElement(element);
        if (view == null) {
            return;
        }

        // The random id is built from the UUID's most significant bits through Math.abs.
        if (element.getId() == null) {
            element.setId(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        }
        if (element.getEindex() == null) {
            element.setEindex(stateManager.getNextLayerIndex());
        }
        // 初始化
        view.setListener(this);
        // This view is the element's listener and receives its onEdit, duplicate and delete calls.
        view.initView(sdCanvasUIParams);
        view.initElement(sdCanvasUIParams, element);
        // 画布层挂载并布局
        view.initLayoutParams(canvasContainer, element);

        stateManager.addElement(view);

        if (notify) {
            selectElement(view);
            notifyDirty();
            if (actionListener != null) actionListener.onElementAdded(view);
        }
    }

    /**
     * Type 5 builds a flow-text or plain text element depending on isFlowTextElement, type 2 a
     * background element, and type 4 with a paint track a paint element. Every other case,
     * including a null type, falls back to an image element, so this never returns null.
     */
    private SDCanvasElement createElement(BookPageDetailResp.Element data) {
        Integer type = data.getElementType();

        if (type != null && type == 5) {
            return data.isFlowTextElement()
                    ? new SDFlowTextElement(getContext())
                    : new SDTextElement(getContext());
        }

        if (type != null && type == 2) {
            return new SDBackgroundElement(getContext());
        }

        if (type != null && type == 4 && hasPaintStyleJson(data)) {
            return new SDPaintElement(getContext());
        }
        return new SDImageElement(getContext());
    }

    /**
     * One Runnable instance keeps its index across reposts and mounts up to six elements per
     * message, so the main thread can draw and handle input between batches. Each run checks the
     * session first; a replaced load stops, and its onComplete is never called.
     */
    private void addElementsInBatches(@NonNull List<BookPageDetailResp.Element> displayList,
                                      int session,
                                      @Nullable Runnable onComplete) {
        // An empty list completes at once, without posting anything.
        if (displayList.isEmpty()) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        post(new Runnable() {
            private int index;

            @Override
            public void run() {
                if (session != initDataSession) {
                    return;
                }
                int end = Math.min(index + ELEMENT_BATCH_SIZE, displayList.size());
                while (index < end) {
                    addElementInternal(displayList.get(index), false);
                    index++;
                }
                if (index < displayList.size()) {
                    post(this);
                } else if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }

    /** 按显示坐标系把元素放到画布中心 */
    public void addDisplayElementCentered(BookPageDetailResp.Element element) {
        // Coordinates are display pixels and get no fitScale conversion. Example: a 540×960
        // display and a 200×100 element give x 170 and y 430; a missing size counts as 0, which
        // puts the element's origin at the exact center.
        if (element == null) {
            return;
        }
        double w = element.getWidth() != null ? element.getWidth() : 0d;
        double h = element.getHeight() != null ? element.getHeight() : 0d;
        int displayW = stateManager.getDisplayCanvasWidth();
        int displayH = stateManager.getDisplayCanvasHeight();
        element.setCoordinateX(displayW / 2d - w / 2d);
        element.setCoordinateY(displayH / 2d - h / 2d);
        addElementInternal(element, true);
    }

    /** 根据 id 更新文字元素样式（不新增节点） */
    public void updateElement(BookPageDetailResp.Element element) {
        // Only text and flow-text views are restyled in place; other types and unknown ids are
        // ignored, and the canvas is not marked dirty.
        if (element == null || element.getId() == null) {
            return;
        }
        SDCanvasElement target = stateManager.getElementById(element.getId());
        if (target instanceof SDTextElement) {
            ((SDTextElement) target).applyStyle(element);
            notifyDirty();
            return;
        }
        if (target instanceof SDFlowTextElement) {
            ((SDFlowTextElement) target).applyStyle(element);
            notifyDirty();
        }
    }

    /** 遍历画布上所有流式文字元素的数据 */
    public void forEachFlowTextElement(@NonNull FlowTextElementConsumer consumer) {
        // Each flow-text view's data object is passed to the consumer; views whose getElementData
        // returns null are skipped.
        for (SDCanvasElement view : stateManager.getElements()) {
            if (!(view instanceof SDFlowTextElement)) {
                continue;
            }
            BookPageDetailResp.Element data = view.getElementData();
            if (data != null) {
                consumer.accept(data);
            }
        }
    }

    @Nullable
    public BookPageDetailResp.Element getElementDataById(@Nullable Long elementId) {
        if (elementId == null) {
            return null;
        }
        SDCanvasElement target = stateManager.getElementById(elementId);
        return target != null ? target.getElementData() : null;
    }

    /** 同步页头元数据（不动画布上的元素） */
    public void updatePageMetadata(@Nullable BookPageDetailResp pageData) {
        // With no current page, the given object itself becomes the current page; otherwise only
        // header fields are copied and the current elements list is left unchanged.
        if (pageData == null) {
            return;
        }
        if (currentPageData == null) {
            currentPageData = pageData;
            return;
        }
        currentPageData.setBookId(pageData.getBookId());
        currentPageData.setPageId(pageData.getPageId());
        currentPageData.setPageNo(pageData.getPageNo());
        currentPageData.setPageType(pageData.getPageType());
        currentPageData.setPublishedVersion(pageData.getPublishedVersion());
        currentPageData.setDraftVersion(pageData.getDraftVersion());
        currentPageData.setEditorUserId(pageData.getEditorUserId());
        currentPageData.setEditorUserName(pageData.getEditorUserName());
    }

    /** 复制元素并选中副本 */
    public void duplicateElement(SDCanvasElement target) {
        // The snapshot is taken with scale 1 and added through addElementInternal with no display
        // conversion. It gets a fresh id and the next layer index, and is shifted 12 dp right and
        // down from the original.
        if (target == null || locked) {
            return;
        }
        BookPageDetailResp.Element snapshot = target.toElement(1f);
        snapshot.setId(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        snapshot.setEindex(stateManager.getNextLayerIndex());
        double offset = SDDisplayHelper.dpToPx(12);
        double x = snapshot.getCoordinateX() != null ? snapshot.getCoordinateX() : 0d;
        double y = snapshot.getCoordinateY() != null ? snapshot.getCoordinateY() : 0d;
        snapshot.setCoordinateX(x + offset);
        snapshot.setCoordinateY(y + offset);
        addElementInternal(snapshot, true);
        // addElementInternal has already selected the copy; selecting it again by id leaves the
        // same result.
        SDCanvasElement duplicate = stateManager.getElementById(snapshot.getId());
        selectElement(duplicate);
    }

    /** 清空所有元素，重置画布 */
    public void clearAll() {
        // Paint mode is left first, so its overlay is removed along with the page. removeAllViews
        // drops the background, the overlay and every element view; a new background view is
        // created while the overlay instance is reused, and the state manager is cleaned up
        // afterwards.
        exitPaintMode();
        canvasContainer.removeAllViews();
        // 背景重新加回去（它必须在最底下）
        canvasBackgroundView = new SDCanvasBackgroundView(getContext());
        canvasContainer.addView(canvasBackgroundView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ensureContentOverlay();
        canvasContainer.addView(contentOverlay,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bringContentOverlayToFront();
        if (stateManager != null) {
            stateManager.cleanUp();
        }
        currentPageData = null;
        // Reapplies whatever scale and translation the state manager holds after cleanUp.
        applyCanvasTransform();
    }

    @Override
    public void overCanvasLimit(SDCanvasElement element) {
    }


    /** 导出当前页数据（逻辑坐标系，不含背景元素，按层级排序） */
    public BookPageDetailResp exportData() {
        // Header fields come from the last loaded page, and sizes and background from the state
        // manager. Every view except background ones is converted with the current fitScale, and
        // the list is sorted by layer, so export order does not depend on mount order.
        BookPageDetailResp out = new BookPageDetailResp();
        if (currentPageData != null) {
            out.setBookId(currentPageData.getBookId());
            out.setPageId(currentPageData.getPageId());
            out.setPageNo(currentPageData.getPageNo());
            out.setPageType(currentPageData.getPageType());
            out.setPublishedVersion(currentPageData.getPublishedVersion());
            out.setDraftVersion(currentPageData.getDraftVersion());
            out.setEditorUserId(currentPageData.getEditorUserId());
            out.setEditorUserName(currentPageData.getEditorUserName());
        }
        out.setCanvasWidth((double) stateManager.getLogicalCanvasWidth());
        out.setCanvasHeight((double) stateManager.getLogicalCanvasHeight());
        out.setBackgroundColor(stateManager.getBackgroundColor());
        out.setBackgroundImageUrl(stateManager.getBackgroundImageUrl());
        out.setBackgroundImageSourceId(stateManager.getBackgroundImageSourceId());
        out.setBackgroundColorSourceId(stateManager.getBackgroundColorSourceId());

        List<BookPageDetailResp.Element> list = new ArrayList<>();
        float fitScale = stateManager.getDisplayFitScale();
        for (SDCanvasElement view : stateManager.getElements()) {
            if (view.getType() == SDCanvasElement.ElementType.BACKGROUND) {
                continue;
            }
            list.add(view.toElement(fitScale));
        }
        list.sort(ELEMENT_LAYER_COMPARATOR);
        out.setElements(list);
        return out;
    }

    /** 重置缩放 */
    public void resetZoom() {
        // The reset values are pushed to the container directly after the state manager resets.
        stateManager.resetView();
        applyCanvasTransform();
    }

    /** 背景图设置 */
    public void setBackgroundImage(String urlOrPath) {
        // Single-argument forms record source id 0.
        setBackgroundImage(urlOrPath, 0L);
    }

    public void setBackgroundImage(String url, @Nullable Long sourceId) {
        // An empty URL is ignored and leaves the current background and the dirty state unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        canvasBackgroundView.setBackgroundImageUrl(url);
        stateManager.setBackgroundImageUrl(url);
        stateManager.setBackgroundImageSourceId(sourceId);
        stateManager.setBackgroundColor(null);
        stateManager.setBackgroundColorSourceId(null);
        notifyDirty();
    }

    /** 可选：背景色设置 */
    public void setBackgroundColor(String color) {
        setBackgroundColor(color, 0L);
    }

    public void setBackgroundColor(String color, @Nullable Long sourceId) {
        // Empty or unparseable strings show white, while the raw string is still stored for
        // export.
        int colorValue = parseColor(color, Color.WHITE);
        canvasBackgroundView.setCanvasBackgroundColor(colorValue);
        stateManager.setBackgroundColor(color);
        stateManager.setBackgroundColorSourceId(sourceId);
        stateManager.setBackgroundImageUrl(null);
        stateManager.setBackgroundImageSourceId(null);
        notifyDirty();
    }

    /**
     * Locking clears the selection; unlocking does not restore it.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            selectElement(null);
        }
    }

    /** 设置业务层回调 */
    public void setActionListener(OnCanvasActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Any previous overlay is removed first, so at most one exists. The selection is cleared, and
     * the overlay is added to this view rather than to the scaled container, so it covers the
     * whole view and records points in view coordinates, which commitPaintMode later maps back.
     */
    public void enterPaintMode(@NonNull SDCanvasPaintConfig config) {
        exitPaintMode();
        paintConfig.setStrokeWidthPx(config.getStrokeWidthPx());
        paintConfig.setBrushType(config.getBrushType());
        paintConfig.setColor(config.getColor());
        paintConfig.setBrushTextureUrls(config.getBrushTextureUrls());
        paintConfig.setDrawType(config.getDrawType());
        paintConfig.setRotateStampWithPath(config.isRotateStampWithPath());
        selectElement(null);
        paintOverlay = new SDCanvasPaintOverlay(getContext());
        paintOverlay.setClickable(true);
        applyPaintConfig();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
        lp.startToStart = lp.endToEnd = lp.topToTop = lp.bottomToBottom = LayoutParams.PARENT_ID;
        addView(paintOverlay, lp);
        paintOverlay.bringToFront();
        paintMode = true;
    }

    /** 提交画笔笔迹为可编辑元素，返回新增数量 */
    public int commitPaintMode() {
        // With no overlay or no strokes, paint mode is left and 0 is reported.
        if (paintOverlay == null || !paintOverlay.hasStroke()) {
            exitPaintMode();
            return 0;
        }
        // Strokes and settings are read before exitPaintMode, which removes the overlay and sets
        // it to null.
        List<BrushStroke> strokes = paintOverlay.copyCompletedStrokes();
        List<String> textures = paintConfig != null
                ? new ArrayList<>(paintConfig.getBrushTextureUrls())
                : new ArrayList<>();
        String texture = paintConfig != null ? paintConfig.getBrushTextureUrl() : null;
        int drawType = paintConfig != null ? paintConfig.getDrawType() : 0;
        long sourceId = paintConfig != null ? paintConfig.getSourceId() : 0L;
        float maxTextureAspect = paintOverlay.getMaxTextureAspect();
        exitPaintMode();

        if (strokes.isEmpty()) {
            return 0;
        }

        // A canvas scale below 1 is treated as 1, so only zooming in thins the stored stroke
        // width.
        float canvasScale = Math.max(stateManager.getCanvasScale(), 1f);
        int added = 0;
        for (BrushStroke stroke : strokes) {
            if (stroke.points.isEmpty()) {
                continue;
            }
            // Each point is mapped from view to container coordinates, the space that elements are
            // laid out in.
            List<PointF> canvasPoints = new ArrayList<>(stroke.points.size());
            for (PointF p : stroke.points) {
                float[] pt = viewToContainer(p.x, p.y);
                canvasPoints.add(new PointF(pt[0], pt[1]));
            }
            // Points are normalized for the brush's line mode, and strokes that fail validation
            // are skipped without being counted.
            BrushLineMode lineMode = BrushLineMode.fromClientBrushType(stroke.brushType);
            canvasPoints = BrushGeometry.normalizeCanvasPointsForMode(canvasPoints, lineMode);
            if (!BrushGeometry.validateStroke(canvasPoints, lineMode)) {
                continue;   // 笔画清洗后无可用线段
            }
            // The stroke width is divided by the zoom with a floor of 3: 10 px at zoom 2 gives 5,
            // and 8 px at zoom 4 gives 3 instead of 2.
            float logicalStroke = Math.max(3f, stroke.lineWidth / canvasScale);
            BrushGeometry.LocalGeometryResult geometry = BrushGeometry.applyLocalBrushGeometryFromCanvasPoints(
                    canvasPoints, lineMode, logicalStroke, drawType, maxTextureAspect);
            // The geometry frame becomes the element's position and size, each side at least 1 px,
            // and the geometry supplies the rotation; the element is type 4 with a paint style, so
            // createElement builds a paint element for it.
            RectF frame = geometry.getFrame();
            BookPageDetailResp.Element element = new BookPageDetailResp.Element();
            element.setId(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            element.setElementType(4);
            element.setAssetUrl(null);
            element.setCoordinateX((double) frame.left);
            element.setCoordinateY((double) frame.top);
            element.setWidth((double) Math.max(1f, frame.width()));
            element.setHeight((double) Math.max(1f, frame.height()));
            element.setRotate((double) geometry.getRotation());
            element.setEindex(stateManager.getNextLayerIndex());
            element.setSourceId(sourceId > 0 ? sourceId : 0L);
            // Texture priority: the configured list, else the single texture URL, else an empty
            // list.
            List<String> textureList = !textures.isEmpty()
                    ? textures
                    : (!TextUtils.isEmpty(texture) ? Collections.singletonList(texture) : Collections.emptyList());
            element.setStyleJsonObj(SDCanvasPaintStyleHelper.buildStyleJson(
                    geometry.getLocalPoints(), textureList, stroke.brushType, logicalStroke, drawType));
            // Each stroke is added with notify, so each new element is selected in turn and the
            // last one stays selected; the return value counts only the strokes that were added.
            addElementInternal(element, true);
            added++;
        }
        return added;
    }

    /** 退出画布画笔模式，不保存笔迹 */
    public void cancelPaintMode() {
        exitPaintMode();
    }

    /**
     * Passes all six paint settings to the overlay; does nothing before an overlay exists.
     */
    private void applyPaintConfig() {
        if (paintOverlay == null) {
            return;
        }
        paintOverlay.configure(
                paintConfig.getStrokeWidthPx(),
                paintConfig.getBrushType(),
                paintConfig.getBrushTextureUrls(),
                paintConfig.getColor(),
                paintConfig.isRotateStampWithPath(),
                paintConfig.getDrawType());
    }

    /**
     * Clears the flag even when no overlay exists, and removes and nulls the overlay when there is
     * one.
     */
    private void exitPaintMode() {
        paintMode = false;
        if (paintOverlay != null) {
            removeView(paintOverlay);
            paintOverlay = null;
        }
    }

    public boolean isPaintMode() {
        return paintMode;
    }

    /**
     * The stored config is always updated; a live overlay gets the width, brush, color and stored
     * rotate flag immediately, while textures and draw type stay unchanged.
     */
    public void updatePaintConfig(float strokeWidthPx, int brushType, @ColorInt int color) {
        paintConfig.setStrokeWidthPx(strokeWidthPx);
        paintConfig.setBrushType(brushType);
        paintConfig.setColor(color);
        if (paintOverlay != null) {
            paintOverlay.updateStrokeSettings(
                    strokeWidthPx, brushType, color, paintConfig.isRotateStampWithPath());
        }
    }

    @NonNull
    public FrameLayout getContentOverlay() {
        // Returns the same instance across clearAll, creating it on first use.
        ensureContentOverlay();
        return contentOverlay;
    }

    /** 当前选中的元素 */
    @Nullable
    public SDCanvasElement getSelectedElement() {
        return stateManager.getSelectedElement();
    }

    /** 显示画布像素宽 */
    public int getDisplayCanvasWidth() {
        return stateManager.getDisplayCanvasWidth();
    }

    /** 显示画布像素高 */
    public int getDisplayCanvasHeight() {
        return stateManager.getDisplayCanvasHeight();
    }

    /**
     * 逻辑画布铺满当前 View 时的均匀缩放系数。
     */
    public float getDisplayFitScale() {
        return stateManager.getDisplayFitScale();
    }

    /** 元素请求编辑时转发给业务层 */
    @Override
    public void onEdit(SDCanvasElement element) {
        if (actionListener != null) {
            actionListener.onElementEdit(element);
        }
    }

    /**
     * Applies the new view size; layoutCanvasContainer then repeats the size and logical-size
     * steps and resizes the container.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stateManager.setViewSize(w, h);
        if (stateManager.getLogicalCanvasWidth() > 0 && stateManager.getLogicalCanvasHeight() > 0) {
            stateManager.setLogicalCanvasSize(stateManager.getLogicalCanvasWidth(), stateManager.getLogicalCanvasHeight());
        }
        layoutCanvasContainer();
    }

    /** 分发触摸事件 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Per-event order: the external listener, then the paint overlay, which takes every event
        // while painting, then, on an unlocked canvas, the selected element's transform handles
        // and the child views, and finally the gesture handler.
        if (externalTouchListener != null && externalTouchListener.onTouch(this, ev)) {
            return true;
        }
        if (paintMode && paintOverlay != null) {
            return paintOverlay.dispatchTouchEvent(ev);
        }
        if (!locked) {
            SDCanvasElement selected = stateManager.getSelectedElement();
            int action = ev.getActionMasked();
            if (selected != null) {
                // 只有选中元素时才优先分发
                if (action == MotionEvent.ACTION_DOWN) {
                    // The handle decision is made only on ACTION_DOWN and held for the rest of the
                    // gesture, so later moves keep going to the element even after they leave the
                    // handle.
                    if (selected.isTouchOnTransformHandle(ev)) {
                        handleGestureElement = selected;
                    } else {
                        handleGestureElement = null;
                    }
                }
                // Events go to the element while it reports transforming or while it owns the
                // gesture, and ownership is dropped on UP or CANCEL. If the element declines and
                // is not transforming, the event continues to the child views and then to the
                // gesture handler.
                if (selected.isTransforming() || (handleGestureElement != null && handleGestureElement == selected)) {
                    boolean handled = dispatchTouchToElement(selected, ev);
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handleGestureElement = null;
                    }
                    if (handled || selected.isTransforming()) {
                        return true;
                    }
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                handleGestureElement = null;
            }
            // Children get the event next; if one consumes it, the gesture handler never sees it.
            if (super.dispatchTouchEvent(ev)) {
                return true;
            }
        }
        // A locked canvas skips straight to here, so the gesture handler still receives every
        // event.
        return gestureHandler.onTouchEvent(ev);
    }

    // ---- 对外 Getter / 选项 ----

    /** 图片元素内容内边距（px）：半个图标尺寸加两倍元素内边距 */
    private float getImageElementContentInsetPx() {
        return sdCanvasUIParams.getIconSize() / 2 + sdCanvasUIParams.getElementPadding() * 2f;
    }

    /** 是否脏（有未保存改动） */
    @Override
    public boolean isDirty() {
        // Reads the dirty flag kept by the state manager.
        return stateManager.isDirty();
    }

    /** 保存成功后调用，重置脏标志 */
    public void markClean() {
        // Clears the flag and always reports false to the listener.
        stateManager.markClean();
        if (actionListener != null) {
            actionListener.onCanvasDirtyStateChanged(false);
        }
    }

    /**
     * These static helpers call straight into the private state and handlers of the given view,
     * with the same checks those members apply.
     */
    public static boolean isLocked(SDCanvasView view) {
        return view.locked;
    }

    public static SDCanvasStateManager getStateManager(SDCanvasView view) {
        return view.stateManager;
    }

    public static int getInitDataSession(SDCanvasView view) {
        return view.initDataSession;
    }

    public static void refreshCanvasTransform(SDCanvasView view) {
        view.applyCanvasTransform();
    }

    public static void dragCanvas(SDCanvasView view, float dx, float dy) {
        view.handleDrag(dx, dy);
    }

    public static void scrollCanvas(SDCanvasView view, float distanceX, float distanceY) {
        view.handleScroll(distanceX, distanceY);
    }

    public static void tapCanvas(SDCanvasView view, MotionEvent event) {
        view.handleSingleTap(event);
    }

    public static void attachElement(SDCanvasView view, BookPageDetailResp.Element element, boolean notify) {
        view.addElementInternal(element, notify);
    }

    public static OnCanvasActionListener getActionListener(SDCanvasView view) {
        return view.actionListener;
    }

    /**
     * Matches only when both strings are non-empty and equal, so two empty URLs never match.
     */
    private static boolean equalsAssetUrl(@Nullable String a, @Nullable String b) {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b) && a.equals(b);
    }

    public static void onScaleGestureEnd(SDCanvasView view) {
        view.commitSelectedPaintScale();
    }

    private static boolean matchesExclusiveAsset(@NonNull BookPageDetailResp.Element element,
                                                 long imageSourceId,
                                                 @Nullable String newAssetUrl,
                                                 @Nullable String oldAssetUrl) {
        // A positive source id equal to the element's decides the match; otherwise the element's
        // non-empty asset URL must equal the new or the old URL.
        if (imageSourceId > 0 && element.getSourceId() != null && element.getSourceId() == imageSourceId) {
            return true;
        }
        String url = element.getAssetUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return equalsAssetUrl(newAssetUrl, url) || equalsAssetUrl(oldAssetUrl, url);
    }

    /** 删除与给定素材 id 或地址匹配的独占图片元素，返回删除数量 */
    public int removeExclusiveImageElements(long imageSourceId,
                                            @Nullable String newAssetUrl,
                                            @Nullable String oldAssetUrl) {
        // A locked canvas removes nothing and returns 0.
        if (locked) {
            return 0;
        }
        // Matches are gathered first and deleted in a second loop, because delete removes entries
        // from the list that getElements returns.
        List<SDCanvasElement> matched = new ArrayList<>();
        for (SDCanvasElement view : stateManager.getElements()) {
            BookPageDetailResp.Element data = view.getElementData();
            if (data != null && data.isExclusiveImageElement()
                    && matchesExclusiveAsset(data, imageSourceId, newAssetUrl, oldAssetUrl)) {
                matched.add(view);
            }
        }
        for (SDCanvasElement view : matched) {
            delete(view);
        }
        return matched.size();
    }

    @ColorInt
    private int parseColor(String color, @ColorInt int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static void scaleCanvas(SDCanvasView view, float factor, float focusX, float focusY) {
        view.handleScale(factor, focusX, focusY);
    }

    @Override
    public void duplicate(SDCanvasElement element) {
        // Element-initiated duplication goes through the same path as duplicateElement, including
        // its lock check.
        duplicateElement(element);
    }

    @Override
    public void delete(SDCanvasElement element) {
        // Removes the view from the container and from the state manager's list, clears the
        // selection if it pointed at this view, marks the canvas dirty, and then reports the
        // deletion.
        if (locked || element == null) {
            return;
        }
        canvasContainer.removeView(element);
        stateManager.getElements().remove(element);
        if (stateManager.getSelectedElement() == element) {
            stateManager.setSelectedElement(null);
        }
        notifyDirty();
        if (actionListener != null) {
            actionListener.onElementDeleted(element);
        }
    }

    // ---- 外部触摸 ----

    public void setExternalTouchListener(@Nullable OnTouchListener listener) {
        // Passing null removes the listener, so dispatchTouchEvent skips that step.
        externalTouchListener = listener;
    }

}
