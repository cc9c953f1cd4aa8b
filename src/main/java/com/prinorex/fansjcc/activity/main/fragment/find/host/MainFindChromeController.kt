/*
 * Tints the find page title bar in step with how far the AppBar has collapsed, and asks the host
 * to switch to the black tab once it is fully collapsed. onOffsetChanged alone updates
 * collapseFraction. syncAppBarState and onBannerChanged replay the AppBar's current position
 * through it, and isBannerClickable reads the stored fraction.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.host

import android.graphics.Color
import android.view.View
import com.prinorex.fansjcc.databinding.FragmentMainFindInfoBinding
import kotlin.math.abs

/**
 * 发现页顶部外观：随 AppBar 折叠程度给标题栏铺底色，完全折叠（或没有轮播图）时切到黑色选项卡。
 */
class MainFindChromeController(
    private val binding: FragmentMainFindInfoBinding,
    private val showTab: (Boolean) -> Unit,
    private val isBlackTab: () -> Boolean?
) {
    // 0 = 完全展开，1 = 完全折叠
    private var collapseFraction = 0f

    fun onOffsetChanged(totalScrollRange: Int, verticalOffset: Int) {
        // Example: a range of 300 and an offset of -150 give 0.5 and alpha 127; a range of 0 or
        // less counts as fully collapsed.
        collapseFraction = if (totalScrollRange <= 0) 1f else (abs(verticalOffset).toFloat() / totalScrollRange).coerceIn(0f, 1f)
        binding.titleLayout.setBackgroundColor(Color.argb((collapseFraction * 255).toInt(), 255, 255, 255))
        val black = collapseFraction >= 1f
        // showTab is called only on a change; a null from isBlackTab never equals the boolean, so
        // it always triggers a call.
        if (isBlackTab() != black) {
            showTab(black)
        }
    }

    fun syncAppBarState() {
        val appBar = binding.coordinatorLayout.appBarLayout
        onOffsetChanged(appBar.totalScrollRange, appBar.top)
    }

    fun isBannerClickable(): Boolean {
        return binding.coordinatorLayout.banner.visibility == View.VISIBLE && collapseFraction < 1f
    }

    fun onBannerChanged() {
        syncAppBarState()
    }
}
