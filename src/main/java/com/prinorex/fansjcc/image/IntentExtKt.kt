package com.prinorex.fansjcc.image

import android.content.Intent

/**
 * long 类型的 extra：不存在时为 null（而不是默认值）。
 */
fun Intent.getLongExtraOrNull(key: String): Long? =
    if (hasExtra(key)) getLongExtra(key, 0L) else null

/**
 * value 为 null 时不写入 extra，读取方用 [getLongExtraOrNull] 得到 null。
 */
fun Intent.putLongExtraIfNotNull(key: String, value: Long?): Intent {
    if (value != null) putExtra(key, value)
    return this
}

/**
 * int 类型的 extra：不存在时为 null（而不是默认值）。
 */
fun Intent.getIntExtraOrNull(key: String): Int? =
    if (hasExtra(key)) getIntExtra(key, 0) else null

/**
 * value 为 null 时不写入 extra，读取方用 [getIntExtraOrNull] 得到 null。
 */
fun Intent.putIntExtraIfNotNull(key: String, value: Int?): Intent {
    if (value != null) putExtra(key, value)
    return this
}
