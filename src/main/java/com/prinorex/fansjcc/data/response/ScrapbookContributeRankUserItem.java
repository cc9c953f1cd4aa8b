/*
 * One ranked user's row: the id, name and avatar, the DKP contributed, a list of decorations, the
 * fans-club level and the membership type, each stored exactly as set.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ScrapbookContributeRankUserItem {
    private String avatar;

    /**
     * contributeDkp is a Long wrapper, so a null value must be handled before rows are compared or
     * summed.
     */
    private Long contributeDkp;

    private List<UserDecorItem> decorations;

    private Integer fansClubLevel;

    private Integer membershipType;

    private Long userId;

    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public Long getContributeDkp() {
        return contributeDkp;
    }

    /**
     * Returns the stored list rather than a copy, so edits made through it change this row.
     */
    public List<UserDecorItem> getDecorations() {
        return decorations;
    }

    public Integer getFansClubLevel() {
        return fansClubLevel;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContributeDkp(Long contributeDkp) {
        this.contributeDkp = contributeDkp;
    }

    public void setDecorations(List<UserDecorItem> decorations) {
        this.decorations = decorations;
    }

    public void setFansClubLevel(Integer fansClubLevel) {
        this.fansClubLevel = fansClubLevel;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
