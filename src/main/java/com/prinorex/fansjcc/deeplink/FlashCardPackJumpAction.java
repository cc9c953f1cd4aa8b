/*
 * Turns flash card pack deep-link params into a launch of FlashCardGiveawayReceiveActivity. handle
 * turns the params into text, and parseParams reads that text either as JSON mapped onto
 * FlashCardPackDetailParams or as an ampersand-separated query string. firstNonEmpty then picks
 * the pack number and the user id from the candidates. A logged-out user gets the login page
 * instead of the pack page.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.viewcode.FlashCardPackDetailParams;
import com.prinorex.fansjcc.flashcard.FlashCardGiveawayReceiveActivity;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 闪卡领取包页跳转（deeplink）。
 * <p>
 * 封装了参数解析与领取页启动逻辑；未登录时先打开登录页。
 */
public class FlashCardPackJumpAction implements JumpAction<Object> {

    @Override
    public boolean handle(Context context, Object params) {
        try {
            // Non-String params go through String.valueOf; null or empty text means there is
            // nothing to open, so the link is reported as unhandled.
            String json = params == null ? null : String.valueOf(params);
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            PackParams pp = parseParams(json);
            // bagNo wins over packId; after JSON parsing both hold the same id value.
            String bagNo = firstNonEmpty(pp.bagNo, pp.packId);
            if (TextUtils.isEmpty(bagNo)) {
                return false;
            }

            // A missing pack number returns false even for a logged-out user. When logged out,
            // only the login page opens, yet true is returned so the link counts as handled.
            if (!LoginManager.getInstance().isLoggedIn()) {
                Navigator.openLogin(context);
                return true;
            }
            // Order is userId, then userld, then the current user's id; the result is null if none
            // is set.
            String userId = firstNonEmpty(pp.userId, pp.userIdAlt,
                    LoginManager.getInstance().getCurrentUser() != null ? LoginManager.getInstance().getCurrentUser().getUserId() : null);

            LogUtils2.debug("MallFlashCardPackPath", "jump params=" + json + ", bagNo=" + bagNo + ", userId=" + userId);
            FlashCardGiveawayReceiveActivity.launch(context, bagNo, userId, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final String firstNonEmpty(String... values) {
        if (values == null) {
            return null;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Never returns null. Trimmed text starting with { is tried as JSON first; if Gson throws, the
     * same text goes through query parsing instead.
     */
    public final PackParams parseParams(String json) {
        PackParams p = new PackParams();
        if (TextUtils.isEmpty(json)) {
            return p;
        }
        String trimmed = json.trim();
        if (trimmed.startsWith("{")) {
            try {
                Gson gson = new Gson();
                FlashCardPackDetailParams pack = gson.fromJson(trimmed, FlashCardPackDetailParams.class);
                if (pack != null) {
                    p.packId = pack.id;
                    p.bagNo = pack.id;
                    p.userId = pack.userId;
                    p.userIdAlt = pack.userld;
                }
                return p;
            } catch (Exception e) {
                // fallback to query-string parsing
            }
        }
        // Example: "bagNo=B12&userId=&id=7" gives bagNo B12 and packId 7, while userId stays null
        // because its value is empty.
        Map<String, String> kv = parseQueryString(trimmed);
        p.bagNo = kv.get("bagNo");
        p.packId = kv.get("id");
        p.userId = kv.get("userId");
        p.userIdAlt = kv.get("userld");
        return p;
    }

    private Map<String, String> parseQueryString(String s) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(s)) {
            return map;
        }
        for (String pair : s.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Skips pairs with no =, an empty key (eq 0) or nothing after =; a repeated key keeps
            // its last value.
            if (eq <= 0 || eq >= pair.length() - 1) {
                continue;
            }
            String k = urlDecode(pair.substring(0, eq));
            String v = urlDecode(pair.substring(eq + 1));
            if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) {
                continue;
            }
            map.put(k, v);
        }
        return map;
    }

    private String urlDecode(String s) {
        if (TextUtils.isEmpty(s)) return s;
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public static class PackParams {
        public String bagNo;
        public String packId;
        public String userId;
        public String userIdAlt;
    }
}
