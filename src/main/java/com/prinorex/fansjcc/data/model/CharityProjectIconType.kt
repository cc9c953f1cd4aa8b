/*
 * Three constants whose ordinals follow declaration order, so PET_FOOD is 0 and LUNCH is 2.
 */
package com.prinorex.fansjcc.data.model

/**
 * 慈善项目的图标类型。
 */
enum class CharityProjectIconType {
    PET_FOOD,
    STATIONERY,
    LUNCH
}
