/*
 * Extracts an invite key and an optional target URL from clipboard or shared text and wraps them
 * in a ReferralRecallClipboardData with a cache key. parseText normalizes the text, then tries
 * three sources in order: the first http(s) link, read through parseLink; an "邀请码：" code; and any
 * key= parameter anywhere in the text. Text that yields no key gives null. parseLink, parseQuery
 * and decodeQuietly read parameters from the URL's query and from a "?" inside its fragment.
 */
package com.prinorex.fansjcc.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.ReferralRecallClipboardData;
import com.prinorex.fansjcc.toast.ClipboardUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从剪贴板识别并实例化邀请召回弹窗数据。
 * <p>
 * 识别规则（按优先级）：
 * <ol>
 *   <li>先从文本中用正则抓取第一个 http(s) URL；</li>
 *   <li>支持形如 {@code https://host/invitenew?key=<邀请码>&targetUrl=<URL转义>} 的链接，从中取出邀请码与目标 URL；</li>
 *   <li>对不带 {@code key} 的其他形式，则扫描文本中是否包含"邀请码："或 URL 里的 {@code key} 参数。</li>
 * </ol>
 */
public final class ReferralClipboardParser {

    /**
     * 解析结果。
     *
     * @param key       邀请码
     * @param targetUrl 目标 URL（来自 targetUrl 或 url 参数，缺失时为 null）
     */
    public static final class ParsedReferral {
        public final String key;
        @Nullable
        public final String targetUrl;

        public ParsedReferral(@NonNull String key, @Nullable String targetUrl) {
            this.key = key;
            this.targetUrl = targetUrl;
        }
    }

    /** 匹配纯文本里的第一个 http(s) URL，直到空白或常见中文分隔符/结束符为止。 */
    public static final Pattern URL_PATTERN = Pattern.compile(
            "https?://[^\\s；，。<>\"'\\]\\)下载]+", Pattern.CASE_INSENSITIVE);

    /** 从文本中提取「邀请码：xxx」形式的邀请码。 */
    public static final Pattern INVITE_CODE_PATTERN = Pattern.compile("邀请码[：:]([A-Za-z0-9+/=]+)");

    /** 从 URL 查询参数中提取 key 值（作为兜底）。 */
    public static final Pattern KEY_PARAM_PATTERN = Pattern.compile("[?&]key=([A-Za-z0-9+/=]+)");

    /**
     * 读取剪贴板并解析邀请召回数据。
     *
     * @return 解析成功返回 {@link ReferralRecallClipboardData}，否则返回 null
     */
    @Nullable
    public static ReferralRecallClipboardData parseClipboard(@Nullable Context context) {
        String text = ClipboardUtils.getClipboardText(context);
        return parseText(context, text);
    }

    /**
     * 从指定文本中识别邀请数据（供剪贴板与分享链接复用）。
     */
    @Nullable
    public static ReferralRecallClipboardData parseText(@Nullable Context context, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        String raw = ClipboardUtils.normalizeText(text);
        if (TextUtils.isEmpty(raw) || !ClipboardUtils.isParsableText(raw)) {
            return null;
        }
        String key = null;
        String targetUrl = null;
        Matcher urlMatcher = URL_PATTERN.matcher(raw);
        if (urlMatcher.find()) {
            String link = urlMatcher.group();
            // The pattern stops at spaces and several Chinese separators but can still keep a
            // trailing ASCII period or comma, which is stripped before parsing.
            link = trimTrailingPunctuation(link);
            ParsedReferral parsed = parseLink(link);
            if (parsed != null) {
                key = parsed.key;
                targetUrl = parsed.targetUrl;
            }
        }
        // The fallbacks run only when the link gave no key, so a key from the link wins over a
        // code in the surrounding text.
        if (TextUtils.isEmpty(key)) {
            Matcher codeMatcher = INVITE_CODE_PATTERN.matcher(raw);
            if (codeMatcher.find()) {
                key = codeMatcher.group(1);
            }
        }
        if (TextUtils.isEmpty(key)) {
            Matcher keyMatcher = KEY_PARAM_PATTERN.matcher(raw);
            if (keyMatcher.find()) {
                key = keyMatcher.group(1);
            }
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The data object receives an empty string rather than null when no target URL was found.
        String safeTarget = TextUtils.isEmpty(targetUrl) ? "" : targetUrl;
        String cacheKey = buildCacheKey(key, raw);
        return new ReferralRecallClipboardData(key, safeTarget, cacheKey);
    }

    @NonNull
    public static String buildCacheKey(@NonNull String key, @NonNull String rawText) {
        // Hashing the whole normalized text means the same key pasted in different text yields a
        // different cache key.
        return key + "_" + Integer.toHexString(rawText.hashCode());
    }

    /** 从形如 {@code https://host/invitenew?key=xxx&targetUrl=<转义>} 的链接中提取 key 与 targetUrl（支持 fragment 与查询串）。 */
    @Nullable
    public static ParsedReferral parseLink(String url) {
        try {
            Uri uri = Uri.parse(url);
            String fragment = uri.getFragment();
            String key = null;
            String targetUrl = null;
            if (!TextUtils.isEmpty(fragment)) {
                int q = fragment.indexOf('?');
                // Requires at least one character after '?'; a fragment that ends in '?' is
                // skipped.
                if (q >= 0 && q + 1 < fragment.length()) {
                    Map<String, String> fragmentParams = parseQuery(fragment.substring(q + 1));
                    key = firstNonEmpty(fragmentParams.get("key"));
                    // parseQuery has already decoded the value once, so this second decode turns a
                    // target URL escaped twice into plain text.
                    targetUrl = decodeQuietly(firstNonEmpty(fragmentParams.get("targetUrl"), fragmentParams.get("url")));
                }
            }
            // Query values fill only what the fragment left empty, so fragment parameters take
            // precedence.
            Map<String, String> queryParams = parseQuery(uri.getEncodedQuery());
            if (TextUtils.isEmpty(key)) {
                key = firstNonEmpty(queryParams.get("key"));
            }
            if (TextUtils.isEmpty(targetUrl)) {
                targetUrl = decodeQuietly(firstNonEmpty(queryParams.get("targetUrl"), queryParams.get("url")));
            }
            if (!TextUtils.isEmpty(targetUrl)) {
                Uri targetUri = Uri.parse(targetUrl);
                if (TextUtils.isEmpty(key)) {
                    // Last resort: a key carried in the target URL's own query string.
                    key = targetUri.getQueryParameter("key");
                }
            }
            if (!TextUtils.isEmpty(key)) {
                return new ParsedReferral(key, TextUtils.isEmpty(targetUrl) ? null : targetUrl);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** 解析形如 a=1&b=2 的查询串为 map；键和值已 URL 解码。 */
    public static Map<String, String> parseQuery(@Nullable String query) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Skips pairs with an empty name or value, such as "=x", "k=" or a bare "k"; a later
            // duplicate name overwrites an earlier one.
            if (eq > 0 && eq < pair.length() - 1) {
                // Turning '+' into %2B keeps it a literal plus after decoding, so key=ab+c= yields
                // ab+c= rather than "ab c=".
                String k = decodeQuietly(pair.substring(0, eq).replace("+", "%2B"));
                String v = decodeQuietly(pair.substring(eq + 1).replace("+", "%2B"));
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    map.put(k, v);
                }
            }
        }
        return map;
    }

    /** 返回第一个非空项。 */
    @Nullable
    public static String firstNonEmpty(String... values) {
        // Only a null array reaches this check; null and empty elements are skipped below.
        if (values == null) {
            return null;
        }
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return null;
    }

    @Nullable
    public static String decodeQuietly(@Nullable String value) {
        // Null and empty inputs come back unchanged; malformed escapes such as a lone '%' make
        // decode throw, and the input is then returned as is.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception ignored) {
            return value;
        }
    }

    /** 去掉 URL 结尾可能粘连的标点（如分享文案末尾的句号）。 */
    public static String trimTrailingPunctuation(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int end = url.length();
        while (end > 0) {
            char c = url.charAt(end - 1);
            if (c == '.' || c == ',' || c == ';' || c == '；' || c == ')' || c == ']') {
                end--;
            } else {
                break;
            }
        }
        return url.substring(0, end);
    }
}
