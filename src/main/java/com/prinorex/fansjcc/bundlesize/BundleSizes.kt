/*
 * Static wrappers, callable from Java, that forward to Bundle.putSize and putSizeF. They are
 * annotated for API 21 and up, where those Bundle methods exist.
 */
package com.prinorex.fansjcc.bundlesize

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal object BundleSizes {

    @JvmStatic
    fun putSize(bundle: Bundle, key: String?, value: Size) {
        bundle.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String?, value: SizeF) {
        bundle.putSizeF(key, value)
    }
}
