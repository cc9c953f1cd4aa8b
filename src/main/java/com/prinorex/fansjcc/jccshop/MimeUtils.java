/*
 * Maps file paths to MIME types and wraps a local file as a WebView resource response.
 * createResourceResponse strips a fixed-length prefix from the URL to get a file path. It picks
 * the type through getMimeType, which reads the extension from getExtension. It returns null
 * whenever the file cannot be served.
 */
package com.prinorex.fansjcc.jccshop;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MimeUtils {

    /**
     * 获取文件的拓展名
     */
    public static String getExtension(String path) {
        // 找到最后一个点 `.` 的位置
        int lastDot = path.lastIndexOf('.');
        // 如果没有点或点后无字符，返回空字符串
        if (lastDot < 0 || lastDot >= path.length() - 1) {
            // Covers both a missing dot and a trailing dot: "file." gives lastDot 4 with length 5,
            // so 4 >= 4 and the result is empty. Only the last dot counts, so "a.tar.gz" yields
            // "gz", and a dot in a directory such as "dir.v2/file" yields "v2/file".
            return "";
        }
        // 返回点后的部分
        return path.substring(lastDot + 1);
    }

    /**
     * 获取mime
     */
    public static String getMimeType(String filePath) {

        // Lower-casing with Locale.US makes "Photo.JPG" match case "jpg" and give image/jpeg
        // whatever the device locale.
        String extension = getExtension(filePath).toLowerCase(Locale.US);

        // 优先使用内置映射
        switch (extension) {
            case "webp":
                return "image/webp";
            case "jpeg":
            case "jpg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "bmp":
                return "image/bmp";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            case "webm":
                return "video/webm";
            case "avi":
                return "video/x-msvideo";
            case "mkv":
                return "video/x-matroska";
            case "mov":
                return "video/quicktime";
            case "3gp":
                return "video/3gpp";
            default:
                // 如果内置映射找不到，使用Android系统的MimeTypeMap
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                // When MimeTypeMap has no entry, the generic binary type is returned, so this
                // method never returns null.
                return mime != null ? mime : "application/octet-stream";
        }
    }

    public static WebResourceResponse createResourceResponse(String url) {
        try {
            // Drops the first 11 characters of the URL and treats the rest as a file path. A URL
            // shorter than that throws, and the catch turns this into a null return.
            String asset = url.substring(11);
            File file = new File(asset);

            if (file.exists() && file.canRead()) {
                String mimeType = MimeUtils.getMimeType(asset);
                // The stream is not closed here; it is handed to the response, which reads from it
                // later.
                InputStream data = new FileInputStream(file);

                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Control-Allow-Origin", "*");
                headers.put("Access-Control-Allow-Methods", "GET");
                headers.put("Content-Type", mimeType);

                return new WebResourceResponse(
                        mimeType,  // 文件ContentType
                        "utf-8",  // 文件编码方式
                        200,  // HTTP status code
                        "OK",  // HTTP status description
                        headers,  // 响应头
                        data  // 数据
                );
            }
        } catch (Exception e) {
            // doNothing
        }

        // Reached when the file is missing or unreadable, or when any step above threw.
        return null;
    }

}
