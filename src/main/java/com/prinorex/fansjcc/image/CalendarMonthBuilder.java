/*
 * Builds the cells of a month grid from day data the caller stores with setDays, and converts
 * between "yyyy-MM" strings and year and month numbers. buildCalendarDays pads the stored days
 * with previous-month dates before them and next-month dates after them, so the grid starts on a
 * Sunday and ends on a Saturday. The stored days are used in the given order; they are not checked
 * against the year and month passed in.
 */
package com.prinorex.fansjcc.image;

import com.prinorex.fansjcc.data.model.ActorResCalendarMonth;
import com.prinorex.fansjcc.data.model.ActorResDateDayItem;
import com.prinorex.fansjcc.data.response.ActorResCalendarResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarMonthBuilder {
    /**
     * Holds the days used by buildCalendarDays; setDays replaces its contents, and a null list
     * leaves it empty.
     */
    public final List<ActorResCalendarResponse.DaysDTO> days = new ArrayList<>();

    public ActorResCalendarMonth parseYearMonth(String yearMonth) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(yearMonth);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            return new ActorResCalendarMonth(yearMonth, year, month);
        } catch (ParseException e) {
            e.printStackTrace();
            // Input that does not parse keeps the original string but reports -1 for both year and
            // month.
            return new ActorResCalendarMonth(yearMonth, -1, -1);
        }
    }

    public String currentYearMonth() {
        Calendar mCurrentDate = Calendar.getInstance();
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(mCurrentDate.getTime());
    }

    public List<ActorResDateDayItem> buildCalendarDays(int year, int month) {
        List<ActorResDateDayItem> data = new ArrayList<>();
        Calendar calder = Calendar.getInstance();
        // month is 1-based here, so 1 is subtracted; time fields are zeroed so that add() moves
        // whole months from the 1st.
        calder.set(year, month - 1, 1, 0, 0, 0);
        calder.set(Calendar.MILLISECOND, 0);
        int start = calder.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this equals start - 1: a month starting on
        // Wednesday (4) gets 3 leading cells, labelled 28, 29 and 30 when the previous month has
        // 30 days.
        int startadd = Math.abs(1 - start);
        // Steps back only to read the previous month's length; the later add(MONTH, 1) returns to
        // the target month.
        calder.add(Calendar.MONTH, -1);
        int premount = calder.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < startadd; i++) {
            // Padding cells carry no date and no image, and pass false where real days pass true.
            data.add(new ActorResDateDayItem(false, null, premount - startadd + 1 + i + "", "", false));
        }
        calder.add(Calendar.MONTH, 1);
        for (int i = 0; i < days.size(); i++) {
            ActorResDateDayItem item = new ActorResDateDayItem(false, days.get(i).getDate(), days.get(i).getDay(), days.get(i).getCoverMaterialUrl(), true);
            item.setToady(days.get(i).isToday());
            data.add(item);
        }
        calder.set(Calendar.DATE, calder.getActualMaximum(Calendar.DATE));
        int end = calder.get(Calendar.DAY_OF_WEEK);
        // A month ending on Thursday (5) gets 2 trailing cells labelled "1" and "2"; one ending on
        // Saturday gets none.
        int endadd = Math.abs(7 - end);
        for (int i = 0; i < endadd; i++) {
            data.add(new ActorResDateDayItem(false, null, i + 1 + "", "", false));
        }
        return data;
    }

    public String getNextMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //向后走一个月
        calendar.add(Calendar.MONTH, 1);
        // Calendar carries the year over, so year Y with month 12 yields "(Y+1)-01".
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime());
    }


    public String getPreviousMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //向后退一个月
        calendar.add(Calendar.MONTH, -1);
        // Month 1 of year Y yields "(Y-1)-12".
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime());
    }

    public void setDays(List<ActorResCalendarResponse.DaysDTO> days) {
        this.days.clear();
        if (days != null) {
            this.days.addAll(days);
        }
    }


}
