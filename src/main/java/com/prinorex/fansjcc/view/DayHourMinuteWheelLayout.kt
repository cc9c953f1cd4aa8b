/*
 * A three-wheel picker for days, hours and minutes built on BaseWheelLayout. onInit looks up the
 * wheels and their labels, gives each wheel a formatter, then pushes the stored ranges and
 * selections through applyConfig. setRanges and setSelectedValues write the fields first and then
 * update whichever wheels exist. The getters read each wheel's current item and fall back to the
 * stored selection. While one wheel scrolls, the other two are disabled.
 */
package com.prinorex.fansjcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dataeye.design.widget.picker.base.BaseWheelLayout
import com.dataeye.design.widget.picker.wheelview.contract.WheelFormatter
import com.dataeye.design.widget.picker.wheelview.widget.SDNumberWheelView
import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView
import com.prinorex.fansjcc.R

class DayHourMinuteWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWheelLayout(context, attrs, defStyleAttr) {

    /**
     * Ranges and selections are plain fields; writing them directly changes no wheel until
     * applyConfig runs.
     */
    @JvmField
    var minDay = 0
    @JvmField
    var maxDay = 30
    @JvmField
    var minHour = 0
    @JvmField
    var maxHour = 23
    @JvmField
    var minMinute = 0
    @JvmField
    var maxMinute = 59
    /**
     * Selections are clamped into their ranges only by setSelectedValues; applyConfig passes them
     * to the wheels as they are.
     */
    @JvmField
    var selectedDay = 0
    @JvmField
    var selectedHour = 0
    @JvmField
    var selectedMinute = 0

    /**
     * Null until onInit finds them; every use goes through ?., so calls made before onInit only
     * update fields.
     */
    @JvmField
    var dayWheel: SDNumberWheelView? = null
    @JvmField
    var hourWheel: SDNumberWheelView? = null
    @JvmField
    var minuteWheel: SDNumberWheelView? = null
    @JvmField
    var dayLabel: TextView? = null
    @JvmField
    var hourLabel: TextView? = null
    @JvmField
    var minuteLabel: TextView? = null

    override fun provideLayoutRes(): Int = R.layout.sg

    override fun onInit(context: Context) {
        dayWheel = findViewById(R.id.L20)
        hourWheel = findViewById(R.id.N20)
        minuteWheel = findViewById(R.id.P20)
        dayLabel = findViewById(R.id.K20)
        hourLabel = findViewById(R.id.M20)
        minuteLabel = findViewById(R.id.O20)

        dayWheel?.setFormatter(DayFormatter())
        hourWheel?.setFormatter(HourFormatter())
        minuteWheel?.setFormatter(MinuteFormatter())
        // Pushes the defaults (days 0 to 30, hours 0 to 23, minutes 0 to 59) or any values set
        // before onInit.
        applyConfig()
    }

    /**
     * Selecting an item stores nothing; the getters read the selection from the wheels.
     */
    override fun onWheelSelected(view: SDWheelView, index: Int) {
    }

    override fun provideWheelViews(): List<SDWheelView> {
        return listOf(dayWheel, hourWheel, minuteWheel) as List<SDWheelView>
    }

    override fun onWheelScrollStateChanged(view: SDWheelView, state: Int) {
        // While one wheel scrolls, the other two are disabled.
        when (view.id) {
            R.id.L20 -> {
                hourWheel?.setEnabled(state == 0)
                minuteWheel?.setEnabled(state == 0)
            }
            R.id.N20 -> {
                dayWheel?.setEnabled(state == 0)
                minuteWheel?.setEnabled(state == 0)
            }
            R.id.P20 -> {
                dayWheel?.setEnabled(state == 0)
                hourWheel?.setEnabled(state == 0)
            }
        }
    }

    fun applyConfig() {
        // Each wheel gets its range with step 1, then its selected value.
        dayWheel?.setRange(minDay, maxDay, 1)
        dayWheel?.setDefaultValue(selectedDay)
        hourWheel?.setRange(minHour, maxHour, 1)
        hourWheel?.setDefaultValue(selectedHour)
        minuteWheel?.setRange(minMinute, maxMinute, 1)
        minuteWheel?.setDefaultValue(selectedMinute)
    }

    fun setRanges(
        minDay: Int,
        maxDay: Int,
        minHour: Int,
        maxHour: Int,
        minMinute: Int,
        maxMinute: Int
    ) {
        // Selections are not re-clamped here, so one outside the new range reaches the wheel
        // unchanged.
        this.minDay = minDay
        this.maxDay = maxDay
        this.minHour = minHour
        this.maxHour = maxHour
        this.minMinute = minMinute
        this.maxMinute = maxMinute
        applyConfig()
    }

    fun setSelectedValues(day: Int, hour: Int, minute: Int) {
        // With hours 0 to 23 and minutes 0 to 59, setSelectedValues(5, 30, -1) stores day 5 (if in
        // range), hour 23 and minute 0.
        selectedDay = day.coerceIn(minDay, maxDay)
        selectedHour = hour.coerceIn(minHour, maxHour)
        selectedMinute = minute.coerceIn(minMinute, maxMinute)
        dayWheel?.setDefaultValue(selectedDay)
        hourWheel?.setDefaultValue(selectedHour)
        minuteWheel?.setDefaultValue(selectedMinute)
    }

    fun setLabels(day: String?, hour: String?, minute: String?) {
        dayLabel?.text = day
        hourLabel?.text = hour
        minuteLabel?.text = minute
        // A null or empty label hides its TextView with GONE, so it takes no space.
        dayLabel?.visibility = if (day.isNullOrEmpty()) View.GONE else View.VISIBLE
        hourLabel?.visibility = if (hour.isNullOrEmpty()) View.GONE else View.VISIBLE
        minuteLabel?.visibility = if (minute.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getSelectedDay(): Int {
        return try {
            // The cast gives null when the wheel is missing, which falls back to selectedDay; an
            // item that is not an Int throws, and the catch also returns selectedDay.
            dayWheel?.currentItem as Int? ?: selectedDay
        } catch (e: Exception) {
            selectedDay
        }
    }

    fun getSelectedHour(): Int {
        return try {
            hourWheel?.currentItem as Int? ?: selectedHour
        } catch (e: Exception) {
            selectedHour
        }
    }

    fun getSelectedMinute(): Int {
        return try {
            minuteWheel?.currentItem as Int? ?: selectedMinute
        } catch (e: Exception) {
            selectedMinute
        }
    }

    class DayFormatter : WheelFormatter {
        /**
         * Non-numeric values format as 0; 7 gives 7日.
         */
        override fun formatItem(value: Any): String = "${(value as? Number)?.toInt() ?: 0}日"
    }

    class HourFormatter : WheelFormatter {
        override fun formatItem(value: Any): String {
            val number = (value as? Number)?.toInt() ?: 0
            // Zero-padded to two digits: 5 gives 05时.
            return String.format("%02d时", number)
        }
    }

    class MinuteFormatter : WheelFormatter {
        override fun formatItem(value: Any): String {
            val number = (value as? Number)?.toInt() ?: 0
            // Same padding: 9 gives 09分.
            return String.format("%02d分", number)
        }
    }
}
