/*
 * Packs two booleans into the bit values 1 and 2 for FlagsMapper.create.
 */
@file:JvmName("DispatchFlags")

package com.prinorex.fansjcc.placeholder2

fun flags(cancelled: Boolean, updated: Boolean): Int {
    val value = (if (cancelled) 1 else 0) or (if (updated) 2 else 0)
    return FlagsMapper.create(value)
}
