/*
 * Renders an editable floating-text canvas element: a background image with a positioned text box
 * on top, both driven by the element's styleJsonObj map. parseStyle turns that map into a
 * FlowTextStyle, using defaults for missing keys. initElement builds the view tree and applyStyle
 * reuses it, and both go through ensureRefSize and then applyStyleInternal. Box offset, box size,
 * spacing and font size are stored against a reference size (refWidth/refHeight) and scaled by the
 * element's current size over that reference. On resize or export, syncStyleToElementData rewrites
 * the map's numbers into the current size and moves the reference to it, so the same factor is not
 * applied twice.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 可编辑飘字：
 * <p>
 * - styleJsonObj 为唯一真相
 * - 背景层 + 文本层嵌套：文本层覆盖背景层；背景由 useUrl 加载
 */
public class SDFlowTextElement extends SDCanvasElement {

    /**
     * Text layer, placed inside the root by margins from buildTextWrapperLayoutParams; bgView
     * fills the whole root behind it.
     */
    private FrameLayout textWrapper;
    private ImageView bgView;
    private SDTextView textView;
    private SDCanvasElementBorderView textBorderView;

    /**
     * Working copies of the parsed style, overwritten from FlowTextStyle in applyStyleInternal.
     * Their defaults match that class's defaults, so they hold sensible values before any style is
     * applied.
     */
    private float baseFontSize = 36f;
    private int strokeWidth = 3;
    private int maxLength = 4;
    private int maxLines = 1;
    private int textGravity = Gravity.CENTER;
    private String fontType = "HuXiaoBo-SaoBaoTi2.0";
    private int textBold = resolveTextBold(null);
    private int fillColor = Color.parseColor("#FFD700");
    private int strokeColor = Color.WHITE;

    /**
     * Offset of the text box in reference-size units; scaleArtValue converts it to the current
     * size.
     */
    private double artX = 10;
    private double artY = 18;

    private int textSpacing = 3;

    /** 画布参考尺寸（与 styleJsonObj 的 refWidth/refHeight 对齐） */
    private int refWidth;

    /**
     * Zero means no reference is known yet. Every consumer then falls back to the element's own
     * size, which gives a scale of 1.
     */
    private int refHeight;

    public SDFlowTextElement(@NonNull Context context) {
        super(context);
    }

    public SDFlowTextElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no useUrl the image is cleared as well as hidden, so a background from an earlier style
     * does not stay visible.
     */
    private void applyBackground(@NonNull FlowTextStyle style) {
        if (TextUtils.isEmpty(style.useUrl)) {
            bgView.setImageDrawable(null);
            bgView.setVisibility(GONE);
            return;
        }
        bgView.setVisibility(VISIBLE);
        SDCanvasImageLoadHelper.loadOriginalInto(bgView, style.useUrl);
    }

    /**
     * 统一根据 FlowTextStyle 应用到 View，保证 initElement/applyStyle 行为一致。
     */
    private void applyStyleInternal(@Nullable BookPageDetailResp.Element element) {
        // The map is reparsed on every call, so the fields always reflect the latest styleJsonObj.
        // maxLines is floored at 1 so the text view always gets at least one line.
        FlowTextStyle style = parseStyle(element);
        baseFontSize = style.fontSize;
        strokeWidth = style.strokeWidth;
        maxLength = style.maxCount;
        maxLines = Math.max(1, style.maxLines);
        fontType = style.fontType;
        textBold = resolveTextBold(style.fontWeight);
        fillColor = style.parseFillColor();
        strokeColor = style.parseStrokeColor();
        textGravity = style.parseGravity();
        artX = style.coordinateX;
        artY = style.coordinateY;

        textSpacing = style.spacing;

        if (textView != null) {
            // When the font is deferred, the text is hidden before it is set, so it is not shown
            // before its typeface is applied.
            if (SDCanvasFontRegistry.shouldDeferFlowTextFont(fontType)) {
                textView.setVisibility(INVISIBLE);
            }

            textView.setText(clipText(style.content));
            textView.setGravity(textGravity);
            textView.setMaxLines(maxLines);
            textView.setTextBold(textBold);
            applyTextAppearance(element);
        }
        // Only reached after initElement has created bgView and textWrapper; applyBackground uses
        // bgView without a null check.
        applyBackground(style);
        updateTextWrapperLayout(element);
    }

