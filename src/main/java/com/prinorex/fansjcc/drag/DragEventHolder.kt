/*
 * Wraps a platform DragEvent for passing between this package's drag helpers.
 */
package com.prinorex.fansjcc.drag

import android.view.DragEvent

class DragEventHolder(val event: DragEvent)
