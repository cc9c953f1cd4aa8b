/*
 * Tests a type string against the exact literal share_panel_jump; null or any other value gives
 * false.
 */
package com.prinorex.fansjcc.session;

import androidx.annotation.Nullable;

/**
 * 判断传入值是否为 share_panel_jump。
 */
public final class SharePanelHelper {

    public static boolean isSharePanelJump(@Nullable String type) {
        return "share_panel_jump".equals(type);
    }
}
