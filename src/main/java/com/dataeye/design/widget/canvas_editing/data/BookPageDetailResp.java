/*
 * Holds one page of a book: canvas size, background, version and editor fields, and a list of
 * Element. An Element carries position, size, rotation, opacity, layer index and a style object.
 * Its scaleToDisplay returns a copy mapped into display space by multiplying sizes and coordinates
 * by a scale and adding an offset. For paint elements the style is rescaled through
 * SDCanvasPaintStyleHelper. For text elements the style goes through scaleTextStyleJsonObj, which
 * uses the static key rules here to decide which numeric style values are lengths. Those rules
 * depend on whether the text is rich (art font) and whether a local fontSizeSp is present.
 */
package com.dataeye.design.widget.canvas_editing.data;

import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.core.SDCanvasPaintStyleHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ELEMENT_TYPE codes 1 to 6 are compared against Element.elementType by the isXxxElement
 * checks.
 */
public class BookPageDetailResp {

    /**
     * 底部/页脚
     */
    public static final int ELEMENT_TYPE_FOOTER = 1;
    /**
     * 背景元素
     */
    public static final int ELEMENT_TYPE_BACKGROUND = 2;
    /**
     * 图片元素
     */
    public static final int ELEMENT_TYPE_IMAGE = 3;
    /**
     * 涂鸦元素
     */
    public static final int ELEMENT_TYPE_PAINT = 4;
    /**
     * 文字元素
     */
    public static final int ELEMENT_TYPE_TEXT = 5;
    /**
     * 专属图片元素
     */
    public static final int ELEMENT_TYPE_EXCLUSIVE_IMAGE = 6;

    /**
     * Boxed fields may be null when the value is absent.
     */
    private Double canvasHeight;
    private Double canvasWidth;
    private List<Element> elements;
    private Integer pageId;
    private Integer pageNo;
    private Integer pageType;

    private Long bookId;
    private List<String> nickNameList;
    private String backgroundColor;
    private Long backgroundColorSourceId;
    private Long backgroundImageSourceId;
    private String backgroundImageUrl;
    private Integer draftVersion;
    private Long editorUserId;
    private String editorUserName;
    private Integer publishedVersion;

    /**
     * True only when the style is a Map whose fontSizeSp value is a Number; a string such as "14"
     * counts as absent.
     */
    public static boolean hasLocalFontSizeSp(@Nullable Object styleJsonObj) {
        if (!(styleJsonObj instanceof Map)) return false;
        return ((Map<?, ?>) styleJsonObj).get("fontSizeSp") instanceof Number;
    }

    /**
     * Keys inside artFontStyle that hold lengths and so scale with the canvas.
     */
    private static boolean isArtFontSizeKey(String key) {
        return "coordinateX".equals(key)
                || "coordinateY".equals(key)
                || "width".equals(key)
                || "height".equals(key)
                || "spacing".equals(key)
                || "refWidth".equals(key)
                || "refHeight".equals(key);
    }

    /** 与字号相关的尺寸 key */
    private static boolean isTextStyleSizeKey(String key) {
        return "fontSize".equals(key)
                || "lineHeight".equals(key)
                || "fontSizeSp".equals(key)
                || "strokeWidth".equals(key);
    }

