package com.prinorex.fansjcc.decoration

import com.prinorex.fansjcc.data.response.UserDecorateVo

/**
 * Reads the DIY-doll decorations out of the decoration lists: an item that carries a doll type is a
 * doll the user wears, shown with its own image, name and wearing flag.
 */
object DecorationUtils {

    @JvmStatic
    fun isGuardItem(item: UserDecorateVo): Boolean = !item.dollType.isNullOrBlank()

    @JvmStatic
    fun getGuardImageUrl(item: UserDecorateVo): String? =
        item.imageUrl?.trim()?.takeIf { it.isNotEmpty() } ?: item.decorationImageUrl

    @JvmStatic
    fun getGuardName(item: UserDecorateVo): String = item.guardName ?: item.decorationName ?: ""

    @JvmStatic
    fun isGuardUsing(item: UserDecorateVo): Boolean = item.isWearing == 1

    @JvmStatic
    fun findDiyDoll(item: UserDecorateVo): UserDecorateVo? = item.takeIf { isGuardItem(it) }
}
