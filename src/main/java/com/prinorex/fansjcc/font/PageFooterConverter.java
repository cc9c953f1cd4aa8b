/*
 * Maps a book page's footer element to and from the flat footer model. Reading copies page fields
 * and the first footer element's style map, normalising colours to #RRGGBB and cleaning nicknames.
 * Writing rebuilds one footer element from the model and wraps it, with canvas size and draft
 * version, into save or publish requests through the shared PageDraft. Colours pass through
 * normalizeHash and toColorHex in both directions.
 */
package com.prinorex.fansjcc.font;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.prinorex.fansjcc.data.request.BookPublishPageReq;
import com.prinorex.fansjcc.data.request.BookSavePageReq;
import com.prinorex.fansjcc.data.response.BookFooterPageDetailResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** 书籍页脚数据转换 */
public final class PageFooterConverter {

    /**
     * Joins the cleaned names with two spaces: if cleaning keeps "Ann" and "Bo" and drops "", the
     * result is "Ann  Bo". A list with nothing left after cleaning gives an empty string.
     */
    public static String joinNicknames(@Nullable List<String> nicknames) {
        if (nicknames == null || nicknames.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String nickname : cleanNicknames(nicknames)) {
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append(nickname);
        }
        return text.toString();
    }

    /**
     * A null page yields an empty footer instead of null.
     */
    public static BookFooterPageDetailResp toFooterResp(@Nullable BookPageDetailResp page) {
        BookFooterPageDetailResp footer = new BookFooterPageDetailResp();
        if (page == null) {
            return footer;
        }

        footer.setBookId(page.getBookId());
        footer.setPageId(page.getPageId());
        footer.setPageNo(page.getPageNo());
        footer.setPageType(page.getPageType());
        footer.setDraftVersion(page.getDraftVersion());
        footer.setPublishedVersion(page.getPublishedVersion());
        // Null or non-positive canvas sizes become 1080 x 1920.
        footer.setCanvasWidth(widthOrDefault(page.getCanvasWidth()));
        footer.setCanvasHeight(heightOrDefault(page.getCanvasHeight()));
        // Nicknames are set only when the page has a list; otherwise the footer keeps its own
        // value.
        if (page.getNickNameList() != null) {
            footer.setNickNames(cleanNicknames(page.getNickNameList()));
        }

        fillFooterElement(page.getElements(), footer);
        return footer;
    }

    /**
     * Save and publish requests take the same six values, both built from one PageDraft.
     */
    public static BookSavePageReq toSaveReq(@Nullable BookFooterPageDetailResp footer) {
        PageDraft draft = toPageDraft(footer);
        return new BookSavePageReq(draft.bookId, draft.pageNo, draft.canvasWidth,
                draft.canvasHeight, draft.draftVersion, draft.elements);
    }

    public static BookPublishPageReq toPublishReq(@Nullable BookFooterPageDetailResp footer) {
        PageDraft draft = toPageDraft(footer);
        return new BookPublishPageReq(draft.bookId, draft.pageNo, draft.canvasWidth,
                draft.canvasHeight, draft.draftVersion, draft.elements);
    }

    public static PageDraft toPageDraft(@Nullable BookFooterPageDetailResp footer) {
        // A null footer is treated as an empty one, so a draft is always returned.
        if (footer == null) {
            footer = new BookFooterPageDetailResp();
        }
        // LinkedHashMap keeps the style keys in insertion order. Empty values are left out
        // entirely rather than sent as blanks.
        LinkedHashMap<String, Object> styleMap = new LinkedHashMap<>();
        // The nickname colour is converted once and written under both nickNameColor and
        // layerContentColor.
        String nickNameColor = toColorHex(footer.getNickNameColor());
        putIfNotEmpty(styleMap, "layerColor", toColorHex(footer.getLayerColor()));
        putIfNotEmpty(styleMap, "nickNameColor", nickNameColor);
        putIfNotEmpty(styleMap, "layerContent", footer.getLayerText());
        putIfNotEmpty(styleMap, "layerContentColor", nickNameColor);

        BookPageDetailResp.Element element = new BookPageDetailResp.Element();
        element.setId(footer.getElementId());
        element.setElementType(BookPageDetailResp.ELEMENT_TYPE_FOOTER);
        // The footer element carries no asset or geometry: source id 0, empty URL, zero position,
        // size and rotation, and stacking index 1.
        element.setSourceId(0L);
        element.setAssetUrl("");
        element.setCoordinateX(0d);
        element.setCoordinateY(0d);
        element.setWidth(0d);
        element.setHeight(0d);
        element.setRotate(0d);
        element.setStyleJsonObj(styleMap);
        element.setEindex(1);

        List<BookPageDetailResp.Element> elements = new ArrayList<>();
        // Only the normalised element is sent; if normalisation returns null, the element list is
        // empty.
        BookPageDetailResp.Element editableElement = EditorTextState.normalizeElement(element);
        if (editableElement != null) {
            elements.add(editableElement);
        }

        // Here only a null size falls back to 1080 x 1920; any stored value, including 0, is kept.
        return new PageDraft(footer.getBookId(), footer.getPageNo(),
                footer.getCanvasWidth() != null ? footer.getCanvasWidth().doubleValue() : 1080d,
                footer.getCanvasHeight() != null ? footer.getCanvasHeight().doubleValue() : 1920d,
                footer.getDraftVersion(), elements);
    }

