package com.prinorex.fansjcc.toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）与日期文本的转换。
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** 毫秒时间戳按 pattern 格式化；null 返回空串。 */
    public static String format(Long millis, String pattern) {
        if (millis == null) {
            return "";
        }
        return formatTime(millis, pattern);
    }

    /** 毫秒时间戳格式化为 "yyyy.MM.dd"；null 返回空串。 */
    public static String formatMillis(Long millis) {
        return format(millis, "yyyy.MM.dd");
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Server time text ("yyyy-MM-dd HH:mm:ss", or with a "T") as "yyyy-MM-dd HH:mm"; unparsable text is returned as given. */
    public static String normalizeDateTime(String text) {
        long millis = parseTime(text == null ? null : text.replace('T', ' '), "yyyy-MM-dd HH:mm:ss");
        return millis == 0 ? text : formatTime(millis, "yyyy-MM-dd HH:mm");
    }

    /** Server time text ("yyyy-MM-dd HH:mm:ss", or a bare "yyyy-MM-dd") as "yyyy.MM.dd"; empty or unparsable text gives "". */
    public static String formatDotDate(String text) {
        long millis = parseTime(text, text != null && text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
        return millis == 0 ? "" : formatTime(millis, "yyyy.MM.dd");
    }

    /** Server time text ("yyyy-MM-dd HH:mm:ss") as "MM-dd"; empty or unparsable text gives "". */
    public static String formatMonthDay(String text) {
        long millis = parseTime(text, "yyyy-MM-dd HH:mm:ss");
        return millis == 0 ? "" : formatTime(millis, "MM-dd");
    }

    public static long parseMillis(String text, String pattern) {
        return parseTime(text, pattern);
    }

    /** 按 pattern 解析为毫秒时间戳；空或解析失败返回 0。 */
    public static long parseTime(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 今天，如 "3月5日"。 */
    public static String formatToday() {
        return formatTime(System.currentTimeMillis(), "M月d日");
    }

    /** 本月，如 "3月"。 */
    public static String getCurrentMonthText() {
        return formatTime(System.currentTimeMillis(), "M月");
    }

    /** 距 endMillis 的剩余时间，如 "2天03:04:05"；已过或为 null 时 "00:00:00"。 */
    public static String formatRemaining(Long endMillis) {
        long left = endMillis == null ? 0 : Math.max(0, endMillis - System.currentTimeMillis()) / 1000;
        long days = left / 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                left % 86400 / 3600, left % 3600 / 60, left % 60);
        return days > 0 ? days + "天" + time : time;
    }

    public static int getAge(String birth) {
        return calculateAge(birth);
    }

    /** 生日（yyyy-MM-dd）到今天的周岁；空或解析失败返回 -1。 */
    public static int calculateAge(String birth) {
        long millis = parseTime(birth, "yyyy-MM-dd");
        if (millis == 0) {
            return -1;
        }
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.setTimeInMillis(millis);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int age = now.get(java.util.Calendar.YEAR) - born.get(java.util.Calendar.YEAR);
        if (now.get(java.util.Calendar.MONTH) < born.get(java.util.Calendar.MONTH)
                || (now.get(java.util.Calendar.MONTH) == born.get(java.util.Calendar.MONTH)
                && now.get(java.util.Calendar.DAY_OF_MONTH) < born.get(java.util.Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** 日期（yyyy-MM-dd）的星期，如 "周三"；空或解析失败返回空串。 */
    public static String formatDateLabel(String date) {
        long millis = parseTime(date, "yyyy-MM-dd");
        if (millis == 0) {
            return "";
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(millis);
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[day.get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }

    /** recordDate of the fans-interaction list's first tab: today, "yyyy-MM-dd". */
    public static String defaultRange() {
        return daysAgo(0);
    }

    /** recordDate of the second tab: yesterday. */
    public static String secondRange() {
        return daysAgo(1);
    }

    /** recordDate of the third tab: the day before yesterday. */
    public static String thirdRange() {
        return daysAgo(2);
    }

    private static String daysAgo(int days) {
        return formatTime(System.currentTimeMillis() - days * 86400000L, "yyyy-MM-dd");
    }
}
