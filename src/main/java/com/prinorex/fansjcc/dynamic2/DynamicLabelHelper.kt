/*
 * Maps dynamic type codes and privacy codes to localized strings from the app's string resources,
 * and can put such a label straight onto a TextView. Every lookup is a plain string match in a
 * `when`, so codes are case-sensitive, and no state is kept between calls.
 */
package com.prinorex.fansjcc.dynamic2

import android.content.Context
import android.widget.TextView
import com.prinorex.fansjcc.R

/**
 * Resolves human-readable labels from `dynamicType` codes and from
 * `privacy` codes.
 */
object DynamicLabelHelper {

    /**
     * Type codes with no matching branch come back unchanged as the label text, and a null code
     * yields an empty string.
     */
    fun getTypeLabel(context: Context, dynamicType: String?): String = when (dynamicType) {
        "SHORT_DRAMA" -> context.getString(R.string.dynamic_label_short_drama)
        "STARLIGHT" -> context.getString(R.string.dynamic_label_starlight)
        "SUPPORT" -> context.getString(R.string.dynamic_label_support)
        "PERSONAL_POST" -> context.getString(R.string.dynamic_label_personal_post)
        "FAN_GROUP" -> context.getString(R.string.dynamic_label_fan_group)
        "FAN_CLUB" -> context.getString(R.string.dynamic_label_fan_club)
        "MALL" -> context.getString(R.string.dynamic_label_mall)
        "CHARITY" -> context.getString(R.string.dynamic_label_charity)
        "ACTOR_HOME" -> context.getString(R.string.dynamic_label_actor_home)
        else -> dynamicType.orEmpty()
    }

    /**
     * Only the exact code "PRIVATE" gets the private label; any other value, including null or
     * "private", falls through to the public label.
     */
    fun getPrivacyLabel(context: Context, privacy: String?): String = when (privacy) {
        "PRIVATE" -> context.getString(R.string.dynamic_label_private)
        else -> context.getString(R.string.dynamic_label_public)
    }

    /**
     * The label passed in goes through the privacy lookup, so the view shows the private string
     * for "PRIVATE" and the public string for anything else.
     */
    fun bindTypeLabel(textView: TextView, label: String?) {
        textView.text = getPrivacyLabel(textView.context, label)
    }
}
