package com.prinorex.fansjcc.net;

import androidx.annotation.Nullable;

import okhttp3.HttpUrl;

/**
 * URL 解析：取出 scheme / host / port，无法解析时返回 null。
 */
public final class HostParser {

    private HostParser() {
    }

    @Nullable
    public static HttpUrl parse(String url) {
        return url == null ? null : HttpUrl.parse(url);
    }
}
