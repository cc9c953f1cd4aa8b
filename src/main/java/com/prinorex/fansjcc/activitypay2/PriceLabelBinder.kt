/*
 * Fills a purchase-tier cell's price views and sizes the amount text so it fits on one line.
 * bindPriceLabel splits the label into a currency symbol and an amount, then passes the amount's
 * length to applyTierStyle. applyTierStyle resets the label's layout params and picks the side
 * padding. It then either keeps 28sp or binary-searches a smaller size. The search needs measured
 * widths, so it runs at once when tierRoot is already laid out and otherwise from a one-shot
 * layout listener.
 */
package com.prinorex.fansjcc.activitypay2

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.databinding.ItemHammerPurchaseTierBinding

object PriceLabelBinder {

    fun bindPriceLabel(binding: ItemHammerPurchaseTierBinding, priceLabel: String) {
        val raw = priceLabel.trim()
        // Keeps only digits and dots, so "¥ 19.9元" gives "19.9". A label with no digits, such as
        // "Free", yields an empty string and takes the else branch, where it is shown as-is with
        // no symbol.
        val digits = buildString {
            raw.forEach { c ->
                if (c.isDigit() || c == '.') append(c)
            }
        }
        if (digits.isNotEmpty()) {
            binding.priceText.text = "¥"
            binding.tvTierPrice.text = digits
            applyTierStyle(binding, digits.length)
        } else {
            binding.priceText.text = ""
            binding.tvTierPrice.text = raw
            applyTierStyle(binding, raw.length)
        }
    }

    /**
     * 文本长度超过 2 时按实际可用宽度自适应字号（单行不截断）；否则使用固定 28sp。
     */
    private fun applyTierStyle(binding: ItemHammerPurchaseTierBinding, digitCount: Int) {
        val label = binding.tvTierPrice
        val labelLp = label.layoutParams as LinearLayout.LayoutParams
        val ctrLp = binding.tierContainer.layoutParams

        // 清除 weight，用 wrap_content 模式
        TextViewCompat.setAutoSizeTextTypeWithDefaults(label, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        labelLp.weight = 0f
        labelLp.width = LinearLayout.LayoutParams.WRAP_CONTENT
        labelLp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        label.layoutParams = labelLp
        ctrLp.width = LinearLayout.LayoutParams.WRAP_CONTENT
        binding.tierContainer.layoutParams = ctrLp

        // The threshold counts characters: "6" or "30" keep 28sp and 16dp padding, while "19.9" or
        // "128" take the fitting path.
        val is3Col = digitCount > 2

        // 长文本边距 4dp，其它 16dp
        val p = if (is3Col) SDDisplayHelper.dpToPx(4) else SDDisplayHelper.dpToPx(16)
        binding.tierRoot.setPadding(p, binding.tierRoot.paddingTop, p, binding.tierRoot.paddingBottom)

        // 先统一设为 28sp，长文本再按实际可用空间缩小
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)

        if (!is3Col) return

        // 长文本：在 12sp 到 28sp 之间二分查找单行不截断的最大字号
        val tierRoot = binding.tierRoot
        if (tierRoot.isLaidOut && !tierRoot.isLayoutRequested) {
            val labelText = label.text?.toString().orEmpty()
            if (labelText.isEmpty()) return
            // The space left for the amount is the root's inner width minus the symbol's width and
            // a 2dp gap.
            val avail = binding.tierRoot.width - binding.tierRoot.paddingStart - binding.tierRoot.paddingEnd -
                binding.priceText.width - SDDisplayHelper.dpToPx(2)
            if (avail <= 0) return
            val dm = label.resources.displayMetrics
            var min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, dm)
            var max = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, dm)
            // Measuring uses a copy of the label's paint, so trying sizes leaves the visible text
            // untouched.
            val paint = Paint(label.paint)
            // Each pass halves the px range between 12sp and 28sp, and min always holds a size
            // that fitted. If no trial size fits, min stays at 12sp.
            repeat(14) {
                val mid = (min + max) / 2
                paint.textSize = mid
                if (paint.measureText(labelText) <= avail) min = mid else max = mid
            }
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, min)
        } else {
            tierRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    ol: Int, ot: Int, or: Int, ob: Int,
                ) {
                    // The listener is removed first, so the fitting runs only once, on the next
                    // layout after bind.
                    v.removeOnLayoutChangeListener(this)
                    val labelText = label.text?.toString().orEmpty()
                    if (labelText.isEmpty()) return
                    val avail = binding.tierRoot.width - binding.tierRoot.paddingStart - binding.tierRoot.paddingEnd -
                        binding.priceText.width - SDDisplayHelper.dpToPx(2)
                    if (avail <= 0) return
                    val dm = label.resources.displayMetrics
                    var min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, dm)
                    var max = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, dm)
                    val paint = Paint(label.paint)
                    repeat(14) {
                        val mid = (min + max) / 2
                        paint.textSize = mid
                        if (paint.measureText(labelText) <= avail) min = mid else max = mid
                    }
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, min)
                }
            })
        }
    }
}
