/*
 * Reads a post id from jump params and opens the news detail screen with a PostItemResponse built
 * from that id alone. parsePostId takes the first non-empty value of posterId, postId and id. It
 * reads them from a JSON object through getJsonString, or from a query string through
 * parseQueryParams and decodeUrl. The id stays a string, so any non-empty text is accepted. handle
 * returns false only when none of the three keys yields a value.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.prinorex.fansjcc.data.response.PostItemResponse;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PostJumpHandler implements JumpAction<Object> {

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

    /**
     * Later candidates count only when earlier ones are empty; c is returned as it is, so the
     * result may be empty or null.
     */
    private static String firstNonEmpty(String a, String b, String c) {
        if (!TextUtils.isEmpty(a)) return a;
        if (!TextUtils.isEmpty(b)) return b;
        return c;
    }

    private static String getJsonString(JsonObject json, String key) {
        if (json.has(key) && !json.get(key).isJsonNull()) {
            JsonElement el = json.get(key);
            if (el.isJsonPrimitive()) {
                JsonPrimitive p = el.getAsJsonPrimitive();
                if (p.isString()) {
                    return p.getAsString();
                }
                // Non-string primitives keep their JSON form, so 12 gives "12" and true gives
                // "true"; objects and arrays also come back as JSON text.
                return p.toString();
            }
            return el.toString();
        }
        return null;
    }

    public static String parsePostId(String paramsJson) {
        if (TextUtils.isEmpty(paramsJson)) {
            return null;
        }
        String trim = paramsJson.trim();
        if (trim.startsWith("{")) {
            try {
                JsonObject json = new Gson().fromJson(trim, JsonObject.class);
                if (json == null) {
                    return null;
                }
                // Example: {"posterId":"","postId":9} skips the empty posterId and returns "9".
                return firstNonEmpty(
                        getJsonString(json, "posterId"),
                        getJsonString(json, "postId"),
                        getJsonString(json, "id")
                );
            } catch (Exception ignored) {
            }
            // Broken JSON returns null without trying the query form.
            return null;
        }
        Map<String, String> p = parseQueryParams(trim);
        return firstNonEmpty(p.get("posterId"), p.get("postId"), p.get("id"));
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
            // Drops pairs with no key or no value, such as "=5", "a=" or "a", so firstNonEmpty
            // only sees non-empty decoded values.
            if (idx <= 0 || idx >= pair.length() - 1) {
                continue;
            }
            String key = decodeUrl(pair.substring(0, idx));
            String value = decodeUrl(pair.substring(idx + 1));
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        return map;
    }

    @Override
    public boolean handle(Context context, Object params) {
        String paramsText = params == null ? null : String.valueOf(params);
        String postId = parsePostId(paramsText);
        if (TextUtils.isEmpty(postId)) {
            return false;
        }

        PostItemResponse news = new PostItemResponse(postId);
        NewsDetailActivity.launchById(context, news);
        return true;
    }
}
