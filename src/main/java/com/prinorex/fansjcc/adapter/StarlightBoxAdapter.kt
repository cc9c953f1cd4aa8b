/*
 * Shows starlight boxes in a RecyclerView, with an optional footer row after them. setItems
 * replaces the whole list and setFooterVisible toggles the footer, and both force a full refresh.
 * Each box row gets its status from ClaimStatusParser, and that state sets the claim button, the
 * extra badge image and the countdown hint. A tap on the claim button goes to onActionClick, and a
 * tap on the icon area goes to onBoxIconClick with a preview payload.
 */
package com.prinorex.fansjcc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.DisplayHelper
import com.prinorex.fansjcc.adapter2.StarlightBoxIconClickPayload
import com.prinorex.fansjcc.data.response.StarlightBoxListItem
import com.prinorex.fansjcc.databinding.ItemStarlightBoxBinding
import com.prinorex.fansjcc.image.setThrottledClickListener

class StarlightBoxAdapter(
    private val onActionClick: (StarlightBoxListItem) -> Unit,
    private val onBoxIconClick: (View, StarlightBoxIconClickPayload) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * The adapter keeps its own copy of the rows, so later changes to a caller's list do not show
     * until setItems is called again.
     */
    private val items = mutableListOf<StarlightBoxListItem>()
    private var footerVisible = false

    fun setItems(data: List<StarlightBoxListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setFooterVisible(visible: Boolean) {
        // Returning early when the flag is unchanged avoids rebinding every row on repeated calls.
        if (footerVisible == visible) {
            return
        }
        footerVisible = visible
        notifyDataSetChanged()
    }

    /**
     * View type 0 is a box row and 1 is the footer; with 3 items, position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    // The footer row is only shown when there is at least one item.
    override fun getItemCount(): Int = items.size + if (footerVisible && items.isNotEmpty()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 inflates the footer layout, and any other type gets a box row.
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_starlight_box_footer, parent, false)
            FooterViewHolder(v)
        } else {
            val binding = ItemStarlightBoxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BoxViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position check keeps the footer row, which has no item, from indexing past the list.
        if (holder is BoxViewHolder && position < items.size) {
            holder.bind(items[position])
        }
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Declared inner so bind can reach the adapter's click callbacks.
     */
    inner class BoxViewHolder(
        private val binding: ItemStarlightBoxBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StarlightBoxListItem) {
            val context = binding.root.context
            binding.textSix.text = DisplayHelper.joinNonEmpty(item.targetMonth, item.medalName)
            binding.textThree.text =
                context.getString(R.string.starlight_box_celebrity, DisplayHelper.trimOrDash(item.celebrityName))
            binding.textFour.text =
                context.getString(R.string.starlight_box_rank, DisplayHelper.positiveOrDash(item.rankAtUnlock))
            // A missing reward is shown as 0.
            binding.textFive.text =
                context.getString(R.string.starlight_box_reward, (item.rewardStarlight ?: 0).toString())
            DisplayHelper.bindIconOrText(binding.imageFirst, item.boxLevel, item.boxImageUrl)
            bindClickListeners(item)
            // The button state is worked out first because the badge visibility and the hint both
            // depend on it.
            val state = bindActionButton(item)
            binding.imageSecond.visibility = if (state == ClaimActionState.CLAIM) {
                View.VISIBLE
            } else {
                View.GONE
            }
            bindActionHint(item, state)
        }

        private fun bindActionHint(
            item: StarlightBoxListItem,
            state: ClaimActionState
        ) {
            val context = binding.root.context
            val tvActionHint = binding.textTwo
            // A countdown appears only for a claimable box whose expireSeconds is positive; null,
            // zero or negative values hide the hint.
            val hasHint = if (state == ClaimActionState.CLAIM) {
                val expireSeconds = item.expireSeconds
                if (expireSeconds != null && expireSeconds > 0) {
                    tvActionHint.visibility = View.VISIBLE
                    tvActionHint.text = DisplayHelper.formatCountdown(context, expireSeconds)
                    tvActionHint.setTextColor(context.getColor(R.color.starlight_box_muted_text))
                    true
                } else {
                    tvActionHint.visibility = View.GONE
                    false
                }
            } else {
                tvActionHint.visibility = View.GONE
                false
            }
            // The column layout is adjusted only after the hint's visibility is settled, using
            // whether a hint is showing.
            DisplayHelper.applyActionColumnLayout(binding.layoutFirst, hasHint)
        }

        private fun bindClickListeners(item: StarlightBoxListItem) {
            // One listener is shared by the container and the icon; if createUserPreview returns
            // null for the item id, the tap does nothing.
            val iconClick = View.OnClickListener { view ->
                DisplayHelper.createUserPreview(item.id)?.let { preview ->
                    onBoxIconClick(view, preview)
                }
            }
            binding.frameContainer.setThrottledClickListener { iconClick.onClick(it) }
            binding.imageFirst.setThrottledClickListener { iconClick.onClick(it) }
        }

        private fun bindActionButton(item: StarlightBoxListItem): ClaimActionState {
            val context = binding.root.context
            // Every branch sets the text, colour, background, enabled flag and listener, so a
            // recycled row never keeps the previous item's button.
            return when (val state = ClaimStatusParser.parse(item.status)) {
                ClaimActionState.CLAIM -> {
                    binding.textOne.text = context.getString(R.string.starlight_box_claim)
                    binding.textOne.setTextColor(context.getColor(R.color.starlight_box_claim_text))
                    binding.textOne.setBackgroundResource(R.drawable.bg_starlight_box_claim)
                    binding.textOne.isEnabled = true
                    // The lambda captures this row's item and is replaced on every bind.
                    binding.textOne.setOnClickListener { onActionClick(item) }
                    state
                }
                ClaimActionState.CLAIMED -> {
                    binding.textOne.text = context.getString(R.string.starlight_box_claimed)
                    binding.textOne.setTextColor(context.getColor(R.color.starlight_box_muted_text))
                    binding.textOne.setBackgroundResource(R.drawable.bg_starlight_box_disabled)
                    binding.textOne.isEnabled = false
                    // Clearing the listener stops a recycled row from claiming the item it showed
                    // before.
                    binding.textOne.setOnClickListener(null)
                    state
                }
                ClaimActionState.EXPIRED -> {
                    binding.textOne.text = context.getString(R.string.starlight_box_expired)
                    binding.textOne.setTextColor(context.getColor(R.color.starlight_box_muted_text))
                    binding.textOne.setBackgroundResource(R.drawable.bg_starlight_box_disabled)
                    binding.textOne.isEnabled = false
                    binding.textOne.setOnClickListener(null)
                    state
                }
            }
        }
    }
}
