/*
 * Builds a screen with a collapsing app bar above a two-page tabbed pager. onCreate inflates the
 * binding, then sets up the pager adapter, the tab labels, the scroll-offset fade and the header
 * click, in that order. The pager adapter must be set before the tab mediator attaches, because
 * attach needs a ViewPager2 that already has an adapter. As the app bar scrolls, its offset fades
 * the header out and the divider in, and tapping the header image closes the activity.
 */
package com.prinorex.fansjcc.activity.demo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prinorex.fansjcc.databinding.ActivitySimpleCollapsingDemoBinding
import kotlin.math.abs

/**
 * 最简单的 AppBarLayout 折叠 demo：
 * - 头部跟随 AppBarLayout 的滚动渐隐，dividerView 随之渐显
 * - 点击头部图片关闭 Activity
 * - TabLayout + ViewPager2 展示两个页面
 */
class SimpleCollapsingDemoActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySimpleCollapsingDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned before the setup calls below, because each of them reads
        // its views.
        binding = ActivitySimpleCollapsingDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPager()
        setupTabs()
        setupOffsetListener()
        setupClickListener()
    }

    private fun setupPager() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment {
                return SimpleDemoFragment.newInstance("页面 ${position + 1}")
            }
        }
    }

    private fun setupTabs() {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "列表"
                1 -> "详情"
                else -> ""
            }
        }.attach()
    }

    private fun setupOffsetListener() {
        // verticalOffset runs from 0 when the bar is fully expanded to minus totalScrollRange when
        // it is collapsed, so the ratio goes from 0 to 1. For example, an offset of -150 with a
        // range of 300 gives 0.5, and the header and divider both sit at half opacity.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val collapseRatio = (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)

            val headerAlpha = 1f - collapseRatio
            binding.headerLayout.alpha = headerAlpha
            binding.dividerView.alpha = collapseRatio
        })
    }

    private fun setupClickListener() {
        binding.headerImage.setOnClickListener {
            finish()
        }
    }

    companion object
}
