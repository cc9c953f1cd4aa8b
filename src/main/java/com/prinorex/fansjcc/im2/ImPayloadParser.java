/*
 * Converts between custom IM message elements and post or fans-group payload objects. The payload
 * type comes from the custom element's data bytes and the JSON body from its extension bytes, both
 * decoded as UTF-8. Parsing returns null instead of throwing on a missing element, a wrong type or
 * bad JSON, and the to*Json methods write the same keys back, skipping empty strings and null
 * numbers.
 */
package com.prinorex.fansjcc.im2;

import android.text.TextUtils;

import com.prinorex.im.model.IMFansGroupCustomPayload;
import com.prinorex.im.model.IMPostCustomPayload;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 自定义JSON解析辅助类
 */
 public final class ImPayloadParser {
    /**
     * Returns the first key whose value is present, non-null and, after String.valueOf and trim,
     * neither empty nor the text null in any case; numbers come back as text, e.g. 42 gives "42".
     * Returns null when no key qualifies.
     */
    public static String getFirstString(JSONObject o, String... key) {
        if (o == null || key == null) {
            return null;
        }
        for (String k : key) {
            if (!o.has(k) || o.isNull(k)) {
                continue;
            }
            Object v = o.opt(k);
            if (v == null) {
                continue;
            }
            String s = String.valueOf(v).trim();
            if (!TextUtils.isEmpty(s) && !"null".equalsIgnoreCase(s)) {
                return s;
            }
        }
        return null;
    }

    /**
     * 解析 JSON 对象。JSON 格式错误或非对象时返回 null（不抛异常）。
     */
    public static JSONObject parseJsonObject(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            // Any top-level value other than an object, such as an array or a number, yields null.
            Object v = new JSONTokener(raw.trim()).nextValue();
            return v instanceof JSONObject ? (JSONObject) v : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static IMFansGroupCustomPayload parseFansGroupPayload(V2TIMMessage msg) {
        return buildFansGroupPayload(getPayloadType(msg), getCustomExtension(msg));
    }

    /**
     * Returns null unless the type is group and the extension parses as a JSON object; absent
     * string keys become null and absent numbers stay unset.
     */
    public static IMFansGroupCustomPayload buildFansGroupPayload(String type, String rawExt) {
        if (!"group".equals(type)) {
            return null;
        }
        JSONObject o = parseJsonObject(rawExt);
        if (o == null) {
            return null;
        }

        IMFansGroupCustomPayload p = new IMFansGroupCustomPayload();
        p.type = "group";
        p.celebrityName = getFirstString(o, "actorName");
        p.celebrityId = getFirstString(o, "celebrityId");
        p.slogan = getFirstString(o, "intro");
        p.name = getFirstString(o, "name");

        // Numbers are set only when the key is present and non-null; optInt then yields 0 for a
        // value that is not numeric.
        if (o.has("level") && !o.isNull("level")) {
            p.level = o.optInt("level");
        }
        p.avatar = getFirstString(o, "logo");

        if (o.has("currentMember") && !o.isNull("currentMember")) {
            p.currentMember = o.optInt("currentMember");
        }
        if (o.has("maxMember") && !o.isNull("maxMember")) {
            p.maxMember = o.optInt("maxMember");
        }
        if (o.has("groupId") && !o.isNull("groupId")) {
            p.groupId = String.valueOf(o.opt("groupId"));
        }

        // memberCount reads current/max, e.g. 35 and 100 give "35/100", and stays unset unless
        // both counts are present.
        if (p.currentMember != null && p.maxMember != null) {
            p.memberCount = p.currentMember + "/" + p.maxMember;
        }
        return p;
    }

    public static IMPostCustomPayload parsePostPayload(V2TIMMessage msg) {
        return buildPostPayload(getPayloadType(msg), getCustomExtension(msg));
    }

    /**
     * Reads id, intro, name and logo into postId, content, authorName and coverUrl after the same
     * type and JSON checks as the group builder.
     */
    public static IMPostCustomPayload buildPostPayload(String type, String rawExt) {
        if (!"post".equals(type)) {
            return null;
        }
        JSONObject o = parseJsonObject(rawExt);
        if (o == null) {
            return null;
        }

        IMPostCustomPayload p = new IMPostCustomPayload();
        p.type = "post";
        p.postId = getFirstString(o, "id");

        p.content = getFirstString(o, "intro");
        p.authorName = getFirstString(o, "name");
        p.coverUrl = getFirstString(o, "logo");
        return p;
    }

    public static void putIfNotEmpty(JSONObject o, String key, String val) throws Exception {
        if (!TextUtils.isEmpty(val)) {
            o.put(key, val);
        }
    }

    /**
     * Returns null for non-custom messages and for missing or empty data, never an empty string.
     */
    public static String getCustomData(V2TIMMessage msg) {
        // 2：自定义消息
        if (msg == null || msg.getElemType() != 2) {
            return null;
        }
        V2TIMCustomElem e = msg.getCustomElem();
        if (e == null || e.getData() == null || e.getData().length == 0) {
            return null;
        }
        return new String(e.getData(), StandardCharsets.UTF_8);
    }

    public static String getCustomExtension(V2TIMMessage msg) {
        if (msg == null || msg.getElemType() != 2) {
            return null;
        }
        V2TIMCustomElem e = msg.getCustomElem();
        if (e == null || e.getExtension() == null || e.getExtension().length == 0) {
            return null;
        }
        return new String(e.getExtension(), StandardCharsets.UTF_8);
    }

    /**
     * Returns null on a null payload or any JSON error; the slogan is trimmed and cut to 200
     * characters.
     */
    public static String toFansGroupJson(IMFansGroupCustomPayload p) {
        if (p == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject();
            putIfNotEmpty(o, "actorName", p.celebrityName);
            putIfNotEmpty(o, "celebrityId", p.celebrityId);
            putIfNotEmpty(o, "intro", truncate(p.slogan, 200));
            putIfNotEmpty(o, "name", p.name);
            if (p.level != null) {
                o.put("level", p.level);
            }
            putIfNotEmpty(o, "logo", p.avatar);
            if (p.currentMember != null) {
                o.put("currentMember", p.currentMember);
            }
            if (p.maxMember != null) {
                o.put("maxMember", p.maxMember);
            }
            if (!TextUtils.isEmpty(p.groupId)) {
                // A numeric groupId is written as a JSON number, e.g. " 42 " becomes 42; text that
                // does not parse, including values beyond int range, is written as the original
                // string.
                try {
                    o.put("groupId", Integer.parseInt(p.groupId.trim()));
                } catch (NumberFormatException ignore) {
                    o.put("groupId", p.groupId);
                }
            }
            return o.toString();
        } catch (Exception ignore) {
            return null;
        }
    }

    public static String toPostJson(IMPostCustomPayload p) {
        if (p == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject();
            putIfNotEmpty(o, "id", p.postId);
            // Content takes priority; the title fallback is first cut to 200, then whichever is
            // chosen is trimmed again and capped at 500.
            String intro = !TextUtils.isEmpty(p.content) ? p.content : truncate(p.title, 200);
            putIfNotEmpty(o, "intro", truncate(intro, 500));
            putIfNotEmpty(o, "name", p.authorName);
            putIfNotEmpty(o, "logo", p.coverUrl);
            return o.toString();
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Trims before measuring, so max applies to the trimmed text: "  abc  " with max 2 gives "ab";
     * null passes through.
     */
    public static String truncate(String s, int max) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        return s.length() <= max ? s : s.substring(0, max);
    }

    public static String getPayloadType(V2TIMMessage msg) {
        return normalizeType(getCustomData(msg));
    }

    /**
     * Accepts only the exact strings post and group after trimming; anything else, including other
     * letter case, maps to null, which makes both build methods return null.
     */
    public static String normalizeType(String t) {
        if (TextUtils.isEmpty(t)) {
            return null;
        }
        t = t.trim();
        if ("post".equals(t)) {
            return "post";
        }
        if ("group".equals(t) || "group".equals(t)) {
            return "group";
        }
        return null;
    }
}
