/*
 * A null receiver is ignored. A close failure propagates when e is null; otherwise it is added to
 * e as a suppressed exception.
 */
package com.prinorex.fansjcc.io

/** 关闭资源；若已有异常 e，则把关闭时抛出的异常作为 e 的 suppressed 异常 */
internal fun AutoCloseable?.closeWithSuppressed(e: Throwable?) {
    if (this == null) return
    if (e == null) {
        close()
        return
    }
    try {
        close()
    } catch (closeError: Throwable) {
        e.addSuppressed(closeError)
    }
}
