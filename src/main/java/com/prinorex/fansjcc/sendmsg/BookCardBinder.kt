package com.prinorex.fansjcc.sendmsg

import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ScrapbookThemeType

/**
 * The icon and name of a scrapbook theme type (see [ScrapbookThemeType]); a type outside the
 * known ones, or none, gets the plain scrapbook icon and name.
 */
object BookCardBinder {

    @JvmStatic
    fun getThemeTypeIcon(themeType: Int?): Int = when (themeType) {
        ScrapbookThemeType.BIRTHDAY -> R.drawable.ic_scrapbook_theme_birthday
        ScrapbookThemeType.SHORT_DRAMA -> R.drawable.ic_scrapbook_theme_short_drama
        ScrapbookThemeType.MEMORIAL -> R.drawable.ic_scrapbook_theme_memorial
        else -> R.drawable.ic_scrapbook_theme_default
    }

    @JvmStatic
    fun getThemeTypeName(themeType: Int?): Int = when (themeType) {
        ScrapbookThemeType.BIRTHDAY -> R.string.scrapbook_theme_birthday
        ScrapbookThemeType.SHORT_DRAMA -> R.string.scrapbook_theme_short_drama
        ScrapbookThemeType.MEMORIAL -> R.string.scrapbook_theme_memorial
        else -> R.string.scrapbook_theme_default
    }
}
