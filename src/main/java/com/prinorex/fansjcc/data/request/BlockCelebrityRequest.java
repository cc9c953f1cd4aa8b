/*
 * Mutable pair of a celebrity id and a user id for a block request.
 */
package com.prinorex.fansjcc.data.request;

public class BlockCelebrityRequest {
     /**
      * Package-private fields, so classes in this package can read and write them without the
      * accessors.
      */
     String celebrityId;
    String userId;

    public String getCelebrityId() {
        return celebrityId;
    }
    public String getUserId() {
        return userId;
    }
    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
