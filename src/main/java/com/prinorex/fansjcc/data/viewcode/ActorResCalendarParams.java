/*
 * Immutable holder of a celebrity id, actor name and month date, fixed in the constructor and
 * exposed only through getters; nothing is validated, so each may be null.
 */
package com.prinorex.fansjcc.data.viewcode;

public class ActorResCalendarParams {
    private final String celebrityId;
    private final String actorName;
    private final String monthDate;

    public ActorResCalendarParams(String celebrityId, String actorName, String monthDate) {
        this.celebrityId = celebrityId;
        this.actorName = actorName;
        this.monthDate = monthDate;
    }

    public String getActorName() {
        return actorName;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getMonthDate() {
        return monthDate;
    }
}
