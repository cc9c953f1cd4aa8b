/*
 * Binds a user's fan medal card together with the VIP icon and the fan level badge. bindMedalBadge
 * hands the icon and badge to ViewBinder, then calls bindMedal. bindMedal either shows the first
 * type-2 decoration with its name, image, coloured outline and throttled click, or hides the card.
 */
package com.prinorex.fansjcc.image

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.data.response.UserDecorItem
import com.prinorex.fansjcc.session.ViewBinder

/**
 * 粉丝勋章 View 绑定工具。
 *
 * 封装「粉丝标识胶囊 + VIP + 粉丝勋章」的完整绑定逻辑。
 */
object MedalViewBinder {

    fun bindMedal(
        llMedal: FrameLayout,
        tvMedalName: SDTextView,
        ivMedal: ImageView,
        medals: List<UserDecorItem>?
    ) {
        // Only entries with decorationType 2 count; null entries are dropped and a null list
        // becomes empty, so both cases go to the hidden branch.
        val regulars = medals?.filterNotNull()?.filter { it.decorationType == 2 }.orEmpty()
        if (regulars.isNotEmpty()) {
            llMedal.visibility = View.VISIBLE
            val regular = regulars[0]
            tvMedalName.text = regular.decorationAlias.orEmpty()
            ImageLoader.load(ivMedal, regular.decorationImageUrl.orEmpty())
            // A missing or unparsable colour string falls back to #D14DED, because parseColor
            // throws on bad input.
            val color = try {
                Color.parseColor(regular.decorationColor ?: "#D14DED")
            } catch (e: Exception) {
                Color.parseColor("#D14DED")
            }
            tvMedalName.background = GradientDrawable().apply {
                cornerRadius = SDDisplayHelper.dpToPx(4).toFloat()
                setStroke(SDDisplayHelper.dpToPx(1), color)
            }
            llMedal.setThrottledClick {
                fetchAndShowMedal(regular.decorationId, regular.celebrityId, true)
            }
        } else {
            llMedal.visibility = View.GONE
            // Clearing the listener stops a view that is rebound with no medal from still firing
            // the previous medal's click.
            llMedal.setOnClickListener(null)
        }
    }

    fun bindMedalBadge(
        memberLevel: ImageView,
        tvFanBadge: SDTextView,
        llMedal: FrameLayout,
        tvMedalName: SDTextView,
        ivMedal: ImageView,
        vipLevel: Int?,
        celebrityLevel: Int?,
        medals: List<UserDecorItem>?,
        badgeWidthDp: Int? = null,
        badgeHeightDp: Int? = null
    ) {
        // VIP 小标
        ViewBinder.bindVipIcon(memberLevel, vipLevel)
        // 粉丝标识胶囊（由标识等级决定）
        if (badgeWidthDp != null && badgeHeightDp != null) {
            // The sized variant is used only when both dimensions are given; if only one is given,
            // bindLevelBadge is used instead.
            ViewBinder.bindLevelBadgeSized(tvFanBadge, celebrityLevel, badgeWidthDp, badgeHeightDp)
        } else {
            ViewBinder.bindLevelBadge(tvFanBadge, celebrityLevel)
        }
        // 粉丝勋章卡片
        bindMedal(llMedal, tvMedalName, ivMedal, medals)
    }
}
