/*
 * Immutable query that pairs a celebrity id with a month string; both are kept unchanged, and the
 * month format is not checked here.
 */
package com.prinorex.fansjcc.data.request;

public class ActorResCalendarRequest {

    private final String celebrityId;
    private final String monthDate;

    public ActorResCalendarRequest(String celebrityId, String monthDate) {
        this.celebrityId = celebrityId;
        this.monthDate = monthDate;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getMonthDate() {
        return monthDate;
    }
}
