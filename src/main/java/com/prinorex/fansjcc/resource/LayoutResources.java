/*
 * Holds one layout resource ID in a public, mutable static field.
 */
package com.prinorex.fansjcc.resource;

public final class LayoutResources {

    // 布局资源 ID
    public static int layoutRes = 2131558904;

}
