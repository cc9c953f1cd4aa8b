package com.prinorex.fansjcc.data.request;

/**
 * 接口 body 为空
 */
public class NullBodyReq {
}
