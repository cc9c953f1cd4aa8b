package com.prinorex.fansjcc.pagedata;

/**
 * 接口返回的外层结构：{"code", "msg", "data", "pageInfo"}，code 200 为成功
 */
public class ApiResponse<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;
    private PageInfo pageInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
