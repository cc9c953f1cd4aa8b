package com.prinorex.fansjcc.font;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Style of a scrapbook text element as FontLoader and PageFooterConverter read it: the style map
 * (parsed from styleJson when only the string is set) and the font it names.
 */
final class EditorTextState {

    /** Font of an art (flow) text element. */
    static final class FlowText {
        @Nullable
        String text;
    }

    /** Font of a plain text element. */
    static final class TextStyle {
        @Nullable
        String fontFamily;
    }

    private EditorTextState() {
    }

    static void ensureStyleParsed(@Nullable BookPageDetailResp.Element element) {
        if (element == null || element.getStyleJsonObj() instanceof Map
                || TextUtils.isEmpty(element.getStyleJson())) {
            return;
        }
        Map<String, Object> map = new Gson().fromJson(element.getStyleJson(),
                new TypeToken<Map<String, Object>>() { }.getType());
        element.setStyleJsonObj(map);
    }

    @Nullable
    static Object getStyleObject(@Nullable BookPageDetailResp.Element element) {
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
            Object font = map.get("fontFamily") != null ? map.get("fontFamily") : map.get("fontType");
            textStyle.fontFamily = font == null ? null : String.valueOf(font);
        }
        return textStyle;
    }
}
