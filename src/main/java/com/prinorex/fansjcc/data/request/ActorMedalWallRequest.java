/*
 * Mutable request that holds a celebrity id and an honor type; the constructor sets both, and the
 * setters let the same object be changed for another query.
 */
package com.prinorex.fansjcc.data.request;

public class ActorMedalWallRequest {

    private String celebrityId;
    /**
     * A primitive int, so this field is never null.
     */
    private int honorType;

    public ActorMedalWallRequest(String celebrityId, int honorType) {
        this.celebrityId = celebrityId;
        this.honorType = honorType;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public int getHonorType() {
        return honorType;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setHonorType(int honorType) {
        this.honorType = honorType;
    }

}
