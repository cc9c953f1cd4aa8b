/*
 * Lays out sign-in days as calendar cells and marks the dates the caller has selected. submitItems
 * diffs the new day list by date, then stores it together with the month that occurs most often in
 * it. updateSelectedDates swaps in the selection set and refreshes only the cells whose selected
 * state flipped. Each cell's bind works out its icon, label and colour from the day's sent,
 * markup, selectable and today flags, with the today case applied last. Taps are routed to the
 * date callback, to the supplement callback or to a toast, depending on the same flags.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.BuSignRanResp
import com.prinorex.fansjcc.databinding.ItemSignCalendarDayBinding
import com.prinorex.fansjcc.toast.ToastUtils2

class SignCalendarAdapter(
    private val onDateClick: (BuSignRanResp) -> Unit,
    private val onSupplementClick: ((BuSignRanResp) -> Unit)?
) : RecyclerView.Adapter<SignCalendarAdapter.SignDayViewHolder>() {

    private var items: List<BuSignRanResp> = emptyList()
    /**
     * Holds checkinDate strings; a day whose date is null never matches.
     */
    private var selectedDates: Set<String> = emptySet()
    /**
     * Despite its name this holds the month number from findMostFrequentMonth, or -1 for an empty
     * list.
     */
    private var todayPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignDayViewHolder {
        val binding = ItemSignCalendarDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SignDayViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SignDayViewHolder, position: Int) {
        val item = items[position]
        val isSelected = selectedDates.contains(item.checkinDate)
        holder.bind(item, isSelected, todayPosition)
    }

    fun submitItems(newItems: List<BuSignRanResp>) {
        val diffCallback = SignDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items = newItems
        // Both the list and this month are set before dispatch so the cells rebound by the diff
        // see the new values.
        todayPosition = findMostFrequentMonth(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateSelectedDates(selected: Set<String>) {
        val oldSelectedDates = selectedDates
        selectedDates = selected
        // 只刷新变化的项
        items.forEachIndexed { index, item ->
            val wasSelected = oldSelectedDates.contains(item.checkinDate)
            val isSelected = selected.contains(item.checkinDate)
            if (wasSelected != isSelected) {
                notifyItemChanged(index)
            }
        }
    }

    private class SignDiffCallback(
        private val oldItems: List<BuSignRanResp>,
        private val newItems: List<BuSignRanResp>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Cells are matched by date alone, and equals on the whole item decides whether a
            // matched cell is rebound.
            return oldItem.checkinDate == newItem.checkinDate
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    inner class SignDayViewHolder(val binding: ItemSignCalendarDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BuSignRanResp, isSelected: Boolean, todayPosition: Int) {
            val context = binding.root.context
            val day = parseDay(item.checkinDate ?: "")
            val month = parseMonth(item.checkinDate ?: "")

            // 今天判断
            val isTodayDate = item.isTodayDate()
            binding.textView1.text = day.toString()
            binding.textView1.setTextColor(context.getColor(R.color.F))

            // Sent days show a "已补" label in place of the check icon when markup is true, and the
            // check icon otherwise; view2 is shown in both cases.
            if (item.isSent()) {
                if (item.markup == true) {
                    binding.imageView.visibility = View.GONE
                    binding.textView2.visibility = View.VISIBLE
                    binding.textView2.text = "已补"
                } else {
                    binding.imageView.visibility = View.VISIBLE
                    binding.textView2.visibility = View.GONE
                }
                binding.imageView.setImageResource(R.drawable.L5)
                binding.view2.visibility = View.VISIBLE
            } else {
                binding.view2.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                // Unsent days show "补" when they can be picked; unsent days that cannot be picked
                // hide the label.
                if (item.isSelectable()) {
                    binding.textView2.visibility = View.VISIBLE
                    binding.textView2.text = "补"
                }else if (item.isNotSend()) {
                    // 未发送且不可补签 → 文字灰色
                    binding.textView2.visibility = View.GONE
                    binding.textView1.setTextColor(context.getColor(R.color.k))
                }
            }
            // This line sets the final day colour over the earlier ones: grey only for days that
            // are unsent, not selectable and isNotSend, and the normal colour for all others.
            binding.textView1.setTextColor(ContextCompat.getColor(binding.root.context, if (!item.isSent() && !item.isSelectable() && item.isNotSend()) R.color.k else R.color.F))
            // The today case runs after the others and overrides them: an unchecked or markup day
            // reads "待签" in its own colour, a checked one shows the icon, and the number becomes
            // "今".
            if (isTodayDate) {
                if (item.markup == true || item.checked != true) {
                    binding.view2.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    binding.textView2.visibility = View.VISIBLE
                    binding.textView2.text = "待签"
                    binding.textView1.setTextColor(ContextCompat.getColor(binding.root.context, R.color.u))
                } else {
                    binding.imageView.visibility = View.VISIBLE
                    binding.textView2.visibility = View.GONE
                    binding.imageView.setImageResource(R.drawable.L5)
                    binding.view2.visibility = View.VISIBLE
                }

                binding.textView1.text = "今"
            }

            binding.view1.visibility = if (isSelected) View.VISIBLE else View.GONE

            // The branches are checked in order, so a selectable past day goes to onDateClick, an
            // unchecked today goes to the supplement callback, and an unsent non-today day without
            // canCheckin shows a toast; any other tap does nothing.
            binding.root.setOnClickListener {
                if (item.isSelectable() && !item.isTodayDate()) {
                    onDateClick(item)
                } else if (item.isTodayDate() && item.checked != true) {
                    // 只有真正的待签状态（isToday && !isSigned）才允许补签
                    onSupplementClick?.invoke(item)
                } else if (!item.isTodayDate() && !item.isSent() && item.canCheckin != true) {
                    // 过去或未来日期不允许补签/签到
                    ToastUtils2.showShort("当前日期不支持补签")
                }
            }
        }
    }

    /**
     * Takes the third part of the date split on '-'; a missing part or non-numeric text throws, is
     * caught, and gives -1.
     */
    private fun parseDay(dateStr: String): Int {
        return try {
            dateStr.split("-")[2].toInt()
        } catch (e: Exception) {
            -1
        }
    }

    private fun parseMonth(dateStr: String): Int {
        return try {
            dateStr.split("-")[1].toInt()
        } catch (e: Exception) {
            -1
        }
    }

    private fun findMostFrequentMonth(items: List<BuSignRanResp>): Int {
        if (items.isEmpty()) return -1

        val monthCount = mutableMapOf<Int, Int>()
        for (item in items) {
            val month = parseMonth(item.checkinDate ?: "")
            monthCount[month] = (monthCount[month] ?: 0) + 1
        }

        // Unparsable dates are counted under -1. mutableMapOf keeps insertion order and
        // maxByOrNull keeps the first maximum, so a tie goes to the month seen first; three days
        // of month 4 and twenty-eight of month 5 give 5.
        return monthCount.maxByOrNull { it.value }?.key ?: -1
    }
}
