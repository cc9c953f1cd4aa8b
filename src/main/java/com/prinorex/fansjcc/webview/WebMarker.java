/*
 * Empty interface that declares no methods or constants for implementers.
 */
package com.prinorex.fansjcc.webview;

public interface WebMarker {
}
