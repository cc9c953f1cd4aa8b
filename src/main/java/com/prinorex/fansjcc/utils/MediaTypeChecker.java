/*
 * Classifies a URL or path as image, video, audio or unknown from its file extension alone.
 * extractExtension strips any query, takes the text after the last dot and lower-cases it.
 * getMediaType then looks that extension up in the three static sets in the order image, video,
 * audio, so an extension listed in more than one set takes the first match. isImage and isVideo
 * are thin checks on that result.
 */
package com.prinorex.fansjcc.utils;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MediaTypeChecker {
    public enum MediaType {
        IMAGE,
        VIDEO,
        AUDIO,
        UNKNOWN;

        public static MediaType[] all() {
            return new MediaType[]{IMAGE, VIDEO, AUDIO, UNKNOWN};
        }
    }

    /**
     * Entries are lower-case and have no dot, the same form that extractExtension returns.
     */
    public static final Set<String> imageExtensions = new HashSet<>();
    public static final Set<String> videoExtensions = new HashSet<>();
    public static final Set<String> audioExtensions = new HashSet<>();

    static {
        Collections.addAll(imageExtensions,
                "jpg", "jpeg", "png", "gif", "bmp", "webp",
                "tiff", "tif", "svg", "ico",
                "heic", "heif", "avif",
                "jfif", "pjpeg", "pjp");

        // wav, ogg, rm and ram are also in audioExtensions; because video is checked first, they
        // always resolve to VIDEO.
        Collections.addAll(videoExtensions,
                "mp4", "avi", "mov", "wmv", "flv", "mkv",
                "webm", "m4v", "3gp", "3g2",
                "mpeg", "mpg", "mpe", "m1v", "m2v",
                "mp2", "qt", "rm", "ram",
                "swf", "vob", "asf", "asx",
                "m2ts", "mts", "ts", "f4v",
                "ogv", "ogg", "wav", "mxf", "divx");

        Collections.addAll(audioExtensions,
                "mp3",   // 最常见的音频格式
                "wav",   // 无损音频格式
                "wma",   // 微软音频格式
                "aac",   // 高级音频编码格式
                "flac",  // 无损音频压缩格式
                "m4a",   // 苹果的音频格式
                "oga",   // OGG音频格式
                "ogg",   // OGG音频格式（包含视频）
                "opus",  // 新一代开源音频编码格式
                "aiff",  // 苹果音频格式
                "aif",   // AIFF的另一个扩展名
                "aifc",  // AIFF压缩格式
                "amr",   // 自适应多速率音频格式
                "mid",   // MIDI音乐格式
                "midi",  // MIDI音乐格式另一个扩展名
                "ra",    // Real Audio
                "ram",   // Real Audio Metafile
                "rm",    // Real Media
                "au",    // Unix音频格式
                "snd",   // Sound file
                "cda",   // CD音频轨道
                "ac3",   // Dolby数字音频
                "dts",   // DTS音频格式
                "mka"    // Matroska音频文件（包含字幕）
        );
    }

    /**
     * 提取URL中的文件扩展名
     */
    public static String extractExtension(String url) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // 去除查询参数
        String pathPart = url.split("\\?")[0];

        // 提取扩展名
        int lastDotIndex = pathPart.lastIndexOf('.');
        // No dot, or a dot as the last character as in "/a/b.", gives "".
        if (lastDotIndex == -1 || lastDotIndex == pathPart.length() - 1) {
            return "";
        }

        String ext = pathPart.substring(lastDotIndex + 1);
        // A slash after the last dot means the dot was in a directory name, e.g. "/v1.2/file"
        // yields "2/file" and so returns "".
        return (ext.contains("/") || ext.contains("\\")) ? "" : ext.toLowerCase(Locale.US);
    }

    public static MediaType getMediaType(String url) {
        if (TextUtils.isEmpty(url)) {
            return MediaType.UNKNOWN;
        }

        // Lower-casing makes matching case-insensitive, e.g. "PHOTO.JPG" gives "jpg" and so IMAGE.
        String extension = extractExtension(url.toLowerCase(Locale.US));

        // 空扩展名直接返回UNKNOWN
        if (TextUtils.isEmpty(extension)) {
            return MediaType.UNKNOWN;
        }

        // 检查扩展名分类
        if (imageExtensions.contains(extension)) return MediaType.IMAGE;
        if (videoExtensions.contains(extension)) return MediaType.VIDEO;
        if (audioExtensions.contains(extension)) return MediaType.AUDIO;
        return MediaType.UNKNOWN;
    }

    public static boolean isImage(String url) {
        return getMediaType(url) == MediaType.IMAGE;
    }

    public static boolean isVideo(String url) {
        return getMediaType(url) == MediaType.VIDEO;
    }
}
