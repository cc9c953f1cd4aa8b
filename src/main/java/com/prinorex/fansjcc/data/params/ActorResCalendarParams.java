/*
 * Immutable argument set of three strings, a celebrity id, an actor name and a month date, fixed
 * at construction.
 */
package com.prinorex.fansjcc.data.params;

public class ActorResCalendarParams {
    private final String celebrityId;
    private final String actorName;
    /**
     * This is kept as a raw string, and its format is not checked here.
     */
    private final String monthDate;
    public ActorResCalendarParams(String celebrityId, String actorName ,String monthDate) {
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
