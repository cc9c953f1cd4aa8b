/*
 * Extracts a group id from jump params and opens the gathering detail screen for it through
 * Navigator, passing an empty string as the third argument. For JSON input, parseGroupParams
 * prefers groupId, falls back to fansGroupId and stores the winner under the groupId key. Other
 * input goes through parseQueryParams, where only a literal groupId key counts. handle returns
 * false when no group id results.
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

public class GroupJumpHandler implements JumpAction<Object> {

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

    private static String getJsonString(JsonObject json, String key) {
        if (json.has(key) && !json.get(key).isJsonNull()) {
            // getAsString turns a number into its text; an object value throws, and the catch in
            // parseGroupParams then leaves the map empty.
            return json.get(key).getAsString();
        }
        return null;
    }

    /**
     * Never returns null: callers get a mutable map that is empty when nothing usable is found.
     */
    public static Map<String, String> parseGroupParams(String paramsJson) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(paramsJson)) {
            return params;
        }
        String trim = paramsJson.trim();
        if (trim.startsWith("{")) {
            try {
                JsonObject json = new Gson().fromJson(trim, JsonObject.class);
                if (json != null) {
                    String groupId = getJsonString(json, "groupId");
                    if (TextUtils.isEmpty(groupId)) {
                        groupId = getJsonString(json, "fansGroupId");
                    }
                    if (!TextUtils.isEmpty(groupId)) {
                        params.put("groupId", groupId);
                    }
                }
            } catch (Exception ignored) {
            }
            return params;
        }
        // Query input returns every decoded pair, so a fansGroupId key here is not mapped onto
        // groupId and handle ignores it.
        return parseQueryParams(trim);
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
            // Drops pairs with no key or no value, as in "=5", "a=" or "a", where idx is 0, the
            // last index or -1.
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
        Map<String, String> parsed = parseGroupParams(paramsText);
        String groupId = parsed.get("groupId");
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        Navigator.openStarLightGatheringDetail(context, groupId, "");
        return true;
    }
}
