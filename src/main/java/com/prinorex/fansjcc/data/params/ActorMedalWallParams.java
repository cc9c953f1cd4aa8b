/*
 * Serializable, mutable bundle of an int type code with a celebrity id and name. Implementing
 * Serializable lets the whole object be written through Java serialization as one value.
 */
package com.prinorex.fansjcc.data.params;

import java.io.Serializable;

public class ActorMedalWallParams implements Serializable {
    /**
     * No type values are defined in this class, and any int is accepted.
     */
    private int type;
    private String celebrityId;
    private String celebrityName;

    public ActorMedalWallParams(int type, String celebrityId, String celebrityName) {
        this.type = type;
        this.celebrityId = celebrityId;
        this.celebrityName = celebrityName;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public String getCelebrityName() {
        return celebrityName;
    }

    public int getType() {
        return type;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
