/*
 * Three levels; getAll builds a new array in declared order.
 */
package com.prinorex.fansjcc.enums;

public enum FanDomAuth {
    STAR,
    MANAGER,
    NONE;

    FanDomAuth() {
    }

    public static FanDomAuth[] getAll(){
        return new FanDomAuth[]{STAR,MANAGER,NONE};
    }

}
