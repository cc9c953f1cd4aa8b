/*
 * Carries a celebrity ID, an amount and a timestamp for one request, all set by the constructor
 * and changeable through the setters.
 */
package com.prinorex.fansjcc.data.request;

public class GiveStarlightRequest {

    private String celebrityId;

    /**
     * Boxed Long, so it may be null, while timestamp is a primitive long; the class does not check
     * either one for a positive value.
     */
    private Long starlightNum;
    private long timestamp;

    public GiveStarlightRequest(String celebrityId, Long starlightNum, long timestamp) {
        this.celebrityId = celebrityId;
        this.starlightNum = starlightNum;
        this.timestamp = timestamp;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Long getStarlightNum() {
        return starlightNum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setStarlightNum(Long starlightNum) {
        this.starlightNum = starlightNum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
