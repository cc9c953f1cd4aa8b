/*
 * Shows a full-screen pager of images, driven by an ImageViewerParams that travels as a Gson JSON
 * string in the "params" extra. start and startWithUrls serialize the params into the intent.
 * initView parses them back, shows a loading indicator, builds the ImageAdapter and jumps to
 * startPosition. The loading indicator is dismissed once, when the image at the current position
 * first reports that it has loaded, and firstLoad guards this. Each page change updates
 * currentPosition, the counter and the title bar. Tapping an image closes the screen, and
 * long-pressing one opens the save-picture dialog.
 */
package com.prinorex.fansjcc.activity.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dataeye.base.ui.BaseActivity
import com.google.gson.Gson
import com.prinorex.fansjcc.adapter2.ImageAdapter
import com.prinorex.fansjcc.data.local.SavePictureParams
import com.prinorex.fansjcc.data.model.ImageViewerParams
import com.prinorex.fansjcc.databinding.ActivityImageViewerBinding
import com.prinorex.fansjcc.dialog4.SavePictureDialog
import java.lang.reflect.Type

/**
 * 图片预览页面
 * 支持：
 * 1. 查看大图
 * 2. 左右滑动切换图片
 * 3. 指示器显示当前位置 (1/5)
 * 4. 保存图片功能
 */
class ImageViewerActivity : BaseActivity<ActivityImageViewerBinding>() {

    // 参数
    private var params: ImageViewerParams<Any>? = null

    // 适配器
    private var adapter: ImageAdapter? = null

    // 当前位置
    private var currentPosition: Int = 0

    // 第一次加载
    private var firstLoad = true

    override fun initView(savedInstanceState: Bundle?) {
        // 获取参数
        val paramsJson = intent.getStringExtra("params")
        // The intent must carry the "params" extra, because the !! on the next line throws if
        // parsing yields null. Since only the raw class is given, Gson reads the data elements as
        // plain JSON types, and strings stay String.
        params = Gson().fromJson<ImageViewerParams<Any>>(paramsJson, ImageViewerParams::class.java as Type)
        currentPosition = params!!.startPosition

        // The matching dismissLoading call comes later, from the adapter's onImageLoaded callback.
        showLoading()
        // 初始化ViewPager
        setupViewPager()

        // 初始化指示器
        initIndicator()
    }

    /**
     * 初始化ViewPager
     */
    private fun setupViewPager() {
        val type = params!!.type.toInt()
        val data = params!!.data

        adapter = ImageAdapter(
            mode = type,
            imageUrls = data,
            onImageClick = { position ->
                // 点击图片关闭预览
                finish()
            },
            onImageLongClick = { type, imgUrl ->
                // 保存图片
                val params = SavePictureParams().apply {
                    this.type = type
                    // The long-pressed entry is cast to String, so this path expects the data list
                    // to hold URL strings, as startWithUrls supplies.
                    this.url = imgUrl as String
                }
                SavePictureDialog.show(supportFragmentManager, params)
            },

            onImageLoaded = { position, resource ->
                if(firstLoad && (position == currentPosition)) {
                    // Clearing the flag first means later loads, such as a page the user swipes
                    // to, never call dismissLoading again.
                    firstLoad = false
                    dismissLoading()
                }
            }
        )

        binding.pager.adapter = adapter
        // Passing false jumps straight to the start page without animating, so a startPosition of
        // 3 opens on the fourth image. The title and counter for this page are set by direct calls
        // rather than through the page callback.
        binding.pager.setCurrentItem(currentPosition, false)

        // 监听页面切换
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentPosition is also read by onImageLoaded, so a swipe made before the first
                // image loads changes which page's load dismisses the loading indicator.
                currentPosition = position
                updateIndicator(position)
                updateTitle(position)
            }
        })

        // 初始化标题
        updateTitle(currentPosition)
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        updateIndicator(currentPosition)
    }

    /**
     * 更新指示器 (1/5)
     */
    private fun updateIndicator(position: Int) {
        // With one image or none, the counter is hidden. Otherwise it shows the one-based position
        // over the total, so position 2 of 5 reads 3/5.
        if (params!!.data.size <= 1) {
            binding.pageCounter.visibility = View.GONE
            return
        }

        binding.pageCounter.visibility = View.VISIBLE
        binding.pageCounter.text = "${position + 1}/${params!!.data.size}"
    }

    /**
     * 更新标题
     */
    private fun updateTitle(position: Int) {
        // Unlike the counter, the title always shows the position, so a single image reads (1/1).
        binding.titleBar.setTitle("图片预览 (${position + 1}/${params!!.data.size})")
    }

    /**
     * 点击事件处理
     */
    override fun onClick(view: View) {
        super.onClick(view)
    }

    companion object {
        /**
         * 启动图片预览页面
         * @param context 上下文
         * @param params 参数
         */
        @JvmStatic
        fun <T> start(context: Context?, params: ImageViewerParams<T>) {
            // The whole params object goes into the intent as one JSON string under "params",
            // which initView parses back.
            val intent = Intent(context, ImageViewerActivity::class.java).apply {
                // 使用Gson序列化参数
                putExtra("params", Gson().toJson(params))
            }
            context?.startActivity(intent)
        }

        /**
         * 快速启动图片预览 (单个字符串列表)
         * @param context 上下文
         * @param imageUrls 图片URL列表
         * @param startPosition 起始位置
         */
        @JvmStatic
        fun startWithUrls(context: Context?, imageUrls: List<String>, startPosition: Int = 0) {
            val intent = Intent(context, ImageViewerActivity::class.java).apply {
                // Uses a fixed type of 1 with the URL list and start index. The list is only
                // viewed as List<Any?>, and its String elements are what the long-press cast
                // relies on.
                val params = ImageViewerParams(
                    1,
                    imageUrls as List<Any?>,
                    startPosition
                )
                putExtra("params", Gson().toJson(params))
            }
            context?.startActivity(intent)
        }
    }
}