    public static double widthOrDefault(@Nullable Double width) {
        return width != null && width > 0d ? width : 1080d;
    }

    public static double heightOrDefault(@Nullable Double height) {
        return height != null && height > 0d ? height : 1920d;
    }

    @NonNull
    public static List<String> cleanNicknames(@Nullable List<String> nicknames) {
        // Always returns a new mutable list, never null.
        if (nicknames == null || nicknames.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> cleaned = new ArrayList<>(nicknames.size());
        for (String nickname : nicknames) {
            if (TextUtils.isEmpty(nickname)) {
                continue;
            }
            // Entries that are empty before stripEmoji and trim, or after them, are skipped; the
            // rest keep their order.
            String text = TextFitter.stripEmoji(nickname).trim();
            if (!TextUtils.isEmpty(text)) {
                cleaned.add(text);
            }
        }
        return cleaned;
    }

    @Nullable
    public static String toColorHex(@Nullable String color) {
        // Null and empty strings are returned unchanged.
        if (TextUtils.isEmpty(color)) {
            return color;
        }
        String normalized = normalizeHash(color);
        try {
            // Output is upper-case #RRGGBB with any alpha dropped. "##ff8800" becomes "#ff8800"
            // and then "#FF8800", and "#80FF0000" becomes "#FF0000".
            int value = Color.parseColor(normalized);
            return String.format(Locale.US, "#%06X", value & 0x00FFFFFF);
        } catch (IllegalArgumentException ignored) {
            // Unparseable text is returned in its #-prefixed form. "red" becomes "#red", which
            // parseColor rejects, so colour names never resolve here.
            return normalized;
        }
    }

    @Nullable
    public static String normalizeHash(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        String text = value.trim();
        // Collapses a run of leading hashes to one: "###abc" becomes "#abc". A lone "#" is kept.
        while (text.startsWith("#") && text.length() > 1 && text.charAt(1) == '#') {
            text = text.substring(1);
        }
        // Trimmed text without a hash gets one, so " ff8800 " becomes "#ff8800".
        if (!text.startsWith("#")) {
            text = "#" + text;
        }
        return text;
    }

    public static void putIfNotEmpty(Map<String, Object> map, String key, @Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Values shared by save and publish requests; canvas size is already defaulted, and elements
     * hold at most one footer element.
     */
    public static final class PageDraft {
        public final Long bookId;
        public final Integer pageNo;
        public final Double canvasWidth;
        public final Double canvasHeight;
        public final Integer draftVersion;
        public final List<BookPageDetailResp.Element> elements;

        public PageDraft(Long bookId, Integer pageNo, Double canvasWidth, Double canvasHeight,
                  Integer draftVersion, List<BookPageDetailResp.Element> elements) {
            this.bookId = bookId;
            this.pageNo = pageNo;
            this.canvasWidth = canvasWidth;
            this.canvasHeight = canvasHeight;
            this.draftVersion = draftVersion;
            this.elements = elements;
        }
    }

    public static void fillFooterElement(@Nullable List<BookPageDetailResp.Element> elements,
                                          BookFooterPageDetailResp footer) {
        if (elements == null) {
            return;
        }
        // Only the first non-null element of the footer type is used; later footer elements are
        // ignored.
        for (BookPageDetailResp.Element element : elements) {
            if (element == null || element.getElementType() == null
                    || element.getElementType() != BookPageDetailResp.ELEMENT_TYPE_FOOTER) {
                continue;
            }
            EditorTextState.ensureStyleParsed(element);
            // The element id is kept so toPageDraft writes back to the same element.
            footer.setElementId(element.getId());
            fillFromStyleMap(EditorTextState.getStyleObject(element), footer);
            return;
        }
    }

    public static void fillFromStyleMap(@Nullable Object elementStyleJsonObj,
                                         BookFooterPageDetailResp footer) {
        // Anything other than a Map leaves the footer's style fields untouched.
        if (!(elementStyleJsonObj instanceof Map)) {
            return;
        }
        Map<?, ?> styleMap = (Map<?, ?>) elementStyleJsonObj;
        footer.setLayerColor(toColorHex(stringOrNull(styleMap.get("layerColor"))));
        footer.setNickNameColor(toColorHex(stringOrNull(styleMap.get("nickNameColor"))));
        footer.setLayerText(stringOrNull(styleMap.get("layerContent")));
        footer.setLayerContentColor(toColorHex(stringOrNull(styleMap.get("layerContentColor"))));
    }

    @Nullable
    public static String stringOrNull(@Nullable Object value) {
        // String.valueOf keeps non-string values, such as numbers, as their text form.
        return value == null ? null : String.valueOf(value);
    }
}
