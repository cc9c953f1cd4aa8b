/*
 * Holds a check-in flag, a celebrity id, a list position and a check-in day count, all set once in
 * the constructor.
 */
package com.prinorex.fansjcc.data.local;

public class StarLightHonorCheckInResult {
    private final boolean checkIn;

    private final String celebrityId;

    private int position;

    /**
     * Because checkinDays is a boxed Integer, it may be null whenever the caller passes no count.
     */
    private Integer checkinDays;

    public StarLightHonorCheckInResult(int position, boolean checkIn, String celebrityId,Integer checkinDays) {
        this.position = position;
        this.checkIn = checkIn;
        this.celebrityId = celebrityId;
        this.checkinDays = checkinDays;
    }

    /**
     * The getter for the flag is named checkIn rather than isCheckIn.
     */
    public boolean checkIn() {
        return checkIn;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Integer getCheckinDays() {
        return checkinDays;
    }

    public int getPosition() {
        return position;
    }
}
