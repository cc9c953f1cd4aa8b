/*
 * Shows a user's doll suits as rows with a name, a status line, a thumbnail and an in-use
 * highlight. The ListAdapter diffs each submitted list by SuitDiffCallback, and every holder is
 * built with the shared onItemClick callback. Each bind rewrites the text, image, badge,
 * background and click listener, so recycled holders keep nothing from their previous item. The
 * status line and thumbnail URL come from resolveSubLabel and resolveThumbUrl on the item.
 */
package com.prinorex.fansjcc.diydoll2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.UserDollSuitResp
import com.prinorex.fansjcc.databinding.ItemDiyDollSetBinding
import com.prinorex.fansjcc.image.ImageLoader

/**
 * [RecyclerView] adapter for the user's DIY doll suit list.
 * Renders a thumbnail, a name line and a status line, and an "using" badge.
 */
class DollSuitAdapter(
    private val onItemClick: (UserDollSuitResp) -> Unit
) : ListAdapter<UserDollSuitResp, DollSuitAdapter.SuitViewHolder>(SuitDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuitViewHolder {
        val binding = ItemDiyDollSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuitViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: SuitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object SuitDiffCallback : DiffUtil.ItemCallback<UserDollSuitResp>() {
        override fun areContentsTheSame(oldItem: UserDollSuitResp, newItem: UserDollSuitResp): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by assetCode alone, while content changes are found by equality in
         * areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: UserDollSuitResp, newItem: UserDollSuitResp): Boolean {
            return oldItem.assetCode == newItem.assetCode
        }
    }

    class SuitViewHolder(
        private val binding: ItemDiyDollSetBinding,
        private val onItemClick: (UserDollSuitResp) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserDollSuitResp) {
            val context = binding.root.context
            // A null or blank suit name shows as "--".
            binding.tvSuitName.text = item.suitName.orEmpty().ifBlank { "--" }
            binding.tvSubLabel.text = item.resolveSubLabel(context)
            ImageLoader.load(binding.ivThumb, item.resolveThumbUrl(), R.drawable.ic_doll_placeholder)

            // Only an explicit true counts as in use; null and false both hide the badge and use
            // the normal background.
            val isUsing = item.using == true
            binding.usingBadge.isVisible = isUsing
            binding.cardBackground.setBackgroundResource(
                if (isUsing) R.drawable.bg_doll_suit_using else R.drawable.bg_doll_suit_normal
            )

            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
