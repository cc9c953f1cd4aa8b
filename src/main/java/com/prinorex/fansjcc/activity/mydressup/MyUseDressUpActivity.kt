/*
 * Shows the user's decorations in three status-wrapped sections: the ones in use now (tli, a strip
 * of inflated item views), recently used ones (tlv, a horizontal list) and owned ones (tltv, a
 * three-column grid). One server response is stored in dressResp, and every tab click and
 * put-on/take-off reply reads it and changes its isUsing flags and lists in place before handing
 * lists to the adapters. Tapping an item in either list calls viewModel.switchDressUp, and the
 * reply flows through applyDecorUse (recent lists), updateUsingState (owned lists) and then
 * removeUsedDecor or replaceDecorView (the in-use strip), in that order. Which tab is showing is
 * kept in each tab view's isSelected flag, which refreshSelectedList reads back to pick the list
 * to show.
 */
package com.prinorex.fansjcc.activity.mydressup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinorex.fansjcc.adapter2.DecorationAdapter as ObtainedDecorAdapter
import com.prinorex.fansjcc.adapter2.MyDecorationAdapter as RecentDecorAdapter
import com.prinorex.fansjcc.dynamic.GridSpacingItemDecoration
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.UserInfoHolder
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.data.response.MyObtained
import com.prinorex.fansjcc.data.response.MyUseDressResp
import com.prinorex.fansjcc.data.response.RecentlyUsed
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.databinding.ActivityMyUseDressUpBinding
import com.prinorex.fansjcc.databinding.ItemMyUseDecoBinding
import com.prinorex.fansjcc.viewmodel.MyUseDressUpViewModel

class MyUseDressUpActivity : BaseVMActivity<ActivityMyUseDressUpBinding, MyUseDressUpViewModel>() {

