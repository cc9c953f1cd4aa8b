/*
 * Shows an editable multi-line text block on the canvas by building an SDTextView inside the
 * element container and sizing it from the element data. initElement and applyStyle read the style
 * map into fields and the view, lay the view out at the element's width, and grow the height to
 * fit the measured text. The TextPaint is then copied from the view's paint so that StaticLayout
 * and the minimum-size checks measure text exactly as the view draws it. Resizing, either through
 * changeElementSize or a scale drag in handleScaleTouch, clamps width to the widest single
 * character and height to the wrapped text, then writes the result back to elementData.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;

import java.util.Locale;
import java.util.Map;

public class SDTextElement extends SDCanvasElement {

    /** 文本元素最小宽高（像素） */
    private static final int MIN_TEXT_WIDTH = 24;
    private static final int MIN_TEXT_HEIGHT = 24;

    /**
     * 文本内容四周留白（dp）。
     */
    private static final int TEXT_CONTENT_PADDING_DP = 5;

    /**
     * Text state mirrored from the style map; setters only mark needsLayout and leave the
     * StaticLayout to be rebuilt later by updateLayout.
     */
    private String text = "";
    private int textColor = Color.BLACK;
    private float textSize = 40f; // 默认字号
    private String fontFamily = "sans-serif"; // 默认字体
    private int textStyle = Typeface.NORMAL; // 默认样式
    private int textBold = resolveTextBold(null);
    /**
     * 服务端字体类型；非空时优先于 {@link #fontFamily} 用于字体查找。
     */
    @Nullable
    private String fontType;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private float maxWidth = 300; // 默认最大宽度

    /**
     * Kept in step with textView's paint by syncTextPaintFromView, and used for per-character
     * width checks and StaticLayout building.
     */
    private TextPaint textPaint;
    private StaticLayout staticLayout;

    private boolean needsLayout = true;

    private SDTextView textView;

    /**
     * Gesture-start snapshot: each MOVE recomputes size from these values plus the total finger
     * offset, so small per-event rounding never accumulates.
     */
    private boolean textScaleDragging;
    private float textScaleStartParentX, textScaleStartParentY;
    private float textScaleStartWidth, textScaleStartHeight;
    private float textScaleStartCenterX, textScaleStartCenterY;

    public SDTextElement(@NonNull Context context) {
        super(context);
    }

    public SDTextElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The element is rebuilt from scratch: the style is applied before the layout because the
     * fitted height depends on the text, size and font already set on the view. initPaint runs
     * after the view is added and is followed by a sync, so the final paint is a copy of the
     * view's paint rather than one rebuilt from the fields.
     */
    @Override public void initElement(SDCanvasUIParams uiParams, BookPageDetailResp.Element elementData) {
        // 清空容器后重建文本视图
        elementContainer.removeAllViews();
        textView = new SDTextView(getContext());
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(false);
        textView.setHorizontallyScrolling(false);
        textView.setMaxLines(Integer.MAX_VALUE);
        // Padding must be set before any measuring, since every height and inner-width calculation
        // subtracts it on both sides.
        applyTextContentPadding();

        applyStyleInternal(elementData);
        applyTextViewLayout(elementData);
        syncTextPaintFromView();

        // 文本在此视图内渲染
        elementContainer.addView(textView,textView.getLayoutParams());
        initPaint();
        syncTextPaintFromView();
    }

    @Override
    public boolean isEditableElement() {
        return true;
    }

    /**
     * 根据元素详情的样式字段刷新文本样式与布局。
     */
    public void applyStyle(BookPageDetailResp.Element canvasElement) {
        // Before initElement has run there is no view to update, so the first call builds
        // everything and the later steps are skipped.
        if (canvasElement == null) return;
        this.elementData = canvasElement;
        if (textView == null) {
            initElement(null, canvasElement);
            return;
        }
        applyStyleInternal(canvasElement);
        applyTextViewLayout(canvasElement);
        syncFrameFromElement(canvasElement);
        initPaint();
        syncTextPaintFromView();
        requestLayout();
        invalidate();
    }

    /**
     * Builds a paint from the stored fields alone; callers that have a view follow it with
     * syncTextPaintFromView, which replaces these settings with the view's.
     */
    private void initPaint() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // 字体查找优先使用 fontType
        textPaint.setTypeface(SDCanvasFontRegistry.getTypeface(fontType != null ? fontType : fontFamily, Typeface.NORMAL));
    }

    private void updateLayout() {
        // needsLayout stays true on this early return, so the layout is attempted again once text
        // is set.
        if (text == null || text.isEmpty()) {
            staticLayout = null;
            return;
        }
        ensureTextPaintReady();
        // maxWidth is a float and may be zero, so it is rounded and kept at least 1 px, which
        // StaticLayout requires as a width.
        int innerMaxWidth = Math.max(1, Math.round(maxWidth));
        staticLayout = buildTextStaticLayout(innerMaxWidth);

        needsLayout = false;
    }

    @Override public void changeElementSize(int width,int height) {
        // 修改元素整体宽高，并按文本内容限制最小尺寸
        int minW = Math.max(1, width);
        minW = clampElementWidth(minW);
        int minH = clampElementHeight(minW, Math.max(1, height));
        int fittedHeight = resolveFittedElementHeight(minW, minH);
        originWidth = minW;
        originheight = fittedHeight;
        scale = 1f;

        applyTextViewRenderLayout(minW, fittedHeight);

        if (elementData != null) {
            elementData.setWidth((double) minW);
            elementData.setHeight((double) fittedHeight);
        }

        // The inner width drops the padding on both sides, so the StaticLayout wraps at the same
        // width as the text view's content area.
        maxWidth = resolveInnerTextWidth(minW);
        needsLayout = true;

        updateSelfLayoutParams(minW, fittedHeight);
        requestLayout();
        invalidate();
    }

    @NonNull private StaticLayout buildTextStaticLayout(int innerMaxWidth) {
        ensureTextPaintReady();
        Layout.Alignment alignment = resolveTextLayoutAlignment();
        // includePad is false, matching setIncludeFontPadding(false) on the view, so both report
        // the same line heights.
        return new StaticLayout(
                text,
                textPaint,
                Math.max(1, innerMaxWidth),
                alignment,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false
        );
    }

    private int clampElementWidth(int width) {
        // The larger of the fixed floor, the widest single character plus padding, and the
        // requested width.
        return Math.max(MIN_TEXT_WIDTH, Math.max(computeMinElementWidth(), width));
    }

    @Override public boolean handleScaleTouch(MotionEvent ev) {
        // Only a selected, unlocked element reacts; returning false lets other handlers take the
        // event.
        if (!isSelected || locked) return false;
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float[] localPoint = eventToParentPoint(ev);
                textScaleStartParentX = localPoint[0];
                textScaleStartParentY = localPoint[1];
                // The starting size is floored, so a degenerate stored size does not start the
                // drag at zero.
                textScaleStartWidth = Math.max(MIN_TEXT_WIDTH, originWidth * scale);
                textScaleStartHeight = Math.max(MIN_TEXT_HEIGHT, originheight * scale);
                // The centre is recorded once at DOWN and held through every MOVE, so the box
                // grows symmetrically around it.
                textScaleStartCenterX = x + resolveFrameWidth(textScaleStartWidth) / 2f;
                textScaleStartCenterY = y + resolveFrameHeight(textScaleStartHeight) / 2f;
                beginScaleRotationGesture(ev.getRawX(), ev.getRawY());
                textScaleDragging = true;
                isScaleDrag = true;
                requestParentDisallowIntercept(true);
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!textScaleDragging) return false;
                updateScaleRotationGesture(ev.getRawX(), ev.getRawY());
                float[] moveLocal = eventToParentPoint(ev);
                float deltaX = moveLocal[0] - textScaleStartParentX;
                float deltaY = moveLocal[1] - textScaleStartParentY;
                // 将位移旋转到元素自身坐标系，中心不动时宽高各增加两倍位移
                double rotationRad = Math.toRadians(-getRotation());
                float rotatedDeltaX = (float) (deltaX * Math.cos(rotationRad) - deltaY * Math.sin(rotationRad));
                float rotatedDeltaY = (float) (deltaX * Math.sin(rotationRad) + deltaY * Math.cos(rotationRad));
                int newElementWidth = Math.round(textScaleStartWidth + rotatedDeltaX * 2f);
                int newElementHeight = Math.round(textScaleStartHeight + rotatedDeltaY * 2f);
                // Height is clamped after width because narrowing the box makes the text wrap onto
                // more lines and so raises the minimum height.
                newElementWidth = clampElementWidth(newElementWidth);
                newElementHeight = clampElementHeight(newElementWidth, newElementHeight);
                resizeContentKeepingCenter(newElementWidth, newElementHeight, textScaleStartCenterX, textScaleStartCenterY);
                applyGestureRotationImmediate();
                return true;

            // UP and CANCEL both commit any gesture in progress and release the parent's touch
            // intercept, so an interrupted drag does not leave the parent blocked.
            case MotionEvent.ACTION_UP:
                if (textScaleDragging) {
                    commitScaleRotationGesture(ev.getRawX(), ev.getRawY());
                }
                textScaleDragging = false;
                isScaleDrag = false;
                requestParentDisallowIntercept(false);
                return true;

            case MotionEvent.ACTION_CANCEL:
                if (textScaleDragging) {
                    commitScaleRotationGesture(ev.getRawX(), ev.getRawY());
                }
                textScaleDragging = false;
                isScaleDrag = false;
                requestParentDisallowIntercept(false);
                return true;

            default:
                // Other actions, such as extra pointers, are consumed only while a drag is under
                // way.
                return textScaleDragging;
        }
    }

    /** 将触摸点的屏幕坐标换算到父容器的本地坐标系 */
    @NonNull private float[] eventToParentPoint(@NonNull MotionEvent ev) {
        // The point starts in screen pixels. Without a View parent it is returned unchanged.
        float[] localPoint = {ev.getRawX(), ev.getRawY()};
        if (getParent() instanceof View) {
            View parentView = (View) getParent();
            // The parent's grandparent is the reference frame: its screen offset is removed first,
            // then the parent's position and transform are undone.
            View stage = parentView.getParent() instanceof View ? (View) parentView.getParent() : null;
            int[] stageLocation = new int[2];
            if (stage != null) {
                stage.getLocationOnScreen(stageLocation);
            }
            localPoint[0] -= stageLocation[0];
            localPoint[1] -= stageLocation[1];
            Matrix parentMatrix = new Matrix();
            parentMatrix.setTranslate(parentView.getLeft() + parentView.getTranslationX(),
                    parentView.getTop() + parentView.getTranslationY());
            parentMatrix.preConcat(parentView.getMatrix());
            Matrix inverseParentMatrix = new Matrix();
            // A transform that cannot be inverted, for example one with zero scale, falls back to
            // dividing by the parent's scale, treating a zero scale as 1.
            if (parentMatrix.invert(inverseParentMatrix)) {
                inverseParentMatrix.mapPoints(localPoint);
            } else {
                int[] parentLocation = new int[2];
                parentView.getLocationOnScreen(parentLocation);
                float parentScaleX = parentView.getScaleX() != 0 ? parentView.getScaleX() : 1f;
                float parentScaleY = parentView.getScaleY() != 0 ? parentView.getScaleY() : 1f;
                localPoint[0] = (localPoint[0] - parentLocation[0] - parentView.getTranslationX()) / parentScaleX;
                localPoint[1] = (localPoint[1] - parentLocation[1] - parentView.getTranslationY()) / parentScaleY;
            }
        }
        return localPoint;
    }

    public void setText(String text) {
        // Null is stored as an empty string, which updateLayout treats as having no layout.
        this.text = text != null ? text : "";
        needsLayout = true;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        if (textPaint != null) {
            textPaint.setColor(color);
        }
    }

    public void setTextSize(float size) {
        this.textSize = size;
        if (textPaint != null) {
            textPaint.setTextSize(size);
        }
        needsLayout = true;
    }

    public void setFontFamily(String family, int style) {
        this.fontFamily = family;
        // The stored style is always reset to NORMAL, whatever value is passed in.
        this.textStyle = Typeface.NORMAL;
        if (textPaint != null) {
            // As elsewhere, a non-null fontType takes priority over the family name when the
            // typeface is looked up.
            textPaint.setTypeface(SDCanvasFontRegistry.getTypeface(fontType != null ? fontType : family, Typeface.NORMAL));
        }
        needsLayout = true;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        needsLayout = true;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getTextStyle() {
        return textStyle;
    }

    @Override public ElementType getType() {
        return ElementType.TEXT;
    }

    /* 样式与布局数据源为 {@link SDTextView}；文本在该视图内绘制 */
    private void applyStyleInternal(BookPageDetailResp.Element element) {
        // A Map style supplies content, colour, size, alignment, weight and fonts; any other value
        // gets placeholder text, black and centred gravity with the 16 px default size. fontFamily
        // and fontType are only overwritten when their keys are present, so they keep earlier
        // values otherwise.
        Object styleJsonObj = element.getStyleJsonObj();
        float sizeVal = 16; // 默认字号
        boolean sizeInSp = false;
        int align;
        String fontWeightObj = "REGULAR";
        if( styleJsonObj instanceof Map ){
            Map<?, ?> styleJsonObjMap = (Map<?, ?>) styleJsonObj;
            Object textContent = styleJsonObjMap.get("content");
            text = textContent != null ? String.valueOf(textContent) : "双击编辑文字";
            Object fontColorVal = styleJsonObjMap.get("fontColor");
            textColor = Color.BLACK;
            if (fontColorVal != null) {
                try {
                    String c = String.valueOf(fontColorVal);
                    // A colour without a leading '#' has one added; a value that Color.parseColor
                    // rejects leaves the text black.
                    textColor = Color.parseColor(c.startsWith("#") ? c : "#" + c);
                } catch (IllegalArgumentException ignored) { }
            }
            Object fontSizePx = styleJsonObjMap.get("fontSize");
            // A numeric fontSize, taken as pixels, wins over fontSizeSp. A fontSizeSp value is
            // applied using dip units, both on the view and when converted to px below.
            if (fontSizePx instanceof Number) {
                sizeVal = ((Number) fontSizePx).floatValue();
                sizeInSp = false;
            } else {
                Object fontSizeSp = styleJsonObjMap.get("fontSizeSp");
                if (fontSizeSp instanceof Number) {
                    sizeVal = ((Number) fontSizeSp).floatValue();
                    sizeInSp = true;
                }
            }
            align = parseTextGravity(styleJsonObjMap);
            Object boldObj = styleJsonObjMap.get("bold");
            Object fontWeight = styleJsonObjMap.get("fontWeight");
            // Any fontWeight value wins over the bold flag; bold=true maps to "BOLD" only when
            // fontWeight is absent.
            if (fontWeight != null) {
                fontWeightObj = String.valueOf(fontWeight);
            } else if (boldObj instanceof Boolean && (Boolean) boldObj) {
                fontWeightObj = "BOLD";
            }
            Object fontFamilyObj = styleJsonObjMap.get("fontFamily");
            if (fontFamilyObj != null) {
                fontFamily = String.valueOf(fontFamilyObj);
            }
            Object fontTypeObj = styleJsonObjMap.get("fontType");
            if (fontTypeObj != null) {
                fontType = String.valueOf(fontTypeObj);
            }
        }else{
            text = "双击编辑文字";
            textColor = Color.BLACK;
            align = Gravity.CENTER;
        }

        String lookupKey = fontType != null ? fontType : fontFamily;
        Typeface emTypeface = SDCanvasFontRegistry.getTypeface(lookupKey, Typeface.NORMAL);
        textStyle = Typeface.NORMAL;
        // Weight goes through resolveTextBold and SDTextView.setTextBold rather than the typeface
        // style, which stays NORMAL.
        textBold = resolveTextBold(fontWeightObj);

        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(textColor);
            if (sizeInSp) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeVal);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeVal);
            }
            textView.setGravity(align);
            textView.setTypeface(emTypeface);
            textView.setTextBold(textBold);
        }
        // 内部字号统一用 px
        float resolvedTextSizePx = sizeInSp
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeVal, getResources().getDisplayMetrics())
                : sizeVal;
        // Example: fontSizeSp 16 on a density-2 screen stores 32 px, the same size the view was
        // given.
        textSize = resolvedTextSizePx;
        if (textPaint != null) {
            textPaint.setTypeface(SDCanvasFontRegistry.getTypeface(fontType != null ? fontType : fontFamily, Typeface.NORMAL));
        }
    }

    /**
     * A textAlign string takes priority over a numeric align value. For textAlign, only "LEFT" and
     * "RIGHT" (in any case) are special and every other value centres. For align, 0 is start and 2
     * is end. All results pin text to the top.
     */
    private static int parseTextGravity(Map<?, ?> styleMap) {
        Object textAlign = styleMap.get("textAlign");
        if (textAlign != null) {
            String align = String.valueOf(textAlign).toUpperCase(Locale.ROOT);
            if ("LEFT".equals(align)) {
                return Gravity.START | Gravity.TOP;
            }
            if ("RIGHT".equals(align)) {
                return Gravity.END | Gravity.TOP;
            }
            return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        Object alignValue = styleMap.get("align");
        if (alignValue instanceof Number) {
            int align = ((Number) alignValue).intValue();
            if (align == 0) {
                return Gravity.START | Gravity.TOP;
            }
            if (align == 2) {
                return Gravity.END | Gravity.TOP;
            }
        }
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    private void applyTextViewLayout(@Nullable BookPageDetailResp.Element canvasElement) {
        if (textView == null) {
            return;
        }
        // Width and height come from the given element, then the stored elementData, then the
        // defaults of 120 dp by 40 dp. A size that is missing or not positive falls through to the
        // next source.
        int elementWidth = resolveElementWidth(canvasElement);
        int elementHeight = resolveElementHeight(canvasElement);
        int innerTextWidth = resolveInnerTextWidth(elementWidth);
        // The fitted height only ever grows past the stored height to fit the text; it never
        // shrinks a box that is taller than its text.
        int fittedElementHeight = resolveFittedElementHeight(elementWidth, elementHeight);
        applyTextViewRenderLayout(elementWidth, fittedElementHeight);
        syncElementSizeIfExpanded(canvasElement, elementWidth, elementHeight);
        maxWidth = innerTextWidth;
        needsLayout = true;
    }

    /**
     * Size is carried by the layout params alone: pivot and scale are reset so the view itself is
     * never scaled. The height passed in is refitted again, so callers may pass an unmeasured
     * value.
     */
    private void applyTextViewRenderLayout(int elementWidth, int elementHeight) {
        if (textView == null) {
            return;
        }
        int fittedElementHeight = resolveFittedElementHeight(elementWidth, elementHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                Math.max(1, elementWidth),
                Math.max(1, fittedElementHeight)
        );
        lp.gravity = Gravity.TOP | Gravity.START;
        textView.setLayoutParams(lp);
        textView.setPivotX(0f);
        textView.setPivotY(0f);
        textView.setScaleX(1f);
        textView.setScaleY(1f);
    }

    private void ensureTextPaintReady() {
        if (textPaint == null) {
            initPaint();
        }
    }

    private int resolveInnerTextWidth(int elementWidth) {
        // Example: a 120 px element with 10 px padding gives 100 px for the text; the result never
        // goes below 1.
        return Math.max(1, elementWidth - getTextContentPaddingPx() * 2);
    }

    private int resolveElementWidth(@Nullable BookPageDetailResp.Element canvasElement) {
        if (canvasElement != null && canvasElement.getWidth() != null && canvasElement.getWidth() > 0) {
            return Math.max(1, canvasElement.getWidth().intValue());
        }
        if (elementData != null && elementData.getWidth() != null && elementData.getWidth() > 0) {
            return Math.max(1, elementData.getWidth().intValue());
        }
        // The default is floored by MIN_TEXT_WIDTH, in case dp conversion yields fewer pixels on a
        // low-density screen.
        return Math.max(MIN_TEXT_WIDTH, SDDisplayHelper.dpToPx(120));
    }

    private int resolveElementHeight(@Nullable BookPageDetailResp.Element canvasElement) {
        if (canvasElement != null && canvasElement.getHeight() != null && canvasElement.getHeight() > 0) {
            return Math.max(1, canvasElement.getHeight().intValue());
        }
        if (elementData != null && elementData.getHeight() != null && elementData.getHeight() > 0) {
            return Math.max(1, elementData.getHeight().intValue());
        }
        return Math.max(MIN_TEXT_HEIGHT, SDDisplayHelper.dpToPx(40));
    }

    private void applyTextContentPadding() {
        if (textView == null) {
            return;
        }
        int paddingPx = SDDisplayHelper.dpToPx(TEXT_CONTENT_PADDING_DP);
        textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    }

    private int getTextContentPaddingPx() {
        return SDDisplayHelper.dpToPx(TEXT_CONTENT_PADDING_DP);
    }

    /**
     * The outer height needed at this width: the text height at the inner width plus padding above
     * and below.
     */
    private int computeMinElementHeight(int elementWidth) {
        int innerTextWidth = resolveInnerTextWidth(elementWidth);
        int innerTextHeight = computeMinInnerTextHeight(innerTextWidth);
        return innerTextHeight + getTextContentPaddingPx() * 2;
    }

    private int computeMinElementWidth() {
        return computeMinInnerTextWidth() + getTextContentPaddingPx() * 2;
    }

    private int computeMinInnerTextHeight(int innerTextWidth) {
        // Without a view, the height comes from a StaticLayout built with the current paint, or 12
        // dp when there is no text.
        if (textView == null) {
            ensureTextPaintReady();
            if (TextUtils.isEmpty(text)) {
                return Math.max(1, SDDisplayHelper.dpToPx(12));
            }
            return Math.max(1, buildTextStaticLayout(innerTextWidth).getHeight());
        }
        // The view is measured at its outer width, and its padding is subtracted so the caller can
        // add it back uniformly.
        int measuredElementHeight = SDTextElementMeasureHelper.measureTextViewHeight(
                textView,
                innerTextWidth + getTextContentPaddingPx() * 2);
        return Math.max(1, measuredElementHeight - getTextContentPaddingPx() * 2);
    }

    /** 最小内容宽度取单个字符的最大宽度 */
    private int computeMinInnerTextWidth() {
        ensureTextPaintReady();
        if (TextUtils.isEmpty(text)) {
            return Math.max(1, SDDisplayHelper.dpToPx(12));
        }
        float maxLineWidth = 0f;
        int index = 0;
        while (index < text.length()) {
            int codePoint = text.codePointAt(index);
            int charCount = Character.charCount(codePoint);
            maxLineWidth = Math.max(maxLineWidth, textPaint.measureText(text, index, index + charCount));
            index += charCount;
        }
        return Math.max(1, (int) Math.ceil(maxLineWidth));
    }

    private int clampElementHeight(int elementWidth, int elementHeight) {
        // Order does not matter here: the result is the largest of the content minimum, the fixed
        // floor and the request.
        return Math.max(computeMinElementHeight(elementWidth), Math.max(MIN_TEXT_HEIGHT, elementHeight));
    }

    private int resolveFittedElementHeight(int elementWidth, int elementHeight) {
        // With no view to measure, only the fixed floor applies.
        if (textView == null) {
            return Math.max(MIN_TEXT_HEIGHT, elementHeight);
        }
        int measuredHeight = SDTextElementMeasureHelper.measureTextViewHeight(textView, elementWidth);
        return Math.max(elementHeight, measuredHeight);
    }

    /**
     * Writes a grown height back to both element objects and to the view's own layout params, so
     * saved data matches what is shown. A height that is already large enough is left alone.
     */
    private void syncElementSizeIfExpanded(@Nullable BookPageDetailResp.Element canvasElement, int elementWidth, int elementHeight) {
        if (textView == null) {
            return;
        }
        int measuredElementHeight = SDTextElementMeasureHelper.measureTextViewHeight(textView, elementWidth);
        if (measuredElementHeight <= elementHeight) {
            return;
        }
        originheight = measuredElementHeight;
        if (canvasElement != null) {
            canvasElement.setHeight((double) measuredElementHeight);
        }
        if (elementData != null) {
            elementData.setHeight((double) measuredElementHeight);
        }
        updateSelfLayoutParams(elementWidth, measuredElementHeight);
    }

    @NonNull private Layout.Alignment resolveTextLayoutAlignment() {
        if (textView == null) {
            return Layout.Alignment.ALIGN_NORMAL;
        }
        // Relative START and absolute LEFT both fall through to ALIGN_NORMAL; only centre and END
        // map to the other alignments.
        int horizontalGravity = textView.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
            return Layout.Alignment.ALIGN_CENTER;
        }
        if (horizontalGravity == Gravity.END) {
            return Layout.Alignment.ALIGN_OPPOSITE;
        }
        return Layout.Alignment.ALIGN_NORMAL;
    }

    private void syncTextPaintFromView() {
        if (textView == null) {
            return;
        }
        if (textPaint == null) {
            initPaint();
        }
        // TextPaint.set copies colour, size, typeface and other settings from the view's paint
        // into this instance.
        textPaint.set(textView.getPaint());
    }
}
