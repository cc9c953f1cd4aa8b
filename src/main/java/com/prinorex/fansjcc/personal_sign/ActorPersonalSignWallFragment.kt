/*
 * Shows a four-tab sign wall, for tab types 0 to 3, where tab 3 is the wall and is reached through
 * textView4. initView builds a list fragment for each tab, passing only the celebrity id, product
 * id and tab type. It registers them with a FragmentHelper that shows one at a time in
 * frameLayout. Each label switches the helper and then restyles all four labels from the helper's
 * position. A fragment result on the refresh key reloads only the visible list.
 */
package com.prinorex.fansjcc.personal_sign

import android.view.View
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.homepage.fragment.ActorPersonalSignWallListFragment
import com.prinorex.fansjcc.databinding.FragmentActorPersonalSignWallBinding
import com.prinorex.fansjcc.livedata.FragmentHelper
import com.prinorex.fansjcc.personal_sign.vm.ActorPersonalSignWallViewModel

class ActorPersonalSignWallFragment
    : BaseVMFragment<FragmentActorPersonalSignWallBinding, ActorPersonalSignWallViewModel>() {
    private val fragments = mutableMapOf<Int, ActorPersonalSignWallListFragment>()
    private var tabController: FragmentHelper? = null
    private var celebrityId: String? = null
    private var productId: Long? = null


    override fun registerEventBus() {
        super.registerEventBus()

        // requireArguments throws if the fragment was created without arguments. A missing
        // productId key yields -1. Both values feed the list fragments built in initView.
        celebrityId = requireArguments().getString("celebrity_id")
        productId = requireArguments().getLong("productId",-1)
    }

    override fun isSharedViewModel(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // Tied to this fragment's lifecycle. The result bundle is ignored and only the tab shown
        // at that moment reloads.
        parentFragmentManager.setFragmentResultListener(
            "personal_sign_wall_leave_message_result_refresh",
            this
        ) { _, _ ->
            refreshCurrentPage()
        }
    }

    override fun initView(view: View) {
        // 创建所有列表Fragment

        fragments[0] = ActorPersonalSignWallListFragment.newInstance( celebrityId,productId,
            0
        )
        fragments[1] = ActorPersonalSignWallListFragment.newInstance( celebrityId,productId,
            1
        )
        fragments[2] = ActorPersonalSignWallListFragment.newInstance( celebrityId,productId,
            2
        )
        fragments[3] = ActorPersonalSignWallListFragment.newInstance( celebrityId,productId,
            3
        )

        // 初始化 FragmentHelper
        tabController = FragmentHelper.Builder()
            .containerId(binding.frameLayout.id)
            .host(this)
            .addFragment(0, fragments[0]!!)
            .addFragment(1, fragments[1]!!)
            .addFragment(2, fragments[2]!!)
            .addFragment(3, fragments[3]!!)
            .build()

        // 初始切换到第一个 Fragment
        tabController!!.switchTo(0)

        binding.textView1.setOnClickListener { onLatestPostsClick(it) }
        binding.textView2.setOnClickListener { onLatestCommentsClick(it) }
        binding.textView3.setOnClickListener { onSelectedClick(it) }
        binding.textView4.setOnClickListener { onWallClick(it) }

        updateTabStyles()
    }

    private fun applyTabStyle(view: SDTextView, selected: Boolean) {
        view.setBackgroundResource(if (selected) R.drawable.bg_sign_wall_tab_selected else R.drawable.bg_sign_wall_tab_normal)
        view.setTextColor(
            requireContext().getColor(
                if (selected) R.color.sign_wall_tab_text_selected else R.color.sign_wall_tab_text_normal
            )
        )
    }

    private fun updateTabStyles() {
        // Example: after onWallClick the position is 3, so only textView4 gets the selected
        // background and color, and the other three get the normal ones.
        val idx = tabController!!.getCurrentPosition()
        applyTabStyle(binding.textView1, idx == 0)
        applyTabStyle(binding.textView2, idx == 1)
        applyTabStyle(binding.textView3, idx == 2)
        applyTabStyle(binding.textView4, idx == 3)
    }


    // 切换到对应的 fragment
    fun onLatestPostsClick(view: View) {
        tabController!!.switchTo(0)
        updateTabStyles()
    }

    fun onLatestCommentsClick(view: View) {
        tabController!!.switchTo(1)
        updateTabStyles()
    }

    fun onSelectedClick(view: View) {
        tabController!!.switchTo(2)
        updateTabStyles()
    }

    fun onWallClick(view: View) {
        tabController!!.switchTo(3)
        updateTabStyles()
    }

    private fun refreshCurrentPage() {
        // The refresh target comes from the helper's position and defaults to 0 when there is no
        // helper. A position with no map entry refreshes nothing.
        val pos = tabController?.getCurrentPosition() ?: 0
        fragments[pos]?.refreshIfAttached()
    }
}
