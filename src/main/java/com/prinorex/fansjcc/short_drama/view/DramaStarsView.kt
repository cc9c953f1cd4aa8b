/*
 * Shows a rating as five star images that can each be full, half or empty. updateStars converts a
 * score on any positive scale to ten points, where two points fill a star and one point makes a
 * half star. setStarsCount hides stars from the left to show fewer. The layout is inflated during
 * construction, so each method can use binding right away.
 */
package com.prinorex.fansjcc.short_drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ViewDramaStarBinding

class DramaStarsView : FrameLayout  {
    lateinit var binding: ViewDramaStarBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = ViewDramaStarBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * <p> 描述：更新五个星星的显示 </p>
     * @param scoreValue      评分值
     * @param maxScore   满分值（默认10）
     */
    fun updateStars(scoreValue: Int?, maxScore: Int = 10) {
        // 星星ImageView
        val stars = listOf(
            binding.firstStar,    // 第1颗星
            binding.secondStar,    // 第2颗星
            binding.thirdStar,  // 第3颗星
            binding.fourthStar,   // 第4颗星
            binding.fifthStar    // 第5颗星
        )
        // 星星图片资源
        val starSelected = R.drawable.n4   // 选中的星星
        val starUnselected = R.drawable.q4 // 未选中的星星
        val starHalf = R.drawable.r4       // 半选中的星星

        // This guards the division below against zero: when maxScore is 0 or less, every star
        // shows starUnselected.
        if (maxScore <= 0) {
            stars.forEach { it.setImageResource(starUnselected) }
            return
        }


        // 换算成十分制（每颗星2分，1分为半颗星）
        val starCount = (scoreValue ?: 0).coerceIn(0, maxScore) * 10 /maxScore
        // Stars take points from left to right, so full stars come first, then at most one half
        // star, then empty ones.
        var remainingScore = starCount

        stars.forEachIndexed { index, star ->
            when {
                // With 7 points, stars one to three are full and use 6 points, star four is half,
                // and star five is empty.
                remainingScore >= 2 -> {
                    star.setImageResource(starSelected)
                    remainingScore -= 2
                }

                remainingScore >= 1 -> {
                    star.setImageResource(starHalf)
                    remainingScore -= 1
                }

                else -> {
                    star.setImageResource(starUnselected)
                }
            }
        }
    }

    // 返回第一颗星
    val triangleView: ImageView
        get() = binding.firstStar

    /**
     * This method only ever hides stars and never shows them again. A count of 5 or more returns
     * early, and a count of 0 or less matches no branch, so stars hidden by an earlier call stay
     * INVISIBLE. INVISIBLE keeps each star's space, so the visible stars stay at their right-hand
     * positions.
     */
    fun setStarsCount(count: Int) {
        if (count >= 5) return
        when (count) {
            1 -> {
                binding.firstStar.visibility = INVISIBLE
                binding.secondStar.visibility = INVISIBLE
                binding.thirdStar.visibility = INVISIBLE
                binding.fourthStar.visibility = INVISIBLE
            }
            2 ->{
                binding.firstStar.visibility = INVISIBLE
                binding.secondStar.visibility = INVISIBLE
                binding.thirdStar.visibility = INVISIBLE
            }
            3 -> {
                binding.firstStar.visibility = INVISIBLE
                binding.secondStar.visibility = INVISIBLE
            }
            4 -> {
                binding.firstStar.visibility = INVISIBLE
            }
        }
    }
}
