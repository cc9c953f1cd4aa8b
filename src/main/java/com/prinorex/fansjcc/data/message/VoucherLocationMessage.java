/*
 * Pairs a location id with its location text, both fixed in the constructor. The id is a boxed
 * Long and may be null.
 */
package com.prinorex.fansjcc.data.message;

public class VoucherLocationMessage {
    private final Long locationId;
    private final String location;

    public VoucherLocationMessage(Long locationId, String location) {
        this.locationId = locationId;
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public Long getLocationId() {
        return locationId;
    }
}
