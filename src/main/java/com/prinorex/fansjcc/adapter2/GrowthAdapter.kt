/*
 * Shows GrowthRow entries as two row kinds, task rows and an expand/collapse toggle. Callers
 * replace the whole list through submitRows; the view type number picks the binding that is
 * inflated and the holder cast used at bind. Clicks are handed back through callbacks stored in
 * the row data, so the adapter holds no task or toggle state of its own.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemDaemonGrowthTaskBinding
import com.prinorex.fansjcc.databinding.ItemDaemonGrowthToggleBinding

class GrowthAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = mutableListOf<GrowthRow>()

    /**
     * Copies into the adapter's own list and redraws every row, so a later change to the passed
     * list has no effect until it is resubmitted.
     */
    fun submitRows(list: List<GrowthRow>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Task is 0 and Toggle is 1; onCreateViewHolder and the casts in onBindViewHolder rely on the
     * same numbers.
     */
    override fun getItemViewType(position: Int): Int =
        when (rows[position]) {
            is GrowthRow.Task -> 0
            is GrowthRow.Toggle -> 1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> TaskViewHolder(
                ItemDaemonGrowthTaskBinding.inflate(inflater, parent, false),
            )

            1 -> ToggleViewHolder(
                ItemDaemonGrowthToggleBinding.inflate(inflater, parent, false),
            )

            else -> throw IllegalStateException("unknown type $viewType")
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is GrowthRow.Task -> (holder as TaskViewHolder).bind(row.data)
            is GrowthRow.Toggle -> (holder as ToggleViewHolder).bind(row)
        }
    }

    class TaskViewHolder(
        private val binding: ItemDaemonGrowthTaskBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DaemonGrowthTaskItem) {
            binding.title.text = item.title
            binding.reward.text = item.rewardLine
            val ctx = binding.root.context
            // Completed tasks get the done styling and no listener, so a reused holder cannot keep
            // an earlier row's click.
            if (item.completed) {
                binding.action.text = item.actionText
                binding.action.setBackgroundResource(R.drawable.v)
                binding.action.setTextColor(ContextCompat.getColor(ctx, R.color.T))
                binding.action.setOnClickListener(null)
                // Set after the listener is cleared, because setOnClickListener makes the view
                // clickable even when passed null.
                binding.action.isClickable = false
            } else {
                binding.action.text = item.actionText
                binding.action.setBackgroundResource(R.drawable.w)
                binding.action.setTextColor(ContextCompat.getColor(ctx, R.color.L0))
                binding.action.isClickable = true
                // The listener captures this item, so a rebind replaces it with the new row's
                // action.
                binding.action.setOnClickListener { item.onAction() }
            }
        }
    }

    class ToggleViewHolder(
        private val binding: ItemDaemonGrowthToggleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GrowthRow.Toggle) {
            val ctx = binding.root.context
            binding.toggle.text = if (item.expanded) {
                ctx.getString(R.string.ja)
            } else {
                ctx.getString(R.string.ma)
            }
            // expanded picks both the label and the end-side arrow drawable, so both update
            // together on each bind.
            if (item.expanded) {
                binding.toggle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    AppCompatResources.getDrawable(ctx, R.drawable.a4),
                    null,
                )
            } else {
                binding.toggle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    AppCompatResources.getDrawable(ctx, R.drawable.b4),
                    null,
                )
            }
            binding.toggle.setOnClickListener { item.onToggle() }
        }
    }
}
