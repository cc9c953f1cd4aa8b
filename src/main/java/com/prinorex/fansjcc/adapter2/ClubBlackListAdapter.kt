/*
 * Shows a club blacklist in a RecyclerView. Each row is inflated from one layout and wrapped in
 * the generated item binding, and its holder fills it from one ClubBlackListItem: avatar,
 * nickname, membership icon, an optional level badge, the formatted blacklist date and the
 * operator's avatar. Taps are passed to an optional ItemActionListener, and when the listener is
 * null they do nothing. The item list is kept as given and is never changed here.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ClubBlackListItem
import com.prinorex.fansjcc.databinding.ItemClubBlackListMgrBinding
import com.prinorex.fansjcc.toast.DateFormatter
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder

class ClubBlackListAdapter(
    private val items: List<ClubBlackListItem>,
    private val listener: ItemActionListener?
) : RecyclerView.Adapter<ClubBlackListAdapter.BlackListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing attachToRoot as false lets RecyclerView add the row itself, so the inflated view
        // is wrapped with bind rather than inflated a second time by the binding.
        val bindingView = inflater.inflate(R.layout.q8, parent, false)
        return BlackListViewHolder(ItemClubBlackListMgrBinding.bind(bindingView))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class BlackListViewHolder(
        private val binding: ItemClubBlackListMgrBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is captured when the row is bound and handed to the listener as it stands
         * then, so it can be out of date if rows move without a rebind.
         */
        fun bind(item: ClubBlackListItem, position: Int) {
            ImageLoader.load(
                binding.avatarView,
                item.avatar,
                SDDisplayHelper.dpToPx(56),
                SDDisplayHelper.dpToPx(56)
            )
            // A null nickname shows as empty text, not as the word "null".
            binding.nicknameView.text = item.nickname.orEmpty()

            ViewBinder.bindMemberLevelIcon(binding.membershipIcon, item.membershipType)

            // Visibility is set in both branches because holders are recycled; without the GONE
            // branch, a badge left visible by an earlier row would show on a row that has no
            // level.
            if (item.level != null) {
                ViewBinder.bindLevelBadge(binding.levelBadge, item.level)
                binding.levelBadge.visibility = View.VISIBLE
            } else {
                binding.levelBadge.visibility = View.GONE
            }

            // The blacklist time is reduced to a month-day string and then inserted into a format
            // string resource for the time label.
            val date = DateFormatter.formatMonthDay(item.blacklistTime)
            binding.timeView.text = binding.root.context.getString(R.string.a1, date)

            ImageLoader.load(
                binding.operatorAvatar,
                item.operatorAvatar,
                SDDisplayHelper.dpToPx(16),
                SDDisplayHelper.dpToPx(16)
            )

            binding.avatarView.setOnClickListener {
                listener?.onRemoveClick(item)
            }

            binding.removeView.setOnClickListener {
                listener?.onItemClick(item, position)
            }
        }
    }

    interface ItemActionListener {
        fun onItemClick(item: ClubBlackListItem, position: Int)
        fun onRemoveClick(item: ClubBlackListItem)
    }
}
