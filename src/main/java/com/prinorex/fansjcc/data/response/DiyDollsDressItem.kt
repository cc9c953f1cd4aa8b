/*
 * Describes one dress item by its id, type, gender, name, image and unlock type, with state flags
 * and toast text, all nullable and defaulting to null.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsDressItem(
    val itemId: Long? = null,
    val itemType: String? = null,
    val gender: Int? = null,
    val itemName: String? = null,
    val imageUrl: String? = null,
    val unlockType: String? = null,
    val defaultItem: Boolean? = null,
    val selected: Boolean? = null,
    val visible: Boolean? = null,
    val wearable: Boolean? = null,
    val needSelectGuardActor: Boolean? = null,
    val toast: String? = null,
)
