/*
 * Binds ranking label and badge text views and normalizes date strings for display. bindLabel
 * sends non-blank text through formatDateText and hides the view when nothing results. bindBadge
 * shows a badge only for types 1 or 2 that have a number, and picks a not-reached style for
 * numbers of zero or less. The SimpleDateFormat instances live in the object and are reused across
 * calls.
 */
package com.prinorex.fansjcc.ranking2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prinorex.fansjcc.R
import java.text.SimpleDateFormat
import java.util.Locale

internal object LabelFormatter {

    private val DISPLAY_DATE_FORMAT = SimpleDateFormat("yyyy.M.d HH:mm:ss", Locale.CHINA)
    /**
     * Tried in order, and the first pattern that parses wins, so the dashed forms are tried before
     * the dotted display form.
     */
    private val DATE_INPUT_FORMATS = listOf(
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA),
        SimpleDateFormat("yyyy.M.d HH:mm:ss", Locale.CHINA),
    )

    fun bindLabel(labelView: TextView, labelText: String?) {
        // Null or blank text skips formatting and hides the label, while formatted text fills the
        // upstream_reachable_times string.
        val formatted = labelText.takeIf { hasText(it) }?.let { formatDateText(it) }
        if (formatted.isNullOrEmpty()) {
            labelView.visibility = View.GONE
            labelView.text = ""
        } else {
            labelView.visibility = View.VISIBLE
            labelView.text =
                labelView.context.getString(
                    R.string.upstream_reachable_times,
                    formatted
                )
        }
    }

    fun bindBadge(
        badgeView: TextView,
        imageViews: List<ImageView>,
        badgeType: Int?,
        badgeNumber: Int?
    ) {
        // Types other than 1 or 2, or a missing number, hide the badge and clear the icon tints.
        if (!isRankBadgeType(badgeType) || badgeNumber == null) {
            badgeView.visibility = View.GONE
            clearImageTints(imageViews)
            return
        }

        badgeView.visibility = View.VISIBLE
        val context = badgeView.context
        // Zero or negative numbers show the not-reached text on the black mask, and positive
        // numbers show the number in the ranking style.
        if (badgeNumber <= 0) {
            badgeView.setText(R.string.upstream_ranking_not_reached)
            badgeView.setBackgroundResource(
                R.drawable.upstream_ranking_mask_black
            )
            badgeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.upstream_color_primary
                )
            )
        } else {
            badgeView.setText(
                context.getString(
                    R.string.upstream_ranking_badge_value,
                    badgeNumber,
                ),
            )
            badgeView.setBackgroundResource(
                R.drawable.upstream_ranking_mask
            )
            badgeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.upstream_color_ranking_text
                )
            )
        }
        // isCompact returns false here, so tints are also cleared on every visible badge.
        if (!isCompact()) {
            clearImageTints(imageViews)
        }
    }

    fun formatDateText(raw: String?): String? {
        val trimmed = raw?.trim() ?: ""
        if (trimmed.isEmpty()) return null
        // Text already in the display shape, with a four-digit year, dot-separated month and day,
        // and a two-digit time, is returned unchanged without parsing.
        if (Regex("""\d{4}\.\d{1,2}\.\d{1,2} \d{2}:\d{2}:\d{2}""").matches(trimmed)) {
            return trimmed
        }

        for (format in DATE_INPUT_FORMATS) {
            try {
                // parse may match only a prefix, which drops any trailing text, and a failed parse
                // throws so the loop moves on to the next format.
                val parsedDate = format.parse(trimmed) ?: continue
                return DISPLAY_DATE_FORMAT.format(parsedDate)
            } catch (_: Exception) {
            }
        }
        // When no format parses, dashes become dots so the text still resembles the display shape.
        return trimmed.replace('-', '.')
    }

    // Only badge type 1 with a number of zero or less counts as unavailable.
    fun isRankAvailable(badgeType: Int?, badgeNumber: Int?): Boolean {
        // Any type other than 1, including null, is available, and type 1 with a null number is
        // available too.
        if (badgeType != 1) return true
        return !(badgeNumber != null && badgeNumber <= 0)
    }

    fun clearImageTints(iconViews: List<ImageView>) {
        iconViews.forEach { it.colorFilter = null }
    }

    fun isRankBadgeType(type: Int?): Boolean = type == 1 || type == 2

    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    fun isCompact(): Boolean = false
}
