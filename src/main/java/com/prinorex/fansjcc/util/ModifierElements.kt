/*
 * Gives a single Modifier.Element the operations of a one-link modifier chain. Both predicate
 * methods just return the predicate applied to the element. foldIn and foldOut each call the
 * operation once, differing only in argument order: the accumulator comes first for foldIn and the
 * element first for foldOut. For example, foldIn with initial 0 and (acc, e) -> acc + 1 returns 1.
 * chainWith goes through ModifierCombiner.combine, so chaining with the bare Modifier returns the
 * element itself. Each Delegate method forwards to its counterpart unchanged.
 */
package com.prinorex.fansjcc.util

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

object ModifierElements {
    fun matchesPredicate(modifier: Modifier.Element, predicate: Function1<Modifier.Element, Boolean>): Boolean {
        return predicate.invoke(modifier)
    }

    fun anyMatchesPredicate(modifier: Modifier.Element, predicate: Function1<Modifier.Element, Boolean>): Boolean {
        return predicate.invoke(modifier)
    }

    fun foldIn(
        modifier: Modifier.Element,
        initial: Any?,
        operation: Function2<Any?, Modifier.Element, Any?>
    ): Any? {
        return operation.invoke(initial, modifier)
    }

    fun foldOut(
        modifier: Modifier.Element,
        initial: Any?,
        operation: Function2<Modifier.Element, Any?, Any?>
    ): Any? {
        return operation.invoke(modifier, initial)
    }

    fun chainWith(modifier: Modifier.Element, other: Modifier): Modifier {
        return ModifierCombiner.combine(modifier, other)
    }

    fun matchesPredicateDelegate(modifier: Modifier.Element, predicate: Function1<Modifier.Element, Boolean>): Boolean {
        return matchesPredicate(modifier, predicate)
    }

    fun anyMatchesPredicateDelegate(modifier: Modifier.Element, predicate: Function1<Modifier.Element, Boolean>): Boolean {
        return anyMatchesPredicate(modifier, predicate)
    }

    fun foldInDelegate(
        modifier: Modifier.Element,
        initial: Any?,
        operation: Function2<Any?, Modifier.Element, Any?>
    ): Any? {
        return foldIn(modifier, initial, operation)
    }

    fun foldOutDelegate(
        modifier: Modifier.Element,
        initial: Any?,
        operation: Function2<Modifier.Element, Any?, Any?>
    ): Any? {
        return foldOut(modifier, initial, operation)
    }
}
