/*
 * Shows a user's doll fragments as list rows, each with a display name, a balance line, an image
 * and a click handler. The ListAdapter diffs each submitted list through FragmentDiffCallback.
 * onCreateViewHolder gives every holder the one shared onItemClick callback. onBindViewHolder
 * passes the item at a position to FragmentViewHolder.bind. bind rewrites the text, the image and
 * the click action each time, so a recycled holder keeps none of these from its previous item.
 */
package com.prinorex.fansjcc.diydoll2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.UserDollFragmentItemResp
import com.prinorex.fansjcc.databinding.ItemDiyDollFragmentBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * [RecyclerView] adapter for the user's DIY doll fragment list.
 * Item clicks are passed on via [onItemClick].
 */
class DollFragmentAdapter(
    private val onItemClick: (UserDollFragmentItemResp) -> Unit
) : ListAdapter<UserDollFragmentItemResp, DollFragmentAdapter.FragmentViewHolder>(
    FragmentDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentViewHolder {
        val binding = ItemDiyDollFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FragmentViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object FragmentDiffCallback : DiffUtil.ItemCallback<UserDollFragmentItemResp>() {
        override fun areContentsTheSame(oldItem: UserDollFragmentItemResp, newItem: UserDollFragmentItemResp): Boolean {
            return oldItem == newItem
        }

        /**
         * Two items are the same row only when both fragmentCode and assetCode match; if either
         * differs, DiffUtil treats the change as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: UserDollFragmentItemResp, newItem: UserDollFragmentItemResp): Boolean {
            return oldItem.fragmentCode == newItem.fragmentCode &&
                oldItem.assetCode == newItem.assetCode
        }
    }

    class FragmentViewHolder(
        private val binding: ItemDiyDollFragmentBinding,
        private val onItemClick: (UserDollFragmentItemResp) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserDollFragmentItemResp) {
            val context = binding.root.context
            // The universal fragment uses a fixed string resource. Any other fragment uses
            // fragmentName, or suitName when fragmentName is null or blank, and the name can end
            // up empty.
            val name = if (item.isUniversal()) {
                context.getString(R.string.diy_doll_universal_fragment)
            } else {
                item.fragmentName.orEmpty().ifBlank { item.suitName.orEmpty() }
            }
            // A null balance is shown as 0.
            binding.tvFragmentInfo.text =
                context.getString(com.prinorex.fansjcc.R.string.diy_doll_fragment_balance, name, item.balance ?: 0)

            // Fall back to the mask image when no fragment image is given.
            val imageUrl = item.fragmentImageUrl?.trim().orEmpty()
                .ifEmpty { item.maskImageUrl?.trim().orEmpty() }
            ImageLoader.load(binding.ivFragment, imageUrl, R.drawable.ic_doll_placeholder)

            // The click reports the item from the latest bind, so a recycled holder reports its
            // new item.
            binding.root.setThrottledClick { onItemClick(item) }
        }
    }
}
