/*
 * Holds the number of months to add, a resource type and a lowest address id. All fields are
 * final, are set once by the constructor and are exposed only through getters.
 */
package com.prinorex.fansjcc.data.request;

public class VoucherDateRequest {
    private final Integer monthsToAdd;
    private final Integer resourceType;
    private final Long lowestAddressId;


    public VoucherDateRequest(Integer monthsToAdd, Integer resourceType,Long lowestAddressId) {
        this.monthsToAdd = monthsToAdd;
        this.resourceType = resourceType;
        this.lowestAddressId = lowestAddressId;
    }

    public Long getLowestAddressId() {
        return lowestAddressId;
    }

    public Integer getMonthsToAdd() {
        return monthsToAdd;
    }

    public Integer getResourceType() {
        return resourceType;
    }
}
