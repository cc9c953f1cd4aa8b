package com.prinorex.fansjcc.config

/**
 * App-wide image settings for the full-screen image pager.
 */
object ImageConfig {

    /** Placeholder drawable shown while a pager image loads; null: no default placeholder is configured. */
    fun getDefaultImgResId(): Int? = null
}
