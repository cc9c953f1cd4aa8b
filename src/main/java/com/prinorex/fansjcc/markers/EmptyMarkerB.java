/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.prinorex.fansjcc.markers;

public final class EmptyMarkerB {
}
