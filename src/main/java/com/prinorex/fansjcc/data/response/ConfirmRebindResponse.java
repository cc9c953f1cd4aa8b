/*
 * Pairs a yes-or-no answer with a day count; both are boxed and stay null until set.
 */
package com.prinorex.fansjcc.data.response;

public class ConfirmRebindResponse {
    private Boolean canChange;
    private Integer waitDays;

    public Boolean getCanChange() {
        return canChange;
    }

    public Integer getWaitDays() {
        return waitDays;
    }

    public void setCanChange(Boolean canChange) {
        this.canChange = canChange;
    }

    public void setWaitDays(Integer waitDays) {
        this.waitDays = waitDays;
    }
}
