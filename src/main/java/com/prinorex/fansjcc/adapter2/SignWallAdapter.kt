/*
 * Shows a sign-wall thread as a list of four row kinds: a celebrity message, main comments, sub
 * comments and an expand row. submitItems replaces the whole list and rebinds every row. Celebrity
 * and main rows share one layout and holder, so each of the two bind methods resets the views the
 * other may have set. The expand row and the celebrity row's expand text both call onExpandClick
 * with no argument, so the caller decides what to expand.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem
import com.prinorex.fansjcc.data.response.PersonalSignWallLatestComment
import com.prinorex.fansjcc.databinding.ItemSignWallInnerExpandBinding
import com.prinorex.fansjcc.databinding.ItemSignWallInnerMainBinding
import com.prinorex.fansjcc.databinding.ItemSignWallInnerSubBinding
import com.prinorex.fansjcc.image.ImageLoader

class SignWallAdapter(
    private val onExpandClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned list; submitItems copies the given elements in, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val items = mutableListOf<SignWallRow>()

    fun submitItems(list: List<SignWallRow>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * A when expression with no else must be exhaustive, so a new SignWallRow subtype fails to
     * compile here until it is mapped.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SignWallRow.CelebrityMessageRow -> TYPE_CELEBRITY
        is SignWallRow.MainRow -> TYPE_MAIN
        is SignWallRow.SubRow -> TYPE_SUB
        is SignWallRow.ExpandRow -> TYPE_EXPAND
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Two view types share MainHolder; the casts in onBindViewHolder depend on this
            // mapping, and a mismatch would throw ClassCastException.
            TYPE_CELEBRITY, TYPE_MAIN -> MainHolder(ItemSignWallInnerMainBinding.inflate(inflater, parent, false))
            TYPE_SUB -> SubHolder(ItemSignWallInnerSubBinding.inflate(inflater, parent, false))
            else -> ExpandHolder(ItemSignWallInnerExpandBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SignWallRow.MainRow -> (holder as MainHolder).bindComment(item.comment)
            is SignWallRow.CelebrityMessageRow -> (holder as MainHolder).bindApplyItem(item.applyItem)
            is SignWallRow.SubRow -> (holder as SubHolder).bindComment(item.comment)
            is SignWallRow.ExpandRow -> (holder as ExpandHolder).bindCount(item.displayTotal)
        }
    }

    inner class MainHolder(private val binding: ItemSignWallInnerMainBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindComment(comment: PersonalSignWallLatestComment) {
            ImageLoader.loadImage(binding.imageView1, comment.avatar ?: "")
            // Hides the certification icon and expand text that bindApplyItem may have shown on
            // this recycled holder, and drops its listener.
            binding.imageView2.visibility = View.GONE
            binding.textView4.text = comment.userName ?: ""
            binding.textView1.text = comment.content ?: ""
            // Prefers createTime, falls back to commentTime, then to an empty string.
            binding.textView3.text = comment.createTime ?: comment.commentTime ?: ""
            binding.textView2.visibility = View.GONE
            binding.textView2.setOnClickListener(null)
        }

        fun bindApplyItem(item: PersonalSignWallApplyItem) {
            ImageLoader.loadImage(binding.imageView1, item.celebrityAvatar ?: "")
            binding.textView4.text = item.celebrityName ?: ""
            binding.textView1.text = item.signMessage ?: ""
            binding.textView3.text = item.signMessageTime ?: ""
            
            // 只有当rootCommentId有值时，才显示展开按钮
            val hasRootComment = item.rootCommentId != null
            binding.textView2.visibility = if (hasRootComment) View.VISIBLE else View.GONE
            // The listener is cleared when the text is hidden, so a recycled holder keeps no stale
            // expand action.
            binding.textView2.setOnClickListener(
                if (hasRootComment) {
                    View.OnClickListener { onExpandClick() }
                } else {
                    null
                }
            )
            
            // 认证标识
            if (item.isCertified == 1) {
                binding.imageView2.visibility = View.VISIBLE
                binding.imageView2.setImageResource(R.drawable.ic_certified)
            } else {
                binding.imageView2.visibility = View.GONE
            }
        }
    }

    inner class SubHolder(private val binding: ItemSignWallInnerSubBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindComment(comment: PersonalSignWallLatestComment) {
            ImageLoader.loadImage(binding.imageView, comment.avatar ?: "")
            binding.textView2.text = comment.userName ?: ""
            binding.textView1.text = comment.content ?: ""
        }
    }

    inner class ExpandHolder(private val binding: ItemSignWallInnerExpandBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCount(count: Int) {
            // The count is formatted into the string resource; both the root and the text open the
            // expansion, so a tap anywhere on the row works.
            binding.textView.text = binding.root.context.getString(R.string.sign_wall_expand_count, count)
            binding.root.setOnClickListener { onExpandClick() }
            binding.textView.setOnClickListener { onExpandClick() }
        }
    }

    /**
     * Celebrity and main rows get distinct view types even though they inflate the same layout.
     */
    private companion object {
        const val TYPE_CELEBRITY = 0
        const val TYPE_MAIN = 1
        const val TYPE_SUB = 2
        const val TYPE_EXPAND = 3
    }
}
