/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.prinorex.fansjcc.drm;

public final class DrmMarkerX {
}
