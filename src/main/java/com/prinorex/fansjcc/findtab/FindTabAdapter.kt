/*
 * Supplies the find page's ViewPager2 with two or three fragments, depending on the news flag.
 * Each position is translated through TriStateFlagMapper before a fragment or an item id is
 * chosen.
 */
package com.prinorex.fansjcc.findtab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinorex.fansjcc.activity.main.fragment.find.honor.MainFindHonorTabFragment
import com.prinorex.fansjcc.activity.main.fragment.find.news.MainFindNewsTabFragment
import com.prinorex.fansjcc.activity.main.fragment.find.post.MainFindPostTabFragment
import com.prinorex.fansjcc.cottondoll2.TriStateFlagMapper

/**
 * 发现页选项卡的 ViewPager2 适配器。
 *
 * 根据 [showNewsTab] 显示 2 或 3 个选项卡。
 */
class FindTabAdapter(
    fragment: Fragment,
    showNewsTab: Boolean,
) : FragmentStateAdapter(fragment) {
    var showNewsTab: Boolean = showNewsTab
        private set

    /**
     * Returns false and skips notifyDataSetChanged when the flag is unchanged. Otherwise the
     * change makes FragmentStateAdapter re-query getItemId and containsItem to drop fragments that
     * are no longer present.
     */
    fun updateNewsTab(value: Boolean): Boolean {
        if (showNewsTab == value) return false
        showNewsTab = value
        notifyDataSetChanged()
        return true
    }

    override fun getItemCount() =
        if (showNewsTab) 3 else 2
    /**
     * The id is the same mapped value that createFragment switches on, so id 1 always belongs to
     * the news fragment.
     */
    override fun getItemId(position: Int): Long = TriStateFlagMapper.mapFlagToIndex(position, showNewsTab).toLong()

    // 只有能映射回某个位置的 itemId 才仍然存在
    override fun containsItem(itemId: Long): Boolean =
        TriStateFlagMapper.invertFlag(itemId.toInt(), showNewsTab) >= 0

    override fun createFragment(position: Int): Fragment {
        return when (TriStateFlagMapper.mapFlagToIndex(position, showNewsTab)) {
            0 -> MainFindHonorTabFragment()
            1 -> MainFindNewsTabFragment()
            else -> MainFindPostTabFragment()
        }
    }
}
