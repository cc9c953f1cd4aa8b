package com.prinorex.fansjcc.H7;

/**
 * 空标记类
 */
public final class EmptyRequestMarker {
}
