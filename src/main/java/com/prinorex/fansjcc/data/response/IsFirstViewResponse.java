/*
 * Holds a single Integer flag, null until setFirstViewFlag is called, and nothing here restricts
 * its values.
 */
package com.prinorex.fansjcc.data.response;

public class IsFirstViewResponse {
    private Integer firstViewFlag;

    public Integer getFirstViewFlag() {
        return firstViewFlag;
    }

    public void setFirstViewFlag(Integer firstViewFlag) {
        this.firstViewFlag = firstViewFlag;
    }
}
