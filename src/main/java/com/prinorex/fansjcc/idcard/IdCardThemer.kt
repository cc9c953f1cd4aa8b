/*
 * Styles the doll ID card using one of two resource sets. createTheme picks the set, applyTheme
 * colors and sizes the card body, and the three dialog methods tint the surrounding dialogs.
 * Sizing happens in two layout-driven passes: bindPhotoSizing pads fieldsContainer in proportion
 * to the card image iconOne, and bindCardSizing measures the height that container has left to
 * choose the photo frame's height. Both passes run once after posting and again on every layout
 * change, so they follow resizes and front/back switches.
 */
package com.prinorex.fansjcc.idcard

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.image.ColorUtils
import com.prinorex.fansjcc.databinding.DialogDiyDollAdoptSuccessIdCardBinding
import com.prinorex.fansjcc.databinding.DialogDiyDollPublicIdCardBinding
import com.prinorex.fansjcc.databinding.ItemDiyDollPublicIdCardFieldBinding
import com.prinorex.fansjcc.databinding.LayoutDiyDollPublicIdCardBodyBinding

object IdCardThemer {

    fun createTheme(context: Context, type: Int?): IdCardTheme {
        // Only type 2 selects the second resource set; null and every other value fall back to the
        // default set.
        return when (type) {
            2 -> IdCardTheme(
                frontImageRes = R.drawable.diy_doll_id_card_front_2,
                backImageRes = R.drawable.diy_doll_id_card_back_2,
                photoRes = R.drawable.diy_doll_id_card_photo_2,
                bodyIconRes = R.drawable.diy_doll_id_card_body_icon_2,
                primaryColor = ContextCompat.getColor(context, R.color.diy_doll_id_card_primary_2),
                secondaryColor = ContextCompat.getColor(context, R.color.diy_doll_id_card_secondary_2),
                dialogIconRes = R.drawable.diy_doll_id_card_dialog_icon_2,
                backgroundRes = R.drawable.diy_doll_id_card_background_2
            )
            else -> IdCardTheme(
                frontImageRes = R.drawable.diy_doll_id_card_front,
                backImageRes = R.drawable.diy_doll_id_card_back,
                photoRes = R.drawable.diy_doll_id_card_photo,
                bodyIconRes = R.drawable.diy_doll_id_card_body_icon,
                primaryColor = ContextCompat.getColor(context, R.color.diy_doll_id_card_primary),
                secondaryColor = ContextCompat.getColor(context, R.color.diy_doll_id_card_secondary),
                dialogIconRes = R.drawable.diy_doll_id_card_dialog_icon,
                backgroundRes = R.drawable.diy_doll_id_card_background
            )
        }
    }

    fun applyTheme(body: LayoutDiyDollPublicIdCardBodyBinding, theme: IdCardTheme, isFront: Boolean) {
        // 卡片背景
        body.iconOne.setImageResource(if (isFront) theme.frontImageRes else theme.backImageRes)
        // The ratio is set before the padding and sizing passes below, which read iconOne's
        // laid-out size.
        updateCardRatio(body, isFront)
        body.photoView.setImageResource(theme.photoRes)
        body.iconFour.setImageResource(theme.bodyIconRes)
        body.row.visibility = if (isFront) View.VISIBLE else View.GONE

        // 标题与分割线
        body.titleText.setTextColor(theme.primaryColor)
        // Both dividers share one color, derived from the primary color with alpha 51.
        val dividerColor = ColorUtils.withAlpha(theme.primaryColor, 51)
        body.dividerOne.setBackgroundColor(dividerColor)
        body.dividerTwo.setBackgroundColor(dividerColor)

        body.subtitleText.setTextColor(theme.secondaryColor)

        // 照片区域
        applyPhotoStyle(body, isFront)

        // 日期
        body.dateText.setTextColor(theme.secondaryColor)

        // 字段标题
        listOf(body.nameText, body.numberText, body.footerText, body.addressText).forEach {
            it.setTextColor(theme.primaryColor)
        }

        // 字段栏位
        listOf(body.fieldOne, body.fieldTwo, body.fieldThree, body.fieldFour).forEach {
            applyFieldTheme(it, theme)
        }

        // Padding set by this pass changes fieldsContainer, which fires the layout listener
        // bindCardSizing adds, so the free space is recomputed with the new padding.
        bindPhotoSizing(body, isFront)

        bindCardSizing(body)
    }

