/*
 * A mutable request filled through setters. Every field starts null and stays null unless its
 * setter is called, so the sender must set each field it needs before sending.
 */
package com.prinorex.fansjcc.data.request;

/** A chat message sent in a star-rally room. */
public class SendMessageRequest {

    private String content;
    private String groupId;
    private String groupActivityId;
    private String userId;
    private String userName;
    /**
     * A plain String, stored exactly as the caller passes it.
     */
    private String role;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
