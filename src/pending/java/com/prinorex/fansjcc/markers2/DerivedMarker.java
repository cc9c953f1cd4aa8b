/*
 * Declares an empty final subclass of c that adds no members of its own.
 */
package com.prinorex.fansjcc.markers2;

import com.prinorex.fansjcc.markers2.c;

public final class DerivedMarker extends c {
}
