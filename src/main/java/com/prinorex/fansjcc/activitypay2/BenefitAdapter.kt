package com.prinorex.fansjcc.activitypay2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.ActivityPayProductBenefitResp
import com.prinorex.fansjcc.databinding.ItemHammerPurchaseBenefitBinding
import com.prinorex.fansjcc.image.ImageLoader

/**
 * Benefits of the selected purchase tier: an icon (hidden when there is none) and its text.
 */
class BenefitAdapter : ListAdapter<ActivityPayProductBenefitResp, BenefitAdapter.BenefitViewHolder>(Diff) {

    class BenefitViewHolder(val binding: ItemHammerPurchaseBenefitBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder =
        BenefitViewHolder(ItemHammerPurchaseBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.descriptionText.text = item.text.orEmpty()
        val icon = item.iconUrl
        holder.binding.iconImage.visibility = if (icon.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!icon.isNullOrBlank()) ImageLoader.load(holder.binding.iconImage, icon)
    }

    private object Diff : DiffUtil.ItemCallback<ActivityPayProductBenefitResp>() {
        override fun areItemsTheSame(oldItem: ActivityPayProductBenefitResp, newItem: ActivityPayProductBenefitResp) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ActivityPayProductBenefitResp, newItem: ActivityPayProductBenefitResp) =
            oldItem == newItem
    }
}
