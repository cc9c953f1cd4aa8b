/*
 * Shows a club's assistant list with a fixed header row at position 0. After the header comes one
 * row per member or, when the list is empty, a single empty or error row at position 1. Callers
 * push state through setItems, setAuth, setLoadingState and setRetryAction; each one updates
 * private fields and then asks RecyclerView to rebind, and onBindViewHolder reads those fields
 * when a row is bound. The header shows emptyTitle, the empty row shows emptyMessage, and the
 * error row shows errorMessage and runs retryAction on click. Each member row also receives the
 * auth response, which decides on every bind whether its action view is shown.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.ClubAuthResp
import com.prinorex.fansjcc.data.response.ClubManagerResponse
import com.prinorex.fansjcc.databinding.ItemAssistantEmptyBinding
import com.prinorex.fansjcc.databinding.ItemAssistantErrorBinding
import com.prinorex.fansjcc.databinding.ItemAssistantHeaderBinding
import com.prinorex.fansjcc.databinding.ItemAssistantMemberBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder

class AssistantAdapter2(
    items: List<ClubManagerResponse>,
    private val onMemberClick: ((ClubManagerResponse) -> Unit)?,
    private val onMemberAction: ((ClubManagerResponse) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter positions are one higher than indices in this list because of the header.
     */
    private var items: List<ClubManagerResponse> = items
    /**
     * Stays null until setAuth is called, and while it is null the view b on member rows stays
     * hidden.
     */
    private var auth: ClubAuthResp? = null
    /**
     * Only matters while items is empty, where it picks the error row over the empty row.
     */
    private var hasError: Boolean = false
    private var retryAction: (() -> Unit)? = null
    private var emptyTitle: String = "协理人"
    private var emptyMessage: String = "暂无协理人"
    /**
     * Replaced by any non-null message given to setLoadingState; a later null message keeps the
     * previous text.
     */
    private var errorMessage: String = "加载失败，点击重试"

    fun setLoadingState(loadError: Boolean, message: String? = null) {
        hasError = loadError
        message?.let { errorMessage = it }
        // With no members, position 1 is the only row that reads hasError or errorMessage, so only
        // that row is refreshed; otherwise every row is rebound.
        if (items.isEmpty()) {
            notifyItemChanged(1)
        } else {
            notifyDataSetChanged()
        }
    }

    fun setRetryAction(action: (() -> Unit)?) {
        retryAction = action
        // retryAction is read only by the error row, which exists only when the list is empty and
        // hasError is set, so other states need no refresh.
        if (items.isEmpty() && hasError) {
            notifyItemChanged(1)
        }
    }

    fun setItems(newItems: List<ClubManagerResponse>) {
        items = newItems
        // A non-empty list clears the error flag, but an empty one keeps it, so a failed load
        // followed by setItems(emptyList()) still shows the error row.
        if (items.isNotEmpty()) {
            hasError = false
        }
        notifyDataSetChanged()
    }

    fun setAuth(authResponse: ClubAuthResp?) {
        auth = authResponse
        // Auth only affects member rows, so the rebind is skipped when the list is empty.
        if (items.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // The header plus one placeholder or one row per member: 0 members gives 2 rows, and 3
        // members give 4.
        return if (items.isEmpty()) 2 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_HEADER
            items.isEmpty() -> if (hasError) VIEW_ERROR else VIEW_EMPTY
            else -> VIEW_MEMBER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_HEADER -> HeaderViewHolder(
                ItemAssistantHeaderBinding.inflate(inflater, parent, false)
            )
            VIEW_EMPTY -> EmptyViewHolder(
                ItemAssistantEmptyBinding.inflate(inflater, parent, false)
            )
            VIEW_ERROR -> ErrorViewHolder(
                ItemAssistantErrorBinding.inflate(inflater, parent, false)
            )
            else -> MemberViewHolder(
                ItemAssistantMemberBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bindTitle(emptyTitle)
            is EmptyViewHolder -> holder.bindMessage(emptyMessage)
            is ErrorViewHolder -> holder.bindRetry(errorMessage, retryAction)
            is MemberViewHolder -> holder.bind(items[position - 1], onMemberClick, onMemberAction, auth)
        }
    }

    class MemberViewHolder(private val binding: ItemAssistantMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            member: ClubManagerResponse,
            onProfileClick: ((ClubManagerResponse) -> Unit)?,
            onActionClick: ((ClubManagerResponse) -> Unit)?,
            auth: ClubAuthResp?
        ) {
            ImageLoader.load(binding.c, member.avatar)
            binding.g.text = member.nickname
            ViewBinder.bindMemberLevelIcon(binding.d, member.membershipType)
            ViewBinder.bindLevelBadge(binding.f, member.level)
            binding.h.text = member.roleName
            // When roleName is null, the numeric role is shown as text instead.
            binding.h.text = member.roleName ?: member.role.toString()
            binding.b.text = "罢免"
            // The view b is visible only when auth is present and its role is exactly 0; any other
            // role, or no auth, hides it.
            if (auth != null && auth.getRole() != null && auth.getRole() == 0) {
                binding.b.visibility = View.VISIBLE
            } else {
                binding.b.visibility = View.GONE
            }
            // Click on b passes the member to onProfileClick and click on c passes it to
            // onActionClick; the listeners are reset on every bind, so a recycled holder always
            // reports the member it currently shows.
            binding.b.setOnClickListener {
                onProfileClick?.invoke(member)
            }
            binding.c.setOnClickListener {
                onActionClick?.invoke(member)
            }

            binding.e.text = "经验值：" + member.exp
        }
    }

    class HeaderViewHolder(private val binding: ItemAssistantHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(title: String) {
            binding.z.text = title
        }
    }

    class EmptyViewHolder(private val binding: ItemAssistantEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindMessage(message: String) {
            binding.b.text = message
        }
    }

    class ErrorViewHolder(private val binding: ItemAssistantErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindRetry(message: String, action: (() -> Unit)?) {
            binding.b.text = message
            binding.b.setOnClickListener {
                action?.invoke()
            }
        }
    }

    companion object {
        /**
         * VIEW_EMPTY and VIEW_ERROR are only ever returned for position 1.
         */
        private const val VIEW_HEADER: Int = 0
        private const val VIEW_EMPTY: Int = 1
        private const val VIEW_ERROR: Int = 2
        private const val VIEW_MEMBER: Int = 3
    }
}
