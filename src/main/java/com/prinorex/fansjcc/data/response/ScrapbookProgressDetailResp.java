/*
 * Describes a scrapbook progress view: the celebrity, the group, the starting user, a login
 * status, two Dkp amounts and the stage list. Every field is a boxed type or reference and stays
 * null until set, so any of them may be absent. Stages reuse ScrapbookStageItem, the same element
 * type that ScrapbookThemeDetailResp lists.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ScrapbookProgressDetailResp {

    private String celebrityAvatar;

    /**
     * The celebrity id is text while groupId and starterUserId are Long, so these ids cannot be
     * compared or stored interchangeably.
     */
    private String celebrityId;

    private String celebrityName;

    private Long groupId;

    private String groupLogo;

    private String groupName;

    /**
     * Boxed Integer; comparing it with == to an int unboxes it and throws NullPointerException
     * when it was never set.
     */
    private Integer loginStatus;

    /**
     * getStages returns this list as stored, not a copy, so edits made through it change this
     * object; it may also be null rather than empty.
     */
    private List<ScrapbookStageItem> stages;

    private String starterUserAvatar;

    private Long starterUserId;

    private String starterUserName;

    /**
     * This field and userDkpBalance are Long objects, as is each stage's targetDkp. Comparing any
     * of them with == tests identity rather than value, so use equals or unbox after a null check.
     * Example: two Long values of 1000 can compare unequal with ==.
     */
    private Long totalDkpReceived;

    private Long userDkpBalance;

    public String getCelebrityAvatar() {
        return this.celebrityAvatar;
    }

    public String getCelebrityId() {
        return this.celebrityId;
    }

    public String getCelebrityName() {
        return this.celebrityName;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroupLogo() {
        return this.groupLogo;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Integer getLoginStatus() {
        return this.loginStatus;
    }

    public List<ScrapbookStageItem> getStages() {
        return this.stages;
    }

    public String getStarterUserAvatar() {
        return this.starterUserAvatar;
    }

    public Long getStarterUserId() {
        return this.starterUserId;
    }

    public String getStarterUserName() {
        return this.starterUserName;
    }

    public Long getTotalDkpReceived() {
        return this.totalDkpReceived;
    }

    public Long getUserDkpBalance() {
        return this.userDkpBalance;
    }

    public void setCelebrityAvatar(String celebrityAvatar) {
        this.celebrityAvatar = celebrityAvatar;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }

    public void setCelebrityName(String celebrityName) {
        this.celebrityName = celebrityName;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLoginStatus(Integer loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setStages(List<ScrapbookStageItem> stages) {
        this.stages = stages;
    }

    public void setStarterUserAvatar(String starterUserAvatar) {
        this.starterUserAvatar = starterUserAvatar;
    }

    public void setStarterUserId(Long starterUserId) {
        this.starterUserId = starterUserId;
    }

    public void setStarterUserName(String starterUserName) {
        this.starterUserName = starterUserName;
    }

    public void setTotalDkpReceived(Long totalDkpReceived) {
        this.totalDkpReceived = totalDkpReceived;
    }

    public void setUserDkpBalance(Long userDkpBalance) {
        this.userDkpBalance = userDkpBalance;
    }
}
