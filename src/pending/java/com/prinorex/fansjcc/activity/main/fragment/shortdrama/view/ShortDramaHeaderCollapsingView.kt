/*
 * Inflates the collapsing part of the short-drama header into itself and hands out typed
 * references to its banner, triangle indicator and two text views. Every constructor inflates the
 * same binding, so the getters work as soon as the view is built.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bochk.saildesign.adapter.ImageBannerAdapter
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.banner.SDBanner
import com.prinorex.fansjcc.data.response.ShortBannerItem
import com.prinorex.fansjcc.databinding.ViewShortDramaHeaderCollapsingBinding
import com.prinorex.fansjcc.view.TriangleView

class ShortDramaHeaderCollapsingView : FrameLayout {
    /**
     * Set by initBinding from every constructor; because it is lateinit, reading it before that
     * throws.
     */
    lateinit var binding: ViewShortDramaHeaderCollapsingBinding
    fun initBinding(context: Context) {
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // FrameLayout.
        binding = ViewShortDramaHeaderCollapsingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context){
        initBinding(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initBinding(context)
    }

    /**
     * The generic arguments are only asserted, not checked at runtime because of erasure, so
     * callers must give the banner ShortBannerItem data and an ImageBannerAdapter or a
     * ClassCastException can surface later when items are read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBanner(): SDBanner<ShortBannerItem, ImageBannerAdapter> =
        binding.banner as SDBanner<ShortBannerItem, ImageBannerAdapter>
    fun getTriangleView(): TriangleView = binding.triangleView
    fun getTvMyRecommends(): SDTextView = binding.tvMyRecommends
    fun getTvRecommendRules(): SDTextView = binding.tvRecommendRules

}
