/*
 * Holds one row of artist search results: the celebrity's id, name and avatar, rank and starlight
 * totals, and the current user's own vote figures. Rank and total values are kept as strings. The
 * vote count, months, status, day count and gender are primitive ints that read 0 when unset.
 */
package com.prinorex.fansjcc.data.response;

/**
 * 描述: 搜索艺人响应数据
 */

public class SearchActorData {
    private String celebrityId;
    private String celebrityNickname;
    private String celebrityAvatar;
    /**
     * Text, not a number like currentUserVoteStarlights, so any sum or comparison needs a parse,
     * and an unset value is null.
     */
    private String totalStarlights;
    /**
     * Primitive int, so an unset value reads 0 and cannot be told apart from a real zero.
     */
    private int currentUserVoteStarlights;
    /**
     * rankNum, lastRanking and currentUserVoteRank are all text, and ordering them as strings puts
     * "10" before "9", so parse them before comparing.
     */
    private String rankNum;
    private String lastRanking;
    private String currentUserVoteRank;
    private int listMonths;
    private String currentUserAvatar;
    /**
     * Free text; nothing here checks its format.
     */
    private String month;
    /**
     * Like daysSinceLastVote and gender, this defaults to 0 when never set, so 0 is both a
     * possible code and the unset value.
     */
    private int status;              // 状态
    private int daysSinceLastVote;  // 距上次投票天数
    private int gender;  // 性别
    /**
     * Exposed through isIsCurrentMonth and setIsCurrentMonth; as a primitive boolean it is false
     * until set.
     */
    private boolean isCurrentMonth;


    public String getCelebrityId() {
        return celebrityId;
    }

    public void setCelebrityId(String celebrityId) {
        this.celebrityId = celebrityId;
    }
    public  String getCelebrityNickname() {
        return celebrityNickname;
    }

    public void setCelebrityNickname(String celebrityNickname) {
        this.celebrityNickname = celebrityNickname;
    }

    public String getCelebrityAvatar() {
        return celebrityAvatar;
    }

    public void setCelebrityAvatar(String celebrityAvatar) {
        this.celebrityAvatar = celebrityAvatar;
    }

    public String getTotalStarlights() {
        return totalStarlights;
    }

    public void setTotalStarlights(String totalStarlights) {
        this.totalStarlights = totalStarlights;
    }

    public int getCurrentUserVoteStarlights() {
        return currentUserVoteStarlights;
    }

    public void setCurrentUserVoteStarlights(int currentUserVoteStarlights) {
        this.currentUserVoteStarlights = currentUserVoteStarlights;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public String getLastRanking() {
        return lastRanking;
    }

    public void setLastRanking(String lastRanking) {
        this.lastRanking = lastRanking;
    }

    public String getCurrentUserVoteRank() {
        return currentUserVoteRank;
    }

    public void setCurrentUserVoteRank(String currentUserVoteRank) {
        this.currentUserVoteRank = currentUserVoteRank;
    }

    public int getListMonths() {
        return listMonths;
    }

    public void setListMonths(int listMonths) {
        this.listMonths = listMonths;
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    public void setCurrentUserAvatar(String currentUserAvatar) {
        this.currentUserAvatar = currentUserAvatar;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDaysSinceLastVote() {
        return daysSinceLastVote;
    }

    public void setDaysSinceLastVote(int daysSinceLastVote) {
        this.daysSinceLastVote = daysSinceLastVote;
    }
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    public boolean isIsCurrentMonth() {
        return isCurrentMonth;
    }

    public void setIsCurrentMonth(boolean isCurrentMonth) {
        this.isCurrentMonth = isCurrentMonth;
    }

}
