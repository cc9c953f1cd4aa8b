/*
 * Only scrollToTop must be implemented; the other four hooks default to doing nothing.
 */
package com.prinorex.fansjcc.findtab

interface LazyTab {

    fun scrollToTop()

    fun onTabVisible() {}

    fun onTabHidden() {}

    fun clearContent() {}

    fun reload() {}
}
