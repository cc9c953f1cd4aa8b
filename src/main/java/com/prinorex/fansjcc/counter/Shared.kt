/*
 * Stateless singleton object with no members declared in its body.
 */
package com.prinorex.fansjcc.counter

object Shared
