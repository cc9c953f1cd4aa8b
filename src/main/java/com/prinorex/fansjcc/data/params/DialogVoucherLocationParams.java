/*
 * Immutable, serializable pair of a resource type code and a voucher date string, set once in the
 * constructor.
 */
package com.prinorex.fansjcc.data.params;

import java.io.Serializable;

public class DialogVoucherLocationParams implements Serializable {
    /**
     * Boxed, so null is possible, and no type values are defined here.
     */
    private final Integer resourceType;

    /**
     * 凭证实际兑换日期
     */
    private final String vouchDate;
    public DialogVoucherLocationParams(Integer resourceType, String vouchDate) {
        this.resourceType = resourceType;
        this.vouchDate = vouchDate;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public String getVouchDate() {
        return vouchDate;
    }
}
