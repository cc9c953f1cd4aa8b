/*
 * Shows account rows plus an add row in a RecyclerView, with an edit mode that changes how account
 * rows look and react. Callers push a whole new list and the edit flag through updateItems, which
 * redraws every row. getItemViewType maps ACCOUNT to 0 and ADD to 1, and onCreateViewHolder and
 * onBindViewHolder both rely on that mapping to pair each item with the matching holder. Clicks go
 * to the three constructor callbacks, which each holder wires again on every bind.
 */
package com.prinorex.fansjcc.accountlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.mine.account.MyAccountListItemType
import com.prinorex.fansjcc.databinding.ItemMyAccountAddBinding
import com.prinorex.fansjcc.databinding.ItemMyAccountBinding
import com.prinorex.fansjcc.image.ImageLoader

class MyAccountAdapter(
    private val onAccountClick: (MyAccountItem) -> Unit,
    private val onRemoveClick: (MyAccountItem) -> Unit,
    private val onAddClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale rather than diffed, so positions stay valid only because
     * notifyDataSetChanged follows every replacement.
     */
    private val items = mutableListOf<MyAccountListItem>()
    /**
     * Shared by all account rows and changed only through updateItems, so every row is rebound
     * when it flips.
     */
    private var editMode = false

    /**
     * Copies newItems into the adapter's own list, so later changes to the caller's list do not
     * show until the next call.
     */
    fun updateItems(newItems: List<MyAccountListItem>, editMode: Boolean) {
        items.clear()
        items.addAll(newItems)
        this.editMode = editMode
        // A full refresh is needed because the edit flag changes the layout of every account row,
        // not only the rows whose items changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The numbers 0 and 1 must match the viewType == 1 check in onCreateViewHolder, which
        // turns any other type into an account holder.
        return when (items[position].type) {
            MyAccountListItemType.ACCOUNT -> 0
            MyAccountListItemType.ADD -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            AddViewHolder(ItemMyAccountAddBinding.inflate(inflater, parent, false))
        } else {
            AccountViewHolder(ItemMyAccountBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].type) {
            MyAccountListItemType.ACCOUNT -> {
                // An ACCOUNT entry without an account returns without binding anything.
                val account = items[position].account ?: return
                (holder as AccountViewHolder).bind(account, editMode, onAccountClick, onRemoveClick)
            }
            // The casts hold only while getItemViewType and onCreateViewHolder keep the same type
            // mapping.
            MyAccountListItemType.ADD -> (holder as AddViewHolder).bind(onAddClick)
        }
    }

    class AccountViewHolder(
        private val binding: ItemMyAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every property is set on every call because holders are reused across positions.
         */
        fun bind(
            item: MyAccountItem,
            editMode: Boolean,
            onAccountClick: (MyAccountItem) -> Unit,
            onRemoveClick: (MyAccountItem) -> Unit
        ) {
            binding.g.text = item.nickname
            binding.f.text = binding.root.context.getString(R.string.X9, item.externalId)
            ImageLoader.loadImage(
                binding.c,
                item.avatar.orEmpty(),
                56,
                56
            )
            binding.d.visibility = when (editMode) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // Visible only outside edit mode for the current account: editMode false with
            // isCurrent true gives VISIBLE, while any editMode true gives GONE.
            binding.e.visibility = if (editMode || !item.isCurrent) View.GONE else View.VISIBLE
            // Set in both branches, to 10 dp in edit mode and 0 otherwise, so a recycled holder
            // never keeps the other mode's margin.
            val marginStart = if (editMode) SDDisplayHelper.dpToPx(10) else 0
            val layoutParams = binding.b.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginStart
            binding.d.setOnClickListener { onRemoveClick(item) }
            // editMode is captured at bind time, so row clicks stay ignored until updateItems
            // rebinds with editing off.
            binding.root.setOnClickListener {
                if (!editMode) {
                    onAccountClick(item)
                }
            }
        }
    }

    class AddViewHolder(
        private val binding: ItemMyAccountAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(onAddClick: () -> Unit) {
            binding.root.setOnClickListener { onAddClick() }
        }
    }
}
