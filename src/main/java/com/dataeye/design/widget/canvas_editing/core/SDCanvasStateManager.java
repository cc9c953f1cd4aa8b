/*
 * Holds the editor's canvas state: zoom and pan, the logical and display canvas sizes, the element
 * list, the selection, the background color and image with their source ids, and a dirty flag.
 * Changes to scale, translation, elements and selection are reported synchronously to the
 * registered listeners. The background setters, size setters, dirty markers and cleanUp notify
 * nobody. The display size depends on the view size from setViewSize, but it is recomputed only
 * inside setLogicalCanvasSize, so the view size must be recorded first.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 画版状态管理器
 * 管理画布的所有状态，包括视图状态和元素数据
 */
public class SDCanvasStateManager {

    private static final String TAG = "CanvasStateManager";
    private final Context context;

    /**
     * setCanvasScale clamps this into [minScale, maxScale]; cleanUp writes it directly.
     */
    private float canvasScale = 1.0f;
    /**
     * Changing either bound through its setter does not re-clamp the current scale.
     */
    private float minScale = 1.0f; // 默认最小缩放为 1
    private float maxScale = 2.0f; // 允许放大2倍
    private float canvasTranslateX = 0f;
    private float canvasTranslateY = 0f;

    /**
     * 逻辑画布尺寸，元素坐标以此为坐标系。
     */
    private int logicalCanvasWidth = 1080;
    private int logicalCanvasHeight = 1920;
    /**
     * 展示用画布与逻辑画布的边长比例（在视口中铺满、裁切溢出）。
     * 在 {@link #setLogicalCanvasSize} 中更新。
     */
    private float displayFitScale = 1f;
    /**
     * Rounded logical size times displayFitScale.
     */
    private int displayCanvasWidth;
    private int displayCanvasHeight;

    /**
     * Recorded by setViewSize and read only by recalculateDisplaySize.
     */
    private int viewWidth;
    private int viewHeight;

    /** 画布上的元素。 */
    private final List<SDCanvasElement> elements = new CopyOnWriteArrayList<>();

    /**
     * setSelectedElement keeps at most one element flagged, by clearing the previous one before
     * flagging the new one.
     */
    private SDCanvasElement selectedElement = null;

    /**
     * These background values are stored as given, without validation or notification.
     */
    private String backgroundColor;
    private Long backgroundColorSourceId;
    private String backgroundImageUrl;
    private Long backgroundImageSourceId;

    /**
     * Changed only by markDirty, markClean and cleanUp; no other mutation in this class sets it.
     */
    private boolean dirty = false;

    /**
     * Duplicates are rejected by addOnStateChangeListener using equals.
     */
    private List<OnStateChangeListener> listeners = new ArrayList<>();

    /**
     * Every callback runs synchronously on the thread that made the change, after the new value is
     * stored.
     */
    public interface OnStateChangeListener {
        void onScaleChanged(float scale);

        void onTranslateChanged(float x, float y);

        void onElementsChanged();

        void onSelectedElementChanged(SDCanvasElement element);
    }

    public SDCanvasStateManager(Context context) {
        this.context = context;
    }

    /** 按 id 查找元素，找不到时返回 null */
    public SDCanvasElement getElementById(Long id) {
        // A null id returns null. Otherwise this is a linear scan comparing Long values, and the
        // first match wins.
        if (id == null) {
            return null;
        }
        for (SDCanvasElement element : elements) {
            if (id.equals(element.getElementId())) {
                return element;
            }
        }
        return null;
    }


    /**
     * 获取元素列表
     */
    public List<SDCanvasElement> getElements() {
        // Returns the live list itself, so changes made through it skip notifyElementsChanged.
        return elements;
    }

    /**
     * 添加元素
     */
    public void addElement(SDCanvasElement element) {
        if (element != null) {
            // No duplicate check is done; the same element can be added twice.
            elements.add(element);
            notifyElementsChanged();
        }
    }

    /**
     * 删除元素
     */
    public boolean deleteElement(Long id) {
        SDCanvasElement element = getElementById(id);
        if (element != null) {
            boolean removed = elements.remove(element);
            if (removed) {
                // The selection is cleared before the elements notification, so listeners hear
                // about the selection change first.
                if (element == selectedElement) {
                    setSelectedElement(null);
                }
                notifyElementsChanged();
            }
            return removed;
        }
        return false;
    }

