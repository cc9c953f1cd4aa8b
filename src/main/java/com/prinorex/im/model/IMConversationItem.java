/*
 * Mutable row holder for a conversation list that pairs the SDK conversation object with flat
 * display and state fields, which callers assign and read directly; nothing here keeps those
 * fields in sync with the SDK object.
 */
package com.prinorex.im.model;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 会话列表行数据（对应 V2TIMConversation + 业务扩展）。
 */
public class IMConversationItem {

    public V2TIMConversation raw;

    /**
     * 会话对端用户 ID（C2C）
     */
    public String peerUserId;

    /**
     * 显示名称
     */
    public String showName;

    /**
     * 头像地址
     */
    public String faceUrl;

    /**
     * 会话摘要文案
     */
    public String previewText;

    /**
     * 草稿文案（可空）
     */
    public String draftText;

    /**
     * 未读数
     */
    public int unreadCount;

    /**
     * 最后一条消息时间（毫秒）
     */
    public long lastMessageTimeMs;

    /**
     * 是否置顶
     */
    public boolean isPinned;

    /**
     * 是否免打扰
     */
    public boolean isMuted;
}
