package com.prinorex.fansjcc.dialog2;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 漸變色解析工具。
 *
 * <p>將起始色、中间色、结束色字串轉換為 ARGB int 陣列。</p>
 *
 * <h3>参数</h3>
 * <ul>
 *   <li>{@code start}  — 起始色，支援 {@code #FF8C00}、{@code #FFFF8C00}、{@code FF8C00}</li>
 *   <li>{@code mid}    — 中间色（選填），{@code null} 或空字串時為兩色模式</li>
 *   <li>{@code end}    — 结束色，同起始色格式規則</li>
 *   <li>{@code fallback} — 起始色解析失敗時的預設色</li>
 * </ul>
 *
 * <h3>回傳規則</h3>
 * <ul>
 *   <li>mid 為 {@code null} / 空字串：{@code [start, end]}，兩色相同時為 {@code [start]}</li>
 *   <li>mid 有值：{@code [start, mid, end]}，三色相同時為 {@code [start]}</li>
 * </ul>
 */
public final class ColorParser {

    /**
     * 解析漸變色字串為 int[] 陣列。
     *
     * @param start  起始色字串
     * @param mid    中间色字串，{@code null} 或空字串表示兩色模式
     * @param end    结束色字串
     * @param fallback 起始色解析失敗時的回退色
     *
     * @return int[]（ARGB）：單色 {@code [start]}、兩色 {@code [start, end]} 或三色 {@code [start, mid, end]}
     */
    @NonNull
    public static int[] parseGradient(
            @Nullable String start,
            @Nullable String mid,
            @Nullable String end,
            @ColorInt int fallback) {

        // Only start uses the caller's fallback. end and mid fall back to the resolved start, so
        // with start and end both unparsable the result is [fallback].
        int startArgb = parseColor(start, fallback);
        int endArgb   = parseColor(end, startArgb);  // end 解析失敗時回退為 start 色

        // mid 色可選：null 或空字串表示兩色模式
        if (mid == null || mid.trim().isEmpty()) {
            // A single-element array is possible here and below, so callers must handle length 1.
            return startArgb == endArgb
                    ? new int[]{startArgb}                    // 兩色相同退化為單色
                    : new int[]{startArgb, endArgb};
        }

        int midArgb = parseColor(mid, startArgb);            // mid 解析失敗時回退為 start 色

        // 三色全相同時退化為單色陣列
        if (startArgb == midArgb && midArgb == endArgb) {
            return new int[]{startArgb};
        }

        return new int[]{startArgb, midArgb, endArgb};
    }

    /**
     * 解析單個颜色字串。
     *
     * @param colorStr 颜色字串（如 "#FF8C00" / "#FFFF8C00" / "FF8C00"）
     * @param fallback 解析失敗時的回退色
     *
     * @return ARGB int；6 位色碼補全 alpha=0xFF，8 位色碼保留原始 alpha
     */
    @ColorInt
    public static int parseColor(@Nullable String colorStr, @ColorInt int fallback) {
        if (colorStr == null || colorStr.trim().isEmpty()) {
            return fallback;
        }

        String s = colorStr.trim();

        // 處理不含 # 的格式（如 "FF8C00"、"00FF00"，長度為 6 到 8 且全為十六進位字元）
        if (!s.startsWith("#") && s.matches("(?i)[0-9a-f]{6,8}")) {
            // Bare hex of 6 to 8 digits gets a "#". Seven digits then give length 8, which neither
            // branch accepts, so the result is the fallback.
            s = "#" + s;
        }

        try {
            // 首字元一律視為前綴略過
            if (s.length() == 7) {
                // 6 位色碼（#RRGGBB），補全 Alpha = FF（完全不透明）
                int rgb = Integer.parseInt(s.substring(1), 16);
                // Example: "#FF8C00" gives 0xFFFF8C00.
                return (0xFF << 24) | rgb;
            } else if (s.length() == 9) {
                // 8 位色碼（#AARRGGBB），保留原始 Alpha
                // Integer.parseInt 對 0xFF______ 會溢出拋出異常，需改用 Long.parseLong 再 (int) 轉型
                long argb = Long.parseLong(s.substring(1), 16);
                // The cast keeps the low 32 bits. Example: "#80FF8C00" parses to 2164231168 and
                // becomes -2130736128, alpha 0x80.
                return (int) argb;
            }
        } catch (Exception ignored) {
            // 解析異常時靜默回退，避免 Crash
        }

        // Reached for any length other than 7 or 9, and after any parse failure.
        return fallback;
    }

}
