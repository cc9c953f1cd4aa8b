/*
 * Builds DKP period choices, newest first, by stepping a Calendar backwards from today. Each entry
 * pairs a display string (showTime) with the start date sent in requests (startTime). Weekly
 * entries span seven days and monthly entries start on the first of each month.
 */
package com.prinorex.fansjcc.image;

import com.prinorex.fansjcc.data.local.FansGroupDkpSelectTimeData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DkpTimeUtils {

    /**
     * 周 DKP 时间选择数据（最近16周，周一到周日）
     */
    public static List<FansGroupDkpSelectTimeData> weeklyOptions() {
        // Sixteen Monday-first weeks, with the current week included.
        return buildWeekOptions(16, true);
    }

    /**
     * 月 DKP 时间选择数据（从本月起向前18个月）
     * <p>
     * showTime  格式 yyyy.MM
     * startTime 格式 yyyy-MM-dd，为当月1号
     */
    public static List<FansGroupDkpSelectTimeData> monthlyOptions() {
        List<FansGroupDkpSelectTimeData> list = new ArrayList<>();
        // Moving to day 1 before stepping back keeps every startTime on the first of its month and
        // keeps month arithmetic from clamping a day such as the 31st.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        // 从当前月开始向前
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        for (int i = 0; i < 18; i++) {
            DateFormat monthFormat = new SimpleDateFormat("yyyy.MM", Locale.getDefault());
            DateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            String showTime = monthFormat.format(calendar.getTime());
            String startTime = startFormat.format(calendar.getTime());

            FansGroupDkpSelectTimeData data = new FansGroupDkpSelectTimeData();
            data.setShowTime(showTime);
            data.setStartTime(startTime);
            list.add(data);

            // 上一个月
            calendar.add(Calendar.MONTH, -1);
        }

        return list;
    }

    /**
     * 按周构建 DKP 时间选项
     *
     * @param count        需要的数量
     * @param mondayFirst  true 表示一周从周一开始，false 周日开始
     */
    public static List<FansGroupDkpSelectTimeData> buildWeekOptions(int count, boolean mondayFirst) {
        List<FansGroupDkpSelectTimeData> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        // 将日历设置到本周的开始（周一或周日）
        calendar.setFirstDayOfWeek(mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY);
        // setFirstDayOfWeek must come first, because setting DAY_OF_WEEK moves to that day within
        // the current week as defined by it. With Monday first, a Sunday moves back six days to
        // the Monday before it.
        calendar.set(Calendar.DAY_OF_WEEK, mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY);

        for (int i = 0; i < count; i++) {
            // 这一周的开始（周一或周日）
            Calendar weekStartCal = (Calendar) calendar.clone();

            // 这一周的结束（+6 天）
            Calendar weekEndCal = (Calendar) calendar.clone();
            // The end is computed on its own clone, so adding six days never moves the calendar
            // that drives the loop.
            weekEndCal.add(Calendar.DAY_OF_MONTH, 6);

            DateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            DateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            String start = displayFormat.format(weekStartCal.getTime());
            String end = displayFormat.format(weekEndCal.getTime());
            String requestStart = requestFormat.format(weekStartCal.getTime());

            FansGroupDkpSelectTimeData data = new FansGroupDkpSelectTimeData();
            // 显示：起止日期
            data.setShowTime(start + " - " + end);
            // 请求：一周的起始日期
            data.setStartTime(requestStart);
            list.add(data);

            // 上一周
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        }

        // Index 0 is the current week and the last entry is count - 1 weeks earlier.
        return list;
    }
}