    /**
     * 删除当前选中的元素
     */
    public boolean deleteSelectedElement() {
        if (selectedElement != null) {
            // Removal goes through deleteElement, so the selection clearing and the notification
            // happen there.
            return deleteElement(selectedElement.getElementId());
        }
        return false;
    }

    /**
     * 获取下一个图层索引
     */
    public int getNextLayerIndex() {
        // Starting at 0 means an empty list, or one with only null eindex values, yields 1. For
        // example, indexes 3 and 7 give 8.
        int maxIndex = 0;
        for (SDCanvasElement element : elements) {
            BookPageDetailResp.Element elementData = element.getElementData();
            if (elementData != null && elementData.getEindex() != null) {
                maxIndex = Math.max(maxIndex, elementData.getEindex());
            }
        }
        return maxIndex + 1;
    }

    /**
     * 获取当前选中的元素
     */
    public SDCanvasElement getSelectedElement() {
        return selectedElement;
    }

    /**
     * 设置选中的元素
     */
    public void setSelectedElement(SDCanvasElement element) {
        // The old selection is unflagged before the new one is flagged. Passing the current
        // element again still calls select(false) and then select(true), and it always notifies.
        if (this.selectedElement != null) {
            this.selectedElement.select(false);
        }
        this.selectedElement = element;
        if (element != null) {
            element.select(true);
        }
        notifySelectedElementChanged();
    }

    /**
     * 获取背景颜色
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Nullable
    public Long getBackgroundColorSourceId() {
        return backgroundColorSourceId;
    }

    public void setBackgroundColorSourceId(@Nullable Long backgroundColorSourceId) {
        this.backgroundColorSourceId = backgroundColorSourceId;
    }

    /**
     * 获取背景图片 URL
     */
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    /**
     * 设置背景图片 URL
     */
    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    @Nullable
    public Long getBackgroundImageSourceId() {
        return backgroundImageSourceId;
    }

    public void setBackgroundImageSourceId(@Nullable Long backgroundImageSourceId) {
        this.backgroundImageSourceId = backgroundImageSourceId;
    }

    /**
     * 获取画布缩放
     */
    public float getCanvasScale() {
        return canvasScale;
    }

    /**
     * 设置画布缩放
     */
    public void setCanvasScale(float scale) {
        // Clamped to the bounds; with 1 and 2, a request of 3 gives 2. A change of 0.001 or less
        // is ignored and produces no notification.
        float newScale = Math.max(minScale, Math.min(scale, maxScale));
        if (Math.abs(canvasScale - newScale) > 0.001f) {
            canvasScale = newScale;
            notifyScaleChanged();
        }
    }

    /**
     * 获取画布平移 X
     */
    public float getCanvasTranslateX() {
        return canvasTranslateX;
    }

    /**
     * 获取画布平移 Y
     */
    public float getCanvasTranslateY() {
        return canvasTranslateY;
    }

    public void setCanvasTranslation(float x, float y) {
        // Stored without bounds and always notified, even when the value is unchanged.
        this.canvasTranslateX = x;
        this.canvasTranslateY = y;
        notifyTranslateChanged();
    }

    /**
     * 设置逻辑画布尺寸并重新计算展示尺寸。
     */
    public void setLogicalCanvasSize(int width, int height) {
        this.logicalCanvasWidth = width;
        this.logicalCanvasHeight = height;
        recalculateDisplaySize();
    }

    public int getLogicalCanvasWidth() {
        return logicalCanvasWidth;
    }

    public int getLogicalCanvasHeight() {
        return logicalCanvasHeight;
    }

    /**
     * 展示用画布宽度（像素，逻辑宽 × {@link #getDisplayFitScale}）。
     */
    public int getDisplayCanvasWidth() {
        return displayCanvasWidth;
    }

    public int getDisplayCanvasHeight() {
        return displayCanvasHeight;
    }

    /**
     * 展示用画布与逻辑画布的边长比例，在 {@link #setLogicalCanvasSize} 中更新。
     */
    public float getDisplayFitScale() {
        return displayFitScale;
    }

    /** 记录视图尺寸；展示尺寸在下次 {@link #setLogicalCanvasSize} 时按此重新计算。 */
    public void setViewSize(int vw, int vh) {
        this.viewWidth = vw;
        this.viewHeight = vh;
    }

