/*
 * Pulls a target URL and a share token out of share links and query strings by scanning the
 * strings directly. extractTargetUrl tries a direct http(s) URL first, then a raw targetUrl or url
 * parameter, then a parsed query. A raw parameter runs to the end of the string once toast
 * parameters and a trailing shareToken are stripped, so a target URL keeps its own '&' parts.
 * extractShareToken and stripTrailingShareToken use the same rule to decide when a final
 * shareToken belongs to the outer link.
 */
package com.prinorex.fansjcc.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class ShareUrlUtils {
    public static final String[] TOAST_PARAM_NAMES = {"bindToastType", "bindToastMsg"};
    public static final String[] URL_PARAM_NAMES = {"targetUrl", "url"};

    @Nullable
    public static String decodeUrl(@Nullable String value) {
        if (isBlank(value)) {
            return value;
        }
        String current = value;
        for (int i = 0; i < 3; i++) {
            try {
                String decoded = URLDecoder.decode(current, "UTF-8");
                if (decoded.equals(current)) {
                    return decoded;
                }
                current = decoded;
            } catch (Exception e) {
                return value;
            }
        }
        return current;
    }

    @Nullable
    public static String extractParam(@NonNull String query, @NonNull String name) {
        String key = name + "=";
        if (query.startsWith(key)) {
            return sanitizeParamValue(query.substring(key.length()));
        }
        String marker = "&" + key;
        int index = query.indexOf(marker);
        if (index >= 0) {
            return sanitizeParamValue(query.substring(index + marker.length()));
        }
        return null;
    }

    @Nullable
    public static String extractTargetUrl(@Nullable String value) {
        if (isBlank(value)) {
            return null;
        }
        String candidate = value.trim();
        if (candidate.startsWith("http://") || candidate.startsWith("https://")) {
            return decodeUrl(candidate);
        }
        for (String name : URL_PARAM_NAMES) {
            String param = extractParam(candidate, name);
            if (!isBlank(param)) {
                return decodeUrl(param);
            }
        }
        Map<String, String> queryParams = parseQuery(candidate);
        String targetUrl = firstNonEmpty(queryParams.get("targetUrl"), queryParams.get("url"));
        return !isBlank(targetUrl) ? decodeUrl(targetUrl) : null;
    }

    @Nullable
    public static String extractShareToken(@Nullable String value) {
        if (isBlank(value)) {
            return null;
        }
        String marker = "&shareToken=";
        int markerStart = value.lastIndexOf(marker);
        if (markerStart < 0) {
            return null;
        }
        int tokenStart = markerStart + marker.length();
        if (value.indexOf('&', tokenStart) >= 0) {
            return null;
        }
        String basePart = value.substring(0, markerStart);
        if (basePart.indexOf('?') >= 0 && !containsShareToken(basePart)) {
            return null;
        }
        String token = decodeUrl(value.substring(tokenStart));
        return !isBlank(token) ? token : null;
    }

    @Nullable
    public static String firstNonEmpty(@Nullable String first, @Nullable String second) {
        return !isBlank(first) ? first : second;
    }

    /**
     * Only null or zero length counts as blank; whitespace does not.
     */
    public static boolean isBlank(@Nullable String value) {
        return value == null || value.isEmpty();
    }

    @NonNull
    public static Map<String, String> parseQuery(@Nullable String query) {
        Map<String, String> result = new HashMap<>();
        if (isBlank(query)) {
            return result;
        }
        for (String param : query.split("&")) {
            if (isBlank(param)) {
                continue;
            }
            int separator = param.indexOf('=');
            if (separator <= 0 || separator >= param.length() - 1) {
                continue;
            }
            String key = decodeUrl(param.substring(0, separator));
            String value = decodeUrl(param.substring(separator + 1));
            if (!isBlank(key) && !isBlank(value)) {
                result.put(key, value);
            }
        }
        return result;
    }

    @Nullable
    public static String resolveShareToken(@Nullable String targetUrl, @Nullable String currentInviteUrl, @Nullable String currentShareToken) {
        String targetToken = extractShareToken(targetUrl);
        if (!isBlank(targetToken)) {
            return targetToken;
        }
        if (!isBlank(currentInviteUrl) && containsShareToken(currentInviteUrl)) {
            return null;
        }
        return currentShareToken;
    }

    public static boolean containsShareToken(@NonNull String value) {
        return value.contains("shareToken=")
                || value.contains("shareToken%3D")
                || value.contains("shareToken%3d");
    }

    @NonNull
    public static String sanitizeParamValue(@NonNull String query) {
        return stripTrailingShareToken(stripToastParams(query));
    }

    @NonNull
    public static String stripToastParams(@NonNull String value) {
        int end = value.length();
        for (String name : TOAST_PARAM_NAMES) {
            int index = value.indexOf("&" + name + "=");
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        if (end <= 0) {
            return "";
        }
        return value.substring(0, end);
    }

    @NonNull
    public static String stripTrailingShareToken(@NonNull String value) {
        String marker = "&shareToken=";
        int markerStart = value.lastIndexOf(marker);
        if (markerStart < 0) {
            return value;
        }
        int tokenStart = markerStart + marker.length();
        if (value.indexOf('&', tokenStart) >= 0) {
            return value;
        }
        String basePart = value.substring(0, markerStart);
        if (basePart.indexOf('?') >= 0 && !containsShareToken(basePart)) {
            return value;
        }
        return basePart;
    }
}
