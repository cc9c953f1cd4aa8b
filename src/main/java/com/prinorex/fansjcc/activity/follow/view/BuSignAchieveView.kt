/*
 * Renders a fixed row of five check-in milestone badges from a list of achievement items. The
 * binding is inflated once at construction. bindAchievements then matches each milestone day to an
 * item by achieveCheckinNum and gives that slot the owned or not-owned icon and text colour. When
 * the item has a name, it also sets the slot's label.
 */
package com.prinorex.fansjcc.activity.follow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.SignAchieveItem
import com.prinorex.fansjcc.databinding.ItemSignAchieveBinding

class BuSignAchieveView : FrameLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var binding: ItemSignAchieveBinding

    init {
        inflateView(context)
    }

    fun inflateView(context: Context) {
        binding = ItemSignAchieveBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindAchievements(achievements: List<SignAchieveItem?>) {
        // Index i of giftedDays pairs with index i of imgList and tvList, so day 1 drives
        // imageView2/textView2 and day 365 drives imageView1/textView1; all three lists must keep
        // the same length and order.
        val giftedDays = listOf(1, 7, 30, 100, 365)
        val imgList: List<ImageView> = listOf(
            binding.imageView2, binding.imageView4, binding.imageView5,
            binding.imageView3, binding.imageView1
        )
        val tvList: List<TextView> = listOf(
            binding.textView2, binding.textView4, binding.textView5,
            binding.textView3, binding.textView1
        )

        // Null items are dropped; when several items share a check-in count only the last one is
        // kept, and counts outside giftedDays are never read.
        val achieveMap = achievements.filterNotNull().associateBy { it.achieveCheckinNum }

        giftedDays.forEachIndexed { index, day ->
            val match = achieveMap[day]
            val img = imgList[index]
            val tv = tvList[index]
            if (match != null) {
                // An empty or null name leaves the label's existing text; for example, a day-7
                // item named "X" gets a two-line label with 7 and X.
                if (!match.achieveName.isNullOrEmpty()) {
                    tv.text = "第${day}天\n${match.achieveName}"
                }
                // An isOwn of null counts the same as false, so the slot gets the not-owned style.
                if (match.isOwn == true) {
                    img.setImageResource(R.drawable.ic_sign_achieve_got)
                    tv.setTextColor(ContextCompat.getColor(context, R.color.sign_achieve_got_text))
                } else {
                    img.setImageResource(R.drawable.ic_sign_achieve_not_got)
                    tv.setTextColor(ContextCompat.getColor(context, R.color.sign_achieve_not_got_text))
                }
            } else {
                img.setImageResource(R.drawable.ic_sign_achieve_not_got)
                tv.setTextColor(ContextCompat.getColor(context, R.color.sign_achieve_not_got_text))
            }
        }
    }
}