    private fun applyFieldTheme(binding: ItemDiyDollPublicIdCardFieldBinding, theme: IdCardTheme) {
        binding.labelText.setTextColor(theme.primaryColor)
        binding.subLabelText.setTextColor(theme.primaryColor)
        binding.valueText.setTextColor(theme.secondaryColor)
    }

    private fun updateCardRatio(
        binding: LayoutDiyDollPublicIdCardBodyBinding,
        isFront: Boolean
    ) {
        // Front and back artwork have different proportions, so iconOne's width:height ratio is
        // switched: a 300 px wide front is 558 px tall, and a 632 px wide back is 1024 px tall.
        val targetRatio = if (isFront) "300:558" else "632:1024"
        val params = binding.iconOne.layoutParams
        if (params !is ConstraintLayout.LayoutParams) return
        // Skipping an unchanged ratio avoids reassigning layoutParams, which would request another
        // layout.
        if (params.dimensionRatio == targetRatio) return
        params.dimensionRatio = targetRatio
        binding.iconOne.layoutParams = params
    }

    private fun applyPhotoStyle(binding: LayoutDiyDollPublicIdCardBodyBinding, isFront: Boolean) {
        if (isFront) {
            binding.iconTwo.setPadding(0, 0, 0, 0)
            binding.iconTwo.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            // The back face pads the image by 12dp (36 px at density 3) and fits the whole image
            // instead of cropping it.
            val paddingPx = (12 * binding.root.resources.displayMetrics.density).toInt()
            binding.iconTwo.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            binding.iconTwo.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // 缩小10%
        binding.iconTwo.scaleX = 0.9f
        binding.iconTwo.scaleY = 0.9f
    }

    /**
     * 测量容器上下内边距与可见子视图（含外边距）的总高度
     */
    private fun measureContentPadding(binding: LayoutDiyDollPublicIdCardBodyBinding): Int {
        // contentSpace is excluded so that the room it fills counts as free when bindCardSizing
        // subtracts this total from the container height; children with non-LinearLayout params
        // add no margin.
        var height = binding.fieldsContainer.paddingTop + binding.fieldsContainer.paddingBottom

        for (i in 0 until binding.fieldsContainer.childCount) {
            val child = binding.fieldsContainer.getChildAt(i)
               // 该视图不计入内容高度
            if (child.id == R.id.contentSpace) continue
            if(child.visibility ==View.GONE)
            {
                continue;
            }
            val lp = child.layoutParams
            val margins = when (lp) {
                is LinearLayout.LayoutParams -> lp.topMargin + lp.bottomMargin
                else -> 0
            }
            height += child.measuredHeight + margins
        }

        return height
    }

    private fun bindCardSizing(binding: LayoutDiyDollPublicIdCardBodyBinding) {
        val density = binding.root.resources.displayMetrics.density
        // At density 3 these are a 120 px default frame height, a 168 px photo cap when fully
        // shown and a 108 px cap when compressed.
        val defaultHeight = (40 * density).toInt()
        val fullVisibleMaxHeight = (56 * density).toInt()
        val compressedMaxHeight = (36 * density).toInt()

        val adjustHeight = {
            val iconHeight = binding.iconOne.height
            val fieldsHeight = binding.fieldsContainer.height
            if (iconHeight > 0 && fieldsHeight > 0) {
                // contentHeight is the height left in fieldsContainer after its padding and
                // counted children, e.g. 600 − (40 + 40 + 300) = 220 px.
                val contentHeight = fieldsHeight - measureContentPadding(binding)
                // The frame is compressed while the free height is below 36% of the card image
                // height, e.g. 360 px for a 1000 px iconOne.
                val compressThreshold = (iconHeight * 0.36f).toInt()
                // The cast requires photoFrame to sit in a LinearLayout; other parent params would
                // throw ClassCastException inside the layout callback.
                val iconParams = binding.photoFrame.layoutParams as LinearLayout.LayoutParams
                // Traced at density 3 with a 360 px threshold: 100 px free gives a fixed 120 px
                // frame, 220 px free gives a 220 px frame, and 400 px free gives the frame weight
                // 1 and the larger 168 px photo cap.
                if (contentHeight <= defaultHeight) {
                    binding.photoView.maxHeight = compressedMaxHeight
                    // Each branch reassigns layoutParams only when the height or weight differs,
                    // because reassigning them requests a layout whose change callback runs
                    // adjustHeight again.
                    if (iconParams.height != defaultHeight || iconParams.weight != 0f) {
                        iconParams.height = defaultHeight
                        iconParams.weight = 0f
                        binding.photoFrame.layoutParams = iconParams
                    }
                } else if (contentHeight < compressThreshold) {
                    binding.photoView.maxHeight = compressedMaxHeight
                    val targetHeight = contentHeight.coerceAtLeast(defaultHeight)
                    if (iconParams.height != targetHeight || iconParams.weight != 0f) {
                        iconParams.height = targetHeight
                        iconParams.weight = 0f
                        binding.photoFrame.layoutParams = iconParams
                    }
                } else {
                    binding.photoView.maxHeight = fullVisibleMaxHeight
                    if (iconParams.height != 0 || iconParams.weight != 1f) {
                        iconParams.height = 0
                        iconParams.weight = 1f
                        binding.photoFrame.layoutParams = iconParams
                    }
                }
            }
        }

        // Runs once after posting and again on every fieldsContainer layout change; the size check
        // inside does nothing until both views have a height.
        binding.fieldsContainer.post(adjustHeight)
        binding.fieldsContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            adjustHeight()
        }
    }

