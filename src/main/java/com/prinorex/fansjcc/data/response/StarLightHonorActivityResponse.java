/*
 * Read-only activity of a team, held by StarLightHonorResponse as activityVO. Every field is boxed
 * or a String, so any may be null.
 */
package com.prinorex.fansjcc.data.response;

/** A fans team's star-rally activity shown on an actor's honor-rank row. */
public class StarLightHonorActivityResponse {

    private String celebrityId;
    private Long groupId;
    private String groupName;
    private String logo;
    private String remark;
    private Integer userStatus;

    public String getCelebrityId() {
        return celebrityId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getUserStatus() {
        return userStatus;
    }
}
