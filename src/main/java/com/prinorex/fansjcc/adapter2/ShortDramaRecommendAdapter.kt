/*
 * Shows at most three recommended short dramas in a RecyclerView, each card sized to a third of
 * the list's inner width after a margin on each side. updateItems trims the incoming list and
 * diffs it against the current one. onBindViewHolder sizes the card through applyItemSize and then
 * fills it through the holder's bind. Sizing needs the list's measured width, so the adapter keeps
 * the attached RecyclerView and registers a layout listener on attach, removing it on detach. That
 * listener rebinds every row when the width changes. Tapping the card opens the detail screen,
 * while the recommend button reports the item and its position to the optional callback.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.MRecommendShortDraBean
import com.prinorex.fansjcc.data.response.ShortDramaRecommendBean
import com.prinorex.fansjcc.databinding.ItemBuRecommendShortDramaBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity

class ShortDramaRecommendAdapter(
    private val onItemClick: ((ShortDramaRecommendBean, Int) -> Unit)?
) : RecyclerView.Adapter<ShortDramaRecommendAdapter.ShortDramaViewHolder>() {
    
    /**
     * Replaced as a whole in updateItems and never mutated in place, so the diff can compare the
     * old list with the new one.
     */
    private var items: List<ShortDramaRecommendBean> = emptyList()
    
    companion object {
        // Caps how many items updateItems keeps and is the divisor for the card width in
        // applyItemSize.
        private const val DISPLAY_COUNT = 3
    }
    
    inner class ShortDramaViewHolder(val binding: ItemBuRecommendShortDramaBinding) :
        RecyclerView.ViewHolder(binding.cardView) {
        
        /**
         * The position is the one given at bind time, so the recommend callback receives the index
         * this row had when it was last bound.
         */
        fun bind(item: ShortDramaRecommendBean, position: Int, onItemClick: ((ShortDramaRecommendBean, Int) -> Unit)?) {
            val context = binding.cardView.context

            // 加载图片
            val imageUrl = item.coverOss ?: item.actorRoles?.firstOrNull()?.avatar
            // coverOss wins; when it is null the first actor role's avatar is used, and both may
            // be absent, giving a null url.
            ImageLoader.load(binding.coverImage, imageUrl)

            // 短剧名称
            binding.nameText.text = item.name

            // 票数格式化
            binding.votesText.text = formatCount(item.totalVotes ?: 0L)

            // 整个Card都可以点击
            binding.cardView.setOnClickListener {
                // The card click goes straight to the detail screen with playletId and does not go
                // through onItemClick.
                ShortDramaDetailActivity.start(context, item.playletId)
            }

            // 推荐按钮单独点击
            binding.tvRecommend.setThrottledClick {
                onItemClick?.invoke(item, position)
            }
        }
    }

    /**
     * Counts of 100000 and up switch to units of ten thousand with one decimal, so 123456 becomes
     * "12.3w"; 99999 stays "99999".
     */
    private fun formatCount(count: Long): String {
        return if (count >= 100000) {
            String.format("%.1fw", count / 10000.0)
        } else {
            count.toString()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortDramaViewHolder {
        // The card starts as wrap_content and is given RecyclerView.LayoutParams so that
        // applyItemSize can later cast them and set a fixed width.
        val binding = ItemBuRecommendShortDramaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // 设置 layoutParams
        binding.cardView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ShortDramaViewHolder(binding)
    }
    
    /**
     * A holder not yet inside a RecyclerView is sized from the attached RecyclerView. Before the
     * list has a width it is bound unsized, and the layout listener's range refresh binds it again.
     */
    override fun onBindViewHolder(holder: ShortDramaViewHolder, position: Int) {
        (holder.itemView.parent as? RecyclerView ?: recyclerView)?.let { parent ->
            applyItemSize(holder.binding, parent)
        }
        holder.bind(items[position], position, onItemClick)
    }
    
    override fun getItemCount(): Int = items.size
    
    fun updateItems(items: MRecommendShortDraBean) {
        // A null list becomes empty, and anything beyond DISPLAY_COUNT is dropped before diffing.
        val newItems = items.list.orEmpty().take(DISPLAY_COUNT)
        val diffResult = DiffUtil.calculateDiff(ShortDramaDiffCallback(this.items, newItems))
        // items must hold the new list before dispatch, because the RecyclerView reads
        // getItemCount and binds rows while the updates are applied.
        this.items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    private class ShortDramaDiffCallback(
        private val oldItems: List<ShortDramaRecommendBean>,
        private val newItems: List<ShortDramaRecommendBean>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Rows match only when both id and playletId agree; matched rows are then checked with
            // equals to decide whether to rebind.
            return oldItem.id == newItem.id && oldItem.playletId == newItem.playletId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
        this.recyclerView = null
        // Resetting the recorded width makes the next attach count any positive width as a change
        // and rebind all rows.
        itemWidth = -1
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private var recyclerView: RecyclerView? = null
    /**
     * Last inner width seen by the layout listener; -1 means none has been recorded yet.
     */
    private var itemWidth = -1

    private fun applyItemSize(binding: ItemBuRecommendShortDramaBinding, recyclerView: RecyclerView) {
        // Example: width 1080 with no padding and a 30px margin gives (1080 - 60) / 3 = 340 per
        // card; a list not yet measured returns early and leaves the card unsized.
        val recyclerWidth = recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
        if (recyclerWidth <= 0) return

        val margin = recyclerView.resources.getDimensionPixelSize(R.dimen.b)
        val availableWidth = recyclerWidth - margin * 2
        val targetItemWidth = availableWidth / DISPLAY_COUNT

        if (targetItemWidth <= 0) {
            return
        }

        // Only RecyclerView.LayoutParams are resized, which onCreateViewHolder installs; any other
        // type leaves the card as it is.
        val layoutParams = binding.cardView.layoutParams as? RecyclerView.LayoutParams ?: return

        if (layoutParams.width != targetItemWidth) {
            layoutParams.width = targetItemWidth
            binding.cardView.layoutParams = layoutParams
        }

        // 直接设置 coverImage 尺寸
        val cardWidth = targetItemWidth - binding.cardView.paddingLeft - binding.cardView.paddingRight
        if (cardWidth <= 0) return

        // The cover height is the card's inner width scaled by 137/99, so 340 gives 470, and it is
        // never below 1.
        val targetHeight = (cardWidth * 137f / 99f).toInt().coerceAtLeast(1)

        val targetCoverLayoutParams = binding.coverImage.layoutParams
        // Layout params are reassigned only when a value differs, so repeated binds at the same
        // width request no extra layout.
        if (targetCoverLayoutParams.width != cardWidth || targetCoverLayoutParams.height != targetHeight) {
            targetCoverLayoutParams.width = cardWidth
            targetCoverLayoutParams.height = targetHeight
            binding.coverImage.layoutParams = targetCoverLayoutParams
        }

        // nameText 宽度撑满
        val nameParams = binding.nameText.layoutParams as LinearLayout.LayoutParams
        if (nameParams.width != LinearLayout.LayoutParams.MATCH_PARENT) {
            nameParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            binding.nameText.layoutParams = nameParams
        }
    }

    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val rv = recyclerView ?: return@OnLayoutChangeListener
        val recyclerWidth = rv.width - rv.paddingLeft - rv.paddingRight
        // Rebinding only when the width differs from the last recorded one keeps
        // notifyItemRangeChanged from looping on the relayout that the rebind itself causes.
        if (recyclerWidth > 0 && recyclerWidth != itemWidth && itemCount > 0) {
            itemWidth = recyclerWidth
            notifyItemRangeChanged(0, itemCount)
        }
    }
}
