/*
 * Shows calendar days as cells that mark whether a day was sent, can still be sent, cannot be
 * sent, or is today, with a dot when the day is selected. The owner pushes new day lists through
 * updateItems, which diffs them by sendDate, and the selected set through updateSelection, which
 * redraws only rows whose selection flipped. Binding reads both stored values, so each must be
 * assigned before its notifications fire. Taps on selectable days go to onDateClick; some other
 * taps show a short message.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.StarlightSendCalendarDay
import com.prinorex.fansjcc.databinding.ItemStarlightCalendarDayBinding
import com.prinorex.fansjcc.toast.ToastUtils2

class StarlightCalendarAdapter(private val onDateClick: (StarlightSendCalendarDay) -> Unit) :
    RecyclerView.Adapter<StarlightCalendarAdapter.CalendarDayViewHolder>() {

    /**
     * Month number shared by the most days in the current list, or -1 when the list is empty; it
     * is recomputed on every updateItems and handed to each bind.
     */
    private var dominantMonth = -1

    private var days: List<StarlightSendCalendarDay> = emptyList()
    /**
     * Holds sendDate strings and is matched against each item's sendDate, so both must use the
     * same format.
     */
    private var selectedDates: Set<String> = emptySet()

    /** 更新日期列表并重新计算主月份 */
    fun updateItems(newItems: List<StarlightSendCalendarDay>) {
        // The diff must be computed before days is replaced, since the callback reads both the old
        // and the new list.
        val diff = DiffUtil.calculateDiff(
            CalendarDiffCallback(oldItems = days, newItems = newItems)
        )
        days = newItems
        dominantMonth = findDominantMonth(newItems)
        // Dispatching comes last because the notifications trigger binds that read days and
        // dominantMonth, which are already updated here.
        diff.dispatchUpdatesTo(this)
    }


    /** 局部刷新选中状态 */
    fun updateSelection(newSelected: Set<String>) {
        val oldSelected = selectedDates
        selectedDates = newSelected

        // Only rows whose membership changed are redrawn: moving the selection from one date to
        // another notifies exactly two rows, and an unchanged set notifies none.
        days.forEachIndexed { index, item ->
            val wasChecked = oldSelected.contains(item.sendDate)
            val isChecked = newSelected.contains(item.sendDate)
            if (wasChecked != isChecked) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        val binding = ItemStarlightCalendarDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalendarDayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        val item = days[position]
        val isSelected = selectedDates.contains(item.sendDate)
        holder.bind(item, isSelected, dominantMonth)
    }

    override fun getItemCount(): Int = days.size

    inner class CalendarDayViewHolder(
        val binding: ItemStarlightCalendarDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: StarlightSendCalendarDay,
            isSelected: Boolean,
            dominantMonth: Int
        ) {

            val context = binding.root.context
            val day = parseDay(item.sendDate)
            val month = parseMonth(item.sendDate)

            binding.dayText.text = day.toString()
            // The text colour is reset on every bind because the not-sendable branch changes it
            // and holders are recycled.
            binding.dayText.setTextColor(context.getColor(R.color.F))

            when {
                // Sent days show the icon when sendStatus is 1; any other status shows the 已补
                // label instead, and the second dot is on in both cases.
                item.isSent -> {
                    if (item.sendStatus == 1) {
                        binding.imageView.visibility = View.VISIBLE
                        binding.lunarText.visibility = View.GONE
                    } else {
                        binding.imageView.visibility = View.GONE
                        binding.lunarText.visibility = View.VISIBLE
                        binding.lunarText.text = "已补"
                    }
                    binding.imageView.setImageResource(R.drawable.L5)
                    binding.dotSecond.visibility = View.VISIBLE
                }

                else -> {
                    binding.dotSecond.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    when {
                        item.isCanSend -> {
                            binding.lunarText.visibility = View.VISIBLE
                            binding.lunarText.text = "补"
                        }
                        item.isNotSend -> {
                            binding.lunarText.visibility = View.GONE
                            binding.dayText.setTextColor(context.getColor(R.color.k))
                        }
                    }
                }
            }
            // This block runs after the status branches so today's state overrides them, and the
            // day number is replaced by 今.
            if (item.isTodayDate) {
                if (item.sendStatus == 1) {
                    binding.imageView.visibility = View.VISIBLE
                    binding.lunarText.visibility = View.GONE
                    binding.imageView.setImageResource(R.drawable.L5)
                    binding.dotSecond.visibility = View.VISIBLE
                }else{
                    binding.dotSecond.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    binding.lunarText.visibility = View.VISIBLE
                    binding.lunarText.text = "待投"
                }
                binding.dayText.text="今"
            }
            binding.dotFirst.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                // A non-selectable tap shows a message in only two cases: today with sendStatus 0,
                // or another day with sendStatus 0 or 2 and canSend 0; every other such tap is
                // ignored.
                if (item.isSelectable) {
                    // 只要能投就能点击
                    onDateClick(item)
                }else{
                    if (item.isTodayDate){//今日
                        if (item.sendStatus == 0){
                            ToastUtils2.showShort("请前往星光荣耀投送")
                        }
                    }else{//非今日
                        if (item.sendStatus == 0 || item.sendStatus == 2){
                            if (item.canSend == 0) {
                                ToastUtils2.showShort("当前日期不支持补投")
                            }
                        }
                    }

                }
            }

        }
    }

    /**
     * Takes the third dash-separated part of a year-month-day string, so a day part of 07 gives 7;
     * a missing part or a non-number yields -1 instead of throwing.
     */
    private fun parseDay(date: String): Int {
        return try {
            date.split("-")[2].toInt()
        } catch (_: Exception) {
            -1
        }
    }

    private fun parseMonth(date: String): Int {
        return try {
            date.split("-")[1].toInt()
        } catch (_: Exception) {
            -1
        }
    }

    /** DiffUtil 对比 */
    class CalendarDiffCallback(
        private val oldItems: List<StarlightSendCalendarDay>,
        private val newItems: List<StarlightSendCalendarDay>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        /**
         * Rows are matched by sendDate, so a changed status on the same date becomes a content
         * change rather than a removal and insertion.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            val old = oldItems[oldPos]
            val new = newItems[newPos]
            return old.sendDate == new.sendDate
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Relies on the item type's equals to detect changed fields.
            return oldItems[oldPos] == newItems[newPos]
        }
    }
    /** 找最多数量的月份 */
    private fun findDominantMonth(list: List<StarlightSendCalendarDay>): Int {
        if (list.isEmpty()) return -1
        val monthCount = mutableMapOf<Int, Int>()

        list.forEach {
            val month = parseMonth(it.sendDate)
            monthCount[month] = (monthCount[month] ?: 0) + 1
        }

        // mutableMapOf keeps insertion order, so on a tie the month met first in the list wins;
        // for example, 3 days of month 4, 30 of month 5 and 9 of month 6 give 5. Unparseable dates
        // are counted under -1.
        return monthCount.maxByOrNull { it.value }?.key ?: -1
    }

}
