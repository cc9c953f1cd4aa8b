/*
 * Reads a resource id from deep-link params and, when it is positive, opens the detail page
 * through Navigator.openPowerGenerationDetail. parseResourceId handles JSON objects and
 * ampersand-separated query strings, trying the keys resourceId, resourceNo and id in that order.
 * handle returns false for null, zero or negative ids.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.session.Navigator;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 资源详情跳转：解析 resourceId（兼容 resourceNo、id），为正数时打开详情页，否则不跳转。
 */
public class ResourceJumpAction implements JumpAction<Object> {

    private static String urlDecode(String s) {
        if (TextUtils.isEmpty(s)) return s;
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * The last argument is returned as it is, even when empty or null.
     */
    private static String firstNonEmptyOf3(String a, String b, String c) {
        if (!TextUtils.isEmpty(a)) return a;
        if (!TextUtils.isEmpty(b)) return b;
        return c;
    }

    private static Map<String, String> parseQueryString(String s) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(s)) return map;
        for (String pair : s.split("&")) {
            if (TextUtils.isEmpty(pair)) continue;
            int eq = pair.indexOf('=');
            // Skips pairs with no =, an empty key or an empty value; a repeated key keeps its last
            // value.
            if (eq <= 0 || eq >= pair.length() - 1) continue;
            String k = urlDecode(pair.substring(0, eq));
            String v = urlDecode(pair.substring(eq + 1));
            if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) continue;
            map.put(k, v);
        }
        return map;
    }

    /**
     * 解析 resourceId（兼容 resourceNo、id）；无法解析时返回 null。
     */
    public static Long parseResourceId(String rawParams) {
        if (TextUtils.isEmpty(rawParams)) return null;
        String s = rawParams.trim();
        if (s.startsWith("{")) {
            try {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(s, JsonObject.class);
                if (json == null) return null;
                // Only a bad resourceId is skipped over; a non-numeric resourceNo or id throws to
                // the outer catch and yields null.
                if (json.has("resourceId") && !json.get("resourceId").isJsonNull()) {
                    try {
                        return json.get("resourceId").getAsLong();
                    } catch (Exception ignored) {
                        // 无法解析时继续尝试 resourceNo、id
                    }
                }
                if (json.has("resourceNo") && !json.get("resourceNo").isJsonNull()) {
                    return json.get("resourceNo").getAsLong();
                }
                if (json.has("id") && !json.get("id").isJsonNull()) {
                    return json.get("id").getAsLong();
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        }
        Map<String, String> p = parseQueryString(s);
        // This path picks the first non-empty string before parsing, so "resourceId=abc&id=9"
        // gives null, while JSON with resourceId "abc" and id 9 gives 9.
        String v = firstNonEmptyOf3(p.get("resourceId"), p.get("resourceNo"), p.get("id"));
        if (TextUtils.isEmpty(v)) return null;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean handle(Context context, Object params) {
        String raw = params == null ? null : String.valueOf(params);
        Long resourceId = parseResourceId(raw);
        // Signs parse, so "id=-3" becomes -3 and is rejected here without opening anything.
        if (resourceId == null || resourceId <= 0) {
            return false;
        }
        Navigator.openPowerGenerationDetail(context, resourceId);
        return true;
    }
}
