/*
 * A five-star rating widget that inflates its own layout and works in two directions on a
 * ten-point scale. A tap on a star sends a score to the callback stored by setOnScoreSelected, and
 * setScore10 fills stars from a given score. The two paths share only the binding and the list of
 * the five star views. Because init runs inside every constructor, binding is ready before any
 * other method can be called.
 */
package com.prinorex.fansjcc.short_drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ViewDramaStarBigBinding

class BigDramaStarsView : FrameLayout {
    lateinit var binding: ViewDramaStarBigBinding
    private var scoreListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        setup(context)
    }

    private fun setup(context: Context) {
        binding = ViewDramaStarBigBinding.inflate(LayoutInflater.from(context), this, true)
        val stars = listOf(
            binding.firstStar,
            binding.secondStar,
            binding.thirdStar,
            binding.fourthStar,
            binding.fifthStar
        )
        stars.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // Index 0 gives 2 and index 4 gives 10, so a tap can only send the even scores 2,
                // 4, 6, 8 and 10.
                val score = (index + 1) * 2 // 每个星星2分
                // If no listener has been set, the tap does nothing.
                scoreListener?.invoke(score)
            }
        }
    }

    /**
     * Passing null removes the callback, and later taps are then ignored.
     */
    fun setOnScoreSelected(listener: ((Int) -> Unit)?) {
        scoreListener = listener
    }

    // 按十分制设置评分
    fun setScore10(score10: Int?) {
        val stars = listOf(
            binding.firstStar,
            binding.secondStar,
            binding.thirdStar,
            binding.fourthStar,
            binding.fifthStar
        )
        // The score is clamped, then halved with integer division, which drops odd points: 7 fills
        // 3 stars, null fills none and 15 clamps to 10, which fills all 5.
        val score = (score10 ?: 0).coerceIn(0, 10) / 2
        stars.forEachIndexed { index, imageView ->
            imageView.setImageResource(if (index < score) R.drawable.m4 else R.drawable.l4)
        }
    }

}
