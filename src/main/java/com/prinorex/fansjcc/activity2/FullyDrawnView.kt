package com.prinorex.fansjcc.activity2

import com.prinorex.fansjcc.R
import android.view.View
import androidx.activity.FullyDrawnReporterOwner

/**
 * 基于 View 的方案设置 FullyDrawnReporterOwner
 *
 * @param fullyDrawnReporterOwner 提供了 FullyDrawnReporter 的对象
 */
public fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
    // Stored as a view tag; a later call replaces the earlier owner.
    setTag(R.id.fullyDrawnReporterOwner, fullyDrawnReporterOwner)
}
