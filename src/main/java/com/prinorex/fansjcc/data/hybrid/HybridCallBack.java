/*
 * Carries a callback identifier for a reply sent back to page JavaScript.
 */
package com.prinorex.fansjcc.data.hybrid;

/**
 * 与H5通信，返回给JS的数据
 */
public class HybridCallBack<T> {
    private String callbackId;
}
