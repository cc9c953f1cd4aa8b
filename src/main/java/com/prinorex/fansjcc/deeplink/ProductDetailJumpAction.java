/*
 * Reads a product id from deep-link params and opens FlashCardDetailActivity only for a positive
 * id. parseProductId reads JSON first as a plain JsonObject and then as FlashCardPoolDetailParams,
 * and reads other text as an ampersand-separated query string. handle treats null, zero and
 * negative results as unhandled and turns any exception into false.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams;
import com.prinorex.fansjcc.flashcard.FlashCardDetailActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情跳转：解析 productId（兼容 id），为正数时打开 {@link FlashCardDetailActivity}，否则不跳转。
 */
public class ProductDetailJumpAction implements JumpAction<Object> {

    private static String urlDecode(String s) {
        if (TextUtils.isEmpty(s)) return s;
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * If a is empty, b is returned even when b is empty or null too.
     */
    public static String firstNonEmptyOf2(String a, String b) {
        if (!TextUtils.isEmpty(a)) return a;
        return b;
    }

    /**
     * 解析 productId（兼容 productId、id）；无法解析时返回 null。
     * JSON 先读取 productId / id，读取失败时再按 {@link FlashCardPoolDetailParams} 解析。
     */
    public static Long parseProductId(String rawParams) {
        if (TextUtils.isEmpty(rawParams)) return null;
        String trimmed = rawParams.trim();
        if (trimmed.startsWith("{")) {
            try {
                Gson gson = new Gson();
                JsonObject jsonObj = gson.fromJson(trimmed, JsonObject.class);
                if (jsonObj != null) {
                    // A productId that is present but not numeric throws here, which skips the id
                    // key and goes on to the pool parse below.
                    if (jsonObj.has("productId") && !jsonObj.get("productId").isJsonNull()) {
                        return jsonObj.get("productId").getAsLong();
                    }
                    if (jsonObj.has("id") && !jsonObj.get("id").isJsonNull()) {
                        return jsonObj.get("id").getAsLong();
                    }
                }
            } catch (Exception e) {
                // 继续尝试 Flash Card Pool JSON 结构
            }
            // Reached when neither key had a non-null value or the first read threw; JSON that
            // Gson cannot map gives null.
            try {
                FlashCardPoolDetailParams pool = new Gson().fromJson(trimmed, FlashCardPoolDetailParams.class);
                return pool != null ? pool.getProductId() : null;
            } catch (Exception e) {
                return null;
            }
        }
        Map<String, String> p = parseQueryString(trimmed);
        // Example: "productId=0&id=5" picks "0" because it is non-empty, so the result is 0 and
        // handle returns false without looking at id.
        String v = firstNonEmptyOf2(p.get("productId"), p.get("id"));
        if (TextUtils.isEmpty(v)) return null;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return null;
        }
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

    @Override
    public boolean handle(Context context, Object params) {
        try {
            String raw = params == null ? null : String.valueOf(params);
            Long productId = parseProductId(raw);
            if (productId == null || productId <= 0) {
                return false;
            }
            FlashCardDetailActivity.launch(context, productId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
