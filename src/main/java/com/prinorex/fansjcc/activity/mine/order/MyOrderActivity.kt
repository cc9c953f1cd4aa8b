/*
 * Shows a four-tab order list in a pager the user cannot swipe, plus two underlined text links,
 * one opening support and one opening the refund policy in a web page. setupViewPager builds one
 * MyOrderTabFragment per status, 1 to 4, and pairs each with the title at the same index. A
 * TabLayoutMediator keeps the tabs and the pager in step. The activity keeps that mediator so it
 * can detach it before replacing it and again in onDestroy.
 */
package com.prinorex.fansjcc.activity.mine.order

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dataeye.base.ui.BaseActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prinorex.fansjcc.AppSetup.SupportLauncher
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter
import com.prinorex.fansjcc.databinding.ActivityMyOrderBinding
import com.prinorex.fansjcc.toast.UrlConfig

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {

    /**
     * Rebuilt from scratch on each setupViewPager call, so it always holds exactly one fragment
     * per status.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Kept so the old mediator can be detached before a new one is attached, and again when the
     * activity is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun initView(savedInstanceState: Bundle?) {
        applyUnderlines()
        setupViewPager()
    }

    override fun initListener() {
        super.initListener()
        binding.textView1.setOnClickListener(::onHelpClick)
        binding.textView2.setOnClickListener(::onPolicyClick)
    }

    override fun onDestroy() {
        // Detaching stops the mediator from syncing tabs with the pager while the views are torn
        // down.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroy()
    }

    private fun onHelpClick(view: View) {
        SupportLauncher.INSTANCE.open()
    }

    private fun onPolicyClick(view: View) {
        CommonWebViewActivity.start(this@MyOrderActivity, getString(R.string.Na), UrlConfig.refundPolicyUrl)
    }

    private fun setupViewPager() {
        val titles = listOf(
            getString(R.string.Xa),
            getString(R.string.Ya),
            getString(R.string.Za),
            getString(R.string.ab)
        )
        // Parallel to titles by index: position 0 gets status 1 and the first title, position 3
        // gets status 4 and the fourth title.
        val statuses = listOf(1, 2, 3, 4)

        fragments.clear()
        statuses.forEach { status ->
            fragments.add(MyOrderTabFragment.newInstance(status))
        }
        binding.viewPager.adapter = TabFragmentAdapter(this, TabFragmentAdapter.toProviders(fragments))
        // With swiping off, only tab taps change the page.
        binding.viewPager.isUserInputEnabled = false

        tabLayoutMediator?.detach()
        // The first false turns off autoRefresh, so tabs are not rebuilt when the adapter's data
        // changes. The second false turns off smoothScroll, so selecting a tab jumps straight to
        // its page.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            false,
            false
        ) { tab, position ->
            configureTab(titles, tab, position)
        }.also { it.attach() }
    }

    private fun configureTab(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        // A position past the titles reuses the last title, so a fifth page would show the fourth
        // title. titles always has four entries here, so last() never throws.
        tab.text = if (position in titles.indices) titles[position] else titles.last()
    }

    private fun applyUnderlines() {
        // OR-ing in the flag adds the underline while keeping the flags the view already has.
        binding.textView1.paintFlags = binding.textView1.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.textView2.paintFlags = binding.textView2.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
