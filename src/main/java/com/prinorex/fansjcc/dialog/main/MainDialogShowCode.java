/*
 * Four dialog display states; allCodes returns a new array each call, listed in declaration order.
 */
package com.prinorex.fansjcc.dialog.main;

/**
 * 需要显示status
 *
 */

public enum  MainDialogShowCode {
    /**
     * 显示
     */
    SHOW,

    /**
     * 不显示
     */
    NO_SHOW,

    /**
     * 已经处理
     */
    CONSUMED,

    DISMISS;

    public static MainDialogShowCode[] allCodes(){
        return new MainDialogShowCode[]{SHOW, NO_SHOW,CONSUMED,DISMISS};
    }
}
