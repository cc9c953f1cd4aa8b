package com.prinorex.fansjcc.compat

import com.prinorex.fansjcc.mathutil.PlatformSupport

/**
 * ThrowableSuppressor —— 以 `addSuppressed` 合并异常。
 *
 * 平台为 API 19 及以上（或无法读取 SDK 版本）时直接调用 `Throwable.addSuppressed`，
 * 否则委托给 [PlatformSupport] 继承来的实现。
 */
internal open class ThrowableSuppressor() : PlatformSupport() {

    /**
     * 通过反射读取 `android.os.Build$VERSION.SDK_INT`；读取失败、类型不符或值不大于 0 时为 `null`。
     */
    object SdkVersion {
        val SDK_INT: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    /** SDK 版本未知时视为满足要求。 */
    private fun isSdkAtLeast(level: Int): Boolean {
        val sdkInt = SdkVersion.SDK_INT
        // An unreadable SDK version counts as new enough, so runs without android.os.Build always
        // call addSuppressed directly.
        return sdkInt == null || sdkInt >= level
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API 19; on lower levels the inherited fallback is
        // used.
        if (isSdkAtLeast(19)) cause.addSuppressed(exception)
        else super.addSuppressed(cause, exception)
    }
}
