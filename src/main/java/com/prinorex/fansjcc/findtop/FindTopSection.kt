/*
 * Fills a header binding with three ranking sections built from AppNewsRankDisplayResp lists: a
 * starlight banner that rotates male entries and then female ones, a playlet top-three block and
 * an assembly top-three block. bindSections is the entry point. It shows or hides binding.e, then
 * calls the three section binders in that order, but only when the fragment is added and content
 * is to be shown. The playlet and assembly binders share a pattern: load the first item's image
 * with Glide as a bitmap, show it, and extract one colour from it to paint two gradient
 * backgrounds. They then attach a list adapter whose row clicks, like the header click, open a
 * fixed activity.
 */
package com.prinorex.fansjcc.findtop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.banner.util.SDBannerUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinorex.fansjcc.activity.starlight.HomeShortDramaRecommendActivity
import com.prinorex.fansjcc.activity.starlight.HomeStarLightGatheringActivity
import com.prinorex.fansjcc.adapter2.AssemblyRankAdapter
import com.prinorex.fansjcc.adapter2.PlayletTop3Adapter
import com.prinorex.fansjcc.adapter2.StarlightBannerAdapter
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp
import com.prinorex.fansjcc.databinding.HeaderMainFindTopViewBinding
import com.prinorex.fansjcc.image.ColorExtractor
import com.prinorex.fansjcc.image.ColorUtils
import com.prinorex.fansjcc.image.ImageLoader.ImageUrlModel
import com.prinorex.fansjcc.listener.DebouncedClickListener
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.TextFormatUtils

