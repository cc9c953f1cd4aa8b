package com.prinorex.fansjcc.api;

/**
 * 构造方法标记
 */
final public class ConstructorMarker {
}
