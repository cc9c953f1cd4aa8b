/*
 * Shows a pageable list of zoomable images, one PhotoView per item, loaded with Glide either from
 * a URL string or from a resource id stored as a decimal string, depending on the constructor's
 * mode. Each bind resets the zoom and starts one Glide request, with an optional default
 * placeholder. A per-bind listener reports each load's success or failure with its position
 * through onImageLoaded. Taps report the position, and long presses hand back the mode together
 * with the raw list element so the caller knows how to read it.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.config.ImageConfig

/**
 * 图片适配器
 *
 * @param mode 加载模式：1表示从URL加载，2表示从资源ID加载
 * @param imageUrls 图片数据
 * @param onImageClick 点击图片回调
 * @param onImageLongClick 长按图片回调
 * @param onImageLoaded 图片加载回调
 */
class ImageAdapter(
    private val mode: Int,  // 模式：1=URL, 2=资源ID
    private val imageUrls: List<Any>,  // 模式1为图片URL，模式2为资源ID的字符串
    private val onImageClick: (position: Int) -> Unit,
    private val onImageLongClick: (mode:Int, any: Any) -> Unit,
    private val onImageLoaded: ((position: Int, success: Boolean) -> Unit)?
) : RecyclerView.Adapter<ImageAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.mh)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ta, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {

        // A new listener is built on every bind and captures that bind's position. Both callbacks
        // return false, so Glide still puts the drawable or the error image into the view.
        val requestListener = object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onImageLoaded?.invoke(position, true)
                return false // 让 Glide 继续设置资源
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onImageLoaded?.invoke(position, false)

                return false // 返回 false 允许 Glide 继续处理，显示错误占位图
            }
        }
        // Resets the zoom to 1 without animation, because a recycled holder may still show the
        // zoom of an earlier item.
        holder.photoView.setScale(1f, false)
        when (mode) {
            1 -> {
                // 模式1：从URL加载图片（String）
                val imageUrl = imageUrls[position] as String
                // The cast throws ClassCastException if the element is not a String.
                Glide.with(holder.itemView.context)
                    .load(imageUrl)
                    .fitCenter()
                    .let { request ->
                        val r = ImageConfig.getDefaultImgResId()
                        // Adds the placeholder only when ImageConfig gives a non-null id;
                        // otherwise the request is used unchanged.
                        r?.let { request.placeholder(it) } ?: request
                    }
                    .listener(requestListener)
                    .into(holder.photoView)
            }

            // The element must be a numeric string: "123" loads resource 123, while a non-numeric
            // string throws NumberFormatException. Other mode values start no load.
            2 -> {
                // 模式2：从资源ID加载图片（Int）
                val resourceId = (imageUrls[position] as String).toInt()
                Glide.with(holder.itemView.context)
                    .load(resourceId)
                    .fitCenter()
                    .let { request ->
                        val r = ImageConfig.getDefaultImgResId()
                        r?.let { request.placeholder(it) } ?: request
                    }
                    .listener(requestListener)
                    .into(holder.photoView)
            }
        }

        holder.photoView.setOnClickListener {
            onImageClick(position)
        }
        // 设置长按监听器
        holder.photoView.setOnLongClickListener {
            // Passes the element as stored, the URL or the numeric string, not the parsed Int.
            onImageLongClick(mode, imageUrls[position])

            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }

    override fun getItemCount(): Int = imageUrls.size
}