    private void recalculateDisplaySize() {
        // The fit scale is the larger of the two ratios, so the canvas covers the view and
        // overflows in one direction. For example, a 1080x2400 view with a 1080x1920 logical
        // canvas gives ratios 1.0 and 1.25, so 1.25 and a display of 1350x2400.
        if (viewWidth > 0 && viewHeight > 0 && logicalCanvasWidth > 0 && logicalCanvasHeight > 0) {
            displayFitScale =
                    Math.max(
                            (float) viewWidth / logicalCanvasWidth,
                            (float) viewHeight / logicalCanvasHeight);
            displayCanvasWidth = Math.round(logicalCanvasWidth * displayFitScale);
            displayCanvasHeight = Math.round(logicalCanvasHeight * displayFitScale);
        } else {
            // If any size is zero or negative, the display size equals the logical size at scale
            // 1.
            displayFitScale = 1f;
            displayCanvasWidth = logicalCanvasWidth;
            displayCanvasHeight = logicalCanvasHeight;
        }
    }

    /**
     * 重置视图
     */
    public void resetView() {
        // Goes through the clamp, so if minScale is above 1 the scale resets to minScale.
        setCanvasScale(1.0f);
        setCanvasTranslation(0f, 0f);
    }

    /**
     * 是否处于可平移状态
     */
    public boolean canPanCanvas() {
        // Panning is allowed when zoomed past 1 or already offset; the small thresholds absorb
        // float noise.
        return canvasScale > 1.001f
                || Math.abs(canvasTranslateX) > 0.001f
                || Math.abs(canvasTranslateY) > 0.001f;
    }

    /**
     * 是否有未保存的修改
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * 标记为已修改
     */
    public void markDirty() {
        dirty = true;
    }

    /**
     * 标记为未修改（保存后）
     */
    public void markClean() {
        dirty = false;
    }

    /**
     * 添加状态变化监听器
     */
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除状态变化监听器
     */
    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * 通知缩放变化
     */
    private void notifyScaleChanged() {
        for (OnStateChangeListener listener : listeners) {
            listener.onScaleChanged(canvasScale);
        }
    }

    /**
     * 通知平移变化
     */
    private void notifyTranslateChanged() {
        for (OnStateChangeListener listener : listeners) {
            listener.onTranslateChanged(canvasTranslateX, canvasTranslateY);
        }
    }

    /**
     * 通知元素变化
     */
    private void notifyElementsChanged() {
        for (OnStateChangeListener listener : listeners) {
            listener.onElementsChanged();
        }
    }

    /**
     * 通知选中元素变化
     */
    private void notifySelectedElementChanged() {
        for (OnStateChangeListener listener : listeners) {
            listener.onSelectedElementChanged(selectedElement);
        }
    }

    /**
     * 放大
     */
    public void zoomIn() {
        // Steps up by 0.1 and is capped at maxScale; for example, 1.95 becomes 2.0. setCanvasScale
        // then clamps and compares again.
        float newScale = Math.min(canvasScale + 0.1f, maxScale);
        if (Math.abs(newScale - canvasScale) > 0.001f) {
            setCanvasScale(newScale);
        }
    }

    /**
     * 缩小
     */
    public void zoomOut() {
        // Steps down by 0.1 and is floored at minScale; for example, 1.05 becomes 1.0.
        float newScale = Math.max(canvasScale - 0.1f, minScale);
        if (Math.abs(newScale - canvasScale) > 0.001f) {
            setCanvasScale(newScale);
        }
    }

    /**
     * 设置最小缩放比例
     */
    public void setMinScale(float scale) {
        this.minScale = scale;
    }

    /**
     * 设置最大缩放比例
     */
    public void setMaxScale(float scale) {
        this.maxScale = scale;
    }

    /**
     * 清理资源
     */
    public void cleanUp() {
        // Resets the fields directly without notifying listeners. The listeners, the min and max
        // scale, the logical, display and view sizes are all kept.
        elements.clear();
        selectedElement = null;
        canvasScale = 1.0f;
        canvasTranslateX = 0f;
        canvasTranslateY = 0f;
        backgroundColor = null;
        backgroundImageUrl = null;
        backgroundImageSourceId = null;
        backgroundColorSourceId = null;
        dirty = false;
    }
}
