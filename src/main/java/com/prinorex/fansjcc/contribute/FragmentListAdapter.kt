/*
 * Serves fragments from a fixed list to ViewPager2: the page count is the list size, and each
 * position returns the same stored fragment instance.
 */
package com.prinorex.fansjcc.contribute

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

// 自定义 ViewPager2 的 Adapter，用于加载各个 Fragment
class FragmentListAdapter(fragmentActivity: FragmentActivity, fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = fragmentList

    override fun getItemCount(): Int = fragments.size

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
