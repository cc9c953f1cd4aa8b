/*
 * Empty abstract base type; its only content is an annotation requiring API level 21.
 */
package com.prinorex.fansjcc.audio;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class ApiLevelGate {
}
