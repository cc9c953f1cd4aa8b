/*
 * Shared static lookups that read one named field from string jump params, plus a helper that
 * renames userId to celebrityId in JSON text. getParamValue is the entry point behind the
 * getActorId, getCelebrityId and getUserId shortcuts. It asks getJsonValue, which wraps
 * getJsonPrimitiveText, and falls back to getQueryValue when that gives nothing. Params that are
 * not a String always give null.
 */
package com.prinorex.fansjcc.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * 从 JSON 或 query 字符串入参中读取字段：先按 JSON 取值，取不到再按 query 取值。
 */
public final class JumpParamParser {

    public static String getActorId(Object params) {
        return getParamValue(params, "actorId");
    }

    public static String getCelebrityId(Object params) {
        return getParamValue(params, "celebrityId");
    }

    public static String getUserId(Object params) {
        return getParamValue(params, "userId");
    }

    /**
     * 把 JSON 里的 userId 改名为 celebrityId；已有 celebrityId 或解析失败时原样返回。
     */
    public static String renameUserIdToCelebrityId(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return raw;
        }
        String trimmed = raw.trim();
        try {
            // Non-object input such as an array or a bare word makes getAsJsonObject throw, and
            // the catch returns the raw text.
            JsonObject json = JsonParser.parseString(trimmed).getAsJsonObject();
            if (!json.has("userId") || json.get("userId").isJsonNull()) {
                return raw;
            }
            if (json.has("celebrityId") && !json.get("celebrityId").isJsonNull()) {
                return raw;
            }
            json.add("celebrityId", json.get("userId"));
            json.remove("userId");
            // Example: {"a":1,"userId":5} becomes {"a":1,"celebrityId":5}; the renamed key moves
            // to the end, and the original spacing is not kept.
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return raw;
    }

    public static String getParamValue(Object params, String key) {
        // Only String params are read; a Map or any other object gives null even when it holds the
        // key.
        if (params == null || !(params instanceof String) || TextUtils.isEmpty(key)) {
            return null;
        }
        String raw = ((String) params).trim();
        if (raw.isEmpty()) {
            return null;
        }
        String fromJson = getJsonValue(raw, key);
        if (!TextUtils.isEmpty(fromJson)) {
            return fromJson;
        }
        // JSON that lacks the key, or holds an empty value for it, still falls through to a query
        // scan of the same text.
        return getQueryValue(raw, key);
    }

    public static String getJsonValue(String raw, String key) {
        if (!raw.startsWith("{")) {
            return null;
        }
        try {
            JsonObject json = JsonParser.parseString(raw).getAsJsonObject();
            return getJsonPrimitiveText(json, key);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String getQueryValue(String raw, String key) {
        if (TextUtils.isEmpty(raw) || TextUtils.isEmpty(key)) {
            return null;
        }
        // A leading '?' is dropped so that a query copied from a URL still matches on its first
        // key.
        String query = raw.startsWith("?") ? raw.substring(1) : raw;
        String[] parts = query.split("&");
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            int pos = part.indexOf('=');
            if (pos <= 0) {
                continue;
            }

            // Keys are trimmed and then decoded with Uri.decode, which leaves '+' as it is, unlike
            // URLDecoder in the handlers.
            String k = Uri.decode(part.substring(0, pos).trim());
            if (!key.equals(k)) {
                continue;
            }

            // The first pair whose key matches decides: for key a, "a=1&a=" gives "1", while
            // "a=&a=2" gives null without looking at later pairs.
            String v = pos < part.length() - 1 ? Uri.decode(part.substring(pos + 1).trim()) : "";
            return TextUtils.isEmpty(v) ? null : v;
        }
        return null;
    }

    public static String getJsonPrimitiveText(JsonObject json, String key) {
        if (json == null || !json.has(key) || json.get(key).isJsonNull()) {
            return null;
        }
        JsonElement element = json.get(key);
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isString() || primitive.isNumber() || primitive.isBoolean()) {
                return primitive.getAsString();
            }
        }
        // Objects and arrays come back as JSON text; for example, {"k":[1,2]} gives "[1,2]".
        String text = element.toString();
        return TextUtils.isEmpty(text) ? null : text;
    }
}
