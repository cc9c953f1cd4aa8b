/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.prinorex.fansjcc.livedata;

public final  class Marker {
}
