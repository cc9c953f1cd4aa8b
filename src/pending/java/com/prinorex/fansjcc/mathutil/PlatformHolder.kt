/*
 * Holds one shared PlatformSupport, an ExtendedPlatformSupport created when the object is first
 * loaded.
 */
package com.prinorex.fansjcc.mathutil

import com.prinorex.fansjcc.platform.ExtendedPlatformSupport

object PlatformHolder {
 @JvmField
 val platform: PlatformSupport = ExtendedPlatformSupport()
}
