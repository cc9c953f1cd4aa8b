/*
 * Extracts a news id from the payload and opens the news detail screen through
 * StarLightNewsDetailActivity.startFromNews. It returns false when no id can be found, so the jump
 * counts as unhandled. The private helpers apply the same query rules as FanGroupJumpHelper.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prinorex.fansjcc.starlightnews.detail.StarLightNewsDetailActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 星光资讯：将上游 newsId 解析为 {@link com.prinorex.fansjcc.starlightnews.detail.StarLightNewsDetailActivity} 入参。
 *
 * <p>支持：
 * <ul>
 *   <li>JSON：{@code {"newsId":"..."}}</li>
 *   <li>查询串：{@code newsId=...&utm_xxx}</li>
 * </ul>
 */
public class NewsIdJumpHandler implements JumpAction<Object> {

    /**
     * Examples: {"newsId":"a"} gives "a", {"newsId":123} gives "123" through the primitive's
     * toString, an object value gives its JSON text, and "newsId=7&utm=x" gives "7". JSON that
     * fails to parse or lacks newsId returns null without trying the query parser.
     */
    public static String extractNewsId(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        String input = raw.trim();
        if (input.startsWith("{")) {
            try {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(input, JsonObject.class);
                if (jsonObject != null && jsonObject.has("newsId") && !jsonObject.get("newsId").isJsonNull()) {
                    JsonElement element = jsonObject.get("newsId");
                    if (element.isJsonPrimitive()) {
                        JsonPrimitive primitive = element.getAsJsonPrimitive();
                        // String primitives are unwrapped without quotes, while numbers and
                        // booleans use their literal text.
                        return primitive.isString() ? primitive.getAsString() : primitive.toString();
                    }
                    return element.toString();
                }
            } catch (Exception ignored) {
                // fall through
            }
            return null;
        }

        Map<String, String> queryParams = parseQueryParams(input);
        return queryParams.get("newsId");
    }

    /**
     * Decodes with UTF-8 and returns the input unchanged when decoding throws, for example on a
     * lone '%'.
     */
    private static String decodeSafely(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception ignored) {
            return value;
        }
    }

    /**
     * A pair is kept only when it has a non-empty key and value around its first '='. A later
     * duplicate key overwrites an earlier one.
     */
    private static Map<String, String> parseQueryParams(String input) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(input)) {
            return result;
        }
        String[] pairs = input.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int idx = pair.indexOf('=');
            if (idx <= 0 || idx >= pair.length() - 1) {
                continue;
            }
            String key = decodeSafely(pair.substring(0, idx));
            String val = decodeSafely(pair.substring(idx + 1));
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                result.put(key, val);
            }
        }
        return result;
    }

    @Override
    public boolean handle(Context context, Object params) {
        // String.valueOf lets non-String payloads go through their toString.
        String paramsStr = params == null ? null : String.valueOf(params);
        String newsId = extractNewsId(paramsStr);
        if (TextUtils.isEmpty(newsId)) {
            return false;
        }
        StarLightNewsDetailActivity.startFromNews(context, newsId);
        return true;
    }
}
