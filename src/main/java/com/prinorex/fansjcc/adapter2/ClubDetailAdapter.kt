/*
 * Shows fan-club posts in a RecyclerView, filling each row from a ListFansClubRespItem and passing
 * row and like taps to a ClubItemListener. The adapter holds the list and listener given to its
 * secondary constructor. onBindViewHolder hands the item, its position and the listener to
 * ClubDetailViewHolder.bind, which sets text, images, visibility and click handlers. A change
 * posted with the payload "payload_like" refreshes only the count and icon through
 * updateLikeState, so the rest of the row is not rebound. The list is stored by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ListFansClubRespItem
import com.prinorex.fansjcc.databinding.ItemFunsCirDetailBinding

class ClubDetailAdapter() : RecyclerView.Adapter<ClubDetailAdapter.ClubDetailViewHolder>() {
    /**
     * Starts empty for the no-argument constructor; the secondary constructor replaces it with the
     * caller's own list rather than a copy, so later changes to that list appear on the next bind.
     */
    private var items: MutableList<ListFansClubRespItem> = ArrayList()
    /**
     * Stays null when the no-argument constructor is used; the click lambdas check for null, so
     * taps then do nothing.
     */
    private var listener: ClubItemListener? = null

    interface ClubItemListener {
        fun onLikeClick(item: ListFansClubRespItem, position: Int)
        fun onContentClick(item: ListFansClubRespItem, position: Int)
    }

    constructor(
        initialData: MutableList<ListFansClubRespItem>,
        callback: ClubItemListener
    ) : this() {
        this.items = initialData
        this.listener = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFunsCirDetailBinding.inflate(inflater, parent, false)
        return ClubDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClubDetailViewHolder, position: Int) {
        // Skips a position outside the list, so that bind leaves the holder showing whatever it
        // last held.
        if (position >= 0 && position < items.size) {
            holder.bind(items.get(position), position, listener)
        }
    }

    override fun onBindViewHolder(
        holder: ClubDetailViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Handles only "payload_like" as a partial update; an empty list or any other payload goes
        // to super, which runs the full two-argument bind.
        if (!payloads.isEmpty() && payloads.contains("payload_like")) {
            if (position >= 0 && position < items.size) {
                holder.updateLikeState(items.get(position))
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ClubDetailViewHolder(val binding: ItemFunsCirDetailBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Rows are recycled, so every branch below sets both the shown and the hidden state. The
         * position captured in the click lambdas is the one at bind time and is not re-read on
         * tap.
         */
        fun bind(
            item: ListFansClubRespItem,
            position: Int,
            listener: ClubItemListener?
        ) {
            val b = this.binding
            // 设置圆角
            b.h.setRadius(SDDisplayHelper.dpToPx(8).toFloat())

            //数据填充
            val text = item.title + "  " + item.content
            LogUtils.dTag("ClubsDetailAdapter", text)
            // 1. 标题
            b.k
                .setText(
                    if (TextUtils.isEmpty(item.title)) item.content ?: "" else item.title
                )

            //2.用户名称
            b.l
                .setText(item.userVo?.nickname ?: "")

            // 3. 点赞数显示
            b.i.setText(if (item.likeNum != null) item.likeNum.toString() else "0")

            // 4. 点赞状态处理
            val isLiked = item.isLike == 1

            // 更新图标样式
            b.c.setImageResource(if (isLiked) R.drawable.O2 else R.drawable.N2)

            // 扩展点击区域
            b.c.post({ updateTouchArea(b) })

            // 1. 用户头像加载
            Glide.with(itemView.getContext()).clear(b.e)
            // The clear above cancels a Glide load still pending for this recycled view, and the
            // placeholder is then set so that a row without an avatar does not keep the previous
            // picture; a null or empty URL leaves that placeholder.
            b.e.setImageResource(R.drawable.r2)
            if (item.userVo != null) {
                val avatarUrl = item.userVo?.avatar
                if (avatarUrl != null && !avatarUrl.isEmpty()) {
                    Glide.with(itemView.getContext())
                        .load(avatarUrl)
                        .placeholder(R.drawable.r2)
                        .error(R.drawable.r2)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(b.e)
                }
            }

            // 2. 文章图片加载 (文章主图)
            if (item.postMediaList != null) {
                // Only the first media entry is used: a list [a, b] loads a into b.d, while an
                // empty list, a null list or a null mediaUrl hides b.d.
                val firstMedia = item.postMediaList?.firstOrNull()
                if (firstMedia != null) {
                    val mediaUrl = firstMedia.mediaUrl
                    if (mediaUrl != null) {
                        b.d.setVisibility(View.VISIBLE)
                        Glide.with(
                            itemView.getContext()
                        )
                            .load(mediaUrl)
                            .placeholder(R.drawable.r2)
                            .error(R.drawable.r2)
                            .disallowHardwareConfig()
                            .into(b.d)
                    } else {
                        b.d.setVisibility(View.GONE)
                    }
                } else {
                    b.d.setVisibility(View.GONE)
                }
            } else {
                b.d.setVisibility(View.GONE)
            }

            // 3. 视频标识
            // 隐藏视频标识
            b.m.setVisibility(View.GONE)
            // 视频类型帖子显示视频标识
            if (item.postMediaList != null && !item.postMediaList!!.isEmpty()) {
                // Uses the same first entry and shows b.m only when its mediaType is exactly
                // "video"; b.m was reset to GONE first so that a recycled row does not keep it.
                if ("video" == item.postMediaList?.get(0)?.mediaType) {
                    b.m.setVisibility(View.VISIBLE)
                }
            }

            // 4. 状态标签处理

            if (item.isFeatured != null && item.isFeatured == 1) {
                // Only the value 1 shows b.j; null, 0 or any other value hides it, and isBlocked
                // controls b.b the same way.
                b.j.setVisibility(View.VISIBLE)
            } else {
                b.j.setVisibility(View.GONE)
            }

            if (item.isBlocked != null && item.isBlocked == 1) {
                b.b.setVisibility(View.VISIBLE)
            } else {
                b.b.setVisibility(View.GONE)
            }

            // Reads the visibility that the steps above have just set on b.b and b.m, so it must
            // run after them; b.g is shown when either one is visible.
            val hasImage: Boolean =
                b.b.getVisibility() == View.VISIBLE || b.m.getVisibility() == View.VISIBLE
            b.g.setVisibility(if (hasImage) View.VISIBLE else View.GONE)


            // 事件监听
            b.getRoot().setOnClickListener(View.OnClickListener { v: View? ->
                if (listener != null) {
                    listener.onContentClick(item, position)
                }
            })
            // Taps on b.c and on b.i both report onLikeClick. The adapter changes no state here,
            // so the count and icon change only when the item is updated and the row is rebound,
            // for example with "payload_like".
            b.c.setOnClickListener(View.OnClickListener { view: View? ->
                if (listener != null) {
                    listener.onLikeClick(item, position)
                }
            })
            b.i.setOnClickListener(View.OnClickListener { view: View? ->
                if (listener != null) {
                    listener.onLikeClick(item, position)
                }
            })
        }

        /**
         * Applies the same rules as bind: a null likeNum shows "0", and isLike equal to 1 picks O2
         * while any other value picks N2.
         */
        fun updateLikeState(item: ListFansClubRespItem) {
            val b = this.binding
            b.i.setText(if (item.likeNum != null) item.likeNum.toString() else "0")

            // 同步图标状态
            val isLiked = item.isLike == 1
            b.c.setImageResource(if (isLiked) R.drawable.O2 else R.drawable.N2)
        }

        /**
         * Enlarges the tap area of b.c by 24dp on every side through a TouchDelegate on its
         * parent. bind runs this through post so the hit rect is read after layout. Example: a
         * 40x40 px view at (100,100) with 24dp = 72 px gives the rect (28,28)-(212,212). A parent
         * holds one delegate, so each call replaces the previous one.
         */
        private fun updateTouchArea(binding: ItemFunsCirDetailBinding) {
            val parent = binding.c.getParent()
            // Only a View parent can hold a TouchDelegate; for any other parent nothing changes.
            if (parent is View) {
                val touchArea = Rect()
                binding.c.getHitRect(touchArea)

                val extend: Int = SDDisplayHelper.dpToPx(24)
                touchArea.left -= extend
                touchArea.top -= extend
                touchArea.right += extend
                touchArea.bottom += extend

                (parent as View).setTouchDelegate(TouchDelegate(touchArea, binding.c))
            }
        }
    }

    companion object
}
