/*
 * Binds one past fan-team activity row. It sets the end date and an unread marker, then shows
 * either a best-user header (when starCount is not 0) or two formatted remark lines. A tap on the
 * row or on priceView marks the activity read and reports it with its position, and a tap on
 * priceView also opens the contribution page for the activity id.
 */
package com.prinorex.fansjcc.adapter2

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse
import com.prinorex.fansjcc.databinding.ItemFansTeamActivityBinding
import com.prinorex.fansjcc.toast.DateFormatter
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.utils.EnhancedTextFormatter

open class FansTeamActivityViewHolder(
    private val binding: ItemFansTeamActivityBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(activity: PastActivityInfoResponse,position : Int, listener: ((PastActivityInfoResponse,Int) -> Unit)?) {
        val context = binding.root.context

        binding.dateView.text = DateFormatter.normalizeDateTime(activity.endTime.orEmpty())

        // isRead 0 means unread, and any other value hides the marker.
        binding.actionView2.visibility = if (activity.isRead == 0) View.VISIBLE else View.GONE

        val starCount = activity.starCount
        val rankChange = activity.rankChange ?: 0

        // Only 0 is excluded, so a null starCount also takes the best-user branch. bindClicks then
        // makes priceView invisible, because it needs a positive count.
        if (starCount != 0) {
            // coverLayout is set visible first, and bindBestUser may hide it again when the best
            // user or its avatar is missing, so this order matters.
            binding.coverLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.VISIBLE
            binding.infoLayout.visibility = View.GONE
            bindBestUser(activity,rankChange)

        } else {
            bindNotStarted(activity)
        }
        // 隐藏标题和副标题（如果不需要）
        bindAssemble(activity.isAssemble)

        // 设置点击事件（如果有）
        bindClicks(activity,position,listener)
    }

    /** 设置点击事件（如果有） */
    private fun bindClicks(activity: PastActivityInfoResponse,  position : Int,listener: ((PastActivityInfoResponse, Int) -> Unit)?) {
        // Both listeners change the shared activity object. The read state therefore survives a
        // rebind, and the listener is reported only on the first tap for each activity.
        binding.root.setOnClickListener {
            if (activity.isRead == 0){
                activity.isRead = 1
                binding.actionView2.visibility = View.GONE
                listener?.invoke(activity,position)
            }
        }
        // Unlike the row click, this opens the contribution page on every tap, even after the
        // activity is read. A null id is passed on as null.
        binding.priceView.setOnClickListener {
            if (activity.isRead == 0){
                activity.isRead = 1
                binding.actionView2.visibility = View.GONE
                listener?.invoke(activity,position)
            }
            //跳转到贡献值详情
            Navigator.openGatheringContribution(binding.priceView.context, activity.id?.toString())
        }
        // INVISIBLE keeps the view's layout space instead of collapsing it. For example, starCount
        // 0 or null hides it and 3 shows it.
        if (activity.starCount != null && activity.starCount!! > 0){
            binding.priceView.visibility = View.VISIBLE
        }else{
            binding.priceView.visibility = View.INVISIBLE
        }
    }

    private fun bindNotStarted(activity: PastActivityInfoResponse) {
        // 使用 EnhancedTextFormatter 处理 endRemark
        binding.coverLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.infoLayout.visibility = View.VISIBLE
        binding.remarkView.text = EnhancedTextFormatter.format(binding.statusView.context, activity.endRemark, null)

        // 使用 EnhancedTextFormatter 处理 endRemark1
        binding.actionView1.text = EnhancedTextFormatter.format(binding.statusView.context,activity.endRemark1, null)
    }

    /**
     * Fills the header from bestUserVO. Without a best user, the name shows the literal "无" and
     * the avatar, level tag and star badge are all hidden.
     */
    private fun bindBestUser(activity: PastActivityInfoResponse,rankChange: Int) {
        val context = binding.root.context

        // 最佳用户信息
        val bestUser = activity.bestUserVO
        if (bestUser != null) {
            if (TextUtils.isEmpty(bestUser.avatar)) {
                binding.coverLayout.visibility = View.GONE
            } else {
                binding.coverLayout.visibility = View.VISIBLE
                // One drawable serves as both placeholder and error image. disallowHardwareConfig
                // makes Glide decode into non-hardware bitmaps.
                Glide.with(context)
                    .load((bestUser.avatar))
                    .placeholder(R.drawable.L2)
                    .error(R.drawable.L2)
                    .disallowHardwareConfig()
                    .into(binding.avatarImage)
            }

            binding.statusView.text = bestUser.userName ?: "未知用户"

            val fansLevel = bestUser.fansLevel ?: 0
            // A null, zero or negative level hides the tag instead of binding a badge.
            if (fansLevel > 0) {
                binding.tagView.visibility = View.VISIBLE
                ViewBinder.bindLevelBadge(binding.tagView, fansLevel)
            } else {
                binding.tagView.visibility = View.GONE
            }
            // The badge follows the best user's own starCount, not the activity's.
            binding.badgeImage.visibility =
                if ((bestUser.starCount ?: 0) > 0) View.VISIBLE else View.GONE

        } else {
            binding.coverLayout.visibility = View.GONE
            binding.statusView.text = "无"
            binding.tagView.visibility = View.GONE
            binding.badgeImage.visibility = View.GONE
        }
        // 使用 EnhancedTextFormatter 处理 endRemark1
        binding.memberCountView.text = EnhancedTextFormatter.format(binding.statusView.context,activity.endRemark1, null)

        // 隐藏 actionView3
        binding.actionView3.visibility = View.GONE
        // Caps the name width at 125 dp, which SDDisplayHelper converts to pixels.
        binding.statusView.maxWidth = SDDisplayHelper.dpToPx(125)
    }

    private fun bindAssemble(assemble: Int?) {
        // 隐藏标题和副标题
        binding.subtitleView.visibility = View.GONE
        binding.titleView.visibility = View.GONE
    }
}