    /**
     * Builds a new map rather than editing the input. Numeric length keys become scaled Doubles
     * and all other values are copied as is; for example, {width: 100, spacing: 4} at scale 0.5
     * gives {width: 50.0, spacing: 2.0}.
     */
    private static Map<String, Object> scaleArtFontStyleMap(Map<?, ?> artStyle, double scale) {
        Map<String, Object> out = new HashMap<>();
        for (Object k : artStyle.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) k;
            // Null keys are dropped, and other keys are turned into strings with String.valueOf.
            if (e.getKey() == null) continue;
            String key = String.valueOf(e.getKey());
            Object val = e.getValue();
            if (isArtFontSizeKey(key) && val instanceof Number) {
                out.put(key, ((Number) val).doubleValue() * scale);
            } else {
                out.put(key, val);
            }
        }
        return out;
    }

    @Nullable
    public static Map<String, Object> scaleTextStyleJsonObj(@Nullable Object styleJsonObj, double scale, boolean richText) {
        // Same as the four-argument form with forced fontSize scaling turned off.
        return scaleTextStyleJsonObj(styleJsonObj, scale, richText, false);
    }

    /**
     * 按比例换算文字元素的 {@code styleJsonObj}，返回新的 Map；非 Map 时返回 null。
     * <p>
     * 富文本时 {@code fontSize}、{@code lineHeight}、{@code strokeWidth} 及 {@code artFontStyle} 中的尺寸都乘 {@code scale}；
     * 非富文本时仅在未设置本地 {@code fontSizeSp} 或强制缩放时乘 {@code fontSize}。
     *
     * @param forceScaleFontSizeWithJsonObj 为 true 时强制按比例缩放 {@code fontSize}
     */
    @Nullable
    public static Map<String, Object> scaleTextStyleJsonObj(
            @Nullable Object styleJsonObj,
            double scale,
            boolean richText,
            boolean forceScaleFontSizeWithJsonObj) {
        // A non-Map style yields null, so callers such as scaleToDisplay keep the style they
        // already had.
        if (!(styleJsonObj instanceof Map)) return null;
        Map<?, ?> raw = (Map<?, ?>) styleJsonObj;
        Map<String, Object> out = new HashMap<>();
        for (Object k : raw.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) k;
            if (e.getKey() == null) continue;
            String key = String.valueOf(e.getKey());
            Object val = e.getValue();
            // The numeric check comes first; artFontStyle is recursed into only for rich text.
            // Everything else is copied by reference, so nested values stay shared with the input.
            if (shouldScaleTextStyleKey(key, richText, raw, forceScaleFontSizeWithJsonObj)
                    && val instanceof Number) {
                out.put(key, ((Number) val).doubleValue() * scale);
            } else if (richText && "artFontStyle".equals(key) && val instanceof Map) {
                out.put(key, scaleArtFontStyleMap((Map<?, ?>) val, scale));
            } else {
                out.put(key, val);
            }
        }
        return out;
    }

    /**
     * fontSize is scaled for rich text, when forced, or when no numeric fontSizeSp exists.
     * lineHeight and strokeWidth are scaled only for rich text, and fontSizeSp itself is never
     * scaled. Non-rich {fontSize: 20, fontSizeSp: 14, lineHeight: 30} at scale 2 comes back
     * unchanged.
     */
    private static boolean shouldScaleTextStyleKey(
            String key,
            boolean richText,
            Map<?, ?> raw,
            boolean forceSpScaleWithJsonObj) {
        if ("fontSize".equals(key)) {
            if (richText) return true;
            if (forceSpScaleWithJsonObj) return true;
            return !hasLocalFontSizeSp(raw);
        }
        if (!richText) return false;
        return "lineHeight".equals(key) || "strokeWidth".equals(key);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Long getBackgroundColorSourceId() {
        return backgroundColorSourceId;
    }

    public Long getBackgroundImageSourceId() {
        return backgroundImageSourceId;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public Long getBookId() {
        return bookId;
    }

    public Double getCanvasHeight() {
        return canvasHeight;
    }

    public Double getCanvasWidth() {
        return canvasWidth;
    }

    public Integer getDraftVersion() {
        return draftVersion;
    }

    public Long getEditorUserId() {
        return editorUserId;
    }

    public String getEditorUserName() {
        return editorUserName;
    }

    public List<Element> getElements() {
        return elements;
    }

    public List<String> getNickNameList() {
        return nickNameList;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageType() {
        return pageType;
    }

    public Integer getPublishedVersion() {
        return publishedVersion;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundColorSourceId(Long backgroundColorSourceId) {
        this.backgroundColorSourceId = backgroundColorSourceId;
    }

    public void setBackgroundImageSourceId(Long backgroundImageSourceId) {
        this.backgroundImageSourceId = backgroundImageSourceId;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCanvasHeight(Double canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setCanvasWidth(Double canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setDraftVersion(Integer draftVersion) {
        this.draftVersion = draftVersion;
    }

    public void setEditorUserId(Long editorUserId) {
        this.editorUserId = editorUserId;
    }

    public void setEditorUserName(String editorUserName) {
        this.editorUserName = editorUserName;
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }

    public void setNickNameList(List<String> nickNameList) {
        this.nickNameList = nickNameList;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public void setPublishedVersion(Integer publishedVersion) {
        this.publishedVersion = publishedVersion;
    }

    /**
     * A single page element in canvas coordinates; all fields are boxed and may be null.
     */
    public static class Element {
        private Double coordinateX;
        private Double coordinateY;
        private String assetUrl;
        private Double height;
        private Long id;
        private Integer index;
        /** 可选；有则优先于 index 作为层级 */
        private Integer eindex;
        /**
         * Typed as Object, so callers must check the runtime type.
         */
        private Object opacity;
        private Double rotate;
        private String styleJson;
        /**
         * Style in parsed form. The scaling helpers act only when it is a Map; otherwise
         * scaleToDisplay leaves it as it is.
         */
        private Object styleJsonObj;
        private Long sourceId;
        private Integer elementType;
        private Double width;
        /**
         * Field-by-field copy; styleJsonObj and the other reference fields point to the same
         * objects as the source.
         */
        public Element copy() {
            Element c = new Element();
            c.setId(this.id);
            c.setElementType(this.elementType);
            c.setSourceId(this.sourceId);
            c.setAssetUrl(this.assetUrl);
            c.setCoordinateX(this.coordinateX);
            c.setCoordinateY(this.coordinateY);
            c.setWidth(this.width);
            c.setHeight(this.height);
            c.setRotate(this.rotate);
            c.setOpacity(this.opacity);
            c.setStyleJsonObj(this.styleJsonObj);
            c.setEindex(this.eindex);
            c.setIndex(this.index);
            c.setStyleJson(this.styleJson);
            return c;
        }

        public String getAssetUrl() {
            return assetUrl;
        }

        public Double getCoordinateX() {
            return coordinateX;
        }

        public Double getCoordinateY() {
            return coordinateY;
        }

        /**
         * 有效层级索引：{@link #eindex} 优先，否则 {@link #index}。
         */
        @Nullable
        public Integer getEffectiveLayerIndex() {
            // eindex 3 with index 7 gives 3; when both are null the result is null.
            return eindex != null ? eindex : index;
        }

        public Integer getEindex() {
            return eindex;
        }

        public Integer getElementType() {
            return elementType;
        }

        public Double getHeight() {
            return height;
        }

        public Long getId() {
            return id;
        }

        public Integer getIndex() {
            return index;
        }

        public Object getOpacity() {
            return opacity;
        }

        public Double getRotate() {
            return rotate;
        }

        public Long getSourceId() {
            return sourceId;
        }

        public String getStyleJson() {
            return styleJson;
        }

        public Object getStyleJsonObj() {
            return styleJsonObj;
        }

        public Double getWidth() {
            return width;
        }

        /** 背景元素 */
        public boolean isBackgroundElement() {
            // A null elementType makes every type check return false.
            return elementType != null && elementType == ELEMENT_TYPE_BACKGROUND;
        }

        /** 专属图片 */
        public boolean isExclusiveImageElement() {
            return elementType != null && elementType == ELEMENT_TYPE_EXCLUSIVE_IMAGE;
        }

        /** 文字元素：isArtFont 为数字时以其是否为 1 判断，否则看是否含 artFontStyle */
        public boolean isFlowTextElement() {
            // A numeric isArtFont decides on its own: 0 gives false even if artFontStyle is
            // present. Any other value, including a string "1", falls back to checking for an
            // artFontStyle map.
            if (!isTextElement()) {
                return false;
            }
            Object style = getStyleJsonObj();
            if (!(style instanceof Map)) {
                return false;
            }
            Map<?, ?> styleObj = (Map<?, ?>) style;
            Object isArtFontObj = styleObj.get("isArtFont");
            if (isArtFontObj instanceof Number) {
                return ((Number) isArtFontObj).intValue() == 1;
            }

            return styleObj.get("artFontStyle") instanceof Map;
        }

        /** 图片元素 */
        public boolean isImageElement() {
            return elementType != null && elementType == ELEMENT_TYPE_IMAGE;
        }

        /** 涂鸦 */
        public boolean isPaintElement() {
            return elementType != null && elementType == ELEMENT_TYPE_PAINT;
        }

        /** 文字 */
        public boolean isTextElement() {
            return elementType != null && elementType == ELEMENT_TYPE_TEXT;
        }

        /**
         * 返回按 {@code scale} 缩放尺寸、并加上偏移后的副本；涂鸦与文字元素的样式也随之换算。
         */
        public Element scaleToDisplay(double scale, double offsetX, double offsetY) {
            // Rotation, opacity and layer indexes are copied unchanged, and null sizes or
            // coordinates stay null. For example, width 200 and x 40 at scale 0.5 with offsetX 10
            // give width 100 and x 30.
            Element out = copy();
            if (width != null) {
                out.setWidth(width * scale);
            }
            if (height != null) {
                out.setHeight(height * scale);
            }
            if (coordinateX != null) {
                out.setCoordinateX(coordinateX * scale + offsetX);
            }
            if (coordinateY != null) {
                out.setCoordinateY(coordinateY * scale + offsetY);
            }
            if (isPaintElement() && styleJsonObj != null) {
                // If the helper returns null, the copy keeps the original shared style object.
                Map<String, Object> m = SDCanvasPaintStyleHelper.scaleStyleJsonObj(styleJsonObj, scale);
                if (m != null) {
                    out.setStyleJsonObj(m);
                }
            } else if (isTextElement() && styleJsonObj != null) {
                // Rich-text scaling is chosen by isFlowTextElement, so art-font styles also get
                // lineHeight, strokeWidth and artFontStyle lengths scaled.
                Map<String, Object> m = scaleTextStyleJsonObj(styleJsonObj, scale, isFlowTextElement());
                if (m != null) {
                    out.setStyleJsonObj(m);
                }
            }
            return out;
        }

        public void setAssetUrl(String assetUrl) {
            this.assetUrl = assetUrl;
        }

        public void setCoordinateX(Double coordinateX) {
            this.coordinateX = coordinateX;
        }

        public void setCoordinateY(Double coordinateY) {
            this.coordinateY = coordinateY;
        }

        public void setEindex(Integer eindex) {
            this.eindex = eindex;
        }

        public void setElementType(Integer elementType) {
            this.elementType = elementType;
        }

        public void setHeight(Double height) {
            this.height = height;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public void setOpacity(Object opacity) {
            this.opacity = opacity;
        }

        public void setRotate(Double rotate) {
            this.rotate = rotate;
        }

        public void setSourceId(Long sourceId) {
            this.sourceId = sourceId;
        }

        public void setStyleJson(String styleJson) {
            this.styleJson = styleJson;
        }

        public void setStyleJsonObj(Object styleJsonObj) {
            this.styleJsonObj = styleJsonObj;
        }

        public void setWidth(Double width) {
            this.width = width;
        }
    }
}
