/*
 * Gives the preferences file name; isUserScoped returns false, so getPrefsName yields "app_sp" and
 * the suffix branch is not taken.
 */
package com.prinorex.fansjcc.prefs

import java.util.Locale

object SharedPrefsNames {
    @JvmStatic
    fun isUserScoped(): Boolean {
        return false
    }

    @JvmStatic
    fun getPrefsName(): String {
        return if (!isUserScoped()) {
            "app_sp"
        } else "app_sp_" + getUserScopeSuffix()
    }

    fun getUserScopeSuffix(): String {
        // The source is a fixed literal, lowercased with "/" replaced by "_", so the result is
        // "publish".
        val raw = "publish".lowercase(Locale.US).trim()
        val sanitized = raw
            .replace("/", "_")
        return if (sanitized.isEmpty()) "default" else sanitized
    }
}
