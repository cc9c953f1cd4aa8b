/*
 * Read-only month entry. id and currentMonth are primitives, so a missing id reads as 0 and a
 * missing currentMonth as false.
 */
package com.prinorex.fansjcc.data.response;

/** One month of the star-light rank (starlightRank/getMonthRankData). */
public class GetMonthRankResponse {

    private int id;
    private String year;
    private String month;
    private String monthCn;
    private boolean currentMonth;

    public int getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthCn() {
        return monthCn;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }
}
