package com.prinorex.fansjcc.activitypurchase

/** Where the activity purchase sheet was opened from; the entry decides which product list loads. */
enum class ActivityPurchaseEntry {
    GENERAL
}
