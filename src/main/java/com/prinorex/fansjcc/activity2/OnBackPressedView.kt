package com.prinorex.fansjcc.activity2

import com.prinorex.fansjcc.R
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner

/**
 * 基于 View 的方案设置 OnBackPressedDispatcherOwner
 *
 * @param onBackPressedDispatcherOwner 提供了 OnBackPressedDispatcher 的对象
 */
public fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    // The owner lives in the view tag, so a second call overwrites the first.
    setTag(R.id.onBackPressedDispatcherOwner, onBackPressedDispatcherOwner)
}
