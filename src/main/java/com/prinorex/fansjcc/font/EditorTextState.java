/*
 * Converts scrapbook page elements between their stored style maps, the editor's TextStyle and
 * EditorTextSnapshot objects, new elements built from materials and templates, and the save and
 * publish requests. Every style reader first goes through ensureStyleParsed, which turns an
 * element's styleJson string into a map and keeps it in styleJsonObj. The writers (applySnapshot
 * and mergeStyle) edit a copied map and clear styleJson, and requestElements serialises the map
 * back into styleJson when a request is built. Text sizes move between sp and pixels through the
 * system display metrics. fitStyleToWidth records a fit scale on the style, and mergeStyle later
 * divides the old display position by it.
 */
package com.prinorex.fansjcc.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinorex.fansjcc.data.request.BookPublishPageReq;
import com.prinorex.fansjcc.data.request.BookSavePageReq;
import com.prinorex.fansjcc.data.response.BookEnterCreationResp;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.BookTemplateResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Style of a scrapbook text element as the heart-note editor, FontLoader and PageFooterConverter
 * read it: the style map (parsed from styleJson when only the string is set), the font it names,
 * and the conversions between the page, its elements and the save/publish requests.
 * <p>
 * Element geometry and the style's fontSize are kept in logical canvas pixels (default canvas
 * 1080x1920); the canvas view scales them to display pixels with its fit scale.
 */
public final class EditorTextState {

    /**
     * Shared by parseJsonToMap and requestElements. Gson keeps no per-call state, so one static
     * instance serves every conversion.
     */
    private static final Gson GSON = new Gson();
    private static final int DEFAULT_CANVAS_WIDTH = 1080;
    private static final int DEFAULT_CANVAS_HEIGHT = 1920;
    private static final String DEFAULT_TEXT = "双击编辑文字";
    /**
     * Measured in sp, not pixels. parseStyle uses it as the initial baseSize, fitStyleToWidth
     * scales it when a style has neither a positive fontSize nor a positive baseSize, and measure
     * scales it when fontSize is missing.
     */
    private static final float DEFAULT_TEXT_SIZE = 18f;

    /** Font of an art (flow) text element. */
    static final class FlowText {
        /**
         * parseFlowText fills this from the style's fontType key, so it holds a font name rather
         * than the element's content. It stays null when there is no style map or no fontType.
         */
        @Nullable
        String text;
    }

    /** Style of a plain text element as the text editor edits it. */
    public static final class TextStyle {
        @Nullable
        public String text;
        /** Size in pixels; null when the element stores none. */
        @Nullable
        public Float fontSize;
        /** Unscaled size (sp) the size picker shows. */
        public float baseSize;
        public boolean bold;
        /** Colour as "#RRGGBB". */
        @Nullable
        public String color;
        @Nullable
        public String fontType;
        @Nullable
        public String fontFile;
        @Nullable
        public String fontFamily;
        @Nullable
        public BookFontInfoItem fontInfo;
        /** 0 start, 1 centre, 2 end. */
        public int alignment = 1;
        public boolean sizeEdited;
        @Nullable
        public Typeface typeface;
        /** Display fit scale the style was last fitted with (see fitStyleToWidth). */
        float fitScale = 1f;

        public int colorInt() {
            // A missing or unparsable colour gives black rather than an exception.
            return parseColor(color, Color.BLACK);
        }

        public void applyFont(@Nullable BookFontInfoItem info) {
            fontInfo = info;
            // A null font clears only fontInfo; the previous fontType, fontFamily and fontFile are
            // kept.
            if (info == null) {
                return;
            }
            // A font with no type code is recorded as "default", the same name writeStyle falls
            // back to. fontFamily takes the same value, so both style keys agree once written.
            fontType = info.getTypeCode() != null ? info.getTypeCode() : "default";
            fontFamily = fontType;
            fontFile = info.getFileName();
        }
    }

    /** Content of an art (flow) text element for the text input panel. */
    public static final class EditorTextSnapshot {
        @Nullable
        public String text;
        @Nullable
        public String fontFamily;
        /** Input text size in dp. */
        public float textSize = 16f;
        /**
         * Holds the raw fontColor value from the style map; getTextColor parses it only when
         * asked.
         */
        @Nullable
        String color;
        boolean bold;
        /**
         * Zero, which is kept when the style has no numeric artFontStyle.maxCount, means normalize
         * applies no limit.
         */
        int maxLength;
        boolean numberInput;

        public int getTextColor() {
            return parseColor(color, Color.BLACK);
        }

