/*
 * Decides whether two share-page URLs point at the same page. Both go through normalizeUrl, which
 * decodes repeatedly, keeps only scheme, host and path, and lower-cases the result. isSameUrl then
 * accepts equal strings, a prefix relation, or two /invitenew paths on one host.
 */
package com.prinorex.fansjcc.image;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.URLDecoder;

/**
 * 分享URL工具类
 * 支持多层编码URL比较和邀请码页面匹配
 */
public final class UrlUtils2 {

    /**
     * 检查两个URL是否为同一个分享页面
     * 支持三种匹配方式：
     * 1. URL完全匹配（忽略大小写）
     * 2. 一个URL是另一个URL的前缀
     * 3. 邀请码页面匹配（/invitenew路径）
     */
    public static boolean isSameUrl(@Nullable String lastGeneratedUrl, @Nullable String currentSharePageUrl) {
        // 1. 空值检查 - 必须同时有值
        if (TextUtils.isEmpty(lastGeneratedUrl) || TextUtils.isEmpty(currentSharePageUrl)) {
            return false;
        }
        // Normalizing first means that, for URLs that parse with a scheme and host, differences in
        // query, fragment or letter case do not matter.
        String normalizedGeneratedUrl = normalizeUrl(lastGeneratedUrl);
        String normalizedCurrentUrl = normalizeUrl(currentSharePageUrl);
        if (TextUtils.isEmpty(normalizedGeneratedUrl) || TextUtils.isEmpty(normalizedCurrentUrl)) {
            return false;
        }
        // 3. 完全匹配（忽略大小写）
        if (normalizedGeneratedUrl.equals(normalizedCurrentUrl)) {
            return true;
        }

        // 4. 前缀匹配 - 一个是另一个的前缀
        // 已经转为小写，可以直接用 startsWith（忽略大小写）
        if (normalizedGeneratedUrl.startsWith(normalizedCurrentUrl) ||
            normalizedCurrentUrl.startsWith(normalizedGeneratedUrl)) {
            return true;
        }
        // 5. 邀请码页面匹配 - 都是 /invitenew 路径则匹配
        if (isSameInvitePage(normalizedGeneratedUrl, normalizedCurrentUrl)) {
            return true;
        }
        return false;
    }
    /**
     * 规范化URL - 支持多层encode后比较
     * 对URL解码直到不再变化，转小写后返回，便于后续比较
     */
    @Nullable
    public static String normalizeUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // URL多层encode后比较 - 对URL解码直到不再变化后进行比较
        String currentUrl = url;
        String previousUrl;
        int maxIterations = 3; // 最多解码3次，防止无限循环
        int iteration = 0;
        try {
            do {
                previousUrl = currentUrl;
                currentUrl = URLDecoder.decode(currentUrl, "UTF-8");
                iteration++;
            } while (!currentUrl.equals(previousUrl) && iteration < maxIterations);
            // 解析URL并规范化
            Uri uri = Uri.parse(currentUrl.trim());
            // Without a scheme or host, the decoded text, query included, is compared as a whole.
            if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
                // 如果URL无法解析，返回解码后的字符串（转小写trim）
                return currentUrl.trim().toLowerCase();
            }
            // 构建规范化的URL：scheme://host/path（忽略query参数）
            String path = uri.getPath();
            if (path == null) {
                path = "";
            }
            // 移除末尾的斜杠
            if (path.endsWith("/") && path.length() > 1) {
                path = path.substring(0, path.length() - 1);
            }
            // 直接转小写后返回
            return (uri.getScheme() + "://" + uri.getHost() + path).toLowerCase();
        } catch (Exception e) {
            // 解析异常时返回原始URL（转小写trim）
            return url.trim().toLowerCase();
        }
    }
    /**
     * 如果字符串不为null则转小写，否则返回null
     */
    @Nullable
    public static String toLowerCaseOrNull(@Nullable String text) {
        return (text != null) ? text.toLowerCase() : null;
    }
    /**
     * 检查两个URL是否都是邀请码页面
     * 判断标准：域名相同且路径都包含 /invitenew
     */
    public static boolean isSameInvitePage(String url1, String url2) {
        try {
            // URL已经完全decode过，可以直接parse
            Uri uri1 = Uri.parse(url1);
            Uri uri2 = Uri.parse(url2);
            // 检查域名是否相同（忽略大小写）
            String host1 = toLowerCaseOrNull(uri1.getHost());
            String host2 = toLowerCaseOrNull(uri2.getHost());
            if (TextUtils.isEmpty(host1) || TextUtils.isEmpty(host2)) {
                return false;
            }
            // 域名必须相同
            if (!host1.equals(host2)) {
                return false;
            }
            // 检查路径是否都包含 /invitenew（已经转小写，忽略大小写）
            String path1 = toLowerCaseOrNull(uri1.getPath());
            String path2 = toLowerCaseOrNull(uri2.getPath());
            if (path1 == null || path2 == null) {
                return false;
            }
            // Only the hosts and the presence of /invitenew are compared; other path parts and any
            // query are ignored.
            return path1.contains("/invitenew") && path2.contains("/invitenew");
        } catch (Exception e) {
            return false;
        }
    }
}
