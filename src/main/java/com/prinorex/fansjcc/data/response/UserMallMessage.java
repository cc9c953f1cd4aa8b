/*
 * Describes one message as plain fields: title, content, an image URL, a landing path, an operate
 * time, a read flag, and a relatedId paired with a numeric relatedType. Every field is a boxed or
 * reference type, so anything never set stays null.
 */
package com.prinorex.fansjcc.data.response;

public class UserMallMessage {

    private String content;
    private Long id;
    private String imgUrl;
    private String landingPath;
    /**
     * Kept as text with no parsing in this class, so any time format is the caller's concern.
     */
    private String operateTime;
    /**
     * Its only getter is isRead, which returns a Boolean; a null value unboxed in a condition
     * throws NullPointerException.
     */
    private Boolean read;
    private Long relatedId;
    private Integer relatedType;
    private String title;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLandingPath() {
        return landingPath;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public Long getRelatedId() {
        return relatedId;
    }

    public Integer getRelatedType() {
        return relatedType;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isRead() {
        return read;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLandingPath(String landingPath) {
        this.landingPath = landingPath;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setRelatedId(Long relatedId) {
        this.relatedId = relatedId;
    }

    public void setRelatedType(Integer relatedType) {
        this.relatedType = relatedType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
