/*
 * Immutable, serializable pair of a voucher id and a status code, both boxed and so possibly null.
 */
package com.prinorex.fansjcc.data.params;

import java.io.Serializable;

public class DialogVoucherParams implements Serializable {
    //凭证id
    private final Long voucherId;
    /**
     * Status values are not defined in this class.
     */
    private final Integer status;

    public DialogVoucherParams(Long voucherId, Integer status) {
        this.voucherId = voucherId;
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getVoucherId() {
        return voucherId;
    }
}