        public int getMaxLength() {
            return maxLength;
        }

        public boolean isNumberInput() {
            return numberInput;
        }

        public boolean isBold() {
            return bold;
        }

        /** Emoji are dropped, the text trimmed and cut to the maximum length. */
        @NonNull
        public String normalize(@Nullable String input) {
            // Whatever stripEmoji returns, a null result ends up as an empty string, so the method
            // never returns null.
            String text = TextFitter.stripEmoji(input);
            text = text == null ? "" : text.trim();
            // Counts code points rather than chars, so a surrogate pair is never cut in half. For
            // example, with maxLength 4 the trimmed text "12345" becomes "1234", taken up to the
            // offset after the fourth code point.
            if (maxLength > 0 && text.codePointCount(0, text.length()) > maxLength) {
                text = text.substring(0, text.offsetByCodePoints(0, maxLength));
            }
            return text;
        }
    }

    private EditorTextState() {
    }

    // ==================== style map ====================

    static void ensureStyleParsed(@Nullable BookPageDetailResp.Element element) {
        // Returns early when a map is already present, so a parsed or edited map is reused rather
        // than rebuilt from the older string. It also returns early when there is no string to
        // parse.
        if (element == null || element.getStyleJsonObj() instanceof Map
                || TextUtils.isEmpty(element.getStyleJson())) {
            return;
        }
        // A styleJson that does not parse to an object stores null here, and readers then see no
        // style map.
        element.setStyleJsonObj(parseJsonToMap(element.getStyleJson()));
    }

    @Nullable
    static Object getStyleObject(@Nullable BookPageDetailResp.Element element) {
        // Parsing first means callers get a map even for elements that arrived with only the
        // string form.
        ensureStyleParsed(element);
        return element == null ? null : element.getStyleJsonObj();
    }

    @Nullable
    static BookPageDetailResp.Element normalizeElement(@Nullable BookPageDetailResp.Element element) {
        ensureStyleParsed(element);
        return element;
    }

    static FlowText parseFlowText(@Nullable BookPageDetailResp.Element element) {
        FlowText flowText = new FlowText();
        Object style = getStyleObject(element);
        if (style instanceof Map) {
            Object fontType = ((Map<?, ?>) style).get("fontType");
            flowText.text = fontType == null ? null : String.valueOf(fontType);
        }
        return flowText;
    }

