/*
 * Plain field holder for a fan-group custom message body. The type field is preset, so every
 * instance carries the fan-group value no matter which constructor built it.
 */
package com.prinorex.im.model;

/**
 * 粉丝团自定义消息 JSON。
 */
public class IMFansGroupCustomPayload {
    public String type = IMCustomMsgType.FANS_GROUP;

    public String groupId;
    public String name;
    public String avatar;
    public String memberCount;
    public String slogan;
    public String celebrityName;
    public String celebrityId;
    public Integer level;
    public Integer maxMember;
    public Integer currentMember;

    public IMFansGroupCustomPayload() {
    }

    /**
     * Leaves maxMember and currentMember null; set them afterwards when the body needs them.
     */
    public IMFansGroupCustomPayload(String groupId, String name, String avatar, String memberCount,
            String slogan, String celebrityName, String celebrityId, Integer level) {
        this.groupId = groupId;
        this.name = name;
        this.avatar = avatar;
        this.memberCount = memberCount;
        this.slogan = slogan;
        this.celebrityName = celebrityName;
        this.celebrityId = celebrityId;
        this.level = level;
    }
}
