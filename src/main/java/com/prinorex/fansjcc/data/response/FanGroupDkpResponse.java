/*
 * Describes one user's standing in a group: profile text, stored value totals, level, membership,
 * rank, role, and the dolls and decorations in use. Two fields carry Gson SerializedName
 * annotations, so each accepts a camelCase JSON key or its snake_case alternate. The rest follow
 * whatever field naming the Gson instance uses. Getters and setters only store and return values.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FanGroupDkpResponse {

    private String avatar;    // 头像
    private Integer currentCottonDollType;    // 用户使用中的棉花娃娃类型
    /**
     * dkpValue and doubleDkpValue are separate Long fields, and neither is derived from the other
     * here.
     */
    private Long dkpValue;    // 存储荣耀值
    private Long doubleDkpValue;    //双星荣耀值
    /**
     * fanItinerary is a boxed Boolean read through isFanItinerary. That getter returns null when
     * the field is unset, so unboxing it in a condition throws NullPointerException.
     */
    private Boolean fanItinerary;
    private Long groupId;
    /**
     * The field name starts with "is", but its accessors are getScrapbookEditor and
     * setScrapbookEditor. A null from the getter must be handled before it is used as a boolean.
     */
    private Boolean isScrapbookEditor;    // 扉页封面编辑权限
    private Integer level;    // 用户等级ID
    private String levelName;    // 用户等级名称
    private Integer memberStatus;    // 会员状态
    private Integer membershipType;    // 会员类型
    /**
     * rank and rankDate are text, so rank needs parsing before any numeric comparison.
     */
    private String rank;    // 排名
    private String rankDate;    // 排名日期
    private Integer role;    // 身份
    /**
     * usedCottonDoll and userCottonDollDTO share the UserCottonDollDto type but are separate
     * fields, so setting one leaves the other untouched.
     */
    private UserCottonDollDto usedCottonDoll; //使用中的棉花娃娃
    /**
     * Gson writes this field as userCottonDollDTO and reads either that key or
     * user_cotton_doll_dto. If a payload holds both keys, the one processed last wins.
     */
    @SerializedName(value = "userCottonDollDTO", alternate = {"user_cotton_doll_dto"})
    private UserCottonDollDto userCottonDollDTO; //已拥有的棉花娃娃
    private DiyDollsUserDoll userDoll;    // 用户DIY娃娃
    private Long userId;    // 用户ID
    private String userName;    // 用户昵称
    /**
     * Follows the same pattern: usingDecorationList is written under its own name and read from
     * either key, and the later key wins if both appear.
     */
    @SerializedName(alternate = {"using_decoration_list"}, value = "usingDecorationList")
    private List<UserDecorItem> usingDecorationList; //使用中的装饰品

    public String getAvatar() {
        return avatar;
    }

    public Integer getCurrentCottonDollType() {
        return currentCottonDollType;
    }

    public Long getDkpValue() {
        return dkpValue;
    }

    public Long getDoubleDkpValue() {
        return doubleDkpValue;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public Integer getMembershipType() {
        return membershipType;
    }

    public String getRank() {
        return rank;
    }

    public String getRankDate() {
        return rankDate;
    }

    public Integer getRole() {
        return role;
    }

    public Boolean getScrapbookEditor() {
        return isScrapbookEditor;
    }

    public UserCottonDollDto getUsedCottonDoll() {
        return usedCottonDoll;
    }

    public UserCottonDollDto getUserCottonDollDTO() {
        return userCottonDollDTO;
    }

    public DiyDollsUserDoll getUserDoll() {
        return userDoll;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserDecorItem> getUsingDecorationList() {
        return usingDecorationList;
    }

    public Boolean isFanItinerary() {
        return fanItinerary;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrentCottonDollType(Integer currentCottonDollType) {
        this.currentCottonDollType = currentCottonDollType;
    }

    public void setDkpValue(Long dkpValue) {
        this.dkpValue = dkpValue;
    }

    public void setDoubleDkpValue(Long doubleDkpValue) {
        this.doubleDkpValue = doubleDkpValue;
    }

    public void setFanItinerary(Boolean fanItinerary) {
        this.fanItinerary = fanItinerary;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMembershipType(Integer membershipType) {
        this.membershipType = membershipType;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankDate(String rankDate) {
        this.rankDate = rankDate;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setScrapbookEditor(Boolean scrapbookEditor) {
        isScrapbookEditor = scrapbookEditor;
    }

    public void setUsedCottonDoll(UserCottonDollDto usedCottonDoll) {
        this.usedCottonDoll = usedCottonDoll;
    }

    public void setUserCottonDollDTO(UserCottonDollDto userCottonDollDTO) {
        this.userCottonDollDTO = userCottonDollDTO;
    }

    public void setUserDoll(DiyDollsUserDoll userDoll) {
        this.userDoll = userDoll;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsingDecorationList(List<UserDecorItem> usingDecorationList) {
        this.usingDecorationList = usingDecorationList;
    }
}
