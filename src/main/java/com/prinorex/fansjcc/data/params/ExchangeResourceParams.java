/*
 * Immutable pair of a voucher id and a status, shaped like DialogVoucherParams but not
 * Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.prinorex.fansjcc.data.params;

public class ExchangeResourceParams   {
    //凭证id
    private final Long voucherId ;
    private final Integer status ;

    public ExchangeResourceParams(Long voucherId, Integer status) {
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
