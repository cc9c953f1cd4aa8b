/*
 * Carries clip data, local state and flags for a drag, and only the class itself can assign them.
 */
package com.prinorex.fansjcc.drag

import android.content.ClipData

/** 拖放携带的数据：ClipData、本地状态与标志位。 */
class DragPayload {
    var clipData: ClipData? = null
        private set

    var localState: Any? = null
        private set

    var flags: Int = 0
        private set
}
