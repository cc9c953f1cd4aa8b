/*
 * Combines a group's scrapbook contribution ranking with the current user's own standing. The
 * currentUser fields describe that one user, and userList holds ScrapbookContributeRankUserItem
 * rows for the ranked users. The group's identity, participant count and total DKP received sit
 * alongside both. The class does not sort the rows or check that the current user's rank matches a
 * position in userList.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ScrapbookContributeRankResp {
    /**
     * 当前用户头像
     */
    private String currentUserAvatar;

    /**
     * 当前用户贡献排名
     */
    private Integer currentUserContributeRank;

    /**
     * 当前用户贡献值
     */
    private Long currentUserContributeValue;

    /**
     * 当前用户佩戴的装扮列表
     */
    private List<UserDecorItem> currentUserDecorations;
    /**
     * 当前用户ID
     */
    private Long currentUserId;

    /**
     * 当前用户会员类型
     */
    private Integer currentUserMembershipType;

    /**
     * 当前用户昵称
     */
    private String currentUserName;

    /**
     * 饭团ID
     */
    private Long groupId;
    /**
     * 饭团图标
     */
    private String groupLogo;

    /**
     * 饭团名称
     */
    private String groupName;

    /**
     * 参与人数
     */
    private Integer participateUserCount;

    /**
     * 累计接收 DKP
     */
    private Long totalDkpReceived;
    /**
     * Rows are kept in the order they were set. No sorting by contributeDkp happens here, so list
     * order and currentUserContributeRank are not linked by this class.
     */
    private List<ScrapbookContributeRankUserItem> userList;

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    /**
     * Integer wrapper that is null when no rank was set, so check it before unboxing or comparing.
     */
    public Integer getCurrentUserContributeRank() {
        return currentUserContributeRank;
    }

    public Long getCurrentUserContributeValue() {
        return currentUserContributeValue;
    }

    /**
     * Returns the stored list directly, so any change a caller makes to it shows through this
     * object.
     */
    public List<UserDecorItem> getCurrentUserDecorations() {
        return currentUserDecorations;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The membership type is a raw Integer code, and no constants for it are defined in this
     * class.
     */
    public Integer getCurrentUserMembershipType() {
        return currentUserMembershipType;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getParticipateUserCount() {
        return participateUserCount;
    }

    /**
     * totalDkpReceived is stored on its own and is not computed by summing contributeDkp over
     * userList.
     */
    public Long getTotalDkpReceived() {
        return totalDkpReceived;
    }

    public List<ScrapbookContributeRankUserItem> getUserList() {
        return userList;
    }

    public void setCurrentUserAvatar(String currentUserAvatar) {
        this.currentUserAvatar = currentUserAvatar;
    }

    public void setCurrentUserContributeRank(Integer currentUserContributeRank) {
        this.currentUserContributeRank = currentUserContributeRank;
    }

    public void setCurrentUserContributeValue(Long currentUserContributeValue) {
        this.currentUserContributeValue = currentUserContributeValue;
    }

    public void setCurrentUserDecorations(List<UserDecorItem> currentUserDecorations) {
        this.currentUserDecorations = currentUserDecorations;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setCurrentUserMembershipType(Integer currentUserMembershipType) {
        this.currentUserMembershipType = currentUserMembershipType;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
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

    public void setParticipateUserCount(Integer participateUserCount) {
        this.participateUserCount = participateUserCount;
    }

    public void setTotalDkpReceived(Long totalDkpReceived) {
        this.totalDkpReceived = totalDkpReceived;
    }

    public void setUserList(List<ScrapbookContributeRankUserItem> userList) {
        this.userList = userList;
    }
}
