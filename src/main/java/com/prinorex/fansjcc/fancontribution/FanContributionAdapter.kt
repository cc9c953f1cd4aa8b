package com.prinorex.fansjcc.fancontribution

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.activity.spingacts.resp.ItemInviteDetailBean
import com.prinorex.fansjcc.databinding.ItemSpringInviteDetailBinding
import com.prinorex.fansjcc.image.ImageLoader

/**
 * Rows of the Spring Festival invite details: the invited user's avatar, name and register time.
 * The list is held as passed (the screen's paging list), so its changes show on the next notify.
 */
class FanContributionAdapter(private val items: List<ItemInviteDetailBean>) :
    RecyclerView.Adapter<FanContributionAdapter.InviteViewHolder>() {

    class InviteViewHolder(val binding: ItemSpringInviteDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteViewHolder =
        InviteViewHolder(ItemSpringInviteDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InviteViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.loadAvatar(holder.binding.imageView, item.userAvatar.orEmpty())
        holder.binding.firstText.text = item.userName.orEmpty()
        holder.binding.secondText.text = item.registerTime.orEmpty()
    }

    override fun getItemCount(): Int = items.size
}
