package com.prinorex.fansjcc.H7;

/**
 * 权限请求回调接口
 */
public interface RequestCallback {}
