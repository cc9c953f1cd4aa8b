/*
 * Holds a countdown snapshot: two long timestamps, a message, and days, hours, minutes and seconds
 * as separate ints. All numeric fields are primitives, so unset ones read as 0 rather than null.
 * Nothing in the class derives the four parts from the timestamps or keeps them consistent with
 * each other.
 */
package com.prinorex.fansjcc.data.response;

public class GetMonthRankCountDownResponse {

    private long currentTimeStamp;
    private int days;
    private long endTimeStamp;
    private int hours;
    /**
     * message is the only object field, so it alone is null until its setter is called.
     */
    private String message;
    private int minutes;
    private int seconds;

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public int getDays() {
        return days;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public int getHours() {
        return hours;
    }

    public String getMessage() {
        return message;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
