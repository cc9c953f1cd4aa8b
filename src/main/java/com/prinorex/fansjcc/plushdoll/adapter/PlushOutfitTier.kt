package com.prinorex.fansjcc.plushdoll.adapter

/** The grade badge of a plush-doll outfit cell. */
enum class PlushOutfitTier {
    IRON,
    GOLD,
    DIAMOND,
}
