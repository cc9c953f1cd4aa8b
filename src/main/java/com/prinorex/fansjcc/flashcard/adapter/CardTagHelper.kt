/*
 * Builds the tag row of a flash-card giveaway detail inside a FlexboxLayout. addTagViews clears
 * the row and adds a fan-level tag when the level is positive and its text resolves through
 * ViewBinder. It then adds a group tag when the trimmed group name is non-empty, and hides the row
 * when neither tag was added. buildLevelText gets the level label by letting ViewBinder fill a
 * scratch view. hasTags answers from the raw fields alone, so callers can decide on the row
 * without building any views.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dataeye.design.layout.RoundImageView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTextView
import com.google.android.flexbox.FlexboxLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder

object CardTagHelper {

    /**
     * Clearing first makes repeated calls on a reused row replace the tags instead of stacking
     * them. All sizes are converted from dp once here and shared by both tags, so they line up at
     * the same 34 dp minimum height.
     */
    fun addTagViews(flex: FlexboxLayout, detail: FlashCardGiveawayDetailResp, context: Context) {
        flex.removeAllViews()
        val groupTagMargin = SDDisplayHelper.dpToPx(8)
        val groupTagPaddingHor = SDDisplayHelper.dpToPx(10)
        val groupTagPaddingVer = SDDisplayHelper.dpToPx(6)
        val levelTagPaddingHor = SDDisplayHelper.dpToPx(12)
        val levelTagPaddingVer = SDDisplayHelper.dpToPx(7)
        val tagDrawablePadding = SDDisplayHelper.dpToPx(4)
        val groupTagHeight = SDDisplayHelper.dpToPx(34)

        // A null or non-positive level skips the tag: null, 0 and -1 all fall through, while 3
        // goes on to resolve its text.
        detail.fansLevel?.takeIf { it > 0 }?.let { level ->
            val levelText = buildLevelText(context, level)
            // A positive level whose text resolves to null or empty still adds no tag, so the row
            // can end up empty even though hasTags reported true.
            if (!levelText.isNullOrEmpty()) {
                val levelTagBg = SDTextView(context).apply {
                    textSize = 12f
                    setTextColor(context.getColor(R.color.L0))
                    compoundDrawablePadding = tagDrawablePadding
                    text = context.getString(R.string.c2, levelText)
                    setPadding(0, 0, 0, 0)
                }
                val levelTag = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(levelTagPaddingHor, levelTagPaddingVer, levelTagPaddingHor, levelTagPaddingVer)
                    minimumHeight = groupTagHeight
                    // The icon placed before the level text; its final look is left to
                    // ViewBinder.bindLevelStyle, which receives it with an 18 dp box together with
                    // the container and the text view.
                    val iconImage = RoundImageView(context).apply {
                        val padding = SDDisplayHelper.dpToPx(3)
                        setPadding(padding, padding, padding, padding)
                        setRoundRadius(SDDisplayHelper.dpToPx(100).toFloat())
                    }
                    addView(iconImage)
                    levelTagBg.setTextColor(context.getColor(R.color.L0))
                    levelTagBg.compoundDrawablePadding = tagDrawablePadding
                    val iconWidth = SDDisplayHelper.dpToPx(18)
                    val iconHeight = SDDisplayHelper.dpToPx(18)
                    ViewBinder.bindLevelStyle(this, levelTagBg, iconImage, level, iconWidth, iconHeight, true)
                    addView(levelTagBg)
                }
                // Right and bottom margins of 8 dp space the tags both along a line and between
                // wrapped lines of the flex row.
                val levelTagParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = groupTagMargin
                    bottomMargin = groupTagMargin
                }
                flex.addView(levelTag, levelTagParams)
            }
        }

        // Trimming means a name made only of spaces counts as absent, matching the check in
        // hasTags.
        val groupName = detail.groupName?.trim().orEmpty()
        if (groupName.isNotEmpty()) {
            val groupTagView = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setBackgroundResource(R.drawable.W)
                setPadding(groupTagPaddingHor, groupTagPaddingVer, groupTagPaddingHor, groupTagPaddingVer)
                minimumHeight = groupTagHeight

                val logoSize = SDDisplayHelper.dpToPx(18)
                val groupLogoView = RoundImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(logoSize, logoSize)
                    // Half of the 18 dp side as the radius makes the logo round.
                    setRoundRadius(logoSize / 2f)
                    setBackgroundResource(R.drawable.v0)
                    val padding = SDDisplayHelper.dpToPx(3)
                    setPadding(padding, padding, padding, padding)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val groupLogo = detail.groupLogo
                // A null or blank logo URL shows a bundled drawable instead of starting a load for
                // an empty address.
                if (groupLogo.isNullOrBlank()) {
                    groupLogoView.setImageResource(R.drawable.r2)
                } else {
                    ImageLoader.loadImage(groupLogoView, groupLogo)
                }
                addView(groupLogoView)

                val groupNameView = TextView(context).apply {
                    text = context.getString(R.string.C6, groupName)
                    setTextColor(context.getColor(R.color.O))
                    textSize = 12f
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply { leftMargin = tagDrawablePadding }
                }
                addView(groupNameView)
            }
            val groupTagParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = groupTagMargin
                bottomMargin = groupTagMargin
            }
            flex.addView(groupTagView, groupTagParams)
        }
        // Visibility follows what was actually added, so an empty result collapses the row with
        // GONE instead of leaving blank space.
        flex.visibility = if (flex.childCount != 0) View.VISIBLE else View.GONE
    }

    /**
     * Uses a throwaway SDTextView only as a carrier: ViewBinder.bindLevelText writes the label
     * into it, the text is read back, and null or empty text comes back as null so the caller can
     * skip the tag.
     */
    private fun buildLevelText(context: Context, level: Int): String? {
        val levelTagBg = SDTextView(context)
        ViewBinder.bindLevelText(levelTagBg, level)
        return levelTagBg.text?.toString()?.takeIf { it.isNotEmpty() }
    }

    /**
     * Mirrors the two conditions of addTagViews without building views, but it does not resolve
     * the level text, so any positive level counts as a tag.
     */
    fun hasTags(detail: FlashCardGiveawayDetailResp): Boolean {
        if ((detail.fansLevel ?: 0) > 0) return true
        val groupName = detail.groupName?.trim().orEmpty()
        return groupName.isNotEmpty()
    }
}
