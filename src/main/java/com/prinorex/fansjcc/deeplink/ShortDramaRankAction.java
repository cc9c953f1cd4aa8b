/*
 * Reads a playlet id from deep-link params and opens ShortDraRecommendRankActivity with it in the
 * playletId extra. parsePlayletId takes the first non-empty value among playletId, dramaId and id.
 * It reads that value as a string from a JSON object or from an ampersand-separated query string,
 * then parses it as a long. handle ignores null, zero and negative ids.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.jump.WrapIntent;
import com.prinorex.fansjcc.short_drama.ShortDraRecommendRankActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 深链参数为 Map/JSON，须解析 playletId 后再启动 {@link ShortDraRecommendRankActivity}。
 */
public class ShortDramaRankAction implements JumpAction<Object> {

    public static String urlDecode(String s) {
        if (TextUtils.isEmpty(s)) return s;
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public static String firstNonEmptyOf3(String a, String b, String c) {
        if (!TextUtils.isEmpty(a)) return a;
        if (!TextUtils.isEmpty(b)) return b;
        return c;
    }

    /**
     * Returns the value as text for a present, non-null key, so a number such as 42 becomes "42".
     * An object or array makes getAsString throw, and parsePlayletId turns that into null.
     */
    public static String getJsonString(JsonObject o, String key) {
        if (o.has(key) && !o.get(key).isJsonNull()) {
            return o.get(key).getAsString();
        }
        return null;
    }

    /**
     * 仅读取 playletId / dramaId / id。
     */
    public static Long parsePlayletId(String rawParams) {
        if (TextUtils.isEmpty(rawParams)) return null;
        String paramStr = rawParams.trim();
        if (paramStr.startsWith("{")) {
            try {
                Gson gson = new Gson();
                JsonObject jsonObj = gson.fromJson(paramStr, JsonObject.class);
                if (jsonObj == null) return null;
                // Every candidate is compared as a string first, so an empty playletId string
                // falls through to dramaId.
                String id = firstNonEmptyOf3(
                        getJsonString(jsonObj, "playletId"),
                        getJsonString(jsonObj, "dramaId"),
                        getJsonString(jsonObj, "id"));
                if (TextUtils.isEmpty(id)) return null;
                // A value such as 4.5 or "abc" makes parseLong throw, and the whole parse returns
                // null without trying the later keys.
                return Long.parseLong(id);
            } catch (Exception e) {
                return null;
            }
        }
        Map<String, String> p = parseQueryString(paramStr);
        String id = firstNonEmptyOf3(p.get("playletId"), p.get("dramaId"), p.get("id"));
        if (TextUtils.isEmpty(id)) return null;
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Map<String, String> parseQueryString(String s) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(s)) return map;
        for (String pair : s.split("&")) {
            if (TextUtils.isEmpty(pair)) continue;
            int eq = pair.indexOf('=');
            // Skips pairs with no =, an empty key (eq 0) or nothing after =; a repeated key keeps
            // its last value.
            if (eq <= 0 || eq >= pair.length() - 1) continue;
            String k = urlDecode(pair.substring(0, eq));
            String v = urlDecode(pair.substring(eq + 1));
            if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) continue;
            map.put(k, v);
        }
        return map;
    }

    @Override
    public boolean handle(Context context, Object params) {
        String raw = params == null ? null : String.valueOf(params);
        Long pid = parsePlayletId(raw);
        if (pid == null || pid <= 0) {
            return false;
        }
        Intent intent = WrapIntent.create(context, ShortDraRecommendRankActivity.class);
        intent.putExtra("playletId", pid);
        context.startActivity(intent);
        return true;
    }
}
