/*
 * Generic holder for an in-app jump: a jump URL, a parameter object typed by T and a type code. It
 * has no constructor, so it is filled through setters.
 */
package com.prinorex.fansjcc.data.message;

/**
 * APP跳转：
 * appJumpType：3
 * appJumpUrl：内部跳转URL
 * appJumpParams：appJumpUrl对应的跳转参数
 */
public class JPushJumpType3Params<T> {

    /**
     * The caller chooses T to match what the URL expects; nothing here checks that the two agree.
     */
    private T appJumpParams;

    private String appJumpUrl;

    private Integer type;

    public T getAppJumpParams() {
        return appJumpParams;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setAppJumpParams(T appJumpParams) {
        this.appJumpParams = appJumpParams;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