    private void applyTextAppearance(@Nullable BookPageDetailResp.Element element) {
        textView.setTextColor(fillColor);
        textView.setTextBold(textBold);
        // Text size is computed first because letter spacing is expressed relative to it.
        float textSize = updateTextSize(element);
        updateLetterSpacing(element, textSize);
        textView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
        // A deferred font leaves the text invisible and starts a preload. Otherwise the registry
        // typeface is applied and the text is shown.
        if (SDCanvasFontRegistry.shouldDeferFlowTextFont(fontType)) {
            textView.setVisibility(INVISIBLE);
            SDCanvasFontRegistry.preloadTypeface(fontType);
        } else {
            textView.setTypeface(SDCanvasFontRegistry.getTypeface(fontType, Typeface.NORMAL));
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Nothing is copied when uiParams is null, which is the case when applyStyle builds the views;
     * the border view then keeps its own defaults.
     */
    private void applyTextBorderStyle(@Nullable SDCanvasUIParams uiParams) {
        if (textBorderView == null || uiParams == null) {
            return;
        }
        textBorderView.setBorderWidth(uiParams.getBorderWidth());
        textBorderView.setBorderColor(uiParams.getBorderColor());
        textBorderView.setDashGap(uiParams.getBorderDashGap());
        textBorderView.setDashWidth(uiParams.getBorderDashWidth());
    }

    private FrameLayout.LayoutParams buildTextWrapperLayoutParams(@Nullable BookPageDetailResp.Element element) {
        FlowTextStyle style = parseStyle(element);
        // Element size falls back to the reference size and then to 160x56 dp. With no reference,
        // the base equals the element size, so the scale is 1.
        int elementWidth = element != null && element.getWidth() != null
                ? element.getWidth().intValue()
                : (refWidth > 0 ? refWidth : SDDisplayHelper.dpToPx(160));
        int elementHeight = element != null && element.getHeight() != null
                ? element.getHeight().intValue()
                : (refHeight > 0 ? refHeight : SDDisplayHelper.dpToPx(56));
        int baseWidth = refWidth > 0 ? refWidth : elementWidth;
        int baseHeight = refHeight > 0 ? refHeight : elementHeight;

        // Example: artX 10, artY 18 and box 60x20, with reference 160x40 and element 320x80, scale
        // by 2 to left 20, top 36, width 120 and height 40.
        int left = (int) Math.round(scaleArtValue(artX, elementWidth, baseWidth));
        int top = (int) Math.round(scaleArtValue(artY, elementHeight, baseHeight));
        int width = (int) Math.round(scaleArtValue(style.textWidth, elementWidth, baseWidth));
        int height = (int) Math.round(scaleArtValue(style.textHeight, elementHeight, baseHeight));

        // Width and height are floored at 1, so a zero or negative box still gets a valid size;
        // the margins are not clamped.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.max(1, width), Math.max(1, height));
        params.leftMargin = left;
        params.topMargin = top;
        // TOP|START makes the margins act as offsets from the root's top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    /**
     * Null becomes an empty string. A maxLength of 0 or less turns clipping off; otherwise the
     * text is cut to its first maxLength chars, e.g. "abcdef" with 4 gives "abcd".
     */
    private String clipText(@Nullable String text) {
        if (text == null) {
            return "";
        }
        String c = text;
        if (maxLength > 0 && c.length() > maxLength) {
            c = c.substring(0, maxLength);
        }
        return c;
    }

    /**
     * Makes a shallow copy keyed by String.valueOf of each key and drops null keys; a non-Map
     * input gives an empty map. Nested maps stay shared with the source, so a caller that edits
     * one must copy it first.
     */
    @NonNull
    private static Map<String, Object> copyStyleJsonMap(@Nullable Object raw) {
        Map<String, Object> m = new HashMap<>();
        if (raw instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) raw).entrySet()) {
                if (e.getKey() != null) {
                    m.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        }
        return m;
    }

    /**
     * Picks the reference size in priority order: refWidth/refHeight from the style when both are
     * positive, then an already known reference, then the element's own size floored at 1. Once
     * set, it is kept across calls until the style or syncStyleToElementData replaces it.
     */
    private void ensureRefSize(@Nullable BookPageDetailResp.Element element) {
        FlowTextStyle style = parseStyle(element);
        if (style.refWidth > 0 && style.refHeight > 0) {
            refWidth = style.refWidth;
            refHeight = style.refHeight;
            return;
        }
        if (refWidth > 0 && refHeight > 0) {
            return;
        }
        if (element != null && element.getWidth() != null && element.getHeight() != null) {
            refWidth = Math.max(1, element.getWidth().intValue());
            refHeight = Math.max(1, element.getHeight().intValue());
        }
    }

    /**
     * Starts from FlowTextStyle defaults and overwrites only the keys that are present; a null
     * element or a non-Map style returns pure defaults. Numeric fields are taken only from Number
     * values, so a string "36" for fontSize is ignored. Text fields accept any non-null value
     * through String.valueOf.
     */
    public static FlowTextStyle parseStyle(BookPageDetailResp.Element element) {
        FlowTextStyle s = new FlowTextStyle();
        Object raw = element != null ? element.getStyleJsonObj() : null;
        if (!(raw instanceof Map)) {
            return s;
        }
        Map<?, ?> m = (Map<?, ?>) raw;
        Object c = m.get("content");
        if (c != null) {
            s.content = String.valueOf(c);
        }
        Object fc = m.get("fontColor");
        if (fc != null) {
            s.fontColor = String.valueOf(fc);
        }
        Object sc = m.get("strokeColor");
        if (sc != null) {
            s.strokeColor = String.valueOf(sc);
        }
        Object sw = m.get("strokeWidth");
        if (sw instanceof Number) {
            s.strokeWidth = ((Number) sw).intValue();
        }
        Object ft = m.get("fontType");
        if (ft != null) {
            s.fontType = String.valueOf(ft);
        }
        Object fs = m.get("fontSize");
        if (fs instanceof Number) {
            s.fontSize = ((Number) fs).floatValue();
        }
        Object fw = m.get("fontWeight");
        if (fw != null) {
            s.fontWeight = String.valueOf(fw);
        }
        Object ta = m.get("textAlign");
        if (ta != null) {
            s.textAlign = String.valueOf(ta);
        }
        // Box geometry, limits and reference size come from the nested artFontStyle map. fontImg
        // wins over useUrl when both are present.
        Object art = m.get("artFontStyle");
        if (art instanceof Map) {
            Map<?, ?> am = (Map<?, ?>) art;
            Object fi = am.get("fontImg");
            if (fi != null) {
                s.useUrl = String.valueOf(fi);
            } else {
                Object prevUrl = am.get("useUrl");
                if (prevUrl != null) {
                    s.useUrl = String.valueOf(prevUrl);
                }
            }
            Object mxc = am.get("maxCount");
            if (mxc instanceof Number) {
                s.maxCount = ((Number) mxc).intValue();
            }
            Object mxl = am.get("maxLines");
            if (mxl instanceof Number) {
                s.maxLines = ((Number) mxl).intValue();
            }
            Object coordinateX = am.get("coordinateX");
            if (coordinateX instanceof Number) {
                s.coordinateX = ((Number) coordinateX).doubleValue();
            }
            Object coordinateY = am.get("coordinateY");
            if (coordinateY instanceof Number) {
                s.coordinateY = ((Number) coordinateY).doubleValue();
            }
            Object tw = am.get("width");
            if (tw instanceof Number) {
                s.textWidth = ((Number) tw).doubleValue();
            }
            Object th = am.get("height");
            if (th instanceof Number) {
                s.textHeight = ((Number) th).doubleValue();
            }
            Object spacing = am.get("spacing");
            if (spacing instanceof Number) {
                s.spacing = ((Number) spacing).intValue();
            }
            Object rw = am.get("refWidth");
            if (rw instanceof Number) {
                s.refWidth = ((Number) rw).intValue();
            }
            Object rh = am.get("refHeight");
            if (rh instanceof Number) {
                s.refHeight = ((Number) rh).intValue();
            }
        }
        return s;
    }

    /**
     * Unlike the inline fallbacks in the layout helpers, these two resolvers skip the reference
     * size and floor the result at 1.
     */
    private int resolveElementHeight(@Nullable BookPageDetailResp.Element element) {
        return element != null && element.getHeight() != null
                ? Math.max(1, element.getHeight().intValue())
                : SDDisplayHelper.dpToPx(56);
    }

    private int resolveElementWidth(@Nullable BookPageDetailResp.Element element) {
        return element != null && element.getWidth() != null
                ? Math.max(1, element.getWidth().intValue())
                : SDDisplayHelper.dpToPx(160);
    }

    /**
     * Scales textSpacing by the width ratio only and floors it at 0, e.g. spacing 3 with element
     * 320 and reference 160 gives 6.
     */
    private int resolveTextWrapperPadding(@Nullable BookPageDetailResp.Element element) {
        int elementWidth = element != null && element.getWidth() != null
                ? element.getWidth().intValue()
                : (refWidth > 0 ? refWidth : SDDisplayHelper.dpToPx(160));
        int elementHeight = element != null && element.getHeight() != null
                ? element.getHeight().intValue()
                : (refHeight > 0 ? refHeight : SDDisplayHelper.dpToPx(56));
        int baseWidth = refWidth > 0 ? refWidth : elementWidth;
        int baseHeight = refHeight > 0 ? refHeight : elementHeight;
        return Math.max(0, (int) Math.round(scaleArtValue(textSpacing, elementWidth, baseWidth)));
    }

    /**
     * Converts a reference-size value to the current size as value * elementSize / refSize, e.g.
     * 10 * 320 / 160 = 20. A reference of 0 or less returns the value unchanged.
     */
    private double scaleArtValue(double value, int elementSize, int refSize) {
        if (refSize <= 0) {
            return value;
        }
        return value * elementSize / refSize;
    }

    /**
     * Rescales each size-bearing key of a style map in place. Font size and stroke follow the
     * vertical scale; widths and horizontal offsets follow the horizontal one.
     */
    private static void scaleFlowTextStyleMap(
            @NonNull Map<String, Object> m,
            float scaleX,
            float scaleY) {
        scaleNumberEntry(m, "fontSize", scaleY);
        scaleNumberEntry(m, "strokeWidth", scaleY);
        scaleNumberEntry(m, "imgWidth", scaleX);
        scaleNumberEntry(m, "imgHeight", scaleY);
        Object art = m.get("artFontStyle");
        if (art instanceof Map) {
            // The nested artFontStyle map is copied before editing, so the map shared with the
            // source style is not changed; the copy then replaces it in m.
            Map<String, Object> am = copyStyleJsonMap(art);
            scaleNumberEntry(am, "coordinateX", scaleX);
            scaleNumberEntry(am, "coordinateY", scaleY);
            scaleNumberEntry(am, "width", scaleX);
            scaleNumberEntry(am, "height", scaleY);
            scaleNumberEntry(am, "spacing", scaleX);
            // Reference keys are dropped because the scaled numbers are now in the current size.
            // parseStyle then reports 0, so ensureRefSize keeps the reference that
            // syncStyleToElementData set.
            am.remove("refWidth");
            am.remove("refHeight");
            m.put("artFontStyle", am);
        }
    }

    /**
     * Leaves the entry unchanged when it is not a Number, when scale is 0 or less, or when scale
     * is within 0.001 of 1. Otherwise it stores a Double, e.g. fontSize 36 at scale 2 becomes
     * 72.0. Integer fields are truncated when read back, so spacing 3 at scale 1.5 returns as 4.
     */
    private static void scaleNumberEntry(@NonNull Map<String, Object> m, @NonNull String key, float scale) {
        Object o = m.get(key);
        if (o instanceof Number && scale > 0f && Math.abs(scale - 1f) >= 0.001f) {
            m.put(key, ((Number) o).doubleValue() * scale);
        }
    }

    /**
     * Writes the current size into styleJsonObj. Scale is current size over reference, e.g.
     * reference 160x40 and element 320x80 give 2 and 2; the map's numbers are multiplied and the
     * reference becomes 320x80. After that the scale is 1, so layout does not apply the same
     * factor again.
     */
    private void syncStyleToElementData() {
        if (elementData == null) {
            return;
        }
        int currentWidth = resolveElementWidth(elementData);
        int currentHeight = resolveElementHeight(elementData);
        int baseWidth = refWidth > 0 ? refWidth : currentWidth;
        int baseHeight = refHeight > 0 ? refHeight : currentHeight;
        float scaleX = baseWidth > 0 ? (currentWidth * 1f / baseWidth) : 1f;
        float scaleY = baseHeight > 0 ? (currentHeight * 1f / baseHeight) : 1f;
        // When both axes are within 0.001 of 1, the map is left untouched, so repeated calls do
        // not rewrite it.
        if (Math.abs(scaleX - 1f) < 0.001f && Math.abs(scaleY - 1f) < 0.001f) {
            return;
        }

        // Works on a copy and sets it back, so the previous styleJsonObj object is not edited.
        Map<String, Object> m = copyStyleJsonMap(elementData.getStyleJsonObj());
        scaleFlowTextStyleMap(m, scaleX, scaleY);
        elementData.setStyleJsonObj(m);

        refWidth = currentWidth;
        refHeight = currentHeight;
        // Only the size-dependent fields are reloaded from the rewritten map; text, colors and
        // limits do not change with scaling.
        FlowTextStyle style = parseStyle(elementData);
        baseFontSize = style.fontSize;
        strokeWidth = style.strokeWidth;
        artX = style.coordinateX;
        artY = style.coordinateY;
        textSpacing = style.spacing;
    }

    /**
     * Android letter spacing is in ems, so the scaled spacing in pixels is divided by the text
     * size: 6 px at 72 px text gives about 0.083. The divisor is floored at 1 so it can never be
     * zero.
     */
    private void updateLetterSpacing(@Nullable BookPageDetailResp.Element element, float textSize) {
        if (textView == null) {
            return;
        }
        int elementWidth = element != null && element.getWidth() != null
                ? element.getWidth().intValue()
                : (refWidth > 0 ? refWidth : SDDisplayHelper.dpToPx(160));
        int baseWidth = refWidth > 0 ? refWidth : elementWidth;
        int spacingPx = Math.max(
                0,
                (int) Math.round(scaleArtValue(textSpacing, elementWidth, baseWidth)));
        float devicePxFontSize = Math.max(1f, textSize);
        textView.setLetterSpacing((float) spacingPx/devicePxFontSize);
    }

    /**
     * Keeps the text border GONE whatever the selection state.
     */
    private void updateTextBorderVisibility(boolean selected) {
        if (textBorderView == null) {
            return;
        }
        textBorderView.setVisibility(GONE);
    }

    /**
     * Scales baseFontSize by element height over reference height, with a floor of 8 px, e.g. 36
     * at 80/40 gives 72. The size is set in pixels and returned for letter spacing. Without a text
     * view, the unscaled base size is returned.
     */
    private float updateTextSize(@Nullable BookPageDetailResp.Element element) {
        if (textView == null) {
            return baseFontSize;
        }
        int elementHeight = element != null && element.getHeight() != null
                ? element.getHeight().intValue()
                : (refHeight > 0 ? refHeight : SDDisplayHelper.dpToPx(56));
        int baseHeight = refHeight > 0 ? refHeight : elementHeight;
        float scale = baseHeight > 0 ? (elementHeight * 1f / baseHeight) : 1f;
        float textSize = Math.max(8f, baseFontSize * scale);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textSize;
    }

    /**
     * Builds new layout params each time, so a resize replaces the old margins and box size.
     */
    private void updateTextWrapperLayout(@Nullable BookPageDetailResp.Element element) {
        if (textWrapper == null) {
            return;
        }
        textWrapper.setLayoutParams(buildTextWrapperLayoutParams(element));
        textWrapper.setPadding(0, 0, 0, 0);
        textWrapper.requestLayout();
    }

    /**
     * Parsed view of styleJsonObj. Each field has a default that is used when the map lacks the
     * key or holds the wrong type.
     */
    public static final class FlowTextStyle {
        String content = "";
        String fontColor = "#FFD700";
        String strokeColor = "#FFFFFF";
        int strokeWidth = 3;
        String fontType = "HuXiaoBo-SaoBaoTi2.0";
        float fontSize = 36f;
        String fontWeight = "REGULAR";
        String textAlign = "CENTER";
        String useUrl = "";
        int maxCount = 4;
        int maxLines = 1;
        double coordinateX = 10;
        double coordinateY = 18;
        double textWidth = 60;
        double textHeight = 20;
        int spacing = 3;

        /** 设计稿参考尺寸，与 styleJsonObj.artFontStyle.refWidth/refHeight 一致；用于与当前容器尺寸做偏移/字号缩放 */
        int refWidth;

        /**
         * Stays 0 unless artFontStyle supplies it; ensureRefSize uses the reference only when both
         * dimensions are positive.
         */
        int refHeight;

        /**
         * Accepts colors with or without a leading #, e.g. "FF0000" becomes "#FF0000". Empty
         * strings, "##" and strings that Color.parseColor rejects return the fallback.
         */
        private static int parseColor(String raw, int fallback) {
            if (TextUtils.isEmpty(raw) || "##".equals(raw)) {
                return fallback;
            }
            try {
                String c = raw.startsWith("#") ? raw : "#" + raw;
                return Color.parseColor(c);
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }

        public int parseFillColor() {
            return parseColor(fontColor, Color.parseColor("#FFD700"));
        }

        /**
         * LEFT and RIGHT match ignoring case and keep vertical centering. Any other value,
         * including null, centers the text both ways.
         */
        public int parseGravity() {
            if ("LEFT".equalsIgnoreCase(textAlign)) {
                return Gravity.START | Gravity.CENTER_VERTICAL;
            }
            if ("RIGHT".equalsIgnoreCase(textAlign)) {
                return Gravity.END | Gravity.CENTER_VERTICAL;
            }
            return Gravity.CENTER;
        }

        public int parseStrokeColor() {
            return parseColor(strokeColor, Color.WHITE);
        }
    }

    /**
     * Null input is ignored. If the views were never built, it calls initElement with no UI
     * params, so no border style is applied. Otherwise the reference is settled before
     * applyStyleInternal, because layout and text size read it.
     */
    public void applyStyle(BookPageDetailResp.Element element) {
        if (element == null) {
            return;
        }
        elementData = element;
        if (textView == null) {
            initElement(null, element);
            return;
        }
        ensureRefSize(element);
        applyStyleInternal(element);
        requestLayout();
        invalidate();
    }

    /**
     * Does nothing until initElement has added the root view.
     */
    @Override
    public void changeElementSize(int newWidth, int newHeight) {
        if (elementContainer == null || elementContainer.getChildCount() == 0) {
            return;
        }
        View child = elementContainer.getChildAt(0);
        applySafeRenderLayout(child,
                Math.max(1, newWidth),
                Math.max(1, newHeight));

        // The new size goes into elementData before relayout because the box, text size and
        // spacing helpers read width and height from it. With no elementData, they fall back to
        // the reference or dp defaults.
        if (elementData != null) {
            elementData.setWidth((double) newWidth);
            elementData.setHeight((double) newHeight);
        }

        updateTextWrapperLayout(elementData);
        float textSize = updateTextSize(elementData);
        updateLetterSpacing(elementData, textSize);
        // The views are updated against the old reference first, then the map is rescaled and the
        // reference moves to the new size. The layout stays the same, because scaled values over
        // an equal reference give a factor of 1.
        syncStyleToElementData();
        updateSelfLayoutParams(Math.max(1, newWidth), Math.max(1, newHeight));
        requestLayout();
        invalidate();
    }

    @Override
    public ElementType getType() {
        return ElementType.TEXT;
    }

    /**
     * Removes any existing children, so a repeat call rebuilds the whole tree. Child order sets
     * drawing order: the border sits under the text inside the wrapper, and the background sits
     * under the wrapper in the root.
     */
    @Override
    public void initElement(SDCanvasUIParams uiParams, BookPageDetailResp.Element element) {
        elementContainer.removeAllViews();
        FrameLayout root = new FrameLayout(getContext());
        bgView = new ImageView(getContext());
        bgView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        textWrapper = new FrameLayout(getContext());
        textBorderView = new SDCanvasElementBorderView(getContext());
        textBorderView.setVisibility(GONE);
        applyTextBorderStyle(uiParams);
        textView = new SDTextView(getContext());
        textView.setGravity(textGravity);
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setIncludeFontPadding(false);

        textWrapper.addView(textBorderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textWrapper.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        root.addView(bgView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This first layout may use a reference of 0; it is redone after ensureRefSize inside
        // applyStyleInternal.
        root.addView(textWrapper, buildTextWrapperLayoutParams(element));
        elementContainer.addView(root);
        applySafeRenderLayout(root,
                resolveElementWidth(element),
                resolveElementHeight(element));

        ensureRefSize(element);
        applyStyleInternal(element);

        updateTextWrapperLayout(element);
        updateTextBorderVisibility(isSelected);
    }

    /** 支持编辑 */
    @Override
    public boolean isEditableElement() {
        return true;
    }

    @Override
    public void select(boolean selected) {
        super.select(selected);
        updateTextBorderVisibility(selected);
    }

    /**
     * Rescales styleJsonObj to the current size before the base class builds the result, so the
     * style numbers match the element's current width and height.
     */
    @Override
    public BookPageDetailResp.Element toElement(float ratioW) {
        syncStyleToElementData();
        return super.toElement(ratioW);
    }
}
