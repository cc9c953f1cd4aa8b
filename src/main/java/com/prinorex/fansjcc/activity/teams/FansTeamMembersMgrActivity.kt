/*
 * Hosts a TeamMemberListFragment for one group, with a search box and a sort toggle that both
 * forward to that fragment. initView requests the group info, attaches the fragment, wires the
 * listeners and posts a reset that applies role filter 2 after initView returns. Search and the
 * toggle act only while the fragment is resumed and visible. The toggle alternates role filters 1
 * and 2, swapping the end icon on infoText each time.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.input.SDInput
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityTeamMembersMgrBinding
import com.prinorex.fansjcc.fragment.TeamMemberListFragment
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.viewmodel.FansTeamDetailViewModel

@StabilityInferred(parameters = 0)
class FansTeamMembersMgrActivity : BaseVMActivity<ActivityTeamMembersMgrBinding, FansTeamDetailViewModel>()  {

    companion object {
        fun start(context: Context, groupId: Long) {
            val intent = Intent(context, FansTeamMembersMgrActivity::class.java)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily on first use, which happens in initView once the intent is available. A missing
     * extra gives 0.
     */
    private val groupId: Long by lazy { readGroupId() }
    private var memberListFragment: TeamMemberListFragment? = null
    // 当前的升序/降序状态
    private var isSortAscending = true

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The group info request goes out before the fragment is attached.
        viewModel.getGroupInfo(groupId)
        initFragment()
        binding.searchView.setInputListener(object : SDInput.InputListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text typed while the fragment is not both resumed and visible is not forwarded.
                if (memberListFragment?.isResumed == true && memberListFragment!!.isVisible) {
                    memberListFragment!!.searchInCurrentData(s.toString())
                }
            }
        })
        binding.infoText.setThrottledClick {
            onSortClick(it)
        }
        // 重置排序
        binding.searchView.post { resetSort() }
    }

    override fun initListener() {

    }

    private fun readGroupId(): Long {
        return intent.getLongExtra("group_id", 0L)
    }

    /**
     * 初始化俱乐部成员列表的Fragment
     */
    private fun initFragment() {
        // 创建TeamMemberListFragment
        val fragment = TeamMemberListFragment.create(
            groupId,
            2
        )
        // The reference is kept so search, sort and reset can call into the fragment.
        memberListFragment = fragment
        // 绑定Fragment到容器
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    /**
     * 排序点击事件：切换升序/降序
     */
    private fun onSortClick(view: View) {

        if (memberListFragment?.isResumed == true && memberListFragment!!.isVisible) {
            // Starting from true, the first click applies filter 1 with icon h6 and flips the flag
            // to false. The next click applies filter 2 with icon i6 and flips it back to true.
            if (isSortAscending) {
                // 当前是升序，切换到降序
                var drawable = getDrawable(R.drawable.h6)
                // 必须先设置bounds，否则图片不显示
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.infoText.setCompoundDrawables(null, null, drawable, null)

                memberListFragment?.setRoleFilter(1)
            } else {
                // 当前是降序，切换到升序
                var drawable = getDrawable(R.drawable.i6)
                // 必须先设置bounds，否则图片不显示
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.infoText.setCompoundDrawables(null, null, drawable, null)

                memberListFragment?.setRoleFilter(2)
            }
            // The flag flips only when the click was applied, so it stays in step with the icon.
            isSortAscending = !isSortAscending
        }
    }

    // 复位排序
    private fun resetSort() {
        // This runs from the post in initView. It does not change isSortAscending, so the next
        // click still applies filter 1.
        memberListFragment?.setRoleFilter(2)
    }
}
