/*
 * Holds an apply id and a status for an audit decision; both setters return this so the calls can
 * be chained.
 */
package com.prinorex.fansjcc.data.request;

public class AuditApplyRequest {

    /**
     * Primitive fields, so an unset id or status reads as 0.
     */
    private long applyId ;
    private int status;



    public long getApplyId() {
        return applyId;
    }

    public int getStatus() {
        return status;
    }

    public AuditApplyRequest setApplyId(long applyId) {
        this.applyId = applyId;
        return this;
    }

    public AuditApplyRequest setStatus(int status) {
        this.status = status;
        return this;
    }
}
