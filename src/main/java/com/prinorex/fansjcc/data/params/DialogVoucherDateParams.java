/*
 * Immutable, serializable settings for a voucher date choice: a month count, a resource type code
 * and a lowest address id.
 */
package com.prinorex.fansjcc.data.params;

import java.io.Serializable;

public class DialogVoucherDateParams implements Serializable {
    //兑换凭证日期, 几个月 从现在到传过来的月
    private final int monthsToAdd;
    private final int resourceType;
    /**
     * Boxed Long, so it may be null, unlike the two int fields, which always hold a number.
     */
    private final Long lowestAddressId;

    public DialogVoucherDateParams(int monthsToAdd, int resourceType, Long lowestAddressId) {
        this.monthsToAdd = monthsToAdd;
        this.resourceType = resourceType;
        this.lowestAddressId = lowestAddressId;
    }

    public Long getLowestAddressId() {
        return lowestAddressId;
    }

    public int getMonthsToAdd() {
        return monthsToAdd;
    }

    public int getResourceType() {
        return resourceType;
    }
}
