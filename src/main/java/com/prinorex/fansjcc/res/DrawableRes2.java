/*
 * Exposes four drawable ids as static fields; placeholder refers to ic_avatar_placeholder, and
 * each other field refers to the drawable of its own name.
 */
package com.prinorex.fansjcc.res;

import com.prinorex.fansjcc.R;

/**
 * Drawables of the VIP payment dialog.
 */
public final class DrawableRes2 {
    public static int default_avatar = R.drawable.default_avatar;
    public static int ic_pay_selected = R.drawable.ic_pay_selected;
    public static int ic_pay_unselected = R.drawable.ic_pay_unselected;
    public static int placeholder = R.drawable.ic_avatar_placeholder;
}
