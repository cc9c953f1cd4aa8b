/*
 * Shows up to six of the user's decorations and picks how each row looks from the kind of
 * decoration. The adapter keeps a truncated list, replaced as a whole by setDecorations, and
 * forwards taps with the item and position to a listener. Each bind takes one of four branches:
 * guard items detected by DecorationUtils, type 4, type 1 with the user's own avatar, and all
 * others. LabelFormatter then draws the remaining-days badge over the images.
 */
package com.prinorex.fansjcc.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.databinding.ItemMyUseDecoBinding
import com.prinorex.fansjcc.decoration.DecorationUtils
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.doll.lockedLevelDrawableId
import com.prinorex.fansjcc.ranking2.LabelFormatter

/**
 * 我的使用装饰适配器
 */
class MyDecorationAdapter(
    decorations: List<UserDecorateVo>?,
    private val context: Context
) : RecyclerView.Adapter<MyDecorationAdapter.DecorationViewHolder>() {

    /**
     * Only the first MAX_DISPLAY_COUNT entries are kept: a list of 10 becomes 6, a list of 3 stays
     * 3, and null leaves the adapter empty.
     */
    private var decorations: List<UserDecorateVo>? = decorations?.take(MAX_DISPLAY_COUNT)
    /**
     * Handed to each row at bind time, so rows bound before a listener is set report nothing until
     * they are rebound.
     */
    private var onItemClickListener: ((UserDecorateVo, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (UserDecorateVo, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setDecorations(decorations: List<UserDecorateVo>?) {
        this.decorations = decorations?.take(MAX_DISPLAY_COUNT)
        // Refreshes the whole list without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val binding = ItemMyUseDecoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DecorationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        // Skips a position outside the current list, leaving the holder unbound instead of
        // throwing.
        val item = decorations?.getOrNull(position) ?: return
        holder.bind(item, position, onItemClickListener)
    }

    override fun getItemCount(): Int = decorations?.size ?: 0

    companion object {
        private const val MAX_DISPLAY_COUNT = 6
    }

    class DecorationViewHolder(private val binding: ItemMyUseDecoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: UserDecorateVo,
            position: Int,
            onItemClickListener: ((UserDecorateVo, Int) -> Unit)?
        ) {
            // Reset first because only the type 4 branch shows the level icon; a recycled row
            // would otherwise keep an old one.
            binding.ivLevel.visibility = View.GONE

            when {
                // The guard check comes before any decorationType check, so a guard item takes
                // this branch whatever its type.
                DecorationUtils.isGuardItem(item) -> {
                    binding.ivAvatar.visibility = View.GONE
                    ImageLoader.loadImage(binding.ivDecoration, DecorationUtils.getGuardImageUrl(item) ?: "")
                    binding.tvDecorationName.text = DecorationUtils.getGuardName(item)
                    binding.viewUsing.visibility = if (DecorationUtils.isGuardUsing(item)) View.VISIBLE else View.GONE
                }
                item.decorationType == 4 -> {
                    // 优先使用去除首尾空白后的 imageUrl，为空时使用 decorationImageUrl
                    binding.ivAvatar.visibility = View.GONE
                    binding.ivLevel.visibility = View.VISIBLE
                    binding.ivLevel.setImageResource(
                        binding.root.context.lockedLevelDrawableId(item.level)
                    )
                    val url = item.imageUrl?.trim()?.takeIf { it.isNotEmpty() } ?: item.decorationImageUrl
                    ImageLoader.loadImage(binding.ivDecoration, url ?: "")
                    binding.tvDecorationName.text = item.guardName ?: item.decorationName ?: ""
                    // Type 4 reads isWearing for the in-use marker, while types 1 and others read
                    // isUsing.
                    binding.viewUsing.visibility = if (item.isWearing == 1) View.VISIBLE else View.GONE
                }
                item.decorationType == 1 -> {
                    binding.ivAvatar.visibility = View.VISIBLE
                    // Type 1 draws the decoration over the signed-in user's avatar; when no user
                    // info is held, null goes to the loader.
                    ImageLoader.loadImage(binding.ivAvatar, UserInfoHolder.getInstance()?.userInfo?.avatar)
                    ImageLoader.loadImage(binding.ivDecoration, item.decorationImageUrl ?: "")
                    binding.tvDecorationName.text = item.decorationName ?: ""
                    binding.viewUsing.visibility = if (item.isUsing == 1) View.VISIBLE else View.GONE
                }
                else -> {
                    binding.ivAvatar.visibility = View.GONE

                    ImageLoader.loadImage(binding.ivDecoration, item.decorationImageUrl ?: "")
                    binding.tvDecorationName.text = DecorationLabels.label(item)
                    binding.viewUsing.visibility = if (item.isUsing == 1) View.VISIBLE else View.GONE
                }
            }

            // Runs after every branch, so the remaining-days badge is applied to all kinds; it
            // gets both image views along with the type and remaining days.
            LabelFormatter.bindBadge(
                binding.tvRemainDays,
                listOf(binding.ivAvatar, binding.ivDecoration),
                item.decorationType,
                item.remainDays
            )

            binding.root.setOnClickListener {
                onItemClickListener?.invoke(item, position)
            }
        }
    }
}
