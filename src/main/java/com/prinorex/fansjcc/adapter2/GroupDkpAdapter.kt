/*
 * Lists fan groups with rank, level, member count, group DKP, leader and MVP, plus an action
 * button for each row. GroupDkpViewHolder.bind fills a row from a GroupDkpItemBean and wires its
 * clicks. A tap on the button runs onActionClicked, which either calls onActionListener or, when
 * getJoined is 1, sets the item to 2, redraws the button, asks the adapter to rebind the row and
 * calls onJoinListener. The button text and the allowed actions depend on getGroupStatus, on
 * getJoined and on whether UserInfoHolder reports getOffAccount equal to 1. Holders read the
 * adapter's public callbacks and isSelectable through their adapter reference.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.GroupDkpItemBean
import com.prinorex.fansjcc.databinding.ItemNewFansGroupBinding
import com.prinorex.fansjcc.tracking.ExposureTracker
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.ViewBinder

class GroupDkpAdapter @JvmOverloads constructor(
    initialData: MutableList<GroupDkpItemBean> = ArrayList()
) : RecyclerView.Adapter<GroupDkpAdapter.GroupDkpViewHolder>() {
    /**
     * Holds the caller's list rather than a copy, and onActionClicked changes its items in place
     * through setJoined.
     */
    private var items: MutableList<GroupDkpItemBean>
    /**
     * Receives the row's item for an enabled row tap and for some button taps; while it is null
     * those taps do nothing.
     */
    var onActionListener: ((GroupDkpItemBean) -> Unit)? = null
    /**
     * Called after the item has already been switched from joined 1 to 2, so the handler sees the
     * changed value.
     */
    var onJoinListener: ((GroupDkpItemBean) -> Unit)? = null

    /**
     * When true, each bind registers the row with ExposureTracker.
     */
    var isSelectable: Boolean = false

    init {
        this.items = initialData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupDkpViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNewFansGroupBinding.inflate(inflater, parent, false)
        return GroupDkpViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: GroupDkpViewHolder, position: Int) {
        if (position >= 0 && position < items.size) {
            holder.bind(items.get(position), position)
        }
    }

    override fun onBindViewHolder(
        holder: GroupDkpViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Any payload list containing "payload_like" ends here without a full bind; all other
        // payloads go to super, which runs the two-argument bind.
        if (!payloads.isEmpty() && payloads.contains("payload_like")) {
            if (position >= 0 && position < items.size) {
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the adapter so that clicks read the current listeners and isSelectable, and so that
     * onActionClicked can call notifyItemChanged.
     */
    class GroupDkpViewHolder(val binding: ItemNewFansGroupBinding, adapter: GroupDkpAdapter) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val adapter: GroupDkpAdapter

        init {
            this.adapter = adapter
        }

        /**
         * Checked on every call, so a change to the user info takes effect on the next bind or
         * tap; a null user info counts as not off account.
         */
        private fun isOffAccount(): Boolean {
            return UserInfoHolder.getInstance().getUserInfo()?.getOffAccount() == 1
        }

        fun bind(item: GroupDkpItemBean, position: Int) {
            val b = this.binding
            bindRank(b, item)
            b.c.setText(if ((item.getGroupName() != null)) item.getGroupName() else "")
            // A missing level becomes 0, which hides b.h, but bindLevelLabel still runs with 0.
            val level = if (item.getGroupLevel() != null) item.getGroupLevel() else 0
            b.h.setText("LV$level")
            b.h.setVisibility(if (level > 0) View.VISIBLE else View.GONE)
            ViewBinder.bindLevelLabel(b.h, level)
            b.g.setText(if ((item.getCelebrityName() != null)) item.getCelebrityName() else "")
            val memberCount = if (item.getCurrentMember() != null) item.getCurrentMember() else 0
            val maxMemberCount = if (item.getMaxMember() != null) item.getMaxMember() else 0
            // With a maximum, 12 members of 50 show as "12/50"; with a null or zero maximum only
            // "12" is shown.
            b.k.setText(if (maxMemberCount > 0) "$memberCount/$maxMemberCount" else memberCount.toString())
            val totalDkp =
                if (item.getTotalDkp() != null) item.getTotalDkp() else 0L
            b.m.setText("团DKP " + NumberFormatter.formatWithWanSuffix(totalDkp, 100, "", false))
            val logoUrl = item.getGroupLogo()
            // A null or blank URL shows L2 instead; the leader and MVP avatars follow the same
            // rule.
            if (logoUrl != null && !logoUrl.isBlank()) {
                ImageLoader.loadImage(b.f, logoUrl)
            } else {
                b.f.setImageResource(R.drawable.L2)
            }
            val avatarUrl = item.getLeaderAvatar()
            if (avatarUrl != null && !avatarUrl.isBlank()) {
                ImageLoader.loadImage(b.d, avatarUrl)
            } else {
                b.d.setImageResource(R.drawable.L2)
            }
            // The leader name click (b.l) also passes b.d, and the b.e click passes b.n.
            // openUserProfile only uses the anchor to find the activity, so any view in the row
            // works.
            setThrottledClick<ImageView>(b.d) {
                openUserProfile(
                    b.d,
                    item.getLeaderUserId()
                )
            }
            setThrottledClick<TextView>(b.l) {
                openUserProfile(
                    b.d,
                    item.getLeaderUserId()
                )
            }
            b.l.setText(if ((item.getLeaderUsername() != null)) item.getLeaderUsername() else "")
            // A non-blank MVP id alone decides b.o, while the MVP name separately decides b.e and
            // b.n, so b.o can show without them.
            val hasMvp: Boolean = item.getMvpUserId() != null && !item.getMvpUserId().isBlank()
            b.o.setVisibility(if (hasMvp) View.VISIBLE else View.GONE)
            val mvpName = item.getMvpUsername()
            b.n.setText(if ((mvpName != null)) mvpName else "")
            val hasMvpName = mvpName != null && !mvpName.isBlank()
            b.e.setVisibility(if (hasMvpName) View.VISIBLE else View.GONE)
            b.n.setVisibility(if (hasMvpName) View.VISIBLE else View.GONE)
            val mvpAvatarUrl = item.getMvpAvatar()
            if (mvpAvatarUrl != null && !mvpAvatarUrl.isBlank()) {
                ImageLoader.loadImage(b.e, mvpAvatarUrl)
            } else {
                b.e.setImageResource(R.drawable.L2)
            }
            setThrottledClick<TextView>(b.n) {
                openUserProfile(
                    b.n,
                    item.getMvpUserId()
                )
            }
            setThrottledClick<ImageView>(b.e) {
                openUserProfile(
                    b.n,
                    item.getMvpUserId()
                )
            }

            updateActionButton(item)

            // Status 1 counts as full. Off-account users can enter any group that is not full, and
            // other users only when getJoined is 0. For example, an off-account user with status 2
            // is enabled, while a regular user with joined 1 is not.
            val isFullYet = if (item.getGroupStatus() != null) item.getGroupStatus() == 1 else false
            val isJoined = if (item.getJoined() != null) item.getJoined() == 0 else false

            val enterEnabled = if (isOffAccount()) !isFullYet else isJoined

            if (enterEnabled) {
                b.root.setOnClickListener(View.OnClickListener { view: View? ->
                    adapter.onActionListener?.invoke(item)
                })
                b.root.isClickable = true
            } else {
                // Passing null does not make the view unclickable again, so clickable is cleared
                // separately.
                b.root.setOnClickListener(null)
                b.root.isClickable = false
            }

            // Re-registered on each bind so that the recycled button acts on the current item.
            setThrottledClickListener(b.b, 0L) { _: View? ->
                onActionClicked(item)
            }

            // Tracks exposure of the row with a 10dp value.
            if (adapter.isSelectable) {
                ExposureTracker.track(binding.root, position, SDDisplayHelper.dpToPx(10))
            }
        }

        /**
         * Off-account users only reach onActionListener, and only when the group is not full.
         * Other users with a null getJoined are treated as 1. A value of 0 calls onActionListener,
         * 1 starts the join path, and any other value, such as 2 after a join, does nothing.
         */
        fun onActionClicked(item: GroupDkpItemBean) {
            val isFullYet = if (item.getGroupStatus() != null) item.getGroupStatus() == 1 else false
            if (isOffAccount()) {
                // offAccount 账号：非满员时回调 onActionListener
                if (!isFullYet) {
                    adapter.onActionListener?.invoke(item)
                }
                return
            }


            val joined = if (item.getJoined() != null) item.getJoined() else 1
            if (joined == 0) {
                adapter.onActionListener?.invoke(item)
            } else if (joined == 1) {
                // A null group id returns before anything changes, so the item keeps joined 1.
                if (item.getGroupId() == null) {
                    return
                }
                // Setting 2 first makes updateActionButton reach its last branch, which disables
                // the button against a repeat tap when the status is 0, 2 or null.
                // notifyItemChanged then rebinds the row with no payload.
                item.setJoined(2)
                updateActionButton(item)
                val pos = getBindingAdapterPosition()
                // NO_POSITION means the holder is not bound to a position, so only the join
                // listener is called.
                if (pos != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(pos)
                }
                adapter.onJoinListener?.invoke(item)
            }
        }

        fun openUserProfile(anchor: View?, userId: String?) {
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(anchor), userId, null)
        }

        /**
         * A null rank or a rank of 0 or less hides b.p; ranks 1, 2 and 3 each get their own color,
         * and 4 and above share W.
         */
        fun bindRank(b: ItemNewFansGroupBinding, item: GroupDkpItemBean) {
            var rank = 0
            if (item.getRank() != null) {
                rank = item.getRank()
            }

            if (rank <= 0) {
                b.p.setVisibility(View.GONE)
                return
            }

            b.p.setText(rank.toString())
            b.p.setVisibility(View.VISIBLE)

            when (rank) {
                1 -> b.p.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(), R.color.i0
                    )
                )

                2 -> b.p.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(), R.color.n0
                    )
                )

                3 -> b.p.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(), R.color.N
                    )
                )

                else -> b.p.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(), R.color.W
                    )
                )
            }
        }

        /**
         * A null status is treated as 2. Status 1 gives a disabled bh button whatever getJoined
         * is. Any status outside 0 to 2 returns without touching the button, so it keeps the look
         * from this view's previous bind. Otherwise the off-account and joined 0 cases use the
         * same enabled dj look, joined 1 uses cj, and every other value, null included, uses a
         * disabled fj.
         */
        fun updateActionButton(item: GroupDkpItemBean) {
            val b = this.binding
            val button = b.b

            when (if ((item.getGroupStatus() != null)) item.getGroupStatus() else 2) {
                1 -> {
                    // 满员
                    button.setText(button.getContext().getString(R.string.bh))
                    button.setBackgroundColor(
                        ContextCompat.getColor(button.getContext(), R.color.f0)
                    )
                    button.setTextColor(
                        ContextCompat.getColor(
                            button.getContext(), R.color.T
                        )
                    )
                    button.setVisibility(View.VISIBLE)
                    button.setEnabled(false)
                    return
                }

                0, 2 -> {}

                else -> return
            }

            if (isOffAccount()) {
                button.setText(button.getContext().getString(R.string.dj))
                button.setBackgroundResource(R.color.n0)
                button.setTextColor(
                    ContextCompat.getColor(
                        button.getContext(), R.color.L0
                    )
                )
                button.setVisibility(View.VISIBLE)
                button.setEnabled(true)
                return
            }

            if (item.getJoined() == 0) {
                button.setText(button.getContext().getString(R.string.dj))
                button.setBackgroundResource(R.color.n0)
                button.setTextColor(
                    ContextCompat.getColor(
                        button.getContext(), R.color.L0
                    )
                )
                button.setVisibility(View.VISIBLE)
                button.setEnabled(true)
                return
            }

            if (item.getJoined() == 1) {
                button.setText(button.getContext().getString(R.string.cj))
                button.setBackgroundResource(R.drawable.B1)
                button.setTextColor(
                    ContextCompat.getColor(
                        button.getContext(), R.color.n0
                    )
                )
                button.setVisibility(View.VISIBLE)
                button.setEnabled(true)
                return
            }

            button.setText(button.getContext().getString(R.string.fj))
            button.setBackgroundColor(
                ContextCompat.getColor(
                    button.getContext(), R.color.f0
                )
            )
            button.setTextColor(
                ContextCompat.getColor(
                    button.getContext(), R.color.T
                )
            )
            button.setVisibility(View.VISIBLE)
            button.setEnabled(false)
        }
    }

    companion object
}
