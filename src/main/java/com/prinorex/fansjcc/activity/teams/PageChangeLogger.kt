/*
 * Logs the index of each page ViewPager2 selects under the "vp" debug tag.
 */
package com.prinorex.fansjcc.activity.teams

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils

class PageChangeLogger : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        LogUtils.dTag("vp", "position = $position")
    }
}
