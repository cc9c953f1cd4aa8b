/*
 * Immutable pair of an int resource type and a date String; both final fields are set once in the
 * constructor, and there are no setters.
 */
package com.prinorex.fansjcc.data.request;

public class GetAddressByDateRequest {

    private final int resourceType;

    private final String vouchDate;

    public GetAddressByDateRequest(int resourceType, String vouchDate) {
        this.resourceType = resourceType;
        this.vouchDate = vouchDate;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getVouchDate() {
        return vouchDate;
    }
}
