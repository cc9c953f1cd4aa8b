/*
 * Returns null for null, returns any value beginning with "http" (so https too) unchanged, and
 * otherwise appends the value to a fixed base address.
 */
package com.prinorex.fansjcc.image;

/**
 * 将后端返回的相对文件路径拼接为完整的远程图片地址，已是完整地址时原样返回
 */
public class UrlUtils {
    public static String resolveUrl(String relativeUrl) {
        if (relativeUrl == null) {
            return null;
        }
        if (relativeUrl.startsWith("http")) {
            return relativeUrl;
        }
        return "https://cdn.example/files/" + relativeUrl;
    }
}
