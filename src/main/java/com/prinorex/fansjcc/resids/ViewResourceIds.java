/*
 * Keeps a mutable static copy of one generated view id from the app's R class.
 */
package com.prinorex.fansjcc.resids;

import com.prinorex.fansjcc.R;

public final class ViewResourceIds {
    public static int viewResourceId = R.id.include;
}
