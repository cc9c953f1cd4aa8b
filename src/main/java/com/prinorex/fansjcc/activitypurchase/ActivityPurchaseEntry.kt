package com.prinorex.fansjcc.activitypurchase

/**
 * Where the activity purchase sheet was opened from; it picks the product list to load.
 */
enum class ActivityPurchaseEntry {
    GENERAL
}
