/*
 * Routes all Glide image loading through many Java-callable aliases that lead to a few private
 * builders. request builds drawable loads. bitmapRequest builds bitmap loads for a caller's
 * target. rounded applies the CenterCrop plus RoundedCorners transform. loadWithExtra and
 * loadSizedInto cover the Int-argument forms. Changing one builder therefore changes every alias
 * that reaches it. Each request is started with Glide.with(view), so it follows that view's
 * lifecycle. into(view) replaces any earlier request on the same view.
 */
package com.prinorex.fansjcc.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prinorex.fansjcc.toast.TextFormatUtils

/**
 * 图片加载（Glide）：网络地址经 [ImageUrlModel] 加载，本地路径原样交给 Glide；地址为空时清空控件。
 */
object ImageLoader {

    /** 网络图片的 Glide 模型，缓存键即（空格已编码的）地址。 */
    open class ImageUrlModel(url: String) : GlideUrl(url)

    /** http(s) 地址走 [ImageUrlModel]，其余（文件路径、content://）原样，空则 null。 */
    private fun model(url: String?): Any? = when {
        url.isNullOrEmpty() -> null
        url.startsWith("http://") || url.startsWith("https://") ->
            ImageUrlModel(TextFormatUtils.encodeOrDefault(url))
        else -> url
    }

    /** 资源 id 的高 8 位是包号（非 0），圆角像素值没有。 */
    private fun isResId(value: Int): Boolean = value ushr 24 != 0

    /**
     * Every drawable entry point starts here. Options such as placeholder, transform, override or
     * listener are chained onto the returned builder before into.
     */
    private fun request(view: ImageView, url: String?): RequestBuilder<Drawable> =
        Glide.with(view).load(model(url))

    /**
     * Uses the same model as request but decodes to a Bitmap for callers that supply their own
     * Target.
     */
    private fun bitmapRequest(view: ImageView, url: String?, radiusPx: Int): RequestBuilder<Bitmap> {
        val builder = Glide.with(view).asBitmap().load(model(url))
        // A radius of 0 or less skips the transform, so the bitmap arrives uncropped.
        return if (radiusPx > 0) builder.transform(CenterCrop(), RoundedCorners(radiusPx)) else builder
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut from the cropped frame that
     * fills the view. A radius of 0 or less returns the builder unchanged.
     */
    private fun rounded(builder: RequestBuilder<Drawable>, radiusPx: Int): RequestBuilder<Drawable> =
        if (radiusPx > 0) builder.transform(CenterCrop(), RoundedCorners(radiusPx)) else builder

    /** 第三个参数为资源 id 时作占位/失败图，否则作圆角（px）。 */
    private fun loadWithExtra(view: ImageView, url: String?, extra: Int) {
        val builder = request(view, url)
        // For example, an app resource id such as 0x7F08001A has 0x7F in its top byte, so it
        // becomes the placeholder and error image. A radius of 16 has a top byte of 0, so it
        // rounds the corners by 16 px.
        if (isResId(extra)) {
            builder.placeholder(extra).error(extra).into(view)
        } else {
            rounded(builder, extra).into(view)
        }
    }

    private fun loadSizedInto(view: ImageView, url: String?, width: Int, height: Int) {
        // override decodes at exactly width x height pixels instead of the view's measured size,
        // and no corner transform is added.
        request(view, url).override(width, height).into(view)
    }

    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        request(imageView, url).into(imageView)
    }

    /**
     * The Int is classified by isResId, so both a placeholder id and a radius work here.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, radiusPx: Int) = loadWithExtra(imageView, url, radiusPx)

    @JvmStatic
    fun load(imageView: ImageView, url: String?, width: Int, height: Int) = loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadImage(imgView: ImageView, url: String?) = load(imgView, url)

    @JvmStatic
    fun loadImage(imgView: ImageView, url: String?, extra: Int) = loadWithExtra(imgView, url, extra)

    @JvmStatic
    fun loadImage(imgView: ImageView, url: String?, width: Int, height: Int) = loadSizedInto(imgView, url, width, height)

    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?, width: Int, height: Int) =
        loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadUserAvatar(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadDecorAvatar(imageView: ImageView, url: String?) = load(imageView, url)

    /**
     * circleCrop gives a circle, and no radius applies.
     */
    @JvmStatic
    fun loadCircleImage(imageView: ImageView, url: String?) {
        request(imageView, url).circleCrop().into(imageView)
    }

