/*
 * Shows each account as a row, followed by one add-account row, in a RecyclerView. Callers pass
 * accounts and the selected user id to submitAccounts, which builds the rows and hands them to
 * ListAdapter for diffing. getItemViewType maps each row class to a view type, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds it and forwards clicks to the two
 * constructor callbacks.
 */
package com.prinorex.fansjcc.accountswitch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.AccountSwitchAccount
import com.prinorex.fansjcc.databinding.ItemMyAccountAddBinding
import com.prinorex.fansjcc.databinding.ItemMyAccountBinding
import com.prinorex.fansjcc.image.ImageLoader

class AccountSwitchAdapter(
    private val onAccountClick: (AccountSwitchAccount) -> Unit,
    private val onAddClick: () -> Unit,
) : ListAdapter<AccountSwitchRow, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * An account is marked selected only when its userId equals selectedUserId. The add row is
     * appended every time, so an empty accounts list still yields one row.
     */
    fun submitAccounts(
        accounts: List<AccountSwitchAccount>,
        selectedUserId: Long?,
        commitCallback: Runnable?,
    ) {
        val rows = buildList<AccountSwitchRow> {
            accounts.mapTo(this) { account ->
                AccountSwitchRow.Account(
                    account = account,
                    selected = account.userId == selectedUserId,
                )
            }
            add(AccountSwitchRow.AddRow)
        }
        // ListAdapter runs commitCallback once the new list is committed, after diffing finishes.
        if (commitCallback == null) {
            submitList(rows)
        } else {
            submitList(rows, commitCallback)
        }
    }

    /**
     * onCreateViewHolder builds the add holder for any type other than VIEW_TYPE_ACCOUNT, so these
     * values and the holder casts in onBindViewHolder must stay in step.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is AccountSwitchRow.Account -> VIEW_TYPE_ACCOUNT
            is AccountSwitchRow.AddRow -> VIEW_TYPE_ADD
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_ACCOUNT) {
            AccountViewHolder(
                ItemMyAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            AddAccountViewHolder(
                ItemMyAccountAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is AccountSwitchRow.Account -> (holder as AccountViewHolder).bind(row, onAccountClick)
            is AccountSwitchRow.AddRow -> (holder as AddAccountViewHolder).bind(onAddClick)
        }
    }

    class AccountViewHolder(
        private val binding: ItemMyAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            row: AccountSwitchRow.Account,
            onAccountClick: (AccountSwitchAccount) -> Unit,
        ) {
            // Null nickname, id or avatar become empty strings. Visibility, margin and the click
            // listener are set on every bind, so a recycled holder keeps nothing from its previous
            // row.
            val account = row.account
            binding.tvNickname.text = account.nickname.orEmpty()
            binding.tvAccountId.text = binding.root.context.getString(R.string.account_id_format, account.externalId.orEmpty())
            ImageLoader.load(binding.ivAvatar, account.avatar.orEmpty(), 56, 56)
            binding.accessory.isVisible = false
            binding.ivSelected.isVisible = row.selected
            (binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            binding.root.setOnClickListener { onAccountClick(account) }
        }
    }

    class AddAccountViewHolder(
        private val binding: ItemMyAccountAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(onAddClick: () -> Unit) {
            binding.root.setOnClickListener { onAddClick() }
        }
    }

    /**
     * Account rows are the same item when their sessionId matches, and the add row only matches
     * itself. Contents are compared with equals, which for Account rows includes selected.
     * Example: moving the selection from A to B leaves both rows in place but changes their
     * contents, so only those two rows rebind.
     */
    private class DiffCallback : DiffUtil.ItemCallback<AccountSwitchRow>() {
        override fun areContentsTheSame(
            oldItem: AccountSwitchRow,
            newItem: AccountSwitchRow,
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: AccountSwitchRow,
            newItem: AccountSwitchRow,
        ) =
            if (oldItem is AccountSwitchRow.Account && newItem is AccountSwitchRow.Account) {
                oldItem.account.sessionId == newItem.account.sessionId
            } else {
                oldItem is AccountSwitchRow.AddRow && newItem is AccountSwitchRow.AddRow
            }
    }

    companion object {
        private const val VIEW_TYPE_ACCOUNT = 0
        private const val VIEW_TYPE_ADD = 1
        private val DIFF_CALLBACK = DiffCallback()
    }
}
