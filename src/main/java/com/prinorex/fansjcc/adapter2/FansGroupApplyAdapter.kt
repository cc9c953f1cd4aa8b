/*
 * Shows pending fans-group join applications in a RecyclerView and hands accept or reject taps
 * back to the caller through OnApplyActionListener. Each row shows the avatar, nickname, apply
 * time, level badge and an optional intro. The adapter only reads the list it was given at
 * construction and has no method to replace it. After an application is handled, the owner must
 * build a new adapter or call the notify methods itself.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.data.response.FansGroupJoinApplyResponse
import com.prinorex.fansjcc.databinding.ItemApplyEnterTeamBinding
import com.prinorex.fansjcc.image.ImageLoader

class FansGroupApplyAdapter(
    private val applications: List<FansGroupJoinApplyResponse>,
    private val listener: OnApplyActionListener?
) : RecyclerView.Adapter<FansGroupApplyAdapter.ApplyViewHolder>() {

    /**
     * Callback for the two row buttons; the listener may be null, and then taps do nothing.
     */
    interface OnApplyActionListener {
        fun onAccept(apply: FansGroupJoinApplyResponse)
        fun onReject(apply: FansGroupJoinApplyResponse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyViewHolder {
        // Inflates without attaching to the parent, since RecyclerView attaches rows itself, then
        // binds the generated binding class to the inflated root.
        val binding = ItemApplyEnterTeamBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_apply_enter_team, parent, false)
        )
        return ApplyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApplyViewHolder, position: Int) {
        val apply = applications[position]
        holder.bind(apply)
    }

    override fun getItemCount(): Int = applications.size

    inner class ApplyViewHolder(
        private val binding: ItemApplyEnterTeamBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(apply: FansGroupJoinApplyResponse) {
            ImageLoader.loadImageWithSize(
                binding.ivAvatar,
                apply.avatar,
                SDDisplayHelper.dpToPx(60),
                SDDisplayHelper.dpToPx(60),
            )
            binding.tvNickname.text = apply.nickname
            binding.tvApplyTime.text = apply.applyTime

            ViewBinder.bindLevelBadge(binding.ivLevel, apply.level)

            // Both branches set visibility because holders are recycled; without the GONE branch,
            // an intro from an earlier row would stay visible.
            if (!apply.intro.isNullOrEmpty()) {
                binding.tvIntro.visibility = View.VISIBLE
                binding.tvIntro.text = apply.intro
            } else {
                binding.tvIntro.visibility=View.GONE
            }

            binding.btnAccept.setOnClickListener {
                listener?.onAccept(apply)
            }

            binding.btnReject.setOnClickListener {
                listener?.onReject(apply)
            }
        }
    }
}
