/*
 * Shows the user's decorations as rows, treating a null list as empty. `setDecorations` swaps the
 * list and rebinds everything; the click listener is stored by the adapter and handed to each
 * holder when it binds. `bind` first resets per-row state, then picks one of four layouts: guard
 * items (checked first), type 4, type 1, or any other type. Each layout sets the image, name and
 * in-use badge from different fields, and all of them end with the shared remaining-days badge and
 * a row click listener.
 */
package com.prinorex.fansjcc.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.databinding.ItemMyUseDecoBinding
import com.prinorex.fansjcc.decoration.DecorationUtils
import com.prinorex.fansjcc.doll.lockedLevelDrawableId
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.ranking2.LabelFormatter
import com.prinorex.fansjcc.session.UserInfoHolder

class DecorationAdapter(
    private var decorations: List<UserDecorateVo>?,
    private val context: Context
) : RecyclerView.Adapter<DecorationAdapter.DecorationViewHolder>() {

    /**
     * Read when a row binds, so rows bound before the listener is set keep the old (possibly null)
     * one until they are rebound.
     */
    private var itemClickListener: ((UserDecorateVo, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (UserDecorateVo, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setDecorations(decorations: List<UserDecorateVo>?) {
        this.decorations = decorations
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val binding = ItemMyUseDecoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DecorationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        // If the position has no item, nothing is bound and the holder keeps whatever it showed
        // before.
        decorations?.getOrNull(position)?.let { decoration ->
            holder.bind(decoration, position, itemClickListener)
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = decorations?.size ?: 0

    class DecorationViewHolder(private val binding: ItemMyUseDecoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: UserDecorateVo,
            position: Int,
            onItemClick: ((UserDecorateVo, Int) -> Unit)?
        ) {
            (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = 0
            // Reset on every bind because only the type 4 branch shows the level icon, and
            // recycled rows could otherwise keep it.
            binding.levelIcon.visibility = View.GONE

            when {
                // Checked before the type tests, so a guard item is always drawn here whatever its
                // `decorationType`.
                DecorationUtils.isGuardItem(item) -> {
                    binding.avatarImage.visibility = View.GONE
                    ImageLoader.loadImage(
                        binding.decorationImage,
                        DecorationUtils.getGuardImageUrl(item) ?: ""
                    )
                    binding.nameText.text = DecorationUtils.getGuardName(item)
                    binding.usingBadge.visibility =
                        if (DecorationUtils.isGuardUsing(item)) View.VISIBLE else View.GONE
                }

                // 类型 4：显示等级图标
                item.decorationType == 4 -> {
                    binding.avatarImage.visibility = View.GONE
                    binding.levelIcon.visibility = View.VISIBLE
                    binding.levelIcon.setImageResource(
                        binding.root.context.lockedLevelDrawableId(item.level)
                    )
                    // `imageUrl` is trimmed, and a null or blank value falls back to
                    // `decorationImageUrl`; for example, "  " trims to "" and fails the check.
                    val url = item.imageUrl?.trim().takeIf { !it.isNullOrEmpty() }
                        ?: item.decorationImageUrl
                    ImageLoader.loadImage(binding.decorationImage, url ?: "")
                    // Prefers the guard name, then the decoration name, then an empty string.
                    binding.nameText.text = item.guardName ?: item.decorationName ?: ""
                    // Type 4 reads `isWearing` for its in-use badge, while the type 1 and default
                    // branches read `isUsing`.
                    binding.usingBadge.visibility =
                        if (item.isWearing == 1) View.VISIBLE else View.GONE
                }

                item.decorationType == 1 -> {
                    // 显示用户头像
                    binding.avatarImage.visibility = View.VISIBLE

                    // The avatar comes from the user held by `UserInfoHolder`, not from the
                    // decoration; if any step is null, the value passed on is null.
                    val userAvatar = UserInfoHolder.getInstance()?.getUserInfo()?.avatar
                    ImageLoader.loadImage(binding.avatarImage, userAvatar)

                    // 加载头像框图像
                    ImageLoader.loadImage(binding.decorationImage, item.decorationImageUrl ?: "")

                    // 设置装饰名称
                    binding.nameText.text = item.decorationName ?: ""

                    // 设置使用状态
                    binding.usingBadge.visibility =
                        if (item.isUsing == 1) View.VISIBLE else View.GONE
                }

                else -> {
                    // 隐藏头像
                    binding.avatarImage.visibility = View.GONE

                    // 加载装饰图像
                    ImageLoader.loadImage(binding.decorationImage, item.decorationImageUrl ?: "")

                    // In the default branch the label comes from the formatter rather than
                    // straight from `decorationName`.
                    binding.nameText.text = DecorationNameFormatter.getDecorationText(item)

                    // 设置使用状态
                    binding.usingBadge.visibility =
                        if (item.isUsing == 1) View.VISIBLE else View.GONE
                }
            }

            // Runs after every branch with the type, the remaining days and both image views.
            LabelFormatter.bindBadge(
                binding.tvRemainDays,
                listOf(binding.avatarImage, binding.decorationImage),
                item.decorationType,
                item.remainDays
            )

            // `position` is the adapter position captured at bind time and is passed to the
            // listener together with the item.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item, position)
            }
        }
    }
}