internal object FindTopSection {
    /**
     * Male entries always come first in bannerData, so a real banner index below maleTop3.size
     * means a male entry. If any exception is thrown during setup, it is printed and swallowed,
     * and the remaining setup steps are skipped.
     */
    fun bindStarlightSection(
        fragment: Fragment,
        binding: HeaderMainFindTopViewBinding,
        maleTop3: List<AppNewsRankDisplayResp.StarlightTop3DTO>,
        femaleTop3: List<AppNewsRankDisplayResp.StarlightTop3DTO>
    ) {
        try {
            val bannerData = mutableListOf<AppNewsRankDisplayResp.StarlightTop3DTO>().apply {
                addAll(maleTop3)
                addAll(femaleTop3)
            }
            //预加载图片
            bannerData.forEach {
                // Warms Glide's cache at 167 by 242 dp for every entry, so a page rotating in can
                // show its avatar without waiting for a fresh load.
                Glide.with(fragment.requireActivity())
                    .load(ImageUrlModel(TextFormatUtils.encodeOrDefault(it.celebrityAvatar)))
                    .preload(SDDisplayHelper.dpToPx(167), SDDisplayHelper.dpToPx(242))
            }
            // When both lists are empty, one entry marked isRealData = false is added so the
            // banner still has a page. maleTop3 is empty in that case, so the split index passed
            // below is 0.
            if (bannerData.isEmpty()) {
                val starlightTop3DTO = AppNewsRankDisplayResp.StarlightTop3DTO()
                starlightTop3DTO.isRealData = false
                bannerData.add(starlightTop3DTO)
            }

            val bannerView = binding.u
            // splitIndex is the number of leading male entries in bannerData, which lists
            // male entries before female ones.
            val bannerAdapter =
                StarlightBannerAdapter(
                    if (maleTop3.isNullOrEmpty()) 0 else maleTop3.size,
                    bannerData,
                    null
                )
            // The transformer does nothing and user input is disabled, so pages change only on the
            // 3000 ms timer.
            bannerView.setAdapter(bannerAdapter)
                .isAutoLoop(true, false)
                .setPageTransformer { _, _ -> }
                .setUserInputEnabled(false)
                .setLoopTime(3000L)
            (bannerView.viewPager2.getChildAt(0) as? RecyclerView)?.apply {
                // Keeps bannerData.size - 1 off-screen item views in ViewPager2's inner
                // RecyclerView, so they are reused without rebinding. With six entries the cache
                // holds 5 views; with only the placeholder it holds 0.
                setItemViewCacheSize(bannerData.size - 1)
            }
            // Started only after the adapter, loop and cache settings above are in place.
            bannerView.start()
            // For example, with 3 male and 3 female entries, real position 4 is not below 3, so 0
            // is passed, while position 1 passes 1. Any click also passes 1 when both lists are
            // empty or realCount is 0 or less.
            binding.v.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // 当前轮播位置已越过男榜部分时传 0，否则传 1
                    Navigator.openHonorRankForMonth(
                        SDActivityUtils.getActivity(v),
                        if ((maleTop3.isEmpty() && femaleTop3.isEmpty()) || bannerView.realCount <= 0 || SDBannerUtils.getRealPosition(
                                bannerView.isInfiniteLoop,
                                bannerView.currentPosition,
                                bannerView.realCount
                            ) < maleTop3.size
                        ) 1 else 0
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the header view binding.i and every row in binding.m open
     * HomeShortDramaRecommendActivity. The first playlet's cover drives the image and the two
     * gradients.
     */
    fun bindPlayletSection(
        fragment: Fragment,
        binding: HeaderMainFindTopViewBinding,
        playletTop3: List<AppNewsRankDisplayResp.PlayletTop3DTO>
    ) {
        binding.i.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val activity = SDActivityUtils.getActivity(v)
                activity.startActivity(
                    Intent(
                        activity,
                        HomeShortDramaRecommendActivity::class.java
                    )
                )
            }
        })
        // Loaded as a Bitmap because ColorExtractor.extractColor takes one. With an empty list,
        // firstOrNull gives null and that null is what reaches encodeOrDefault.
        Glide.with(fragment.requireActivity())
            .asBitmap()
            .load(
                ImageUrlModel(
                    TextFormatUtils.encodeOrDefault(
                        playletTop3?.firstOrNull()?.coverOss
                    )
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                // A failed load clears the image and both gradient backgrounds, so nothing from an
                // earlier load stays on screen.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.j.setImageBitmap(null)
                    binding.l.background = null
                    binding.k.background = null
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.j.apply {
                        setImageBitmap(resource)
                    }
                    // The colour arrives through a callback. On success, binding.l gets the
                    // left-right fade and binding.k the bottom-top fade; on error, both lose their
                    // background.
                    ColorExtractor.extractColor(
                        resource,
                        object : ColorExtractor.PaletteCallback {
                            override fun onColorExtracted(color: Int) {
                                binding.l.background = createLeftRightGradient(color)
                                binding.k.background = createBottomTopGradient(color)
                            }

                            override fun onError(error: String) {
                                binding.l.background = null
                                binding.k.background = null
                            }
                        })
                }
            })
        // Each call sets a new layout manager and a new PlayletTop3Adapter over playletTop3.
        binding.m.layoutManager = LinearLayoutManager(fragment.context)
        binding.m.adapter =
            PlayletTop3Adapter(
                playletTop3,
                object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        val activity = SDActivityUtils.getActivity(v)
                        activity.startActivity(
                            Intent(
                                activity,
                                HomeShortDramaRecommendActivity::class.java
                            )
                        )
                    }
                }
            )
    }

    /**
     * Mirrors the playlet section using binding.o, p, q, r and s, but targets
     * HomeStarLightGatheringActivity. Unlike the playlet cover, groupLogo goes to Glide as is, not
     * wrapped in ImageUrlModel and not passed through encodeOrDefault; it is null when the list is
     * empty.
     */
    fun bindAssemblySection(
        fragment: Fragment,
        binding: HeaderMainFindTopViewBinding,
        assemblyTop3: List<AppNewsRankDisplayResp.AssemblyTop3DTO>
    ) {
        binding.o.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val activity = SDActivityUtils.getActivity(v)
                activity.startActivity(
                    Intent(
                        activity,
                        HomeStarLightGatheringActivity::class.java
                    )
                )
            }
        })
        Glide.with(fragment.requireActivity())
            .asBitmap()
            .load(
                assemblyTop3?.firstOrNull()?.groupLogo
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                // On failure binding.p, binding.r and binding.q are emptied, exactly as the
                // playlet target does for its views.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.p.setImageBitmap(null)
                    binding.r.background = null
                    binding.q.background = null
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.p.apply {
                        setImageBitmap(resource)
                    }
                    // binding.r takes the left-right gradient and binding.q the bottom-top one.
                    // Both are cleared if extraction reports an error.
                    ColorExtractor.extractColor(
                        resource,
                        object : ColorExtractor.PaletteCallback {
                            override fun onColorExtracted(color: Int) {
                                binding.r.background = createLeftRightGradient(color)
                                binding.q.background = createBottomTopGradient(color)
                            }

                            override fun onError(error: String) {
                                binding.r.background = null
                                binding.q.background = null
                            }
                        })
                }
            })
        // Each call sets a new layout manager and a new AssemblyRankAdapter whose rows open the
        // same activity as binding.o.
        binding.s.layoutManager = LinearLayoutManager(fragment.context)
        binding.s.adapter =
            AssemblyRankAdapter(
                assemblyTop3,
                object :
                    DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        val activity = SDActivityUtils.getActivity(v)
                        activity.startActivity(
                            Intent(
                                activity,
                                HomeStarLightGatheringActivity::class.java
                            )
                        )
                    }
                }
            )
    }

    /**
     * Four stops are spread evenly at 0, 1/3, 2/3 and the full width. The input colour is flat
     * over the left third, blends to the ColorUtils.withAlpha(color, 200) value by two thirds,
     * then fades to fully transparent white at the right edge.
     */
    fun createLeftRightGradient(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                color,
                color,
                ColorUtils.withAlpha(color, 200),
                Color.parseColor("#00ffffff")
            ) // 起始颜色 → 结束颜色
            orientation = GradientDrawable.Orientation.LEFT_RIGHT // 方向：从左往右
        }
    }

    /**
     * Two stops give a single fade from the input colour at the bottom edge to fully transparent
     * white at the top.
     */
    fun createBottomTopGradient(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                color,
                Color.parseColor("#00ffffff")
            ) // 起始颜色 → 结束颜色
            orientation = GradientDrawable.Orientation.BOTTOM_TOP // 方向：从下往上
        }
    }

    /**
     * Returns at once for a fragment that is not added, because the section binders call
     * requireActivity, which throws when the fragment has no activity.
     */
    fun bindSections(
        fragment: Fragment,
        binding: HeaderMainFindTopViewBinding,
        maleTop3: List<AppNewsRankDisplayResp.StarlightTop3DTO>,
        femaleTop3: List<AppNewsRankDisplayResp.StarlightTop3DTO>,
        playletTop3: List<AppNewsRankDisplayResp.PlayletTop3DTO>,
        assemblyTop3: List<AppNewsRankDisplayResp.AssemblyTop3DTO>,
        showContentDataContainer: Boolean
    ) {
        if (!fragment.isAdded) {
            return
        }
        // Visibility is set before the second early return, so a false flag hides binding.e
        // without rebinding anything inside it.
        binding.e.isVisible = showContentDataContainer
        if (!showContentDataContainer) {
            return
        }
        // Only the starlight binder catches its own exceptions, so a failure there still lets the
        // playlet and assembly sections bind, while a throw in the playlet binder would skip the
        // assembly one.
        bindStarlightSection(fragment, binding, maleTop3, femaleTop3)
        bindPlayletSection(fragment, binding, playletTop3)
        bindAssemblySection(fragment, binding, assemblyTop3)
    }
}
