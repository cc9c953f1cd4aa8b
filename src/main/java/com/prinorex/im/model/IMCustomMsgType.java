package com.prinorex.im.model;

/**
 * IM 自定义消息 type 字段取值。
 */
public final class IMCustomMsgType {

    /**
     * Type value for fans-group messages; IMFansGroupCustomPayload presets it.
     */
    public static final String FANS_GROUP = "group";

    /**
     * 社区帖子自定义消息
     */
    public static final String POST = "post";

    private IMCustomMsgType() {
    }
}
