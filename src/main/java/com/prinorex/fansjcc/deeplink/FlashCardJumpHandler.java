/*
 * Turns jump params into a positive product id and opens the flash card set detail screen with it.
 * handle stringifies the params and passes them to parseProductId, which reads productId or id
 * from a JSON object or from an ampersand query string that parseQueryParams splits and decodeUrl
 * decodes. A missing, non-numeric or non-positive id makes handle return false instead of
 * launching, and any exception on the way is printed and also gives false.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.flashcard.FlashSetCardDetailActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class FlashCardJumpHandler implements JumpAction<Object> {

    /**
     * Returns the input unchanged when it is empty or when decoding throws, for example on a
     * malformed escape such as "%G1"; URLDecoder also turns '+' into a space.
     */
    private static String decodeUrl(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String firstNonEmpty(String a, String b) {
        return TextUtils.isEmpty(a) ? b : a;
    }

    private static Long parseProductId(String paramsJson) {
        if (TextUtils.isEmpty(paramsJson)) {
            return null;
        }
        String trim = paramsJson.trim();
        // A leading brace selects JSON parsing; JSON that fails to parse or lacks both keys
        // returns null and is never retried as a query string.
        if (trim.startsWith("{")) {
            try {
                JsonObject json = new Gson().fromJson(trim, JsonObject.class);
                if (json == null) {
                    return null;
                }
                if (json.has("productId") && !json.get("productId").isJsonNull()) {
                    // productId wins over id; getAsLong accepts numbers and numeric strings, while
                    // non-numeric text throws and ends in null through the catch.
                    return json.get("productId").getAsLong();
                }
                if (json.has("id") && !json.get("id").isJsonNull()) {
                    return json.get("id").getAsLong();
                }
            } catch (Exception ignored) {
            }
            return null;
        }
        Map<String, String> params = parseQueryParams(trim);
        // Example: "id=7&productId=" drops the empty productId pair during parsing, so
        // firstNonEmpty falls back to id and the result is 7.
        String v = firstNonEmpty(params.get("productId"), params.get("id"));
        if (TextUtils.isEmpty(v)) {
            return null;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQueryParams(String query) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int idx = pair.indexOf('=');
            // Skips pairs without a key or a value: in "=5" idx is 0, in "a=" it is the last
            // index, and in "a" it is -1.
            if (idx <= 0 || idx >= pair.length() - 1) {
                continue;
            }
            String key = decodeUrl(pair.substring(0, idx));
            String value = decodeUrl(pair.substring(idx + 1));
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // A repeated key keeps its last value, since later puts overwrite earlier ones.
                map.put(key, value);
            }
        }
        return map;
    }

    @Override
    public boolean handle(Context context, Object params) {
        try {
            String paramsText = params == null ? null : String.valueOf(params);
            Long productId = parseProductId(paramsText);
            // Zero and negative ids are rejected just like unparsable ones.
            if (productId == null || productId <= 0) {
                return false;
            }
            FlashSetCardDetailActivity.launch(context, productId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
