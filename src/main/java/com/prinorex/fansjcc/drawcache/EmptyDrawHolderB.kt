/*
 * Declares an internal class with no members, state or behaviour.
 */
package com.prinorex.fansjcc.drawcache

internal class EmptyDrawHolderB
