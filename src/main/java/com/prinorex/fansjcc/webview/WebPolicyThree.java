/*
 * Final class with no members besides the implicit default constructor.
 */
package com.prinorex.fansjcc.webview;

public final class WebPolicyThree {
}
