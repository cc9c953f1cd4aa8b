/*
 * A header section that inflates its own layout and gives callers typed access to its banner, its
 * triangle indicator and two text views. It holds no state besides the binding, and each getter
 * reads the binding field again on every access. The banner getter uses an unchecked cast, so the
 * generic types are not checked at runtime, and a mismatch would only show up where its items or
 * adapter are used.
 */
package com.prinorex.fansjcc.short_drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.banner.SDBanner
import com.prinorex.fansjcc.adapter2.ShortBannerAdapter
import com.prinorex.fansjcc.data.response.ShortBannerItem
import com.prinorex.fansjcc.databinding.ViewShortDramaHeaderCollapsingBinding
import com.prinorex.fansjcc.view.TriangleView

class ShortDramaHeaderCollapsingView : FrameLayout {
    lateinit var binding: ViewShortDramaHeaderCollapsingBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        // Passing true attaches the inflated layout to this view, which makes this FrameLayout its
        // parent.
        binding = ViewShortDramaHeaderCollapsingBinding.inflate(LayoutInflater.from(context), this, true)
    }


    // 获取Banner
    @Suppress("UNCHECKED_CAST")
    val banner: SDBanner<ShortBannerItem, ShortBannerAdapter>
        get() = binding.banner as SDBanner<ShortBannerItem, ShortBannerAdapter>

    // 获取三角形图标
    val triangleView: TriangleView
        get() = binding.triangleIndicator


    /**
     * The property names differ from the binding names: tvMyRecommends reads titleText and
     * tvRecommendRules reads subtitleText, so check the binding field when changing the layout.
     */
    val tvMyRecommends: SDTextView
        get() = binding.titleText

    val tvRecommendRules: SDTextView
        get() = binding.subtitleText



}
