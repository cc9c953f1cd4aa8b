/*
 * Opens a private chat from push or deep-link data given as a Map, a JSON object string or a query
 * string. handle reads the peer id, nickname and avatar through getFirstParam. For strings,
 * getFirstParam tries getJsonString first and falls back to getQueryValue. When pushClick is "1",
 * handle returns true even without a peer id. On the other path, a missing peer id makes it return
 * false.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.prinorex.fansjcc.chat.PrivateChatLauncher;
import com.prinorex.fansjcc.privateimpush.PrivateImChatPush;
import com.prinorex.fansjcc.session.Navigator;

import java.util.Map;

/**
 * 跳转私聊：pushClick=1 时按推送点击处理，处理不了则调用 Navigator.openLogin；
 * 否则按 peerUserId / userId 打开聊天。
 */
public class PushJumpHandler implements JumpAction<Object> {

    /**
     * Keys are tried in the order given and the first usable value wins, so earlier keys take
     * priority over later ones.
     */
    @Nullable
    public static String getFirstParam(Object params, String... keys) {
        if (params == null || keys == null) {
            return null;
        }
        if (params instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) params;
            for (String key : keys) {
                Object value = map.get(key);
                if (value != null) {
                    String text = String.valueOf(value).trim();
                    // Map values are stringified, and blank text or the literal "null" in any
                    // letter case counts as absent.
                    if (!text.isEmpty() && !"null".equalsIgnoreCase(text)) {
                        return text;
                    }
                }
            }
            return null;
        }
        if (!(params instanceof String)) {
            return null;
        }
        String raw = ((String) params).trim();
        if (raw.isEmpty()) {
            return null;
        }
        // A brace-prefixed string that is not a JSON object, or that lacks every key, still falls
        // through to the query scan below.
        if (raw.startsWith("{")) {
            try {
                JsonObject json = JsonParser.parseString(raw).getAsJsonObject();
                for (String key : keys) {
                    String value = getJsonString(json, key);
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Each key makes its own pass over the string, so with keys a and b, "b=2&a=1" returns "1"
        // because a is tried first.
        for (String key : keys) {
            String value = getQueryValue(raw, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    @Nullable
    public static String getJsonString(JsonObject json, String key) {
        if (json == null || !json.has(key) || json.get(key).isJsonNull()) {
            return null;
        }
        JsonElement element = json.get(key);
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isString() || primitive.isNumber() || primitive.isBoolean()) {
                String value = primitive.getAsString();
                return TextUtils.isEmpty(value) ? null : value;
            }
            return null;
        }
        // Objects and arrays give null here, unlike JumpParamParser.getJsonPrimitiveText, which
        // returns their JSON text.
        return null;
    }

    @Nullable
    public static String getQueryValue(String raw, String key) {
        if (TextUtils.isEmpty(raw) || TextUtils.isEmpty(key)) {
            return null;
        }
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
            // Matching follows JumpParamParser.getQueryValue: the first pair whose trimmed,
            // Uri-decoded key matches decides, and an empty value there gives null.
            String k = Uri.decode(part.substring(0, pos).trim());
            if (!key.equals(k)) {
                continue;
            }
            String v = pos < part.length() - 1 ? Uri.decode(part.substring(pos + 1).trim()) : "";
            return TextUtils.isEmpty(v) ? null : v;
        }
        return null;
    }

    @Override
    public boolean handle(Context context, Object data) {
        String peerUserId = getFirstParam(data, "peerUserId", "userId");
        String nickname = getFirstParam(data, "title", "peerName", "nickname");
        String avatarUrl = getFirstParam(data, "avatar", "peerAvatar", "senderAvatar");
        // pushClick goes through the same lookup, so a JSON number 1 also matches because
        // getAsString yields "1"; a value of 1.0 would not.
        if ("1".equals(getFirstParam(data, "pushClick"))) {
            if (PrivateImChatPush.handlePushOpen(context, peerUserId, nickname, avatarUrl)) {
                return true;
            }
            // When handlePushOpen returns false, the login screen opens and the jump is still
            // counted as handled.
            Navigator.openLogin(context);
            return true;
        }
        // Outside the push path a peer id is required, while the nickname and avatar may stay
        // null.
        if (TextUtils.isEmpty(peerUserId)) {
            return false;
        }
        PrivateChatLauncher.startChatWithUserId(context, peerUserId, nickname, avatarUrl);
        return true;
    }
}
