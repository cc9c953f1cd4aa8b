/*
 * Builds month grids of day cells for a calendar and marks each day that has a voucher flag.
 * loadVouchers fills the shared voucherFlags map and the sorted monthKeys set. buildAllMonths
 * turns each month key into a grid through buildMonth, while currentMonth, nextMonth,
 * monthAfterNext and threeMonths build grids relative to today. buildMonth reads voucherFlags, so
 * loadVouchers must run first for any cell to be flagged.
 */
package com.prinorex.fansjcc.image;

import com.prinorex.fansjcc.data.model.DateDayItem;
import com.prinorex.fansjcc.data.response.VoucherDateResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public class CalendarHelper {

    /**
     * buildMonth formats each day with this pattern before looking it up, so a voucher date only
     * matches when its local date string is also yyyy-MM-dd.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public final Map<String, Boolean> voucherFlags = new HashMap<>();
    /**
     * TreeSet keeps the month keys sorted as strings, which is chronological for zero-padded
     * yyyy-MM keys, and it collapses several days of one month into one key.
     */
    public final TreeSet<String> monthKeys = new TreeSet<>();

    public void loadVouchers(List<VoucherDateResponse.VouchTimeListDTO> vouchers) {
        voucherFlags.clear();
        monthKeys.clear();
        // The clears come first, so a null list leaves both collections empty instead of keeping
        // the previous load.
        if (vouchers == null) return;
        for (VoucherDateResponse.VouchTimeListDTO item : vouchers) {
            String date = item.getLocalDate();
            // Dates shorter than seven characters are skipped, and the first seven characters of a
            // yyyy-MM-dd value form the yyyy-MM month key. A repeated date keeps the flag of its
            // last occurrence.
            if (date != null && date.length() >= 7) {
                voucherFlags.put(date, item.isFlag());
                monthKeys.add(date.substring(0, 7));
            }
        }
    }

    public List<List<DateDayItem>> buildAllMonths() {
        List<List<DateDayItem>> allMonths = new ArrayList<>();
        for (String key : monthKeys) {
            String[] parts = key.split("-");
            // Keys without a dash or with non-numeric parts produce no month and are skipped
            // silently.
            if (parts.length >= 2) {
                try {
                    int year = Integer.parseInt(parts[0]);
                    int month = Integer.parseInt(parts[1]);
                    allMonths.add(buildMonth(year, month));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return allMonths;
    }

    public List<DateDayItem> currentMonth() {
        Calendar now = Calendar.getInstance();
        return buildMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    public List<DateDayItem> nextMonth() {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        return buildMonth(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
    }

    public List<DateDayItem> monthAfterNext() {
        Calendar after = Calendar.getInstance();
        after.add(Calendar.MONTH, 2);
        return buildMonth(after.get(Calendar.YEAR), after.get(Calendar.MONTH) + 1);
    }

    public List<List<DateDayItem>> threeMonths() {
        List<List<DateDayItem>> list = new ArrayList<>(3);
        list.add(currentMonth());
        list.add(nextMonth());
        list.add(monthAfterNext());
        return list;
    }

    public List<DateDayItem> buildMonth(int year, int month) {
        List<DateDayItem> days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so the 1-based month is decremented, and the time fields
        // are zeroed so only the date matters.
        cal.set(year, month - 1, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // 以周日为每周第一天，计算月初前的空白格数
        int firstDayOfWeek = Calendar.SUNDAY;
        int monthFirstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // SUNDAY is 1 and DAY_OF_WEEK runs from 1 to 7, so the offset is the number of days after
        // Sunday. A month starting on Wednesday (4) gets 3 leading blank cells, and one starting
        // on Sunday gets none.
        int offset = Math.abs(firstDayOfWeek - monthFirstDayOfWeek);

        for (int i = 0; i < offset; i++) {
            // Blank cells carry no date and no voucher but still get the month label, so every
            // cell in the grid reports its month.
            DateDayItem emptyItem = new DateDayItem(false, null, false);
            emptyItem.setYearMonth(formatYearMonth(cal));
            days.add(emptyItem);
        }

        // getActualMaximum gives the real length of this month, including 29 for February in a
        // leap year.
        int monthMaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= monthMaxDay; day++) {
            cal.set(Calendar.DAY_OF_MONTH, day);
            String date = DATE_FORMAT.format(cal.getTime());
            // Days absent from voucherFlags, or mapped to null, default to no voucher.
            Boolean hasVoucher = false;
            if (voucherFlags.containsKey(date)) {
                Boolean value = voucherFlags.get(date);
                if (value != null) {
                    hasVoucher = value;
                }
            }
            DateDayItem item = new DateDayItem(false, date, hasVoucher);
            item.setYearMonth(formatYearMonth(cal));
            days.add(item);
        }
        return days;
    }

    public static String formatYearMonth(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        // The month is not zero-padded, so month 3 yields a label ending in 3月.
        return year + "年" + month + "月";
    }
}
