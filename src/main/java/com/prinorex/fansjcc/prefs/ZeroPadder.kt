/*
 * Left-pads an Int with zeros to eight digits, e.g. 123 becomes "00000123".
 */
@file:JvmName("ZeroPadder")

package com.prinorex.fansjcc.prefs

import java.util.Locale

fun formatNumber(number: Int): String {
    return padToEightDigits(number)
}

fun padToEightDigits(number: Int): String {
    return String.format(Locale.US, "%08d", number)
}
