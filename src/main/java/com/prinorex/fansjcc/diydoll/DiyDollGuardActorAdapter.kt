/*
 * Shows a header row followed by one row per guard actor. setItems replaces the whole list and
 * redraws everything. Adapter position 0 is always the header, so each item row reads guardActors
 * at its position minus one. Each item row hands its rank badge to TopRankBinder and loads its
 * avatar through ImageLoader. It passes its item to one of the two constructor callbacks when the
 * guard button or the station button is tapped. Because row views are recycled, bind sets the
 * guard button's text, background, enabled state and listener on every call.
 */
package com.prinorex.fansjcc.diydoll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollGuardActorItem
import com.prinorex.fansjcc.databinding.ItemDiyDollGuardActorBinding
import com.prinorex.fansjcc.databinding.ItemDiyDollGuardActorHeaderBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * 守护明星列表 RecyclerView 适配器
 */
class DiyDollGuardActorAdapter(
    private val onGuardStationClick: (DiyDollGuardActorItem) -> Unit,
    private val onGuardClick: (DiyDollGuardActorItem) -> Unit
) : RecyclerView.Adapter<DiyDollGuardActorAdapter.BaseViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Replaced as a whole by setItems and never changed in place. It is empty until the first
     * call, and even then the header row still shows.
     */
    private var guardActors: List<DiyDollGuardActorItem> = emptyList()

    /**
     * Full refresh with no diffing, so any change redraws every row, including the header.
     */
    fun setItems(list: List<DiyDollGuardActorItem>) {
        guardActors = list
        notifyDataSetChanged()
    }

    // 第 0 位是表头
    override fun getItemCount(): Int = guardActors.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * The header has nothing to bind. Item rows use the one-slot offset, so position 3 reads
     * guardActors[2].
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is GuardActorViewHolder -> holder.bind(guardActors[position - 1])
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemDiyDollGuardActorHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemDiyDollGuardActorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            GuardActorViewHolder(binding)
        }
    }

    /**
     * Common supertype so one adapter can return both row kinds; only GuardActorViewHolder has
     * binding logic.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderViewHolder(binding: ItemDiyDollGuardActorHeaderBinding) : BaseViewHolder(binding.root)

    /**
     * Inner so that bind can reach the adapter's onGuardClick and onGuardStationClick callbacks.
     */
    inner class GuardActorViewHolder(
        private val binding: ItemDiyDollGuardActorBinding
    ) : BaseViewHolder(binding.root) {

        fun bind(item: DiyDollGuardActorItem) {
            val context = binding.root.context

            // 排行榜图标
            TopRankBinder.bindTopRank(item.topRank, binding.ivTopRank, binding.tvTopRank)

            // 加载头像
            ImageLoader.loadImage(binding.ivAvatar, item.avatarUrl)

            // 加载名称
            binding.tvName.text = item.celebrityName ?: ""

            // 根据isGuarding状态设置按钮状态
            val isAlreadyGuarding = item.isGuarding == true
            // A null isGuarding counts as not guarding. Both branches set text, background,
            // enabled state and listener, because a recycled view may still hold the other
            // branch's state. Clearing the listener here drops a click handler left over from a
            // different item.
            if (isAlreadyGuarding) {
                binding.btnGuard.text = context.getString(R.string.guard_actor_guarding)
                binding.btnGuard.background = ContextCompat.getDrawable(context, R.drawable.bg_guard_button_disabled)
                binding.btnGuard.isEnabled = false
                binding.btnGuard.setOnClickListener(null)
            } else {
                binding.btnGuard.text = context.getString(R.string.guard_actor_guard)
                binding.btnGuard.background = ContextCompat.getDrawable(context, R.drawable.bg_guard_button_enabled)
                binding.btnGuard.isEnabled = true
                binding.btnGuard.setThrottledClick {
                    onGuardClick(item)
                }
            }

            // 设置点击事件
            binding.btnGuardStation.setThrottledClick {
                // Wired for every row whether or not the actor is already guarded. The lambda
                // captures the item bound on this call.
                onGuardStationClick(item)
            }
        }
    }
}
