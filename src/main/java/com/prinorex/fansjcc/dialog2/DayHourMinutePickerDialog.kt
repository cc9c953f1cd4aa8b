/*
 * Wraps SDPicker in a bottom-sheet picker with three wheels for day, hour and minute. Callers get
 * an instance from create(), chain setters to store ranges, initial selection and header text,
 * then call show(). An inner builder reads those stored fields only when SDPicker asks it for
 * header, wheel and footer views, so settings must be made before show(). The wheel view is kept
 * in wheelLayout so the confirm button can read the current selection. dismiss() clears every
 * reference, after which show() does nothing.
 */
package com.prinorex.fansjcc.dialog2

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dataeye.design.R as DesignR
import com.dataeye.design.widget.bottomsheet.SDBottomSheet
import com.dataeye.design.widget.bottomsheet.core.SDBottomSheetRootLayout
import com.dataeye.design.widget.picker.SDPicker
import com.dataeye.design.widget.picker.base.BaseWheelLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.view.DayHourMinuteWheelLayout

/**
 * 封装支持天/时/分三列的滚轮选择器。
 */
class DayHourMinutePickerDialog private constructor(private var context: Context?) {

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        fun create(context: Context): DayHourMinutePickerDialog {
            return DayHourMinutePickerDialog(context)
        }
    }

    /**
     * The defaults give 0–30 days, 0–23 hours and 0–59 minutes, with everything starting at zero.
     * Values are stored as given and handed to DayHourMinuteWheelLayout when the wheel is built.
     */
    private var minDay: Int = 0
    private var maxDay: Int = 30
    private var minHour: Int = 0
    private var maxHour: Int = 23
    private var minMinute: Int = 0
    private var maxMinute: Int = 59
    private var selectedDay: Int = 0
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    /**
     * Empty labels are passed to setLabels as they are.
     */
    private var dayLabel: String = ""
    private var hourLabel: String = ""
    private var minuteLabel: String = ""

    private var cancelText: String = "取消"
    private var confirmText: String = "确认"
    private var title: String? = null
    private var subtitle: String? = null

    @ColorInt private var cancelColor: Int = Color.parseColor("#222222")
    @ColorInt private var confirmColor: Int = Color.WHITE
    @ColorInt private var titleColor: Int = Color.parseColor("#222222")

    private var visibleCount: Int = 5
    /**
     * A negative radius means setRadius is never called, so the builder keeps its own corner
     * radius.
     */
    private var radius: Int = -1

    private var confirmListener: ((Int, Int, Int) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    private var picker: SDPicker? = null

    private var wheelLayout: DayHourMinuteWheelLayout? = null

    fun setDayRange(min: Int, max: Int): DayHourMinutePickerDialog = apply {
        minDay = min
        maxDay = max
    }

    fun setHourRange(min: Int, max: Int): DayHourMinutePickerDialog = apply {
        minHour = min
        maxHour = max
    }

    fun setMinuteRange(min: Int, max: Int): DayHourMinutePickerDialog = apply {
        minMinute = min
        maxMinute = max
    }

    /**
     * These values set the initial wheel position. They are also what the confirm button reports
     * if no wheel layout exists.
     */
    fun setSelected(day: Int, hour: Int, minute: Int): DayHourMinutePickerDialog = apply {
        selectedDay = day
        selectedHour = hour
        selectedMinute = minute
    }

    fun setOnConfirmListener(listener: (day: Int, hour: Int, minute: Int) -> Unit):
            DayHourMinutePickerDialog = apply {
        confirmListener = listener
    }

    fun setSubtitle(text: String?): DayHourMinutePickerDialog {
        subtitle=text
        return this

    }
    fun setTitle(text: String?): DayHourMinutePickerDialog {
        title=text
        return this

    }

    fun show() {
        // After dismiss() nulls context this returns early, so an instance cannot be shown a
        // second time.
        val currentContext = context ?: return
        val builder = DayHourMinutePickerBuilder(currentContext).apply {
            setVisibleItemCount(visibleCount)
            if (radius >= 0) {
                setRadius(radius)
            }
        }
        val sdPicker = builder.build()
        // Kept so that dismiss() can close the sheet.
        picker = sdPicker
        sdPicker?.show()
    }

    /**
     * Drops the context, listeners and views so the instance holds no references after closing;
     * the instance is then spent.
     */
    fun dismiss() {
        picker?.dismiss()
        picker = null
        context = null
        wheelLayout = null
        confirmListener = null
        cancelListener = null
    }

    inner class DayHourMinutePickerBuilder(context: Context) :
        SDPicker.SDPickerBuilder<DayHourMinutePickerBuilder>(context) {

        override fun onCreateFooterView(
            bottomSheet: SDBottomSheet,
            rootLayout: SDBottomSheetRootLayout,
            context: Context
        ): View {
            val footer = LayoutInflater.from(context)
                .inflate(DesignR.layout.dialog_picker_footer_style_default, null)
            val btnCancel = footer.findViewById<TextView>(DesignR.id.dialog_picker_cancel)
            val btnOk = footer.findViewById<TextView>(DesignR.id.dialog_picker_confirm)

            btnCancel.text = cancelText
            btnOk.text = confirmText
            btnCancel.setTextColor(cancelColor)
            btnOk.setTextColor(confirmColor)

            // The listener runs before dismiss(), because dismiss() nulls both listeners and would
            // otherwise swallow the call.
            btnCancel.setOnClickListener {
                cancelListener?.invoke()
                dismiss()
            }
            btnOk.setOnClickListener {
                // Example: with the wheels moved to 2 days 5 hours 30 minutes, the listener gets
                // (2, 5, 30). If wheelLayout were null it would get selectedDay, selectedHour and
                // selectedMinute instead.
                val day = wheelLayout?.getSelectedDay() ?: selectedDay
                val hour = wheelLayout?.getSelectedHour() ?: selectedHour
                val minute = wheelLayout?.getSelectedMinute() ?: selectedMinute
                confirmListener?.invoke(day, hour, minute)
                dismiss()
            }
            return footer
        }

        override fun onCreateHeaderView(
            bottomSheet: SDBottomSheet,
            rootLayout: SDBottomSheetRootLayout,
            context: Context
        ): View {
            val header = LayoutInflater.from(context)
                .inflate(R.layout.dialog_picker_header, null)
            val titleView = header.findViewById<TextView>(R.id.tv_picker_title)
            val subtitleView = header.findViewById<TextView>(R.id.tv_picker_subtitle)
            // TextUtils.isEmpty hides the view for null or empty text, but whitespace-only text is
            // still shown. A visible title also gets titleColor.
            if (!TextUtils.isEmpty(title)) {
                titleView.text = title
                titleView.setTextColor(titleColor)
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(subtitle)) {
                subtitleView.text = subtitle
                subtitleView.visibility = View.VISIBLE
            } else {
                subtitleView.visibility = View.GONE
            }
            return header
        }

        override fun onCreateWheelLayout(
            bottomSheet: SDBottomSheet,
            rootLayout: SDBottomSheetRootLayout,
            context: Context
        ): BaseWheelLayout {
            // The wheel gets the outer dialog's ranges, starting values and labels at creation
            // time, so later setter calls do not reach an already built wheel.
            val layout = DayHourMinuteWheelLayout(context).apply {
                val d = this@DayHourMinutePickerDialog
                setRanges(d.minDay, d.maxDay, d.minHour, d.maxHour, d.minMinute, d.maxMinute)
                setSelectedValues(d.selectedDay, d.selectedHour, d.selectedMinute)
                setLabels(this@DayHourMinutePickerDialog.dayLabel, this@DayHourMinutePickerDialog.hourLabel, this@DayHourMinutePickerDialog.minuteLabel)
            }
            // Saved so the confirm handler can read the selection.
            wheelLayout = layout
            return layout
        }
    }
}
