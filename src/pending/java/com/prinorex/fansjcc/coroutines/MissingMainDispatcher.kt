/*
 * Marker dispatcher type that MainDispatcher.isMissing checks for through immediate.
 */
package com.prinorex.fansjcc.coroutines

import com.prinorex.fansjcc.core.MainDispatcher
import kotlinx.coroutines.g

class MissingMainDispatcher : MainDispatcher(), g
