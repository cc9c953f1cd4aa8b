/*
 * Holds one member's detail record as a mutable bean, with a getter and setter per field and no
 * logic. The numeric fields are boxed Integers, so any of them may be null until set, and unboxing
 * an unset one into an int throws NullPointerException.
 */
package com.prinorex.fansjcc.data.response;

public class GetMemberDetailResponse {

    private String avatar;
    private Integer dkp;
    private Integer level;
    private Integer memberStatus;
    private Integer membershipType;
    private String nickname;
    private Integer offAccount;
    /**
     * rankNum is an Integer here, while GetFanContributionTeamRankResponse and
     * GetMonthRankListResponse hold their rankNum as a String; code that moves values between them
     * must convert.
     */
    private Integer rankNum;
    private Integer role;
    /**
     * role and roleName are set independently; nothing here keeps the name consistent with the
     * code.
     */
    private String roleName;
    private String userId;
    /**
     * Typed as Object rather than a list, so any value is accepted and callers must check its
     * runtime type before casting; it does not use
     * GetFanContributionTeamRankResponse.UsingDecorationListDTO.
     */
    private Object usingDecorationList;

    public String getAvatar() {
        return avatar;
    }

    public Integer getDkp() {
        return dkp;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getOffAccount() {
        return offAccount;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    public Integer getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserId() {
        return userId;
    }

    public Object getUsingDecorationList() {
        return usingDecorationList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDkp(Integer dkp) {
        this.dkp = dkp;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOffAccount(Integer offAccount) {
        this.offAccount = offAccount;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsingDecorationList(Object usingDecorationList) {
        this.usingDecorationList = usingDecorationList;
    }
}