    static TextStyle parseTextStyle(@Nullable Object styleJsonObj) {
        TextStyle textStyle = new TextStyle();
        if (styleJsonObj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) styleJsonObj;
            // This method prefers fontFamily over fontType, while snapshotOf prefers fontType. The
            // two give different results only for maps whose keys disagree, which writeStyle never
            // produces because it writes the same value to both.
            Object font = map.get("fontFamily") != null ? map.get("fontFamily") : map.get("fontType");
            textStyle.fontFamily = font == null ? null : String.valueOf(font);
        }
        return textStyle;
    }

    /**
     * A Map is copied with String keys; a JSON string is parsed; anything else (or JSON that does
     * not parse to an object) gives null.
     */
    @Nullable
    public static Map<String, Object> parseJsonToMap(@Nullable Object json) {
        // Entries with a null key are dropped, and the rest go into a new insertion-ordered map.
        // Callers can therefore add or remove top-level keys without changing the source map.
        if (json instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                if (e.getKey() != null) {
                    out.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
            return out;
        }
        // Any other non-null object is first serialised to JSON and then parsed back, so the
        // result is always a plain Map<String, Object>.
        String text = json instanceof String ? (String) json : json != null ? GSON.toJson(json) : null;
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Malformed JSON, or JSON of another shape such as an array, makes Gson throw; this is
        // reported as null.
        try {
            // Gson reads untyped JSON numbers as Double, so fontSize and similar values come back
            // as Double, which the Number checks elsewhere accept.
            return GSON.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The style of a text element as the editor shows it. */
    @NonNull
    public static TextStyle parseStyle(@Nullable Object styleJsonObj) {
        // parseTextStyle supplies only fontFamily. The defaults below then remain as the whole
        // result when styleJsonObj is not a map.
        TextStyle style = parseTextStyle(styleJsonObj);
        style.text = DEFAULT_TEXT;
        style.color = "#000000";
        style.baseSize = DEFAULT_TEXT_SIZE;
        if (!(styleJsonObj instanceof Map)) {
            return style;
        }
        Map<?, ?> map = (Map<?, ?>) styleJsonObj;
        if (map.get("content") != null) {
            style.text = String.valueOf(map.get("content"));
        }
        if (map.get("fontColor") != null) {
            style.color = PageFooterConverter.toColorHex(String.valueOf(map.get("fontColor")));
        }
        // A pixel fontSize takes precedence over fontSizeSp. When neither is numeric, fontSize
        // stays null and baseSize keeps its 18 default.
        Object size = map.get("fontSize");
        Object sizeSp = map.get("fontSizeSp");
        if (size instanceof Number) {
            style.fontSize = ((Number) size).floatValue();
            // Example with scaledDensity 3: a stored fontSize of 54 gives baseSize 18, and a
            // fontSizeSp of 18 gives fontSize 54 through scaleSize.
            style.baseSize = unscaleSize(style.fontSize);
        } else if (sizeSp instanceof Number) {
            style.baseSize = ((Number) sizeSp).floatValue();
            style.fontSize = scaleSize(style.baseSize);
        }
        style.alignment = alignmentOf(map);
        Object weight = map.get("fontWeight");
        // An explicit fontWeight decides bold, compared case-insensitively. Only when fontWeight
        // is absent does the older bold key count, and only a real Boolean true sets bold.
        style.bold = weight != null ? "BOLD".equalsIgnoreCase(String.valueOf(weight))
                : Boolean.TRUE.equals(map.get("bold"));
        Object fontType = map.get("fontType");
        // A missing fontType becomes "default", which matches what writeStyle stores for a style
        // without one.
        style.fontType = fontType != null ? String.valueOf(fontType) : "default";
        return style;
    }

    /** The content of an (art) text element. */
    @NonNull
    public static EditorTextSnapshot snapshotOf(@Nullable BookPageDetailResp.Element element) {
        EditorTextSnapshot snapshot = new EditorTextSnapshot();
        Object style = getStyleObject(element);
        // Without a style map, every field keeps its default: null text, textSize 16, no length
        // limit and no number input.
        if (!(style instanceof Map)) {
            return snapshot;
        }
        Map<?, ?> map = (Map<?, ?>) style;
        snapshot.text = map.get("content") != null ? String.valueOf(map.get("content")) : null;
        // Here fontType is read before fontFamily, the reverse of parseTextStyle.
        Object font = map.get("fontType") != null ? map.get("fontType") : map.get("fontFamily");
        snapshot.fontFamily = font != null ? String.valueOf(font) : null;
        snapshot.color = map.get("fontColor") != null ? String.valueOf(map.get("fontColor")) : null;
        Object weight = map.get("fontWeight");
        snapshot.bold = weight != null ? "BOLD".equalsIgnoreCase(String.valueOf(weight))
                : Boolean.TRUE.equals(map.get("bold"));
        Object art = map.get("artFontStyle");
        // The limit comes only from a numeric maxCount inside artFontStyle. A maxCount given as a
        // string is ignored and leaves the limit at 0.
        if (art instanceof Map && ((Map<?, ?>) art).get("maxCount") instanceof Number) {
            snapshot.maxLength = ((Number) ((Map<?, ?>) art).get("maxCount")).intValue();
        }
        // Art texts whose sample content is all digits (dates, numbers) take number input.
        snapshot.numberInput = !TextUtils.isEmpty(snapshot.text) && TextUtils.isDigitsOnly(snapshot.text);
        return snapshot;
    }

    /** A copy of the element whose content is the snapshot's text. */
    @NonNull
    public static BookPageDetailResp.Element applySnapshot(@NonNull BookPageDetailResp.Element existing,
                                                          @NonNull EditorTextSnapshot snapshot) {
        // Only the content changes; every other key of the style map carries over.
        BookPageDetailResp.Element out = existing.copy();
        // parseJsonToMap builds a new map, so putting the content below leaves the top level of
        // the existing element's map as it was.
        Map<String, Object> style = parseJsonToMap(getStyleObject(existing));
        if (style == null) {
            style = new LinkedHashMap<>();
        }
        style.put("content", snapshot.text);
        out.setStyleJsonObj(style);
        // Clearing styleJson leaves no stale string beside the edited map; requestElements writes
        // the string again from the map.
        out.setStyleJson(null);
        return out;
    }

    // ==================== text elements ====================

    /** sp to pixels. */
    public static float scaleSize(float sp) {
        // Uses the system display metrics, so no Context is needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /** Pixels to sp. */
    public static float unscaleSize(float px) {
        float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // A zero density returns the value unchanged instead of dividing by zero.
        return density > 0f ? px / density : px;
    }

    /**
     * Shrinks the style's (display pixel) size until its widest line fits clampWidth, then turns
     * it into logical canvas pixels by dividing by fitScale.
     */
    public static void fitStyleToWidth(@NonNull Context context, @NonNull TextStyle style,
                                       float fitScale, int clampWidth) {
        // Starts from fontSize when it is positive, otherwise from baseSize scaled to pixels,
        // otherwise from 18sp scaled to pixels.
        float size = style.fontSize != null && style.fontSize > 0 ? style.fontSize : scaleSize(
                style.baseSize > 0 ? style.baseSize : DEFAULT_TEXT_SIZE);
        String text = style.text != null ? style.text : "";
        // An empty text or a non-positive clampWidth skips measuring, so only the division by
        // fitScale below applies.
        if (clampWidth > 0 && !text.isEmpty()) {
            TextPaint paint = paintFor(style, size);
            float widest = widestLine(text, paint);
            if (widest > clampWidth) {
                // Shrinks in proportion to the overflow. For example, a 60-pixel size whose widest
                // line is 900 pixels against a 600-pixel clamp becomes 60 * 600 / 900 = 40. Text
                // that already fits keeps its size; the size is never raised.
                size = size * clampWidth / widest;
            }
        }
        style.fitScale = fitScale > 0f ? fitScale : 1f;
        // Dividing by fitScale turns display pixels into logical ones, so 40 display pixels at a
        // fit scale of 0.5 are stored as 80. A non-positive fitScale counts as 1.
        style.fontSize = size / style.fitScale;
    }

    /** A new text element (logical coordinates, centred on the default canvas). */
    @NonNull
    public static BookPageDetailResp.Element styleToElement(@NonNull TextStyle style, int eindex) {
        BookPageDetailResp.Element element = new BookPageDetailResp.Element();
        element.setElementType(BookPageDetailResp.ELEMENT_TYPE_TEXT);
        element.setEindex(eindex);
        element.setSourceId(0L);
        element.setRotate(0d);
        // The style map is written before measuring; measure reads the TextStyle fields, not this
        // map.
        element.setStyleJsonObj(writeStyle(new LinkedHashMap<>(), style));
        float[] size = measure(style);
        element.setWidth((double) size[0]);
        element.setHeight((double) size[1]);
        // Centres the box on the 1080x1920 canvas. For example, a 400x100 element lands at (340,
        // 910).
        element.setCoordinateX((DEFAULT_CANVAS_WIDTH - size[0]) / 2d);
        element.setCoordinateY((DEFAULT_CANVAS_HEIGHT - size[1]) / 2d);
        return element;
    }

    /**
     * The existing (display) element in logical coordinates with the style written into its style
     * map and its size measured again; its centre stays where it was.
     */
    @NonNull
    public static BookPageDetailResp.Element mergeStyle(@NonNull Context context,
                                                       @NonNull BookPageDetailResp.Element existing,
                                                       @NonNull TextStyle style) {
        BookPageDetailResp.Element out = existing.copy();
        if (out.getElementType() == null) {
            out.setElementType(BookPageDetailResp.ELEMENT_TYPE_TEXT);
        }
        // Starting from a copy of the existing map keeps the keys writeStyle does not touch, such
        // as artFontStyle, while writeStyle replaces the keys it owns.
        Map<String, Object> map = parseJsonToMap(getStyleObject(existing));
        out.setStyleJsonObj(writeStyle(map != null ? map : new LinkedHashMap<>(), style));
        out.setStyleJson(null);
        // The existing element is in display coordinates. Dividing by the fit scale from the last
        // fitStyleToWidth brings its centre back to logical coordinates.
        float scale = style.fitScale > 0f ? style.fitScale : 1f;
        float[] size = measure(style);
        double oldW = existing.getWidth() != null ? existing.getWidth() : 0d;
        double oldH = existing.getHeight() != null ? existing.getHeight() : 0d;
        // Example at scale 0.5: an old box at x 100 with width 200 has display centre 200 and
        // logical centre 400, so a new width of 300 gives x 400 - 150 = 250. A missing position
        // centres the text on the default canvas.
        double centerX = existing.getCoordinateX() != null
                ? (existing.getCoordinateX() + oldW / 2d) / scale : DEFAULT_CANVAS_WIDTH / 2d;
        double centerY = existing.getCoordinateY() != null
                ? (existing.getCoordinateY() + oldH / 2d) / scale : DEFAULT_CANVAS_HEIGHT / 2d;
        out.setWidth((double) size[0]);
        out.setHeight((double) size[1]);
        out.setCoordinateX(centerX - size[0] / 2d);
        out.setCoordinateY(centerY - size[1] / 2d);
        return out;
    }

    /** Logical to display coordinates. */
    @NonNull
    public static BookPageDetailResp.Element scaleElement(@NonNull BookPageDetailResp.Element element, float fitScale) {
        // A non-positive scale or a scale of exactly 1 returns the argument itself.
        if (fitScale <= 0f || fitScale == 1f) {
            return element;
        }
        return element.scaleToDisplay(fitScale, 0d, 0d);
    }

    /**
     * Writes the current key names and removes the older fontSizeSp, align and bold keys.
     * parseStyle and snapshotOf prefer the newer keys, so they never meet a stale older key beside
     * a newer one.
     */
    private static Map<String, Object> writeStyle(@NonNull Map<String, Object> map, @NonNull TextStyle style) {
        map.put("content", style.text);
        map.put("fontColor", style.color != null ? style.color : "#000000");
        // A null fontSize leaves any fontSize already stored in the map in place.
        if (style.fontSize != null) {
            map.put("fontSize", (double) style.fontSize);
        }
        map.remove("fontSizeSp");
        // alignment 0 maps to LEFT and 2 to RIGHT; every other value, 1 included, is written as
        // CENTER.
        map.put("textAlign", style.alignment == 0 ? "LEFT" : style.alignment == 2 ? "RIGHT" : "CENTER");
        map.remove("align");
        map.put("fontWeight", style.bold ? "BOLD" : "REGULAR");
        map.remove("bold");
        String fontType = TextUtils.isEmpty(style.fontType) ? "default" : style.fontType;
        map.put("fontType", fontType);
        // fontFamily mirrors fontType, so readers that prefer either key see the same font.
        map.put("fontFamily", fontType);
        // Marks the element as plain text; buildMaterial sets 1 on art text materials.
        map.put("isArtFont", 0);
        return map;
    }

    private static TextPaint paintFor(@NonNull TextStyle style, float size) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        // A loaded typeface is used as it is, with bold imitated by fake bold. Without one, the
        // system default face is picked in bold or normal weight.
        paint.setTypeface(style.typeface != null ? style.typeface
                : Typeface.defaultFromStyle(style.bold ? Typeface.BOLD : Typeface.NORMAL));
        paint.setFakeBoldText(style.bold && style.typeface != null);
        return paint;
    }

    private static float widestLine(@NonNull String text, @NonNull TextPaint paint) {
        float widest = 0f;
        // Each line is measured without wrapping. The -1 limit keeps trailing empty lines, which
        // measure zero.
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, Layout.getDesiredWidth(line, paint));
        }
        return widest;
    }

    /** Width and height of the style's text in logical pixels. */
    private static float[] measure(@NonNull TextStyle style) {
        // Unlike fitStyleToWidth, a missing size falls straight back to 18sp and ignores baseSize.
        float size = style.fontSize != null && style.fontSize > 0 ? style.fontSize : scaleSize(DEFAULT_TEXT_SIZE);
        String text = style.text != null ? style.text : "";
        TextPaint paint = paintFor(style, size);
        // The width is at least one font size, so an empty text still gets a box, and it is
        // rounded up so the widest line fits the layout width.
        int width = (int) Math.ceil(Math.max(widestLine(text, paint), size));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setIncludePad(false)
                .build();
        // The height is at least one font size too. setIncludePad(false) keeps the font's extra
        // top and bottom padding out of the layout height.
        return new float[]{width, Math.max(layout.getHeight(), size)};
    }

    private static int alignmentOf(@NonNull Map<?, ?> map) {
        Object textAlign = map.get("textAlign");
        if (textAlign != null) {
            String align = String.valueOf(textAlign).toUpperCase();
            // The value is upper-cased first, so "left" counts as LEFT; any unknown value means
            // centre.
            return "LEFT".equals(align) ? 0 : "RIGHT".equals(align) ? 2 : 1;
        }
        Object align = map.get("align");
        // The older numeric align key is used as it is, with no range check; a non-numeric value
        // gives centre.
        return align instanceof Number ? ((Number) align).intValue() : 1;
    }

    private static int parseColor(@Nullable String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for an unknown format, and that
            // falls back to the default colour.
            return Color.parseColor(PageFooterConverter.normalizeHash(color));
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    // ==================== material elements ====================

    /**
     * An art text material as a flow text element in display coordinates: its material JSON is the
     * style, its logical size is scaled from the default canvas width to canvasWidth.
     */
    @NonNull
    public static BookPageDetailResp.Element buildMaterial(@NonNull BookMaterialItem material, int eindex, int canvasWidth) {
        // The material JSON becomes the element's whole style map, so maxCount and the art width
        // and height stay readable under artFontStyle.
        Map<String, Object> style = parseJsonToMap(material.getMaterialJson());
        if (style == null) {
            style = new LinkedHashMap<>();
        }
        // Marks the element as art text, the counterpart of the 0 that writeStyle puts on plain
        // text.
        style.put("isArtFont", 1);
        BookPageDetailResp.Element element = new BookPageDetailResp.Element();
        element.setElementType(BookPageDetailResp.ELEMENT_TYPE_TEXT);
        element.setEindex(eindex);
        element.setSourceId(material.resolveSourceId());
        element.setAssetUrl(material.resolveCanvasUrl());
        element.setRotate(0d);
        element.setStyleJsonObj(style);
        // The material's own width and height win. Otherwise they come from artFontStyle, and when
        // neither is present the size is 0.
        double w = material.getWidth() != null ? material.getWidth() : numberIn(style, "width");
        double h = material.getHeight() != null ? material.getHeight() : numberIn(style, "height");
        element.setWidth(w);
        element.setHeight(h);
        element.setCoordinateX(0d);
        element.setCoordinateY(0d);
        // The element is built in logical pixels at the origin and scaled last. With canvasWidth
        // 540 the factor is 540 / 1080 = 0.5; a non-positive canvasWidth gives 1, which leaves the
        // element unscaled.
        return scaleElement(element, canvasWidth > 0 ? canvasWidth / (float) DEFAULT_CANVAS_WIDTH : 1f);
    }

    private static double numberIn(@NonNull Map<String, Object> style, @NonNull String key) {
        Object art = style.get("artFontStyle");
        Object value = art instanceof Map ? ((Map<?, ?>) art).get(key) : null;
        // A missing or non-numeric value gives 0.
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }

    /**
     * A sticker image element in display coordinates: the material's size (or the loaded image's
     * when the material has none) scaled from the default canvas width to canvasWidth.
     */
    @NonNull
    public static BookPageDetailResp.Element buildElement(@NonNull BookMaterialItem material, int eindex,
                                                          int imageWidth, int imageHeight, int canvasWidth) {
        // The material's size is used only when both its width and height are positive; otherwise
        // the loaded image's pixel size is used for both.
        boolean known = material.getWidth() != null && material.getWidth() > 0
                && material.getHeight() != null && material.getHeight() > 0;
        double w = known ? material.getWidth() : imageWidth;
        double h = known ? material.getHeight() : imageHeight;
        // Example: a 300x150 material on a 720-wide canvas is scaled by 720 / 1080 and becomes
        // 200x100.
        double scale = canvasWidth > 0 ? canvasWidth / (double) DEFAULT_CANVAS_WIDTH : 1d;
        return imageElement(material, BookPageDetailResp.ELEMENT_TYPE_IMAGE, eindex, w * scale, h * scale);
    }

    /**
     * A user's own image as an exclusive image element in display coordinates, half the canvas
     * wide with the image's aspect ratio (square when the size is unknown).
     */
    @NonNull
    public static BookPageDetailResp.Element buildFittedElement(@NonNull BookMaterialItem material, int eindex,
                                                                int imageWidth, int imageHeight, int canvasWidth) {
        boolean known = material.getWidth() != null && material.getWidth() > 0
                && material.getHeight() != null && material.getHeight() > 0;
        double w = known ? material.getWidth() : imageWidth;
        double h = known ? material.getHeight() : imageHeight;
        // The target is half the canvas wide whatever the source size. For example, a 1000x500
        // image on a 720-wide canvas becomes 360x180.
        double targetW = (canvasWidth > 0 ? canvasWidth : DEFAULT_CANVAS_WIDTH) / 2d;
        // A zero or negative width or height from either source falls back to a square.
        double targetH = w > 0 && h > 0 ? targetW * h / w : targetW;
        return imageElement(material, BookPageDetailResp.ELEMENT_TYPE_EXCLUSIVE_IMAGE, eindex, targetW, targetH);
    }

    private static BookPageDetailResp.Element imageElement(@NonNull BookMaterialItem material, int type,
                                                           int eindex, double width, double height) {
        BookPageDetailResp.Element element = new BookPageDetailResp.Element();
        element.setElementType(type);
        element.setEindex(eindex);
        element.setSourceId(material.resolveSourceId());
        element.setAssetUrl(material.resolveCanvasUrl());
        element.setWidth(width);
        element.setHeight(height);
        element.setCoordinateX(0d);
        element.setCoordinateY(0d);
        element.setRotate(0d);
        return element;
    }

    /** A template given only as a canvas image: one image covering the default canvas. */
    @NonNull
    public static BookPageDetailResp.Element buildTemplateElement(@NonNull BookTemplateResp template, int eindex) {
        BookPageDetailResp.Element element = new BookPageDetailResp.Element();
        element.setElementType(BookPageDetailResp.ELEMENT_TYPE_IMAGE);
        element.setEindex(eindex);
        // A missing template id gives source id 0.
        element.setSourceId(template.getTemplateId() != null ? template.getTemplateId().longValue() : 0L);
        element.setAssetUrl(template.getCanvasUrl());
        element.setCoordinateX(0d);
        element.setCoordinateY(0d);
        // The size is in logical pixels on the default canvas, whereas the material builders above
        // return display sizes.
        element.setWidth((double) DEFAULT_CANVAS_WIDTH);
        element.setHeight((double) DEFAULT_CANVAS_HEIGHT);
        element.setRotate(0d);
        return element;
    }

    /** The brush texture of a paint material: its canvas image, for tape and pattern alike. */
    @NonNull
    public static List<String> brushTextures(@NonNull BookMaterialItem material, int drawType) {
        String url = material.resolveCanvasUrl();
        // An empty URL gives an empty immutable list, so the result is never null.
        return TextUtils.isEmpty(url) ? Collections.emptyList() : Collections.singletonList(url);
    }

    // ==================== pages and requests ====================

    public static int defaultCanvasWidth() {
        return DEFAULT_CANVAS_WIDTH;
    }

    public static int defaultCanvasHeight() {
        return DEFAULT_CANVAS_HEIGHT;
    }

    public static int canvasWidthOrDefault(@Nullable Integer width) {
        // A null, zero or negative width falls back to 1080.
        return width != null && width > 0 ? width : DEFAULT_CANVAS_WIDTH;
    }

    public static int canvasHeightOrDefault(@Nullable Integer height) {
        return height != null && height > 0 ? height : DEFAULT_CANVAS_HEIGHT;
    }

    /** An empty page of the default canvas size. */
    @NonNull
    public static BookPageDetailResp emptyPage() {
        BookPageDetailResp page = new BookPageDetailResp();
        page.setCanvasWidth((double) DEFAULT_CANVAS_WIDTH);
        page.setCanvasHeight((double) DEFAULT_CANVAS_HEIGHT);
        // The list is mutable, so elements can be added to the new page directly.
        page.setElements(new ArrayList<>());
        return page;
    }

    /** Style strings parsed into maps and null elements dropped. */
    public static void normalizePage(@Nullable BookPageDetailResp page) {
        if (page == null || page.getElements() == null) {
            return;
        }
        // A new list is built, and it replaces the page's original list object rather than
        // filtering that list in place.
        List<BookPageDetailResp.Element> elements = new ArrayList<>();
        for (BookPageDetailResp.Element element : page.getElements()) {
            if (element != null) {
                // Each element keeps its identity; only its style map is filled in.
                elements.add(normalizeElement(element));
            }
        }
        page.setElements(elements);
    }

    /** The draft page the enter-creation reply holds; a missing canvas size takes the given one. */
    @NonNull
    public static BookPageDetailResp toPageDetail(@NonNull BookEnterCreationResp data, int canvasWidth, int canvasHeight) {
        BookPageDetailResp page = new BookPageDetailResp();
        page.setBookId(data.getBookId());
        page.setPageId(data.getPageId());
        // pageNo is narrowed with intValue; a null stays null.
        page.setPageNo(data.getPageNo() != null ? data.getPageNo().intValue() : null);
        page.setPageType(data.getPageType());
        page.setDraftVersion(data.getDraftVersion());
        page.setPublishedVersion(data.getPublishedVersion());
        page.setEditorUserId(data.getEditorUserId());
        page.setEditorUserName(data.getEditorUserName());
        // The reply's canvas size wins when it is positive; the caller's size is used only for a
        // missing or non-positive value.
        page.setCanvasWidth((double) (data.getCanvasWidth() != null && data.getCanvasWidth() > 0
                ? data.getCanvasWidth() : canvasWidth));
        page.setCanvasHeight((double) (data.getCanvasHeight() != null && data.getCanvasHeight() > 0
                ? data.getCanvasHeight() : canvasHeight));
        // A missing element list becomes an empty one, so later code can iterate without a null
        // check.
        page.setElements(data.getElements() != null ? data.getElements() : new ArrayList<>());
        normalizePage(page);
        return page;
    }

    /** A published page with its canvas size filled in where missing. */
    @NonNull
    public static BookPageDetailResp toPublishedPageDetail(@NonNull BookPageDetailResp page, int canvasWidth, int canvasHeight) {
        // Modifies and returns the page object that was passed in.
        if (page.getCanvasWidth() == null || page.getCanvasWidth() <= 0d) {
            page.setCanvasWidth((double) canvasWidth);
        }
        if (page.getCanvasHeight() == null || page.getCanvasHeight() <= 0d) {
            page.setCanvasHeight((double) canvasHeight);
        }
        if (page.getElements() == null) {
            page.setElements(new ArrayList<>());
        }
        normalizePage(page);
        return page;
    }

    /**
     * A template page brought to the current canvas: its elements scaled by the width ratio and the
     * page given the current size. Null stays null.
     */
    @Nullable
    public static BookPageDetailResp toTemplatePage(@Nullable BookPageDetailResp template, int canvasWidth, int canvasHeight) {
        if (template == null) {
            return null;
        }
        normalizePage(template);
        double templateWidth = template.getCanvasWidth() != null && template.getCanvasWidth() > 0
                ? template.getCanvasWidth() : DEFAULT_CANVAS_WIDTH;
        // Elements are rescaled by the width ratio alone, and that one factor applies to both
        // axes. For example, a 1080-wide template on a 720-wide canvas is scaled by 2/3 whatever
        // the heights.
        double scale = canvasWidth > 0 ? canvasWidth / templateWidth : 1d;
        // A scale of exactly 1 keeps the element list as it is.
        if (template.getElements() != null && scale != 1d) {
            List<BookPageDetailResp.Element> scaled = new ArrayList<>();
            for (BookPageDetailResp.Element element : template.getElements()) {
                scaled.add(element.scaleToDisplay(scale, 0d, 0d));
            }
            template.setElements(scaled);
        }
        // The canvas size is always overwritten with the caller's values, including zero ones.
        template.setCanvasWidth((double) canvasWidth);
        template.setCanvasHeight((double) canvasHeight);
        return template;
    }

    /** Footer pages (type 3) are edited in the footer editor, not on the canvas. */
    public static boolean isPageEditable(@Nullable BookPageDetailResp page) {
        // A page with no type counts as editable.
        return page != null && (page.getPageType() == null || page.getPageType() != 3);
    }

    @NonNull
    public static BookSavePageReq toSavePageReq(@NonNull BookPageDetailResp page) {
        // Save and publish send the same fields and differ only in the request class. A missing or
        // non-positive canvas size is sent as the default.
        return new BookSavePageReq(page.getBookId(), page.getPageNo(), canvasWidthOf(page),
                canvasHeightOf(page), page.getDraftVersion(), requestElements(page));
    }

    @NonNull
    public static BookPublishPageReq toPublishPageReq(@NonNull BookPageDetailResp page) {
        return new BookPublishPageReq(page.getBookId(), page.getPageNo(), canvasWidthOf(page),
                canvasHeightOf(page), page.getDraftVersion(), requestElements(page));
    }

    private static double canvasWidthOf(@NonNull BookPageDetailResp page) {
        return page.getCanvasWidth() != null && page.getCanvasWidth() > 0 ? page.getCanvasWidth() : DEFAULT_CANVAS_WIDTH;
    }

    private static double canvasHeightOf(@NonNull BookPageDetailResp page) {
        return page.getCanvasHeight() != null && page.getCanvasHeight() > 0 ? page.getCanvasHeight() : DEFAULT_CANVAS_HEIGHT;
    }

    /** Copies of the page's elements whose style map is also written out as styleJson. */
    @NonNull
    private static List<BookPageDetailResp.Element> requestElements(@NonNull BookPageDetailResp page) {
        // Always returns a new list; a page without elements gives an empty one.
        List<BookPageDetailResp.Element> elements = new ArrayList<>();
        if (page.getElements() == null) {
            return elements;
        }
        for (BookPageDetailResp.Element element : page.getElements()) {
            if (element == null) {
                continue;
            }
            // styleJson is set on the result of copy(). getStyleObject first parses a string-only
            // style into a map on that copy.
            BookPageDetailResp.Element copy = element.copy();
            Object style = getStyleObject(copy);
            if (style != null) {
                // The map is serialised so the request carries the latest edits held in the map.
                // Elements with no style map keep whatever styleJson they had.
                copy.setStyleJson(GSON.toJson(style));
            }
            elements.add(copy);
        }
        return elements;
    }
}
