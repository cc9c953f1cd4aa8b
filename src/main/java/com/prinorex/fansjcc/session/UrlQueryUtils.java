/*
 * Splits a URL into a base and a query string, and joins query fragments with '&'.
 */
package com.prinorex.fansjcc.session;

import android.text.TextUtils;

public final class UrlQueryUtils {

    public static final class UrlSplitResult {

        public final String baseUrl;
        public final String query;

        public UrlSplitResult(String baseUrl, String query) {
            this.baseUrl = baseUrl;
            this.query = query;
        }
    }

    /**
     * Empty parts are dropped so no stray '&' appears; when both are empty the result is "".
     */
    public static String joinQuery(String base, String other) {
        if (TextUtils.isEmpty(base)) {
            return TextUtils.isEmpty(other) ? "" : other;
        }
        if (TextUtils.isEmpty(other)) {
            return base;
        }
        return base + "&" + other;
    }

    public static UrlSplitResult splitUrlAndQuery(String url, String extraQuery) {
        if (TextUtils.isEmpty(url)) {
            return new UrlSplitResult(null, joinQuery(null, extraQuery));
        }
        int queryIndex = url.indexOf('?');
        int firstAndIndex = url.indexOf('&');
        if (queryIndex >= 0 && firstAndIndex >= 0) {
            queryIndex = Math.min(queryIndex, firstAndIndex);
        } else if (queryIndex < 0) {
            queryIndex = firstAndIndex;
        }
        // With no separator the extra query is returned unchanged, so it may be null here, while
        // an empty url yields "" through joinQuery.
        if (queryIndex < 0) {
            return new UrlSplitResult(url, extraQuery);
        }
        String baseUrl = url.substring(0, queryIndex);
        String queryFromUrl = queryIndex + 1 < url.length() ? url.substring(queryIndex + 1) : null;
        return new UrlSplitResult(baseUrl, joinQuery(queryFromUrl, extraQuery));
    }
}