    private fun bindPhotoSizing(
        binding: LayoutDiyDollPublicIdCardBodyBinding,
        isFront: Boolean
    ) {
        // Padding scales with iconOne so it follows the card as it resizes; the back uses larger
        // top and bottom fractions.
        val paddingBottomRatio = if (isFront) 0.062f else 0.11f
        val applyPadding = {
            val outerWidth = binding.iconOne.width
            val outerHeight = binding.iconOne.height
            if (outerWidth > 0 && outerHeight > 0) {
                val extraDp = 4  // 再加4dp
                val density = binding.root.resources.displayMetrics.density
                val extraSide = (extraDp * density).toInt()
                val sideRatio = 0.093f
                val topRatio = if (isFront) 0.072f else 0.09f
                val bottomRatio = paddingBottomRatio
                // For a 600×1116 px front at density 3: top 80 + 12 = 92 px, bottom 69 + 12 = 81
                // px, sides 55 + 12 = 67 px.
                val paddingTop = (outerHeight * topRatio).toInt() + extraSide
                val paddingBottom = (outerHeight * bottomRatio).toInt() + extraSide
                val paddingSide = (outerWidth * sideRatio).toInt() + extraSide
                binding.fieldsContainer.setPadding(
                    paddingSide,
                    paddingTop,
                    paddingSide,
                    paddingBottom
                )
            }
        }
        binding.iconOne.post(applyPadding)
        // Also runs after every iconOne layout change, so the padding follows a new ratio set by
        // updateCardRatio.
        binding.iconOne.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyPadding()
        }
    }

    fun applyPublicDialogTheme(
        binding: DialogDiyDollPublicIdCardBinding,
        theme: IdCardTheme
    ) {
        // The public dialog and its frame variant apply the same three theme values (background,
        // secondary text color and dialog icon) to different views.
        binding.secondLayout.setBackgroundResource(theme.backgroundRes)
        binding.firstText.setTextColor(theme.secondaryColor)
        binding.secondImage.setImageResource(theme.dialogIconRes)
    }

    fun applyPublicDialogFrameTheme(
        binding: DialogDiyDollPublicIdCardBinding,
        theme: IdCardTheme
    ) {
        binding.fifthLayout.setBackgroundResource(theme.backgroundRes)
        binding.secondText.setTextColor(theme.secondaryColor)
        binding.thirdImage.setImageResource(theme.dialogIconRes)
    }

    fun applyAdoptDialogTheme(
        binding: DialogDiyDollAdoptSuccessIdCardBinding,
        theme: IdCardTheme
    ) {
        // The same three values are applied to the views of the adopt-success dialog.
        binding.adoptCardLayout.setBackgroundResource(theme.backgroundRes)
        binding.adoptText.setTextColor(theme.secondaryColor)
        binding.adoptIconImage.setImageResource(theme.dialogIconRes)
    }
}