    companion object {
        /**
         * Plain start with no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyUseDressUpActivity::class.java))
        }

        // Opened from the doll cabinet with isDollTab = true; the flag rides along as an extra.
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, isDollTab: Boolean = false) {
            // The Boolean goes out as the "isDollTab" extra; @JvmOverloads also gives Java callers
            // a start(context) overload that sends false.
            context.startActivity(Intent(context, MyUseDressUpActivity::class.java).putExtra("isDollTab", isDollTab))
        }
    }

    /**
     * Built in showRecentlyUsed, or built empty in applyDecorUse when the recent section first
     * gets data; while null, every recentAdapter?. call does nothing.
     */
    private var recentAdapter: RecentDecorAdapter? = null
    /**
     * Replaced each time showObtainedData picks a branch; while null, clicks and refreshes on the
     * owned grid do nothing.
     */
    private var obtainedAdapter: ObtainedDecorAdapter? = null
    /**
     * Last response from mUseDecorationLivedata, changed in place by the put-on/take-off and
     * restore handlers; while null, tab clicks hand null or empty lists to the adapters.
     */
    private var dressResp: MyUseDressResp? = null
    override fun initData() {
        // Only starts the load; the result arrives through mUseDecorationLivedata or
        // mUseDecorationErrLivedata, both observed in initListener.
        viewModel.getDecorationHome()
    }

    /**
     * Wires the tab clicks that switch lists out of dressResp, the four view-model observers, and
     * the empty-state buttons of the three status layouts.
     */
    override fun initListener() {
        binding.apply {
            // 恢复默认按钮
            btDefault.setOnClickListener { viewModel.restoreDefault() }
            // 最近使用 - 头像框
            llRecentTabAvatar.setTag(vRecentTabAvatar)
            // The tag set just above ties this tab to its underline view;
            // setTabSelectedWithIndicator reads it back, and without it the underline is never
            // shown or hidden.
            llRecentTabAvatar.setOnClickListener {
                selectRecentTabs(llRecentTabAvatar)
                rl.visibility = View.GONE
                recentAdapter?.setDecorations(dressResp?.recentlyUsed?.avatarFrame)
            }
            // 最近使用 - 荣誉勋章
            llRecentTabHonor.setTag(vRecentTabHonor)
            llRecentTabHonor.setOnClickListener {
                selectRecentTabs(llRecentTabHonor)
                rl.visibility = View.VISIBLE
                // 默认选中 徽章1
                val badge1List = dressResp?.recentlyUsed?.honorMedal?.filter { medalVo -> medalVo?.badgeType == 1 } ?: emptyList()
                val badge2List = dressResp?.recentlyUsed?.honorMedal?.filter { medalVo -> medalVo?.badgeType == 2 } ?: emptyList()
                val hasBadge1 = badge1List.isNotEmpty()
                val hasBadge2 = badge2List.isNotEmpty()
                tvBadge1.visibility = if(hasBadge1)View.VISIBLE else View.GONE
                tvBadge2.visibility = if(hasBadge2)View.VISIBLE else View.GONE
                val params = tvBadge2.layoutParams as? LinearLayout.LayoutParams
                // The gap before badge 2 is only needed when badge 1 sits to its left; with badge
                // 1 gone it drops to 0 so badge 2 lines up at the start.
                params?.marginStart = if(hasBadge1) SDDisplayHelper.dpToPx(20) else 0
                tvBadge2.layoutParams = params
                // If neither list has items, the sub-tab selection and the list on screen stay as
                // they were.
                if(hasBadge1) {
                    selectRecentBadgeTabs(tvBadge1)
                    recentAdapter?.setDecorations(badge1List)
                } else if (hasBadge2) {
                    selectRecentBadgeTabs(tvBadge2)
                    recentAdapter?.setDecorations(badge2List)
                }
            }
            // 最近使用 - 徽章1
            tvBadge1.setOnClickListener {
                selectRecentBadgeTabs(tvBadge1)
                // When honorMedal is null, the filter is skipped and null is handed to the
                // adapter.
                recentAdapter?.setDecorations(dressResp?.recentlyUsed?.honorMedal?.filter { medalVo -> medalVo?.badgeType == 1 })
            }
            // 最近使用 - 徽章2
            tvBadge2.setOnClickListener {
                selectRecentBadgeTabs(tvBadge2)
                recentAdapter?.setDecorations(dressResp?.recentlyUsed?.honorMedal?.filter { medalVo -> medalVo?.badgeType == 2 })
            }

            // 已拥有 - 头像框
            llObtainedTabAvatar.setTag(vObtainedTabAvatar)
            llObtainedTabAvatar.setOnClickListener {
                selectObtainedTabs(llObtainedTabAvatar)
                rlHonor.visibility = View.GONE
                // Same avatar/honor switching as the recent section, applied to the owned grid and
                // its rlHonor sub-tab row.
                obtainedAdapter?.setDecorations(dressResp?.myObtained?.avatarFrame)
            }
            // 已拥有 - 荣誉勋章
            llObtainedTabHonor.setTag(vObtainedTabHonor)
            llObtainedTabHonor.setOnClickListener {
                selectObtainedTabs(llObtainedTabHonor)
                rlHonor.visibility = View.VISIBLE
                // 默认选中 徽章1
                val badge1List = dressResp?.myObtained?.honorMedal?.filter { medalVo -> medalVo?.badgeType == 1 } ?: emptyList()
                val badge2List = dressResp?.myObtained?.honorMedal?.filter { medalVo -> medalVo?.badgeType == 2 } ?: emptyList()
                val hasBadge1 = badge1List.isNotEmpty()
                val hasBadge2 = badge2List.isNotEmpty()
                tvObtainedTabBadge1.visibility = if(hasBadge1)View.VISIBLE else View.GONE
                tvObtainedTabBadge2.visibility = if(hasBadge2)View.VISIBLE else View.GONE
                val params = tvObtainedTabBadge2.layoutParams as? LinearLayout.LayoutParams
                params?.marginStart = if(hasBadge1) SDDisplayHelper.dpToPx(20) else 0
                tvObtainedTabBadge2.layoutParams = params
                if(hasBadge1) {
                    selectObtainedBadgeTabs(tvObtainedTabBadge1)
                    obtainedAdapter?.setDecorations(badge1List)
                } else if (hasBadge2) {
                    selectObtainedBadgeTabs(tvObtainedTabBadge2)
                    obtainedAdapter?.setDecorations(badge2List)
                }
            }
            // 已拥有 - 徽章1
            tvObtainedTabBadge1.setOnClickListener {
                selectObtainedBadgeTabs(tvObtainedTabBadge1)
                obtainedAdapter?.setDecorations(dressResp?.myObtained?.honorMedal?.filter { it?.badgeType == 1 })
            }
            // 已拥有 - 徽章2
            tvObtainedTabBadge2.setOnClickListener {
                selectObtainedBadgeTabs(tvObtainedTabBadge2)
                obtainedAdapter?.setDecorations(dressResp?.myObtained?.honorMedal?.filter { it?.badgeType == 2 })
            }
        }

        // A failed load puts all three sections into the no-network state together.
        viewModel.mUseDecorationErrLivedata.observe(this) {
            // 无网
            binding.apply {
                tli.changeStatus(Status.NO_NET)
                tlv.changeStatus(Status.NO_NET)
                tltv.changeStatus(Status.NO_NET)
            }
        }
        // The reply pairs the clicked item with its isUsing value as sent in the request.
        viewModel.mSwitchDressUpLivedata.observe(this) { data ->
            data?.let {
                val clickItem = it.first
                // 1 means the item was in use before the tap, so this reply is a take-off; any
                // other value is a put-on.
                val isUsing = it.second.toInt()
                // The data updates run before the strip changes, because replaceDecorView may call
                // clearUsingState on the item it pushes out, which must win over the flags set
                // here.
                applyDecorUse(clickItem, isUsing)
                updateUsingState(clickItem, isUsing)
                // Example: a frame with id 7 and isUsing 0 is tapped; applyDecorUse and
                // updateUsingState set its flags to 1, and replaceDecorView swaps out the first
                // strip view whose decorationType is also 1.
                if(isUsing == 1) removeUsedDecor(clickItem)//下架模块
                else replaceDecorView(clickItem)//上架模块
            }
        }
        // Only an explicit true clears the UI; false or null leaves the screen as it is.
        viewModel.mRestoreDefaultLivedata.observe(this) { success ->
            if (success == true) {
                clearAllDecor()
            }
        }
        viewModel.mUseDecorationLivedata.observe(this) { resp ->
            val data = resp ?: run {
                binding.tli.changeStatus(Status.NO_DATA)
                binding.tlv.changeStatus(Status.NO_DATA)
                binding.tltv.changeStatus(Status.NO_DATA)
                return@observe
            }
            // Stored before the sections are built so that the tab handlers and the later switch
            // replies work on this same object.
            dressResp = data
            // 顶部正在使用的模块
            data.currentlyUsing?.let {
                // A null list and an empty list both end in the no-data state for the in-use
                // section.
                if(it.isNotEmpty()) {
                    binding.tli.changeStatus(Status.CONTENT_VIEW)
                    // Each non-null item is appended to the strip in the order it was received.
                    it.forEach { item -> item?.let {decor -> addUsedDecorView(decor) } }
                } else binding.tli.changeStatus(Status.NO_DATA)
            } ?: run {
                binding.tli.changeStatus(Status.NO_DATA)
            }
            // 最近使用数据
            showRecentlyUsed(data.recentlyUsed)
            // 已拥有数据
            showObtainedData(data.myObtained)
        }
        binding.apply {
            tli.setNoNetRefreshClickListener { }
            tlv.setNoNetRefreshClickListener { }
            tltv.setNoNetRefreshClickListener { }
            // The empty-state button of each section opens MainActivity with the "target_tab"
            // extra set to 2.
            tli.setNoDataClickListener {
                val intent = Intent(this@MyUseDressUpActivity, MainActivity::class.java)
                intent.putExtra("target_tab", 2)
                startActivity(intent)
            }
            tlv.setNoDataClickListener {
                val intent = Intent(this@MyUseDressUpActivity, MainActivity::class.java)
                intent.putExtra("target_tab", 2)
                startActivity(intent)
            }
            tltv.setNoDataClickListener {
                val intent = Intent(this@MyUseDressUpActivity, MainActivity::class.java)
                intent.putExtra("target_tab", 2)
                startActivity(intent)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Sets each section's empty-state image and texts; the in-use section has its own button
        // text, and the other two share one.
        binding.apply {
            // 正在使用
            tli.setSupportAppBarScroll(false)
            tli.setNoDataImg(getDrawable(R.drawable.ic_no_data))
            tli.setNoDataMainText(getString(R.string.no_data_using))
            tli.setNoDataBtnText(getString(R.string.no_data_using_btn))
            // 最近使用
            tlv.setSupportAppBarScroll(false)
            tlv.setNoDataImg(getDrawable(R.drawable.ic_no_data))
            tlv.setNoDataMainText(getString(R.string.no_data_recent))
            tlv.setNoDataBtnText(getString(R.string.no_data_btn))
            // 已拥有
            tltv.setSupportAppBarScroll(false)
            tltv.setNoDataImg(getDrawable(R.drawable.ic_no_data))
            tltv.setNoDataMainText(getString(R.string.no_data_obtained))
            tltv.setNoDataBtnText(getString(R.string.no_data_btn))
        }
    }

    /** 展示最近使用的数据 */
    fun showRecentlyUsed(recentlyUsed: RecentlyUsed?) {
        val data = recentlyUsed
        // With no medals and no frames, the section shows no-data and hides both tab rows and the
        // badge row, then returns before any adapter is built.
        if (data?.honorMedal.isNullOrEmpty() && data?.avatarFrame.isNullOrEmpty()) {
            binding.tlv.changeStatus(Status.NO_DATA)
            binding.llTopTabs.visibility = View.GONE
            binding.ll.visibility = View.GONE
            binding.rl.visibility = View.GONE
            return
        }
        binding.tlv.changeStatus(Status.CONTENT_VIEW)
        val badge1List = data?.honorMedal?.filter { (it?.badgeType == 1) } ?: emptyList()
        val badge2List = data?.honorMedal?.filter { (it?.badgeType == 2) } ?: emptyList()
        val hasBadge1 = badge1List.isNotEmpty()
        val hasBadge2 = badge2List.isNotEmpty()
        val hasAvatarFrame = !data?.avatarFrame.isNullOrEmpty()
        val hasHonorMedal = !data?.honorMedal.isNullOrEmpty()
        // Branch order matters: the first branch takes both kinds, so the later ones see only
        // medals or only frames.
        when {
            hasAvatarFrame && hasHonorMedal -> {
                // 情况1: 同时存在头像框和荣誉勋章
                recentAdapter = RecentDecorAdapter(data?.avatarFrame, this)
                binding.llTopTabs.visibility = View.VISIBLE
                binding.ll.visibility = View.VISIBLE
                binding.rl.visibility = View.GONE
                selectRecentTabs(binding.llRecentTabAvatar)
            }
            hasHonorMedal -> {
                // 情况2: 只存在荣誉勋章,隐藏头像框TAB
                binding.llTopTabs.visibility = View.GONE
                binding.ll.visibility = View.VISIBLE
                selectRecentTabs(binding.llRecentTabHonor)
                // If every medal has a badgeType other than 1 or 2, no inner branch runs, rl keeps
                // its old visibility and recentAdapter keeps its previous value.
                when {
                    hasBadge1 && hasBadge2 -> {
                        // 情况2.1: 同时存在徽章1和徽章2
                        binding.rl.visibility = View.VISIBLE
                        binding.tvBadge1.visibility = View.VISIBLE
                        binding.tvBadge2.visibility = View.VISIBLE
                        selectRecentBadgeTabs(binding.tvBadge1)
                        recentAdapter = RecentDecorAdapter(badge1List, this)
                    }

                    hasBadge1 -> {
                        // 情况2.2: 只存在徽章1
                        binding.rl.visibility = View.VISIBLE
                        binding.tvBadge1.visibility = View.VISIBLE
                        binding.tvBadge2.visibility = View.GONE
                        selectRecentBadgeTabs(binding.tvBadge1)
                        recentAdapter = RecentDecorAdapter(badge1List, this)
                    }

                    hasBadge2 -> {
                        // 情况2.3: 只存在徽章2
                        binding.rl.visibility = View.VISIBLE
                        binding.tvBadge1.visibility = View.GONE
                        binding.tvBadge2.visibility = View.VISIBLE
                        // Badge 2 is the only sub-tab here, so its start margin is reset to 0.
                        val params = binding.tvBadge2.layoutParams as? LinearLayout.LayoutParams
                        params?.marginStart = 0
                        binding.tvBadge2.layoutParams = params
                        selectRecentBadgeTabs(binding.tvBadge2)
                        recentAdapter = RecentDecorAdapter(badge2List, this)
                    }
                }
            }
            hasAvatarFrame -> {
                // 情况3: 只存在头像框,隐藏荣誉勋章TAB
                recentAdapter = RecentDecorAdapter(data?.avatarFrame, this)
                binding.llTopTabs.visibility = View.VISIBLE
                binding.ll.visibility = View.GONE
                binding.rl.visibility = View.GONE
                selectRecentTabs(binding.llRecentTabAvatar)
            }
        }
        /** 最近使用的列表*/
        binding.rlv.apply {
            // Set on each call, together with the adapter chosen above.
            layoutManager = LinearLayoutManager(this@MyUseDressUpActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = recentAdapter
            // A null isUsing is sent as 0, so the tap is treated as a put-on.
            recentAdapter?.setOnItemClickListener { item, _ ->
                viewModel.switchDressUp(item, item.isUsing ?:0)
            }
        }
    }

    /**
     * Re-sends the list behind whichever recent tab and badge sub-tab are selected, using the
     * isSelected flags set by the tab helpers; with nothing selected it changes nothing.
     */
    fun refreshSelectedList() {
        val isAvatarSelected = binding.llRecentTabAvatar.isSelected
        val isHonorSelected = binding.llRecentTabHonor.isSelected
        if (isAvatarSelected) {
            recentAdapter?.setDecorations(dressResp?.recentlyUsed?.avatarFrame)
        } else if (isHonorSelected) {
            val isBadge1Selected = binding.tvBadge1.isSelected
            val isBadge2Selected = binding.tvBadge2.isSelected
            when {
                isBadge1Selected ->
                    recentAdapter?.setDecorations(dressResp?.recentlyUsed?.honorMedal?.filter { it?.badgeType == 1 })
                isBadge2Selected ->
                    recentAdapter?.setDecorations(dressResp?.recentlyUsed?.honorMedal?.filter { it?.badgeType == 2 })
            }
        }
    }

    /**
     * Selects the given tab and deselects the other, so exactly one of the two recent tabs ends up
     * selected when one of them is passed.
     */
    private fun selectRecentTabs(view: View) {
        binding.apply {
            setTabSelectedWithIndicator(llRecentTabAvatar, view == llRecentTabAvatar)
            setTabSelectedWithIndicator(llRecentTabHonor, view == llRecentTabHonor)
        }
    }

    /**
     * Same one-of-two choice for the recent badge sub-tabs, without an underline.
     */
    fun selectRecentBadgeTabs(view: View) {
        binding.apply {
            setTabSelected(tvBadge1, view == tvBadge1)
            setTabSelected(tvBadge2, view == tvBadge2)
        }
    }

    /**
     * Mirrors showRecentlyUsed for the owned section: the same empty check, the same branch order
     * and the same badge rules, feeding obtainedAdapter and the grid.
     */
    fun showObtainedData(myObtained: MyObtained?) {
        val data = myObtained
        if (data?.honorMedal.isNullOrEmpty() && data?.avatarFrame.isNullOrEmpty()) {
            binding.tltv.changeStatus(Status.NO_DATA)
            binding.llObtainedTabs.visibility = View.GONE
            binding.llObtained.visibility = View.GONE
            binding.rlHonor.visibility = View.GONE
            return
        }
        binding.tltv.changeStatus(Status.CONTENT_VIEW)
        val badge1List = data?.honorMedal?.filter { it?.badgeType == 1 } ?: emptyList()
        val badge2List = data?.honorMedal?.filter { it?.badgeType == 2 } ?: emptyList()
        val hasBadge1 = badge1List.isNotEmpty()
        val hasBadge2 = badge2List.isNotEmpty()
        val hasAvatarFrame = !data?.avatarFrame.isNullOrEmpty()
        val hasHonorMedal = !data?.honorMedal.isNullOrEmpty()
        when {
            hasAvatarFrame && hasHonorMedal -> {
                // Starts on frames to match the avatar tab chosen just below.
                obtainedAdapter = ObtainedDecorAdapter(data?.avatarFrame, this)
                binding.llObtainedTabs.visibility = View.VISIBLE
                binding.llObtained.visibility = View.VISIBLE
                binding.rlHonor.visibility = View.GONE
                selectObtainedTabs(binding.llObtainedTabAvatar)
            }
            hasHonorMedal -> {
                binding.llObtainedTabs.visibility = View.GONE
                binding.llObtained.visibility = View.VISIBLE
                selectObtainedTabs(binding.llObtainedTabHonor)
                when {
                    hasBadge1 && hasBadge2 -> {
                        binding.rlHonor.visibility = View.VISIBLE
                        binding.tvObtainedTabBadge1.visibility = View.VISIBLE
                        binding.tvObtainedTabBadge2.visibility = View.VISIBLE
                        selectObtainedBadgeTabs(binding.tvObtainedTabBadge1)
                        obtainedAdapter = ObtainedDecorAdapter(badge1List, this)
                    }

                    hasBadge1 -> {
                        binding.rlHonor.visibility = View.VISIBLE
                        binding.tvObtainedTabBadge1.visibility = View.VISIBLE
                        binding.tvObtainedTabBadge2.visibility = View.GONE
                        selectObtainedBadgeTabs(binding.tvObtainedTabBadge1)
                        obtainedAdapter = ObtainedDecorAdapter(badge1List, this)
                    }

                    hasBadge2 -> {
                        binding.rlHonor.visibility = View.VISIBLE
                        binding.tvObtainedTabBadge1.visibility = View.GONE
                        binding.tvObtainedTabBadge2.visibility = View.VISIBLE
                        // Lone badge 2 sub-tab, so no gap before it.
                        val params = binding.tvObtainedTabBadge2.layoutParams as? LinearLayout.LayoutParams
                        params?.marginStart = 0
                        binding.tvObtainedTabBadge2.layoutParams = params
                        selectObtainedBadgeTabs(binding.tvObtainedTabBadge2)
                        obtainedAdapter = ObtainedDecorAdapter(badge2List, this)
                    }
                }
            }
            hasAvatarFrame -> {
                obtainedAdapter = ObtainedDecorAdapter(data?.avatarFrame, this)
                binding.llObtainedTabs.visibility = View.VISIBLE
                binding.llObtained.visibility = View.GONE
                binding.rlHonor.visibility = View.GONE
                // 恢复默认选中状态
                selectObtainedTabs(binding.llObtainedTabAvatar)
            }
        }
        binding.recyclerViewFoot.apply {
            // Three columns with 10dp spacing between cells.
            layoutManager = GridLayoutManager(this@MyUseDressUpActivity, 3)
            adapter = obtainedAdapter
            addItemDecoration(GridSpacingItemDecoration(SDDisplayHelper.dpToPx(10)))
            // Scrolling is left to the parent, so the grid does not take its own scroll gestures.
            isNestedScrollingEnabled = false
            obtainedAdapter?.setOnItemClickListener { item, _ ->
                viewModel.switchDressUp(item, item.isUsing ?:0)
            }
        }
    }

    fun selectObtainedTabs(view: View) {
        binding.apply {
            setTabSelectedWithIndicator(llObtainedTabAvatar, view == llObtainedTabAvatar)
            setTabSelectedWithIndicator(llObtainedTabHonor, view == llObtainedTabHonor)
        }
    }

    fun selectObtainedBadgeTabs(view: View) {
        binding.apply {
            setTabSelected(tvObtainedTabBadge1, view == tvObtainedTabBadge1)
            setTabSelected(tvObtainedTabBadge2, view == tvObtainedTabBadge2)
        }
    }

    /**
     * Writes the opposite of isUsing into every owned frame and medal with the same id; example:
     * isUsing 1 (a take-off) writes 0.
     */
    fun updateUsingState(item: UserDecorateVo, isUsing: Int) {
        val changeIsUsing = if (isUsing == 1) 0 else 1
        // 更新已获得数据
        dressResp?.myObtained?.apply {
            // Matching is by id across both lists, so duplicates of the id all change.
            avatarFrame?.forEach { if (it?.id == item.id) it?.isUsing = changeIsUsing }
            honorMedal?.forEach { if (it?.id == item.id) it?.isUsing = changeIsUsing }
        }
        // 刷新已获得适配器
        obtainedAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets isUsing to 0 for the given id in both recent and owned lists, then refreshes both
     * adapters; replaceDecorView uses it for the item pushed out of the strip.
     */
    fun clearUsingState(item: UserDecorateVo) {
        // 更新最近使用数据
        dressResp?.recentlyUsed?.apply {
            avatarFrame?.forEach { if (it?.id == item.id) it?.isUsing = 0 }
            honorMedal?.forEach { if (it?.id == item.id) it?.isUsing = 0 }
        }
        // 更新已获得数据
        dressResp?.myObtained?.apply {
            avatarFrame?.forEach { if (it?.id == item.id) it?.isUsing = 0 }
            honorMedal?.forEach { if (it?.id == item.id) it?.isUsing = 0 }
        }
        // 刷新适配器
        recentAdapter?.notifyDataSetChanged()
        obtainedAdapter?.notifyDataSetChanged()
    }

    /**
     * 应用穿戴/卸下操作
     * @param item 装扮项
     * @param isUsing 1下架，其他上架
     */
    fun applyDecorUse(item: UserDecorateVo, isUsing: Int) {
        // Flips the state for the recent lists: isUsing 1 becomes 0 and anything else becomes 1.
        val changeIsUsing = if (isUsing == 1) 0 else 1
        // An empty RecentlyUsed is created so the writes below have somewhere to land; if
        // dressResp itself is null, every step here does nothing.
        if (dressResp?.recentlyUsed == null) dressResp?.recentlyUsed = RecentlyUsed(null, null)
        // 记录之前的空数据状态
        val wasEmpty = dressResp?.recentlyUsed?.avatarFrame.isNullOrEmpty() &&
            dressResp?.recentlyUsed?.honorMedal.isNullOrEmpty()
        // 记录之前的Tab状态
        val hadAvatarTab = !dressResp?.recentlyUsed?.avatarFrame.isNullOrEmpty()
        // These before-snapshots, with wasEmpty and hadAvatarTab, must be read before the lists
        // change; updateDecorVisibility compares them with the after-values to spot a newly
        // appearing tab.
        val hadBadge1Tab = dressResp?.recentlyUsed?.honorMedal?.any { it?.badgeType == 1 } == true
        val hadBadge2Tab = dressResp?.recentlyUsed?.honorMedal?.any { it?.badgeType == 2 } == true
        // 1-头像框,2-荣誉勋章
        if (item.decorationType != 1) {//荣誉
            // Any decorationType other than 1 is treated as a medal here.
            val targetItem = dressResp?.recentlyUsed?.honorMedal?.find { it?.id == item.id }
            // A match already in the list only gets its flag changed; a new entry is added only on
            // put-on, so taking off an item missing from the recent lists changes nothing here.
            if (targetItem != null) {
                targetItem.isUsing = changeIsUsing
            } else if (changeIsUsing == 1) {
                // 添加新项
                val newItem = item.copy(isUsing = changeIsUsing)
                // The list is copied, the copy is inserted at the front, and the copy is written
                // back, so the newest entry comes first.
                val list =
                    dressResp?.recentlyUsed?.honorMedal?.toMutableList() ?: mutableListOf()
                list.add(0, newItem)
                dressResp?.recentlyUsed?.honorMedal = list
            }
        } else {//头像框
            val targetItem = dressResp?.recentlyUsed?.avatarFrame?.find { it?.id == item.id }
            if (targetItem != null) {
                targetItem.isUsing = changeIsUsing
            } else if (changeIsUsing == 1) {
                // 添加新项
                val newItem = item.copy(isUsing = changeIsUsing)
                val list =
                    dressResp?.recentlyUsed?.avatarFrame?.toMutableList() ?: mutableListOf()
                list.add(0, newItem)
                dressResp?.recentlyUsed?.avatarFrame = list
            }
        }
        // 检查操作后的Tab状态
        val hasAvatarTabAfter = !dressResp?.recentlyUsed?.avatarFrame.isNullOrEmpty()
        val hasBadge1After = dressResp?.recentlyUsed?.honorMedal?.any { it?.badgeType == 1 } == true
        val hasBadge2After = dressResp?.recentlyUsed?.honorMedal?.any { it?.badgeType == 2 } == true
        // Only badge types 1 and 2 count as medals here, so medals of any other type do not make
        // the honor tab appear.
        val hasHonorMedalAfter = hasBadge1After || hasBadge2After

        // 如果之前是空数据，现在有数据了，需要设置适配器
        if (wasEmpty && (hasAvatarTabAfter || hasHonorMedalAfter)) {
            // 切换到内容视图
            binding.tlv.changeStatus(Status.CONTENT_VIEW)
            // 设置布局管理器（如果还没有设置）
            if (binding.rlv.layoutManager == null) {
                // The section may have returned early in showRecentlyUsed, which skips setting the
                // layout manager and the adapter.
                binding.rlv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }
            // 适配器为空时创建
            if (recentAdapter == null) {
                // Created empty; updateDecorVisibility or refreshSelectedList hands it the list to
                // show.
                recentAdapter = RecentDecorAdapter(null, this)
                binding.rlv.adapter = recentAdapter
                recentAdapter?.setOnItemClickListener { clickItem, _ ->
                    viewModel.switchDressUp(clickItem, clickItem.isUsing ?:0)
                }
            }
        }

        // 更新显示逻辑
        updateDecorVisibility(hasAvatarTabAfter, hasHonorMedalAfter, hasBadge1After, hasBadge2After,
            hadAvatarTab, hadBadge1Tab, hadBadge2Tab, item)
    }

    /** 更新装扮显示逻辑 */
    fun updateDecorVisibility(
        hasAvatarTabAfter: Boolean,
        hasHonorMedalAfter: Boolean,
        hasBadge1After: Boolean,
        hasBadge2After: Boolean,
        hadAvatarTab: Boolean,
        hadBadge1Tab: Boolean,
        hadBadge2Tab: Boolean,
        item: UserDecorateVo
    ) {
        // 之前是否显示过任何Tab
        val hadAnyTab = hadAvatarTab || hadBadge1Tab || hadBadge2Tab

        // 根据新的Tab状态显示或隐藏Tab
        if (hasAvatarTabAfter) {
            // Tab rows are only ever shown here, never hidden, even when an item's removal empties
            // a kind.
            binding.llTopTabs.visibility = View.VISIBLE
        }
        if (hasHonorMedalAfter) {
            binding.ll.visibility = View.VISIBLE
        }
        // 检查是否添加了新的Tab（原先不存在，现在存在）
        val isNewAvatarTab = item.decorationType == 1 && !hadAvatarTab && hasAvatarTabAfter
        // Example: the recent lists were empty and a medal with decorationType 2 and badgeType 2
        // is put on, so isNewBadge2Tab is true and the honor tab with its badge-2 sub-tab gets
        // selected.
        val isNewBadge1Tab =
            item.decorationType == 2 && item.badgeType == 1 && !hadBadge1Tab && hasBadge1After
        val isNewBadge2Tab =
            item.decorationType == 2 && item.badgeType == 2 && !hadBadge2Tab && hasBadge2After
        // Auto-selection happens only when no tab existed before the change; otherwise the user's
        // current selection is kept.
        val shouldAutoSelect = !hadAnyTab && (isNewAvatarTab || isNewBadge1Tab || isNewBadge2Tab)

        // Checked in order, so a new frame tab beats a new badge tab, though one item only ever
        // makes one of them true.
        when {
            shouldAutoSelect && isNewAvatarTab -> {
                // 新增头像框Tab，自动选中
                selectRecentTabs(binding.llRecentTabAvatar)
                binding.rl.visibility = View.GONE
                recentAdapter?.setDecorations(dressResp?.recentlyUsed?.avatarFrame)
            }

            shouldAutoSelect && isNewBadge1Tab -> {
                // 新增徽章1Tab，自动选中
                selectRecentTabs(binding.llRecentTabHonor)
                // The badge row shows because the honor tab is being selected.
                binding.rl.visibility = View.VISIBLE
                binding.tvBadge1.visibility = if (hasBadge1After) View.VISIBLE else View.GONE
                binding.tvBadge2.visibility = if (hasBadge2After) View.VISIBLE else View.GONE
                val params = binding.tvBadge2.layoutParams as? LinearLayout.LayoutParams
                // 20dp gap only if badge 1 is also visible.
                params?.marginStart = if (hasBadge1After) SDDisplayHelper.dpToPx(20) else 0
                binding.tvBadge2.layoutParams = params
                selectRecentBadgeTabs(binding.tvBadge1)
                recentAdapter?.setDecorations(dressResp?.recentlyUsed?.honorMedal?.filter { it?.badgeType == 1 })
            }

            shouldAutoSelect && isNewBadge2Tab -> {
                // 新增徽章2Tab，自动选中
                selectRecentTabs(binding.llRecentTabHonor)
                binding.rl.visibility = View.VISIBLE
                binding.tvBadge1.visibility = if (hasBadge1After) View.VISIBLE else View.GONE
                binding.tvBadge2.visibility = if (hasBadge2After) View.VISIBLE else View.GONE
                val params = binding.tvBadge2.layoutParams as? LinearLayout.LayoutParams
                params?.marginStart = if (hasBadge1After) SDDisplayHelper.dpToPx(20) else 0
                binding.tvBadge2.layoutParams = params
                selectRecentBadgeTabs(binding.tvBadge2)
                recentAdapter?.setDecorations(dressResp?.recentlyUsed?.honorMedal?.filter { it?.badgeType == 2 })
            }

            else -> {
                // 不需要自动选中，只更新可见性
                if (binding.llRecentTabHonor.isSelected) {
                    // Badge sub-tab visibility and the badge-2 margin are recomputed only while
                    // the honor tab is showing.
                    binding.tvBadge1.visibility = if (hasBadge1After) View.VISIBLE else View.GONE
                    binding.tvBadge2.visibility = if (hasBadge2After) View.VISIBLE else View.GONE
                    val params = binding.tvBadge2.layoutParams as? LinearLayout.LayoutParams
                    params?.marginStart = if (hasBadge1After) SDDisplayHelper.dpToPx(20) else 0
                    binding.tvBadge2.layoutParams = params
                }

                // 刷新当前显示的列表
                refreshSelectedList()
            }
        }
    }


    /**
     * 添加已使用装扮的显示View（带状态标记）
     */
    fun addUsedDecorView(item: UserDecorateVo) {
        // Appends one strip view for an item that was already in use when the page loaded;
        // inflated detached and added at the end, so the strip keeps the response order.
        val itemBinding = ItemMyUseDecoBinding.inflate(LayoutInflater.from(this), binding.llCurrentlyUsing, false)
        // 设置标识
        if (item.decorationType != 1) {//徽章
            itemBinding.ivAvatar.visibility = View.GONE
        } else {//头像框
            itemBinding.ivAvatar.visibility = View.VISIBLE
            // A frame is layered over the user's avatar, whose URL comes from UserInfoHolder and
            // may be null.
            ImageLoader.load(itemBinding.ivDecoration, item.decorationImageUrl ?: "")
            val avatarUrl = UserInfoHolder.getInstance()?.getUserInfo()?.avatar
            ImageLoader.load(itemBinding.ivAvatar, avatarUrl)
        }
        ImageLoader.load(itemBinding.ivDecoration, item.decorationImageUrl ?: "")
        // 隐藏选中角标
        itemBinding.selectedMark.visibility = View.GONE
        itemBinding.tvName.text = item.decorationName ?: ""
        // 保存数据用于后续更新状态
        itemBinding.root.tag = item
        // 设置点击事件（可选）
        itemBinding.root.setOnClickListener {}
        binding.llCurrentlyUsing.addView(itemBinding.root)
    }

    /**
     * 添加装扮的显示View（带状态标记）
     */
    fun addDecorView(item: UserDecorateVo) {
        // Builds the same strip view as addUsedDecorView, but a medal with decorationType 2 goes
        // to index 0 and anything else is appended, so a newly worn medal leads the strip.
        val itemBinding = ItemMyUseDecoBinding.inflate(LayoutInflater.from(this), binding.llCurrentlyUsing, false)
        // 设置标识
        if (item.decorationType != 1) {//徽章
            itemBinding.ivAvatar.visibility = View.GONE
        } else {//头像框
            itemBinding.ivAvatar.visibility = View.VISIBLE
            ImageLoader.load(itemBinding.ivDecoration, item.decorationImageUrl ?: "")
            val avatarUrl = UserInfoHolder.getInstance()?.getUserInfo()?.avatar
            ImageLoader.load(itemBinding.ivAvatar, avatarUrl)
        }
        ImageLoader.load(itemBinding.ivDecoration, item.decorationImageUrl ?: "")
        // 隐藏选中角标
        itemBinding.selectedMark.visibility = View.GONE
        itemBinding.tvName.text = item.decorationName ?: ""
        // 保存数据用于后续更新状态
        itemBinding.root.tag = item
        // 设置点击事件（可选）
        itemBinding.root.setOnClickListener {}
        // 将荣誉勋章添加到最开始位置
        if(item.decorationType == 2) binding.llCurrentlyUsing.addView(itemBinding.root, 0)
        else binding.llCurrentlyUsing.addView(itemBinding.root)
    }
    /**
     * 根据装扮类型替换装扮View
     * @param item 要替换的装扮项
     */
    fun replaceDecorView(item: UserDecorateVo) {
        // Puts a newly worn item into the strip, replacing the first view of the same
        // decorationType, so the strip holds one item per type as long as it started that way.
        var targetIndex = -1
        var targetView: UserDecorateVo? = null
        // 查找要替换的View
        for (i in 0 until binding.llCurrentlyUsing.childCount) {
            // Children whose tag is not a UserDecorateVo are skipped.
            val childView = binding.llCurrentlyUsing.getChildAt(i)
            val childData = childView.tag as? UserDecorateVo
            if (childData?.decorationType == item.decorationType) {
                targetIndex = i
                targetView = childData
                break
            }
        }
        if (targetIndex >= 0 && targetView != null) {
            // 移除旧的View
            clearUsingState(targetView)
            // The old item's isUsing is cleared in the recent and owned lists before its view is
            // dropped. Example: wearing frame 9 while frame 7 is shown resets 7 to 0 and leaves 9
            // at 1.
            binding.llCurrentlyUsing.removeViewAt(targetIndex)
        }
        // 添加新的View
        addDecorView(item)
        // 切换到内容视图
        binding.tli.changeStatus(Status.CONTENT_VIEW)
        // The strip now has content, so the restore-default button is shown again.
        binding.btDefault.visibility = View.VISIBLE
    }

    /**
     * 移除已使用装扮
     */
    fun removeUsedDecor(item: UserDecorateVo) {
        // 从UI中移除指定的装扮
        for (i in 0 until binding.llCurrentlyUsing.childCount) {
            // Removes the first strip view whose tagged item has the same id; other views stay.
            val childView = binding.llCurrentlyUsing.getChildAt(i)
            val childData = childView.tag as? UserDecorateVo
            if (childData?.id == item.id) {
                binding.llCurrentlyUsing.removeViewAt(i)
                break
            }
        }
        // 如果没有任何装扮了，显示空状态
        if (binding.llCurrentlyUsing.childCount == 0) {
            // With the strip empty, the section shows no-data and the restore button is hidden.
            binding.tli.changeStatus(Status.NO_DATA)
            binding.btDefault.visibility = View.GONE
        }
    }

    /**
     * 设置Tab交互（选中/未选中样式）
     */
    fun setTabSelected(view: TextView?, isSelected: Boolean) {
        // Sets text color, background and isSelected; the last is what refreshSelectedList and the
        // honor-tab check in updateDecorVisibility read.
        if (isSelected) {
            view?.setTextColor(getColor(R.color.tab_text_selected))
            view?.setBackgroundColor(getColor(R.color.tab_bg_selected))
            view?.isSelected = true
        } else {
            view?.setTextColor(getColor(R.color.tab_text_normal))
            view?.setBackgroundColor(getColor(R.color.tab_bg_normal))
            view?.isSelected = false
        }
    }

    /**
     * 设置带有下横线的Tab交互
     */
    fun setTabSelectedWithIndicator(tvView: TextView?, isSelected: Boolean) {
        // 从tag中获取对应的指示器View
        val indicatorView = tvView?.tag as? View

        // The underline comes from the view's tag; with no tag, only the text color and the
        // selected flag change.
        if (isSelected) {
            indicatorView?.visibility = View.VISIBLE
            tvView?.setTextColor(getColor(R.color.tab_text_selected))
            tvView?.isSelected = true
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so the tab row does not
            // shift when the selection moves.
            indicatorView?.visibility = View.INVISIBLE
            tvView?.setTextColor(getColor(R.color.tab_text_normal))
            tvView?.isSelected = false
        }
    }

    // 清空所有装扮
    fun clearAllDecor() {
        // Runs after a successful restore: the strip is emptied, the button hidden and the section
        // set to no-data.
        binding.llCurrentlyUsing.removeAllViews()
        binding.btDefault.visibility = View.GONE
        binding.tli.changeStatus(Status.NO_DATA)
        // 重置所有数据的isUsing状态为0
        dressResp?.recentlyUsed?.let {
            it.avatarFrame?.forEach { item ->
                item?.isUsing = 0
            }
            it.honorMedal?.forEach { item ->
                item?.isUsing = 0
            }
        }
        dressResp?.myObtained?.let {
            it.avatarFrame?.forEach { item ->
                item?.isUsing = 0
            }
            it.honorMedal?.forEach { item ->
                item?.isUsing = 0
            }
        }
        // Recent and owned entries stay in their lists; only their isUsing flags are reset above,
        // and the in-use list is replaced with an empty one.
        dressResp?.currentlyUsing = emptyList()
        // 刷新RecyclerView适配器
        recentAdapter?.notifyDataSetChanged()
        obtainedAdapter?.notifyDataSetChanged()
    }
}
