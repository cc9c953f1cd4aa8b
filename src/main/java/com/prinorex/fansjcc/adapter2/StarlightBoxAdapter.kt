/*
 * Shows starlight box unlock previews; replaceItems swaps in a whole new list and redraws every
 * row. Each row fills its month/medal, celebrity, rank and reward texts through DisplayHelper and
 * string resources, then shows the box as an icon or text. Taps on the box frame and on the icon
 * both go through setThrottledClick to onBoxIconClick, carrying a payload built when the tap
 * happens. The action button always reports its item to onActionClick.
 */
package com.prinorex.fansjcc.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem
import com.prinorex.fansjcc.databinding.ItemStarlightBoxBinding
import com.prinorex.fansjcc.image.setThrottledClick

class StarlightBoxAdapter(
    private val onActionClick: (StarlightBoxUnlockPreviewItem) -> Unit,
    private val onBoxIconClick: (View, StarlightBoxIconClickPayload) -> Unit
) : RecyclerView.Adapter<StarlightBoxAdapter.StarlightBoxViewHolder>() {

    /**
     * replaceItems copies the entries into this list, so later changes to the caller's list do not
     * show until the next replaceItems.
     */
    private val items = mutableListOf<StarlightBoxUnlockPreviewItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(data: List<StarlightBoxUnlockPreviewItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarlightBoxViewHolder {
        val binding = ItemStarlightBoxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StarlightBoxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StarlightBoxViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class StarlightBoxViewHolder(
        private val binding: ItemStarlightBoxBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view on each bind, reward falling back to "0" and the background image and
         * hint always hidden, so nothing carries over from a recycled row.
         */
        fun bind(item: StarlightBoxUnlockPreviewItem) {
            val context = binding.root.context

            // 1) 月份 + 勋章名称
            binding.textSix.text = DisplayHelper.joinNonEmpty(
                item.targetMonth,
                item.medalName
            )

            // 2) 明星名称
            binding.textThree.text = context.getString(
                R.string.Mh,
                DisplayHelper.trimOrDash(item.celebrityName)
            )

            // 3) 当前位次
            binding.textFour.text = context.getString(
                R.string.Wh,
                DisplayHelper.positiveOrDash(item.currentRank)
            )

            // 4) 奖励星光
            binding.textFive.text = context.getString(
                R.string.Xh,
                (item.rewardStarlight ?: 0).toString()
            )

            // 5) 隐藏背景图
            binding.imageSecond.isVisible = false

            // 6) 宝箱图标及其点击
            DisplayHelper.bindIconOrText(binding.imageFirst, item.boxLevel, item.boxImageUrl)
            bindBoxClicks(item)

            // 7) 操作按钮
            bindActionButton(item)

            // 8) 隐藏操作提示，设置操作列布局
            binding.textTwo.isVisible = false
            DisplayHelper.applyActionColumnLayout(binding.layoutFirst, false)
        }

        private fun bindBoxClicks(item: StarlightBoxUnlockPreviewItem) {
            // When createSnapshotPreview returns null the tap does nothing.
            val boxClickListener = View.OnClickListener { view ->
                DisplayHelper.createSnapshotPreview(item)?.let { payload ->
                    onBoxIconClick(view, payload)
                }
            }

            // The frame and the icon share one listener, so both report the same payload and both
            // pass the triggering view.
            binding.frameContainer.setThrottledClick {
                boxClickListener.onClick(it)
            }
            binding.imageFirst.setThrottledClick {
                boxClickListener.onClick(it)
            }
        }

        private fun bindActionButton(item: StarlightBoxUnlockPreviewItem) {
            val context = binding.root.context
            // Label, colour, background and enabled state are fixed and do not depend on the item.
            binding.textOne.text = context.getString(R.string.Lh)
            binding.textOne.setTextColor(context.getColor(R.color.L0))
            binding.textOne.setBackgroundResource(R.drawable.V1)
            binding.textOne.isEnabled = true
            // The listener is replaced on every bind, so it always captures the item currently
            // shown.
            binding.textOne.setOnClickListener {
                onActionClick(item)
            }
        }
    }
}
