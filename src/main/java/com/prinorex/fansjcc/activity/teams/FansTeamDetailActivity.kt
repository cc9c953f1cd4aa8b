/*
 * Shows one fan team's detail screen for the group id given to launch. Each onResume asks
 * FansTeamDetailViewModel for the group info. Its LiveData results fill the header, show errors,
 * close the screen, or open MainActivity after the user leaves the team. A collapsing AppBarLayout
 * fades the header and the title background as it scrolls. A ViewPager2 with two pages and swiping
 * turned off is driven by a linked TabLayout, and header taps open management, info, rules and a
 * more dialog for leaving or sharing.
 */
package com.prinorex.fansjcc.activity.teams

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.ActivityFansGroupDetailBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.dialog.team.StarActMoreDialog
import com.prinorex.fansjcc.fragment.FansGroupActivityFragment
import com.prinorex.fansjcc.fragment.FansGroupMemberFragment
import com.prinorex.fansjcc.viewmodel.FansTeamDetailViewModel

import kotlin.math.abs

class FansTeamDetailActivity: BaseVMActivity<ActivityFansGroupDetailBinding, FansTeamDetailViewModel>() {

    companion object {
        @JvmStatic
        fun launch(context: Context, groupId: Long?) {
            // A null id or no network connection shows the network error toast and starts nothing.
            // Only a non-null id is put into the intent.
            if (groupId == null || !NetworkUtils.isConnected()) {
                ToastUtils2.showShort(context.getString(R.string.network_error))
                return
            }

            val intent = Intent(context, FansTeamDetailActivity::class.java)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }

    /**
     * This is 0 when the extra is missing, and loadGroupInfo treats 0 as a group that does not
     * exist.
     */
    private val groupId by lazy { intent.getLongExtra("group_id", 0) }
    /**
     * Created once on first use, so the pager and any later caller share one instance.
     */
    val activityFragment by lazy { FansGroupActivityFragment.create(groupId) }
    /**
     * FragmentStateAdapter tags its pages "f" plus the item id. After the activity is recreated,
     * the restored member page is found under "f1" and reused. Otherwise a new page is built, and
     * the tab listener always reaches this same instance.
     */
    val memberFragment by lazy {
        supportFragmentManager.findFragmentByTag("f1") as? FansGroupMemberFragment
            ?: FansGroupMemberFragment.newInstance(groupId)
    }
    /**
     * Holds the last non-null group info. It stays null until the first result, and until then
     * showMoreDialog passes a null role.
     */
    private var teamInfo: TeamMoreInfoBean? = null
    override fun isTranslucentStatusBar(): Boolean {
        return false
    }

    /**
     * The title bar padding and the header bounds are deferred with postDelayed and post because
     * both read view heights and positions that exist only after layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 为标题栏预留顶部空间
        binding.titleBar.postDelayed({ applyHeaderWhitePadding() }, 100)
        
        // 调整基础信息区域的边界到正确位置
        binding.header.root.post { adjustBasicInfoBounds() }



        // 添加AppBarLayout滚动监听器，实现透明度渐变
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            updateHeaderAlpha(appBarLayout, verticalOffset)
        })

        // 初始化ViewPager2
        setupViewPager()

        // 设置TabLayout与ViewPager2联动
        setupTabLayout()
    }

    override fun initListener() {

        binding.header.leftBox.setThrottledClick {
            FansTeamMgrActivity.start(this, groupId)
        }
        binding.header.rightBox.setThrottledClick {
            showMoreDialog(it)
        }

        binding.header.dateText.setThrottledClick {
            FansGroupInfoActivity.start(this, groupId)
        }

        // Null values are skipped. The bean is kept for the more dialog and then drawn into the
        // header.
        viewModel.groupInfo.observe(this, FansTeamDetailObserver {
            if (null == it) return@FansTeamDetailObserver
            this.teamInfo = it
            bindView(it)
        })

        // Any error here closes the screen. The toast appears only when a message is present.
        viewModel.groupInfoErr.observe(this, FansTeamDetailObserver {
            if (null != it) {
                ToastUtils2.showShort(it)
            }
            finish()
        })

        viewModel.errorMsg.observe(this, FansTeamDetailObserver {
            if (null != it) {
                ToastUtils2.showShort(it)
            }
        })

        viewModel.takeOffLiveData.observe(this, FansTeamDetailObserver {
            // Only true acts, so false and null are ignored. The flag is cleared through the view
            // model before MainActivity is started with target_tab 3.
            if (it == true) {
                viewModel.clearTakeOffLiveData()

                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("target_tab", 3)
                startActivity(intent)
            }
        })

        binding.fragmentContainer.setThrottledClick {
            LogUtils.dTag("FansTeamDetailActivity", "点击了规则 ${UrlConfig.fansClubRulesUrl}")

            CommonWebViewActivity.start(this, getString(R.string.fans_team_rule), UrlConfig.fansClubRulesUrl)
        }
    }

    private fun showMoreDialog(view: View) {
        // The dialog is built from the current role. Its negative action leads to leaving the
        // team, and its positive action leads to sharing.
        val dialog = StarActMoreDialog.newInstance(teamInfo?.myRole)
        dialog.onNegativeCallback = {
            takeOff()
        }
        dialog.onPositiveCallback = {
            shareGroup()
        }
        dialog.show(supportFragmentManager, "StarActMoreDialog")
    }

    private fun takeOff() {
        // The view model is asked to leave only after the user confirms, and the outcome comes
        // back through takeOffLiveData. Cancel only closes the dialog.
        DialogHelper2.showTextDialog(this, getString(R.string.take_off_confirm), object : DialogCallback {
            override fun onConfirm(dialog: Dialog?) {
                dialog?.dismiss()
                viewModel.takeOff(groupId)
            }

            override fun onCancel(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
    }

    /**
     * 分享群聊方法
     * 处理分享群聊功能
     */
    private fun shareGroup() {

        // ShareDialog gets null as its second argument, so no data from teamInfo is passed to it.
        ShareDialog.showShareDialog(supportFragmentManager, null)
    }

    /**
     * Runs for every non-null group info, so each onResume reload redraws the header.
     */
    private fun bindView(bean: TeamMoreInfoBean) {
        binding.header.badgeText.text = bean.name
        // Shows current over max, for example 12/50.
        binding.header.countText.text = "${bean.currentMember}/${bean.maxMember}"
        ViewBinder.bindLevelLabel(binding.header.levelText, bean.level ?: 0)
        binding.header.nameText.text = bean.intro

        ImageLoader.load(binding.header.avatar, bean.logo, SDDisplayHelper.dpToPx(72), SDDisplayHelper.dpToPx(72))
        // The avatar opens the image viewer with a one-item list only when a logo URL exists.
        bean.logo?.let { logo ->
            binding.header.avatar.setOnClickListener {
                ImageViewerActivity.startWithUrls(this, listOf(logo))
            }
        }

        // A null role leaves leftBox as the layout set it. Role 0 hides it but keeps its space. Any
        // other role shows it, and the red dot appears only when hasApplicationNotProcessed is 1.
        when (bean.myRole?.toInt()) {
            null -> {
            }
            0 -> {
                binding.header.leftBox.visibility = View.INVISIBLE
            }
            else -> {
                binding.header.leftBox.visibility = View.VISIBLE
                binding.header.actionText.visibility =
                    if (bean.hasApplicationNotProcessed == 1) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * The top padding equals the title bar's measured height, so the collapsing content starts
     * below the bar. It runs after a delay so that the height is no longer 0.
     */
    private fun applyHeaderWhitePadding() {
        // 添加上边距，高度与标题栏一致
        binding.collapsingToolbar.setPadding(0, binding.titleBar.height, 0, 0)
    }

    /**
     * Sets contentLayout's height so that it ends 15dp below the management entry, measured from
     * the top of contentLayout's parent.
     */
    private fun adjustBasicInfoBounds() {
        // 计算管理入口底部相对顶部的距离
        val fansImageView = binding.header.leftBox
        // The leftBox bottom is moved into header root coordinates by adding its parent's top.
        val fansImageBottom = (fansImageView.parent as View).top + fansImageView.bottom
        val infoRootTop = binding.header.root.top
        // Example: parent top 40 plus leftBox bottom 60 plus root top 200 gives 300 px. At density
        // 2, the 15dp margin adds 30 px, so the height is 330. The fraction is dropped by toInt.
        val infoRootBottom = fansImageBottom +
            infoRootTop + 
            SDDisplayHelper.dpToPx(15f) // contentLayout的margin
        
        // 设置contentLayout的高度
        val layoutParams = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // layoutParams.height takes whole pixels, so the Float sum is truncated here.
        layoutParams.height = infoRootBottom.toInt()
        binding.contentLayout.layoutParams = layoutParams
    }

    /**
     * 更新头部透明度和背景色
     * @param appBarLayout AppBarLayout实例
     * @param verticalOffset 垂直偏移量（负值表示折叠程度）
     */
    private fun updateHeaderAlpha(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // 计算滚动百分比（verticalOffset为负值，值越小表示折叠程度越大）
        val scrollRange = appBarLayout.totalScrollRange
        // Runs from 0 when expanded to 1 when fully collapsed. For example, an offset of -150 with
        // a range of 300 gives 0.5, so contentLayout is at 0.75 and the title background at 0.5.
        val scrollPercentage = abs(verticalOffset).toFloat() / scrollRange.toFloat()
        // 调整透明度（使用0.5的系数）
        binding.contentLayout.alpha = 1.0f - (scrollPercentage * 0.5f)
        binding.contentLayout.background = getDrawable(R.drawable.bg_team_detail_header)

        binding.placeholderView.alpha = scrollPercentage
        binding.placeholderView.background = getDrawable(R.color.team_detail_title_bg)

    }

    /**
     * Position 0 is the activity page and position 1 the member page. The adapter returns the lazy
     * instances, so the tab listener works on the same member page that the pager shows.
     */
    private fun setupViewPager() {

        
        // 创建ViewPager2适配器
        binding.viewPager.adapter = object :
             FragmentStateAdapter(this@FansTeamDetailActivity) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment {

                return when (position) {
                    0 -> activityFragment
                    1 -> memberFragment
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }
        }

        // With only two pages, a limit of 1 keeps the other page alive once both exist.
        binding.viewPager.offscreenPageLimit = 1  // 只预加载相邻页面
        
        // 禁用滑动，只能通过点击Tab切换
        binding.viewPager.isUserInputEnabled = false

        // 记录页面切换日志
        binding.viewPager.registerOnPageChangeCallback(PageChangeLogger())
    }

    private fun setupTabLayout() {
        // The mediator builds one titled tab per adapter item. attach fails if the pager has no
        // adapter, which is why setupViewPager runs first in initView.
        TabLayoutMediator(
            binding.tabLayout, 
            binding.viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.tab_group_activity)
                1 -> tab.text = getString(R.string.tab_group_member)
                else -> tab.text = ""
            }
        }.attach()
        
        // 添加Tab选中监听器，切到成员Tab时刷新
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                LogUtils.dTag("vp", "onTabSelected = ${tab?.position.toString()}")
                // Only the member tab reacts. Tab 0 and reselection do nothing.
                when (tab?.position) {
                    0 -> {

                    }
                    1 -> {
                        // 点击成员tab时刷新
                        memberFragment.refreshMemberListLater()
                    }
                }
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 不需要处理Tab未选中事件
            }
            
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 重新选中Tab时不需要特殊处理
            }
        })
    }

    /**
     * Group info is reloaded each time the screen returns to the foreground, for example after the
     * management or info screens.
     */
    override fun onResume() {
        super.onResume()
        loadGroupInfo()
    }

    private fun loadGroupInfo() {
        // 0 is the default when no group_id extra was given. The screen shows a not-exist toast
        // and closes instead of requesting data.
        if (groupId == 0L) {
            ToastUtils2.showShort(getString(R.string.group_not_exist))
            finish()
            return 
        }

        viewModel.getGroupInfo(groupId)
    }
}