    @JvmStatic
    fun loadRounded(imageView: ImageView, url: String?, radiusPx: Int) {
        rounded(request(imageView, url), radiusPx).into(imageView)
    }

    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?, cornerRadiusPx: Int) =
        loadRounded(imageView, url, cornerRadiusPx)

    /** 圆角位图交给调用方的 [target]（而不是直接放进控件）。 */
    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?, cornerRadiusPx: Int, target: Target<Bitmap>) {
        // The rounded bitmap goes only to target. imageView only scopes the Glide lifecycle, so
        // the target must display the bitmap itself.
        bitmapRequest(imageView, url, cornerRadiusPx).into(target)
    }

    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?, cornerRadiusPx: Int, listener: RequestListener<Drawable>) =
        loadWithListener(imageView, url, cornerRadiusPx, listener)

    @JvmStatic
    fun loadRoundImage(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadRoundImage(imageView: ImageView, url: String?, radiusPx: Int) = loadRounded(imageView, url, radiusPx)

    @JvmStatic
    fun loadWithRadius(imageView: ImageView, url: String?, radiusPx: Int) = loadRounded(imageView, url, radiusPx)

    @JvmStatic
    fun loadImageWithRadius(imageView: ImageView, url: String?, radiusPx: Int) = loadRounded(imageView, url, radiusPx)

    @JvmStatic
    fun loadRoundedBitmap(imageView: ImageView, url: String?, radiusPx: Int, target: Target<Bitmap>) =
        loadRoundedImage(imageView, url, radiusPx, target)

    @JvmStatic
    fun loadWithCallback(imageView: ImageView, url: String?, radiusPx: Int, target: Target<Bitmap>) =
        loadRoundedImage(imageView, url, radiusPx, target)

    @JvmStatic
    fun loadWithListener(imageView: ImageView, url: String?, radiusPx: Int, listener: RequestListener<Drawable>) {
        // The listener is attached after the transform. Under Glide's RequestListener contract,
        // returning true from its callbacks stops Glide from setting the result on the view.
        rounded(request(imageView, url), radiusPx).listener(listener).into(imageView)
    }

    @JvmStatic
    fun loadCover(imageView: ImageView, url: String?) {
        // Fills the view and crops the overflow without rounding. loadBanner and loadThumbnail
        // reuse this path.
        request(imageView, url).centerCrop().into(imageView)
    }

    /**
     * The id only counts as a placeholder when its top byte is non-zero, as loadWithExtra checks.
     */
    @JvmStatic
    fun loadWithPlaceholder(imageView: ImageView, url: String?, placeholderRes: Int) =
        loadWithExtra(imageView, url, placeholderRes)

    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, placeholderRes: Int) =
        loadWithExtra(imageView, url, placeholderRes)

    /** [fallbackUrl] 在 [url] 加载失败时加载。 */
    @JvmStatic
    fun loadImageWithFallback(imageView: ImageView, url: String?, fallbackUrl: String?) {
        // The error branch is a second, separate request with its own model. It starts only when
        // the first request fails. A null or empty fallbackUrl gives it a null model.
        request(imageView, url).error(request(imageView, fallbackUrl)).into(imageView)
    }

    /**
     * This three-argument form rounds the corners; the four-argument overload below resizes.
     */
    @JvmStatic
    fun loadSized(imageView: ImageView, url: String?, radiusPx: Int) = loadRounded(imageView, url, radiusPx)

    @JvmStatic
    fun loadSized(imageView: ImageView, url: String?, width: Int, height: Int) = loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadImageResized(imageView: ImageView, url: String?, width: Int, height: Int) =
        loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadImageWithSize(imageView: ImageView, url: String?, width: Int, height: Int) =
        loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadWithSize(imageView: ImageView, url: String?, width: Int, height: Int) =
        loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadResized(imageView: ImageView, url: String?, width: Int, height: Int) =
        loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadImageSized(imageView: ImageView, url: String?, width: Int, height: Int) =
        loadSizedInto(imageView, url, width, height)

    @JvmStatic
    fun loadUrl(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadUrlImage(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun display(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun displayImage(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadStretchImage(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadProductImage(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadCardImage(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadSignImage(imageView: ImageView, url: String?) = load(imageView, url)

    @JvmStatic
    fun loadBanner(imageView: ImageView, url: String?) = loadCover(imageView, url)

    @JvmStatic
    fun loadThumbnail(imageView: ImageView, url: String?) = loadCover(imageView, url)

    /**
     * A plain load with no transform, placeholder or size.
     */
    @JvmStatic
    fun loadPhoto(imageView: ImageView, url: String?) = load(imageView, url)
}
