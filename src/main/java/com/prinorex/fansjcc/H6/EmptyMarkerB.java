package com.prinorex.fansjcc.H6;

/**
 * 空标记类
 */
public final class EmptyMarkerB {
}
