/*
 * Shows the actor's own sign wall as three tabs, for tab types 0 to 2. initView builds one list
 * fragment per tab, each using the actor API, read-only comment details and the actor's own style.
 * It registers them with a FragmentHelper that shows one at a time in frameLayout. A click on a
 * tab label switches the helper and then restyles every label from the helper's position, so the
 * helper alone holds the current tab. A fragment result on the refresh key reloads only the
 * visible list, and the fourth label stays hidden.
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

class ActorMasterPersonalSignWallFragment
    : BaseVMFragment<FragmentActorPersonalSignWallBinding, ActorPersonalSignWallViewModel>() {
    // Keyed by tab type and kept so that refreshCurrentPage can reach the same instances that the
    // FragmentHelper shows.
    private val fragments = mutableMapOf<Int, ActorPersonalSignWallListFragment>()
    private var tabController: FragmentHelper? = null
    private var celebrityId: String? = null
    private var productId: Long? = null

    // 标签类型：0-最新帖子，1-最新评论，2-精选帖子（不显示人设墙）
    override fun registerEventBus() {
        super.registerEventBus()

        // initView passes these values to every list fragment, so they must be set before initView
        // runs. With no arguments, both stay null. A missing productId key gives -1 rather than
        // null.
        celebrityId = arguments?.getString("celebrity_id")
        productId = arguments?.getLong("productId", -1)
    }

    override fun isSharedViewModel(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // The listener is tied to this fragment's lifecycle. Any result posted on this key
        // refreshes only the tab shown at that moment, not the other two, and the result bundle is
        // ignored.
        parentFragmentManager.setFragmentResultListener(
            "personal_sign_wall_leave_message_result_refresh",
            this
        ) { _, _ ->
            refreshCurrentPage()
        }
    }

    override fun initView(view: View) {
        // 创建所有列表Fragment
        fragments[0] = ActorPersonalSignWallListFragment.newInstance(
            celebrityId,
            productId,
            0,
            useActorApi = true,
            commentDetailReadOnly = true,
            actorSelfStyle = true
        )
        fragments[1] = ActorPersonalSignWallListFragment.newInstance(
            celebrityId,
            productId,
            1,
            useActorApi = true,
            commentDetailReadOnly = true,
            actorSelfStyle = true
        )
        fragments[2] = ActorPersonalSignWallListFragment.newInstance(
            celebrityId,
            productId,
            2,
            useActorApi = true,
            commentDetailReadOnly = true,
            actorSelfStyle = true
        )

        // 初始化 FragmentHelper
        tabController = FragmentHelper.Builder()
            .containerId(binding.frameLayout.id)
            .host(this)
            .addFragment(0, fragments[0]!!)
            .addFragment(1, fragments[1]!!)
            .addFragment(2, fragments[2]!!)
            .build()

        // 精选标签使用单独文案，不显示人设墙标签
        binding.textView3.text = getString(R.string.sign_wall_selected_tab_master)
        binding.textView4.visibility = View.GONE

        // 初始切换到第一个 Fragment
        tabController?.switchTo(0)

        binding.textView1.setOnClickListener { onLatestPostsClick(it) }
        binding.textView2.setOnClickListener { onLatestCommentsClick(it) }
        binding.textView3.setOnClickListener { onSelectedClick(it) }

        // Runs after switchTo(0), so the first label starts in the selected style.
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
        // Falls back to 0 if the helper is missing. Example: at position 2, only textView3 gets
        // the selected background and text color, and textView1 and textView2 are reset to normal.
        val idx = tabController?.getCurrentPosition() ?: 0
        applyTabStyle(binding.textView1, idx == 0)
        applyTabStyle(binding.textView2, idx == 1)
        applyTabStyle(binding.textView3, idx == 2)
    }


    // 切换到对应的 fragment
    fun onLatestPostsClick(view: View) {
        tabController?.switchTo(0)
        updateTabStyles()
    }

    fun onLatestCommentsClick(view: View) {
        tabController?.switchTo(1)
        updateTabStyles()
    }

    fun onSelectedClick(view: View) {
        tabController?.switchTo(2)
        updateTabStyles()
    }

    fun refreshCurrentPage() {
        // Finds the fragment from the helper's position. If that position has no entry in the map,
        // nothing is refreshed.
        val pos = tabController?.getCurrentPosition() ?: 0
        fragments[pos]?.refreshIfAttached()
    }

}
