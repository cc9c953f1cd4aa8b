/*
 * Renders a grid of calendar day cells from a push-info response and sends taps either to the
 * onDateClick callback or to a tip toast. Each cell's look comes from the item's isNormalSent,
 * isMakeupDone, isSelectable and isNotSend checks, and today gets its own label. updateData
 * replaces the day list through a DiffUtil diff and records the current date and the most frequent
 * month. updateSelection changes only the selected-date set and rebinds just the rows whose
 * membership flipped. onBindViewHolder reads all of this state, so it must change through these
 * two methods for the views to follow.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushInfoResp
import com.prinorex.fansjcc.data.reponse_recommend.PushDates
import com.prinorex.fansjcc.databinding.ItemRecommendCalendarDayBinding
import com.prinorex.fansjcc.toast.ToastUtils2

class CalendarAdapter2(
    private val onDateClick: (PushDates) -> Unit
) : RecyclerView.Adapter<CalendarAdapter2.DayViewHolder>() {

    /**
     * Replaced as a whole in updateData; positions in this list are the adapter positions used by
     * onBindViewHolder and updateSelection.
     */
    private var days: List<PushDates> = emptyList()

    // 当前日期
    private var currentDate: String? = null

    // 选中的日期
    private var selectedDates: Set<String> = emptySet()

    // 出现次数最多的月份
    private var highlightIndex: Int = -1

    /**
     * A null response is treated as an empty list with no current date, so every row is removed.
     */
    fun updateData(newContent: MakeUpPushInfoResp?) {
        val newList = newContent?.pushDates ?: emptyList()
        currentDate = newContent?.currentDate

        // The callback captures the old list, so the diff must be computed before days is
        // reassigned.
        val diff = DiffUtil.calculateDiff(DiffCallback(days, newList))
        days = newList
        highlightIndex = findMostFrequentDay(newList)
        // Dispatched last, so rebinds triggered by the diff already see the new days, currentDate
        // and highlightIndex.
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Selection is not part of DiffCallback, so it is refreshed here row by row: with old {a} and
     * new {b}, the rows for a and b are rebound and no others. Dates not present in days are
     * ignored.
     */
    fun updateSelection(newSelection: Set<String>) {
        val oldSelection = selectedDates
        selectedDates = newSelection
        days.forEachIndexed { index, item ->
            if (oldSelection.contains(item.checkinDate) != newSelection.contains(item.checkinDate)) {
                notifyItemChanged(index)
            }
        }
    }

    inner class DayViewHolder(val binding: ItemRecommendCalendarDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindDay(
            item: PushDates,
            hasDot: Boolean,
            selectedDays: Int
        ) {
            val context = binding.root.context
            // With a third segment of "07", parseDay gives 7; a missing or non-numeric segment
            // gives -1, which is shown as "-1".
            val day = (item.checkinDate ?: "").parseDay()

            val isToday = item.isTodayDate(currentDate)

            // 1. 日期
            binding.dateText.text = day.toString()
            // Reset on every bind because holders are recycled and a not-sent tint from an earlier
            // item would otherwise remain.
            binding.dateText.setTextColor(context.getColor(R.color.calendar_day_text))

            // 补全类型
            when {
                // Checked before isMakeupDone, so an item matching both shows as sent.
                item.isNormalSent() -> {
                    // 正常推送成功
                    binding.image.visibility = View.VISIBLE
                    binding.countText.visibility = View.GONE
                    binding.image.setImageResource(R.drawable.ic_push_sent)
                    binding.dotRight.visibility = View.VISIBLE
                }

                item.isMakeupDone() -> {
                    // 补签
                    binding.image.visibility = View.GONE
                    binding.countText.visibility = View.VISIBLE
                    binding.countText.text = "已补"
                    binding.dotRight.visibility = View.VISIBLE
                }

                else -> {
                    // countText visibility is set in every sub-branch below, so text left from a
                    // recycled cell never shows by mistake.
                    binding.dotRight.visibility = View.GONE
                    binding.image.visibility = View.GONE

                    if (item.isSelectable()) {
                        // 可补签
                        binding.countText.visibility = View.VISIBLE
                        binding.countText.text = "补"
                    } else if (item.isNotSend()) {
                        // 未推送
                        binding.countText.visibility = View.GONE
                        binding.dateText.setTextColor(context.getColor(R.color.calendar_day_text_not_sent))
                    } else {
                        binding.countText.visibility = View.GONE
                    }
                }
            }

            // 2. 今天的状态
            // Today overrides the normal status display. An unsent, unmade-up today shows "待推"
            // even if it is selectable.
            if (isToday) {
                binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text))
                when {
                    item.isNormalSent() -> {
                        // 正常推送成功
                        binding.image.visibility = View.VISIBLE
                        binding.countText.visibility = View.GONE
                        binding.image.setImageResource(R.drawable.ic_push_sent)
                        binding.dotRight.visibility = View.VISIBLE
                    }

                    item.isMakeupDone() -> {
                        // 补签
                        binding.image.visibility = View.GONE
                        binding.countText.visibility = View.VISIBLE
                        binding.countText.text = "已补"
                        binding.dotRight.visibility = View.VISIBLE
                    }

                    else -> {
                        // 待推
                        binding.dotRight.visibility = View.GONE
                        binding.image.visibility = View.GONE
                        binding.countText.visibility = View.VISIBLE
                        binding.countText.text = "待推"
                        binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.calendar_today_text))
                    }
                }

                // Replaces the day number set above, whatever the status.
                binding.dateText.text = "今"
            }

            // 3. 选中小圆点
            binding.dotLeft.visibility = if (hasDot) View.VISIBLE else View.GONE

            // 4. 点击事件
            binding.root.setOnClickListener {
                val tip = context.getString(R.string.calendar_makeup_unavailable_tip)
                // The checks run in order, so onDateClick is reached only for a selectable day
                // that is not today and is neither sent nor made up. Every other case shows the
                // same tip. The listener captures item and isToday at bind time and is replaced on
                // rebind.
                if (item.isNormalSent() || item.isMakeupDone()) {
                    ToastUtils2.showShort(tip)
                } else if (isToday && !item.isNormalSent() && !item.isMakeupDone()) {
                    ToastUtils2.showShort(tip)
                } else if (item.isSelectable() && !isToday) {
                    onDateClick(item)
                } else if (!isToday && !item.isNormalSent() && !item.isMakeupDone() && !item.isSelectable()) {
                    ToastUtils2.showShort(tip)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(
            ItemRecommendCalendarDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = days[position]
        // hasDot is true when the day's checkinDate is in the current selection.
        holder.bindDay(item, selectedDates.contains(item.checkinDate), highlightIndex)
    }

    override fun getItemCount(): Int = days.size

    // 找到出现次数最多的月份
    private fun findMostFrequentDay(list: List<PushDates>): Int {
        // Counts items per parsed month and returns the month with the highest count; for months
        // [5, 5, 6] it returns 5. On a tie, maxByOrNull keeps the first month met in list order.
        // Unparsable dates are counted under -1, which can win.
        if (list.isEmpty()) return -1
        return list.groupingBy { item -> (item.checkinDate ?: "").parseMonth() }
            .eachCount()
            .maxByOrNull { it.value }
            ?.key ?: -1
    }

    /**
     * The second "-" segment; a missing segment yields -1 and a NumberFormatException from toInt
     * is caught and also yields -1.
     */
    private fun String.parseMonth(): Int = try {
        split("-").getOrNull(1)?.toInt() ?: -1
    } catch (e: Exception) {
        -1
    }

    private fun String.parseDay(): Int = try {
        split("-").getOrNull(2)?.toInt() ?: -1
    } catch (e: Exception) {
        -1
    }

    /**
     * Items match by checkinDate and compare contents by equals. Two items with null checkinDate
     * count as the same item.
     */
    private class DiffCallback(
        private val oldList: List<PushDates>,
        private val newList: List<PushDates>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldPos: Int, newPos: Int) =
            oldList[oldPos].checkinDate == newList[newPos].checkinDate

        override fun areContentsTheSame(oldPos: Int, newPos: Int) =
            oldList[oldPos] == newList[newPos]
    }
}
