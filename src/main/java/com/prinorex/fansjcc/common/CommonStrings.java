/*
 * Holds a string resource id, not text; resolve it through a Context.
 */
package com.prinorex.fansjcc.common;

import com.prinorex.fansjcc.R;

/**
 * 公共文案
 */
public final class CommonStrings {
    /** 请求失败时的默认提示 */
    public static final int defaultError = R.string.common_default_error;

    /**
     * No instances; the class only carries constants.
     */
    private CommonStrings() {
    }
}
