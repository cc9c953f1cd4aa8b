/*
 * Lists fan group managers with a ListAdapter, which diffs each list passed to submitList against
 * the current one and serves rows through getItem. Each row shows the avatar, the username and a
 * role label. Tapping a row opens that user's home page through Navigator.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.data.response.FansGroupManager
import com.prinorex.fansjcc.databinding.ItemTeamManagerBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.Navigator

class ManagerListAdapter : ListAdapter<FansGroupManager, ManagerListAdapter.ManagerViewHolder>(ManagerDiffCallback()) {

    class ManagerDiffCallback : DiffUtil.ItemCallback<FansGroupManager>() {
        override fun areItemsTheSame(oldItem: FansGroupManager, newItem: FansGroupManager): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FansGroupManager, newItem: FansGroupManager): Boolean {
            return oldItem.userId == newItem.userId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerViewHolder {
        val binding = ItemTeamManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ManagerViewHolder, position: Int) {
        // getItem reads from the list most recently submitted with submitList.
        val item = getItem(position)
        holder.bind(item)
        // 设置item点击事件
        holder.itemView.setOnClickListener {
            // userId is passed as a string, or as null when it is missing, together with
            // celebrityId.
            Navigator.openHomePageByIds(it.context, item.userId?.toString(), item.celebrityId)
        }
    }


    class ManagerViewHolder(private val binding: ItemTeamManagerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FansGroupManager) {
            // 使用ImageLoader加载头像
            val avatarSize = SDDisplayHelper.dpToPx(48)
            ImageLoader.loadImage(binding.icon, item.avatar, avatarSize, avatarSize)

            // 设置昵称
            binding.title.setText(item.username ?: "")

            // 设置角色：1-副团长，2-团长
            val roleText = when (item.role) {
                2 -> "团长"
                1 -> "副团长"
                else -> ""
            }
            // Roles other than 1 or 2, including null, set the subtitle to an empty string.
            binding.subtitle.setText(roleText)
        }
    }
}
